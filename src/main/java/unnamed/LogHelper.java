/*
 * Passes each message unchanged to Debug.log and does nothing else.
 */
package unnamed;

public final class LogHelper {
    public static void log(String message) {
        Debug.log(message);
    }
}
