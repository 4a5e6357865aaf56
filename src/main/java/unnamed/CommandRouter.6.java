/*
 * Turns pointer and key events into shared static state that other code polls. Moves reset the
 * pointer anchor and timestamps, drags track the current point into a ring of recent positions,
 * and key codes set entries in keyPressed and hiddenFlags. The hit tests read that state, and the
 * two reservation methods claim one of two slots, whose index choice depends on a caller argument
 * in one and on which slot is free in the other. registerChannel fills channelSet and makes it the
 * active window.
 */
package unnamed;

public final class CommandRouter extends GameBase implements Handler, Runnable
{
	private int[] frameIndex;
	public static int lastEvent;
	public static int currentTime;
	public static int currentSlot;
	private static int[] cellPositions;
	public static LoginScreen canvasState;
	public static SpriteBase activeWindow;
	private static boolean[] hiddenFlags;
	public static boolean idleTimerDue;
	public static boolean paused;
	public static long startTime;
	private static long lastTick;
	private static int[] busyFlags;
	public static int baseX;
	public static int screenWidth;
	private int[] offsets;
	private static int[] slotKinds;
	public static boolean analogEnabled;
	private int[] slotTimes;
	/**
	 * Set by onSlotTick and reset in bulk by clearSlotUsed; shares its index scheme with
	 * hiddenFlags.
	 */
	public static boolean[] keyPressed;
	public static TextBlock2 channelSet;
	public static int currentY;
	private static int hudPhase;
	/**
	 * Ring of recent drag points, written at index hudPhase.
	 */
	private static Position[] levels;
	public static int baseSlot;
	public static boolean animEnabled;
	public static boolean enabled2;
	public static TileSlotManager activeLevel;
	public static boolean enabled3;
	private static int[] constants;

	private static boolean isGreaterOrEqual(int i, int i1)
	{
		return i >= i1;
	}

	/**
	 * Takes slot constants[2] when i equals constants[0], otherwise slot constants[0]. The slot is
	 * written only if frameIndex still holds constants[7] there, so an occupied slot is never
	 * overwritten. All calls return constants[2] != 0 while animEnabled is set.
	 */
	public final boolean tryEnqueue(int i, int i1, int i2)
	{
		if (isNonZero(animEnabled ? 1 : 0)) {
			return constants[2] != 0;
		}
		int i3;
		if (isEqual2(i, constants[0])) {
			i3 = constants[2];
			"".length();
			if ((30 + 89 - 62 + 79 ^ 94 + 44 - 52 + 54) < 0) {
				return ((0xb6 ^ 0x9a ^ (0x91 ^ 0xaf)) & (0x9f ^ 0xc1 ^ (0x4b ^ 7) ^ -" ".length())) != 0;
			}
		}
		else {
			i3 = constants[0];
		}
		int i4 = i3;
		if (isNotEqual(frameIndex[i4], constants[7])) {
			return constants[2] != 0;
		}
		// Marks the slot taken before storing its payload, so a second call for the same slot
		// fails the check above.
		frameIndex[i4] = constants[2];
		slotTimes[i4] = i1;
		offsets[i4] = i2;
		return constants[0] != 0;
	}

	private static boolean isEqual2(int i, int i1)
	{
		return i == i1;
	}

	@Override
	protected final void onMove(int x, int i)
	{
		paused = constants[0] != 0;
		analogEnabled = constants[0] != 0;
		lastTick = System.currentTimeMillis();
		startTime = System.currentTimeMillis();
		currentSlot = x;
		currentY = i;
		// A pending idleTimerDue consumes this move: the flag is cleared and the anchor in
		// baseSlot/baseX keeps its old value, though the current point and timestamps are still
		// updated.
		if (isNonZero(idleTimerDue ? 1 : 0)) {
			idleTimerDue = constants[2] != 0;
			return;
		}
		baseSlot = x;
		baseX = i;
	}

	private static boolean isNonPositive(int i)
	{
		return i <= 0;
	}

