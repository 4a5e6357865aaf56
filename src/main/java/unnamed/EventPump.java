/*
 * Sends queued messages on a separate thread, in the order they were enqueued, while the owning
 * channel keeps running. Callers add buffers with enqueue; run polls every 10 ms and only drains
 * the queue while the channel reports a connection, so messages wait across disconnects. An
 * interrupt during the sleep ends the loop silently.
 */
package unnamed;

public final class EventPump implements Runnable
{
	private final PacketChannel host;
	private final SyncVector2 queue = new SyncVector2();
	private static int[] constants;

	static
	{
		initConstants();
	}

	private static boolean isPositive(final int n)
	{
		return n > 0;
	}

	public void clearQueue()
	{
		this.queue.removeAllElements();
	}

	public EventPump(final PacketChannel host)
	{
		this.host = host;
	}

	public void enqueue(final ByteBuffer message)
	{
		this.queue.addElement(message);
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 0;
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

	@Override
	public final void run()
	{
		try
		{
			while (isNonZero(host.running ? 1 : 0))
			{
				Thread.sleep(10L);

				if (isNonZero(PacketChannel.isConnected(host) ? 1 : 0))
				{
					// Always takes element 0 and removes it before sending, so each buffer is sent
					// once.
					while (isPositive(this.queue.size()))
					{
						final ByteBuffer pbTemp = (ByteBuffer)this.queue.elementAt(constants[0]);
						this.queue.removeElementAt(constants[0]);
						PacketChannel.send(host, pbTemp);
					}
				}
			}
		}
		catch (InterruptedException ex) {}
	}
}
