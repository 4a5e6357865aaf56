package unnamed;

public final class Console {
	/**
	 * The text goes to ConsoleLog.log unchanged.
	 */
	public static void print(String str) {
		ConsoleLog.log(str);
	}
}
