package unnamed;

/**
 * Stand-in: the canvas's timed status overlay (no copy holds this class). The canvas counts
 * ticksLeft down each tick and clears the overlay when it reaches zero; it draws nothing.
 */
public final class StatusOverlay {
    public static int ticksLeft;

    public static void clear() {
        ticksLeft = 0;
    }

    public static void draw(ScaledCanvas4 g) {
    }
}
