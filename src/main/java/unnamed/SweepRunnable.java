/*
 * Runs once for a given slot, and only when its registered feature key is cached: it enters Mode
 * for that slot, requests garbage collection, resets World if the network client is connected,
 * then disposes BackgroundScene screens and turns its running flag off.
 */
package unnamed;

public class SweepRunnable implements Runnable {
  /**
   * Id from FeatureKeys.registerKey for the 10-character string built in the static block; run
   * exits at once when it is not cached.
   */
  private static final int key;
  private final int slot;
  private static int[] constants;

  SweepRunnable(int slot) {
    super();
    this.slot = slot;
  }

  @Override
  public final void run() {
    if (isZero(FeatureKeys.isCached(key) ? 1 : 0)) {
      return;
    }
    try {
      // Exceptions from Mode.enter are printed and swallowed so the cleanup steps below still run.
      Mode.enter(slot);
    } catch (Exception e) {
      e.printStackTrace();
    }
    System.gc();
    // World is reset only while NetworkClient reports a connection.
    if (isNonZero(NetworkClient.getInstance().connected ? 1 : 0)) {
      World.getInstance().reset();
    }
    BackgroundScene.disposeScreens();
    // constants[0] is 0, so this always sets running to false.
    BackgroundScene.running = (constants[0] != 0);
  }

  static {
    // Fills constants first; the string built next reads both its length and its characters from
    // them.
    initConstants();
    char[] _chars = new char[constants[1]];
    _chars[constants[0]] = (char) constants[2];
    _chars[constants[3]] = (char) constants[4];
    _chars[constants[5]] = (char) constants[6];
    _chars[constants[7]] = (char) constants[8];
    _chars[constants[9]] = (char) constants[10];
    _chars[constants[11]] = (char) constants[12];
    _chars[constants[13]] = (char) constants[8];
    _chars[constants[14]] = (char) constants[15];
    _chars[constants[16]] = (char) constants[17];
    _chars[constants[18]] = (char) constants[19];
    key = FeatureKeys.registerKey(new String(_chars));
  }

  private static void initConstants() {
    constants = new int[20];
    constants[0] = 0;
    constants[1] = 10;
    constants[2] = 65;
    constants[3] = 1;
    constants[4] = 117;
    constants[5] = 2;
    constants[6] = 116;
    constants[7] = 3;
    constants[8] = 111;
    constants[9] = 4;
    constants[10] = 95;
    constants[11] = 5;
    constants[12] = 71;
    constants[13] = 6;
    constants[14] = 7;
    constants[15] = 77;
    constants[16] = 8;
    constants[17] = 97;
    constants[18] = 9;
    constants[19] = 112;
  }

  private static boolean isNonZero(int a) {
    return (a != 0);
  }

  private static boolean isZero(int a) {
    return (a == 0);
  }
}
