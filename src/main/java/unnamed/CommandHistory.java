/*
 * Queues short text messages and shows them one at a time as a horizontal ticker. addEntry drops
 * repeats, folds a message that shares its opening characters into the shown or newest queued
 * entry, or queues a new entry. update is called once per frame and steps a phase machine: ease
 * in, hold, scroll out, pause, then load the next queued entry. render draws the band and the
 * current text at x = scrollY. All of them share the static state below.
 */
package unnamed;

public final class CommandHistory
{
	/**
	 * Pending entries: addEntry appends at the tail and update takes from the head.
	 */
	private static SyncVector4 entries;

	/**
	 * Entry on screen; render draws nothing while it is null.
	 */
	private static HistoryEntry currentEntry;

	private static int[] constants;

	/**
	 * Height of the band drawn by render. Each update sets it to constants[7] while hudVisible,
	 * and to constants[1] once the queue empties.
	 */
	public static int caretState;

	/**
	 * scrollY is the text's x, maxScroll the x it eases to, animationPhase the current step of
	 * update, frameCounter the frames spent in that step, and textWidth the rendered width of the
	 * current text.
	 */
	private static int
			scrollY,
			maxScroll,
			animationPhase,
			frameCounter,
			textWidth;

	static
	{
		// Must run first, because the three reads below index RemoteConfig.ids through constants.
		initConstants();
		entries = new SyncVector4();
		animationPhase = RemoteConfig.ids[constants[12]];
		maxScroll = RemoteConfig.ids[constants[16]];
		caretState = RemoteConfig.ids[constants[17]];
	}

	/**
	 * merged becomes 1 (constants[10]) when the text is dropped as a repeat or appended to an
	 * entry; only otherwise is a new entry queued. key becomes the entry's position, which update
	 * uses as its hold time in frames.
	 */
	public static void addEntry(String text, int key, TextRenderer2 font)
	{
		int merged;

		if (isNotNull(currentEntry) && isNotNull(currentEntry.text) && isNonZero(text.equals(currentEntry.text) ? 1 : 0))
		{
			merged = constants[10];
		}
		else if (isPositive(entries.size()) && isNonZero(text.equals(((HistoryEntry) entries.lastElement()).text) ? 1 : 0))
		{
			merged = constants[10];
		}
		else if (isAtLeast(text.length(), constants[5]))
		{
			// A message sharing its leading characters with the shown or last queued one is appended to it
			if (isNotNull(currentEntry) && isNotNull(currentEntry.text) && isLessThan(
					animationPhase, constants[8]) && isAtLeast(currentEntry.text.length(), constants[5])
					&& isNonZero(text.substring(constants[1], constants[5]).equals(
							currentEntry.text.substring(constants[1], constants[5])) ? 1 : 0))
			{
				// Only reached while animationPhase is below 3, so the easing (0) and hold (2)
				// phases qualify but scroll-out (3) does not. The scan finds the first differing
				// character or the end of the shorter text. For example, if the texts first differ
				// at index 9, rest is the new text from index 9 on.
				int i = constants[13];

				while (isLessThan(i, (text.length())) && isLessThan(i, currentEntry.text.length()))
				{

					if (isEqual(text.charAt(i), currentEntry.text.charAt(i)))
					{
						i += constants[10];

					}
					else
					{
						break;
					}
				}

				String rest = text.substring(i, text.length());

				currentEntry.text += String.valueOf(RemoteConfig.keys[constants[14]]) + String.valueOf(rest);
				// Re-measured because the scroll-out checks in update depend on textWidth.
				textWidth = currentEntry.style.stringWidth(currentEntry.text);
				// Returns to the hold phase with a fresh count, so the longer text is held for the
				// full time again; an entry still easing in keeps easing in.
				if (!isZero(animationPhase))
				{
					animationPhase = constants[9];
				}
				frameCounter = constants[1];
				merged = constants[10];
			}
			else if (isPositive(entries.size()))
			{
				// Same merge, applied to the newest queued entry. That entry is not on screen yet,
				// so no width or timing needs resetting.
				HistoryEntry lastEntry = (HistoryEntry) entries.lastElement();
				String last = lastEntry.text;

				if (isAtLeast(last.length(), constants[5]))
				{
					String prefix = text.substring(constants[1], constants[5]);
					String lastPrefix = last.substring(constants[1], constants[5]);

					if (!isNonZero(prefix.equals(lastPrefix) ? 1 : 0))
					{
						merged = constants[1];

					}
					else
					{
						int i = constants[13];

						while (isLessThan(i, text.length()) && isLessThan(i, last.length()))
						{

							if (isEqual(text.charAt(i), last.charAt(i)))
							{
								i += constants[10];

							}
							else
							{
								break;

							}
						}

						String rest = text.substring(i, text.length());
						lastEntry.text = new StringBuffer(String.valueOf(last)).append(RemoteConfig.keys[constants[14]]).append(String.valueOf(rest)).toString();

						merged = constants[10];

					}

				}
				else
				{
					merged = constants[1];
				}
			}
			else
			{
				merged = constants[1];

			}
		}
		else
		{
			merged = constants[1];

		}

		if (isZero(merged))
		{

			// When the screen width equals constants[15], the resting x becomes 1.
			if (isEqual(BackgroundScene.screenWidth2, constants[15]))
			{
				maxScroll = constants[10];
			}

			// With more than constants[4] entries the oldest is dropped before adding, so the
			// queue holds at most constants[4] + 1.
			if (isGreaterThan(entries.size(), constants[4]))
			{
				entries.removeElementAt(constants[1]);
			}

			entries.addElement(new HistoryEntry(text, font, key));
		}
	}

