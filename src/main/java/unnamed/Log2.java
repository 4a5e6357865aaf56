package unnamed;

/**
 * Thin wrapper that forwards every message to ConsoleLog.
 */
public final class Log2 {
	public static void print(final String s) {
		ConsoleLog.log(s);
	}
}
