/*
 * Holds a shared list of TileMap items and drives them each frame: update advances every item,
 * drops the ones that report finished, and then empties the whole list for two specific mode/state
 * pairs. The two paint methods walk the same list in order. They differ only in calling paintLayer
 * or paintFrames, and both draw looping items lower than the rest.
 */
package unnamed;

public class ComponentManager {
   public SyncVector4 items = new SyncVector4();

   public final void update(byte mode, int state) {
      for(int i = 0; i < this.items.size(); ++i) {
         TileMap curr;
         if ((curr = (TileMap)this.items.elementAt(i)) != null) {
            curr.update();
            if (curr.finished) {
               // Removing at index i shifts every later item down by one, so i is stepped back to
               // revisit this index and not skip the next item.
               this.items.removeElement(curr);
               --i;
            }
         }
      }

      // The clear runs after the per-item pass, so every item still gets one last update on the
      // call that empties the list.
      if (mode == 0 && state == 14) {
         this.items.removeAllElements();
      }

      if (mode == 1 && state == 0) {
         this.items.removeAllElements();
      }

   }

   public final void paintItems(ScaledCanvas4 canvas, int x, int y, int height) {
       // looping items are drawn below y, shifted by the given height plus this gap
       int offset = 4;
       for (int i = 0; i < items.size(); i++) {
           TileMap curr;
           if ((curr = (TileMap)items.elementAt(i)) != null) {
               int startY = y;
               if (curr.looping) {
                   // For example, with y = 100 and height = 20 a looping item is drawn at 124 and
                   // any other item at 100.
                   startY = startY + height + offset;
               }
               curr.paintLayer(canvas, x, startY);
           }
       }
   }

   public final void paintAllItems(ScaledCanvas4 canvas, int x, int y, int height) {
       // looping items are drawn below y, shifted by the given height plus this gap
       int offset = 4;
       for (int i = 0; i < items.size(); i++) {
           TileMap curr;
           if ((curr = (TileMap)items.elementAt(i)) != null) {
               int startY = y;
               if (curr.looping) {
                   startY = startY + height + offset;
               }
               // Placement is identical to paintItems; only the TileMap draw call differs.
               curr.paintFrames(canvas, x, startY);
           }
       }
   }
}
