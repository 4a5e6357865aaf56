/*
 * Turns incoming key codes into shared static input state. onReset refreshes both timestamps, then
 * flips pendingFlag, resets it, or records the key and routes it. A key goes to activeScreen when
 * one is set; otherwise it goes to activeHandler.onKey, and a switch writes matching slots of
 * enabledFlags and keyStates. Most digit keys only take effect while activeHandler is
 * World.worldRef and the periodic notifier is inactive.
 */
package unnamed;

public final class ClientCommandHandler extends PacketHandler3 implements EventCallback, Runnable {

	// Fields
	private static long frameTimer;
	public static long elapsedTime;
	/**
	 * Indexed by constants entries chosen per key in onReset; every write here also sets keyStates
	 * at the same index to the same value.
	 */
	public static boolean[] enabledFlags;

	public static boolean pendingFlag;
	public static int lastFlagValue;
	public static boolean[] keyStates;
	public static FrameAnimator activeScreen;
	public static GameScreen11 activeHandler;
	public static boolean muted;
	static boolean disposed;
	private static int[] frameTable;
	private static Bitmap activeWidget;
	private static Bitmap cachedStateA;
	private static Bitmap[] bgImages;
	private static int[] constants;
	public static boolean repeatFlag;
	private static long lastEventTime;

	/**
	 * Drops the references to all three cached bitmaps.
	 */
	public static void clearImages() {
		bgImages = null;
		cachedStateA = null;
		activeWidget = null;
	}

