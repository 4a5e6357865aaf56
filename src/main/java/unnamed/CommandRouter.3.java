/*
 * Drives per-frame work: each tick advances a set of timers and counters, then passes work to the
 * active group, scroller, cursor layer, menu panel and a pending table handler. Nearly all state
 * is static and shared with other classes, while the tab strip and exit flag belong to the
 * instance. Every flag assignment reads from the constants table, so initConstants must have
 * filled it before resetFlags or tick runs. resetFlags arms the exit flag, and the next tick then
 * calls reset after all its other work.
 */
package unnamed;

import java.io.IOException;

public final class CommandRouter extends DrawTarget2 implements Handler, Runnable {
	public static boolean enabled;
	public static boolean active;
	public static int frameCount;
	public static Scene scene;
	public static Scroller scrollIndex;
	public static boolean idleTimerDue;
	public static long lastInteractionTime;
	public static boolean debugMode;
	private static long lastTick;
	public static CursorLayer cursorLayer;
	/**
	 * Timestamp of the last debugMode pulse, checked against a 7800 ms interval.
	 */
	private static long elapsed;
	/**
	 * Idle threshold in milliseconds, widened to long when compared with the time since
	 * lastInteractionTime.
	 */
	private static int RETRY_DELAY;
	public static int lastTickTime;
	public static boolean hasEffects;
	public static Side activeSideID;
	private final TabStrip keys = new TabStrip();
	public static volatile boolean gameOver;
	/**
	 * Timestamp of the last tick that passed the 780 ms active gate.
	 */
	private static long lastSpawnTime;
	public static int stepCount;
	static boolean paintPending;
	public static Group activeGroupId;
    /**
     * When set, the end of tick calls reset; resetFlags sets it.
     */
    private boolean exitFlag;
	/**
	 * Tick counter that restarts at constants[2] once it equals constants[19].
	 */
	public static int cycleIndex;
	/**
	 * Integer table read by the flag and counter logic; it is null until initConstants runs, and
	 * indexing it before then throws NullPointerException.
	 */
	private static int[] constants;
	public static TabPanel menuPanel;

