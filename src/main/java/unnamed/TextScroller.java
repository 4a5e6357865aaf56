package unnamed;

/**
 * Shows one queued text at a time in a horizontal strip: slides it in from the right, holds it,
 * scrolls it off to the left, waits, then takes the next queued entry.
 */
public final class TextScroller
{
	private static int[] constants;
	private static int scrollLimit;
	private static int stepCounter;
	private static int scrollPosition;
	public static int lineHeight;
	private static EntryList4 entries;
	private static MenuEntry2 currentEntry;
	private static int phase;
	private static int currentWidth;

	static
	{
		initConstants();
		entries = new EntryList4();
		// Initial phase, scroll limit and line height come from RemoteConfig.ids, not from the
		// constant table.
		phase = RemoteConfig.ids[constants[12]];
		scrollLimit = RemoteConfig.ids[constants[16]];
		lineHeight = RemoteConfig.ids[constants[17]];
	}

	private static void initConstants()
	{
		constants = new int[18];
		constants[0] = 0x9F ^ 0x8F;
		constants[1] = (0xB9 ^ 0x83) & ~(0x6D ^ 0x57);
		constants[2] = -(0x82 ^ 0x84);
		constants[3] = 0x38 ^ 0x3C;
		constants[4] = 0x39 ^ 0x21 ^ (0x86 ^ 0x94);
		constants[5] = 0x65 + 0x8B - 0xD7 + 0x85 ^ 0x2B + 0x82 - 0x71 + 0x5A;
		constants[6] = 0x69 ^ 0x6C;
		constants[7] = 0x48 ^ 0x5C;
		constants[8] = "   ".length();
		constants[9] = "  ".length();
		constants[10] = " ".length();
		constants[11] = 0x4E + 0x19 - 0x59 + 0x92;
		constants[12] = 0x73 ^ 0x59 ^ (0x2B ^ 0x7);
		constants[13] = 0x89 + 0x10 - 0x46 + 0x62 ^ 0x1F + 0x47 - 0x29 + 0x75;
		constants[14] = ~0x7615 & 0x7737;
		constants[15] = 0x2A + 0x5C - 0x8 + 0x2;
		constants[16] = 0x14 ^ 0x3 ^ (0x77 ^ 0x6D);
		constants[17] = 0x5F ^ 0x7C ^ (0x21 ^ 0x28);
	}

