package unnamed;

public final class Console {
	/**
	 * The text goes to Log3.write unchanged.
	 */
	public static void print(String text) {
		Log3.write(text);
	}
}
