/*
 * Holds a boolean flag, a long and an int counter as process-wide static state.
 */
package unnamed;

public final class RuntimeState {

    public static boolean active;

    public static long lastTime;

    public static int counter;
}
