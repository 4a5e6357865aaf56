/*
 * Keeps a queue of text messages and shows them one at a time as a ticker strip near the bottom of
 * the screen. addEntry queues text unless tryMerge drops it as a repeat or folds it into the
 * showing or last queued entry. advance, called once per tick, moves the shared state, scrollY and
 * pending counter through slide-in, hold, scroll, pause and dequeue phases, and drawEntries paints
 * the current entry at scrollY. All fields are static, so every caller drives one shared ticker.
 */
package unnamed;

public final class ChatHistory {

    /**
     * Every number the class uses is read from this table, so initConstants must fill it before
     * any other static code runs.
     */
    private static int[] constants;
	/**
	 * Ticker phase: 0 is slide-in, and the other phase values come from the table as tested in
	 * advance.
	 */
	private static int state;
	/**
	 * Measured width of the current entry's text; advance compares scrollY plus this against the
	 * strip edges.
	 */
	private static int matchIndex;
	private static EntryList4 history;
	private static MenuEntry2 currentEntry;
	private static int lineHeight;
	/**
	 * Left edge of the strip: slide-in stops here and the scroll phase ends once the text passes
	 * it.
	 */
	private static int viewHeight;
	private static int scrollY;
	/**
	 * Tick counter for the hold and pause phases, reset to the table's index-9 value on each phase
	 * change.
	 */
	private static int pending;

    static {
        initConstants();
        history = new EntryList4();
		state = RemoteConfig.values[constants[15]];
		viewHeight = RemoteConfig.values[constants[22]];
        lineHeight = RemoteConfig.values[constants[8]];
    }

	/**
	 * With bossDefeated set, a narrower framed box is laid out and viewHeight is rewritten to its
	 * left edge, so advance's bounds follow the box. Nothing is drawn unless an entry is showing
	 * and there is no active screen or its tertiary is null.
	 */
	public static void drawEntries(ScaledCanvas2 canvas) {
		int x = viewHeight;
		int y = GameScreen4.displayHeight - constants[0];
		int extent = GameScreen4.bufferSize;
		if (GameScreen4.bossDefeated) {
			if (GameScreen4.bufferSize >= constants[1]) {
				x = constants[2];
				extent = GameScreen4.bufferSize - constants[3];
			} else {
				x = constants[4];
				extent = GameScreen4.bufferSize - constants[5] - constants[6];
			}
			y = GameScreen4.displayHeight - constants[7];
			viewHeight = x + constants[8];
		}

		if (currentEntry != null && (GameScreen4.activeScreen == null || ((FlagUpdater) GameScreen4.activeScreen).tertiary == null)) {
			canvas.fillRectOffset(constants[9], constants[9],  GameScreen4.bufferSize, GameScreen4.displayHeight);
			if (GameScreen4.bossDefeated) {
				ShapeRenderer.drawFrame(x, y - constants[10],  extent + constants[6], lineHeight + constants[11], canvas);
			} else {
				canvas.setFlags(constants[9]);
				canvas.fillRect(x - constants[8], y,  extent + constants[8], lineHeight);
			}

			canvas.fillRectOffset(x, y,  extent, lineHeight);
			// The text's x comes only from scrollY, so advance alone moves it.
			currentEntry.kind.drawText(canvas, currentEntry.text, scrollY, y + constants[12], constants[9]);
		}
	}

	public static boolean hasContent() {
		// Uses the same flag tryMerge returns on a merge, so it is true only when the ticker is in
		// its dequeue phase with an empty queue.
		return (state == constants[16] && history.size() == 0) ? constants[13] != 0 : constants[9] != 0;
	}

	public static void addEntry(String text) {
		if (!tryMerge(text)) {
			if (GameScreen4.bufferSize == constants[17]) {
				viewHeight = constants[13];
			}

			// The check runs before adding, so the queue holds at most one entry past this limit.
			if (history.size() > constants[6]) {
				history.removeElementAt(constants[9]);
			}
			history.addElement(new MenuEntry2(text));
		}
	}

	/**
	 * The id becomes the hold length in ticks that advance compares pending against.
	 */
	public static void addEntry(String text, int id, TextPainter painter) {
		if (!tryMerge(text)) {
			if (GameScreen4.bufferSize == constants[17]) {
				viewHeight = constants[13];
			}

			if (history.size() > constants[6]) {
				history.removeElementAt(constants[9]);
			}
			history.addElement(new MenuEntry2(text, painter, id));
		}
	}

