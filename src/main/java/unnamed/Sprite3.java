/*
 * Holds a sprite's position and a stepped move toward a destination. Both constructors fill seed
 * and visible from RemoteConfig tables. moveTo sets a new destination and stores a quarter of the
 * distance on each axis, in offsetX and imageIndex.
 */
package unnamed;

public final class Sprite3
{
    public int homeY;
    public int x;
    public int offsetX;
    public int homeX;
    public CharRange type;
    public long seed;
    public Stamp3 owner;
    public int imageIndex;
    public int y;
    public byte state;
    public boolean visible;
    public int size;
    private static int[] constants;
    
    /**
     * x is the start n2 and size the target. The shift applies to the whole
     * difference, and an arithmetic shift rounds negative differences down.
     */
    public Sprite3(final short homeX, final short n, final int n2, final int n3, final int size, final int y) {
        this.seed = RemoteConfig.timestamps[Sprite3.constants[0]];
        this.visible = RemoteConfig.flags[Sprite3.constants[0]];
        this.homeX = homeX;
        this.type = GlyphTable.find(n);
        this.x = n2;
        this.homeY = n3;
        this.size = size;
        this.y = y;
        // For n2 = 20 and size = 100, offsetX = 80 >> 2 = 20.
        this.offsetX = size - n2 >> Sprite3.constants[1];
        this.imageIndex = RemoteConfig.ids[Sprite3.constants[2]];
    }
    
    static {
        initConstants();
    }
    
    /**
     * Starts at rest: x equals size and homeY equals y, so a later moveTo measures its distances
     * from here.
     */
    public Sprite3(final short homeX, final short n, final int size, final int y) {
        this.seed = RemoteConfig.timestamps[Sprite3.constants[0]];
        this.visible = RemoteConfig.flags[Sprite3.constants[0]];
        this.homeX = homeX;
        this.type = GlyphTable.find(n);
        this.size = size;
        this.x = size;
        this.y = y;
        this.homeY = y;
        this.state = (byte)RemoteConfig.ids[Sprite3.constants[3]];
    }
    
    private static void initConstants() {
        (Sprite3.constants = new int[4])[0] = ((24 + 72 - 83 + 147 ^ 54 + 31 - 18 + 68) & (0x9F ^ 0x8E ^ (0x3A ^ 0xC) ^ -" ".length()));
        Sprite3.constants[1] = "  ".length();
        Sprite3.constants[2] = (0x73 ^ 0x75);
        Sprite3.constants[3] = (0x94 ^ 0xB7 ^ (0x8 ^ 0x2C));
    }
    
    public final void moveTo(final int x, final int y) {
        this.size = x;
        this.y = y;
        // Distances are measured from x and homeY, which moveTo never changes. For example, with x
        // = 40, moveTo(120, 50) gives offsetX = (120 - 40) >> 2 = 20.
        this.offsetX = x - this.x >> Sprite3.constants[1];
        this.imageIndex = y - this.homeY >> Sprite3.constants[1];
        this.state = (byte)Sprite3.constants[1];
    }
}
