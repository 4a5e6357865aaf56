/*
 * Declares an abstract handler with activate and dispatch(ScaledPainter) hooks, and holds four
 * shared SyncVector2 objects for pause, select and soft-key events, all created at class load.
 */
package unnamed;

public abstract class CommandRegistry2
{
  public static SyncVector2 pauseEvent;
  public static SyncVector2 rightSoftEvent;
  public static SyncVector2 leftSoftEvent;
  public static SyncVector2 selectEvent = new SyncVector2();

  static
  {
    leftSoftEvent = new SyncVector2();
    pauseEvent = new SyncVector2();
    rightSoftEvent = new SyncVector2();
  }

  public CommandRegistry2()
  {
  }

  public abstract void activate();

  public abstract void dispatch(ScaledPainter g);
}
