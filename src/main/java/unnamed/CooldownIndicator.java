/*
 * Shows a label, either as plain text or beside an icon looked up by key, and can count down to a
 * deadline and report when that deadline passes. The constructor turns a seconds value into a
 * millisecond deadline, except in mode 0. On each frame, draw reads that deadline and passes the
 * whole seconds left to formatTime, while updateState sets visible once the deadline is reached.
 * Icons are cached in the shared Blitter.entries map under the decimal key string. A missing icon
 * triggers a request through PacketSender2, which is repeated at most once a minute. Small offsets
 * and the RemoteConfig.keys indexes come from the constants table filled by the static
 * initializer.
 */
package unnamed;

public final class CooldownIndicator {
    public String text;
    /**
     * Holds a millisecond deadline in every mode except 0; in mode 0 it holds the constructor
     * argument unchanged.
     */
    long expiresAt;
    public short key;
    public short slot;
    /**
     * Selects what draw shows. Mode 1 is a countdown to expiresAt in both slot branches, and
     * updateState acts only in mode 1. Mode 0 draws the text beside an icon when slot is not -1.
     */
    private byte mode;
    /**
     * Set in this class only by updateState, which makes it true once a mode 1 deadline has
     * passed; nothing here clears it.
     */
    public boolean visible;
    /**
     * Shared by all instances and read by draw, formatTime and updateState.
     */
    private static int[] constants;
    
    public CooldownIndicator(final short key, final short slot, final long expiresAt, final String text, final byte mode) {
        // Treats the argument as seconds, so 30 gives a deadline 30000 ms after the current time.
        this.expiresAt = System.currentTimeMillis() + expiresAt * 1000L;
        this.text = text;
        this.key = key;
        this.slot = slot;
        this.mode = mode;
        // mode 0 keeps the raw value instead of a deadline
        if (this.mode == 0) {
            this.expiresAt = expiresAt;
        }
    }
    
    public final void draw(final ScaledPainter painter, final int x, final int y) {
        // A slot of -1 selects the text-only layout, which needs no icon lookup.
        if (CooldownIndicator.constants[0] == this.slot) {
            if (CooldownIndicator.constants[1] != this.mode) {
                // The shadow copy is drawn one pixel right and down, then the main text is drawn
                // at x, y over it.
                Graphics2.shadowText.drawText(painter, this.text, x + CooldownIndicator.constants[1], y + CooldownIndicator.constants[1], CooldownIndicator.constants[1]);
                Graphics2.mainText.drawText(painter, this.text, x, y, CooldownIndicator.constants[1]);
                return;
            }
            int n;
            // Counts whole seconds left, truncated toward zero; once this reaches 0 or less, this
            // branch draws nothing.
            if ((n = (int)((this.expiresAt - System.currentTimeMillis()) / 1000L)) > 0) {
                // The shadow at x-3, y+1 sits one pixel right of and below the main text at
                // x-4, y.
                Graphics2.shadowText.drawText(painter, String.valueOf(this.text + RemoteConfig.keys[CooldownIndicator.constants[2]] + formatTime(n)), x - CooldownIndicator.constants[4] + CooldownIndicator.constants[1], y + CooldownIndicator.constants[1], CooldownIndicator.constants[1]);
                Graphics2.mainText.drawText(painter, String.valueOf(this.text + RemoteConfig.keys[CooldownIndicator.constants[2]] + formatTime(n)), x - CooldownIndicator.constants[4], y, CooldownIndicator.constants[1]);
                return;
            }
        }
        else {
            Stamp3 entry;
            // On a cache miss the new entry is stored at once, so later frames find it even while
            // its image is still absent.
            if (isNull(entry = (Stamp3) Blitter.entries.get(String.valueOf(this.key)))) {
                entry = new Stamp3();
                Blitter.entries.put(String.valueOf(this.key), entry);
                entry.owner = ClientHolder.wrap(Storage2.readRecord(String.valueOf(this.key)));
                if (isNull(entry.owner)) {
                    entry.initialValue = System.currentTimeMillis();
                    // The image is not available locally, so this stamps the request time, sends
                    // the key through PacketSender2 and skips drawing for this frame.
                    PacketSender2.getInstance().sendIntWithId(this.key);
                    return;
                }
            }
            else if (isNull(entry.owner) && System.currentTimeMillis() - entry.initialValue > 60000L) {
                entry.initialValue = System.currentTimeMillis();
                PacketSender2.getInstance().sendIntWithId(this.key);
            }
            if (isNotNull(entry) && isNotNull(entry.owner)) {
                if (isZero(this.mode)) {
                    final int measure = Graphics2.shadowText.measure(String.valueOf(this.text + RemoteConfig.keys[CooldownIndicator.constants[2]]));
                    // Places the icon left of the text at x minus the measured text width minus
                    // twice the frame count, lowered by a quarter of the ScaledPainter.getWidth
                    // value.
                    painter.drawImage(entry.owner, x - measure - (entry.owner.getFrameCount() << CooldownIndicator.constants[1]), y + ScaledPainter.getWidth(entry.owner) / CooldownIndicator.constants[4], CooldownIndicator.constants[5]);
                    // The text starts after the icon's ScaledPainter.getHeight value, again with
                    // the shadow one pixel right and down.
                    Graphics2.shadowText.drawText(painter, this.text, x - measure - (entry.owner.getFrameCount() << CooldownIndicator.constants[1]) + CooldownIndicator.constants[1] + ScaledPainter.getHeight(entry.owner), y + CooldownIndicator.constants[1] + ScaledPainter.getWidth(entry.owner) / CooldownIndicator.constants[4], CooldownIndicator.constants[5]);
                    Graphics2.mainText.drawText(painter, this.text, x - measure - (entry.owner.getFrameCount() << CooldownIndicator.constants[1]) + ScaledPainter.getHeight(entry.owner), y + ScaledPainter.getWidth(entry.owner) / CooldownIndicator.constants[4], CooldownIndicator.constants[5]);
                    return;
                }
                if (CooldownIndicator.constants[1] == this.mode) {
                    // The remaining seconds are not checked here, so an expired timer passes zero
                    // or a negative count to formatTime.
                    final int n2 = (int)((this.expiresAt - System.currentTimeMillis()) / 1000L);
                    // The measured width sets how far left of x the icon and the time begin.
                    final int measure2 = Graphics2.shadowText.measure(String.valueOf(formatTime(n2) + RemoteConfig.keys[CooldownIndicator.constants[6]]));
                    painter.drawImage(entry.owner, x - measure2 - (entry.owner.getFrameCount() << CooldownIndicator.constants[1]), y + ScaledPainter.getWidth(entry.owner) / CooldownIndicator.constants[4], CooldownIndicator.constants[5]);
                    Graphics2.shadowText.drawText(painter, String.valueOf(RemoteConfig.keys[CooldownIndicator.constants[2]] + formatTime(n2)), x - measure2 - (entry.owner.getFrameCount() << CooldownIndicator.constants[1]) + CooldownIndicator.constants[1] + ScaledPainter.getHeight(entry.owner), y + CooldownIndicator.constants[1] + ScaledPainter.getWidth(entry.owner) / CooldownIndicator.constants[4], CooldownIndicator.constants[5]);
                    Graphics2.mainText.drawText(painter, String.valueOf(RemoteConfig.keys[CooldownIndicator.constants[2]] + formatTime(n2)), x - measure2 - (entry.owner.getFrameCount() << CooldownIndicator.constants[1]) + ScaledPainter.getHeight(entry.owner), y + ScaledPainter.getWidth(entry.owner) / CooldownIndicator.constants[4], CooldownIndicator.constants[5]);
                }
            }
        }
    }

