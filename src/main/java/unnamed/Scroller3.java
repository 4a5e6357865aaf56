/*
 * Turns drags, taps and holds, read from BackgroundScene's shared pointer fields, into scrolling
 * along one axis and an optional picked index. step runs each frame and returns a DisplaySettings2
 * with the index, whether a pick was confirmed and whether a drag is active. It records recent
 * pointer samples in history, moves the clamped goal and the unclamped shown offset, and starts a
 * fling on release. advance then applies and decays that fling and eases the shown offset toward
 * the goal, while render or renderAt apply the offset to a canvas. init must give scale a nonzero
 * value before step divides by it.
 */
package unnamed;

/**
 * Scrolls along one axis chosen by enabled: targetY, scrollY and maxTargetY when it is true, and
 * targetX, scrollX and maxTargetX otherwise. targetY and targetX are the clamped goals, while scrollY and
 * scrollX are the shown offsets that ease toward them.
 */
public final class Scroller3 {

   public int anchorX;
   private int targetY;
   /**
    * Shared integer table that every method reads in place of literals; filled once by
    * initConstants.
    */
   private static int[] constants;
   /**
    * Running sum of scaled X gaps whose low bits advance carries between calls so easing can move
    * by less than one unit per call.
    */
   private int residue;
   private int maxTargetX;
   public int extent;
   private int maxTargetY;
   /**
    * Picked index, or constants[3] when nothing is picked; step copies it into result.margin.
    */
   private int target;
   public int scale;
   public static Scroller3 current;
   public int scrollX;
   public int anchorY;
   private boolean enabled;
   private int residueY;
   /**
    * When greater than constants[1], step treats it as a column count and builds the index as row
    * * mode + column; otherwise the index is a single row or column.
    */
   private int mode;
   /**
    * Number of step calls since the press; exceeding constants[4] makes a still pointer count as a
    * hold.
    */
   private int counter;
   private int stepDelta;
   /**
    * Fling speed multiplied by constants[10]; a press while it is nonzero sets flagged and stops
    * the fling.
    */
   private int momentum;
   /**
    * Set when a press stopped a fling, and then that press can neither pick an index nor start a
    * new fling.
    */
   private boolean flagged;
   private int targetX;
   public int span;
   /**
    * True from a press inside the area until the release; while true, advance neither flings nor
    * eases.
    */
   private boolean active;
   public int scrollY;
   private int stepDeltaY;
   /**
    * Pointer position at the press; after a hold or tap pick it becomes constants[5], and the hold
    * and tap tests then compare the pointer against that value.
    */
   private int lastSample;
   /**
    * Recent pointer samples on the active axis, with the newest in slot constants[2] and older
    * ones shifted toward the end on each drag step.
    */
   private int[] history;

