/*
 * Opens a Source through ConnectionFactory, always passing 3 and false, values fixed once by the
 * static initializer.
 */
package unnamed;

import java.io.IOException;

public final class StreamOpener {
    private static int[] options;

    public static Source open(String url) throws IOException {
        return ConnectionFactory.open(url, options[0], options[1] != 0);
    }

    private static void initOptions() {
        int mask = 0;
        options = new int[2];
        options[0] = "   ".length();
        options[1] = mask;
    }

    static {
        initOptions();

    }
}
