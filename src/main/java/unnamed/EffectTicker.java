/*
 * A task bound to one effect id that, when run, sends that id together with a map index to the
 * server, after first walking toward a target sprite when it is out of range. run() does nothing
 * unless the key registered in the static initializer is cached in RemoteConfig. It looks up the
 * sprite and two map entries and picks the first index found. It either walks toward the sprite
 * or, with no active sprite, requires one of six Phase states before sending. Each send is
 * followed by a 100 ms pause on the calling thread.
 */
package unnamed;

final class EffectTicker implements Runnable
{

	/**
	 * Handle returned by RemoteConfig.registerKey for the name built in the static block; run()
	 * tests it with isCached.
	 */
	private static final int effectKey;
	/**
	 * First value of every pair this task sends.
	 */
	private final int effectId;
	private static int[] constants;

	static
	{
		initConstants();
		// Builds the key name one char at a time from the constants table; some char codes are
		// reused at several positions.
		final char[] cs = new char[EffectTicker.constants[12]];
		cs[EffectTicker.constants[13]] = (char) EffectTicker.constants[14];
		cs[EffectTicker.constants[15]] = (char) EffectTicker.constants[16];
		cs[EffectTicker.constants[17]] = (char) EffectTicker.constants[18];
		cs[EffectTicker.constants[19]] = (char) EffectTicker.constants[20];
		cs[EffectTicker.constants[21]] = (char) EffectTicker.constants[22];
		cs[EffectTicker.constants[23]] = (char) EffectTicker.constants[24];
		cs[EffectTicker.constants[25]] = (char) EffectTicker.constants[20];
		cs[EffectTicker.constants[26]] = (char) EffectTicker.constants[27];
		cs[EffectTicker.constants[28]] = (char) EffectTicker.constants[29];
		cs[EffectTicker.constants[30]] = (char) EffectTicker.constants[31];
		cs[EffectTicker.constants[32]] = (char) EffectTicker.constants[16];
		effectKey = RemoteConfig.registerKey(new String(cs));
	}

	EffectTicker(final int effectId)
	{
		this.effectId = effectId;
	}

	private static boolean isGreater(final int n, final int n2)
	{
		return n > n2;
	}

	private static boolean isZero(final int n)
	{
		return n == 0;
	}

	private static boolean isNegative(final int n)
	{
		return n < 0;
	}

	private static boolean isNotNull(final Object o)
	{
		return o != null;
	}

	private static boolean isLessOrEqual(final int n, final int n2)
	{
		return n <= n2;
	}

	@Override
	public final void run()
	{
		if (isZero(RemoteConfig.isCached(EffectTicker.effectKey) ? 1 : 0))
		{
			return;
		}
		final TileSprite sprite = GameWorld.findSprite(EffectTicker.constants[0]);
		int indexOfMap;
		// indexOfMap signals not found with the value in constants[2], -1, so the second entry is
		// tried only after the first misses.
		if (isEqual(indexOfMap = GameCommandHandler.indexOfMap(EffectTicker.constants[1]), EffectTicker.constants[2]))
		{
			indexOfMap = GameCommandHandler.indexOfMap(EffectTicker.constants[3]);
		}
		// The walking branch applies only to a sprite that exists and is not in the state held in
		// constants[4].
		if (isNotNull(sprite) && isNotEqual(sprite.state, EffectTicker.constants[4]))
		{
			// Walks only when no index was found and the sprite is more than constants[5] units
			// away on either axis; with a limit L, an offset of L stays put and L+1 moves.
			if (isEqual(indexOfMap, EffectTicker.constants[2]) && (!isLessOrEqual(Math.abs(sprite.posX - Unit3.getInstance().posX), EffectTicker.constants[5])
					|| isGreater(Math.abs(sprite.posY - Unit3.getInstance().posY), EffectTicker.constants[5])))
			{
				// After this call, control still reaches the send below with indexOfMap unchanged.
				GameCommandHandler.moveAlongPath(sprite.posX, sprite.posY);
				"".length();
				"".length();
				if ("   ".length() < -" ".length())
				{
					return;
				}
			}
		}
		else
		{
			// With no usable sprite, the send proceeds only in one of six Phase.stateFlags values.
			if (isNotEqual(Phase.stateFlags, EffectTicker.constants[6])
					&& isNotEqual(Phase.stateFlags, EffectTicker.constants[7])
					&& isNotEqual(Phase.stateFlags, EffectTicker.constants[8])
					&& isNotEqual(Phase.stateFlags, EffectTicker.constants[9])
					&& isNotEqual(Phase.stateFlags, EffectTicker.constants[10])
					&& isNotEqual(Phase.stateFlags, EffectTicker.constants[11]))
			{
				return;
			}
			// Indexes are looked up again here and any negative result counts as missing; the
			// second lookup runs only if the first fails.
			if (isNegative(indexOfMap = GameCommandHandler.indexOfMap(EffectTicker.constants[1])) && isNegative(indexOfMap = GameCommandHandler.indexOfMap(EffectTicker.constants[3])))
			{
				return;
			}
		}
		// Sends this task's effect id and the chosen map index as a pair.
		MessageSender.getInstance().sendBytePair(this.effectId, indexOfMap);

		try
		{
			// Pause after sending; an interrupt prints its trace and ends the run, and catching it
			// clears the thread's interrupt status.
			Thread.sleep(100L);
		}
		catch (InterruptedException ex)
		{
			ex.printStackTrace();
			return;
		}
		"".length();
		if (((0x2A ^ 0x12) & ~(0xB5 ^ 0x8D)) < 0)
		{
			return;
		}
	}

