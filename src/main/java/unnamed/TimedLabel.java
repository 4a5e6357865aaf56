/*
 * Draws a label either as plain text or, once its image has loaded, next to an image, optionally
 * followed by a countdown to an absolute expiry time. Images are looked up in the shared
 * Renderer3.entries map under the cacheKey text, so labels with the same key share one Stamp and
 * one load attempt, and a missing entry is re-requested through PacketSender3. Callers draw each
 * frame and call checkExpired to learn when a countdown has run out.
 */
package unnamed;

public final class TimedLabel {
    public String label;
    /**
     * With kind -1, 1 means label plus countdown and any other value plain label; otherwise 0
     * means image plus label, 1 image plus countdown, and other values draw nothing.
     */
    private byte type;
    public short cacheKey;
    /**
     * -1 selects text-only drawing; any other value draws beside the image stored under cacheKey.
     */
    public short kind;
    /**
     * Epoch milliseconds, except for type 0 where it keeps the raw constructor argument.
     */
    long expiryTime;
    /**
     * Set only by checkExpired and never cleared here.
     */
    public boolean expired;
    // Small integer constants and string-table indices used by the drawing code
    private static int[] constants;
    
    public TimedLabel(final short cacheKey, final short kind, final long expiryTime, final String label, final byte type) {
        this.expiryTime = System.currentTimeMillis() + expiryTime * 1000L;
        this.label = label;
        this.cacheKey = cacheKey;
        this.kind = kind;
        this.type = type;
        // The argument is read as seconds from now, so 30 becomes now plus 30000 ms, but type 0
        // overwrites that with the raw argument, so 30 stays 30.
        if (TimedLabel.isZero(this.type)) {
            this.expiryTime = expiryTime;
        }
    }
    
    /**
     * Remaining time is recomputed from the clock on each call, so repeated calls count down.
     */
    public final void draw(final Graphics graphics, final int x, final int y) {
        if (TimedLabel.isEqual(this.kind, TimedLabel.constants[0])) {
            if (TimedLabel.notEqual(this.type, TimedLabel.constants[1])) {
                Fonts.shadowFont.drawText(graphics, label, x + TimedLabel.constants[1], y + TimedLabel.constants[1], TimedLabel.constants[1]);
                Fonts.mainFont.drawText(graphics, label, x, y, TimedLabel.constants[1]);
                return;
            }
            // Whole seconds left, truncated toward zero; at 0 or below nothing at all is drawn.
            final int secondsLeft = (int)((expiryTime - System.currentTimeMillis()) / 1000L);
            if (TimedLabel.isPositive(secondsLeft)) {
                final Graphics shadowGraphics = graphics;
                final String text = label + Strings.keys[TimedLabel.constants[2]] + formatSeconds(secondsLeft);
                // Here the shadow sits one pixel right of and below the main text, which is drawn
                // at x - 4.
                final int shadowX = x - TimedLabel.constants[4] + TimedLabel.constants[1];
                final int shadowY = y + TimedLabel.constants[1];
                final int anchor = TimedLabel.constants[1];
                Fonts.shadowFont.drawText(shadowGraphics, text, shadowX, shadowY, anchor);
                Fonts.mainFont.drawText(graphics, label + Strings.keys[TimedLabel.constants[2]] + formatSeconds(secondsLeft), x - TimedLabel.constants[4], y, TimedLabel.constants[1]);
            }
        }
        else {
            // The Stamp is stored on first use even if loading fails, so later calls take the
            // retry branch instead of loading again.
            Stamp loadStamp = (Stamp) Renderer3.entries.get(String.valueOf(cacheKey));
            if (TimedLabel.isNull(loadStamp)) {
                loadStamp = new Stamp();
                Renderer3.entries.put(String.valueOf(cacheKey), loadStamp);
                loadStamp.target = Scheduler3.load(ConfigStore.readValue(String.valueOf(cacheKey)));
                if (TimedLabel.isNull(loadStamp.target)) {
                    loadStamp.timeout = System.currentTimeMillis();
                    PacketSender3.getInstance().requestCacheEntry(cacheKey);
                }
            }
            else if (TimedLabel.isNull(loadStamp.target) && TimedLabel.isPositive(compareTimes(System.currentTimeMillis() - loadStamp.timeout, 60000L))) {
                // Re-request the missing entry at most once a minute
                loadStamp.timeout = System.currentTimeMillis();
                PacketSender3.getInstance().requestCacheEntry(cacheKey);
            }
            // Until the image arrives nothing is drawn, not even the label text.
            if (TimedLabel.isNull(loadStamp) || TimedLabel.isNull(loadStamp.target)) {
                return;
            }
            // The image sits left of x by the text width plus twice its width (getWidth() << 1),
            // so text width 50 and image width 10 put it at x - 70; the text starts getImageHeight
            // to its right.
            if (TimedLabel.isZero(type)) {
                final int textWidth = Fonts.shadowFont.textWidth(label + Strings.keys[TimedLabel.constants[2]]);
                graphics.drawImage(loadStamp.target, x - textWidth - (loadStamp.target.getWidth() << TimedLabel.constants[1]), y + Graphics.getImageWidth(loadStamp.target) / TimedLabel.constants[4], TimedLabel.constants[5]);
                Fonts.shadowFont.drawText(graphics, label, x - textWidth - (loadStamp.target.getWidth() << TimedLabel.constants[1]) + TimedLabel.constants[1] + Graphics.getImageHeight(loadStamp.target), y + TimedLabel.constants[1] + Graphics.getImageWidth(loadStamp.target) / TimedLabel.constants[4], TimedLabel.constants[5]);
                Fonts.mainFont.drawText(graphics, label, x - textWidth - (loadStamp.target.getWidth() << TimedLabel.constants[1]) + Graphics.getImageHeight(loadStamp.target), y + Graphics.getImageWidth(loadStamp.target) / TimedLabel.constants[4], TimedLabel.constants[5]);
            }
            else if (TimedLabel.isEqual(type, TimedLabel.constants[1])) {
                // Unlike the text-only branch, a count of zero or below is still drawn.
                final int remainingSeconds = (int)((expiryTime - System.currentTimeMillis()) / 1000L);
                final int textWidth2 = Fonts.shadowFont.textWidth(TimedLabel.formatSeconds(remainingSeconds) + Strings.keys[TimedLabel.constants[6]]);
                graphics.drawImage(loadStamp.target, x - textWidth2 - (loadStamp.target.getWidth() << TimedLabel.constants[1]), y + Graphics.getImageWidth(loadStamp.target) / TimedLabel.constants[4], TimedLabel.constants[5]);
                Fonts.shadowFont.drawText(graphics, Strings.keys[TimedLabel.constants[2]] + formatSeconds(remainingSeconds), x - textWidth2 - (loadStamp.target.getWidth() << TimedLabel.constants[1]) + TimedLabel.constants[1] + Graphics.getImageHeight(loadStamp.target), y + TimedLabel.constants[1] + Graphics.getImageWidth(loadStamp.target) / TimedLabel.constants[4], TimedLabel.constants[5]);
                Fonts.mainFont.drawText(graphics, Strings.keys[TimedLabel.constants[2]] + formatSeconds(remainingSeconds), x - textWidth2 - (loadStamp.target.getWidth() << TimedLabel.constants[1]) + Graphics.getImageHeight(loadStamp.target), y + Graphics.getImageWidth(loadStamp.target) / TimedLabel.constants[4], TimedLabel.constants[5]);
            }
        }
    }
    