   static {
      // Runs before any constructor, which needs constants[0] to size history.
      initConstants();
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isNonNegative(int a) {
      return a >= 0;
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   public final void render(ScaledCanvas4 canvas) {
      // Clips to the scroll area, one constants[1] short in height, then resets the translation to
      // the origin before offsetting by the shown scroll, so the result does not depend on earlier
      // translations.
      canvas.setClip(this.anchorX, this.anchorY, this.extent, this.span - constants[1]);
      canvas.translate(-canvas.getTranslateX(), -canvas.getTranslateY());
      canvas.translate(-this.scrollX, -this.scrollY);
   }

   /**
    * Handles one frame of input for the axis chosen by enabled, and both branches follow the same
    * steps: press, drag, then release.
    */
   public final DisplaySettings2 step() {
      if(isNonZero(this.enabled?1:0)) {
         int areaX = this.anchorX;
         int areaY = this.anchorY;
         int areaWidth = this.extent;
         int areaHeight = this.span;
         if(isNonZero(BackgroundScene.pointerDown?1:0)) {
            // A new drag needs a press inside the area; filling every history slot with the press
            // position makes the first delta zero.
            if(isZero(this.active?1:0) && isNonZero(BackgroundScene.isInsideBounds(areaX, areaY, areaWidth, areaHeight)?1:0)) {
               int i = constants[2];

               while(isLess(i, this.history.length)) {
                  this.history[i] = BackgroundScene.pointerY;
                  ++i;
               }

               this.lastSample = BackgroundScene.pointerY;
               this.active = constants[1] != 0;
               this.target = constants[3];
               int wasMoving;
               // A press during a fling cancels the fling and remembers that it did so.
               if(isNonZero(this.momentum)) {
                  wasMoving = constants[1];
               } else {
                  wasMoving = constants[2];
               }

               this.flagged = (wasMoving & 1) != 0;
               this.momentum = constants[2];
            } else if(isNonZero(this.active?1:0)) {
               this.counter += constants[1];
               // Hold detection: after enough frames with the pointer at the press position, and
               // no stopped fling, the item under the pointer is picked without waiting for
               // release.
               if(isGreater(this.counter, constants[4]) && isEqual(this.lastSample, BackgroundScene.pointerY) && isZero(this.flagged?1:0)) {
                  this.lastSample = constants[5];
                  if(isGreater(this.mode, constants[1])) {
                     // Pointer offsets are added to the goal, not to the shown offset. For
                     // example, targetY 40, pointerY 130, anchorY 50 and scale 20 give row (40 +
                     // 130 - 50) / 20 = 6, and with mode 4 and column 1 the index is 25.
                     int y = (this.targetY + BackgroundScene.pointerY - areaY) / this.scale;
                     int x = (this.targetX + BackgroundScene.pointerX - areaX) / this.scale;
                     this.target = y * this.mode + x;
                  } else {
                     this.target = (this.targetY + BackgroundScene.pointerY - areaY) / this.scale;
                  }
               }

               // Movement since the previous sample; any nonzero movement drops a pick made by a
               // hold.
               int delta = BackgroundScene.pointerY - this.history[constants[2]];
               if(isNonZero(delta) && isNotEqual(this.target, constants[3])) {
                  this.target = constants[3];
               }

               // Shifts samples one slot older and drops the oldest, so the newest slot can take
               // the current position.
               for(int k = this.history.length - constants[1]; isPositive(k); --k) {
                  this.history[k] = this.history[k - constants[1]];
               }

               this.history[constants[2]] = BackgroundScene.pointerY;
               // The goal moves opposite to the pointer and is clamped, but scrollY is not. That
               // lets the shown offset overshoot an end, and advance eases it back.
               this.targetY -= delta;
               if(isNegative(this.targetY)) {
                  this.targetY = constants[2];
               }

               if(isGreater(this.targetY, this.maxTargetY)) {
                  this.targetY = this.maxTargetY;
               }

               // dragging past either end moves at half speed
               if(!isNonNegative(this.scrollY) || isGreater(this.scrollY, this.maxTargetY)) {
                  delta /= constants[6];
               }

               this.scrollY -= delta;
            }
         }

         // Stays constants[2] unless this release confirms a pick; it becomes result.enabled.
         int ref = constants[2];
         // The release only counts for a drag that began inside the area.
         if(isNonZero(BackgroundScene.pointerUp?1:0) && isNonZero(this.active?1:0)) {
            int moved = BackgroundScene.pointerY - this.history[constants[2]];
            BackgroundScene.pointerUp = constants[2] != 0;
            // A tap needs little movement since the last sample and since the press, and no
            // interrupted fling. The goal snaps to the shown offset, so the index is read off
            // what is shown; then it is kept within the limits, so an overshoot eases back.
            if(isLess(TrigTables2.abs(moved), constants[7]) && isLess(TrigTables2.abs(BackgroundScene.pointerY - this.lastSample), constants[7]) && isZero(this.flagged?1:0)) {
               this.momentum = constants[2];
               this.targetY = this.scrollY;
               this.lastSample = constants[5];
               if(isGreater(this.mode, constants[1])) {
                  int row = (this.targetY + BackgroundScene.pointerY - areaY) / this.scale;
                  int column = (this.targetX + BackgroundScene.pointerX - areaX) / this.scale;
                  this.target = row * this.mode + column;
               } else {
                  this.target = (this.targetY + BackgroundScene.pointerY - areaY) / this.scale;
               }

               if(isNegative(this.targetY)) {
                  this.targetY = constants[2];
               } else if(isGreater(this.targetY, this.maxTargetY)) {
                  this.targetY = this.maxTargetY;
               }

               this.counter = constants[2];
               ref = constants[1];
            } else if(isNotEqual(this.target, constants[3]) && isGreater(this.counter, constants[4])) {
               this.counter = constants[2];
               ref = constants[1];
            } else if(isEqual(this.target, constants[3]) && isZero(this.flagged?1:0)) {
               if(isNegative(this.scrollY)) {
                  this.targetY = constants[2];
               } else if(isGreater(this.scrollY, this.maxTargetY)) {
                  this.targetY = this.maxTargetY;
               } else {
                  // The three differences add up to pointerY minus history[constants[6]], the
                  // movement across the latest samples.
                  int drift = BackgroundScene.pointerY - this.history[constants[2]] + (this.history[constants[2]] - this.history[constants[1]]) + (this.history[constants[1]] - this.history[constants[6]]);
                  int clamped;
                  // Only movement beyond constants[8] or below constants[9] starts a fling, and
                  // then with that bound as its size, so every fling in one direction starts
                  // equally strong.
                  if(isGreater(drift, constants[8])) {
                     clamped = constants[8];
                  } else if(isLess(drift, constants[9])) {
                     clamped = constants[9];
                  } else {
                     clamped = constants[2];
                  }

                  // The sign is flipped to match targetY -= delta. The factor is undone by the
                  // division in advance.
                  this.momentum = -clamped * constants[10];
               }
            }

            // Every release ends the drag and the hold count, whichever branch ran.
            this.active = constants[2] != 0;
            this.counter = constants[2];
            BackgroundScene.pointerUp = constants[2] != 0;
         }

         // A fresh object each call; visible reports whether the drag is still active after this
         // frame.
         DisplaySettings2 result = new DisplaySettings2();
         result.margin = this.target;
         result.enabled = (ref & 1) != 0;
         result.visible = this.active;
         return result;
      } else {
         // Horizontal twin of the branch above using pointerX, targetX, scrollX and maxTargetX;
         // its index is a single column, and mode is ignored.
         int areaX = this.anchorX;
         int areaY = this.anchorY;
         int areaWidth = this.extent;
         int areaHeight = this.span;
         if(isNonZero(BackgroundScene.pointerDown?1:0)) {
            if(isZero(this.active?1:0) && isNonZero(BackgroundScene.isInsideBounds(areaX, areaY, areaWidth, areaHeight)?1:0)) {
               int looking = constants[2];

               while(isLess(looking, this.history.length)) {
                  this.history[looking] = BackgroundScene.pointerX;
                  ++looking;
               }

               this.lastSample = BackgroundScene.pointerX;
               this.active = constants[1] != 0;
               this.target = constants[3];
               int wasMoving;
               if(isNonZero(this.momentum)) {
                  wasMoving = constants[1];
               } else {
                  wasMoving = constants[2];
               }

               this.flagged = (wasMoving & 1) != 0;
               this.momentum = constants[2];
            } else if(isNonZero(this.active?1:0)) {
               this.counter += constants[1];
               if(isGreater(this.counter, constants[4]) && isEqual(this.lastSample, BackgroundScene.pointerX) && isZero(this.flagged?1:0)) {
                  this.lastSample = constants[5];
                  // Column under the pointer, measured from the goal rather than the shown offset.
                  this.target = (this.targetX + BackgroundScene.pointerX - areaX) / this.scale;
               }

               int delta = BackgroundScene.pointerX - this.history[constants[2]];
               if(isNonZero(delta) && isNotEqual(this.target, constants[3])) {
                  this.target = constants[3];
               }

               for(int stamp = this.history.length - constants[1]; isPositive(stamp); --stamp) {
                  this.history[stamp] = this.history[stamp - constants[1]];
               }

               this.history[constants[2]] = BackgroundScene.pointerX;
               this.targetX -= delta;
               if(isNegative(this.targetX)) {
                  this.targetX = constants[2];
               }

               if(isGreater(this.targetX, this.maxTargetX)) {
                  this.targetX = this.maxTargetX;
               }

               // dragging past either end moves at half speed
               if(!isNonNegative(this.scrollX) || isGreater(this.scrollX, this.maxTargetX)) {
                  delta /= constants[6];
               }

               this.scrollX -= delta;
            }
         }

         // Local selection flag that shadows the field of the same name; only this local changes
         // in this branch.
         int flagged = constants[2];
         if(isNonZero(BackgroundScene.pointerUp?1:0) && isNonZero(this.active?1:0)) {
            int distance = BackgroundScene.pointerX - this.history[constants[2]];
            BackgroundScene.pointerUp = constants[2] != 0;
            // Same tap test as the vertical branch: little motion since the last sample and since
            // the press, and no stopped fling.
            if(isLess(TrigTables2.abs(distance), constants[7]) && isLess(TrigTables2.abs(BackgroundScene.pointerX - this.lastSample), constants[7]) && isZero(this.flagged?1:0)) {
               this.momentum = constants[2];
               this.targetX = this.scrollX;
               this.lastSample = constants[5];
               this.target = (this.targetX + BackgroundScene.pointerX - areaX) / this.scale;
               if(isNegative(this.targetX)) {
                  this.targetX = constants[2];
               } else if(isGreater(this.targetX, this.maxTargetX)) {
                  this.targetX = this.maxTargetX;
               }
               this.counter = constants[2];
               flagged = constants[1];
            } else if(isNotEqual(this.target, constants[3]) && isGreater(this.counter, constants[4])) {
               this.counter = constants[2];
               flagged = constants[1];
            } else if(isEqual(this.target, constants[3]) && isZero(this.flagged?1:0)) {
               if(isNegative(this.scrollX)) {
                  this.targetX = constants[2];
               } else if(isGreater(this.scrollX, this.maxTargetX)) {
                  this.targetX = this.maxTargetX;
               } else {
                  // Telescopes to pointerX minus history[constants[6]], as in the vertical branch.
                  int inertialScale = BackgroundScene.pointerX - this.history[constants[2]] + (this.history[constants[2]] - this.history[constants[1]]) + (this.history[constants[1]] - this.history[constants[6]]);
                  int scale;
                  if(isGreater(inertialScale, constants[8])) {
                     scale = constants[8];
                  } else if(isLess(inertialScale, constants[9])) {
                     scale = constants[9];
                  } else {
                     scale = constants[2];
                  }

                  this.momentum = -scale * constants[10];
               }
            }

            this.active = constants[2] != 0;
            this.counter = constants[2];
            BackgroundScene.pointerUp = constants[2] != 0;
         }

         DisplaySettings2 result = new DisplaySettings2();
         result.margin = this.target;
         result.enabled = (flagged & 1) != 0;
         result.visible = this.active;
         return result;
      }
   }

   /**
    * Builds the table once; entries 11 to 14 serve only advance, and entry 0 only the constructor.
    */
   private static void initConstants() {
      constants = new int[15];
      constants[0] = "   ".length();
      constants[1] = " ".length();
      constants[2] = (0x85 ^ 0x88) & ~(0xb7 ^ 0xba);
      constants[3] = -" ".length();
      constants[4] = 0x77 ^ 0x72;
      constants[5] = -(~0x7404 & 0x77ec);
      constants[6] = "  ".length();
      constants[7] = 0x75 ^ 0x65 ^ (0x19 ^ 0x1d);
      constants[8] = 92 + 69 - 106 + 81 ^ 85 + 1 - 80 + 124;
      constants[9] = -(2 ^ 8);
      constants[10] = 0xee ^ 0x8a;
      constants[11] = 0xd ^ 4;
      constants[12] = -(0x3b ^ 0x5f);
      constants[13] = 0x7f ^ 0x7b;
      constants[14] = 0x34 ^ 0x6f ^ (0x92 ^ 0xc6);
   }

   /**
    * Only the active axis gets a new limit; the other keeps its earlier value and is only floored
    * at zero below. For example, worldScale 10, scaleFactor 20 and spanVal 150 give maxTargetY 50.
    */
   public final void init(int worldScale, int scaleFactor, int anchorXPos, int posY, int ext, int spanVal, boolean isEnabled, int modeType) {
      this.anchorX = anchorXPos;
      this.anchorY = posY;
      // scale divides pointer offsets in step and is the item size in setTarget, so it must not be
      // zero before step runs.
      this.scale = scaleFactor;
      this.extent = ext;
      this.span = spanVal;
      this.enabled = isEnabled;
      this.mode = modeType;
      if(isNonZero(isEnabled?1:0)) {
         this.maxTargetY = worldScale * scaleFactor - spanVal;
      } else {
         this.maxTargetX = worldScale * scaleFactor - ext;
      }

      // A view larger than its content gives a negative limit, which becomes zero so the goal
      // cannot leave zero.
      if(isNegative(this.maxTargetY)) {
         this.maxTargetY = constants[2];
      }

      if(isNegative(this.maxTargetX)) {
         this.maxTargetX = constants[2];
      }

   }

   /**
    * Moves the goal so that the item starting at cursorTarget sits (span - scale) / constants[6]
    * away from the leading edge, then clamps it; advance eases the shown offset there.
    */
   public final void setTarget(int cursorTarget) {
      if(isNonZero(this.enabled?1:0)) {
         this.targetY = cursorTarget - (this.span - this.scale) / constants[6];
         if(isNegative(this.targetY)) {
            this.targetY = constants[2];
         }

         if(isGreater(this.targetY, this.maxTargetY)) {
            this.targetY = this.maxTargetY;
         }
      } else {
         this.targetX = cursorTarget - (this.extent - this.scale) / constants[6];
         if(isNegative(this.targetX)) {
            this.targetX = constants[2];
         }

         if(isGreater(this.targetX, this.maxTargetX)) {
            this.targetX = this.maxTargetX;
         }
      }

   }

   /**
    * Like render, but clips to the given rectangle instead of the stored area while still using
    * this instance's scroll offsets.
    */
   public final void renderAt(ScaledCanvas4 canvas, int px, int py, int pw, int ph) {
      canvas.setClip(px, py, pw, ph - constants[1]);
      canvas.translate(-canvas.getTranslateX(), -canvas.getTranslateY());
      canvas.translate(-this.scrollX, -this.scrollY);
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   /**
    * Zeroes positions, easing carries, limits and view sizes; anchors, scale, mode, enabled,
    * momentum, active and history are left as they were.
    */
   public final void reset() {
      this.targetX = constants[2];
      this.targetY = constants[2];
      this.scrollX = constants[2];
      this.scrollY = constants[2];
      this.stepDelta = constants[2];
      this.stepDeltaY = constants[2];
      this.residue = constants[2];
      this.residueY = constants[2];
      this.maxTargetX = constants[2];
      this.maxTargetY = constants[2];
      this.extent = constants[2];
      this.span = constants[2];
   }

   private static boolean isPositive(int a) {
      return a > 0;
   }

   private static boolean isNegative(int a) {
      return a < 0;
   }

   /**
    * history takes its length from constants[0], and the axis starts from a RemoteConfig flag
    * until init sets enabled.
    */
   public Scroller3() {
      this.history = new int[constants[0]];
      this.enabled = RemoteConfig.flags[constants[1]];
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   /**
    * Flinging runs only while no drag is active. Hitting an end clamps the goal but leaves the
    * shown offset to ease toward it.
    */
   public final void advance() {
      if(isNonZero(this.momentum) && isZero(this.active?1:0)) {
         if(isNonZero(this.enabled?1:0)) {
            // Dividing by constants[10] removes the factor step applied; the shown offset jumps to
            // the goal only while the goal stays inside its limits.
            this.targetY += this.momentum / constants[10];
            if(isNegative(this.targetY)) {
               this.targetY = constants[2];
            } else if(isGreater(this.targetY, this.maxTargetY)) {
               this.targetY = this.maxTargetY;
            } else {
               this.scrollY = this.targetY;
            }
         } else {
            this.targetX += this.momentum / constants[10];
            if(isNegative(this.targetX)) {
               this.targetX = constants[2];
            } else if(isGreater(this.targetX, this.maxTargetX)) {
               this.targetX = this.maxTargetX;
            } else {
               this.scrollX = this.targetX;
            }
         }

         // decay the fling and stop it once it gets small
         this.momentum = this.momentum * constants[11] / constants[8];
         // Values strictly between constants[12] and constants[10] would move the goal by nothing
         // after division, so they end the fling.
         if(isLess(this.momentum, constants[10]) && isGreater(this.momentum, constants[12])) {
            this.momentum = constants[2];
         }
      }

      // ease the shown offset toward the goal, carrying the remainder
      if(isNotEqual(this.scrollX, this.targetX) && isZero(this.active?1:0)) {
         // Fixed-point easing: the gap is shifted up by constants[6], added to the carry, and the
         // carry shifted down by constants[13] gives this call's step, so large gaps close fast
         // and small ones slowly.
         this.stepDelta = this.targetX - this.scrollX << constants[6];
         this.residue += this.stepDelta;
         this.scrollX += this.residue >> constants[13];
         // The mask keeps the fractional remainder, so small gaps still reach the goal over
         // several calls.
         this.residue &= constants[14];
      }

      // Same easing for the vertical offset with its own carry, so each axis settles on its own.
      if(isNotEqual(this.scrollY, this.targetY) && isZero(this.active?1:0)) {
         this.stepDeltaY = this.targetY - this.scrollY << constants[6];
         this.residueY += this.stepDeltaY;
         this.scrollY += this.residueY >> constants[13];
         this.residueY &= constants[14];
      }

   }

}
