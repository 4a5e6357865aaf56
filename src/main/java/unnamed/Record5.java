/*
 * Plain holder of public fields that other code fills and reads; tiles and lengths start with four
 * slots each, and style starts from RemoteConfig.ids[0].
 */
package unnamed;

import unnamed.Bitmap;
import unnamed.GlyphBuffers;
import unnamed.Rect5;
import unnamed.RemoteConfig;

public final class Record5 {

    public int count;
    public Rect5[] entries;
    public Bitmap[] handlers;
    public GlyphBuffers[] nodes;
    public byte[][] tiles = new byte[4][];
    public byte[] lengths = new byte[4];
    public String label;
    public byte style = (byte) RemoteConfig.ids[0];
    public short id;
    public byte kind;
    public byte[] payload;
    public byte[] header;
    public byte mode;
    public byte flags;
    public byte[][] chunks;

}
