/*
 * Keeps one static popup message with an optional label and draws it centred. setTextWithLabel,
 * setText and clear store a message and set dirty. render draws only while dirty and
 * World.hidePopup is false, and shows Mode.overrideText in place of the stored text when it is
 * set. reset empties the text and label and sets all three flags from constants[9].
 */
package unnamed;

public final class TextBox2
{
	private static String label;

	private static String text;

	public static boolean visible;

	public static int cursorPosition;

	/**
	 * Set by every stored message; render draws nothing while it is false.
	 */
	static boolean dirty;

	private static int[] constants;

	static
	{
		initConstants();
	}

	private static boolean isZero(int i)
	{
		return i == 0;
	}

	public static void reset()
	{
		text = "";
		label = null;
		visible = constants[9] != 0;
		cursorPosition = constants[9];
		dirty = constants[9] != 0;
	}

	private static boolean isNotNull(Object o)
	{
		return o != null;
	}

	private static boolean isNonZero(int i)
	{
		return i != 0;
	}

	/**
	 * A null text leaves the stored message unchanged, yet visible still becomes true.
	 */
	public static void setText(String text)
	{
		setTextWithLabel(text, null, constants[1]);
		visible = constants[0] != 0;
	}

	public static void render(ScaledCanvas4 g)
	{
		String shown = text;

		if (isNotNull(Mode.overrideText))
		{
			shown = Mode.overrideText;
		}

		// Drawing also needs visible to be false or cursorPosition to be at most constants[2].
		if (isNonZero(dirty ? 1 : 0) && (!isNonZero(visible ? 1 : 0) || isAtMost(cursorPosition, constants[2])) && isZero(World.hidePopup ? 1 : 0))
		{
			GuiDrawHelper.drawFramedBox(BackgroundScene.centerX - constants[3], constants[4], constants[5], constants[6], g);

			if (isNonZero(visible ? 1 : 0))
			{

				// The tile sits left of the centred text, at centerX minus half the text width
				// minus constants[4].
				BackgroundScene.renderTile(
						BackgroundScene.centerX - TextRenderer2.messageFont.stringWidth(shown) / (constants[7]) - constants[4],
						constants[8],
						g,
						constants[9] != 0);

				TextRenderer2.messageFont.drawText(g, shown, BackgroundScene.centerX + constants[10], constants[11], constants[7]);
			}
			else
			{

				// With a label, message and label go on two separate rows; without one, the
				// message uses the row constants[11].
				if (isNotNull(label))
				{
					TextRenderer2.messageFont.drawText(g, shown, BackgroundScene.centerX, constants[12], constants[7]);

					TextRenderer2.defaultFont.drawText(g, label, BackgroundScene.centerX, constants[13], constants[7]);
				}
				else
				{
					TextRenderer2.messageFont.drawText(g, shown, BackgroundScene.centerX, constants[11], constants[7]);
				}
			}
		}
	}

	public static void clear()
	{
		setTextWithLabel(StringConstants.defaultMessage, null, constants[1]);
		visible = constants[0] != 0;
	}

	private static boolean isAtMost(int a, int other)
	{
		return a <= other;
	}

	private static void initConstants()
	{
		constants = new int[14];
		constants[0] = " ".length();
		constants[1] = -(~0x88 & 0x6ceb) & (~4 & 0x7fee);
		constants[2] = -(~0x51dc & 0x7ddd) & (~0x81 & 0x3fff);
		constants[3] = 0x79 ^ 0x39;
		constants[4] = 0x43 ^ 0x49;
		constants[5] = (0xa1 ^ 0x99) + (0x3d ^ 0x43) - (85 + 122 - 157 + 87) + (6 ^ 0x55);
		constants[6] = 0x64 ^ 0x69 ^ (0x20 ^ 5);
		constants[7] = "  ".length();
		constants[8] = 0x34 ^ 0x2a;
		constants[9] = (0xea ^ 0xc2 ^ (0x18 ^ 0x1e)) & (0x13 ^ 0x65 ^ (0x30 ^ 0x68) ^ -" ".length());
		constants[10] = 0x67 ^ 0x62;
		constants[11] = 89 + 46 - 88 + 133 ^ 112 + 49 - 106 + 108;
		constants[12] = 0x7d ^ 0x6f;
		constants[13] = 0xbe ^ 0x9d ^ "   ".length();
	}

	/**
	 * The first parameter is the message and the second the label. A null message leaves every
	 * field unchanged, including dirty.
	 */
	public static void setTextWithLabel(String language, String text, int isSensitive)
	{
		if (isNotNull(language))
		{
			dirty = constants[0] != 0;
			TextBox2.text = language;
			label = text;
			cursorPosition = isSensitive;
		}
	}
}