	/**
	 * disposed becomes true exactly when constants[0] is non-zero, so constants must be filled
	 * before this runs.
	 */
	public final void applyDisposedFlag() {
		disposed = constants[0] != 0;
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private static boolean isAtMost(int value, int threshold) {
		return value <= threshold;
	}

	/**
	 * Both timestamps are refreshed first, so every call counts as activity, even one that only
	 * toggles pendingFlag.
	 */
	@Override
	protected final void onReset(int keyCode) {
		lastEventTime = System.currentTimeMillis();
		elapsedTime = System.currentTimeMillis();
		int flagValue;
		boolean newValue;
		if (isEqual(keyCode, constants[52])) {
			if (isZero(pendingFlag?1:0)) {
				flagValue = constants[0];
				"".length();
				if (((0x4B ^ 0x1F) & ~(9 ^ 0x5D)) > " ".length()) {
					return;
				}
			} else {
				flagValue = constants[2];
			}

			// Only the lowest bit of the chosen constant decides the new pendingFlag: 3 gives true
			// and 2 gives false.
			if ((flagValue & 1) == 0) {
				newValue = false;
			} else {
				newValue = true;
			}

			pendingFlag = newValue;
		} else {
			// While pendingFlag is set, any other key only resets the flag from constants[2] and
			// restarts elapsedTime; it is not routed to a screen or handler.
			if (isNonZero(pendingFlag?1:0)) {
				if (constants[2] != 0) {
					newValue = true;
				} else {
					newValue = false;
				}

				pendingFlag = newValue;
				elapsedTime = System.currentTimeMillis();
			} else {
				lastEventTime = System.currentTimeMillis();
				// Keys in the inclusive ranges constants[47]..constants[53] and
				// constants[54]..constants[55], or equal to one of four single constants, are
				// remembered as lastFlagValue before dispatch.
				if (isAtLeast(keyCode, constants[47]) && !isGreater(keyCode, constants[53])
						|| isAtLeast(keyCode, constants[54]) && !isGreater(keyCode, constants[55])
						|| !notEqual(keyCode, constants[22]) || !notEqual(keyCode, constants[31])
						|| !notEqual(keyCode, constants[40]) || isEqual(keyCode, constants[56])) {
					lastFlagValue = keyCode;
				}

				// With no activeScreen, the handler sees the raw key first. The switch then maps
				// paired codes to one slot: -1 and -38 both write slot constants[1].
				if (!isNotNull(activeScreen)) {
					activeHandler.onKey(keyCode);
					switch(keyCode) {
					case -38:
					case -1:
						// KeyHook.onKeyPressed is called only for -38/-1, -39/-2, -5/10, -4 and
						// -3, and only when the handler is a World.
						if (isNonZero(activeHandler instanceof World?1:0)) {
							KeyHook.onKeyPressed();
							"".length();
						}

						enabledFlags[constants[1]] = constants[0] != 0;
						keyStates[constants[1]] = constants[0] != 0;
						break;
					case -39:
					case -2:
						if (isNonZero(activeHandler instanceof World?1:0)) {
							KeyHook.onKeyPressed();
							"".length();
						}

						enabledFlags[constants[31]] = constants[0] != 0;
						keyStates[constants[31]] = constants[0] != 0;
						break;
					case -22:
					case -7:
						enabledFlags[constants[40]] = constants[0] != 0;
						keyStates[constants[40]] = constants[0] != 0;
						break;
					case -21:
					case -6:
						enabledFlags[constants[33]] = constants[0] != 0;
						keyStates[constants[33]] = constants[0] != 0;
						break;
					case -5:
					case 10:
						if (isNonZero(activeHandler instanceof World?1:0)) {
							KeyHook.onKeyPressed();
							"".length();
						}

						enabledFlags[constants[6]] = constants[0] != 0;
						keyStates[constants[6]] = constants[0] != 0;
						break;
					case -4:
						if (isNonZero(activeHandler instanceof World?1:0)) {
							KeyHook.onKeyPressed();
							"".length();
						}

						enabledFlags[constants[29]] = constants[0] != 0;
						keyStates[constants[29]] = constants[0] != 0;
						break;
					case -3:
						if (isNonZero(activeHandler instanceof World?1:0)) {
							KeyHook.onKeyPressed();
							"".length();
						}

						enabledFlags[constants[26]] = constants[0] != 0;
						keyStates[constants[26]] = constants[0] != 0;
						break;
					case 35:
						enabledFlags[constants[32]] = constants[0] != 0;
						keyStates[constants[32]] = constants[0] != 0;
						break;
					case 42:
						enabledFlags[constants[22]] = constants[0] != 0;
						keyStates[constants[22]] = constants[0] != 0;
						break;
					case 48:
						enabledFlags[constants[2]] = constants[0] != 0;
						keyStates[constants[2]] = constants[0] != 0;
						break;
					case 49:
						// Keys 49 and 51 need the handler to be World.worldRef, repeatFlag set and
						// the notifier inactive. Keys 50, 52, 53, 54 and 56 also need World.ready
						// to be false, while 55 and 57 are never gated.
						if (isSame(activeHandler, World.worldRef) && isNonZero(repeatFlag?1:0) && isZero(PeriodicNotifier.getInstance().active?1:0)) {
							enabledFlags[constants[0]] = constants[0] != 0;
							keyStates[constants[0]] = constants[0] != 0;
						}
						break;
					case 50:
						if (isSame(activeHandler, World.worldRef) && isNonZero(repeatFlag?1:0) && isZero(PeriodicNotifier.getInstance().active?1:0) && isZero(World.ready?1:0)) {
							enabledFlags[constants[1]] = constants[0] != 0;
							keyStates[constants[1]] = constants[0] != 0;
						}
						break;
					case 51:
						if (isSame(activeHandler, World.worldRef) && isNonZero(repeatFlag?1:0) && isZero(PeriodicNotifier.getInstance().active?1:0)) {
							enabledFlags[constants[21]] = constants[0] != 0;
							keyStates[constants[21]] = constants[0] != 0;
						}
						break;
					case 52:
						if (isSame(activeHandler, World.worldRef) && isNonZero(repeatFlag?1:0) && isZero(PeriodicNotifier.getInstance().active?1:0) && isZero(World.ready?1:0)) {
							enabledFlags[constants[26]] = constants[0] != 0;
							keyStates[constants[26]] = constants[0] != 0;
						}
						break;
					case 53:
						if (isSame(activeHandler, World.worldRef) && isNonZero(repeatFlag?1:0) && isZero(PeriodicNotifier.getInstance().active?1:0) && isZero(World.ready?1:0)) {
							enabledFlags[constants[6]] = constants[0] != 0;
							keyStates[constants[6]] = constants[0] != 0;
						}
						break;
					case 54:
						if (isSame(activeHandler, World.worldRef) && isNonZero(repeatFlag?1:0) && isZero(PeriodicNotifier.getInstance().active?1:0) && isZero(World.ready?1:0)) {
							enabledFlags[constants[29]] = constants[0] != 0;
							keyStates[constants[29]] = constants[0] != 0;
						}
						break;
					case 55:
						enabledFlags[constants[23]] = constants[0] != 0;
						keyStates[constants[23]] = constants[0] != 0;
						break;
					case 56:
						if (isSame(activeHandler, World.worldRef) && isNonZero(repeatFlag?1:0) && isZero(PeriodicNotifier.getInstance().active?1:0) && isZero(World.ready?1:0)) {
							enabledFlags[constants[31]] = constants[0] != 0;
							keyStates[constants[31]] = constants[0] != 0;
						}
						break;
					case 57:
						enabledFlags[constants[43]] = constants[0] != 0;
						keyStates[constants[43]] = constants[0] != 0;
					}
				} else {
					// An active screen takes the key instead of activeHandler, and lastFlagValue
					// is overwritten with constants[2] regardless of the range check above.
					activeScreen.applyKeyState(keyCode);
					lastFlagValue = constants[2];
					"".length();
					if ("  ".length() != "  ".length()) {
						return;
					}
				}

			}
		}
	}

	/**
	 * Three-way comparison: (5, 9) gives -1, (9, 9) gives 0 and (9, 5) gives 1. Comparing directly
	 * avoids the overflow that subtracting far-apart longs could cause.
	 */
	private static int compareLong2(long left, long right) {
		return left < right ? -1 : (left == right ? 0 : 1);
	}

}
