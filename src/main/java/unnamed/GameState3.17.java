/*
 * Holds one node of a GameState3 tree, with parent and child links, two TimeSpan arrays and layout
 * flags. readState2 applies a packet by moving one TimeSpan from slots into active at an index the
 * packet gives, then refreshes the world layout. render2 paints the tile for the current layer.
 * computeSize reports a size that BotLauncher can override.
 */
package unnamed;

public class GameState3 extends Base {

    private static Entry[] entries;
    public GameState3[] children;
    public TimeSpan[] active;
    public TimeSpan[] slots;
    public GameState3 parent;
    public SyncVector4 animator;
    public short counter;
    public short layer;
    public boolean blocked;
    public boolean bordered;
    public boolean visible3;
    public boolean dirty2;
    public int baseSize;
    // Table of integer constants used in place of literals
    private static int[] constants;

    /**
     * Any exception, such as an out-of-range slot or sequence index, is printed and ends the
     * update partway, so fields already read stay changed.
     */
    public final void readState2(Packet2 packet) {
        try {
            read(packet);

            getInstance().count = packet.getDataInput().readShort();
            getInstance().bonus = packet.getDataInput().readShort();

            int slotIndex = packet.getDataInput().readUnsignedByte();
            TimeSpan span;
            (span = this.slots[slotIndex]).state = constants[17];
            // The cleared slot makes a later packet naming the same index hit null at the state
            // assignment.
            this.slots[slotIndex] = null;
            span.sequence = packet.getDataInput().readUnsignedByte();
            this.active[span.sequence] = span;

            if (intEquals(slotIndex, constants[4])) {
                int flag = constants[0];
                this.bordered = flag != 0;
                this.blocked = flag != 0;
                this.visible3 = flag != 0;
                this.dirty2 = flag != 0;
            }

            World.worldFlag = constants[0] != 0;
            World.getWorldState().refreshLayout();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public final void render2(ScaledCanvas4 buf, int x, int y, int z) {
        TileMap tile;
        if (isNonNull(tile = this.getSlot(this.layer, constants[0] != 0))) {
            tile.paintTile(buf, x, y, this.offsetByStride(z), constants[0]);
        }
    }

    public final int computeSize() {
        // When BotLauncher.lootEnabled is set, its activeCount replaces the node's own size.
        if (isNonZero45(BotLauncher.lootEnabled ? 1 : 0)) {
            return BotLauncher.activeCount;
        }
        int size;
        if (isZero63(this.visible3 ? 1 : 0) && isZero63(this
                .blocked ? 1 : 0)) {
            size = this.baseSize;
        } else {
            size = this.baseSize + constants[12];
        }

        return size;
    }

    private static int compareLongs(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }
}
