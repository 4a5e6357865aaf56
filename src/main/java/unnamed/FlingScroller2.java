/*
 * Drives a scrolling list or grid along one axis from shared pointer state held in AssetLoader.
 * configure sets the view rectangle, item size and scroll limit. advance turns press, movement and
 * release into drag, hold, tap and fling results. integrate advances fling momentum and eases the
 * drawn offset toward the target offset. The vertical flag picks one set of fields: targetX, posY,
 * maxX and AssetLoader.gridY for vertical, or targetY, posX, bitCount and AssetLoader.currentId
 * for horizontal, and drawTo passes the negated drawn offsets to a ScaledPainter.
 */
package unnamed;

public final class FlingScroller2 {
   public static FlingScroller2 sharedInstance;
   public int originX;
   public int originY;
   public int inputX;
   public int duration;
   public int scale;
   /**
    * Recent pointer coordinates along the scroll axis, newest at index CONSTANTS[2]; advance
    * shifts older samples toward the end and reads the oldest ones to measure fling speed.
    */
   private int[] history;
   private int lastInput;
   public int posY;
   public int posX;
   private boolean active;
   private int idleFrames;
   private int columns;
   private int targetX;
   private int velY;
   private int targetY;
   private int deltaX;
   private int accelX;
   private int velX;
   /**
    * Fling speed scaled up by CONSTANTS[10]; integrate divides it back down before adding it to
    * the target, so a fling set to -flingSpeed * CONSTANTS[10] first moves the target by exactly
    * -flingSpeed.
    */
   private int momentum;
   /**
    * Selected item index, or the CONSTANTS[3] marker when nothing is selected; any pointer
    * movement during a drag puts the marker back.
    */
   private int outputValue;
   /**
    * Set when a press lands during a fling; it blocks hold selection, tap selection and a new
    * fling until the next press.
    */
   private boolean isSettled;
   private int bitCount;
   /**
    * Largest vertical target offset, content height minus view height; bitCount plays the same
    * role horizontally.
    */
   private int maxX;
   private boolean vertical;
   private static int[] CONSTANTS = new int[15];

   static {
      initConstants();
   }

   /**
    * The history length CONSTANTS[0] must reach past index CONSTANTS[6], because the fling speed
    * reads that slot.
    */
   public FlingScroller2() {
      this.history = new int[CONSTANTS[0]];
      this.vertical = Tables.flags[CONSTANTS[1]];
   }

   /**
    * Sets the target offset so that pixel offset value sits (view size - item size) / CONSTANTS[6]
    * into the view, clamped to the axis limits; only the target moves, and integrate eases the
    * drawn offset after it.
    */
   public final void moveTarget(int value) {
      if(isNonZero(this.vertical?CONSTANTS[1]:CONSTANTS[2])) {
         this.targetX = value - (this.duration - this.scale) / CONSTANTS[6];
         if(isNegative(this.targetX)) {
            this.targetX = CONSTANTS[2];
         }

         if(isGreater(this.targetX, this.maxX)) {
            this.targetX = this.maxX;
         }
      } else {
         this.targetY = value - (this.inputX - this.scale) / CONSTANTS[6];
         if(isNegative(this.targetY)) {
            this.targetY = CONSTANTS[2];
         }

         if(isGreater(this.targetY, this.bitCount)) {
            this.targetY = this.bitCount;
         }
      }

   }

