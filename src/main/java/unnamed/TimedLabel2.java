/*
 * Holds a label that can count down and can carry an icon: the constructor fixes an expiry time,
 * checkExpired flags the label once that time passes in countdown mode, and draw renders it each
 * frame. Labels whose index matches table entry 0 draw only text, with the remaining time in
 * countdown mode. Other labels fetch an image from Renderer.cache by id, requesting it through
 * Audio at most once a minute until Preferences and Display2 resolve it, then draw it beside text
 * or the countdown.
 */
package unnamed;

public final class TimedLabel2 {
    public short index;
    private byte mode;
    public String text;
    public short id;
    private static int[] constants;
    long expiresAt;
    public boolean expired;

    static {
        TimedLabel2.initConstants();
    }

    /**
     * Three-way comparison returning -1, 0 or 1; compareTimes(5, 7) gives -1 and compareTimes(7,
     * 7) gives 0.
     */
    private static int compareTimes(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public final void checkExpired() {
        // Subtracts expiresAt from now and checks the sign, so with expiresAt 10000 and now 10000
        // the delta 0 already counts as expired; only the countdown mode (table entry 1) is
        // checked.
        if (equalsInt(this.mode, TimedLabel2.constants[1]) && isNonNegative(compareDeltas(System.currentTimeMillis() - this.expiresAt, 0L))) {
            // Sets expired from whether table entry 1 is nonzero; the flag is never cleared here.
            this.expired = (TimedLabel2.constants[1] != 0);
        }
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    public TimedLabel2(final short id, final short index, final long n, final String text, final byte b) {
        // Treats n as seconds from now: at now 1000 ms with n 30 this gives 31000.
        this.expiresAt = System.currentTimeMillis() + n * 1000L;
        this.text = text;
        this.id = id;
        this.index = index;
        this.mode = b;
        // Mode zero overrides that with n itself, stored unchanged.
        if (isZero(this.mode)) {
            this.expiresAt = n;
        }
    }

    // Splits a number of seconds into hours/minutes or minutes/seconds for display.
    private static String formatTime(final int n) {
        // Writing d for table entry 7, n equals hours*d*d + minutes*d + seconds, each part below d
        // for non-negative n.
        final int seconds = n % TimedLabel2.constants[7];
        final int minutes = n / TimedLabel2.constants[7] % TimedLabel2.constants[7];
        final int hours = n / TimedLabel2.constants[7] / TimedLabel2.constants[7];
        String string = null;
        // With any hours, only hours and minutes show, joined by RemoteConfig.keys at table entry
        // 6; seconds are dropped.
        if (isPositive(hours)) {
            return String.valueOf(new StringBuilder().append(hours).append(RemoteConfig.keys[TimedLabel2.constants[6]]).append(minutes));
        }
        // Without hours, minutes and seconds show with the same separator; no part is zero-padded.
        if (isPositive(minutes)) {
            return String.valueOf(new StringBuilder().append(minutes).append(RemoteConfig.keys[TimedLabel2.constants[6]]).append(seconds));
        }
        // Negative input can make Java's remainder negative while hours and minutes are not
        // positive, so this branch prefixes the key at table entry 8 to the still-signed seconds.
        if (isNegative(seconds)) {
            string = String.valueOf(new StringBuilder().append(RemoteConfig.keys[TimedLabel2.constants[8]]).append(seconds));
            "".length();
            if ("   ".length() == 0) {
                return null;
            }
        }
        else {
            string = String.valueOf(seconds);
        }
        return string;
    }

    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    /**
     * Fills the nine entries used as mode values, pixel offsets and key indices; the static block
     * runs it before any other use.
     */
    private static void initConstants() {
        (TimedLabel2.constants = new int[9])[0] = -" ".length();
        TimedLabel2.constants[1] = " ".length();
        TimedLabel2.constants[2] = (14 + 68 - 66 + 221 ^ 43 + 49 - -73 + 6);
        TimedLabel2.constants[3] = (0x79 ^ 0x7C);
        TimedLabel2.constants[4] = (0x85 ^ 0x81);
        TimedLabel2.constants[5] = ((0x59 ^ 0x40 ^ (0x46 ^ 0x69)) & (0x96 ^ 0x9E ^ (0xA4 ^ 0x9A) ^ -" ".length()));
        TimedLabel2.constants[6] = (0x3E ^ 0x5F ^ (0x7F ^ 0x59));
        TimedLabel2.constants[7] = (10 + 130 - 138 + 247 ^ 123 + 47 - 10 + 37);
        TimedLabel2.constants[8] = (0x7D ^ 0x4E ^ (0x7E ^ 0x5));
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * Each drawn string goes on both font layers, the first shifted by table entry 1 on both axes.
     */
    public final void draw(final ScaledCanvas scaledCanvas, final int n, final int n2) {
        // Index equal to table entry 0 selects the text-only path; any other index uses the cached
        // image path.
        if (equalsInt(this.index, TimedLabel2.constants[0])) {
            if (notEquals(this.mode, TimedLabel2.constants[1])) {
                Fonts.primaryLayer.drawString(scaledCanvas, this.text, n + TimedLabel2.constants[1], n2 + TimedLabel2.constants[1], TimedLabel2.constants[1]);
                Fonts.shadowLayer.drawString(scaledCanvas, this.text, n, n2, TimedLabel2.constants[1]);
                return;
            }
            // Remaining whole seconds, truncated toward zero: 2500 ms left gives 2, and once the
            // value reaches 0 nothing is drawn.
            final int n3 = (int)((this.expiresAt - System.currentTimeMillis()) / 1000L);
            if (isPositive(n3)) {
                Fonts.primaryLayer.drawString(scaledCanvas, String.valueOf(new StringBuilder().append(this.text).append(RemoteConfig.keys[TimedLabel2.constants[2]]).append(formatTime(n3))), n - TimedLabel2.constants[4] + TimedLabel2.constants[1], n2 + TimedLabel2.constants[1], TimedLabel2.constants[1]);
                Fonts.shadowLayer.drawString(scaledCanvas, String.valueOf(new StringBuilder().append(this.text).append(RemoteConfig.keys[TimedLabel2.constants[2]]).append(formatTime(n3))), n - TimedLabel2.constants[4], n2, TimedLabel2.constants[1]);
                return;
            }
            "".length();
            if (null != null) {
                return;
            }
        }
        else {
            // The entry is stored before its image is resolved, so later frames find it and fall
            // into the retry branch instead of resolving again.
            TimedEntry timedEntry = (TimedEntry)Renderer.cache.get(String.valueOf(this.id));
            if (isNull(timedEntry)) {
                timedEntry = new TimedEntry();
                Renderer.cache.put(String.valueOf(this.id), timedEntry);
                "".length();
                timedEntry.handler = Display2.resolve(Preferences.lookupValue(String.valueOf(this.id)));
                if (isNull(timedEntry.handler)) {
                    timedEntry.baseTime = System.currentTimeMillis();
                    Audio.getInstance().sendIntWithId(this.id);
                    "".length();
                    if (-" ".length() >= ((0x7A ^ 0xA ^ (0xEA ^ 0xC2)) & (0xAB ^ 0x98 ^ (0x7F ^ 0x14) ^ -" ".length()))) {
                        return;
                    }
                }
            }
            else if (isNull(timedEntry.handler) && isPositive(compareTimes(System.currentTimeMillis() - timedEntry.baseTime, 60000L))) {
                timedEntry.baseTime = System.currentTimeMillis();
                Audio.getInstance().sendIntWithId(this.id);
            }
            // Nothing is drawn until an image has been resolved; modes other than zero and table
            // entry 1 also draw nothing here.
            if (isNotNull(timedEntry) && isNotNull(timedEntry.handler)) {
                if (isZero(this.mode)) {
                    final int measure = Fonts.primaryLayer.measure(String.valueOf(new StringBuilder().append(this.text).append(RemoteConfig.keys[TimedLabel2.constants[2]])));
                    // The image's left edge is n minus the text width minus its width shifted left
                    // by table entry 1, and it is lowered by its height divided by table entry 4.
                    scaledCanvas.drawImage(timedEntry.handler, n - measure - (timedEntry.handler.getWidth() << TimedLabel2.constants[1]), n2 + ScaledCanvas.heightOf(timedEntry.handler) / TimedLabel2.constants[4], TimedLabel2.constants[5]);
                    Fonts.primaryLayer.drawString(scaledCanvas, this.text, n - measure - (timedEntry.handler.getWidth() << TimedLabel2.constants[1]) + TimedLabel2.constants[1] + ScaledCanvas.widthOf(timedEntry.handler), n2 + TimedLabel2.constants[1] + ScaledCanvas.heightOf(timedEntry.handler) / TimedLabel2.constants[4], TimedLabel2.constants[5]);
                    Fonts.shadowLayer.drawString(scaledCanvas, this.text, n - measure - (timedEntry.handler.getWidth() << TimedLabel2.constants[1]) + ScaledCanvas.widthOf(timedEntry.handler), n2 + ScaledCanvas.heightOf(timedEntry.handler) / TimedLabel2.constants[4], TimedLabel2.constants[5]);
                    return;
                }
                if (equalsInt(this.mode, TimedLabel2.constants[1])) {
                    final int n4 = (int)((this.expiresAt - System.currentTimeMillis()) / 1000L);
                    // Layout width comes from the formatted time plus the key at table entry 6,
                    // measured with the first font layer.
                    final int measure2 = Fonts.primaryLayer.measure(String.valueOf(new StringBuilder().append(formatTime(n4)).append(RemoteConfig.keys[TimedLabel2.constants[6]])));
                    scaledCanvas.drawImage(timedEntry.handler, n - measure2 - (timedEntry.handler.getWidth() << TimedLabel2.constants[1]), n2 + ScaledCanvas.heightOf(timedEntry.handler) / TimedLabel2.constants[4], TimedLabel2.constants[5]);
                    // Draws the key at table entry 2 followed by the time, without the label text.
                    Fonts.primaryLayer.drawString(scaledCanvas, String.valueOf(new StringBuilder().append(RemoteConfig.keys[TimedLabel2.constants[2]]).append(formatTime(n4))), n - measure2 - (timedEntry.handler.getWidth() << TimedLabel2.constants[1]) + TimedLabel2.constants[1] + ScaledCanvas.widthOf(timedEntry.handler), n2 + TimedLabel2.constants[1] + ScaledCanvas.heightOf(timedEntry.handler) / TimedLabel2.constants[4], TimedLabel2.constants[5]);
                    Fonts.shadowLayer.drawString(scaledCanvas, String.valueOf(new StringBuilder().append(RemoteConfig.keys[TimedLabel2.constants[2]]).append(formatTime(n4))), n - measure2 - (timedEntry.handler.getWidth() << TimedLabel2.constants[1]) + ScaledCanvas.widthOf(timedEntry.handler), n2 + ScaledCanvas.heightOf(timedEntry.handler) / TimedLabel2.constants[4], TimedLabel2.constants[5]);
                }
            }
        }
    }

    private static boolean equalsInt(final int n, final int n2) {
        return n == n2;
    }

    private static int compareDeltas(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
}