	// Fills the table of integer constants used throughout the class.
	private static void initConstants() {
        // Entry 0 is " ".length(), one, and entry 2 is a value masked by its own complement, zero,
        // so tests on constants[0] != 0 yield true and tests on constants[2] != 0 yield false.
        constants = new int[74];
        constants[0] = " ".length();
        constants[1] = "  ".length();
        constants[2] = (0x24 ^ 0x34) & ~(0x34 ^ 0x24);
        constants[3] = 46 + 75 - 111 + 119 + (0x3a ^ 0x77) - (0x4f ^ 9) + (0xba ^ 0xa2);
        constants[4] = 0x74 ^ 0x7b;
        constants[5] = 0x1b ^ 0xa;
        constants[6] = 0x7d ^ 0x52 ^ (0xef ^ 0xc5);
        constants[7] = -" ".length();
        constants[8] = ~0x480b & 0x49ef;
        constants[9] = (0x9e ^ 0xa7) + (0x33 ^ 0x57) - (0x68 ^ 0x4a) + (0x43 ^ 0x77);
        constants[10] = ~0x4a1a & 0x4bff;
        constants[11] = -(~0xe6 & 0x7cef) & (~0x210 & 0x7ffe);
        constants[12] = ~0x6000 & 0x61e7;
        constants[13] = -(~0xde8 & 0x3fff) & (~0x4400 & 0x77fe);
        constants[14] = ~0x4a00 & 0x4be9;
        constants[15] = ~0x3204 & 0x33ee;
        constants[16] = ~0x3a04 & 0x3bef;
        constants[17] = 92 + 48 - 74 + 171 + (108 + 122 - 160 + 96) - (~0x2200 & 0x237d) + (125 + 181 - 297 + 209);
        constants[18] = -(~0x2400 & 0x6cb6) & (~0x1008 & 0x59fd);
        constants[19] = -(~0xe40 & 0x5ee9) & (~0 & 0x77b8);
        constants[20] = 0x3f ^ 0x11 ^ (0xcf ^ 0x85);
        constants[21] = "   ".length();
        constants[22] = 0x7a ^ 0x3e ^ (0x8d ^ 0xc3);
        constants[23] = 7 ^ 0;
        constants[24] = ~0 & 0xffffff;
        constants[25] = "  ".length() ^ (0x5e ^ 0x44);
        constants[26] = 63 + 50 - 54 + 140 ^ 9 + 182 - 24 + 28;
        constants[27] = 0x55 ^ 0x71 ^ (0x1f ^ 0x7b);
        constants[28] = 35 + 116 - 104 + 145;
        constants[29] = 0x91 ^ 0x97;
        constants[30] = 0x7b ^ 0x6b;
        constants[31] = 0x74 ^ 0x7c;
        constants[32] = 0x42 ^ 0x72 ^ (0x8f ^ 0xb4);
        constants[33] = 0x3c ^ 0x30;
        constants[34] = 0xa ^ 0x25 ^ "  ".length();
        constants[35] = 0 ^ 0xe;
        constants[36] = 0x1a ^ 0x2e;
        constants[37] = 16 + 74 - 36 + 91 ^ 137 + 139 - 273 + 163;
        constants[38] = ~0x462e & 0x11462e;
        constants[39] = 0x61 ^ 0x7d ^ (0x1e ^ 0x16);
        constants[40] = 0x2a ^ 0x27;
        constants[41] = 47 + 53 - -26 + 4;
        constants[42] = 0x9a ^ 0x84;
        constants[43] = 0x2d ^ 0x32 ^ (0x34 ^ 0x22);
        constants[44] = 0x1f ^ 0;
        constants[45] = 0x27 ^ 0x1b;
        constants[46] = 0x8f ^ 0xa7;
        constants[47] = 7 ^ 0x23 ^ (0x7d ^ 0x69);
        constants[48] = 8 ^ 0x3b;
        constants[49] = 0x2c ^ 0xf;
        constants[50] = 0x21 ^ 0x38;
        constants[51] = 0x95 ^ 0xa7;
        constants[52] = 0xc9 ^ 0x92;
        constants[53] = 0x2e ^ 0x17;
        constants[54] = 0xfe ^ 0xbf;
        constants[55] = 0x35 ^ 0x18 ^ (0xeb ^ 0xbc);
        constants[56] = " ".length() ^ (0x7c ^ 0x5d);
        constants[57] = ~0x7610 & 0x77fc;
        constants[58] = ~0x2410 & 0x25fd;
        constants[59] = ~0x40ef & 0x4eff;
        constants[60] = ~0x6211 & 0x63ff;
        constants[61] = ~0x3000 & 0x31ef;
        constants[62] = -(~0x6e00 & 0x6fb8);
        constants[63] = -(~0x34 & 0x7a36) & (~0x400 & 0x7ff5);
        constants[64] = -(~0x60b6 & 0x7cff) & (~0x4004 & 0x7efe);
        constants[65] = -(~0x2012 & 0x691b) & (~4 & 0x6bbd);
        constants[66] = ~0x440c & 0x66bf;
        constants[67] = ~0x3402 & 0x35f2;
        constants[68] = ~0x109 & 0x23b9;
        constants[69] = ~2 & 0x15af7;
        constants[70] = ~0x10c6 & 0xd9eef;
        constants[71] = -(~0x2798 & 0x7ff9) & (~0x100 & 0x1dfff);
        constants[72] = ~0x51a0 & 0xddfe7;
        constants[73] = 0x4d ^ 0x54 ^ (0x22 ^ 0x1e);
    }

    public static Bitmap loadImage(String whichImage) {
        Bitmap image = null;
        // A scale of 2 and the name "tile.png" give "/x2tile.png"; an IOException leaves image
        // null, so callers must handle a null bitmap.
        String filename = "/x" + ScaledCanvas.scale + whichImage;
        try { 
			image = Bitmap.fromFile(filename);
		} 
        catch (IOException e) {}
        return image;
    }

