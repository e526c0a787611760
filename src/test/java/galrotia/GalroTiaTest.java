/*
 * Tests drive GalroTia.main end to end by swapping System.in and System.out, feeding text either
 * from a temp file or as standard input, and comparing what was printed. They cover tokenize
 * output, pos output, help, usage on missing arguments, and "-" as a file name.
 */
package galrotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class GalroTiaTest
{
	private static final String TEXT = "Hello world. It isn't hard.\n";

	/**
	 * Runs main with the given arguments and standard input, and returns what it printed.
	 */
	private static String run(String input, String... args) throws Exception
	{
		// Saved so the finally block can restore them even if main throws; otherwise later tests
		// would print into a stale buffer.
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
		try
		{
			GalroTia.main(args);
		}
		finally
		{
			System.setOut(out);
			System.setIn(in);
		}
		// Carriage returns are stripped so expectations written with "\n" also match on platforms
		// using "\r\n".
		return bytes.toString("UTF-8").replace("\r", "");
	}

	private static String textFile() throws Exception
	{
		File file = File.createTempFile("galrotia", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	@Test
	public void tokenizePrintsOneTokenALine() throws Exception
	{
		assertEquals("Hello\nworld\n.\nIt\nis\nn't\nhard\n.\n", run("", "tokenize", textFile()));
	}

	@Test
	public void posPrintsWordTabTagWithBlankLineBetweenSentences() throws Exception
	{
		// Only a prefix is compared, so any output after the second sentence is not checked.
		assertTrue(run("", "pos", textFile()).startsWith("Hello\tUH\nworld\tNN\n.\t.\n\nIt\tPRP\nis\tVBZ\nn't\tRB\nhard\tJJ\n.\t.\n"));
	}

	@Test
	public void helpPrintsCommandUsage() throws Exception
	{
		String usage = run("", "pos", "--help");
		assertTrue(usage.contains("Run the Stanford CoreNLP part-of-speech tagger"));
		assertTrue(usage.contains("--help"));
	}

	@Test
	public void missingCommandOrFilePrintsUsage() throws Exception
	{
		// With no arguments at all, the printed usage must name the tokenize command.
		assertTrue(run("").contains("tokenize"));
		assertTrue(run("", "tokenize").contains("Run the Stanford CoreNLP tokenizer"));
	}

	@Test
	public void dashReadsStandardInput() throws Exception
	{
		assertEquals("Dogs\nbark\n.\nCats\nsleep\n.\n", run("Dogs bark. Cats sleep.", "tokenize", "-"));
	}
}
