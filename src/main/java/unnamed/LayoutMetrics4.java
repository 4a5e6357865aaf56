/*
 * Plain mutable holder of integer layout values (paddings, gaps, cell sizes, origin, scroll
 * offset, paging counts); it has no behavior.
 */
package unnamed;

public final class LayoutMetrics4 {

   public int paddingTop;
   public int paddingLeft;
   public int gapY;
   public int gapX;
   public int cellHeight;
   public int scrollOffset;
   public int maxItems;
   public int columns;
   public int originX;
   public int originY;
   public int rows;
   public int cellWidth;
   public int pageSize;
}