    /**
     * Only type 1 can expire, from the moment the clock reaches expiryTime inclusive; the flag
     * then stays true.
     */
    public final void checkExpired() {
        if (TimedLabel.isEqual(type, TimedLabel.constants[1]) && TimedLabel.isNonNegative(compareMillis(System.currentTimeMillis() - expiryTime, 0L))) {
            this.expired = (TimedLabel.constants[1] != 0);
        }
    }
    
    /**
     * Keeps the two largest non-zero units joined by Strings.keys[71], unpadded: 3725 gives 1 and
     * 2 (seconds dropped), 65 gives 1 and 5. Negative input always falls to seconds: -125 gives
     * Strings.keys[72] then -5, while -60 gives 0.
     */
    private static String formatSeconds(final int totalSeconds) {
        final int seconds = totalSeconds % TimedLabel.constants[7];
        final int totalMinutes = totalSeconds / TimedLabel.constants[7];
        final int minutes = totalMinutes % TimedLabel.constants[7];
        final int hours = totalMinutes / TimedLabel.constants[7];
        if (TimedLabel.isPositive(hours)) {
            return String.valueOf(new StringBuilder().append(hours).append(Strings.keys[TimedLabel.constants[6]]).append(minutes));
        }
        if (TimedLabel.isPositive(minutes)) {
            return String.valueOf(new StringBuilder().append(minutes).append(Strings.keys[TimedLabel.constants[6]]).append(seconds));
        }
        if (TimedLabel.isNegative(seconds)) {
            return String.valueOf(new StringBuilder().append(Strings.keys[TimedLabel.constants[8]]).append(seconds));
        }
        return String.valueOf(seconds);
    }
    
    private static boolean isNotNull(final Object o) {
        return null != o;
    }
    
    private static boolean isNull(final Object o) {
        return null == o;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }
    
    private static boolean notEqual(final int a, final int b) {
        return a != b;
    }
    
    /**
     * Three-way comparison yielding -1, 0 or 1, so isPositive on it means n is strictly greater
     * than n2.
     */
    private static int compareTimes(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    private static int compareMillis(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    /**
     * The static block runs this before any method reads the table.
     */
    private static void initConstants() {
        TimedLabel.constants = new int[9];
        TimedLabel.constants[0] = -1;
        TimedLabel.constants[1] = 1;
        TimedLabel.constants[2] = 70;
        TimedLabel.constants[3] = 5;
        TimedLabel.constants[4] = 4;
        TimedLabel.constants[5] = 0;
        TimedLabel.constants[6] = 71;
        TimedLabel.constants[7] = 60;
        TimedLabel.constants[8] = 72;
    }
    
    static {
        initConstants();
    }
}
