/*
 * Runs a horizontally laid-out row of labelled buttons that can be scrolled and chosen with keys
 * or the pointer. setItems loads the entries, update turns key and pointer state into selection,
 * scroll targets and countdowns, animate advances fling, easing and activation, and paint draws
 * the row. Scroll state is static: scrollPos is the target, momentum is the drawn offset and
 * scrollLimit is the bound, so every instance shares one position. A pending entry built in update
 * is sent back into onMessage, which removes it from MenuList and rebuilds the row.
 */
package unnamed;

public final class ListScroller implements MessageListener {
   /**
    * The value constants[9] (-1) means no selection. Key moves in update wrap within [0, size-1].
    */
   public int selectedIndex;
   /**
    * Upper bound for scrollPos. It is the total row extent minus sceneState, floored at zero, and
    * is recomputed by setItems and onMessage.
    */
   private static int scrollLimit;
   private int rowHeight;
   public boolean needsRedraw;
   private SyncVector3 items;
   private int topOffset;
   private int listHeight;
   private Sprite8 cursorItem;
   private static Bitmap btnImage;
   private static Bitmap btnImageOn;
   private Sprite8 selectedItem;
   private Sprite8 pendingItem;
   /**
    * Seeded by setItems, then shifted right on each animate call until it reaches zero.
    */
   private static int wobble;
   private int animTarget;
   private int animStep;
   private boolean animating;
   private int restBase;
   /**
    * Counted down by update. A release outside the row only dismisses once this is at or below
    * zero.
    */
   public byte moveDelay;
   /**
    * The offset paint actually translates by. animate eases it toward scrollPos, and drags move it
    * directly.
    */
   private static int momentum;
   private int maxOffset;
   private int scrollSpeed;
   private int scrollBase;
   /**
    * Fixed-point accumulator for the easing. Only its masked low bits survive each animate call,
    * so fractional steps add up across calls.
    */
   private int velocityFrac;
   private int velocity;
   /**
    * Recent pointer x samples, newest at index 0, with three slots from the constructor.
    */
   private int[] rowOffsets;
   /**
    * Set when a press lands while a fling is still running, so that the release only stops the
    * fling instead of tapping or long-pressing.
    */
   private boolean snapPending;
   public boolean soundPending;
   /**
    * Countdown consumed by animate; when it reaches zero the item at selectedIndex is activated.
    */
   private int animState;
   /**
    * Target scroll offset, kept within [0, scrollLimit] by every writer in this class.
    */
   private static int scrollPos;
   boolean focused;
   private static int[] constants;

   /**
    * Returns the drag and countdown state to idle and sets moveDelay to 3. update decrements it
    * first, so a release outside the row cannot dismiss until the third update call.
    */
   public final void reset() {
      this.animState = constants[0];
      this.animating = constants[0] != 0;
      this.animStep = constants[0];
      this.snapPending = constants[0] != 0;
      this.animTarget = constants[4];
      this.moveDelay = (byte)constants[3];
   }

   /**
    * Advances all time-based motion: the fling moves scrollPos, easing pulls momentum toward
    * scrollPos, scrollBase slides down to restBase, wobble decays and animState counts down to an
    * activation. The fling and easing steps are skipped while a drag is active.
    */
   public final void animate() {
      if (0 != this.scrollSpeed && !this.animating) {
         // scrollSpeed is stored multiplied by constants[21] (see the release branch of update),
         // so this division gives the per-call step. Inside the bounds momentum follows directly;
         // at a bound it is left to the easing below.
         if (0 > (scrollPos += this.scrollSpeed / constants[21])) {
            scrollPos = constants[0];
            "".length();
            if (1 == 0) {
               return;
            }
         } else if (scrollPos > scrollLimit) {
            scrollPos = scrollLimit;
            "".length();
            if (1 >= 3) {
               return;
            }
         } else {
            momentum = scrollPos;
         }

         // Decays the fling by the ratio constants[24]/constants[19] per call. Once the speed
         // falls strictly between constants[25] and constants[21] it is zeroed, so it cannot creep
         // indefinitely.
         this.scrollSpeed = this.scrollSpeed * constants[24] / constants[19];
         if (constants[21] > this.scrollSpeed && this.scrollSpeed > constants[25]) {
            this.scrollSpeed = constants[0];
         }
      }

      if (momentum != scrollPos && !this.animating) {
         // The gap is multiplied by 4 (a shift by constants[7], which is 2) and added into
         // velocityFrac. The part above the constants[10] shift moves momentum, and the mask keeps
         // the remainder for the next call.
         this.velocity = scrollPos - momentum << constants[7];
         this.velocityFrac += this.velocity;
         momentum += this.velocityFrac >> constants[10];
         this.velocityFrac &= constants[26];
      }

      // Slides scrollBase down to restBase by half the gap, but at least 1 per call. A gap of 40
      // closes as 20, 10, 5, 2, 1, 1, 1.
      if (this.scrollBase > this.restBase) {
         int var1;
         if ((var1 = this.scrollBase - this.restBase >> constants[2]) < constants[2]) {
            var1 = constants[2];
         }

         this.scrollBase -= var1;
      }

      // An arithmetic shift of a negative value never reaches zero (-1 >> 1 stays -1), so
      // negatives are forced to zero.
      if (0 != wobble && 0 > (wobble >>= constants[2])) {
         wobble = constants[0];
      }

      // While counting down, Registry2.dirty is rewritten on every call. The activation happens
      // only on the call that reaches zero.
      if (this.animState > 0) {
         this.animState -= constants[2];
         Registry2.dirty = constants[0] != 0;
         if (0 == this.animState) {
            this.needsRedraw = constants[0] != 0;
            Sprite8 var2;
            // The index is range-checked because it may be -1 or past the end after onMessage has
            // shortened the list.
            if (0 <= this.selectedIndex && this.selectedIndex < this.items.size() && null != (var2 = (Sprite8)this.items.elementAt(this.selectedIndex))) {
               var2.activate();
            }
         }
      }

   }

