/*
 * Keeps a list of TileMap effects in a SyncVector4 and drives them each frame. updateAndPrune
 * advances every non-null effect and drops any that report finished, then may clear the whole list
 * depending on mode and state. renderAll and renderFront walk the same list and draw through
 * paintFrames or paintLayer, applying the same vertical rule to both. The list is public, so
 * effects are added by other code and only removed here.
 */
package unnamed;

public class ElementList {
      /**
       * Holds TileMap entries, read back by cast; a null slot is skipped by every loop rather than
       * removed.
       */
      public SyncVector4 effects;
      private static int[] constants;

      public ElementList() {
            this.effects = new SyncVector4();
      }

      /**
       * Removing a finished effect shifts later entries down one slot, so the index is stepped
       * back to let the increment at the loop's end land on the entry that moved in; without it
       * that entry would skip its update this frame.
       */
      public final void updateAndPrune(byte mode, int state) {
            int index = constants[0];

            while(index < this.effects.size()) {
                  TileMap effect;
                  if((effect = (TileMap)this.effects.elementAt(index)) != null) {
                        effect.update();
                        if(isNonZero(effect.finished?1:0)) {
                              this.effects.removeElement(effect);
                              --index;
                              "".length();
                        }
                  }

                  ++index;
                  "".length();
                  if("   ".length() < ((0x32 ^ 0x7d ^ (0xfc ^ 0xaf)) & (0x31 ^ 0x6a ^ (0x3a ^ 0x7d) ^ -" ".length()))) {
                        return;
                  }
            }

            // After pruning, the list is cleared outright for two mode and state pairs: mode zero
            // with state equal to constants[2], or mode 1 with state zero; any other pair keeps
            // the surviving effects.
            if(isZero(mode) && isEqual(state, constants[2])) {
                  this.effects.removeAllElements();
            }

            if(isEqual(mode, constants[3]) && isZero(state)) {
                  this.effects.removeAllElements();
            }

      }

      public final void renderAll(ScaledCanvas4 graphics, int x, int y, int offset) {
            int index = constants[0];

            while(isLess(index, this.effects.size())) {
                  TileMap effect;
                  if(isNotNull(effect = (TileMap)this.effects.elementAt(index))) {
                        // Non-looping effects draw at y; looping ones at y plus offset plus
                        // constants[1], so with y 10 and offset 20 a looping effect sits at 30
                        // plus constants[1].
                        int drawY = y;
                        if(isNonZero(effect.looping?1:0)) {
                              drawY = y + offset + constants[1];
                        }

                        effect.paintFrames(graphics, x, drawY);
                  }

                  ++index;
                  "".length();
                  if(-(0x86 ^ 0x82) >= 0) {
                        return;
                  }
            }

      }

      private static boolean isZero(int value) {
            return value == 0;
      }

      public final void renderFront(ScaledCanvas4 graphics, int x, int y, int offset) {
            int index = constants[0];

            while(isLess(index, this.effects.size())) {
                  TileMap effect;
                  if(isNotNull(effect = (TileMap)this.effects.elementAt(index))) {
                        // Uses the same vertical rule as renderAll so both layers of a looping
                        // effect stay aligned, differing only in calling paintLayer.
                        int drawY = y;
                        if(isNonZero(effect.looping?1:0)) {
                              drawY = y + offset + constants[1];
                        }

                        effect.paintLayer(graphics, x, drawY);
                  }

                  ++index;
                  "".length();
                  if(-" ".length() > "  ".length()) {
                        return;
                  }
            }

      }

      private static boolean isLess(int first, int second) {
            return first < second;
      }

      private static boolean isNonZero(int value) {
            return value != 0;
      }

      private static void initConstants() {
            constants = new int[4];
            constants[0] = (0x3a ^ 0x1f ^ (0x71 ^ 7)) & (125 + 134 - 161 + 108 ^ 11 + 123 - 102 + 125 ^ -" ".length());
            constants[1] = 107 ^ 111;
            constants[2] = 190 ^ 176;
            constants[3] = " ".length();
      }

      private static boolean isEqual(int first, int second) {
            return first == second;
      }

      private static boolean isNotNull(Object value) {
            return value != null;
      }

      static {
            initConstants();
      }
}
