/*
 * Turns drag, tap, hold and release input into scrolling along one axis of a list or grid, with
 * fling and eased settling. configure sets the area and the scroll limit for the chosen axis.
 * currentSettings is called each tick to read GameEngine input, move the target offset and the
 * live position, and report any picked index. advance then decays any fling and eases the live
 * position toward the target. The active flag picks the axis for the whole object: when set,
 * offsetX, posY and limitX follow GameEngine.lastKey measured against originY; when clear,
 * offsetY, posX and limitY follow GameEngine.frameDelay measured against originX.
 */
package unnamed;

public final class MotionTracker {
   /**
    * Largest allowed offsetX, set by configure in active mode and floored at zero.
    */
   private int limitX;
   /**
    * Scratch value for the posY easing step: four times the remaining gap.
    */
   private int momentumX;
   /**
    * Carries the low four bits of posY's easing accumulator between ticks, so sub-unit motion is
    * kept.
    */
   private int momentumY;
   private int forceX;
   /**
    * Live scroll position for inactive mode, moved directly while dragging and eased toward
    * offsetY by advance; it can leave [0, limitY] during a drag.
    */
   public int posX;
   public int posY;
   /**
    * Carries the low four bits of posX's easing accumulator between ticks.
    */
   private int velocityX;
   /**
    * Target for posY in active mode, kept in [0, limitX].
    */
   private int offsetX;
   /**
    * Target for posX in inactive mode, kept in [0, limitY].
    */
   private int offsetY;
   /**
    * Index picked by a tap or hold, or -1 (constants[3]) when there is none.
    */
   private int targetIndex;
   /**
    * Reading at touch start; set to -1000 once a hold has fired, so the hold does not repeat and
    * the tap test normally fails.
    */
   private int cachedKey;
   /**
    * Ticks since touch start, compared with 5 to detect a hold.
    */
   private int idleTicks;
   // Most recent pointer positions, newest first.
   private int[] history;
   private int limitY;
   public int originX;
   public int originY;
   public int scale;
   public int width;
   public int height;
   /**
    * Fling amount in hundredths of a unit per tick; advance adds swing/100 to the target and then
    * decays it.
    */
   private int swing;
   /**
    * Set when a touch begins while a fling is running; that touch only stops the fling and cannot
    * tap, hold or start a new fling.
    */
   private boolean reverse;
   /**
    * True between touch start and release; while set, advance neither flings nor eases.
    */
   private boolean moving;
   private boolean active;
   /**
    * Columns per row; above 1, active-mode picks use row*stride+column.
    */
   private int stride;
   public static MotionTracker instance;
   private static int[] constants;

   static {
      initConstants();
   }

   /**
    * History holds constants[0] = 3 readings; the axis starts from RemoteConfig.flags[1] until
    * configure overrides it.
    */
   public MotionTracker() {
      this.history = new int[constants[0]];
      this.active = RemoteConfig.flags[constants[1]];
   }

   /**
    * Centres a position in the view: offset = target - (viewport - scale)/2, clamped to [0,
    * limit]. E.g. width 100, scale 20 and target 200 in inactive mode give 200 - 40 = 160, then
    * limited to limitY. Only the target moves; advance eases the live position.
    */
   public final void setTarget(int target) {
      if (!this.isNonZero(this.active ? 1 : 0)) {
         this.offsetY = target - (this.width - this.scale) / constants[6];
         if (this.isNegative(this.offsetY)) {
            this.offsetY = constants[2];
         }

         if (this.isGreater(this.offsetY, this.limitY)) {
            this.offsetY = this.limitY;
            return;
         }
      } else {
         this.offsetX = target - (this.height - this.scale) / constants[6];
         if (this.isNegative(this.offsetX)) {
            this.offsetX = constants[2];
         }

         if (this.isGreater(this.offsetX, this.limitX)) {
            this.offsetX = this.limitX;
         }
      }
   }

   /**
    * Zeroes positions, targets, limits, size and easing state; swing, moving, reverse, history,
    * targetIndex and idleTicks keep their values.
    */
   public final void reset() {
      int zero = constants[2];
      this.offsetY = zero;
      this.offsetX = zero;
      this.posX = zero;
      this.posY = zero;
      this.forceX = zero;
      this.momentumX = zero;
      this.velocityX = zero;
      this.momentumY = zero;
      this.limitY = zero;
      this.limitX = zero;
      this.width = zero;
      this.height = zero;
   }

