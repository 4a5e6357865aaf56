/*
 * Runs a LoggingTask2 on a new thread, passing tag as both its context and its label.
 */
package unnamed;

public final class ThreadLauncher3 {
   public static void launch(String title, String tag, UiElement onStart, UiElement onEnd) {
      (new Thread(new LoggingTask2(tag, title, tag, onStart, onEnd))).start();
   }
}
