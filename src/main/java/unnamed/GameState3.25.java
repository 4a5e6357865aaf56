package unnamed;

/**
 * Static fields only, so one copy is shared by all code.
 */
public final class GameState3 {
    public static boolean debugEnabled;
    public static int frameCount;
    public static long startTime;
}