   /**
    * Handles one round of input: a key step, fire or dismiss, then rebuilding the pending entry,
    * then a pointer dismiss, drag, tap, long press or fling. Nothing happens while needsRedraw is
    * false.
    */
   public final void update() {
      if (0 != (this.needsRedraw ? 1 : 0)) {
         if (this.moveDelay > 0) {
            this.moveDelay = (byte)(this.moveDelay - constants[2]);
         }

         // Set only when a key stepped the selection, so only key moves re-centre the scroll
         // below.
         int var1 = constants[0];
         // Key slots constants[7] and constants[10] step back, and slots constants[6] and
         // constants[11] step forward. Both directions wrap around the ends.
         if (0 == (BackgroundScene.keyDownState[constants[7]] ? 1 : 0) && 0 == (BackgroundScene.keyDownState[constants[10]] ? 1 : 0)) {
            if (0 == (BackgroundScene.keyDownState[constants[6]] ? 1 : 0) && 0 == (BackgroundScene.keyDownState[constants[11]] ? 1 : 0)) {
               // The fire key delivers pendingItem's message when its depth is positive. With no
               // pending entry it starts the activation countdown instead.
               if (0 != (BackgroundScene.keyDownState[constants[12]] ? 1 : 0)) {
                  if (null != this.pendingItem) {
                     if (0 < this.pendingItem.depth) {
                        // An entry whose listener is the global dispatcher is dispatched there.
                        // Any other, including the pendingItem built below with this object as its
                        // listener, is handled by onMessage.
                        if (this.pendingItem.listener == Registry2.getDispatcher()) {
                           Registry2.getDispatcher().dispatch(this.pendingItem.depth, this.pendingItem.payload);
                           "".length();
                           if (-1 >= 4) {
                              return;
                           }
                        } else {
                           this.onMessage(this.pendingItem.depth, this.pendingItem.payload);
                           "".length();
                           if (-1 > 0) {
                              return;
                           }
                        }
                     }
                  } else {
                     // A countdown of 2 makes animate activate the selected item on its second
                     // call.
                     this.animState = constants[7];
                     "".length();
                     if (-1 >= 0) {
                        return;
                     }
                  }
               } else if (0 != (BackgroundScene.keyDownState[constants[13]] ? 1 : 0)) {
                  // selectedItem is the empty-label entry built in the constructor, so this only
                  // dispatches if its depth is positive.
                  if (0 < this.selectedItem.depth) {
                     this.onMessage(this.selectedItem.depth, this.selectedItem.payload);
                     "".length();
                     if (-3 > 0) {
                        return;
                     }
                  } else {
                     this.animState = constants[7];
                     "".length();
                     if (-1 == 0) {
                        return;
                     }
                  }
               } else if (0 == (this.focused ? 1 : 0) && (0 != (BackgroundScene.keyDownState[constants[14]] ? 1 : 0) || 0 != (BottomBar.canMoveTo(this.cursorItem) ? 1 : 0))) {
                  this.needsRedraw = constants[0] != 0;
                  SubtitleRenderer.clear();
                  // soundPending is cleared after sending, so a second dismiss does not resend the
                  // packet.
                  if (0 != (this.soundPending ? 1 : 0)) {
                     PacketSender3.getInstance().sendFourBytes((byte)constants[2], Actor2.getInstance().border.frame.slot, BackgroundScene.buttonBuffer.keyCode, constants[0]);
                     this.soundPending = constants[0] != 0;
                  }

                  Console.print(RemoteConfig.keys[constants[15]]);
                  Actor2.getInstance().releaseTarget();
                  "".length();
                  if (2 > 2) {
                     return;
                  }
               }
            } else {
               var1 = constants[2];
               this.selectedIndex += constants[2];
               if (this.selectedIndex > this.items.size() - constants[2]) {
                  this.selectedIndex = constants[0];
                  "".length();
                  if (3 == 0) {
                     return;
                  }
               }
            }
         } else {
            var1 = constants[2];
            this.selectedIndex -= constants[2];
            if (this.selectedIndex < 0) {
               this.selectedIndex = this.items.size() - constants[2];
            }
         }

         // Rebuilt on every update: when dirty and without the HUD, the selected name is looked up
         // in MenuList. An entry with indent 2 gets a pending item whose code, constants[16], is
         // the one onMessage acts on.
         this.pendingItem = null;
         if (0 != (Registry2.dirty ? 1 : 0) && 0 == (BackgroundScene.hudVisible ? 1 : 0)) {
            if (this.selectedIndex != constants[9]) {
               Sprite8 var2 = (Sprite8)this.items.elementAt(this.selectedIndex);
               TextLineBuffer var3;
               if (null != (var3 = MenuList.getInstance().findItem(var2.name)) && var3.indent == constants[7]) {
                  this.pendingItem = new Sprite8(ConstantTable.itemLabel, this, constants[16], var3);
               }
            }
         }

         if (0 != var1) {
            // Centres the selected button. With rowHeight 60, index 3 and sceneState 240, the
            // target is 180 + 60 - 120 = 120, then it is clamped to [0, scrollLimit].
            if ((scrollPos = this.selectedIndex * this.rowHeight + this.rowHeight - BackgroundScene.sceneState / constants[7]) > scrollLimit) {
               scrollPos = scrollLimit;
            }

            if (0 > scrollPos) {
               scrollPos = constants[0];
            }

            // At either end the drawn offset jumps straight to the target, so wrapping from last
            // to first does not ease across the whole row.
            if (this.selectedIndex == this.items.size() - constants[2] || 0 == this.selectedIndex) {
               momentum = scrollPos;
            }
         }

         // A release outside the bounds given by topOffset, restBase, maxOffset and listHeight
         // dismisses the row. This needs no active drag, an expired moveDelay and focused false.
         if (this.moveDelay <= 0 && 0 == (this.focused ? 1 : 0) && 0 != (BackgroundScene.pointerUp ? 1 : 0) && 0 == (BackgroundScene.isInsideBounds(this.topOffset, this.restBase, this.maxOffset, this.listHeight) ? 1 : 0) && 0 == (this.animating ? 1 : 0)) {
            this.animStep = this.animTarget = constants[0];
            this.animating = constants[0] != 0;
            this.needsRedraw = constants[0] != 0;
            BackgroundScene.pointerUp = constants[0] != 0;
            if (0 != (this.soundPending ? 1 : 0)) {
               PacketSender3.getInstance().sendFourBytes((byte)constants[2], Actor2.getInstance().border.frame.slot, BackgroundScene.buttonBuffer.keyCode, constants[0]);
               this.soundPending = constants[0] != 0;
            }

            Console.print(RemoteConfig.keys[constants[17]]);
            Actor2.getInstance().releaseTarget();
            "".length();
            if (false) {
               return;
            }
         } else {
            int var4;
            // A press inside the bounds starts a drag. A held press that is already dragging
            // continues it.
            if (0 != (BackgroundScene.pointerDown ? 1 : 0)) {
               if (0 == (this.animating ? 1 : 0) && 0 != (BackgroundScene.isInsideBounds(this.topOffset, this.restBase, this.maxOffset, this.listHeight) ? 1 : 0)) {
                  // Fills the whole history with the press position, so the first deltas and the
                  // later fling sum start at zero.
                  for(var4 = constants[0]; var4 < this.rowOffsets.length; ++var4) {
                     this.rowOffsets[var4] = BackgroundScene.pointerX;
                     "".length();
                     if (1 == -1) {
                        return;
                     }
                  }

                  this.animTarget = BackgroundScene.pointerX;
                  this.animating = constants[2] != 0;
                  int var10000;
                  // A press that arrives while a fling is running only stops it. snapPending makes
                  // the release skip tap and long-press handling.
                  if (0 != this.scrollSpeed) {
                     var10000 = constants[2];
                     "".length();
                     if (2 < 0) {
                        return;
                     }
                  } else {
                     var10000 = constants[0];
                  }

                  this.snapPending = (var10000 & 1) != 0;
                  this.scrollSpeed = constants[0];
                  "".length();
                  if (-1 >= 0) {
                     return;
                  }
               } else if (0 != (this.animating ? 1 : 0)) {
                  // animStep counts the calls the press has been held.
                  this.animStep += constants[2];
                  // After more than constants[12] calls with the pointer still exactly at the
                  // press position, this acts as a long press. It selects the button under the
                  // pointer: (scrollPos + pointerX - topOffset) / rowHeight.
                  if (this.animStep > constants[12] && this.animTarget == BackgroundScene.pointerX && 0 == (this.snapPending ? 1 : 0)) {
                     this.animTarget = constants[4];
                     this.selectedIndex = (scrollPos + BackgroundScene.pointerX - this.topOffset) / this.rowHeight;
                  }

                  // Any movement since the last sample clears the selection, so a drag does not
                  // end as a selection.
                  if (0 != (var4 = BackgroundScene.pointerX - this.rowOffsets[constants[0]]) && this.selectedIndex != constants[9]) {
                     this.selectedIndex = constants[9];
                  }

                  int var5;
                  // Shifts the history one slot older. The oldest sample drops off before the new
                  // one is stored at index 0.
                  for(var5 = this.rowOffsets.length - constants[2]; 0 < var5; --var5) {
                     this.rowOffsets[var5] = this.rowOffsets[var5 - constants[2]];
                     "".length();
                     if (false) {
                        return;
                     }
                  }

                  this.rowOffsets[constants[0]] = BackgroundScene.pointerX;
                  if (0 > (scrollPos -= var4)) {
                     scrollPos = constants[0];
                  }

                  if (scrollPos > scrollLimit) {
                     scrollPos = scrollLimit;
                  }

                  // Past either end the drawn offset moves only half as far as the pointer. For
                  // example, a 10-pixel drag beyond the limit moves momentum by 5.
                  if (!(0 <= momentum && momentum <= scrollLimit)) {
                     var4 /= constants[7];
                  }

                  momentum -= var4;
               }
            }

            // Release of an active drag, resolved as a tap, a long-press release, an overscroll
            // snap or a fling.
            if (0 != (BackgroundScene.pointerUp ? 1 : 0) && 0 != (this.animating ? 1 : 0)) {
               var4 = BackgroundScene.pointerX - this.rowOffsets[constants[0]];
               BackgroundScene.pointerUp = constants[0] != 0;
               // Movement smaller than constants[18] since the last sample and since the press
               // counts as a tap. It selects the button under the pointer and starts the longer
               // constants[19] countdown to activation.
               if (constants[18] > FixedMath.absValue(var4) && constants[18] > FixedMath.absValue(BackgroundScene.pointerX - this.animTarget) && 0 == (this.snapPending ? 1 : 0)) {
                  this.scrollSpeed = constants[0];
                  scrollPos = momentum;
                  this.animTarget = constants[4];
                  this.selectedIndex = (scrollPos + BackgroundScene.pointerX - this.topOffset) / this.rowHeight;
                  this.animStep = constants[0];
                  this.animState = constants[19];
                  "".length();
                  if (2 <= 1) {
                     return;
                  }
               } else if (this.selectedIndex != constants[9] && this.animStep > constants[12]) {
                  this.animStep = constants[0];
                  this.animState = constants[2];
                  "".length();
                  if (2 != 2) {
                     return;
                  }
               } else if (this.selectedIndex == constants[9] && 0 == (this.snapPending ? 1 : 0)) {
                  // Released past an end: the target snaps to that end and animate eases momentum
                  // back.
                  if (0 > momentum) {
                     scrollPos = constants[0];
                     "".length();
                     if (1 != 1) {
                        return;
                     }
                  } else if (momentum > scrollLimit) {
                     scrollPos = scrollLimit;
                     "".length();
                     if (0 <= -1) {
                        return;
                     }
                  } else {
                     int var6;
                     // The three differences telescope to pointerX minus the oldest sample.
                     // Samples 100, 110, 125 with the pointer at 95 give 95 - 125 = -30.
                     if ((var6 = BackgroundScene.pointerX - this.rowOffsets[constants[0]] + (this.rowOffsets[constants[0]] - this.rowOffsets[constants[2]]) + (this.rowOffsets[constants[2]] - this.rowOffsets[constants[7]])) > constants[19]) {
                        var6 = constants[19];
                        "".length();
                        if (0 <= -1) {
                           return;
                        }
                     } else if (var6 < constants[20]) {
                        var6 = constants[20];
                        "".length();
                        if (1 == 3) {
                           return;
                        }
                     } else {
                        var6 = constants[0];
                     }

                     // The speed is negated so that moving the pointer right scrolls back. It is
                     // scaled by constants[21], which animate divides out again.
                     this.scrollSpeed = -var6 * constants[21];
                  }
               }

               this.animating = constants[0] != 0;
               this.animStep = constants[0];
               BackgroundScene.pointerUp = constants[0] != 0;
            }

            // Runs after every pointer branch except the dismiss.
            BackgroundScene.updateOffsets();
            BackgroundScene.resetSlots();
         }
      }

   }

