/*
 * Plain public holder for wrapped text, its words, runs and dimensions.
 */
package unnamed;

public final class FormattedText {
	public int textHeight;
	public int lineCount;
	public byte flags;
	public String text;
	public CooldownBar[] runs;
	public String[] words;
	public int lineWidth;
}
