/*
 * Allocates an empty Slot array whose length depends on type (0→8, 1→18, 2→10, 3→2); any other
 * type leaves slots null.
 */
package unnamed;

public final class SlotSet {
   public Slot[] slots;

   public SlotSet(int type) {
      if (type == 0) {
         this.slots = new Slot[8];
      }

      if (type == 1) {
         this.slots = new Slot[18];
      }

      if (type == 2) {
         this.slots = new Slot[10];
      }

      if (type == 3) {
         this.slots = new Slot[2];
      }
   }
}
