/*
 * Short-lived animated tile effect kept in the shared CommandRegistry2.pauseEvent list: each spawn
 * method builds one from a Registry.layers frame list and adds it there, dispatch draws the
 * current frame, and activate advances it and removes it when it is done. An effect either follows
 * a TileLayer target, whose position replaces the stored offsets on every draw, or stays at fixed
 * offsets. It ends at a wall-clock deadline when expiresAt is non-zero, and otherwise after
 * lifetime passes through its frames.
 */
package unnamed;

public final class ExpiringEffect extends CommandRegistry2 {

    private int offsetX;
    private int offsetY;
    /**
     * Multiplies each frame's x offset only; spawnScaled is the only spawn method that overrides
     * this default.
     */
    private int scale = Tables.ids[ExpiringEffect.constants[0x0]];
    private int frameIndex;
    private ItemList frames;
    private TileLayer target;
    /**
     * A non-zero value selects the timed branch of activate; only spawnTimed replaces the
     * constructor's Tables.timestamps value.
     */
    private long expiresAt;
    /**
     * Remaining passes through the frames in the untimed branch.
     */
    private short lifetime = (short) Tables.ids[ExpiringEffect.constants[0x1]];
    private static int[] constants;
    private static void initConstants() {
        ExpiringEffect.constants = new int[0x8];
        ExpiringEffect.constants[0x0] = 84 + 37 - 71 + 90 ^ 35 + 130 - 73 + 47;
        ExpiringEffect.constants[0x1] = (0xc1 ^ 0x85) & ~(0x21 ^ 0x65);
        ExpiringEffect.constants[0x2] = ~0xc03 & 0xfeb;
        ExpiringEffect.constants[0x3] = " ".length();
        ExpiringEffect.constants[0x4] = "  ".length();
        ExpiringEffect.constants[0x5] = "   ".length();
        ExpiringEffect.constants[0x6] = 0x50 ^ 0x28;
        ExpiringEffect.constants[0x7] = 0x1e ^ 0x15;
    }
    static {
        ExpiringEffect.initConstants();
    }
    
    public ExpiringEffect() {
        this.expiresAt = Tables.timestamps[ExpiringEffect.constants[0x1]];
    }
    
    @Override
    public final void dispatch(ScaledPainter painter) {
        // The target's posX and anchorY3 overwrite the stored offsets on every draw, so the effect
        // tracks a moving layer.
        if (isNotNull(this.target)) {
            this.offsetX = this.target.posX;
            this.offsetY = this.target.anchorY3;
        }
        // Only x is scaled: offset 100, frame x 4 and scale 2 give 108, while y is offsetY plus
        // the frame's y unchanged.
        final int n = this.offsetX + this.frames.items[this.frameIndex].x * this.scale;
        final int n2 = this.offsetY + this.frames.items[this.frameIndex].y;
        // Positions outside AssetLoader.isInRange are skipped. A scale of 1 passes constants[1] as
        // drawTile's fifth argument, and any other scale passes 2.
        if (isNonZero(AssetLoader.isInRange(n, n2) ? 1 : 0)) {
            TileRenderer.drawTile(painter, this.frames.items[this.frameIndex].tile, n, n2, isEqual(this.scale, ExpiringEffect.constants[0x3]) ? ExpiringEffect.constants[0x1] : ExpiringEffect.constants[0x4], ExpiringEffect.constants[0x5]);
        }
    }
    
