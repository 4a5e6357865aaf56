/*
 * Caches effect textures in a LookupTable keyed by the decimal string of a short effect id, each
 * entry a TimedRef holding a texture and a timestamp in seconds. getEffect returns a cached
 * texture, and on a miss tries a named bitmap, then a bundled PNG, then a network request, with
 * the last two gated by the entry's timestamp. putEffectData writes into the same entries, either
 * storing decoded bytes or stamping the time after empty data. Both methods share the cache map
 * and turn any exception into a quiet null or return.
 */
package unnamed;

public final class EffectCache3 {
    public static int slot;
    public static LookupTable cache;
    private static int[] constants;
    public static LookupTable secondaryCache;

    static {
        initConstants();
        // constants[0] evaluates to 0, so slot takes the first entry of RemoteConfig.sizes.
        EffectCache3.slot = RemoteConfig.sizes[EffectCache3.constants[0]];
        EffectCache3.cache = new LookupTable();
        EffectCache3.secondaryCache = new LookupTable();
    }

    /**
     * Three-way comparison giving -1, 0 or 1; getEffect only checks for 1, which means n is
     * strictly greater than n2.
     */
    private static int compareTimes(final long n, final long n2) {
        if (n < n2) {
            return -" ".length();
        }
        if (n == n2) {
            return "".length();
        }
        return " ".length();
    }

    private static boolean isNull(final Object o) {
        if (o == null) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    // returns the cached effect, loading its texture (and requesting it at most every 10 seconds) when missing
    public static TimedRef getEffect(final short n) {
        try {
            TimedRef timedRef;
            // The entry is returned untouched only when it exists and already has a texture; once
            // the first clause holds, the second reduces to that texture check.
            if (isNotNull(timedRef = (TimedRef) EffectCache3.cache.get(String.valueOf(n)))
                    && (!isNotNull(timedRef) || !isNull(timedRef.texture))) {
                System.currentTimeMillis();
            } else {
                if (isNull(timedRef)) {
                    timedRef = new TimedRef();
                    EffectCache3.cache.put(String.valueOf(n), timedRef);
                    "".length();
                }
                // The named bitmap is fetched on every miss, before the 10-second gate and
                // independent of it.
                timedRef.texture = Scheduler3.fetchBitmap(ConfigStore.resolveName(String.valueOf(new StringBuilder().append("effect ").append(n))));
                // Elapsed seconds must exceed 10 strictly: timestamp 100 and now 111 gives 11,
                // compareTimes returns 1 and the retry runs, while now 110 gives 0 and the entry
                // comes back with a null texture.
                if (isNull(timedRef.texture) && isPositive(compareTimes(System.currentTimeMillis() / 1000L - timedRef.timestamp, 10L))) {
                    timedRef.timestamp = (int)(System.currentTimeMillis() / 1000L);
                    // Negative ids skip the bundled PNG and can only be satisfied by the network
                    // request.
                    if (isNonNegative(n)) {
                        timedRef.texture = BackgroundScene.loadResource(String.valueOf(new StringBuilder().append("/eff_auto/").append(n).append(".png")));
                    }
                    // The id is requested only when the connection reports ready, and the
                    // timestamp is stamped again after sending.
                    if (isNull(timedRef.texture) && isTrue(Connection2.getInstance().ready ? 1 : 0)) {
                        PacketSender3.getInstance().sendShort(n);
                        timedRef.timestamp = (int)(System.currentTimeMillis() / 1000L);
                    }
                    System.currentTimeMillis();
                    "".length();
                    if ("  ".length() != "  ".length()) {
                        return null;
                    }
                }
            }
            // The returned entry's texture can still be null, so callers have to check it.
            return timedRef;
        }
        catch (Exception ex) {
            return null;
        }
    }

    private static boolean isNonNegative(final int n) {
        if (n >= 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    private static boolean isPositive(final int n) {
        if (n > 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    /**
     * Creates the entry if absent and always stores it, so even empty data leaves a cache entry
     * behind; a null array throws inside the try and is ignored.
     */
    public static void putEffectData(final short n, final byte[] array) {
        try {
            TimedRef timedRef;
            if (isNull(timedRef = (TimedRef) EffectCache3.cache.get(String.valueOf(n)))) {
                timedRef = new TimedRef();
            }
            EffectCache3.cache.put(String.valueOf(n), timedRef);
            "".length();
            // Non-empty data is decoded from offset 0 over its full length; empty data instead
            // stamps the current second, which makes getEffect wait another 10 seconds before
            // retrying the PNG and network paths.
            if (isPositive(array.length)) {
                timedRef.texture = Bitmap.fromBytes(array, EffectCache3.constants[0], array.length);
                "".length();
                if (null != null) {
                    return;
                }
            }
            else {
                timedRef.timestamp = (int)(System.currentTimeMillis() / 1000L);
            }
            System.currentTimeMillis();
        }
        catch (Exception ex) {
            return;
        }
        "".length();
        if (null != null) {
            return;
        }
    }

    private static void initConstants() {
        (EffectCache3.constants = new int[1])[0] = (0x52 ^ 0x58) & ~(0x85 ^ 0x8f);
    }

    private static boolean isTrue(final int n) {
        if (n != 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    private static boolean isNotNull(final Object o) {
        if (o != null) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }
}
