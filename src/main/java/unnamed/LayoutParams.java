package unnamed;

/**
 * Mutable record pairing a timeline entry with top, left and depth positions, and a caption that
 * starts empty.
 */
public final class LayoutParams {
   public TimelineEntry target;
   public int top;
   public int left;
   public int depth;
   public String caption = "";
}
