/*
 * Builds a display string for a millisecond value once and caches it. It formats through
 * StringUtils.formatText, using the context's value and one template from RemoteConfig.keys. The
 * context's count decides whether the number appears as raw milliseconds or as fractional seconds.
 */
package unnamed;

public final class FormattedLabel {
    public int millis;
    public Token2 context;
    private String cachedText;

    private static int[] indexTable;

    static {
        initIndexTable();
    }

    public final String getLabel() {
        // The cache is filled only on the first call, so later changes to millis or context do not
        // change the returned text.
        if (isNull(cachedText)) {
            String template;
            if (notEqual(context.count, indexTable[0]) &&
                    notEqual(context.count, indexTable[1]) &&
                    notEqual(context.count, indexTable[2])) {
                template = RemoteConfig.keys[indexTable[3]];
                cachedText = StringUtils.formatText(context.value, template, String.valueOf(millis));
            } else {
                // Float division keeps the fraction: millis 1500 gives 1.5 and the text "1.5",
                // where the other branch would give "1500".
                float seconds = millis / 1000f;
                template = RemoteConfig.keys[indexTable[3]];
                cachedText = StringUtils.formatText(context.value, template, String.valueOf(seconds));
            }
        }
        return cachedText;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static void initIndexTable() {
        indexTable = new int[4];
        indexTable[0] = 158 + 152 - 195 + 61 ^ 13 + 10 - -3 + 116;
        indexTable[1] = 11 + 123 - 31 + 26 ^ 155 + 50 - 145 + 133;
        indexTable[2] = 0xcc ^ 0x8a;
        indexTable[3] = -(~0x4306 & 0x77c7) & (~0 & 0x35fd);
    }
}
