package unnamed;

import java.util.Vector;

/**
 * Small state holder of the client session: the tooltip lines, the client options sent with the
 * client info, the last error and the screen that handles the game. Written from its callers.
 */
public class GameClient {
    public static Vector tooltip = new Vector();
    public static boolean soundEnabled = true;
    public static boolean snapFlag;
    public static int selectionCount;
    public static int hitCount;
    public static Object activeHandler;
    public static String lastError;

    /** Shows an error text on the game screen. */
    public static void showError(String message) {
        lastError = message;
    }
}