	/**
	 * Each phase change resets frameCounter and returns at once, so a frame never runs two phases.
	 */
	public static void update()
	{
		if (isNonZero(BackgroundScene.hudVisible ? 1 : 0))
		{
			caretState = constants[7];
		}

		if (isZero(animationPhase))
		{

			// Moves a third of the remaining distance per frame, truncating toward zero. With
			// scrollY 300 and maxScroll 0 it goes to 200, then 134, then 90.
			scrollY += (maxScroll - scrollY) / (constants[8]);

			// Once within 3 of the target, it snaps to maxScroll + 2 and the hold phase begins.
			if (isLessThan(scrollY - maxScroll, constants[8]))
			{
				scrollY = (maxScroll + constants[9]);
				animationPhase = constants[9];
				frameCounter = constants[1];

				return;
			}

		}
		else if (isEqual(animationPhase, constants[9]))
		{
			frameCounter += constants[10];

			// frameCounter starts at 0, so the text holds for position + 1 frames.
			if (isGreaterThan(frameCounter, currentEntry.position))
			{
				animationPhase = constants[8];
				frameCounter = constants[1];

				return;
			}

		}
		else if (isEqual(animationPhase, constants[8]))
		{


			// Moves constants[12] per frame while the right edge is left of maxScroll + screen
			// width − constants[11]; otherwise it moves 2.
			if (isLessThan(scrollY + textWidth, maxScroll + BackgroundScene.screenWidth2 - constants[11]))
			{
				scrollY -= constants[12];
			}
			else
			{
				scrollY -= constants[9];
			}

			// Scroll-out ends once the text's right edge passes maxScroll.
			if (isLessThan(scrollY + textWidth, maxScroll))
			{
				animationPhase = constants[3];
				frameCounter = constants[1];

				return;
			}

		}
		else if (isEqual(animationPhase, constants[3]))
		{

			if ((frameCounter += constants[10]) > constants[4])
			{
				animationPhase = constants[6];
				frameCounter = constants[1];

				return;
			}

		}
		else if (isEqual(animationPhase, constants[6]))
		{

			if (isPositive(entries.size()))
			{
				HistoryEntry entry = (HistoryEntry) entries.firstElement();

				entries.removeElementAt(constants[1]);

				// A queued copy of the shown text is discarded while the phase is kept, so the
				// next frame tries the following entry.
				if (isNotNull(currentEntry) && isNonZero(entry.text.equals(currentEntry.text) ? 1 : 0))
				{
					return;
				}

				currentEntry = entry;

				textWidth = entry.style.stringWidth(currentEntry.text);

				frameCounter = constants[1];
				animationPhase = constants[1];
				// A new entry starts at the right screen edge and eases left from there.
				scrollY = BackgroundScene.screenWidth2;

				return;
			}
			else
			{

				// The phase stays at load, so the next queued entry is picked up on the frame
				// after it arrives.
				currentEntry = null;

				if (isNonZero(BackgroundScene.hudVisible ? 1 : 0))
				{
					caretState = constants[1];
				}
			}
		}
	}

