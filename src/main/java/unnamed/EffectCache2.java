/*
 * Caches effect bitmaps by short id, keyed by the id's decimal string in a shared synchronized
 * table. getEffect returns the entry at once when it already has a bitmap. Otherwise it tries
 * local storage first, then a bundled PNG for non-negative ids, then a server request when
 * connected. storeEffect records bytes given for an id, or, for an empty payload, stamps the retry
 * time so that getEffect waits before asking again.
 */
package unnamed;

public final class EffectCache2
{
    private static int[] constants;
    public static int volumeLevel;
    public static SyncHashtable2 effectsByIdCache;
    public static SyncHashtable2 effectsByPathCache;
    
    static {
        initConstants();
        // initConstants must run before this line, because constants is read as an index here.
        EffectCache2.volumeLevel = RemoteConfig.ids[EffectCache2.constants[0]];
        EffectCache2.effectsByIdCache = new SyncHashtable2();
        EffectCache2.effectsByPathCache = new SyncHashtable2();
    }
    
    public static CachedEffect getEffect(final short id) {
        try {
            CachedEffect cachedEffect;
            // An entry whose bitmap is set is returned untouched. A missing entry, or one with
            // null data, goes to the reload branch.
            if (isNotNull(cachedEffect = (CachedEffect)EffectCache2.effectsByIdCache.get(String.valueOf(id)))
                    && (!isNotNull(cachedEffect) || !isNull(cachedEffect.data))) {
                System.currentTimeMillis();
            }
            else {
                if (isNull(cachedEffect)) {
                    cachedEffect = new CachedEffect();
                    EffectCache2.effectsByIdCache.put(String.valueOf(id), cachedEffect);
                }
                // Local storage is read on every call that reaches this branch, even while the
                // ten-second wait is still running.
                cachedEffect.data = Controller.decode(DataStore.readBytes(String.valueOf(new StringBuilder("effect ").append((int)id))));
                // A missing effect is looked up again at most once every ten seconds
                if (isNull(cachedEffect.data) && isPositive(compareLong(System.currentTimeMillis() / 1000L - cachedEffect.loadedAt, 10L))) {
                    // The time is stamped before the fallbacks run, so the wait also applies when
                    // both fail. A new entry has loadedAt 0, so its first miss passes the check at
                    // once.
                    cachedEffect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
                    // Negative ids skip the bundled image and can only be requested from the
                    // server.
                    if (isNonNegative(id)) {
                        cachedEffect.data = BackgroundScene.loadImage(String.valueOf(new StringBuilder("/eff_auto/").append((int)id).append(".png")));
                    }
                    // The server is asked only when both local sources gave nothing and the client
                    // reports a connection.
                    if (isNull(cachedEffect.data) && isNonZero(NetworkClient.getInstance().connected ? 1 : 0)) {
                        PacketSender4.getInstance().requestEffectImage(id);
                        cachedEffect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
                    }
                    System.currentTimeMillis();
                }
            }
            // The entry is returned even when data is still null, so callers must check data.
            return cachedEffect;
        }
        catch (Exception ex) {
            // Any exception yields null instead of an entry.
            return null;
        }
    }
    
    private static void initConstants() {
        EffectCache2.constants = new int[1];
        EffectCache2.constants[0] = (0x97 ^ 0xb6) & ~(0x93 ^ 0xb2);
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Returns -1, 0 or 1. Used with isPositive, the elapsed time must be strictly greater than 10:
     * 10 seconds gives 0 and no retry, 11 gives 1 and a retry.
     */
    private static int compareLong(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    public static void storeEffect(final short id, final byte[] bytes) {
        try {
            CachedEffect cachedEffect;
            if (isNull(cachedEffect = (CachedEffect)EffectCache2.effectsByIdCache.get(String.valueOf(id)))) {
                cachedEffect = new CachedEffect();
            }
            // The entry goes into the table before the bytes are checked, so it exists even if
            // decoding fails.
            EffectCache2.effectsByIdCache.put(String.valueOf(id), cachedEffect);
            // A null array throws here, and the exception is dropped silently.
            if (isPositive(bytes.length)) {
                cachedEffect.data = Bitmap.fromBytes(bytes, EffectCache2.constants[0], bytes.length);
            }
            else {
                // An empty payload leaves data as it was and only restarts the wait in getEffect.
                cachedEffect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
            }
            System.currentTimeMillis();
        }
        catch (Exception ex) {
            return;
        }
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
}
