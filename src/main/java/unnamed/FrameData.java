/*
 * Plain holder of one frame's byte and short arrays, with no logic.
 */
package unnamed;

public final class FrameData {
    public byte[] rawData;
    public byte[] pixelData;
    public byte[] alphaData;
    public short[] shortOffsets;
    public short[] shortWidths;
}