   /**
    * Both branches follow the same order: handle press or drag while AssetLoader.paused is set,
    * then handle release when AssetLoader.lowMemory is set during a drag, then build the result.
    */
   public final ScrollResult advance() {
      if(isNonZero(this.vertical?CONSTANTS[1]:CONSTANTS[2])) {
         FlingScroller2 scroller = this;
         int left = this.originX;
         int top = this.originY;
         int width = this.inputX;
         int height = this.duration;
         if(isNonZero(AssetLoader.paused?CONSTANTS[1]:CONSTANTS[2])) {
            // A new press counts only inside the view rectangle; filling every history slot with
            // the press position makes the first fling speed measure movement from the press.
            if(isZero(scroller.active?CONSTANTS[1]:CONSTANTS[2]) && isNonZero(AssetLoader.regionOccupied(left, top, width, height)?CONSTANTS[1]:CONSTANTS[2])) {
               for(int index = CONSTANTS[2]; isLess(index, scroller.history.length); ++index) {
                  scroller.history[index] = AssetLoader.gridY;
               }

               scroller.lastInput = AssetLoader.gridY;
               scroller.active = CONSTANTS[1] != 0;
               scroller.outputValue = CONSTANTS[3];
               // a press while still flinging only stops the fling
               scroller.isSettled = (isNonZero(scroller.momentum)?CONSTANTS[1]:CONSTANTS[2] & 1) != 0;
               scroller.momentum = CONSTANTS[2];
            } else if(isNonZero(scroller.active?CONSTANTS[1]:CONSTANTS[2])) {
               ++scroller.idleFrames;
               // Holding still for more than CONSTANTS[4] drag calls selects the item under the
               // pointer; setting lastInput to CONSTANTS[5] afterwards stops this test from
               // matching the same position again.
               if(isGreater(scroller.idleFrames, CONSTANTS[4]) && isEqual(scroller.lastInput, AssetLoader.gridY) && isZero(scroller.isSettled?CONSTANTS[1]:CONSTANTS[2])) {
                  scroller.lastInput = CONSTANTS[5];
                  if(isGreater(scroller.columns, CONSTANTS[1])) {
                     // Example with targetX 40, pointer 130, top 100 and scale 20: the row is (40
                     // + 30) / 20 = 3, and with 4 columns and column 2 the index is 3 * 4 + 2 =
                     // 14.
                     int row = (scroller.targetX + AssetLoader.gridY - top) / scroller.scale;
                     int column = (scroller.targetY + AssetLoader.currentId - left) / scroller.scale;
                     scroller.outputValue = row * scroller.columns + column;
                  } else {
                     scroller.outputValue = (scroller.targetX + AssetLoader.gridY - top) / scroller.scale;
                  }
               }

               int delta;
               // delta is the movement since the last call and is assigned even when the selection
               // test fails, because the target and drawn offsets use it below.
               if(isNonZero(delta = AssetLoader.gridY - scroller.history[CONSTANTS[2]]) && isNotEqual(scroller.outputValue, CONSTANTS[3])) {
                  scroller.outputValue = CONSTANTS[3];
               }

               // Shifts from the end down so each sample moves one slot older before the newest
               // one is written.
               for(int index = scroller.history.length - CONSTANTS[1]; isPositive(index); --index) {
                  scroller.history[index] = scroller.history[index - CONSTANTS[1]];
               }

               scroller.history[CONSTANTS[2]] = AssetLoader.gridY;
               // The target moves against the pointer and stays inside the axis limits, while the
               // drawn offset below can go past them, which lets the release branch spring back.
               scroller.targetX -= delta;
               if(isNegative(scroller.targetX)) {
                  scroller.targetX = CONSTANTS[2];
               }

               if(isGreater(scroller.targetX, scroller.maxX)) {
                  scroller.targetX = scroller.maxX;
               }

               // dragging past either end moves at half speed
               if(!isNonNegative(scroller.posY) || isGreater(scroller.posY, scroller.maxX)) {
                  delta /= CONSTANTS[6];
               }

               // posY is not clamped here, so during a drag it can be negative or above maxX.
               scroller.posY -= delta;
            }
         }

         int clicked = CONSTANTS[2];
         // Release: the flag is cleared here and again at the end, so the release is handled only
         // once, and every outcome ends the drag.
         if(isNonZero(AssetLoader.lowMemory?CONSTANTS[1]:CONSTANTS[2]) && isNonZero(scroller.active?CONSTANTS[1]:CONSTANTS[2])) {
            int moved = AssetLoader.gridY - scroller.history[CONSTANTS[2]];
            AssetLoader.lowMemory = CONSTANTS[2] != 0;
            // A tap needs movement below CONSTANTS[7] both since the last call and since
            // lastInput; it snaps the target to the drawn offset so no easing follows, then
            // selects the item under the pointer.
            if(isLess(MathUtil.abs(moved), CONSTANTS[7]) && isLess(MathUtil.abs(AssetLoader.gridY - scroller.lastInput), CONSTANTS[7]) && isZero(scroller.isSettled?CONSTANTS[1]:CONSTANTS[2])) {
               scroller.momentum = CONSTANTS[2];
               scroller.targetX = scroller.posY;
               scroller.lastInput = CONSTANTS[5];
               if(isGreater(scroller.columns, CONSTANTS[1])) {
                  int row = (scroller.targetX + AssetLoader.gridY - top) / scroller.scale;
                  int column = (scroller.targetY + AssetLoader.currentId - left) / scroller.scale;
                  scroller.outputValue = row * scroller.columns + column;
               } else {
                  scroller.outputValue = (scroller.targetX + AssetLoader.gridY - top) / scroller.scale;
               }

               scroller.idleFrames = CONSTANTS[2];
               clicked = CONSTANTS[1];
            } else if(isNotEqual(scroller.outputValue, CONSTANTS[3]) && isGreater(scroller.idleFrames, CONSTANTS[4])) {
               scroller.idleFrames = CONSTANTS[2];
               clicked = CONSTANTS[1];
            } else if(isEqual(scroller.outputValue, CONSTANTS[3]) && isZero(scroller.isSettled?CONSTANTS[1]:CONSTANTS[2])) {
               if(isNegative(scroller.posY)) {
                  scroller.targetX = CONSTANTS[2];
               } else if(isGreater(scroller.posY, scroller.maxX)) {
                  scroller.targetX = scroller.maxX;
               } else {
                  // speed over the last three samples starts a fling
                  int speed;
                  int flingSpeed;
                  // The three differences add up to the pointer minus history[CONSTANTS[6]].
                  // Speeds above CONSTANTS[8] or below CONSTANTS[9] are clamped to those bounds,
                  // and any speed between them gets CONSTANTS[2].
                  if(isGreater(speed = AssetLoader.gridY - scroller.history[CONSTANTS[2]] + (scroller.history[CONSTANTS[2]] - scroller.history[CONSTANTS[1]]) + (scroller.history[CONSTANTS[1]] - scroller.history[CONSTANTS[6]]), CONSTANTS[8])) {
                     flingSpeed = CONSTANTS[8];
                  } else if(isLess(speed, CONSTANTS[9])) {
                     flingSpeed = CONSTANTS[9];
                  } else {
                     flingSpeed = CONSTANTS[2];
                  }

                  // The sign is negated because the offset moves against the pointer, as in the
                  // drag step.
                  scroller.momentum = -flingSpeed * CONSTANTS[10];
               }
            }

            scroller.active = CONSTANTS[2] != 0;
            scroller.idleFrames = CONSTANTS[2];
            AssetLoader.lowMemory = CONSTANTS[2] != 0;
         }

         ScrollResult result;
         (result = new ScrollResult()).size = scroller.outputValue;
         result.bordered = (clicked & 1) != 0;
         result.enabled = scroller.active;
         return result;
      } else {
         FlingScroller2 scroller = this;
         int left = this.originX;
         int top = this.originY;
         int width = this.inputX;
         int height = this.duration;
         if(isNonZero(AssetLoader.paused?CONSTANTS[1]:CONSTANTS[2])) {
            // Horizontal copy of the branch above; the selection is a single column index with no
            // rows.
            if(isZero(scroller.active?CONSTANTS[1]:CONSTANTS[2]) && isNonZero(AssetLoader.regionOccupied(left, top, width, height)?CONSTANTS[1]:CONSTANTS[2])) {
               for(int index = CONSTANTS[2]; isLess(index, scroller.history.length); ++index) {
                  scroller.history[index] = AssetLoader.currentId;
               }

               scroller.lastInput = AssetLoader.currentId;
               scroller.active = CONSTANTS[1] != 0;
               scroller.outputValue = CONSTANTS[3];
               // a press while still flinging only stops the fling
               scroller.isSettled = (isNonZero(scroller.momentum)?CONSTANTS[1]:CONSTANTS[2] & 1) != 0;
               scroller.momentum = CONSTANTS[2];
            } else if(isNonZero(scroller.active?CONSTANTS[1]:CONSTANTS[2])) {
               ++scroller.idleFrames;
               if(isGreater(scroller.idleFrames, CONSTANTS[4]) && isEqual(scroller.lastInput, AssetLoader.currentId) && isZero(scroller.isSettled?CONSTANTS[1]:CONSTANTS[2])) {
                  scroller.lastInput = CONSTANTS[5];
                  // Example with targetY 60, pointer 45, left 25 and scale 20: the index is (60 +
                  // 20) / 20 = 4.
                  scroller.outputValue = (scroller.targetY + AssetLoader.currentId - left) / scroller.scale;
               }

               int delta;
               if(isNonZero(delta = AssetLoader.currentId - scroller.history[CONSTANTS[2]]) && isNotEqual(scroller.outputValue, CONSTANTS[3])) {
                  scroller.outputValue = CONSTANTS[3];
               }

               for(int index = scroller.history.length - CONSTANTS[1]; isPositive(index); --index) {
                  scroller.history[index] = scroller.history[index - CONSTANTS[1]];
               }

               scroller.history[CONSTANTS[2]] = AssetLoader.currentId;
               scroller.targetY -= delta;
               if(isNegative(scroller.targetY)) {
                  scroller.targetY = CONSTANTS[2];
               }

               if(isGreater(scroller.targetY, scroller.bitCount)) {
                  scroller.targetY = scroller.bitCount;
               }

               // dragging past either end moves at half speed
               if(!isNonNegative(scroller.posX) || isGreater(scroller.posX, scroller.bitCount)) {
                  delta /= CONSTANTS[6];
               }

               scroller.posX -= delta;
            }
         }

         int clicked = CONSTANTS[2];
         if(isNonZero(AssetLoader.lowMemory?CONSTANTS[1]:CONSTANTS[2]) && isNonZero(scroller.active?CONSTANTS[1]:CONSTANTS[2])) {
            int moved = AssetLoader.currentId - scroller.history[CONSTANTS[2]];
            AssetLoader.lowMemory = CONSTANTS[2] != 0;
            if(isLess(MathUtil.abs(moved), CONSTANTS[7]) && isLess(MathUtil.abs(AssetLoader.currentId - scroller.lastInput), CONSTANTS[7]) && isZero(scroller.isSettled?CONSTANTS[1]:CONSTANTS[2])) {
               scroller.momentum = CONSTANTS[2];
               scroller.targetY = scroller.posX;
               scroller.lastInput = CONSTANTS[5];
               scroller.outputValue = (scroller.targetY + AssetLoader.currentId - left) / scroller.scale;
               scroller.idleFrames = CONSTANTS[2];
               clicked = CONSTANTS[1];
            } else if(isNotEqual(scroller.outputValue, CONSTANTS[3]) && isGreater(scroller.idleFrames, CONSTANTS[4])) {
               scroller.idleFrames = CONSTANTS[2];
               clicked = CONSTANTS[1];
            } else if(isEqual(scroller.outputValue, CONSTANTS[3]) && isZero(scroller.isSettled?CONSTANTS[1]:CONSTANTS[2])) {
               if(isNegative(scroller.posX)) {
                  scroller.targetY = CONSTANTS[2];
               } else if(isGreater(scroller.posX, scroller.bitCount)) {
                  scroller.targetY = scroller.bitCount;
               } else {
                  // speed over the last three samples starts a fling
                  int speed;
                  int flingSpeed;
                  if(isGreater(speed = AssetLoader.currentId - scroller.history[CONSTANTS[2]] + (scroller.history[CONSTANTS[2]] - scroller.history[CONSTANTS[1]]) + (scroller.history[CONSTANTS[1]] - scroller.history[CONSTANTS[6]]), CONSTANTS[8])) {
                     flingSpeed = CONSTANTS[8];
                  } else if(isLess(speed, CONSTANTS[9])) {
                     flingSpeed = CONSTANTS[9];
                  } else {
                     flingSpeed = CONSTANTS[2];
                  }

                  scroller.momentum = -flingSpeed * CONSTANTS[10];
               }
            }

            scroller.active = CONSTANTS[2] != 0;
            scroller.idleFrames = CONSTANTS[2];
            AssetLoader.lowMemory = CONSTANTS[2] != 0;
         }

         ScrollResult result;
         (result = new ScrollResult()).size = scroller.outputValue;
         result.bordered = (clicked & 1) != 0;
         result.enabled = scroller.active;
         return result;
      }
   }