	@Override
	protected final void onSlotTick(int i)
	{
		// Reset first, so every event, even an unknown code that hits default, leaves lastEvent at
		// constants[2].
		lastEvent = constants[2];
		final int type = i;
		switch (type) {
			case -39:
			case -2:
				keyPressed[constants[31]] = constants[2] != 0;
				break;

			case -38:
			case -1:
				keyPressed[constants[1]] = constants[2] != 0;
				break;

			case -22:
			case -7:
				keyPressed[constants[40]] = constants[2] != 0;
				hiddenFlags[constants[40]] = constants[0] != 0;
				break;

			case -21:
			case -6:
				keyPressed[constants[33]] = constants[2] != 0;
				hiddenFlags[constants[33]] = constants[0] != 0;
				break;

			case 10:
			case -5:
				keyPressed[constants[6]] = constants[2] != 0;
				hiddenFlags[constants[6]] = constants[0] != 0;
				break;

			case -4:
				keyPressed[constants[29]] = constants[2] != 0;
				break;

			case -3:
				keyPressed[constants[26]] = constants[2] != 0;
				break;

			case 35:
				keyPressed[constants[32]] = constants[2] != 0;
				hiddenFlags[constants[32]] = constants[0] != 0;
				break;

			case 42:
				keyPressed[constants[22]] = constants[2] != 0;
				hiddenFlags[constants[22]] = constants[0] != 0;
				break;

			case 48:
				keyPressed[constants[2]] = constants[2] != 0;
				hiddenFlags[constants[2]] = constants[0] != 0;
				break;

			case 49:
				// Codes 49 to 54 and 56 act only when the active level is the main level, enabled3
				// is on and keysBlocked is false (isSet tests for zero).
				if (isSameReference(activeLevel, ConnectionManager.mainLevel) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().keysBlocked ? 1 : 0)) {
					keyPressed[constants[0]] = constants[2] != 0;
					hiddenFlags[constants[0]] = constants[0] != 0;
				}
				break;

			case 50:
				if (isSameReference(activeLevel, ConnectionManager.mainLevel) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().keysBlocked ? 1 : 0)) {
					keyPressed[constants[1]] = constants[2] != 0;
					hiddenFlags[constants[1]] = constants[0] != 0;
				}
				break;

