/*
 * Holds the position and per-step motion of an item sprite fetched by id from ItemRegistry4. The
 * four-argument constructor puts the item at rest, with its current point equal to its anchor
 * (targetX, startY). The six-argument constructor and moveTo set a current point apart from that
 * anchor and store a step of a quarter of the gap. Other code reads and advances these public
 * fields.
 */
package unnamed;

public final class MovingItem {
    public int startX;
    public long startTime;
    public boolean active;
    private static int[] constants;
    public Animation animation;
    public int stepX;
    public Item texture;
    public int currentX;
    public int startY;
    public int currentY;
    public int stepY;
    public int targetX;
    public byte phase;

    static {
        initConstants();
    }

    public MovingItem(short startX, short itemId, int baseX, int startY, int x, int y) {
        this.active = RemoteConfig.flags[MovingItem.constants[0]];
        this.startTime = RemoteConfig.timestamps[MovingItem.constants[0]];
        this.startX = startX;
        this.texture = ItemRegistry4.getItem(itemId);
        this.targetX = baseX;
        this.startY = startY;
        this.currentX = x;
        this.currentY = y;
        // stepX is a quarter of x - baseX through an arithmetic shift by 2, so x 100 and baseX 20
        // give 20, and negative gaps round down (-5 gives -2); stepY here comes from RemoteConfig,
        // not from the y gap.
        this.stepX = x - baseX >> constants[1];
        this.stepY = RemoteConfig.ids[constants[2]];
    }

    public final void moveTo(int x, int y) {
        this.currentX = x;
        this.currentY = y;
        this.stepX = x - this.targetX >> constants[1];
        // Both steps use the same shift, so each one is a quarter of that axis's distance from the
        // anchor to the new point.
        this.stepY = y - this.startY >> constants[1];
        // phase becomes 2 (constants[1]) after every moveTo.
        this.phase = (byte) constants[1];
    }

    public MovingItem(short startX, short itemId, int x, int y) {
        this.active = RemoteConfig.flags[MovingItem.constants[0]];
        this.startTime = RemoteConfig.timestamps[MovingItem.constants[0]];
        this.startX = startX;
        this.texture = ItemRegistry4.getItem(itemId);
        this.currentX = x;
        this.targetX = x;
        this.currentY = y;
        this.startY = y;
        // The anchor and the current point are the same, and stepX and stepY keep their default of
        // 0.
        this.phase = (byte) RemoteConfig.ids[constants[3]];
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] =
                (162 + 5 - -66 + 15 ^ 3 + 59 - -6 + 113) & (81 + 47 - -20 + 71 ^ 146 + 83 - 116 + 37 ^ -" ".length());
        // constants[1] is the string length 2, used both as the shift amount and as the phase
        // value.
        constants[1] = "  ".length();
        constants[2] = 42 + 138 - 118 + 84 ^ 29 + 56 - 36 + 99;
        constants[3] = 0x2A ^ 0x77 ^ (0x51 ^ 0xB);
    }
}