    // Formats a number of seconds using the two largest non-zero units
    private static String formatTime(final int n) {
        // Index 7 holds 60 and is the divisor for all three parts; Java's truncating division
        // keeps the sign of a negative input in each part.
        final int remainder = n % CooldownIndicator.constants[7];
        final int n2 = n / CooldownIndicator.constants[7] % CooldownIndicator.constants[7];
        // Hours are not wrapped, so 90000 seconds gives 25.
        final int n3 = n / CooldownIndicator.constants[7] / CooldownIndicator.constants[7];
        String s;
        // Trace for 3725: remainder is 5, n2 is 62 % 60 = 2 and n3 is 1, so the result is 1, then
        // the key 71 string, then 2. Seconds are dropped whenever hours are shown.
        if (isPositive(n3)) {
            s = String.valueOf(n3 + RemoteConfig.keys[CooldownIndicator.constants[6]] + n2);
        }
        else if (isPositive(n2)) {
            s = String.valueOf(n2 + RemoteConfig.keys[CooldownIndicator.constants[6]] + remainder);
        }
        else if (isNegative(remainder)) {
            s = String.valueOf(RemoteConfig.keys[CooldownIndicator.constants[8]] + remainder);
        }
        else {
            // Zero, or a count under a minute, is shown as bare seconds, such as 42.
            s = String.valueOf(remainder);
        }
        return s;
    }
    
    public final void updateState() {
        // Only a mode 1 label whose deadline is now or past qualifies; compareLongs of the
        // difference against 0 then gives 0 or 1.
        if (CooldownIndicator.constants[1] == this.mode && isNonNegative(compareLongs(System.currentTimeMillis() - this.expiresAt, 0L))) {
            // Index 1 holds 1, so this always stores true.
            this.visible = (CooldownIndicator.constants[1] != 0);
        }
    }
    
    /**
     * Builds the table that every lookup in this class reads. The string " " has length 1, so
     * index 0 becomes -1 and index 1 becomes 1.
     */
    private static void initConstants() {
        (CooldownIndicator.constants = new int[9])[0] = -" ".length();
        CooldownIndicator.constants[1] = " ".length();
        CooldownIndicator.constants[2] = 70;
        CooldownIndicator.constants[3] = 5;
        CooldownIndicator.constants[4] = 4;
        CooldownIndicator.constants[5] = 0;
        CooldownIndicator.constants[6] = 71;
        CooldownIndicator.constants[7] = 60;
        CooldownIndicator.constants[8] = 72;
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
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * A three-way comparison returning -1, 0 or 1, which tests the sign of a long without casting
     * it to int.
     */
    private static int compareLongs(final long a, final long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }
    
    static {
        // Runs when the class is first initialized, before any constructor or static call, so draw
        // and formatTime never read a null table.
        initConstants();
    }
}
