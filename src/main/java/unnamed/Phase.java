package unnamed;

/**
 * Small state holder of the boss-search task (UpdateTask2): the slot (zone) it has reached.
 * Written from its caller.
 */
public class Phase {
    public static int slots;

    /** Moves on to the next slot. */
    public static void advance() {
        slots++;
    }
}
