/*
 * Runs one phase of cleanup as a Runnable, but only while a remote config key is cached. It runs
 * the phase for its index and swallows any exception. It then requests garbage collection, updates
 * the world controller when the packet queue is padded, releases GameScreen4 resources and sets
 * GameScreen4.stopRequested. The static initializer builds the constants table first, then
 * assembles the key name from it and registers that name, so both are ready before any run.
 */
package unnamed;

public class CleanupTask3
  implements Runnable
{
  /**
   * Phase number handed to Phase.runPhase; fixed when the task is built.
   */
  private final int index;
  /**
   * Handle returned by RemoteConfig.registerKey in the static block; run tests it with
   * RemoteConfig.isCached.
   */
  private static final int key;
  /**
   * Filled by initConstants and read for array sizes, indices, key characters and the value stored
   * in stopRequested.
   */
  private static int[] constants;
  
  @Override
  public final void run()
  {
    // When the key is not cached the task returns at once, skipping the phase and every cleanup
    // step below.
    if (isZero(RemoteConfig.isCached(key) ? 1 : 0)) {
      return;
    }
    try
    {
      // Any Exception from the phase is printed and swallowed, so the GC request and resource
      // release below still happen.
      Phase.runPhase(index);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    System.gc();
    // The controller update depends on the queue's isPadded flag at the moment run reaches this
    // line.
    if (isNonZero(PacketQueue.getInstance().isPadded ? 1 : 0)) {
      GameWorld.getController().update();
    }
    GameScreen4.releaseResources();
    // The stored flag is true exactly when constants[0] is nonzero.
    GameScreen4.stopRequested = constants[0] != 0;
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
  
  // Builds the table of small integer constants used throughout the class
  private static void initConstants()
  {
    // Must run before the static block reads the table; length 20 covers the highest index used,
    // 19.
    constants = new int[20];
    constants[0] = (0xde ^ 0x88) & ~(0x36 ^ 0x60);
    constants[1] = 0x28 ^ 0x75 ^ (9 ^ 0x5e);
    constants[2] = 0x5a ^ 0x3e ^ (0x58 ^ 0x7d);
    constants[3] = " ".length();
    constants[4] = 0xf ^ 0x43 ^ (0x8d ^ 0xb4);
    constants[5] = "  ".length();
    constants[6] = 9 ^ 0xc ^ (0x26 ^ 0x57);
    constants[7] = "   ".length();
    constants[8] = 0 ^ 0x6f;
    constants[9] = 0xbd ^ 0xb9;
    constants[10] = 0x16 ^ 0x49;
    constants[11] = 0x5f ^ 0x5a;
    constants[12] = 0xdd ^ 0x9a;
    constants[13] = 0x47 ^ 0x5e ^ (0xd ^ 0x12);
    constants[14] = 0x8c ^ 0x8b;
    constants[15] = " ".length() ^ (0xc ^ 0x40);
    constants[16] = 0x11 ^ 0x7c ^ (3 ^ 0x66);
    constants[17] = 0xdd ^ 0x86 ^ (0x59 ^ 0x63);
    constants[18] = 34 + 105 - 92 + 104 ^ 143 + 72 - 160 + 103;
    constants[19] = 0x64 ^ 0x3c ^ (0x2e ^ 6);
  }
  
  private static boolean isZero(int value)
  {
    return value == 0;
  }
  
  /**
   * Package-private, so only classes in this package can create tasks.
   */
  CleanupTask3(int index)
  {
    this.index = index;
  }
  
  static
  {
    // Order matters: the key-building code below indexes into constants, so the table must exist
    // first.
    initConstants();
    
    // The config key name is assembled character by character
    char[] arrayOfChar = new char[constants[1]];
    // Each index must stay below the array length constants[1]; otherwise the static block throws
    // and the class fails to initialize. The character constants[8] is written at two positions.
    arrayOfChar[constants[0]] = ((char)constants[2]);
    arrayOfChar[constants[3]] = ((char)constants[4]);
    arrayOfChar[constants[5]] = ((char)constants[6]);
    arrayOfChar[constants[7]] = ((char)constants[8]);
    arrayOfChar[constants[9]] = ((char)constants[10]);
    arrayOfChar[constants[11]] = ((char)constants[12]);
    arrayOfChar[constants[13]] = ((char)constants[8]);
    arrayOfChar[constants[14]] = ((char)constants[15]);
    arrayOfChar[constants[16]] = ((char)constants[17]);
    arrayOfChar[constants[18]] = ((char)constants[19]);
    // key is static final, so this is its only assignment.
    key = RemoteConfig.registerKey(new String(arrayOfChar));
  }
}