	/**
	 * Queues a line of text for the text scroller.
	 * 
	 * <p>
	 * Nothing is queued if the text equals the text of the current entry or of
	 * the last queued entry. If the text starts like the current entry while
	 * that entry is still in an early phase, the differing tail is appended to
	 * the current entry instead of queueing a new one. When the queue holds more
	 * than a fixed number of entries, the oldest one is dropped.
	 * 
	 * @param text
	 *            the new text string to add to the scroller
	 * @param colorCode
	 *            value passed on to the new entry
	 * @param rendererRef
	 *            renderer passed on to the new entry
	 */
	public static void addEntry(String text, int colorCode, TextRenderer5 rendererRef)
	{
		String text2 = text;
		// Nonzero means the text was merged or skipped, so no new entry is queued.
		int handled;
		if (isNotNull(currentEntry) && isNotNull(currentEntry.text)
				&& isNonZero(text.equals(currentEntry.text) ? 1 : 0))
		{
			handled = constants[10];
			"".length();
			if ("  ".length() == ((72 + 66 - 34 + 62 ^ 61 + 152 - 90 + 45) & (0xBB ^ 0x95 ^ (0x7D ^ 0x5D) ^ -" ".length())))
			{
				return;
			}
		}
		else if (isPositive(entries.size())
				&& isNonZero(text.equals(((MenuEntry2) entries.lastElement()).text) ? 1 : 0))
		{
			handled = constants[10];
			"".length();
			if ("   ".length() == 0)
			{
				return;
			}
		}
		else if (isAtLeast(text.length(), constants[5]))
		{
			// Merging is allowed only while phase is below the scroll-out value, so text already
			// leaving the screen is never changed.
			if (isNotNull(currentEntry) && isNotNull(currentEntry.text)
					&& isLessThan(phase, constants[8])
					&& isAtLeast(currentEntry.text.length(), constants[5])
					&& isNonZero(
							text.substring(constants[1], constants[5])
									.equals(currentEntry.text.substring(constants[1],
											constants[5])) ? 1 : 0))
			{
				// Scans from a fixed start index while both strings agree; the new text from the
				// first differing character onward is the suffix.
				int index = constants[13];
				while (isLessThan(index, text2.length())
						&& isLessThan(index, currentEntry.text.length())
						&& isEqual(text2.charAt(index), currentEntry.text.charAt(index)))
				{
					index++;
					"".length();
					if (null != null)
					{
						return;
					}
				}
				final String suffix = text2.substring(index, text2.length());
				currentEntry.text = String.valueOf(new StringBuilder(currentEntry.text)
						.append(RemoteConfig.keys[constants[14]]).append(suffix));
				currentWidth = currentEntry.kind.stringWidth(currentEntry.text);
				// Back to the hold phase with the counter restarted, so the extended text gets a
				// full hold time; an entry still sliding in keeps sliding.
				if (!isZero(phase))
				{
					phase = constants[9];
				}
				stepCounter = constants[1];
				handled = constants[10];
				"".length();
				if ((0xAC ^ 0xBD ^ (0xD2 ^ 0xC6)) == 0)
				{
					return;
				}
			}
			else
			{
				String text3;
				if (isPositive(entries.size())
						&& isAtLeast((text3 = ((MenuEntry2) entries.lastElement()).text).length(),
								constants[5])
						&& isNonZero(text.substring(constants[1], constants[5])
								.equals(text3.substring(constants[1], constants[5])) ? 1 : 0))
				{
					int index = constants[13];
					while (isLessThan(index, text2.length()) && isLessThan(index, text3.length())
							&& isEqual(text2.charAt(index), text3.charAt(index)))
					{
						index++;
						"".length();
						if (-"   ".length() >= 0)
						{
							return;
						}
					}
					final String suffix = text2.substring(index, text2.length());
					((MenuEntry2) entries.lastElement()).text = new StringBuffer(String.valueOf(text3))
							.append(RemoteConfig.keys[constants[14]]).append(suffix).toString();
					"".length();
					handled = constants[10];
					"".length();
					if (-(0x36 ^ 0x33) >= 0)
					{
						return;
					}
				}
				else
				{
					handled = constants[1];
				}
			}
		}
		else
		{
			handled = constants[1];
		}
		if (isZero(handled))
		{
			if (isEqual(GameScreen4.bufferSize, constants[15]))
			{
				scrollLimit = constants[10];
			}
			// Drops the oldest entry only when the size exceeds constants[4], so after the add the
			// queue holds at most constants[4] + 1 entries.
			if (isGreaterThan(entries.size(), constants[4]))
			{
				entries.removeElementAt(constants[1]);
			}
			entries.addElement(new MenuEntry2(text, rendererRef, colorCode));
		}
	}

	private static boolean isNotNull(final Object value)
	{
		return value != null;
	}

	private static boolean isLessThan(final int first, final int second)
	{
		return first < second;
	}

	private static boolean isEqual(final int first, final int second)
	{
		return first == second;
	}

	private static boolean isPositive(final int value)
	{
		return value > 0;
	}

	private static boolean isAtLeast(final int first, final int second)
	{
		return first >= second;
	}

	/**
	 * Draws the current text entry, if there is one.
	 *
	 * The strip is placed lower when {@link GameScreen4#initialized} is true.
	 *
	 * @param canvas
	 *            the scaled canvas to draw on
	 */
	public static void draw(final ScaledCanvas2 canvas)
	{
		int offset;
		if (isNonZero(GameScreen4.initialized ? 1 : 0))
		{
			offset = constants[0];
			"".length();
			if (((0x46 ^ 0x42) & ~(0x5D ^ 0x59)) != 0)
			{
				return;
			}
		}
		else
		{
			offset = constants[1];
		}
		final int top = offset;
		final int displayHeight = GameScreen4.bufferSize;
		if (isNotNull(currentEntry))
		{
			canvas.fillRectOffset(constants[1], constants[1], GameScreen4.bufferSize,
					GameScreen4.displayHeight);
			// The frame is drawn only until the boss is defeated; after that a plain fill with
			// flags cleared is drawn instead.
			if (isZero(GameScreen4.bossDefeated ? 1 : 0))
			{
				ShapeRenderer.drawFrame(constants[2], top - constants[3], displayHeight + constants[4],
						lineHeight + constants[5], canvas);
				"".length();
				if ((0xD4 ^ 0x8E ^ (0xEF ^ 0xB0)) == 0)
				{
					return;
				}
			}
			else
			{
				canvas.setFlags(constants[1]);
				canvas.fillRect(constants[1], top, displayHeight, lineHeight);
			}
			canvas.fillRectOffset(constants[1], top, displayHeight, lineHeight + constants[6]);
			// Text is drawn at the current scroll position, so it moves by exactly what update
			// changed.
			currentEntry.kind.drawText(canvas, currentEntry.text, scrollPosition, top + constants[6],
					constants[1]);
		}
	}