			case 51:
				if (isSameReference(activeLevel, ConnectionManager.mainLevel) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().keysBlocked ? 1 : 0)) {
					keyPressed[constants[21]] = constants[2] != 0;
					hiddenFlags[constants[21]] = constants[0] != 0;
				}
				break;

			case 52:
				if (isSameReference(activeLevel, ConnectionManager.mainLevel) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().keysBlocked ? 1 : 0)) {
					keyPressed[constants[26]] = constants[2] != 0;
					hiddenFlags[constants[26]] = constants[0] != 0;
				}
				break;

			case 53:
				if (isSameReference(activeLevel, ConnectionManager.mainLevel) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().keysBlocked ? 1 : 0)) {
					keyPressed[constants[6]] = constants[2] != 0;
					hiddenFlags[constants[6]] = constants[0] != 0;
				}
				break;

			case 54:
				if (isSameReference(activeLevel, ConnectionManager.mainLevel) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().keysBlocked ? 1 : 0)) {
					keyPressed[constants[29]] = constants[2] != 0;
					hiddenFlags[constants[29]] = constants[0] != 0;
				}
				break;

			case 55:
				keyPressed[constants[23]] = constants[2] != 0;
				hiddenFlags[constants[23]] = constants[0] != 0;
				break;

			case 56:
				if (isSameReference(activeLevel, ConnectionManager.mainLevel) && isNonZero(enabled3 ? 1 : 0) && isSet(RefreshController.getInstance().keysBlocked ? 1 : 0)) {
					keyPressed[constants[31]] = constants[2] != 0;
					hiddenFlags[constants[31]] = constants[0] != 0;
				}
				break;

			case 57:
				keyPressed[constants[43]] = constants[2] != 0;
				hiddenFlags[constants[43]] = constants[0] != 0;
				break;

			default:
				break;
		}
	}

	@Override
	protected final void onDrag(int x, int i)
	{
		// Clears analogEnabled once the pointer has moved at least constants[22] from the anchor
		// on either axis. Smaller moves keep it as onMove left it.
		if (!isLess(TrigMath2.absoluteValue(x - baseSlot), constants[22]) ||
				isGreaterOrEqual(TrigMath2.absoluteValue(i - baseX), constants[22])) {
			analogEnabled = constants[2] != 0;
		}
		currentSlot = x;
		currentY = i;
		// Advances the ring index and wraps it to constants[2] when it reaches constants[21], so
		// levels must hold at least constants[21] entries.
		if (isEqualInt(hudPhase += constants[0], constants[21])) {
			hudPhase = constants[2];
		}
		levels[hudPhase] = new Position(x, i);
	}

	/**
	 * Despite its name, true only for zero, so isSet(flag ? 1 : 0) means the flag is off.
	 */
	private static boolean isSet(int i)
	{
		return i == 0;
	}

	/**
	 * Same claim scheme as tryEnqueue on static arrays, but the slot is chosen by state. Slot
	 * constants[2] is used if busyFlags there still holds constants[7], otherwise slot
	 * constants[0], which is then checked the same way.
	 */
	public static boolean tryReserveChannel(int i, int i1)
	{
		if (isNonZero(animEnabled ? 1 : 0)) {
			return constants[2] != 0;
		}
		int i2;
		if (isEqual2(busyFlags[constants[2]], constants[7])) {
			i2 = constants[2];
			"".length();
			if (null != null) {
				return ((0x9e ^ 0xc4) & ~(0x3e ^ 0x64)) != 0;
			}
		}
		else {
			i2 = constants[0];
		}
		int i3 = i2;
		if (isNotEqual(busyFlags[i3], constants[7])) {
			return constants[2] != 0;
		}
		busyFlags[i3] = constants[2];
		slotKinds[i3] = i;
		cellPositions[i3] = i1;
		return constants[0] != 0;
	}

	public static boolean overlapsRegion(int i, int i1, int i2, int i3)
	{
		// Tests the pointer after shifting it by the ConnectionManager offsets, unlike
		// isInsideArea, which uses the raw point.
		final int i4 = currentSlot + ConnectionManager.offsetX;
		final int i5 = ConnectionManager.offsetY + currentY;
		// With both paused and enabled2 off, no point counts as inside.
		if (isSet(paused ? 1 : 0) && isSet(enabled2 ? 1 : 0)) {
			return constants[2] != 0;
		}
		int i6;
		// Both edges are inclusive: for i = 10 and i2 = 20, x values 10 through 30 pass, because
		// isAtLeast is a less-or-equal test.
		if (isGreaterOrEqual(i4, i) && isAtLeast(i4, i + i2) &&
				isGreaterOrEqual(i5, i1) && isAtLeast(i5, i1 + i3)) {
			i6 = constants[0];
			"".length();
			if ("   ".length() != "   ".length()) {
				return ((0x2b ^ 0x7f ^ (0x39 ^ 0x30)) & (0x3f ^ 0x58 ^ (0x41 ^ 0x7b) ^ -" ".length()) & 1) != 0;
			}
		}
		else {
			i6 = constants[2];
		}
		// Only the low bit of the chosen constant decides the result.
		return (i6 & 1) != 0;
	}

	public static boolean isInsideArea(int i, int i1, int i2, int i3)
	{
		if (isSet(paused ? 1 : 0) && isSet(enabled2 ? 1 : 0)) {
			return constants[2] != 0;
		}
		int i4;
		if (isGreaterOrEqual(currentSlot, i) && isAtLeast(currentSlot, i + i2) &&
				isGreaterOrEqual(currentY, i1) && isAtLeast(currentY, i1 + i3)) {
			i4 = constants[0];
			"".length();
			if (-" ".length() > (0xf ^ 2 ^ (0x2c ^ 0x25))) {
				return ((168 + 111 - 189 + 132 ^ 63 + 78 - 86 + 77) & (0xd3 ^ 0x99 ^ (0xf ^ 0x1f) ^ -" ".length()) & 1) != 0;
			}
		}
		else {
			i4 = constants[2];
		}
		return (i4 & 1) != 0;
	}

	public static void clearSlotUsed()
	{
		int i = constants[2];
		// Resets keyPressed from index constants[2] up to constants[35] - 1. hiddenFlags is left
		// as it is.
		while (isLess(i, constants[35])) {
			keyPressed[i] = constants[2] != 0;
			i++;
			"".length();
			if (-"   ".length() > 0) {
				return;
			}
		}
	}

	/**
	 * Despite its name, true when i is at most i1; used as the inclusive upper bound of the hit
	 * tests.
	 */
	private static boolean isAtLeast(int i, int i1)
	{
		return i <= i1;
	}

	public final void registerChannel(String s, String s1, short s2, String s3, String s4)
	{
		EntryList3 entrylist;
		(entrylist = new EntryList3()).addElement(new Short(s2));
		entrylist.addElement(s3);
		// s4 goes to setLayout with two labels that use this object as their handler, a null
		// between them, and constants[66] and constants[64] as their second int argument.
		channelSet.setLayout(s4, new Label(s, this, constants[66], entrylist), (Label) null,
			new Label(s1, this, constants[64], null));
		// Assigning it here makes channelSet the window later code treats as active, which the
		// language allows only if TextBlock2 is a SpriteBase.
		activeWindow = channelSet;
	}
}
