/*
 * Static mutable fields: a pause flag, a frame counter and a timestamp.
 */
package unnamed;

public final class GlobalState
{
    public static boolean isPaused = false;
    
    public static int frameCount = 0;
    
    public static long lastUpdateTime;
}
