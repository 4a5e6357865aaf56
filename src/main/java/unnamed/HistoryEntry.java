/*
 * One queued ticker message: its text, the renderer that measures and draws it, and position,
 * which CommandHistory.update uses as its hold time in frames.
 */
package unnamed;

public final class HistoryEntry
{
	public String text;

	public int position;

	TextRenderer2 style;

	private static int[] constants;

	private static void initConstants()
	{
		constants = new int[1];
		constants[0] = "  ".length();
	}

	static
	{
		initConstants();
	}

	public HistoryEntry(String text, TextRenderer2 style, int pos)
	{
		this.style = style;
		this.text = text;

		this.position = pos;
	}

	public HistoryEntry(String text)
	{
		this.style = TextRenderer2.defaultFont;

		this.text = text;
		this.position = RemoteConfig.ids[constants[0]];
	}
}
