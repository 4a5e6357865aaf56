/*
 * Runs each tick while a registered feature key is cached and the local state is not busy. It
 * walks toward the player found by label until both axis distances are at most 50, then sends that
 * player's serverId on a timer. While World.stopped is set, it publishes up to 12 hidden slots
 * through World.units and PacketSender4. A mode of -1 uses any active object with
 * collectFirstSlots, any other mode uses objects of that type with collectSlots. After a
 * one-second wait the sent slots are nulled in GameState3's active array, and run blocks until
 * World.stopped clears.
 */
package unnamed;

/**
 * Per-tick task that stays near the player named by label and hands over up to 12 hidden slots. A
 * mode of -1 takes any hidden slot; any other mode takes only slots whose reference.key equals mode.
 */
public class ResourceSweeper extends TaskBase {
  /**
   * Time of the last sendIntFourteen, in epoch milliseconds; it starts at 0, so the first in-range
   * tick sends at once, and both branches of run share it.
   */
  private long lastActionTime;
  /**
   * Filled by initConstants from the static block; every index and limit in this class reads from
   * it, so it must be set before any other code here runs.
   */
  private static int[] constants;
  /**
   * Id returned by FeatureKeys.registerKey for the string built in the static block; run does
   * nothing while this key is not cached.
   */
  private static final int lookupKey;
  /**
   * Object type to work on; -1 (constants[2]) selects the any-object branch in run.
   */
  private int mode;
  /**
   * Name passed to CommandHandler4.findPlayerByName on each tick.
   */
  private String label;

  public ResourceSweeper(String label, int mode) {
    this.label = label;
    this.mode = mode;
  }

  @Override
  public String toString() {
    // Index 18 into RemoteConfig.keys, so the display text comes from remote config rather than
    // from this class.
    return RemoteConfig.keys[constants[7]];
  }

