/*
 * Waits ten seconds, then interrupts the worker's runner thread if that runner is still active;
 * any failure during the check ends it quietly.
 */
package unnamed;

public final class DelayedInterrupt
		implements Runnable {

	private final StartupTask2 worker;

	@Override
	public final void run() {
		try {
			Thread.sleep(10000L);
		} catch (InterruptedException e) {
			// an interrupted wait goes straight on to the check
		}

		try {
			if (isNonZero(worker.runner.active ? 1 : 0)) {
				TaskRunner.threadOf(worker.runner).interrupt();
			}
		} catch (Exception e) {
			// A failure while reaching the runner or its thread ends the check with nothing
			// interrupted.
			return;
		}
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	public DelayedInterrupt(StartupTask2 worker) {
		this.worker = worker;
	}
}
