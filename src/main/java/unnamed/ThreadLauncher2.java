/*
 * Starts a LoggingTask on a new thread, passing the second string in two argument positions.
 */
package unnamed;

public final class ThreadLauncher2 {
    public static void startThread(String string, String string2, SpriteButton spriteButton, SpriteButton spriteButton2) {
        new Thread(new LoggingTask(string2, string, string2, spriteButton, spriteButton2)).start();
    }
}
