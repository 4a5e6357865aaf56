/*
 * Pauses the calling thread for the given milliseconds, silently swallowing any exception.
 */
package unnamed;

public class Delay
{
	public static void waitMillis(final long millis) {
		try {
			Thread.sleep(millis);
		}
		catch (Exception ex) {}
	}
}
