/*
 * Sends queued packets over one Connection2 from a loop that runs while the connection's ready
 * flag is set, checking every 10 ms. Packets are taken from index 0 in the order addJob added them
 * and are written only while the connection reports it is encrypted; until then they wait in the
 * queue. clearJobs drops anything not yet sent, and an interrupt ends the loop.
 */
package unnamed;

public final class MessageSender2 implements Runnable {

  private final SyncVector3 jobs = new SyncVector3();
  private final Connection2 connection;
  private static int[] constants;

  public void clearJobs() {
    jobs.removeAllElements();
  }

  @Override
  public final void run() {
    try {
      while (connection.ready) {
        Thread.sleep(10L);
        if (Connection2.isEncrypted(connection)) {
          // Drains the whole queue in one pass before sleeping again.
          while (jobs.size() > 0) {
            Packet p = (Packet) jobs.elementAt(constants[0]);
            jobs.removeElementAt(constants[0]);
            Connection2.writePacket(connection, p);
          }
        }
      }
    } catch (InterruptedException e) {
      // interrupted: stop sending
    }
  }

  private static void initConstants() {
    constants = new int[1];
    constants[0] = 0;
  }

  public MessageSender2(Connection2 c) {
    connection = c;
  }

  static {
    initConstants();
  }

  public void addJob(Packet p) {
    jobs.addElement(p);
  }
}
