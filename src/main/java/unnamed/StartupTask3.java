/*
 * Brings up a PacketQueue as a Runnable. It starts a thread around DelayedInterruptTask2, records
 * the start time, opens a Connection3 through StreamOpener by name, and copies its tag and index
 * into the queue. It then builds two threads from the queue's runnables, starts them, attaches a
 * StreamBuffer and ticks startTime. On any exception it closes the queue and, if one exists, its
 * startTime.
 */
package unnamed;

public final class
StartupTask3
		implements Runnable {
	public final PacketQueue
	manager;
	private final String
	        name;
	private static int[] constants;


	@Override
	public final void run() {
		try {
			PacketQueue.start(manager, new Thread(new DelayedInterruptTask2(this)));
			PacketQueue
					.getThread(this.manager)
					.start();
			this.manager
			    .startMillis =
			System.currentTimeMillis();
			// constants[0] is 1, so both flags start true. lastMacroPlay is set back to false near
			// the end, after the later threads are running.
			this.manager
          .lastMacroPlay =
          constants[0] != 0;
			this.manager
		    .lastFastUpdate =
          constants[0] != 0;
      this.manager
          .commandPanel =
          ((Connection3) StreamOpener.open(name));
			// commandPanel must be assigned first, because messageBus and instance are both read
			// from it.
			this.manager
					.messageBus =
          this
          .manager
          .commandPanel
					.getTag();
			this.manager
          .instance =
          this
          .manager
          .commandPanel
          .getIndex();
			PacketQueue.getThread(this.manager, new Thread(PacketQueue.getRunnable(manager)));
			PacketQueue.setThread(this.manager, new Thread(PacketQueue.getRunnable2(manager)));
			PacketQueue.setThread(this.manager).start();
			PacketQueue.getThread2(this.manager).start();
			PacketQueue.setTime(this.manager, System.currentTimeMillis());
			PacketQueue.setBuffer(manager, new StreamBuffer((byte) constants[1]));
			this.manager
          .lastMacroPlay =
          constants[2] != 0;
			this.manager
		    .startTime
		    .tick();
      return;
    } catch (
    final Exception startupException) {
      this
          .manager
					.close();
			if
      (this
          .manager
          .startTime !=
      null) {
        this
            .manager
            .startTime
            .close();
      }
    }
  }

	private static void initConstants() {
		constants = new int[3];
		constants[0] = 1;
		constants[1] = -27;
		constants[2] = 0;
	}

	static {
		initConstants();
	}

	public
	StartupTask3(
			final PacketQueue packetQueue,
			final String name) {
		this.manager =
		packetQueue;
		this.name =
		name;
	}
}
