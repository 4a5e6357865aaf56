/*
 * Plain record of one frame's index, sheet, duration, position and sprite id.
 */
package unnamed;

public final class FrameInfo {
    public int frameIndex;
    public int sheetIndex;
    public int duration;
    public int frameX;
    public int frameY;
    public int spriteId;
}