   // Applies the remaining fling, then eases the positions toward their targets.
   public final void advance() {
      // Fling runs only while no touch is held.
      if (this.isNonZero(this.swing) && this.isZero(this.moving ? 1 : 0)) {
         if (this.isNonZero(this.active ? 1 : 0)) {
            this.offsetX += this.swing / constants[10];
            if (this.isNegative(this.offsetX)) {
               this.offsetX = constants[2];
            } else if (this.isGreater(this.offsetX, this.limitX)) {
               this.offsetX = this.limitX;
            } else {
               // Inside the range the live position jumps straight to the new target; at a bound
               // only the target is clamped and the easing below takes over.
               this.posY = this.offsetX;
            }
         } else {
            this.offsetY += this.swing / constants[10];
            if (this.isNegative(this.offsetY)) {
               this.offsetY = constants[2];
            } else if (this.isGreater(this.offsetY, this.limitY)) {
               this.offsetY = this.limitY;
            } else {
               this.posX = this.offsetY;
            }
         }

         // Decays by 9/10 per tick and stops once swing is between -100 and 100, where swing/100
         // would add nothing. E.g. -1000 moves the target by -10, then swing becomes -900, -810
         // and so on until it passes -100 and is zeroed.
         this.swing = this.swing * constants[11] / constants[8];
         if (this.isLess(this.swing, constants[10]) && this.isGreater(this.swing, constants[12])) {
            this.swing = constants[2];
         }
      }

      if (this.notEquals(this.posX, this.offsetY) && this.isZero(this.moving ? 1 : 0)) {
         // Fixed-point easing: the gap times 4 is added to the accumulator, the position moves by
         // accumulator/16 (arithmetic shift) and the low 4 bits stay. Gap 100 with an empty
         // accumulator gives 400, a step of 25 and remainder 0, so each tick closes about a
         // quarter of the gap; gap -10 gives -40, a step of -3 and remainder 8. The shift applies
         // after the subtraction.
         this.forceX = this.offsetY - this.posX << constants[6];
         this.velocityX += this.forceX;
         this.posX += this.velocityX >> constants[13];
         this.velocityX &= constants[14];
      }

      if (this.notEquals(this.posY, this.offsetX) && this.isZero(this.moving ? 1 : 0)) {
         // Same easing for posY toward offsetX.
         this.momentumX = this.offsetX - this.posY << constants[6];
         this.momentumY += this.momentumX;
         this.posY += this.momentumY >> constants[13];
         this.momentumY &= constants[14];
      }
   }

   /**
    * Only the chosen axis gets a new limit, itemCount*scale minus the viewport length; the other
    * limit keeps its old value. E.g. 10 items, scale 20 and height 100 give limitX 100, while 3
    * items give -40, which is floored to 0 below.
    */
   public final void configure(int itemCount, int scale, int originX, int originY, int width, int height, boolean active, int stride) {
      this.originX = originX;
      this.originY = originY;
      this.scale = scale;
      this.width = width;
      this.height = height;
      this.active = active;
      this.stride = stride;
      if (this.isNonZero(active ? 1 : 0)) {
         this.limitX = itemCount * scale - height;
      } else {
         this.limitY = itemCount * scale - width;
      }

      if (this.isNegative(this.limitX)) {
         this.limitX = constants[2];
      }

      if (this.isNegative(this.limitY)) {
         this.limitY = constants[2];
      }
   }

