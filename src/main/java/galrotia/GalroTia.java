/*
 * Parses the command line into a tokenize or pos subcommand with JCommander and runs the matching
 * Stanford CoreNLP task on one input, a file or standard input when the path is "-". Tokenizing
 * reads the whole input into memory, runs a tokenize-only pipeline and prints one token text per
 * line. Tagging streams the input through a tagger loaded from a classpath model and prints
 * tab-separated output once all input is tagged.
 */
package galrotia;

import com.beust.jcommander.JCommander;

import edu.stanford.nlp.io.IOUtils;
import edu.stanford.nlp.ling.CoreAnnotations;
import edu.stanford.nlp.pipeline.Annotation;
import edu.stanford.nlp.pipeline.StanfordCoreNLP;
import edu.stanford.nlp.sequences.PlainTextDocumentReaderAndWriter;
import edu.stanford.nlp.tagger.maxent.MaxentTagger;
import edu.stanford.nlp.util.ArrayCoreMap;
import edu.stanford.nlp.util.CoreMap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Properties;

public class GalroTia
{
	public static void main(String[] args)
	{
		JCommander jc = new JCommander();
		CommandTokenize tokenize = new CommandTokenize();
		CommandPartOfSpeech pos = new CommandPartOfSpeech();
		jc.addCommand("tokenize", tokenize);
		jc.addCommand("pos", pos);
		jc.parse(args);

		String command = jc.getParsedCommand();
		// With no subcommand, for example empty args, general usage is printed instead.
		if(command == null)
		{
			jc.usage();
			return;
		}
		// Any parsed command other than tokenize is checked as pos; a missing path or -h prints
		// only that command's usage, so the code below can rely on a non-null file list.
		if(command.equals("tokenize") ? tokenize.help || tokenize.file == null : pos.help || pos.file == null)
		{
			jc.getUsageFormatter().usage(command);
			return;
		}

		if(command.equals("tokenize"))
		{
			// Only the first path is used and any further ones are ignored.
			tokenizeFromFile(tokenize.file.get(0));
		}
		else if(command.equals("pos"))
		{
			posFromFile(pos.file.get(0));
		}
	}

	private static void posFromFile(String filePath)
	{
		URL l3wTagger = GalroTia.class.getResource("/models/english-left3words-distsim.tagger");
		MaxentTagger tagger = new MaxentTagger(l3wTagger.toString());
		StringWriter writer = new StringWriter();
		File dataFile = new File(filePath);
		BufferedWriter bw = new BufferedWriter(writer);
		try(BufferedReader br =
			new BufferedReader(filePath.equals("-") ? new InputStreamReader(System.in) : new FileReader(dataFile)))
		{
			// Tagged output goes to an in-memory buffer and reaches stdout only after the whole
			// input is read.
			tagger.runTagger(br, bw, "", PlainTextDocumentReaderAndWriter.OutputStyle.TSV);
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
		System.out.println(writer.toString());
	}

	private static void tokenizeFromFile(String filePath)
	{
		// creates a StanfordCoreNLP object that only runs the tokenizer
		Properties properties = new Properties();
		properties.setProperty("annotators", "tokenize");

		StanfordCoreNLP pipeline = new StanfordCoreNLP(properties);

		// writes output to stdout
		PrintWriter out = new PrintWriter(System.out);

		File dataFile = new File(filePath);

		Annotation annotation = null;
		try
		{
			// The whole input becomes one string before annotation; stdin is decoded as UTF-8.
			annotation = new Annotation(filePath.equals("-") ? IOUtils.slurpInputStream(System.in, "UTF-8") : IOUtils.slurpFile(dataFile));
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}

		pipeline.annotate(annotation);

		for(CoreMap token : annotation.get(CoreAnnotations.TokensAnnotation.class))
		{
			out.println(((ArrayCoreMap)token).toShortString(' ', "Text"));
			// Flushed per token because this PrintWriter does not flush on its own.
			out.flush();
		}
	}
}
