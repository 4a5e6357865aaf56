/*
 * Caches effect images per effect id in a shared table keyed by the id's decimal string.
 * storeEffectData fills an entry from received bytes, or, for an empty payload, only stamps it
 * with the current time in seconds. loadEffect returns a cached image, or else tries the resource
 * store, and then, after a throttle, a bundled PNG and a server request. The empty-payload stamp
 * from storeEffectData therefore also delays loadEffect's next fallback attempt.
 */
package unnamed;

public final class EffectCache4
{

	public static int defaultValue;
	/**
	 * Maps String.valueOf(effect id) to its Timestamped entry; both methods below create and
	 * insert an entry when none exists.
	 */
	public static SynchronizedTable effectMap;
	public static SynchronizedTable effectTimes;
	private static int[] constants;

	static
	{
		initConstants();
		EffectCache4.defaultValue = RemoteConfig.ids[EffectCache4.constants[0]];
		EffectCache4.effectMap = new SynchronizedTable();
		EffectCache4.effectTimes = new SynchronizedTable();
	}

	private static void initConstants()
	{
		(EffectCache4.constants = new int[1])[0] = ((0xB ^ 0xD) & ~(0xA2 ^ 0xA4));
	}

	public static void storeEffectData(final short n, final byte[] array)
	{
		try
		{
			Timestamped timestamped;
			if (isNull(timestamped = (Timestamped) EffectCache4.effectMap.get(String.valueOf(n))))
			{
				timestamped = new Timestamped();
			}
			// Put back even when already present; the entry is registered before decoding, so a
			// failed decode still leaves it in the map.
			EffectCache4.effectMap.put(String.valueOf(n), timestamped);
			"".length();
			if (isPositive(array.length))
			{
				timestamped.source = Bitmap.fromBytes(array, EffectCache4.constants[0], array.length);
				"".length();
				if (((0x4F ^ 0x52 ^ (0x79 ^ 0x76)) & (26 + 77 - -16 + 54 ^ 32 + 114 - -43 + 2 ^ -" ".length())) > "  ".length())
				{
					return;
				}
			}
			else
			{
				// An empty payload stores no image but records the time in seconds, so loadEffect
				// waits more than 10 seconds before its next fallback attempt.
				timestamped.timestamp = (int) (System.currentTimeMillis() / 1000L);
			}
			System.currentTimeMillis();
		}
		catch (Exception ex)
		{
			// Any failure, including a null array after the entry was inserted, is dropped
			// silently.
			return;
		}
		"".length();
		if (-"   ".length() >= 0)
		{
			return;
		}
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

	private static boolean isNotNull(final Object o)
	{
		return o != null;
	}

	/**
	 * Returns the entry, possibly with a null source while loading is pending, or null if anything
	 * throws.
	 */
	public static Timestamped loadEffect(final short n)
	{
		try
		{
			Timestamped timestamped;
			// Reduces to: the entry exists and already has a source, in which case it is returned
			// as is.
			if (isNotNull(timestamped = (Timestamped) EffectCache4.effectMap.get(String.valueOf(n)))
					&& (!isNotNull(timestamped) || !isNull(timestamped.source)))
			{
				System.currentTimeMillis();
			}
			else
			{
				if (isNull(timestamped))
				{
					timestamped = new Timestamped();
					EffectCache4.effectMap.put(String.valueOf(n), timestamped);
					"".length();
				}
				// The resource store is tried on every call that finds no source, with no
				// throttle.
				timestamped.source = ResourceLoader3.load(ResourceStore.getResource(String.valueOf(new StringBuilder().append("effect ").append(n))));
				// Fallbacks run only when more than 10 seconds have passed: with stamp 1000 and
				// now 1011 the difference is 11 and compareLong returns 1; at now 1010 it returns
				// 0 and nothing happens.
				if (isNull(timestamped.source)
						&& isPositive(compareLong(System.currentTimeMillis() / 1000L - timestamped.timestamp, 10L)))
				{
					timestamped.timestamp = (int) (System.currentTimeMillis() / 1000L);
					if (isNonNegative(n))
					{
						timestamped.source = GameScreen4.loadResource(String.valueOf(new StringBuilder().append("/eff_auto/").append(n).append(".png")));
					}
					// If the bundled PNG is also missing and PacketQueue's isPadded flag is set,
					// the id is requested from the server and the stamp is refreshed to restart
					// the wait.
					if (isNull(timestamped.source)
							&& isNonZero(PacketQueue.getInstance().isPadded ? 1 : 0))
					{
						MessageSender.getInstance().sendShort(n);
						timestamped.timestamp = (int) (System.currentTimeMillis() / 1000L);
					}
					System.currentTimeMillis();
					"".length();
					if ("  ".length() == ((118 + 10 - -2 + 7 ^ 93 + 90 - 123 + 81) & (21 + 42 - 33 + 162 ^ 54 + 14 - -125 + 3 ^ -" ".length())))
					{
						return null;
					}
				}
			}
			return timestamped;
		}
		catch (Exception ex)
		{
			return null;
		}
	}

	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	private static boolean isNonNegative(final int n)
	{
		return n >= 0;
	}

	/**
	 * Three-way comparison returning -1, 0 or 1.
	 */
	private static int compareLong(final long n, final long n2)
	{
		return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
	}

	private static boolean isPositive(final int n)
	{
		return n > 0;
	}
}
