/*
 * Runs a reconnect-and-login loop for a NetworkClient, guarded by a feature key that the static
 * initializer registers with FeatureKeys. Each pass disposes screens, restarts and reconnects the
 * client to its last host and port, and resends the stored credentials and a menu label, pausing
 * between steps. Task state lives in shared statics: NetworkClient.started,
 * BackgroundScene.currentMode and LoginScreen3 credentials.
 */
package unnamed;

public final class RefreshTask3
  implements Runnable
{
  private static int[] constants;
  /**
   * Handle from FeatureKeys.registerKey; run compares it with FeatureKeys.isCached.
   */
  private static final int key;
  /**
   * Set only by the constructor; every network step in run goes through it.
   */
  private NetworkClient controller;
  
  private static boolean isSame(Object first, Object second)
  {
    return first == second;
  }
  
  /**
   * Does nothing unless the key is cached. Otherwise the do-while makes at least one pass:
   * refresh, wait 5 s, connect, restore the lookup flag, log in, wait 10 s, apply the option, wait
   * 5 s. It repeats while NetworkClient.started holds and the current handler is not the stop
   * handler.
   */
  @Override
  public final void run()
  {
    if (isZero(FeatureKeys.isCached(key) ? 1 : 0)) {
      return;
    }
    do
    {
      try
      {
        // Screens are disposed before the client restarts on each pass.
        BackgroundScene.disposeScreens();
        controller.restart();
        Thread.sleep(5000L);
        // Reuses the host and port last recorded on NetworkClient.
        controller.connect(NetworkClient.lastHost, NetworkClient.lastPort);
        IpListLoader.defaultMode = NetworkClient.statusCode;
        // The third string is the RemoteConfig.keys entry at index constants[0].
        PacketSender4.getInstance().sendThreeStrings(LoginScreen3.accountName, LoginScreen3.password,
            RemoteConfig.keys[constants[0]]);
        NetworkClient.waitOnLock(10000L);
        // Sends the SelectionMenu label at index constants[1].
        PacketSender4.getInstance().sendTypedMinus126(SelectionMenu.getInstance().labels[constants[1]]);
        NetworkClient.waitOnLock(5000L);
      }
      catch (InterruptedException exception)
      {
        exception.printStackTrace();
      }
    } while (isNonZero(NetworkClient.started ? 1 : 0)
      && !isSame(BackgroundScene.currentMode, World.stopHandler));
  }
  
  // Builds the table of small integer constants used throughout the class
  private static void initConstants()
  {
    // Must fill the table before the static block indexes it; its 25 slots cover index 24.
    constants = new int[25];
    constants[0] = 48 + 49 - 56 + 96 ^ 92 + 169 - 238 + 165;
    constants[1] = (0xd0 ^ 0xa1 ^ (0x76 ^ 3)) & (71 + 82 - 73 + 85 ^ 25 + 86 - 38 + 88 ^ -" ".length());
    constants[2] = 0x84 ^ 0xa4 ^ (0xb0 ^ 0x9c);
    constants[3] = 0x67 ^ 0x26;
    constants[4] = " ".length();
    constants[5] = 0xf1 ^ 0x9f ^ (0x28 ^ 0x33);
    constants[6] = "  ".length();
    constants[7] = 0xe4 ^ 0x92 ^ "  ".length();
    constants[8] = "   ".length();
    constants[9] = 53 + 135 - 155 + 184 ^ 140 + 104 - 140 + 78;
    constants[10] = 109 + 34 - 85 + 91 ^ 99 + 62 - 53 + 37;
    constants[11] = 0x72 ^ 0x2d;
    constants[12] = 0x41 ^ 0x4c ^ (0x47 ^ 0x4f);
    constants[13] = 0x55 ^ 0x66 ^ (9 ^ 0x68);
    constants[14] = 0x70 ^ 0x76;
    constants[15] = 0x97 ^ 0x9c ^ (0xd0 ^ 0xbe);
    constants[16] = 0x3b ^ 0x3c;
    constants[17] = 0x38 ^ 0x74;
    constants[18] = 111 + 129 - 196 + 103 ^ 35 + 58 - 2 + 64;
    constants[19] = 0x39 ^ 0x30;
    constants[20] = 0xc4 ^ 0x84 ^ (0x8b ^ 0xac);
    constants[21] = 0xcd ^ 0xa2 ^ (0xd8 ^ 0xbd);
    constants[22] = 43 + 60 - 48 + 143 ^ 153 + 157 - 223 + 88;
    constants[23] = 0x5d ^ 0x51 ^ (0x25 ^ 0x22);
    constants[24] = 0x15 ^ 0x76 ^ (0x2e ^ 0x23);
  }
  
  public RefreshTask3(NetworkClient controller)
  {
    this.controller = controller;
  }
  
  private static boolean isZero(int value)
  {
    return value == 0;
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
  
  static
  {
    // Builds the key name the same way as the other tasks; constants[9] supplies the character at
    // two positions, and every index must stay below constants[2].
    initConstants();
    
    // The config key name is assembled character by character
    char[] arrayOfChar = new char[constants[2]];
    arrayOfChar[constants[1]] = ((char)constants[3]);
    arrayOfChar[constants[4]] = ((char)constants[5]);
    arrayOfChar[constants[6]] = ((char)constants[7]);
    arrayOfChar[constants[8]] = ((char)constants[9]);
    arrayOfChar[constants[10]] = ((char)constants[11]);
    arrayOfChar[constants[12]] = ((char)constants[13]);
    arrayOfChar[constants[14]] = ((char)constants[15]);
    arrayOfChar[constants[16]] = ((char)constants[17]);
    arrayOfChar[constants[18]] = ((char)constants[9]);
    arrayOfChar[constants[19]] = ((char)constants[20]);
    arrayOfChar[constants[21]] = ((char)constants[22]);
    arrayOfChar[constants[23]] = ((char)constants[24]);
    key = FeatureKeys.registerKey(new String(arrayOfChar));
  }
}
