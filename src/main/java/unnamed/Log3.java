package unnamed;

/**
 * Stand-in for the host's log: lines go to the console.
 */
public final class Log3 {

    /** Debug logging switch (off unless set). */
    public static boolean debug;

    private Log3() {
    }

    public static void write(String line) {
        System.out.println(line);
    }

    public static void showError(String line) {
        System.err.println(line);
    }
}
