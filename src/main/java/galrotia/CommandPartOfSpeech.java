/*
 * Holds the options JCommander fills in for the part-of-speech command: positional input paths and
 * a help flag.
 */
package galrotia;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.util.List;

@Parameters(commandDescription="Run the Stanford CoreNLP part-of-speech tagger")
public class CommandPartOfSpeech
{
	/**
	 * Having no names, this collects every positional argument.
	 */
	@Parameter(description="Full file path to read from or \"-\" for stdin.")
	public List<String> file;

	/**
	 * Marked as help, so JCommander skips required-parameter checks when it is given.
	 */
	@Parameter(names={"-h", "--help"}, description="Show the help menu and exit.", help=true)
	public boolean help;
}