   /**
    * Momentum moves the target only when no drag is going on; a target clamped at an end leaves
    * the drawn offset to the easing step below.
    */
   public final void integrate() {
      if(isNonZero(this.momentum) && isZero(this.active?CONSTANTS[1]:CONSTANTS[2])) {
         if(isNonZero(this.vertical?CONSTANTS[1]:CONSTANTS[2])) {
            this.targetX += this.momentum / CONSTANTS[10];
            if(isNegative(this.targetX)) {
               this.targetX = CONSTANTS[2];
            } else if(isGreater(this.targetX, this.maxX)) {
               this.targetX = this.maxX;
            } else {
               this.posY = this.targetX;
            }
         } else {
            this.targetY += this.momentum / CONSTANTS[10];
            if(isNegative(this.targetY)) {
               this.targetY = CONSTANTS[2];
            } else if(isGreater(this.targetY, this.bitCount)) {
               this.targetY = this.bitCount;
            } else {
               this.posX = this.targetY;
            }
         }

         // Each call scales the momentum by CONSTANTS[11] / CONSTANTS[8], and once it falls
         // strictly between CONSTANTS[12] and CONSTANTS[10] it is cleared so the fling ends.
         this.momentum = this.momentum * CONSTANTS[11] / CONSTANTS[8];
         if(isLess(this.momentum, CONSTANTS[10]) && isGreater(this.momentum, CONSTANTS[12])) {
            this.momentum = CONSTANTS[2];
         }
      }

      // ease the positions toward their targets, keeping the fractional part
      if(isNotEqual(this.posX, this.targetY) && isZero(this.active?CONSTANTS[1]:CONSTANTS[2])) {
         // The gap to the target is shifted left by CONSTANTS[6] and added into the velocity. The
         // part above CONSTANTS[13] bits moves the drawn offset, and the mask with CONSTANTS[14]
         // keeps the remainder for the next call, so large gaps close quickly and small ones
         // slowly.
         this.accelX = this.targetY - this.posX << CONSTANTS[6];
         this.velX += this.accelX;
         this.posX += this.velX >> CONSTANTS[13];
         this.velX &= CONSTANTS[14];
      }

      if(isNotEqual(this.posY, this.targetX) && isZero(this.active?CONSTANTS[1]:CONSTANTS[2])) {
         // The vertical pair works the same way: velY holds the carried remainder and deltaX the
         // scaled gap.
         this.deltaX = this.targetX - this.posY << CONSTANTS[6];
         this.velY += this.deltaX;
         this.posY += this.velY >> CONSTANTS[13];
         this.velY &= CONSTANTS[14];
      }

   }

