package unnamed;

/**
 * Stand-in for the host framework's input base: which keys are down, which went down since the
 * last poll, and how many are down.
 */
public abstract class InputBase {
    final boolean[] keyDown = new boolean[256];
    final boolean[] keyHeld = new boolean[256];
    int pendingKeys;
    boolean keyChanged;
}
