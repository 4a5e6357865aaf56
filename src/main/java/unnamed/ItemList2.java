/*
 * Pairs an array of Metrics2 entries with a separate count.
 */
package unnamed;

public final class ItemList2
{
  public Metrics2[] entries;
  /**
   * Kept apart from entries.length; nothing here keeps them equal.
   */
  public int count;
}
