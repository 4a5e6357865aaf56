package unnamed;

/**
 * Stand-in: the mode value the canvas's stage loader compares against (no copy holds this class).
 */
public final class TaskResultStub {
    public static int constant_TaskResultStub;
}