  @Override
  public void run() {
    // Gate: with the key not cached, the tick returns before touching any state.
    if (isZero(FeatureKeys.isCached(lookupKey) ? 1 : 0)) {
      return;
    }
    if (isNonZero(TaskBase.isBusy(GameState3.getInstance()) ? 1 : 0)) {
      // constants[1] is 0, so a busy state marks the task inactive and the tick does nothing else.
      TaskBase.setActive(constants[1] != 0);
      return;
    }
    // Sized 12; replaced by the collect result whenever a batch is sent.
    TimeSpan[] units = new TimeSpan[constants[0]];
    // constants[2] is -1: any other mode takes this typed branch, -1 takes the any-object branch
    // below.
    if (isNotEqual(mode, constants[2])) {
      if (isNonZero(CommandHandler4.hasObjectOfType(mode) ? 1 : 0)) {
        GameState3 target = CommandHandler4.findPlayerByName(label);
        if (isNotNull(target)) {
          // Distances are checked per axis, not combined: dx 30 with dy 60 fails on dy (over 50)
          // and triggers a move, while dx 50 with dy 50 counts as in range.
          int dx = Math.abs(target.originX - GameState3.getInstance().originX);
          int dy = Math.abs(target.originY2 - GameState3.getInstance().originY2);
          // Out of range: move closer; in range: send at most once per second
          if (!isAtMost(dx, constants[3]) || !isAtMost(dy, constants[3])) {
            CommandHandler4.moveToward(target.originX, target.originY2);
          } else if (isNonNegative(
                  compareLong(System.currentTimeMillis() - lastActionTime, 1000L))) {
            PacketSender4.getInstance().sendIntFourteen(target.serverId);
            lastActionTime = System.currentTimeMillis();
          }
        }
        // The batch transfer runs only while World.stopped is set; otherwise this tick ends after
        // the approach step.
        if (isNonZero(World.stopped ? 1 : 0)) {
          // Caps the batch at 12 to fit the result array: 20 objects give 12, 5 give 5.
          int objCount = isAtLeast(CommandHandler4.countBlocksOfType(mode), constants[0])
                  ? constants[0]
                  : CommandHandler4.countBlocksOfType(mode);
          units = collectSlots(objCount, mode);

          // Phase 0 and World.units are set before sendIntAndUnits so the shared World state
          // matches what was sent; stage becomes 1 afterwards.
          World.getInstance().phase = constants[1];
          World.units = units;
          PacketSender4.getInstance().sendIntAndUnits(constants[1], World.units);
          World.getInstance().stage = constants[4];
          // Polls every 100 ms for up to one second; if World.stopped clears in that time, run
          // returns without sendNoArgFive and without clearing slots.
          long wait = System.currentTimeMillis();
          while (isNegative(compareLong(System.currentTimeMillis() - wait, 1000L))) {
            Delay.waitMillis(100L);
            if (isZero(World.stopped ? 1 : 0)) {
              return;
            }
          }
          PacketSender4.getInstance().sendNoArgFive();
          World.getInstance().stage = constants[4];
          System.currentTimeMillis();
          // Clear the sent units from the local slots
          for (int i = constants[1]; isLessThan(i, constants[0]); i++) {
            if (isNotNull(units[i])) {
              int seq = units[i].sequence;
              // Nulls the slot by its sequence index so later collect calls, which skip null
              // entries, cannot pick the same entries again.
              GameState3.getInstance().active[seq] = null;
            }
          }
          // Blocks this run call, polling every 200 ms, until World.stopped is cleared elsewhere;
          // the next batch needs a new tick.
          while (isNonZero(World.stopped ? 1 : 0)) {
            Delay.waitMillis(200L);
          }
        }
      } else {
        // With no object of this type, a configured status line is shown and the pending packets
        // are cleared.
        BotLauncher.logMessage(RemoteConfig.keys[constants[5]]);
        BotLauncher.stopTask();
      }
    } else {
      // Any-object branch: proceeds when at least one active object is counted.
      if (isPositive(CommandHandler4.countActiveObjects())) {
        GameState3 target = CommandHandler4.findPlayerByName(label);
        if (isNotNull(target)) {
          int dx = Math.abs(target.originX - GameState3.getInstance().originX);
          int dy = Math.abs(target.originY2 - GameState3.getInstance().originY2);
          // Out of range: move closer; in range: send at most once every five seconds
          if (!isAtMost(dx, constants[3]) || !isAtMost(dy, constants[3])) {
            CommandHandler4.moveToward(target.originX, target.originY2);
          } else if (isNonNegative(
                  compareLong(System.currentTimeMillis() - lastActionTime, 5000L))) {
            PacketSender4.getInstance().sendIntFourteen(target.serverId);
            lastActionTime = System.currentTimeMillis();
          }
        }
        if (isNonZero(World.stopped ? 1 : 0)) {
          // Same 12 cap as the typed branch, based on countActiveObjects.
          int objCount = isAtLeast(CommandHandler4.countActiveObjects(), constants[0])
                  ? constants[0]
                  : CommandHandler4.countActiveObjects();
          units = collectFirstSlots(objCount);

          World.getInstance().phase = constants[1];
          World.units = units;
          PacketSender4.getInstance().sendIntAndUnits(constants[1], World.units);
          World.getInstance().stage = constants[4];
          // Same one-second wait; an early clear of World.stopped returns before the slots are
          // cleared.
          long wait = System.currentTimeMillis();
          while (isNegative(compareLong(System.currentTimeMillis() - wait, 1000L))) {
            Delay.waitMillis(100L);
            if (isZero(World.stopped ? 1 : 0)) {
              return;
            }
          }
          PacketSender4.getInstance().sendNoArgFive();
          World.getInstance().stage = constants[4];
          System.currentTimeMillis();
          // Clear the sent units from the local slots
          for (int i = constants[1]; isLessThan(i, constants[0]); i++) {
            if (isNotNull(units[i])) {
              int seq = units[i].sequence;
              GameState3.getInstance().active[seq] = null;
            }
          }
          while (isNonZero(World.stopped ? 1 : 0)) {
            Delay.waitMillis(200L);
          }
        }
      } else {
        // Shows keys[17], where the typed branch shows keys[16].
        BotLauncher.logMessage(RemoteConfig.keys[constants[6]]);
        BotLauncher.stopTask();
      }
    }
  }