   /**
    * Draws each item as a button bitmap plus its centred label lines, offset by momentum. The two
    * branches differ only in that without the HUD everything sits constants[23] higher.
    */
   public final void paint(DrawSurface var1) {
      try {
         var1.translate(-var1.getWidth(), -var1.getHeight());
         // Shifts by the eased momentum rather than scrollPos, so drawing follows the smoothed
         // motion.
         var1.translate(-momentum, constants[0]);
         int var2;
         int var6;
         int var7;
         String[] var3;
         if (0 != (BackgroundScene.hudVisible ? 1 : 0)) {
            for(var2 = constants[0]; var2 < this.items.size(); ++var2) {
               if (var2 == this.selectedIndex) {
                  // Buttons are laid out along x at topOffset + index * rowHeight + 1. The
                  // selected one uses the highlighted bitmap.
                  var1.drawImage(btnImageOn, this.topOffset + var2 * this.rowHeight + constants[2], this.scrollBase + constants[2], constants[0]);
                  "".length();
                  if (1 <= 0) {
                     return;
                  }
               } else {
                  var1.drawImage(btnImage, this.topOffset + var2 * this.rowHeight + constants[2], this.scrollBase + constants[2], constants[0]);
               }

               // Unwrapped names have no labels array, so a one-line array of the name is used.
               if (null == (var3 = ((Sprite8)this.items.elementAt(var2)).labels)) {
                  String[] var4 = new String[constants[2]];
                  var4[constants[0]] = ((Sprite8)this.items.elementAt(var2)).name;
                  var3 = var4;
               }

               // Centres the lines vertically. With listHeight 60 and three lines at a step of 14,
               // the first line starts (60 - 42) / 2 + 1 = 10 below scrollBase.
               var6 = this.scrollBase + (this.listHeight - var3.length * constants[22]) / constants[7] + constants[2];

               for(var7 = constants[0]; var7 < var3.length; ++var7) {
                  // When dirty, a line that MenuList knows is drawn in the highlight font for part
                  // of each constants[19]-frame cycle, so it blinks.
                  if (0 != (Registry2.dirty ? 1 : 0)) {
                     if (0 != (MenuList.getInstance().hasLabel(var3[var7]) ? 1 : 0)) {
                        if (BackgroundScene.frameCounter % constants[19] > constants[12]) {
                           // x is the button's centre minus 2, and anchor constants[7] is passed
                           // to drawText.
                           TextRenderer.highlightFont.drawText(var1, var3[var7], this.topOffset + var2 * this.rowHeight + this.rowHeight / constants[7] - constants[7], var6 + var7 * constants[22], constants[7]);
                           "".length();
                           if (2 >= 4) {
                              return;
                           }
                        } else {
                           TextRenderer.font.drawText(var1, var3[var7], this.topOffset + var2 * this.rowHeight + this.rowHeight / constants[7] - constants[7], var6 + var7 * constants[22], constants[7]);
                           "".length();
                           if (4 < 0) {
                              return;
                           }
                        }
                     } else {
                        TextRenderer.font.drawText(var1, var3[var7], this.topOffset + var2 * this.rowHeight + this.rowHeight / constants[7] - constants[7], var6 + var7 * constants[22], constants[7]);
                        "".length();
                        if (1 < -1) {
                           return;
                        }
                     }
                  } else {
                     TextRenderer.font.drawText(var1, var3[var7], this.topOffset + var2 * this.rowHeight + this.rowHeight / constants[7] - constants[7], var6 + var7 * constants[22], constants[7]);
                  }
               }
            }
         } else {
            for(var2 = constants[0]; var2 < this.items.size(); ++var2) {
               if (var2 == this.selectedIndex) {
                  var1.drawImage(btnImageOn, this.topOffset + var2 * this.rowHeight + constants[2], this.scrollBase + constants[2] - constants[23], constants[0]);
                  "".length();
                  if (1 <= 0) {
                     return;
                  }
               } else {
                  var1.drawImage(btnImage, this.topOffset + var2 * this.rowHeight + constants[2], this.scrollBase + constants[2] - constants[23], constants[0]);
               }

               if (null == (var3 = ((Sprite8)this.items.elementAt(var2)).labels)) {
                  String[] var11 = new String[constants[2]];
                  var11[constants[0]] = ((Sprite8)this.items.elementAt(var2)).name;
                  var3 = var11;
               }

               var6 = this.scrollBase + (this.listHeight - var3.length * constants[22]) / constants[7] + constants[2] - constants[23];

               for(var7 = constants[0]; var7 < var3.length; ++var7) {
                  if (0 != (Registry2.dirty ? 1 : 0)) {
                     if (0 != (MenuList.getInstance().hasLabel(var3[var7]) ? 1 : 0)) {
                        if (BackgroundScene.frameCounter % constants[19] > constants[12]) {
                           TextRenderer.highlightFont.drawText(var1, var3[var7], this.topOffset + var2 * this.rowHeight + this.rowHeight / constants[7] - constants[7], var6 + var7 * constants[22], constants[7]);
                           "".length();
                           if (2 < 0) {
                              return;
                           }
                        } else {
                           TextRenderer.font.drawText(var1, var3[var7], this.topOffset + var2 * this.rowHeight + this.rowHeight / constants[7] - constants[7], var6 + var7 * constants[22], constants[7]);
                           "".length();
                           if (3 <= 0) {
                              return;
                           }
                        }
                     } else {
                        TextRenderer.font.drawText(var1, var3[var7], this.topOffset + var2 * this.rowHeight + this.rowHeight / constants[7] - constants[7], var6 + var7 * constants[22], constants[7]);
                        "".length();
                        if (-1 >= 0) {
                           return;
                        }
                     }
                  } else {
                     TextRenderer.font.drawText(var1, var3[var7], this.topOffset + var2 * this.rowHeight + this.rowHeight / constants[7] - constants[7], var6 + var7 * constants[22], constants[7]);
                  }
               }
            }
         }

         var1.translate(-var1.getWidth(), -var1.getHeight());
      } catch (Exception var10) {
         var10.printStackTrace();
         "".length();
         if (-1 < -1) {
            return;
         }
      }

   }

