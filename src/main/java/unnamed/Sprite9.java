/*
 * Holds a moving sprite's position, target, per-step speed and look. Each constructor reads its
 * visibility flag and timestamp from slot 0 of the shared tables and resolves a palette by id.
 * setTarget retargets the sprite from its current start point.
 */
package unnamed;

public final class Sprite9 {
    public int originX;
    public ElapsedTimer image;
    public int width;
    public int speedY;
    public int targetX;
    public long timestamp;
    public ItemSpec palette;
    public boolean visible;
    public int speedX;
    public int targetY;
    public int height;
    public byte alpha;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    private static void initConstants() {
        (Sprite9.constants = new int[4])[0] = 0;
        Sprite9.constants[1] = "  ".length();
        Sprite9.constants[2] = 6;
        Sprite9.constants[3] = 7;
    }
    
    public Sprite9(final short n, final short n2, final int targetX, final int n3) {
        this.visible = Tables.flags[Sprite9.constants[0]];
        this.timestamp = Tables.timestamps[Sprite9.constants[0]];
        this.width = n;
        this.palette = EntryRegistry.find(n2);
        this.originX = (this.targetX = targetX);
        // Start and target coincide, so both speeds stay 0 until setTarget is called.
        this.height = (this.targetY = n3);
        this.alpha = (byte)Tables.ids[Sprite9.constants[3]];
    }
    
    // Sets a new target and derives the per-step speed from the start position
    public final void setTarget(final int targetX, final int targetY) {
        this.targetX = targetX;
        // The arithmetic shift by 2 takes a quarter of the distance, rounding toward negative
        // infinity: origin 10 and target 50 give 10, and a distance of -5 gives -2.
        this.speedX = this.targetX - this.originX >> Sprite9.constants[1];
        this.targetY = targetY;
        this.speedY = this.targetY - this.height >> Sprite9.constants[1];
        // setTarget also resets alpha to 2.
        this.alpha = (byte)Sprite9.constants[1];
    }
    
    public Sprite9(final short n, final short n2, final int originX, final int height, final int n3, final int n4) {
        this.visible = Tables.flags[Sprite9.constants[0]];
        this.timestamp = Tables.timestamps[Sprite9.constants[0]];
        this.width = n;
        this.palette = EntryRegistry.find(n2);
        this.originX = originX;
        this.targetX = n3;
        this.height = height;
        this.targetY = n4;
        // Only the x speed is derived here; the y speed comes from table slot 6 whatever the
        // targets are.
        this.speedX = this.targetX - originX >> Sprite9.constants[1];
        this.speedY = Tables.ids[Sprite9.constants[2]];
    }
}