   /**
    * Clears offsets, easing state, both limits and the view width and height, but leaves momentum,
    * drag state, history, origin, item size and columns as they are; until configure runs again,
    * the clamps pin both targets to the floor value.
    */
   public final void reset() {
      int zero = CONSTANTS[2];
      this.posY = zero;
      this.posX = zero;
      this.targetX = zero;
      this.targetY = zero;
      this.accelX = zero;
      this.deltaX = zero;
      this.velX = zero;
      this.velY = zero;
      this.maxX = zero;
      this.bitCount = zero;
      this.duration = zero;
      this.inputX = zero;
   }

   /**
    * Only the limit for the chosen axis is recomputed, while the other keeps its old value; both
    * are then raised to the floor value if negative.
    */
   public final void configure(int itemCount, int itemSize, int x, int y, int viewWidth, int viewHeight, boolean isVertical, int columnCount) {
      this.originX = x;
      this.originY = y;
      this.scale = itemSize;
      this.inputX = viewWidth;
      this.duration = viewHeight;
      this.vertical = isVertical;
      this.columns = columnCount;
      if(isNonZero(isVertical?CONSTANTS[1]:CONSTANTS[2])) {
         // Example: 10 items of 20 in a view 150 high give a limit of 200 - 150 = 50, and 5 items
         // give -50, which the check below raises to the floor value.
         this.maxX = itemCount * itemSize - viewHeight;
      } else {
         this.bitCount = itemCount * itemSize - viewWidth;
      }

      if(isNegative(this.maxX)) {
         this.maxX = CONSTANTS[2];
      }

      if(isNegative(this.bitCount)) {
         this.bitCount = CONSTANTS[2];
      }

   }

