/*
 * Passes each message straight to ConsoleLog.log, as a static logging entry point.
 */
package unnamed;

public final class LogWriter {
    public static void write(String s) {
        ConsoleLog.log(s);
    }
}
