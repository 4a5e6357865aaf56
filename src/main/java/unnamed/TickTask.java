/*
 * Counts exit calls in a shared static counter; once the count passes a threshold, each later call
 * prepares CommandRouter and starts its game loop.
 */
package unnamed;

public final class TickTask extends TileSlotManager {
    public static int frameCount;
    
    private static int[] constants7;
    
    static {
        initConstants5();
    }
    
    @Override
    public final void exit() {
        // The count is tested before it is raised, so the call that first pushes it past the
        // threshold does not yet start the loop.
        if (isGreater(TickTask.frameCount, TickTask.constants7[0])) {
            CommandRouter.prepare();
            CommandRouter.canvasState.startGameLoop();
        }
        TickTask.frameCount += TickTask.constants7[1];
    }

    private static void initConstants5() {
        (TickTask.constants7 = new int[2])[0] = (0x2A ^ 0x2F);
        TickTask.constants7[1] = " ".length();
    }
    
    private static boolean isGreater(final int left, final int right) {
        return left > right;
    }
}