   /**
    * Items are not set here, so setItems must run before update, animate or paint touch items.
    */
   public ListScroller() {
      this.selectedItem = new Sprite8(ConstantTable.emptyLabel, constants[0]);
      // cursorItem sits near the bottom bar, based on sceneState and screenHeight. It exists only
      // when the HUD was hidden at construction.
      this.cursorItem = (Sprite8)(BackgroundScene.hudVisible ? null : new Sprite8(ConstantTable.textSlot134, constants[0], BackgroundScene.sceneState - constants[1], BackgroundScene.screenHeight - BottomBar.bottomMargin + constants[2]));
      this.pendingItem = null;
      // Three samples; the fling in update reads index 2 as the oldest.
      this.rowOffsets = new int[constants[3]];
   }

   @Override
   public final void onMessage(int var1, Object var2) {
      // Only code constants[16], the code pendingItem carries, is handled. Every other message is
      // ignored.
      if (var1 == constants[16]) {
         TextLineBuffer var4 = (TextLineBuffer)var2;
         // Removes the payload entry and its label from MenuList, then rebuilds the row from what
         // remains.
         this.items.removeAllElements();
         MenuList.getInstance().removeLabel(var4.prefix);
         MenuList.getInstance().items.removeElement(var4);
         "".length();

         for(int var3 = constants[0]; var3 < MenuList.getInstance().items.size(); ++var3) {
            TextLineBuffer var5 = (TextLineBuffer)MenuList.getInstance().items.elementAt(var3);
            // Each remaining MenuList entry becomes an item with code constants[27] and its
            // MenuList index as payload, with no listener.
            this.items.addElement(new Sprite8(var5.prefix, (MessageListener)null, constants[27], new Integer(var3)));
            "".length();
            if (2 == 3) {
               return;
            }
         }

         // Two fixed entries always end the rebuilt row.
         this.items.addElement(new Sprite8(ConstantTable.textSlot039, (MessageListener)null, constants[28], (Object)null));
         this.items.addElement(new Sprite8(ConstantTable.separatorLabel, (MessageListener)null, constants[29], (Object)null));

         int var6;
         for(var6 = constants[0]; var6 < this.items.size(); ++var6) {
            Sprite8 var7 = (Sprite8)this.items.elementAt(var6);
            // Names wider than rowHeight minus constants[6] are wrapped to that width, as in
            // setItems.
            if (TextRenderer.font.measure(var7.name) > this.rowHeight - constants[6]) {
               var7.labels = TextRenderer.font.wrapText(var7.name, this.rowHeight - constants[6]);
            }

            "".length();
            if (4 <= 2) {
               return;
            }
         }

         // As in setItems, scrollLimit is floored at zero here. When the row fits on screen,
         // the two clamps below leave scrollPos at 0.
         scrollLimit = this.items.size() * this.rowHeight - BackgroundScene.sceneState;
         if (0 > scrollLimit) {
            scrollLimit = constants[0];
         }

         // The shorter row is centred and hit-tested anew, as in setItems.
         this.topOffset = (BackgroundScene.sceneState - this.items.size() * this.rowHeight) / constants[7];
         if (this.topOffset < constants[2]) {
            this.topOffset = constants[2];
         }

         // Extent used for hit-testing: the row width minus 1, capped at sceneState - 2.
         this.maxOffset = this.items.size() * this.rowHeight - constants[2];
         if (this.maxOffset > BackgroundScene.sceneState - constants[7]) {
            this.maxOffset = BackgroundScene.sceneState - constants[7];
         }

         // selectedIndex is kept, and the scroll is re-centred on it with the same formula as the
         // key path in update.
         scrollPos = this.selectedIndex * this.rowHeight + this.rowHeight - BackgroundScene.sceneState / constants[7];
         if (scrollPos > scrollLimit) {
            scrollPos = scrollLimit;
         }

         if (0 > scrollPos) {
            scrollPos = constants[0];
         }

         if (this.selectedIndex == this.items.size() - constants[2] || 0 == this.selectedIndex) {
            momentum = scrollPos;
         }
      }
   }

