package unnamed;

public final class Console {
	/**
	 * The text goes to Log3.write unchanged.
	 */
	public static void print(String str) {
		Log3.write(str);
	}
}
