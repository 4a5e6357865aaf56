/*
 * Pauses the calling thread for the given milliseconds, silently swallowing any interruption or
 * exception.
 */
package unnamed;

public class ThreadDelay
{
    public static void sleep(final long interval) {
        try {
            Thread.sleep(interval);
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        }
        catch (Exception ex) {}
    }
}