   /**
    * Loads a new row and resets the scroll to the start. An empty vector still clears focus,
    * soundPending, StateTable.boolTable and subtitles, but keeps the previous items.
    */
   public final void setItems(SyncVector3 var1) {
      this.focused = constants[0] != 0;
      this.soundPending = constants[0] != 0;
      StateTable.boolTable = null;
      SubtitleRenderer.clear();
      if (0 != var1.size()) {
         this.items = var1;
         // Buttons are square: width and height come from the same constant.
         this.rowHeight = constants[5];
         this.listHeight = constants[5];

         for(int var2 = constants[0]; var2 < var1.size(); ++var2) {
            Sprite8 var3 = (Sprite8)var1.elementAt(var2);
            if (TextRenderer.font.measure(var3.name) > this.rowHeight - constants[6]) {
               var3.labels = TextRenderer.font.wrapText(var3.name, this.rowHeight - constants[6]);
            }

            "".length();
            if (-1 >= 0) {
               return;
            }
         }

         // Centres a short row. With sceneState 240, three 60-wide items give (240 - 180) / 2 =
         // 30. A row wider than the scene gives a negative value, which is floored at 1.
         this.topOffset = (BackgroundScene.sceneState - var1.size() * this.rowHeight) / constants[7];
         if (this.topOffset < constants[2]) {
            this.topOffset = constants[2];
         }

         // Rests the row above the bottom border. The HUD lifts it 3 further.
         this.restBase = BackgroundScene.screenHeight - this.listHeight - (HudRenderer.borderColor + constants[2]);
         if (0 != (BackgroundScene.hudVisible ? 1 : 0)) {
            this.restBase -= constants[3];
         }

         // Starting at restBase means the slide in animate does nothing until something raises
         // scrollBase.
         this.scrollBase = this.restBase;
         this.needsRedraw = constants[2] != 0;
         this.selectedIndex = constants[0];
         // For example, five 60-wide items in a 240-wide scene give a limit of 300 - 240 = 60.
         scrollLimit = this.items.size() * this.rowHeight - BackgroundScene.sceneState;
         if (0 > scrollLimit) {
            scrollLimit = constants[0];
         }

         scrollPos = constants[0];
         momentum = constants[0];
         wobble = constants[8];
         this.maxOffset = var1.size() * this.rowHeight - constants[2];
         if (this.maxOffset > BackgroundScene.sceneState - constants[7]) {
            this.maxOffset = BackgroundScene.sceneState - constants[7];
         }

         // With the HUD visible the row starts with nothing selected (-1).
         if (0 != (BackgroundScene.hudVisible ? 1 : 0)) {
            this.selectedIndex = constants[9];
         }

      }
   }

