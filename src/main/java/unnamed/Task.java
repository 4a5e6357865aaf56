package unnamed;

/**
 * Waits ten seconds, then interrupts the owner's worker thread if its flag is set.
 */
public final class Task implements Runnable {
	/** Owner starter instance. */
	private final Starter owner;

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public Task(Starter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // Ten seconds in milliseconds; an interrupt only shortens the wait.
            Thread.sleep(10000L);
        } catch (InterruptedException e) {
            // an interrupted wait goes on to the check below
        }
        try {
            if (isNonZero(owner.owner.autoReconnect? 1 : 0)) {
                NetworkClient.getWorkerThread(owner.owner)
                        .interrupt();
            }
        } catch (Exception e) {
            // Any failure in the check, such as a null owner, ends the run without reporting.
            return;
        }
    }
}