    @Override
    public final void activate() {
        // a timed effect runs until its deadline; otherwise it plays its frames `lifetime` times
        if (isNonZero(compareLong(this.expiresAt, 0L))) {
            // Frames loop back to constants[1] whatever the time, so only the deadline ends a
            // timed effect.
            this.frameIndex += ExpiringEffect.constants[0x3];
            if (isAtLeast(this.frameIndex, this.frames.items.length)) {
                this.frameIndex = ExpiringEffect.constants[0x1];
            }
            // The test is strictly past: an effect whose expiresAt equals the current millisecond
            // survives one more call.
            if (isPositive(compareLong(System.currentTimeMillis() - this.expiresAt, 0L))) {
                // Frame lists whose count equals constants[6] also set AssetLoader.fadeOut before
                // removal.
                if (isEqual(this.frames.count, ExpiringEffect.constants[0x6])) {
                    AssetLoader.fadeOut = (ExpiringEffect.constants[0x1] != 0);
                }
                CommandRegistry2.pauseEvent.removeElement(this);
            }
        }
        else {
            this.frameIndex += ExpiringEffect.constants[0x3];
            // Each wrap past the last frame uses up one pass: with lifetime 2 the frames play
            // twice, and the effect is removed on the second wrap.
            if (isAtLeast(this.frameIndex, this.frames.items.length)) {
                this.lifetime -= ExpiringEffect.constants[0x3];
                if (isNotPositive(this.lifetime)) {
                    if (isEqual(this.frames.count, ExpiringEffect.constants[0x6])) {
                        AssetLoader.fadeOut = (ExpiringEffect.constants[0x1] != 0);
                    }
                    CommandRegistry2.pauseEvent.removeElement(this);
                }
                else {
                    this.frameIndex = ExpiringEffect.constants[0x1];
                }
            }
        }
        // This runs only on ticks where AssetLoader.counter is a multiple of constants[7]. An
        // effect on any target other than TileLayer.getInstance() is removed once Registry.pending
        // no longer holds that target, even before its deadline or passes run out.
        if (isZero(AssetLoader.counter % ExpiringEffect.constants[0x7]) && isNotNull(this.target) && isDifferentRef(this.target, TileLayer.getInstance())) {
            if (isZero(Registry.pending.contains(this.target) ? 1 : 0)) {
                CommandRegistry2.pauseEvent.removeElement(this);
            }
        }
    }
    
    /**
     * Fixed-position effect: with no target, dispatch draws at these offsets.
     */
    public static void spawnAt(final int n, final int offsetX, final int offsetY, final int lifetime) {
        final ExpiringEffect expiringEffect = new ExpiringEffect();
        expiringEffect.frames = Registry.layers[n];
        expiringEffect.offsetX = offsetX;
        expiringEffect.offsetY = offsetY;
        expiringEffect.lifetime = (short)lifetime;
        CommandRegistry2.pauseEvent.addElement(expiringEffect);
    }
    
    /**
     * Same as spawnAt, but also sets the x multiplier used in dispatch.
     */
    public static void spawnScaled(final int n, final int offsetX, final int offsetY, final int lifetime, final byte scale) {
        final ExpiringEffect expiringEffect = new ExpiringEffect();
        expiringEffect.frames = Registry.layers[n];
        expiringEffect.offsetX = offsetX;
        expiringEffect.offsetY = offsetY;
        expiringEffect.lifetime = (short)lifetime;
        expiringEffect.scale = scale;
        CommandRegistry2.pauseEvent.addElement(expiringEffect);
    }
    
    /**
     * Follows target and ends after n2 passes. The offsets start at zero, but dispatch overwrites
     * them from the target.
     */
    public static void spawnOnModel(final int n, final TileLayer target, final int n2) {
        final ExpiringEffect expiringEffect = new ExpiringEffect();
        expiringEffect.frames = Registry.layers[n];
        expiringEffect.target = target;
        expiringEffect.lifetime = (short)n2;
        CommandRegistry2.pauseEvent.addElement(expiringEffect);
    }
    
    /**
     * The deadline is now plus n2 scaled by constants[2], and the timed branch ignores lifetime.
     */
    public static void spawnTimed(final int n, final TileLayer target, final int n2) {
        final ExpiringEffect expiringEffect = new ExpiringEffect();
        expiringEffect.frames = Registry.layers[n];
        expiringEffect.target = target;
        expiringEffect.expiresAt = System.currentTimeMillis() + n2 * ExpiringEffect.constants[0x2];
        CommandRegistry2.pauseEvent.addElement(expiringEffect);
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isDifferentRef(final Object o, final Object o2) {
        return o != o2;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Returns -1, 0 or 1 like Long.compare, and callers test the result only against zero.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
}