	/**
	 * Advances the scroller by one step: slides the current entry in, holds
	 * it, scrolls it out, waits, and then takes the next queued entry.
	 */
	public static void update()
	{
		if (isNonZero(GameScreen4.bossDefeated ? 1 : 0))
		{
			// Re-applied on every step while the boss is defeated; it is cleared again once the
			// queue runs empty.
			lineHeight = constants[7];
		}
		if (isZero(phase))
		{
			// ease towards the scroll limit
			if (isLessThan((scrollPosition += (scrollLimit - scrollPosition) / constants[8]) - scrollLimit,
					constants[8]))
			{
				// Snaps to a fixed position and starts holding, so the easing never has to land
				// exactly.
				scrollPosition = scrollLimit + constants[9];
				phase = constants[9];
				stepCounter = constants[1];
				return;
			}
		}
		else if (isEqual(phase, constants[9]))
		{
			// The counter is raised before the test, so scrolling out starts after duration + 1
			// steps.
			if (isGreaterThan(stepCounter += constants[10], currentEntry.duration))
			{
				phase = constants[8];
				stepCounter = constants[1];
				return;
			}
		}
		else if (isEqual(phase, constants[8]))
		{
			// Moves by constants[12] while the right edge is left of the threshold, otherwise by
			// 2.
			if (isLessThan(scrollPosition + currentWidth,
					scrollLimit + GameScreen4.bufferSize - constants[11]))
			{
				scrollPosition -= constants[12];
				"".length();
				if (-"   ".length() >= 0)
				{
					return;
				}
			}
			else
			{
				scrollPosition -= constants[9];
			}
			// The whole width has passed the limit, so the text is off the strip.
			if (isLessThan(scrollPosition + currentWidth, scrollLimit))
			{
				phase = constants[3];
				stepCounter = constants[1];
				return;
			}
		}
		else if (isEqual(phase, constants[3]))
		{
			if (isGreaterThan(stepCounter += constants[10], constants[4]))
			{
				phase = constants[6];
				stepCounter = constants[1];
				return;
			}
		}
		else if (isEqual(phase, constants[6]))
		{
			if (isPositive(entries.size()))
			{
				MenuEntry2 entry = (MenuEntry2) entries.firstElement();
				entries.removeElementAt(constants[1]);
				// A duplicate of the shown text is discarded without changing phase, so the next
				// update tries the following entry.
				if (isNotNull(currentEntry)
						&& isNonZero(entry.text.equals(currentEntry.text) ? 1 : 0))
				{
					return;
				}
				currentEntry = entry;
				currentWidth = entry.kind.stringWidth(currentEntry.text);
				stepCounter = constants[1];
				phase = constants[1];
				// A new entry starts at the buffer width, just right of the visible strip.
				scrollPosition = GameScreen4.bufferSize;
				return;
			}
			// With nothing queued, draw shows nothing; the phase is kept, so every update checks
			// the queue again.
			currentEntry = null;
			if (isNonZero(GameScreen4.bossDefeated ? 1 : 0))
			{
				lineHeight = constants[1];
			}
		}
	}

	private static boolean isGreaterThan(final int first, final int second)
	{
		return first > second;
	}

	private static boolean isZero(final int value)
	{
		return value == 0;
	}

	private static boolean isNonZero(final int value)
	{
		return value != 0;
	}
}
