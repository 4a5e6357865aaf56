package unnamed;

/**
 * Small state holder of the route tasks: the phase flags the server reported, the slot in use and
 * the step counter. Written from its callers.
 */
public class Phase {
    public static byte stateFlags;
    public static int slots;

    /** Moves on to the next slot. */
    public static void advance() {
        slots++;
    }
}
