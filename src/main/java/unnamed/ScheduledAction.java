package unnamed;

/**
 * Stand-in: the canvas's delayed action (no copy holds this class). The canvas tick runs
 * World.getInstance().onEvent(targetId, null) once dueTime has passed while pending is set.
 */
public final class ScheduledAction {
    public static boolean pending;
    public static long dueTime;
    public static int targetId;
}
