/*
 * Static shared pause flag, frame counter and last timestamp, with no methods.
 */
package unnamed;

public final class GameState {
    public static boolean paused;
    public static int frameCount;
    public static long lastTime;
}
