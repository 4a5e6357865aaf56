/*
 * Buffers packets in a first-in, first-out queue and, when run on a thread, forwards them to a
 * PacketQueue. The loop polls every 10 ms while the target's running flag is set. Only when
 * PacketQueue.isReady reports the target ready does it drain every queued packet in arrival order.
 */
package unnamed;

public final class QueueDrainer implements Runnable {

	private final EntryList4 queue;
	private final PacketQueue target;

	public void enqueue(final Cell packet) {
		this.queue.addElement(packet);
	}

	public QueueDrainer(final PacketQueue target) {
		this.queue = new EntryList4();
		this.target = target;
	}

	public void clear() {
		this.queue.removeAllElements();
	}

	private static boolean isPositive(final int i) {
		return i > 0;
	}

	private static boolean isNonZero(final int i) {
		return i != 0;
	}

	@Override
	public final void run() {
		try {
			while (isNonZero(this.target.running ? 1 : 0)) {
				Thread.sleep(10L);
				if (isNonZero(PacketQueue.isReady(this.target) ? 1 : 0)) {
					while (isPositive(this.queue.size())) {
						// constants[0] is 0, so each pass takes the head of the queue and then
						// removes it, keeping the order.
						final Cell packet = (Cell) this.queue.elementAt(constants[0]);
						this.queue.removeElementAt(constants[0]);
						PacketQueue.write(this.target, packet);
					}
				}
			}
		} catch (InterruptedException ex) {
			// An interrupt ends the loop; packets still queued stay there until clear is called.
			return;
		}
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = (0x95 ^ 0xb3) & ~(0x34 ^ 0x12);
	}

	private static int[] constants;

	static {
		initConstants();
	}
}