	// Returns true when the text is a duplicate or was folded into an entry sharing the same prefix.
	private static boolean tryMerge(String text) {
		if (currentEntry != null && currentEntry.text != null && text.equals(currentEntry.text)) {
			return constants[13] != 0;
		} else if (history.size() > 0 && text.equals(((MenuEntry2)history.lastElement()).text)) {
			return constants[13] != 0;
		} else if (text.length() < constants[11]) {
			return constants[9] != 0;
		} else {
			String first;
			String second;
			// Texts can merge into the showing entry only before its scroll phase starts. Going
			// back to the hold state gives the longer text a full hold; an entry still sliding in
			// keeps sliding.
			if (currentEntry != null && currentEntry.text != null && state < constants[12] && currentEntry.text.length() >= constants[11]) {
				first = text.substring(constants[9], constants[11]);
				second =  currentEntry.text.substring(constants[9], constants[11]);
				if (first.equals(second)) {
					// skip the common non-digit part
					int index;
					// Starts at a fixed offset inside the matched prefix and stops at the first
					// differing character or the first one in the range the code treats as digits.
					// For example, texts that agree up to index k and differ there append
					// text.substring(k) after the separator from RemoteConfig.keys.
					for(index = constants[18]; index < text.length() && index < currentEntry.text.length() && (text.charAt(index) < constants[19] || text.charAt(index) > constants[20]) && text.charAt(index) == currentEntry.text.charAt(index); ++index) {
						;
					}

					String suffix =  text.substring(index, text.length());
					currentEntry.text =  currentEntry.text + RemoteConfig.keys[constants[21]] + suffix;
					// Re-measured so the scroll phase ends at the widened text's right end.
					matchIndex = currentEntry.kind.measureText(currentEntry.text);
					if (state != 0) {
						state = constants[8];
					}
					// Restarts the hold count for the longer text.
					pending = constants[9];
					return constants[13] != 0;
				}
			}

            // Falls back to folding into the last queued entry; no measuring is needed, since
            // advance measures an entry when it dequeues it.
            if (history.size() > 0) {
                first = ((MenuEntry2) history.lastElement()).text;
				if (first.length() >= constants[11]){
					second = text.substring(constants[9], constants[11]);
					if (second.equals(first.substring(constants[9], constants[11]))) {
						int position;
						for(position = constants[18]; position < text.length() && position < first.length() && (text.charAt(position) < constants[19] || text.charAt(position) > constants[20]) && text.charAt(position) == first.charAt(position); ++position) {
                            ;
                        }

                        String tail =  text.substring(position, text.length());
                        first = first + RemoteConfig.keys[constants[21]] + tail;
                        ((MenuEntry2) history.lastElement()).text = first;
                        return constants[13] != 0;
					}
				}
			}

			return constants[9] != 0;
		}
	}

	// Steps the ticker: slide in, hold, scroll, pause, then take the next queued entry.
	public static void advance() {
		if (state == 0) {
			// Moves a fraction of the remaining distance each tick, then snaps just past
			// viewHeight once close.
			int step = (viewHeight - scrollY) / constants[12];
			scrollY += step;
			if (scrollY -  viewHeight < constants[12]) {
				scrollY = viewHeight + constants[8];
				state = constants[8];
				pending = constants[9];
			}
		} else if (state == constants[8]) {
			++pending;
			// The hold lasts for the entry's id in ticks.
			if (pending > currentEntry.id) {
				state = constants[12];
				pending = constants[9];
			}
		} else if (state == constants[12]) {
			// The step size depends on whether the text's right end has come inside the strip's
			// right edge less a margin.
			if (scrollY + matchIndex < viewHeight + GameScreen4.bufferSize - constants[14]) {
				scrollY -= constants[15];
			} else {
				scrollY -= constants[8];
			}

			// The scroll phase ends once the text's right end passes the left edge.
			if (scrollY + matchIndex < viewHeight) {
				state = constants[10];
				pending = constants[9];
			}
		} else if (state == constants[10]) {
			++pending;
			if (pending > constants[6]) {
				state = constants[16];
				pending = constants[9];
			}
		} else if (state == constants[16]) {
			if (history.size() > 0) {
				MenuEntry2 entry = (MenuEntry2)history.firstElement();
				history.removeElementAt(constants[9]);

				// A dequeued repeat of the showing text is dropped and the phase is left
				// unchanged, so the next tick takes the following entry.
				if (currentEntry != null && entry.text.equals(currentEntry.text)) {
					return;
				}

				currentEntry = entry;
				matchIndex = entry.kind.measureText(currentEntry.text);
				pending = constants[9];
				state = constants[9];
				// The new entry starts at the buffer's right edge and slides in from there.
				scrollY = GameScreen4.bufferSize;
			} else {
				// An empty queue clears the entry, so drawEntries stops drawing.
				currentEntry = null;
			}
		}

	}

    /**
     * Must run first in the static block, since the config lookups just after it index this table.
     */
    private static void initConstants() {
        constants = new int[23];
        constants[0] = 0x2e ^ 0x39;
        constants[1] = ~0x7a00 & 0x7bc2;
        constants[2] = 0xc3 ^ 0x41;
        constants[3] = -(~0x3d1d & 0x7d7f) & (~0x2a82 & 0x6be7);
        constants[4] = 0x5a ^ 0x0a;
        constants[5] = 0xa5 ^ 0x05;
        constants[6] = 0x4a ^ 0x40;
        constants[7] = 0x3f ^ 0x03;
        constants[8] = 3 ^ 1;
        constants[9] = 57 ^ 57;
        constants[10] = 0x67 ^ 0x63;
        constants[11] = 0x1c ^ 0x14;
        constants[12] = 64 ^ 67;
        constants[13] = 40 ^ 41;
        constants[14] = 0x4d ^ 0x59;
        constants[15] = 3 ^ 5;
        constants[16] = 29 ^ 24;
        constants[17] = 6 ^ 134;
        constants[18] = 1 ^ 6;
        constants[19] = 71 ^ 119;
        constants[20] = 102 ^ 95;
        constants[21] = ~0x100c & 0x112e;
        constants[22] = 71 ^ 74;
    }
}
