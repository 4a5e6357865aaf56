package unnamed;

// Waits ten seconds, then interrupts the connect thread if the owner's state flag is set.
public final class DelayedInterruptTask implements Runnable {

   private final BootstrapTask owner;

   @Override
   public final void run() {
      try {
		 Thread.sleep(10000L);
      } catch (InterruptedException e) {
		 // an early wake-up still goes on to the check below
      }

      // Any failure while checking the flag or interrupting is swallowed and the task ends.
      try {
		 if (this.owner.state.ready) {
			Display4.getConnectThread(this.owner.state).interrupt();
		 }
      } catch (Exception e) {
		 return;
      }
   }

   public DelayedInterruptTask(BootstrapTask o) {
      this.owner = o;
   }
}