   private static boolean isNegative(int var0) {
      return var0 < 0;
   }

   private static boolean isNonPositive(int var0) {
      return var0 <= 0;
   }

   private static boolean isPositive(int var0) {
      return var0 > 0;
   }

   private static boolean isNonZero(int var0) {
      return var0 != 0;
   }

   private static boolean isZero(int var0) {
      return var0 == 0;
   }

   private static boolean isNonNegative(int var0) {
      return var0 >= 0;
   }

   private static boolean isGreater(int var0, int var1) {
      return var0 > var1;
   }

   private static boolean isLess(int var0, int var1) {
      return var0 < var1;
   }

   private static boolean isEqual(int var0, int var1) {
      return var0 == var1;
   }

   private static boolean isNotEqual(int var0, int var1) {
      return var0 != var1;
   }

   private static boolean isSame(Object var0, Object var1) {
      return var0 == var1;
   }

   private static boolean isNotNull(Object var0) {
      return var0 != null;
   }

   private static boolean isNull(Object var0) {
      return var0 == null;
   }

   static {
      // The table is filled first so that every later use of constants in this class finds it
      // ready.
      initConstants();
      btnImage = BackgroundScene.loadResource("/hd/btnlBig0.png");
      btnImageOn = BackgroundScene.loadResource("/hd/btnlBig1.png");
   }