   // Handles drag, release and tap input for this tick and reports the result.
   public final ScreenSettings currentSettings() {
      int wasSwinging;
      int left;
      int top;
      int areaWidth;
      int areaHeight;
      int delta;
      int selected;
      // Both branches run the same state machine; this one uses lastKey, originY, offsetX, posY
      // and limitX, and can index a grid.
      if (this.isNonZero(this.active ? 1 : 0)) {
         MotionTracker tracker = this;
         left = tracker.originX;
         top = tracker.originY;
         areaWidth = tracker.width;
         areaHeight = tracker.height;
         if (this.isNonZero(GameEngine.doubleTap ? 1 : 0)) {
            // A new touch inside the area fills history with the current reading, so the first
            // drag delta is zero, and cancels any running fling, with reverse recording whether
            // one was running.
            if (this.isZero(tracker.moving ? 1 : 0) && this.isNonZero(GameEngine.intersects(left, top, areaWidth, areaHeight) ? 1 : 0)) {
               int index = constants[2];

               while(index < tracker.history.length) {
                  tracker.history[index] = GameEngine.lastKey;
                  ++index;
               }

               tracker.cachedKey = GameEngine.lastKey;
               tracker.moving = constants[1] != 0;
               tracker.targetIndex = constants[3];
               if (this.isNonZero(tracker.swing)) {
                  wasSwinging = constants[1];
               } else {
                  wasSwinging = constants[2];
               }

               tracker.reverse = (wasSwinging & constants[1]) != 0;
               tracker.swing = constants[2];
            } else if (this.isNonZero(tracker.moving ? 1 : 0)) {
               tracker.idleTicks += constants[1];
               // Hold: after more than 5 ticks with the reading back at its start value and no
               // fling stopped, pick the item under the touch once; the -1000 sentinel stops it
               // from firing again.
               if (this.isGreater(tracker.idleTicks, constants[4]) && this.isEqual(tracker.cachedKey, GameEngine.lastKey) && this.isZero(tracker.reverse ? 1 : 0)) {
                  tracker.cachedKey = constants[5];
                  if (this.isGreater(tracker.stride, constants[1])) {
                     // Grid pick example: offsetX 40, lastKey 130, top 50 and scale 20 give row 6;
                     // offsetY 0, frameDelay 75 and left 15 give column 3; stride 4 gives index
                     // 27.
                     int row = (tracker.offsetX + GameEngine.lastKey - top) / tracker.scale;
                     int column = (tracker.offsetY + GameEngine.frameDelay - left) / tracker.scale;
                     tracker.targetIndex = row * tracker.stride + column;
                  } else {
                     tracker.targetIndex = (tracker.offsetX + GameEngine.lastKey - top) / tracker.scale;
                  }
               }

               // Any movement since the last tick cancels a pending pick.
               delta = GameEngine.lastKey - tracker.history[constants[2]];
               if (this.isNonZero(delta) && this.notEquals(tracker.targetIndex, constants[3])) {
                  tracker.targetIndex = constants[3];
               }

               // Shifts history down one slot, dropping the oldest reading, before the newest is
               // stored at index 0.
               for(int index = tracker.history.length - constants[1]; this.isPositive(index); --index) {
                  tracker.history[index] = tracker.history[index - constants[1]];
               }

               tracker.history[constants[2]] = GameEngine.lastKey;
               // The target follows the drag but stays in range, while posY takes the delta
               // unclamped so it can overshoot.
               tracker.offsetX -= delta;
               if (this.isNegative(tracker.offsetX)) {
                  tracker.offsetX = constants[2];
               }

               if (this.isGreater(tracker.offsetX, tracker.limitX)) {
                  tracker.offsetX = tracker.limitX;
               }

               // Dragging past either end moves at half speed.
               if (!this.isNonNegative(tracker.posY) || this.isGreater(tracker.posY, tracker.limitX)) {
                  delta /= constants[6];
               }

               tracker.posY -= delta;
            }
         }

         selected = constants[2];
         // Release handling: clipped is consumed here and cleared again at the end.
         if (this.isNonZero(GameEngine.clipped ? 1 : 0) && this.isNonZero(tracker.moving ? 1 : 0)) {
            delta = GameEngine.lastKey - tracker.history[constants[2]];
            GameEngine.clipped = constants[2] != 0;
            // Tap: under 20 units of motion both since the last tick and since touch start. Once a
            // hold has set cachedKey to -1000, the second test passes only for readings between
            // -1020 and -980.
            if (this.isLess(TrigMath.absoluteValue(delta), constants[7]) && this.isLess(TrigMath.absoluteValue(GameEngine.lastKey - tracker.cachedKey), constants[7]) && this.isZero(tracker.reverse ? 1 : 0)) {
               tracker.swing = constants[2];
               // Pinning the target to the live position keeps advance from moving the view after
               // a tap.
               tracker.offsetX = tracker.posY;
               tracker.cachedKey = constants[5];
               if (this.isGreater(tracker.stride, constants[1])) {
                  int row = (tracker.offsetX + GameEngine.lastKey - top) / tracker.scale;
                  int column = (tracker.offsetY + GameEngine.frameDelay - left) / tracker.scale;
                  tracker.targetIndex = row * tracker.stride + column;
               } else {
                  tracker.targetIndex = (tracker.offsetX + GameEngine.lastKey - top) / tracker.scale;
               }

               tracker.idleTicks = constants[2];
               selected = constants[1];
            } else if (this.notEquals(tracker.targetIndex, constants[3]) && this.isGreater(tracker.idleTicks, constants[4])) {
               tracker.idleTicks = constants[2];
               selected = constants[1];
            } else if (this.isEqual(tracker.targetIndex, constants[3]) && this.isZero(tracker.reverse ? 1 : 0)) {
               // Released past an end: the target snaps to that bound and advance eases the
               // position back.
               if (this.isNegative(tracker.posY)) {
                  tracker.offsetX = constants[2];
               } else if (this.isGreater(tracker.posY, tracker.limitX)) {
                  tracker.offsetX = tracker.limitX;
               } else {
                  // The three differences telescope to lastKey - history[2], the motion over the
                  // stored readings. Above 10 it becomes 10 and below -10 it becomes -10, but
                  // anything in between becomes 0, so only fast releases fling. E.g. 15 gives 10
                  // and swing -1000, pushing the target further the way the drag moved it.
                  int velocity = tracker.history[constants[2]] - tracker.history[constants[1]] + (tracker.history[constants[1]] - tracker.history[constants[6]]) + (GameEngine.lastKey - tracker.history[constants[2]]);
                  int clamped;
                  if (this.isGreater(velocity, constants[8])) {
                     clamped = constants[8];
                  } else if (this.isLess(velocity, constants[9])) {
                     clamped = constants[9];
                  } else {
                     clamped = constants[2];
                  }

                  tracker.swing = -clamped * constants[10];
               }
            }

            tracker.moving = constants[2] != 0;
            tracker.idleTicks = constants[2];
            GameEngine.clipped = constants[2] != 0;
         }

         // timeout carries the picked index (-1 when none), enabledFlag marks a pick made this
         // tick, and visibleFlag tells whether a touch is still held.
         ScreenSettings settings = new ScreenSettings();
         settings.timeout = tracker.targetIndex;
         settings.enabledFlag = (selected & constants[1]) != 0;
         settings.visibleFlag = this.moving;
         return settings;
      } else {
         // Mirror of the branch above on frameDelay, originX, offsetY, posX and limitY; picks here
         // use only the column and ignore stride.
         MotionTracker tracker = this;
         left = tracker.originX;
         top = tracker.originY;
         areaWidth = tracker.width;
         areaHeight = tracker.height;
         if (this.isNonZero(GameEngine.doubleTap ? 1 : 0)) {
            if (this.isZero(tracker.moving ? 1 : 0) && this.isNonZero(GameEngine.intersects(left, top, areaWidth, areaHeight) ? 1 : 0)) {
               int index = constants[2];

               while(index < tracker.history.length) {
                  tracker.history[index] = GameEngine.frameDelay;
                  ++index;
               }

               tracker.cachedKey = GameEngine.frameDelay;
               tracker.moving = constants[1] != 0;
               tracker.targetIndex = constants[3];
               if (this.isNonZero(tracker.swing)) {
                  wasSwinging = constants[1];
               } else {
                  wasSwinging = constants[2];
               }

               tracker.reverse = (wasSwinging & constants[1]) != 0;
               tracker.swing = constants[2];
            } else if (this.isNonZero(tracker.moving ? 1 : 0)) {
               tracker.idleTicks += constants[1];
               if (this.isGreater(tracker.idleTicks, constants[4]) && this.isEqual(tracker.cachedKey, GameEngine.frameDelay) && this.isZero(tracker.reverse ? 1 : 0)) {
                  tracker.cachedKey = constants[5];
                  tracker.targetIndex = (tracker.offsetY + GameEngine.frameDelay - left) / tracker.scale;
               }

               delta = GameEngine.frameDelay - tracker.history[constants[2]];
               if (this.isNonZero(delta) && this.notEquals(tracker.targetIndex, constants[3])) {
                  tracker.targetIndex = constants[3];
               }

               for(int index = tracker.history.length - constants[1]; this.isPositive(index); --index) {
                  tracker.history[index] = tracker.history[index - constants[1]];
               }

               tracker.history[constants[2]] = GameEngine.frameDelay;
               tracker.offsetY -= delta;
               if (this.isNegative(tracker.offsetY)) {
                  tracker.offsetY = constants[2];
               }

               if (this.isGreater(tracker.offsetY, tracker.limitY)) {
                  tracker.offsetY = tracker.limitY;
               }

               // Dragging past either end moves at half speed.
               if (!this.isNonNegative(tracker.posX) || this.isGreater(tracker.posX, tracker.limitY)) {
                  delta /= constants[6];
               }

               tracker.posX -= delta;
            }
         }

         selected = constants[2];
         if (this.isNonZero(GameEngine.clipped ? 1 : 0) && this.isNonZero(tracker.moving ? 1 : 0)) {
            delta = GameEngine.frameDelay - tracker.history[constants[2]];
            GameEngine.clipped = constants[2] != 0;
            if (this.isLess(TrigMath.absoluteValue(delta), constants[7]) && this.isLess(TrigMath.absoluteValue(GameEngine.frameDelay - tracker.cachedKey), constants[7]) && this.isZero(tracker.reverse ? 1 : 0)) {
               tracker.swing = constants[2];
               tracker.offsetY = tracker.posX;
               tracker.cachedKey = constants[5];
               tracker.targetIndex = (tracker.offsetY + GameEngine.frameDelay - left) / tracker.scale;
               tracker.idleTicks = constants[2];
               selected = constants[1];
            } else if (this.notEquals(tracker.targetIndex, constants[3]) && this.isGreater(tracker.idleTicks, constants[4])) {
               tracker.idleTicks = constants[2];
               selected = constants[1];
            } else if (this.isEqual(tracker.targetIndex, constants[3]) && this.isZero(tracker.reverse ? 1 : 0)) {
               if (this.isNegative(tracker.posX)) {
                  tracker.offsetY = constants[2];
               } else if (this.isGreater(tracker.posX, tracker.limitY)) {
                  tracker.offsetY = tracker.limitY;
               } else {
                  int velocity = tracker.history[constants[2]] - tracker.history[constants[1]] + (tracker.history[constants[1]] - tracker.history[constants[6]]) + (GameEngine.frameDelay - tracker.history[constants[2]]);
                  int clamped;
                  if (this.isGreater(velocity, constants[8])) {
                     clamped = constants[8];
                  } else if (this.isLess(velocity, constants[9])) {
                     clamped = constants[9];
                  } else {
                     clamped = constants[2];
                  }

                  tracker.swing = -clamped * constants[10];
               }
            }

            tracker.moving = constants[2] != 0;
            tracker.idleTicks = constants[2];
            GameEngine.clipped = constants[2] != 0;
         }

         ScreenSettings settings = new ScreenSettings();
         settings.timeout = tracker.targetIndex;
         settings.enabledFlag = (selected & constants[1]) != 0;
         settings.visibleFlag = this.moving;
         return settings;
      }
   }

