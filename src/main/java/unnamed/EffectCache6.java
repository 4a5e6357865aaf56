/*
 * Caches effect images in effectMap, keyed by the decimal string of a short id. getEffect returns
 * a cached entry that has an image. Otherwise it reloads from the record store named "effect "
 * plus the id. If that fails and more than 10 seconds have passed since the last attempt, it tries
 * a bundled PNG for non-negative ids, then sends the id through PacketSender2 when the packet
 * channel is enabled. storeEffectData decodes received bytes into the entry, or only stamps the
 * attempt time when the bytes are empty.
 */
package unnamed;

public final class EffectCache6 {

    public static int fallbackValue;
    private static int[] CONSTANTS;
    public static SyncTable spareEffectMap;
    public static SyncTable effectMap;

    static {
        EffectCache6.CONSTANTS = new int[1];
        EffectCache6.CONSTANTS[0] = 0;
        EffectCache6.fallbackValue = RemoteConfig.ids[EffectCache6.CONSTANTS[0]];
        EffectCache6.effectMap = new SyncTable();
        EffectCache6.spareEffectMap = new SyncTable();
    }

    public static EffectEntry2 getEffect(final short n) {
        try {
            EffectEntry2 spareEffect;
            // An entry that already holds an image is returned without any loading.
            if (isNull(spareEffect = (EffectEntry2)EffectCache6.effectMap.get(String.valueOf(n))) || (isNotNull(spareEffect) && isNull(spareEffect.image))) {
                if (isNull(spareEffect)) {
                    // The entry is stored before loading, so its loadedAt survives failed attempts
                    // across calls.
                    spareEffect = new EffectEntry2();
                    EffectCache6.effectMap.put(String.valueOf(n), spareEffect);
                }
                spareEffect.image = ClientHolder.loadImage(RecordStore.open(String.valueOf(new StringBuilder().append("effect ").append(n))));
                // Fall back to bundled images or a server request at most every ten seconds
                if (isNull(spareEffect.image) && isPositive(compareLong(System.currentTimeMillis() / 1000L - spareEffect.loadedAt, 10L))) {
                    // The attempt is stamped before trying, so a failure still starts the
                    // 10-second wait.
                    spareEffect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
                    // Negative ids skip the bundled resource and go straight to the server
                    // request.
                    if (isNonNegative(n)) {
                        spareEffect.image = AssetLoader.loadResource(String.valueOf(new StringBuilder().append("/eff_auto/").append(n).append(".png")));
                    }
                    if (isNull(spareEffect.image) && isNonZero(PacketChannel.getInstance().enabled ? 1 : 0)) {
                        PacketSender2.getInstance().sendShort(n);
                        spareEffect.loadedAt = (int)(System.currentTimeMillis() / 1000L);
                    }
                    System.currentTimeMillis();
                }
            } else {
                System.currentTimeMillis();
            }
            return spareEffect;
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * The entry is created if missing and put back under the same key on every call.
     */
    public static void storeEffectData(final short n, final byte[] array) {
        try {
            EffectEntry2 effectEntry;
            if (isNull(effectEntry = (EffectEntry2)EffectCache6.effectMap.get(String.valueOf(n)))) {
                effectEntry = new EffectEntry2();
            }
            EffectCache6.effectMap.put(String.valueOf(n), effectEntry);
            // Empty data only records the time of the attempt
            if (isPositive(array.length)) {
                // The whole array is decoded, from offset 0 to its full length.
                effectEntry.image = Bitmap.fromBytes(array, EffectCache6.CONSTANTS[0], array.length);
            } else {
                effectEntry.loadedAt = (int)(System.currentTimeMillis() / 1000L);
            }
            System.currentTimeMillis();
        }
        catch (Exception ex) {}
    }

    private static int compareLong(final long first, final long second) {
        // Returns -1, 0 or 1 for less, equal or greater, so the caller can test "greater" on a
        // long difference.
        return first < second ? -1 : first == second ? 0 : 1;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
