/*
 * Runs an auto-fight task that stays where refresh found the player or walks back there. refresh
 * snapshots Mode.menuMode, Mode.modeValue and the player's origin into fields inherited from
 * TaskBase. On each run, while the player is not busy, a matching mode state triggers applyValue
 * and markDirty, and a mismatch triggers travelTo toward the snapshot. createEntry always builds
 * the entry at the player's origin.
 */
package unnamed;

/**
 * Auto-fight at a saved map, zone and spot (the mod menu's start list, 106-108); gated by a
 * registered feature key, it does nothing until that key is cached.
 */
public class ToggleItem extends TaskBase
{
	/**
	 * Handle returned by FeatureKeys.registerKey in the static initializer and checked on every
	 * run.
	 */
	private static final int lookupKey;
	private static int[] constants;

	/**
	 * Snapshots the context state and tile position so run can detect a change.
	 */
	public final void refresh()
	{
		// Resets the inherited state before the snapshot overwrites its target fields.
		super.reset();
		mapId = Mode.menuMode;
		zoneId = Mode.modeValue;
		targetX = GameState3.getInstance().originX;
		targetY = GameState3.getInstance().originY2;
	}

	@Override
	public final void run()
	{
		if (isZero(FeatureKeys.isCached(lookupKey) ? 1 : 0)) return;
		if (isNonZero(TaskBase.isBusy(GameState3.getInstance()) ? 1 : 0))
		{
			// While busy, setActive is only called when overrideSpeed is set; otherwise this tick
			// does nothing.
			if (isNonZero(GameState3.overrideSpeed ? 1 : 0))
			{
				TaskBase.setActive(constants[0] != 0);
			}
		}
		else
		{
			// Only map and zone are compared; the stored x and y are used only as the travel
			// target.
			if (isEqual(mapId, Mode.menuMode) && isEqual(zoneId, Mode.modeValue))
			{
				applyValue(constants[1],
						computeValue(BotLauncher.loaded, BotLauncher.debugEnabled2, GameState3.draw),
						constants[2] != 0);
				markDirty(constants[1]);
			}
			else if (isNonZero(GameState3.overrideSpeed ? 1 : 0))
			{
				// Without overrideSpeed a mismatch just waits, with no travel.
				travelTo(mapId, zoneId, targetX, targetY);
			}
		}
	}

	@Override
	public final String toString()
	{
		return RemoteConfig.keys[constants[3]];
	}

	static
	{
		initConstants();
		// Slots are filled by index rather than in order; any slot left unset stays the zero char
		// inside the registered key.
		char[] chars = new char[constants[4]];
		chars[constants[2]] = (char) constants[5];
		chars[constants[0]] = (char) constants[6];
		chars[constants[7]] = (char) constants[8];
		chars[constants[9]] = (char) constants[10];
		chars[constants[11]] = (char) constants[12];
		chars[constants[13]] = (char) constants[14];
		chars[constants[15]] = (char) constants[6];
		chars[constants[16]] = (char) constants[17];
		chars[constants[18]] = (char) constants[19];
		chars[constants[20]] = (char) constants[21];
		chars[constants[22]] = (char) constants[23];
		lookupKey = FeatureKeys.registerKey(new String(chars));
	}

	@Override
	protected final Actor5 createEntry(GameState3 player, int x, int y,
											  GameState3 self, boolean near, boolean any)
	{
		// Both paths return the same entry. applyFlag runs only when conversion is on and the list
		// for the current state is non-empty. Mode.menuMode must be a valid index into keyLists.
		if (isNonZero(BotLauncher.convertEnabled ? 1 : 0) &&
				isPositive(BotLauncher.keyLists[Mode.menuMode].size()))
		{
			// Only the player's origin, y and near affect this path; x, self and any are not read.
			applyFlag(y, near);
			return TaskBase.buildEntry(player.originX, player.originY2);
		}
		return TaskBase.buildEntry(player.originX, player.originY2);
	}

	private static void initConstants()
	{
		// Called first in the static initializer, because the key-building code reads this array.
		constants = new int[24];
		constants[0] = " ".length();
		constants[1] = -" ".length();
		constants[2] = (0xb7 ^ 0xbf) & ~(0xcf ^ 0xc7);
		constants[3] = 0xed ^ 0x88 ^ (0xd9 ^ 0x87);
		constants[4] = 0x2f ^ 0x24;
		constants[5] = 28 + 129 - 113 + 91 ^ 48 + 21 - -117 + 12;
		constants[6] = 153 + 54 - 98 + 94 ^ 188 + 96 - 249 + 155;
		constants[7] = "  ".length();
		constants[8] = 0xc8 ^ 0xbb ^ (0x6d ^ 0x6a);
		constants[9] = "   ".length();
		constants[10] = 185 + 158 - 111 + 6 ^ 1 + 20 - 12 + 120;
		constants[11] = 120 + 3 - -7 + 40 ^ 20 + 50 - -69 + 35;
		constants[12] = 0x44 ^ 0x1b;
		constants[13] = 67 + 150 - 146 + 91 ^ 74 + 125 - 58 + 26;
		constants[14] = 0x4a ^ 0x45 ^ (0xf ^ 0x54);
		constants[15] = 0x60 ^ 0x66;
		constants[16] = 0xbd ^ 0xba;
		constants[17] = 0x57 ^ 0x13;
		constants[18] = 13 + 47 - -83 + 9 ^ 27 + 48 - 23 + 92;
		constants[19] = 0xe6 ^ 0xbd ^ (0xb0 ^ 0x8a);
		constants[20] = 0x9e ^ 0x97;
		constants[21] = 0x8e ^ 0xa2 ^ (0xd2 ^ 0x90);
		constants[22] = 13 + 36 - -2 + 124 ^ 155 + 42 - 187 + 155;
		constants[23] = 201 + 207 - 313 + 136 ^ 108 + 141 - 174 + 68;
	}

	private static boolean isZero(int a)
	{
		return a == 0;
	}

	private static boolean isNonZero(int a)
	{
		return a != 0;
	}

	private static boolean isPositive(int a)
	{
		return a > 0;
	}

	private static boolean isEqual(int a, int b)
	{
		return a == b;
	}
}