	private static boolean isEqual(final int n, final int n2)
	{
		return n == n2;
	}

	/**
	 * Fills the 33-entry table read above: lookup ids, the -1 not-found value, the distance limit,
	 * state codes, and the key's char codes and positions.
	 */
	private static void initConstants()
	{
		(EffectTicker.constants = new int[33])[0] = 0x3c ^ 0x31;
		EffectTicker.constants[1] = 0xbf ^ 0xb7 ^ (0xe9 ^ 0xc4);
		EffectTicker.constants[2] = -" ".length();
		EffectTicker.constants[3] = 0x3e ^ 0x1d;
		EffectTicker.constants[4] = 0x2f ^ 0x20;
		EffectTicker.constants[5] = 0x65 ^ 0x73;
		EffectTicker.constants[6] = 195 + 42 - 116 + 79 ^ 48 + 1 - -73 + 49;
		EffectTicker.constants[7] = 0xa6 ^ 0xc1;
		EffectTicker.constants[8] = 8 + 9 - -35 + 82;
		EffectTicker.constants[9] = (0xea ^ 0x81) + (0x69 ^ 0x63) - -(0xbd ^ 0xb3) + (0x70 ^ 0x74);
		EffectTicker.constants[10] = (0x30 ^ 0x3b) + (0x9f ^ 0x94) - -(0x68 ^ 0x4c) + (0x64 ^ 0x2a);
		EffectTicker.constants[11] = (0xe4 ^ 0xa5) + (0xae ^ 0x9f) - (0x6d ^ 0x65) + (0x4d ^ 0x52);
		EffectTicker.constants[12] = 0xb8 ^ 0xb3;
		EffectTicker.constants[13] = (0xcb ^ 0x86) & ~(0x7a ^ 0x37);
		EffectTicker.constants[14] = 0xcf ^ 0xac ^ (0x18 ^ 0x3a);
		EffectTicker.constants[15] = " ".length();
		EffectTicker.constants[16] = 43 + 169 - 174 + 172 ^ 151 + 71 - 87 + 32;
		EffectTicker.constants[17] = "  ".length();
		EffectTicker.constants[18] = 0x55 ^ 0x21;
		EffectTicker.constants[19] = "   ".length();
		EffectTicker.constants[20] = 0x27 ^ 0xa ^ (0xe2 ^ 0xa0);
		EffectTicker.constants[21] = 0x9a ^ 0x9e;
		EffectTicker.constants[22] = 0x80 ^ 0xb6 ^ (0x2e ^ 0x47);
		EffectTicker.constants[23] = 0xad ^ 0xa8;
		EffectTicker.constants[24] = 0x71 ^ 0x3d ^ (0xb0 ^ 0xb8);
		EffectTicker.constants[25] = 0x32 ^ 0x4a ^ (0 ^ 0x7e);
		EffectTicker.constants[26] = 0x11 ^ 0x16;
		EffectTicker.constants[27] = 0xeb ^ 0x85 ^ (0x61 ^ 0x66);
		EffectTicker.constants[28] = 0x7c ^ 0x74;
		EffectTicker.constants[29] = 75 + 49 - -35 + 48 ^ 3 + 7 - -115 + 7;
		EffectTicker.constants[30] = 0x29 ^ 0x20;
		EffectTicker.constants[31] = 0x17 ^ 0x7f;
		EffectTicker.constants[32] = 90 + 55 - 142 + 147 ^ 61 + 138 - 177 + 134;
	}

	private static boolean isNotEqual(final int n, final int n2)
	{
		return n != n2;
	}
}