   /**
    * Repeats the static initializer's loads, replacing the bitmaps shared by all instances.
    */
   public static void loadImages() {
      btnImage = BackgroundScene.loadResource("/hd/btnlBig0.png");
      btnImageOn = BackgroundScene.loadResource("/hd/btnlBig1.png");
   }

   /**
    * Fills the shared 30-slot table. Every index the class reads must stay below that length.
    */
   private static void initConstants() {
      constants = new int[30];
      constants[0] = (0x11 ^ 0x55) & ~(0xDD ^ 0x99);
      constants[1] = 0 ^ 0x60 ^ (0x66 ^ 0x41);
      constants[2] = " ".length();
      constants[3] = "   ".length();
      constants[4] = -(~0x5410 & 0x57F8);
      constants[5] = 0xFC ^ 0xC0;
      constants[6] = 110 + 111 - 137 + 86 ^ 102 + 63 - 100 + 97;
      constants[7] = "  ".length();
      constants[8] = 0x51 ^ 0x63;
      constants[9] = -" ".length();
      constants[10] = 0x57 ^ 0x74 ^ (0xB2 ^ 0x95);
      constants[11] = 0x7E ^ 0x78;
      constants[12] = 0x5C ^ 1 ^ (0x72 ^ 0x2A);
      constants[13] = 0x12 ^ 0x1E;
      constants[14] = 0x6E ^ 0x63;
      constants[15] = -(~0x420 & 0x5DB7) & (~0 & 0x5BFF);
      constants[16] = ~0x4C16 & 0x4FFE;
      constants[17] = -(~0x3F1 & 0x1FF7) & (~0x100 & 0x1F6F);
      constants[18] = 0x9F ^ 0x8B;
      constants[19] = 173 + 174 - 314 + 167 ^ 172 + 39 - 162 + 145;
      constants[20] = -(0x31 ^ 0x7B ^ (0x20 ^ 0x60));
      constants[21] = 96 + 147 - 155 + 154 ^ 86 + 36 - -22 + 6;
      constants[22] = 0x89 ^ 0x87;
      constants[23] = 0x5D ^ 0x4A;
      constants[24] = 0xED ^ 0x9F ^ (0x1B ^ 0x60);
      constants[25] = -(0xDD ^ 0xB9);
      constants[26] = 0x64 ^ 0x5A ^ (0x6F ^ 0x5E);
      constants[27] = -(~0x6D0 & 0x17D7) & (~0x18 & 0x3FFF);
      constants[28] = ~0x4109 & 0x6FEF;
      constants[29] = ~0x4003 & 0x6EEB;
   }
}
