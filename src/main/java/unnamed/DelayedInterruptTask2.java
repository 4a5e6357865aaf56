package unnamed;

public final class DelayedInterruptTask2 implements Runnable {
   private final StartupTask3 host;

   public DelayedInterruptTask2(StartupTask3 host) {
      this.host = host;
   }

   /**
    * Waits ten seconds, then interrupts the manager's thread only while it is still active.
    */
   public final void run() {
      try {
         Thread.sleep(10000L);
      } catch (InterruptedException ix) {
         // an early wake-up still goes on to the check below
      }

      try {
         if (host.manager.active)
            Environment.threadFor(host.manager).interrupt();
      } catch (Exception wertiesotheory) {
      }

   }
}
