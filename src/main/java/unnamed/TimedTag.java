/*
 * Holds a short text label tied to an id, optionally with an expiry time, and paints it onto a
 * ScaledCanvas4. The constructor sets expiresAt, refresh() sets expired once a countdown has run
 * out, and draw() picks a layout from mode and kind. One layout draws plain or countdown text with
 * a shadow copy under it. The other needs an image for the id, taken from Painter4.cache or
 * decoded from DataStore, and asks PacketSender4 for it while it is missing. formatTime() turns
 * the remaining seconds into text for both layouts.
 */
package unnamed;

public final class TimedTag {

    public short id;
    public String text;
    public short mode;
    private byte kind;
    /**
     * Holds an absolute deadline in epoch milliseconds, except for kind 0, where it holds the raw
     * remaining value passed to the constructor.
     */
    long expiresAt;
    /**
     * Only refresh() sets this flag, and nothing in this class reads it or clears it.
     */
    public boolean expired;

    /**
     * The static initializer fills this array before any constructor or method runs, so every
     * index used below must be less than its length of 9.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    private static boolean notEquals(int a, int b) {
        return a != b;
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = -" ".length();
        constants[1] = " ".length();
        constants[2] = 0x68 ^ 0x7C ^ (0x3A ^ 0x68);
        constants[3] = 0x35 ^ 0x58 ^ (0x12 ^ 0x7A);
        constants[4] = 0xC4 ^ 0x84 ^ (0x25 ^ 0x61);
        constants[5] = (91 + 98 - 83 + 100 ^ 120 + 28 - 114 + 98)
                & (225 + 167 - 347 + 210 ^ 123 + 17 - 104 + 145 ^ -" ".length());
        constants[6] = 0x19 ^ 0x65 ^ (0x6F ^ 0x54);
        constants[7] = 4 ^ 0x1C ^ (0x58 ^ 0x7C);
        constants[8] = 0x2C ^ 0x64;
    }

    private static boolean isZero(int val) {
        return val == 0;
    }

    private static boolean equalsInt(int a, int b) {
        return a == b;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNegative(int val) {
        return val < 0;
    }

    private static boolean isPositive(int val) {
        return val > 0;
    }

    public TimedTag(short id, short mode, long remaining, String text, byte kind) {
        // Turns seconds into a deadline: a remaining value of 30 gives the current time plus 30000
        // ms.
        this.expiresAt = System.currentTimeMillis() + remaining * 1000;
        this.text = text;
        this.id = id;
        this.mode = mode;
        this.kind = kind;
        // kind 0 keeps the given value as is instead of a countdown in seconds
        if (isZero(this.kind)) {
            this.expiresAt = remaining;
        }
    }

    private static boolean isNonNegative(int val) {
        return val >= 0;
    }

    /**
     * Gives a three-way comparison of longs, so a=65000 and b=60000 yield 1.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public final void refresh() {
        // Only countdown tags, whose kind equals constants[1], can expire. The check passes once
        // the current time reaches expiresAt, so a call exactly at the deadline already sets the
        // flag.
        if (equalsInt(kind, constants[1]) && isNonNegative(compareMillis(System.currentTimeMillis() - expiresAt, 0L))) {
            expired = constants[1] != 0;
        }
    }

    public final void draw(ScaledCanvas4 gfx, int x, int y) {
        // Mode constants[0] selects the text-only layout, and any other mode uses the image layout
        // looked up by id.
        if (equalsInt(mode, constants[0])) {
            if (notEquals(kind, constants[1])) {
                // The shadow copy is drawn first, one step right and one step down, so the main
                // text painted next lies on top of it.
                TextRenderer2.shadowRenderer.drawText(gfx, text, x + constants[1], y + constants[1], constants[1]);
                TextRenderer2.mainRenderer.drawText(gfx, text, x, y, constants[1]);
                return;
            } else {
                // Integer division truncates toward zero: 2500 ms left gives 2, and 500 ms left
                // gives 0, which fails the check below, so nothing is drawn.
                int leftSecs = (int)((expiresAt - System.currentTimeMillis()) / 1000);
                if (isPositive(leftSecs)) {
                    TextRenderer2.shadowRenderer.drawText(gfx, "" + text + RemoteConfig.keys[constants[2]] + formatTime(leftSecs), x - constants[4] + constants[1], y + constants[1], constants[1]);
                    TextRenderer2.mainRenderer.drawText(gfx, "" + text + RemoteConfig.keys[constants[2]] + formatTime(leftSecs), x - constants[4], y, constants[1]);
                    return;
                }
            }
        } else {
            // The cache key is the id as text, so every tag with the same id shares one entry and
            // one pending request.
            Stamp2 entry = (Stamp2) Painter4.cache.get("" + id);
            if (isNull(entry)) {
                entry = new Stamp2();
                Painter4.cache.put("" + id, entry);
                // Local storage is tried first, so a request goes out only when no stored image
                // decodes.
                entry.owner = Controller.decode(DataStore.readBytes("" + id));
                if (isNull(entry.owner)) {
                    // Recording the request time lets the branch below space out repeat requests
                    // while the image is still missing.
                    entry.baseTime = System.currentTimeMillis();
                    PacketSender4.getInstance().sendIntNineteen(this.id);
                    return;
                }
            } else if (isNull(entry.owner) && isPositive(compareLong(System.currentTimeMillis() - entry.baseTime, 60000L))) {
                // retry the request at most once per minute
                entry.baseTime = System.currentTimeMillis();
                PacketSender4.getInstance().sendIntNineteen(this.id);
            }
            // entry cannot be null at this point, so this check only waits for owner to arrive,
            // and until then the tag draws nothing.
            if (isNotNull(entry) && isNotNull(entry.owner)) {
                if (isZero(kind)) {
                    int textWidth = TextRenderer2.shadowRenderer.stringWidth("" + text + RemoteConfig.keys[constants[2]]);
                    // The image starts left of x by the text width plus a shifted image width, so
                    // the whole group sits to the left of x.
                    gfx.drawImage(entry.owner, x - textWidth - (entry.owner.getWidth() << constants[1]),
                            y + ScaledCanvas4.heightOf(entry.owner) / constants[4], constants[5]);
                    TextRenderer2.shadowRenderer.drawText(gfx, text,
                            x - textWidth - (entry.owner.getWidth() << constants[1]) + constants[1] + ScaledCanvas4.widthOf(entry.owner),
                            y + constants[1] + ScaledCanvas4.heightOf(entry.owner) / constants[4], constants[5]);
                    TextRenderer2.mainRenderer.drawText(gfx, text,
                            x - textWidth - (entry.owner.getWidth() << constants[1]) + ScaledCanvas4.widthOf(entry.owner),
                            y + ScaledCanvas4.heightOf(entry.owner) / constants[4], constants[5]);
                } else if (equalsInt(kind, constants[1])) {
                    int leftSecs = (int)((expiresAt - System.currentTimeMillis()) / 1000);
                    // The width is measured on a different string from the one drawn below, so the
                    // space kept for the layout follows that string's width.
                    int textWidth = TextRenderer2.shadowRenderer.stringWidth("" + formatTime(leftSecs) + RemoteConfig.keys[constants[6]]);
                    gfx.drawImage(entry.owner, x - textWidth - (entry.owner.getWidth() << constants[1]),
                            y + ScaledCanvas4.heightOf(entry.owner) / constants[4], constants[5]);
                    TextRenderer2.shadowRenderer.drawText(gfx, "" + RemoteConfig.keys[constants[2]] + formatTime(leftSecs),
                            x - textWidth - (entry.owner.getWidth() << constants[1]) + constants[1] + ScaledCanvas4.widthOf(entry.owner),
                            y + constants[1] + ScaledCanvas4.heightOf(entry.owner) / constants[4], constants[5]);
                    TextRenderer2.mainRenderer.drawText(gfx, "" + RemoteConfig.keys[constants[2]] + formatTime(leftSecs),
                            x - textWidth - (entry.owner.getWidth() << constants[1]) + ScaledCanvas4.widthOf(entry.owner),
                            y + ScaledCanvas4.heightOf(entry.owner) / constants[4], constants[5]);
                }
            }
        }
    }

    private static String formatTime(int seconds) {
        // Seconds are divided by the same base twice to give s, m and h, and the result shows only
        // the two largest units. For example, any h above zero drops the seconds.
        int s = seconds % constants[7];
        int m = (seconds / constants[7]) % constants[7];
        int h = (seconds / constants[7]) / constants[7];
        if (isPositive(h)) {
            return "" + h + RemoteConfig.keys[constants[6]] + m;
        }
        if (isPositive(m)) {
            return "" + m + RemoteConfig.keys[constants[6]] + s;
        }
        // For negative input, Java's division and remainder give h and m of zero or less, so only
        // this branch can add the prefix key before s, which already carries its minus sign.
        if (isNegative(s)) {
            return "" + RemoteConfig.keys[constants[8]] + s;
        }
        return "" + s;
    }

    /**
     * Returns the same three-way result as compareLong, and refresh() uses only its sign.
     */
    private static int compareMillis(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

}