  /**
   * Takes the first remaining slots in array order that are not visible and whose reference.key equals
   * key. Unused entries stay null. A remaining of zero or less gives an all-null array. A
   * remaining above 12 fails on result[12], so callers cap it.
   */
  public TimeSpan[] collectSlots(int remaining, int key) {
    TimeSpan[] active = GameState3.getInstance().active;
    TimeSpan[] result = new TimeSpan[constants[0]];
    int idx = constants[1];
    for (int i = constants[1]; isLessThan(i, active.length); i++) {
      if (isNotNull(active[i])
          && isEqual(active[i].reference.key, key)
          && isZero(active[i].visible ? 1 : 0)
          && isPositive(remaining)) {
        // idx advances only on a take, so results are packed from index 0 with no gaps.
        result[idx++] = active[i];
        remaining--;
      }
    }
    return result;
  }

  /**
   * Same scan as collectSlots without the key test: takes the first remaining non-null,
   * non-visible slots in array order, packed from index 0, with unused entries null; a remaining
   * above 12 would overrun result, which run avoids by capping.
   */
  public TimeSpan[] collectFirstSlots(int remaining) {
    TimeSpan[] active = GameState3.getInstance().active;
    TimeSpan[] result = new TimeSpan[constants[0]];
    int idx = constants[1];
    for (int i = constants[1]; isLessThan(i, active.length); i++) {
      if (isNotNull(active[i]) && isZero(active[i].visible ? 1 : 0) && isPositive(remaining)) {
        result[idx++] = active[i];
        remaining--;
      }
    }
    return result;
  }

  static {
    // Must run first, because every index and character value below reads from constants.
    initConstants();
    // Builds a 13-character string from code points stored in constants and registers it; the
    // returned id becomes lookupKey.
    char[] _chars = new char[constants[8]];
    _chars[constants[1]] = (char) constants[9];
    _chars[constants[4]] = (char) constants[10];
    _chars[constants[11]] = (char) constants[12];
    _chars[constants[13]] = (char) constants[14];
    _chars[constants[15]] = (char) constants[16];
    _chars[constants[17]] = (char) constants[18];
    _chars[constants[19]] = (char) constants[20];
    _chars[constants[21]] = (char) constants[22];
    _chars[constants[23]] = (char) constants[14];
    _chars[constants[24]] = (char) constants[25];
    _chars[constants[26]] = (char) constants[20];
    _chars[constants[27]] = (char) constants[28];
    _chars[constants[0]] = (char) constants[29];
    lookupKey = FeatureKeys.registerKey(new String(_chars));
  }

  private static void initConstants() {
    constants = new int[30];
    constants[0] = 12;
    constants[1] = 0;
    constants[2] = -1;
    constants[3] = 50;
    constants[4] = 1;
    constants[5] = 16;
    constants[6] = 17;
    constants[7] = 18;
    constants[8] = 13;
    constants[9] = 65;
    constants[10] = 117;
    constants[11] = 2;
    constants[12] = 116;
    constants[13] = 3;
    constants[14] = 111;
    constants[15] = 4;
    constants[16] = 95;
    constants[17] = 5;
    constants[18] = 71;
    constants[19] = 6;
    constants[20] = 105;
    constants[21] = 7;
    constants[22] = 97;
    constants[23] = 8;
    constants[24] = 9;
    constants[25] = 68;
    constants[26] = 10;
    constants[27] = 11;
    constants[28] = 99;
    constants[29] = 104;
  }

  /**
   * Small comparison wrappers; each returns the plain Java comparison of its arguments.
   */
  private static boolean isAtLeast(int a, int b) {
    return a >= b;
  }

  private static boolean isAtMost(int a, int b) {
    return a <= b;
  }

  private static boolean isEqual(int a, int b) {
    return a == b;
  }

  private static boolean isLessThan(int a, int b) {
    return a < b;
  }

  private static boolean isNegative(int a) {
    return a < 0;
  }

  private static boolean isNonNegative(int a) {
    return a >= 0;
  }

  private static boolean isNonZero(int a) {
    return a != 0;
  }

  private static boolean isNotEqual(int a, int b) {
    return a != b;
  }

  private static boolean isNotNull(Object o) {
    return null != o;
  }

  private static boolean isPositive(int a) {
    return a > 0;
  }

  private static boolean isZero(int a) {
    return a == 0;
  }

  /**
   * Returns -1, 0 or 1; run tests only the sign, so 1200 ms elapsed against 1000 gives 1 and
   * isNonNegative passes.
   */
  private static int compareLong(long a, long b) {
    if (a < b) {
      return (-1);
    } else if (a == b) {
      return 0;
    } else {
      return 1;
    }
  }
}