	private static boolean isZero(int i)
	{
		return i == 0;
	}

	private static boolean isNotNull(Object o)
	{
		return o != null;
	}

	private static boolean isEqual(int initial, int internal)
	{
		return initial == internal;
	}

	private static boolean isPositive(int a)
	{
		return a > 0;
	}

	private static boolean isAtLeast(int a, int other)
	{
		return a >= other;
	}

	private static boolean isNonZero(int i)
	{
		return i != 0;
	}

	public static void render(ScaledCanvas4 g)
	{
		int y = isNonZero(BackgroundScene.cursorVisible ? 1 : 0) ? constants[0] : constants[1];
		int w = BackgroundScene.screenWidth2;

		if (isNotNull(currentEntry))
		{
			g.setClip(constants[1], constants[1], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);

			if (isZero(BackgroundScene.hudVisible ? 1 : 0))
			{
				GuiDrawHelper.drawFramedBox(constants[2], y - constants[3], w + constants[4], caretState + constants[5], g);
			}
			else
			{
				g.setColor(constants[1]);
				g.fillRect(constants[1], y, w, caretState);
			}

			// The clip confines the scrolling text to the band's rows.
			g.setClip(constants[1], y, w, caretState + constants[6]);

			currentEntry.style.drawText(g, currentEntry.text, scrollY, y + constants[6], constants[1]);
		}

	}

	private static boolean isLessThan(int a, int other)
	{
		return a < other;
	}

	private static void initConstants()
	{
		constants = new int[18];
		constants[0] = 0x7a ^ 0x6a;
		constants[1] = (36 + 206 - 196 + 179 ^ 47 + 0 - 40 + 163) & (0xf9 ^ 0xa4 ^ (0x97 ^ 0x81) ^ -" ".length());
		constants[2] = -(0x8c ^ 0x8a);
		constants[3] = 152 + 151 - 203 + 68 ^ 95 + 98 - 178 + 157;
		constants[4] = 0xab ^ 0xa1;
		constants[5] = 0xa7 ^ 0xaf;
		constants[6] = 0xf3 ^ 0xb5 ^ (0x49 ^ 0xa);
		constants[7] = " ".length() ^ (0x22 ^ 0x37);
		constants[8] = "   ".length();
		constants[9] = "  ".length();
		constants[10] = " ".length();
		constants[11] = 33 + 25 - -76 + 26;
		constants[12] = 0xb ^ 0x7b ^ (0x64 ^ 0x12);
		constants[13] = 0x7e ^ 0x79;
		constants[14] = -(~0x1120 & 0x717d) & (~0x480 & 0x65fe);
		constants[15] = 61 + 15 - -24 + 28;
		constants[16] = 0x5c ^ 0x51;
		constants[17] = 0x5e ^ 0x74;
	}

	private static boolean isGreaterThan(int l, int i1)
	{
		return l > i1;
	}
}
