/*
 * Holds outgoing packets in a queue and, run on its own thread, sends them to the NetworkClient.
 * While the client reports connected, it wakes every 10 ms and, once NetworkClient.isEncrypted is
 * true, drains the whole queue through NetworkClient.writePacket. enqueue and clearQueue change
 * the same queue that run reads.
 */
package unnamed;

public final class EventPump2 implements Runnable
{
  private static int[] constants;
  private final NetworkClient hub;
  private final SyncVector4 queue = new SyncVector4();

  static {
    initConstants();
  }

  public void clearQueue()
  {
    this.queue.removeAllElements();
  }

  public EventPump2(NetworkClient client)
  {
    this.hub = client;
  }

  private static boolean isPositive(int i) {
    return i > 0;
  }

  private static void initConstants() {
    constants = new int[1];
    constants[0] = (0x50 ^ 0x77) & (0x69 ^ 0x5a ^ (0x12 ^ 0x5e) ^ -" ".length());
  }

  private static boolean isNonZero(int i)
  {
    return i != 0;
  }

  @Override
  public final void run()
  {
    try {
      // Polls while connected and flushes the queue once the client is ready
      while (isNonZero(this.hub.connected ? 1 : 0)) {
        Thread.sleep(10L);

        // Until the client reports encryption, packets are not sent and keep collecting in the
        // queue.
        if (isNonZero(NetworkClient.isEncrypted(this.hub) ? 1 : 0)) {
          while (isPositive(this.queue.size()))
          {
            // Each packet is read and then removed at the same index before it is written, so the
            // inner loop ends only when the queue is empty.
            Packet2 packet = (Packet2)this.queue.elementAt(constants[0]);
            this.queue.removeElementAt(constants[0]);
            NetworkClient.writePacket(this.hub, packet);
          }
        }
      }
    }
    catch (InterruptedException e)
    {
      // interruption stops the pump
    }
  }

  /**
   * Only queues the packet; the run loop sends it on a later poll.
   */
  public void enqueue(Packet2 packet)
  {
    this.queue.addElement(packet);
  }
}
