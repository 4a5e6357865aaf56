/*
 * Plays a sprite-strip animation at a fixed position, choosing the image and cell size by its
 * type. tick advances frameX at a rate set by the type, and draw multiplies frameX into the source
 * offset inside the strip, so each advance shows the next cell. A type that matches no branch
 * neither advances nor draws.
 */
package unnamed;

public final class FrameAnimation {

    private static int[] constants;
    public int frameX;
    private int columnIndex;
    private int baseX;
    private int frameTicks;
    private int baseY;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[11];
        constants[0] = (0x5c ^ 0x67 ^ (0x30 ^ 0x2d)) & (0xbe ^ 0xad ^ (0x1e ^ 0x2b) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x7e ^ 0x3e ^ (0xeb ^ 0xaf);
        constants[5] = 0x5b ^ 0x5e;
        constants[6] = 0xef ^ 0xc3 ^ (0x18 ^ 0x20);
        constants[7] = 0x73 ^ 0x52;
        constants[8] = 0x91 ^ 0xbc ^ (0x90 ^ 0xb2);
        constants[9] = 0x66 ^ 0x68;
        constants[10] = 0xf ^ 0x4d ^ (0x6c ^ 0x26);
    }

    /**
     * frameX and frameTicks both start from the same RemoteConfig id entry. type is kept in
     * columnIndex and selects the branch in both draw and tick.
     */
    public FrameAnimation(int x, int y, int type) {
        frameX = RemoteConfig.ids[constants[0]];
        frameTicks = RemoteConfig.ids[constants[0]];
        baseX = x;
        baseY = y;
        columnIndex = type;
    }

    /**
     * The source offset is frameX times the cell width. For type 0 the width is 3, so frame 4
     * starts at offset 12.
     */
    public final void draw(ScaledCanvas canvas) {
        if (columnIndex == 0) {
            canvas.drawImageScaled(Table.effectImageA, constants[0], frameX * constants[3], constants[3], constants[3], 0, baseX, baseY, 0);
        } else if (columnIndex == constants[1]) {
            canvas.drawImageScaled(Table.effectImageB, constants[0], frameX * constants[6], constants[6], constants[6], 0, baseX, baseY, constants[7]);
        } else if (columnIndex == constants[2]) {
            // From this type on, a fixed offset is added to baseX and baseY, so the image is drawn
            // shifted from the stored origin.
            canvas.drawImageScaled(Table.effectImageC, constants[0], frameX * constants[8], constants[9], constants[8], 0, baseX + constants[6], baseY + constants[4], constants[6]);
        } else if (columnIndex == constants[3]) {
            // Shifting left by 3 multiplies by 8, so frame 2 starts at offset 16.
            canvas.drawImageScaled(Table.effectImageD, constants[0], frameX << constants[3], constants[10], constants[10], 0, baseX + constants[6], baseY + constants[4], constants[6]);
        } else if (columnIndex == constants[4]) {
            canvas.drawImageScaled(Table.effectImageE, constants[0], frameX << constants[3], constants[10], constants[10], 0, baseX + constants[6], baseY + constants[4], constants[6]);
        } else if (columnIndex == constants[5]) {
            canvas.drawImageScaled(Table.effectImageF, constants[0], frameX * constants[9], constants[9], constants[9], 0, baseX + constants[6], baseY + constants[4], constants[6]);
        }
    }

    /**
     * Type 0 advances every call. The other known types count calls in frameTicks and advance only
     * when the count is divisible by 2.
     */
    public final void tick() {
        if (columnIndex == constants[1]) {
            ++frameTicks;
            // frameTicks is incremented before the test, so if it starts at 0, calls 2, 4 and 6
            // advance frameX.
            if (frameTicks % constants[2] == 0) {
                ++frameX;
            }
        } else if (columnIndex == 0) {
            ++frameX;
        } else if (columnIndex == constants[2] || columnIndex == constants[3] || columnIndex == constants[4] || columnIndex == constants[5]) {
            // these types advance one frame every second tick
            ++frameTicks;
            if (frameTicks % constants[2] == 0) {
                ++frameX;
            }
        }

    }
}
