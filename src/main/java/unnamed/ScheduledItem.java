/*
 * Pairs an image with a long timestamp as a plain data holder.
 */
package unnamed;

public final class ScheduledItem
{
    public Image item;
    public long timestamp;
}
