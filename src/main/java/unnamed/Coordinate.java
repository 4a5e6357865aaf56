/*
 * Holds a point as three shorts plus flag and mode bytes. The constructor narrows ints to short
 * and takes mode from RemoteConfig.ids[0].
 */
package unnamed;

public final class Coordinate {
  public byte flags;
  public short x;
  public short y;
  public short z;
  public byte mode;
  private static int[] constants;

  static {
    initConstants();
  }

  private static void initConstants() {
    constants = new int[1];
    constants[0] = 0;
  }

  public Coordinate(int x, int y, int z) {
    this.mode = (byte)RemoteConfig.ids[constants[0]];
    this.z = (short)z;
    this.x = (short)x;
    this.y = (short)y;
  }
}