    public final void resetFlags() {
        // gameOver is cleared and exitFlag is set, so the next tick ends by calling reset.
        gameOver = (constants[2] != 0);
        this.exitFlag = (constants[0] != 0);
    }

	public final void tick() {
		// While a paint is pending, the whole tick is skipped and every timer and counter stays
		// untouched.
		if (isSet(paintPending ? 1 : 0)) {
			return;
		}
		try {
			if (isSet(idleTimerDue ? 1 : 0) && isPositive(compareLongPair(System.currentTimeMillis() - lastInteractionTime, RETRY_DELAY))) {
				idleTimerDue = (constants[0] != 0);
			}
			long now = System.currentTimeMillis();
			// active survives only when it was already set and the 780 ms gate passes, which also
			// restarts the interval at now; any other tick clears it, so once cleared it stays
			// false until set elsewhere.
			if (isNonNegative(compareLongPair(now - lastSpawnTime, 780L)) && isSet(active ? 1 : 0)) {
				lastSpawnTime = now;
				active = (constants[0] != 0);
			} else {
				active = (constants[2] != 0);
			}
			// Same pulse pattern as active, on a 7800 ms interval with elapsed as the timestamp.
			if (isNonNegative(compareLongPair(now - elapsed, 7800L)) && isSet(debugMode ? 1 : 0)) {
				elapsed = now;
				debugMode = (constants[0] != 0);
			} else {
				debugMode = (constants[2] != 0);
			}
			if (isPositive(lastTickTime)) {
				// Counts lastTickTime down by one per tick while it is positive.
				lastTickTime -= constants[0];
			}
			// The increment runs every tick before the comparison, so the refresh check fires once
			// every constants[19] ticks and the counter then restarts.
			if (isEqualInt(cycleIndex += constants[0], constants[19])) {
				// Refresh also requires more than 20000 ms since lastTick and that the active
				// group and side are the same object.
				if (isPositive(compareLongPair(System.currentTimeMillis() - lastTick, 20000L)) && isSameReference(activeGroupId, activeSideID)) {
					ScreenIds.instance.refresh();
				}
				cycleIndex = constants[2];
			}
			if (isNonZero(hasEffects ? 1 : 0) && isNotNull(menuPanel)) {
				menuPanel.step();
			}
			if (isNotNull(activeGroupId)) {
				// Tabs are rebuilt before the scroller or cursor layer updates; the cursor layer
				// is refreshed and laid out again only when no scroller exists.
				this.keys.buildTabs();
				if (isNotNull(scrollIndex)) {
					scrollIndex.update();
					"".length();
					if (-" ".length() >= " ".length()) {
						return;
					}
				} else if (isNonZero(cursorLayer.instance ? 1 : 0)) {
					cursorLayer.refresh();
					cursorLayer.relayout();
				}
				if (isSet(gameOver ? 1 : 0)) {
					// Exiting does not end the tick; refreshState and updateSlots still run on the
					// group afterwards.
					activeGroupId.exit();
				}
				this.keys.refreshState();
				activeGroupId.updateSlots();
			}
			long now2 = System.currentTimeMillis();
			if (isNonZero(RuntimeState.active ? 1 : 0) && isPositive(compareLongPair(now2, RuntimeState.lastTime))) {
				// The flag is cleared before the handler call, so a handler that throws is not
				// retried, and the inner catch lets the notifier and exit steps still run.
				RuntimeState.active = (constants[2] != 0);
				try {
					if (isPositive(RuntimeState.counter)) {
						Table.getTable().handle(RuntimeState.counter, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Because && short-circuits, errorCode is decremented only while it is positive; the
			// reset then depends on the value after the decrement.
			if (isPositive(Notifier2.errorCode) && isSet(Notifier2.errorCode -= constants[0])) {
				Notifier2.reset();
			}
			if (isNonZero(this.exitFlag ? 1 : 0)) {
				this.reset();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
			return;
		}
	}
}
