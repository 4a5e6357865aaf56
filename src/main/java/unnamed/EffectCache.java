package unnamed;

public final class EffectCache
{
	private static int[] constants;
	public static SyncHashtable effectMap;
	public static SyncHashtable imageMap;
	public static int defaultId;
	
	static {
		initConstants();
		// Assign initial effect ID from RemoteConfig.ids[0].
		defaultId = RemoteConfig.ids[EffectCache.constants[0]];
		EffectCache.effectMap = new SyncHashtable();
		EffectCache.imageMap = new SyncHashtable();
	}
	
	public EffectCache() {
	}
	
	/**
	 * Return the requested effect image from cache.
	 * If not found, optionally load locally or request from server.
	 * Returns null on error.
	 */
	public static TimestampedValue getEffect(final short n)
	{
		TimestampedValue o = null;
		try
		{
			// Keys are the decimal text of the id, so id -3 is stored under "-3".
			if (isNotNull(o = (TimestampedValue)EffectCache.effectMap.get(String.valueOf(n))) && (!isNotNull(o) || !isNull(o.value))) {
				// Already cached and not empty, fall through and return it.
				System.currentTimeMillis();
			}
			else {
				// If we don't have a holder yet, create one and store in table.
				if (isNull(o)) {
					o = new TimestampedValue();
					EffectCache.effectMap.put(String.valueOf(n), o);
					"".length();
				}
				
				// Try to load existing effect image from persistent storage by key "effect <id>".
				o.value = UiManager.decodeImage(Storage.load(String.valueOf(new StringBuilder().append("effect ").append(n))));
				
				// If no image loaded, check timestamp to avoid re-requesting too soon.
				if (isNull(o.value) && isPositive(compareLong(System.currentTimeMillis() / 1000L - o.timestamp, 10L))) {
					// Stamped before trying, so a failed bundled load also starts a new ten-second
					// wait.
					o.timestamp = (int)(System.currentTimeMillis() / 1000L);
					
					// If id >= 0, attempt to open bundled resource automatically.
					if (isNonNegative(n)) {
						o.value = GameEngine.openResource(String.valueOf(new StringBuilder().append("/eff_auto/").append(n).append(".png")));
					}
					
					// If still null and we have a connection, request the effect from server.
					if (isNull(o.value) && isNonZero(Connection.getInstance().connected ? 1 : 0)) {
						PacketSender.getInstance().sendByteTo(n);
						o.timestamp = (int)(System.currentTimeMillis() / 1000L);
					}
					System.currentTimeMillis();
					"".length();
					if ((0xAE ^ 0xAA) <= "   ".length()) {
						return null;
					}
				}
			}
		}
		catch (Exception ex) {
			// Any exception gives the caller null instead of a holder.
			o = null;
		}
		return o;
	}
	
	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}
	
	private static int compareLong(final long a, final long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}
	
	/**
	 * Store effect image data received from server in cache.
	 * Passing empty data triggers a cooldown timer before re-requesting the original image.
	 */
	public static void putEffect(final short n, final byte[] array) {
		try {
			TimestampedValue h = (TimestampedValue)EffectCache.effectMap.get(String.valueOf(n));
			// If no holder exists yet, create one.
			if (isNull(h)) {
				h = new TimestampedValue();
			}
			// Store (or overwrite) the holder in the map.
			EffectCache.effectMap.put(String.valueOf(n), h);
			"".length();
			// A null array throws here after the holder is already stored; the exception is
			// swallowed.
			if (isPositive(array.length)) {
				// If payload is present, decode it with Bitmap.fromBytes.
				h.value = Bitmap.fromBytes(array, EffectCache.constants[0], array.length);
			}
			else {
				// If server sent empty payload, treat as "item doesn't exist" and delay re-requesting.
				h.timestamp = (int)(System.currentTimeMillis() / 1000L);
			}
			System.currentTimeMillis();
		}
		catch (Exception ex) {}
	}
	
	private static boolean isPositive(final int n) {
		return n > 0;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	private static void initConstants()
	{
		EffectCache.constants = new int[1];
		EffectCache.constants[0] = 0;
	}
}