   /**
    * Passes the stored area, one unit shorter, to fillRect, then calls moveTo with the negated
    * graphics size and then with the negated live position, in that order.
    */
   public final void draw(ScaledGraphics graphics) {
      graphics.fillRect(this.originX, this.originY, this.width, this.height - constants[1]);
      graphics.moveTo(-graphics.getWidth(), -graphics.getHeight());
      graphics.moveTo(-this.posX, -this.posY);
   }

   /**
    * Same steps as draw above, but with the caller's rectangle instead of the stored area.
    */
   public final void draw(ScaledGraphics graphics, int x, int y, int w, int h) {
      graphics.fillRect(x, y, w, h - constants[1]);
      graphics.moveTo(-graphics.getWidth(), -graphics.getHeight());
      graphics.moveTo(-this.posX, -this.posY);
   }

   /**
    * Comparison helpers used throughout; each returns the plain Java comparison of its arguments.
    */
   private boolean isNonNegative(int value) {
      return value >= 0;
   }

   private boolean isLess(int left, int right) {
      return left < right;
   }

   private boolean isNegative(int value) {
      return value < 0;
   }

   private boolean isGreater(int left, int right) {
      return left > right;
   }

   private boolean isZero(int value) {
      return value == 0;
   }

   private boolean isPositive(int value) {
      return value > 0;
   }

   private boolean isNonZero(int value) {
      return value != 0;
   }

   private boolean isEqual(int left, int right) {
      return left == right;
   }

   private boolean notEquals(int left, int right) {
      return left != right;
   }

   /**
    * Roles by use: [0] history length 3, [1] and [2] the values 1 and 0, [3] -1 for no pick, [4]
    * hold threshold of 5 ticks, [5] sentinel -1000, [6] divisor 2, [7] tap tolerance 20, [8] and
    * [9] fling clamp of 10 and -10, [10] swing scale 100, [11] decay numerator 9 over [8], [12]
    * stop bound -100, [13] shift 4, [14] mask 15.
    */
   private static void initConstants() {
      int value = 15;
      constants = new int[value];
      constants[0] = 3;
      constants[1] = 1;
      value = 0;
      constants[2] = value;
      constants[3] = -1;
      constants[4] = 5;
      constants[5] = -1000;
      constants[6] = 2;
      constants[7] = 20;
      constants[8] = 10;
      constants[9] = -10;
      constants[10] = 100;
      constants[11] = 9;
      constants[12] = -100;
      constants[13] = 4;
      constants[14] = 15;
   }
}
