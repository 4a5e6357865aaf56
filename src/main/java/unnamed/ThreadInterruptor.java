package unnamed;

// Interrupts the connection thread if it is still pending after ten seconds.
public final class ThreadInterruptor implements Runnable {
   private final Launcher connection;

   public ThreadInterruptor(Launcher connection) {
      this.connection = connection;
   }

   @Override
   public final void run() {
      try {
         Thread.sleep(10000L);
      } catch (InterruptedException e) {
         // the check below still runs when woken early
      }

      try {
         // The interrupt only fires while the connection is still pending, and any failure in the
         // lookup or interrupt is ignored.
         if (this.connection.pending) {
            Connection.getThread(this.connection.owner).interrupt();
         }
      } catch (Exception e) {
      }

   }
}