   /**
    * Strokes the given rectangle with its height reduced by CONSTANTS[1], then calls drawPoint
    * with the painter's negated extents and then with the negated drawn offsets.
    */
   public final void drawTo(ScaledPainter painter, int x, int y, int width, int height) {
      painter.strokeRect(x, y, width, height - CONSTANTS[1]);
      painter.drawPoint(-painter.getHeight(), -painter.getWidth());
      painter.drawPoint(-this.posX, -this.posY);
   }

   /**
    * Same as the overload above, using the rectangle stored by configure.
    */
   public final void drawTo(ScaledPainter painter) {
      painter.strokeRect(this.originX, this.originY, this.inputX, this.duration - CONSTANTS[1]);
      painter.drawPoint(-painter.getHeight(), -painter.getWidth());
      painter.drawPoint(-this.posX, -this.posY);
   }

   /**
    * Runs from the static initializer, before any constructor reads the table.
    */
   private static void initConstants() {
      CONSTANTS[0] = "   ".length();
      CONSTANTS[1] = " ".length();
      CONSTANTS[2] = (0x14 ^ 0x46) & ~(0xe7 ^ 0xb5);
      CONSTANTS[3] = -" ".length();
      CONSTANTS[4] = 0x54 ^ 0x51;
      CONSTANTS[5] = -(-(~0x4021 & 0x7c27) & (~0 & 0x3fed));
      CONSTANTS[6] = "  ".length();
      CONSTANTS[7] = 0x2d ^ 0x4e ^ (0x51 ^ 0x26);
      CONSTANTS[8] = 5 ^ 0xf;
      CONSTANTS[9] = -(0x67 ^ 0x6d);
      CONSTANTS[10] = 0xec ^ 0x88;
      CONSTANTS[11] = 90 + 30 - 104 + 140 ^ 125 + 30 - 65 + 59;
      CONSTANTS[12] = -(0x99 ^ 0x80 ^ (0x5b ^ 0x26));
      CONSTANTS[13] = 0x55 ^ 0x2e ^ 10 + 109 - 52 + 60;
      CONSTANTS[14] = 0x5b ^ 0x16 ^ (0xe6 ^ 0xa4);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }
}
