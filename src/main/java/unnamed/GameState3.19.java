/*
 * Draws one frame of this object each time render2 runs. Once isDone reports true, it drops its
 * effect sources and pushes childIndex to the end of getEntries(), so no further entries play.
 * Otherwise it draws, in order: the base layer, the current Stats entry's three effect slots,
 * drawSegments, the MotionSearch handle, the layered sprite animations, the two throttled
 * overlays, the stage marker, the hover and hitArea actors and the overlay effects, and closes
 * with renderFrame. Every frame cursor lives in a field and moves forward by one step per call, so
 * animations progress only as often as render2 is called.
 */
package unnamed;

public class GameState3 extends ComponentManager {
   /**
    * Shared static table read by index everywhere in this class; slot 0 is the reset value for
    * cursors and offsets, slot 9 the per-call step and entry index bias, and slot 28 the parked
    * value for cursor6 and pending4.
    */
   private static int[] constants79;
   /**
    * X offset of the idleTimer slot; indexC is its Y offset and indexB its frame cursor, and all
    * three are reset together when that animation ends.
    */
   private int deltaY;
   public Actor5 hover;
   public int direction;
   public Actor5 hitArea;
   public NodeGroup source;
   public GameState3 parent;
   public int baseX2;
   public int originY;
   public byte alpha;
   public byte kind2;
   public boolean visible2;
   public boolean active2;
   public boolean enabled;
   public short flags2;
   private byte colorIndex;
   /**
    * Sprite layers drawn after the entry effects; a finished layer's element is set to null, so
    * the array can hold gaps.
    */
   public SpriteAnimation[] layers;
   private byte mode;
   private SyncVector4 pending3;
   public int animState;
   private int stage;
   /**
    * Overlay animation stepped by cursor6 and throttled by ClientCommandHandler.frameCount2;
    * cleared along with cursor6 after its last frame.
    */
   private AnimationSet brush;
   public int anchorX2;
   public int pendingCount;
   /**
    * Second throttled overlay, stepped by pending4 in the same way as brush and cursor6.
    */
   public AnimationSet current;
   private int offsetX;
   private int offsetZ;
   public long deltaTime;
   public int originX = Tables.values[constants79[1]];
   public Component2[] blocks;
   public short[] points;
   /**
    * Effect slot chosen by an entry's health; it is drawn until indexB passes its last frame and
    * then nulled.
    */
   private AnimationSet idleTimer;
   /**
    * Effect slot chosen by an entry's speed; offsetZ and cursor4 are its X and Y offsets and
    * cursorPos its frame cursor.
    */
   private AnimationSet motionModel;
   public int animStep;
   public int bounceOffset;
   public GameState3[] children;
   public int pending4;
   /**
    * X offset of the fadeTimer slot; offsetX is its Y offset and indexD its frame cursor.
    */
   private int indexE;
   private int indexD;
   private static TextRenderer2[] tileTypes;
   public int blockCount;
   public MotionSearch handle;
   public SyncVector4 animator;
   private byte phase;
   public boolean visible;
   /**
    * When set, render2 draws a marker sprite whose choice depends on stage.
    */
   private boolean dirty;
   public short cursor3;
   private int cursor6;
   private int cursorPos;
   private int cursor4;
   /**
    * Effect slot chosen by an entry's maxHealth, drawn with indexE and offsetX as offsets and
    * indexD as frame cursor.
    */
   private AnimationSet fadeTimer;
   /**
    * Position in getEntries() of the next entry to play; it advances once per successful frame and
    * is set to the array length to stop playback.
    */
   private int childIndex;
   public short hp;
   public static boolean debugEnabled2;
   public int state;
   private long lastStamp;
   private int clipY;
   public static boolean hasMirror;
   private int indexB;
   private int indexC;
   public ItemDefinition2 shape;
   public String label;
   public int originY2 = Tables.values[constants79[1]];

   /**
    * Draws this object's frame onto canvas and advances every running animation by one step, so it
    * must be called exactly once per displayed frame for timing to hold.
    */
   public void render2(ScaledCanvas4 canvas) {
      // On completion, cleanup runs only while source is still set, so later calls after the first
      // do nothing more.
      if (isZero63(this.isDone() ? 1 : 0)) {
         if (isNonNull(this.source)) {
            // Setting childIndex to the entries length makes the isBelow check on childIndex fail
            // from now on, so no entry starts again.
            this.childIndex = this.getEntries().length;
            this.source = null;
            this.layers = null;
            this.brush = null;
            this.current = null;
            // Both overlay cursors go back to the same parked value they get when their animations
            // finish.
            this.cursor6 = constants79[28];
            this.pending4 = constants79[28];
         }
      } else {
         // The Y origin is lowered by computeOffsetIndex and the clip passed negated; renderFrame
         // at the end gets the same arguments, so the two calls bracket everything drawn in
         // between.
         this.renderBase(canvas, this.originX, this.originY2 - this.computeOffsetIndex(), -this.clipY);
         // Nothing below this is drawn unless state matches constants79[53] and points is either
         // absent or its first element passes isZeroOrNegative.
         if (isSameValue(this.state, constants79[53])
               && (!isNonNull(this.points) || isZeroOrNegative(this.points[constants79[0]]))) {
            this.render(canvas);
            // While a source is set, one Stats entry is consumed per call; once childIndex reaches
            // the end, only drawSegments runs.
            if (isNonNull(this.source) && isBelow(this.childIndex, this.getEntries().length)) {
               ScaledCanvas4 canvas1 = canvas;
               GameState3 self = this;
               try {
                  // Start the effect animations named by the current entry, then advance them one frame.
                  Stats[] entries = self.getEntries();
                  self.animState = entries[self.childIndex].intellect;
                  // A nonzero index field selects an animation set biased by constants79[9]: a
                  // health value h picks World.animationSets[h - constants79[9]], and the slot's
                  // frame cursor and both offsets restart at constants79[0].
                  if (isNonZero45(entries[self.childIndex].health)) {
                     self.idleTimer = World.animationSets[entries[self.childIndex].health - constants79[9]];
                     int i = constants79[0];
                     self.indexC = i;
                     self.deltaY = i;
                     self.indexB = i;
                  }

                  if (isNonZero45(entries[self.childIndex].maxHealth)) {
                     self.fadeTimer = World.animationSets[entries[self.childIndex].maxHealth - constants79[9]];
                     int i = constants79[0];
                     self.offsetX = i;
                     self.indexE = i;
                     self.indexD = i;
                  }

                  if (isNonZero45(entries[self.childIndex].speed)) {
                     self.motionModel = World.animationSets[entries[self.childIndex].speed - constants79[9]];
                     int i = constants79[0];
                     self.cursor4 = i;
                     self.offsetZ = i;
                     self.cursorPos = i;
                  }

                  // A nonzero gold value starts a MotionSearch on the matching item shape, placed
                  // at this object's origin shifted by the entry's agility and defense.
                  if (isNonNull(entries) && isNonNull(entries[self.childIndex])
                     && isNonZero45(entries[self.childIndex].gold)) {
                     self.handle = new MotionSearch(this, World.itemShapes[entries[self.childIndex].gold - constants79[9]]);
                     self.handle.searchCount = constants79[7];
                     self.handle.currentX = self.originX + entries[self.childIndex].agility;
                     self.handle.currentY = self.originY2 + entries[self.childIndex].defense;
                  }

                  // Segments are drawn before the effect slots, so the effects appear over them.
                  this.drawSegments(canvas1);
                  // The facing direction decides whether the effects are drawn mirrored.
                  if (intEquals(this.direction, constants79[9])) {
                     if (isNonNull(this.idleTimer)) {
                        // Offsets are loaded lazily from the entry only while they pass isZero63,
                        // so an entry value of zero is read again on every frame and gives the
                        // same result.
                        if (isZero63(this.deltaY)) {
                           this.deltaY = entries[this.childIndex].maxMana;
                        }

                        if (isZero63(this.indexC)) {
                           this.indexC = entries[this.childIndex].attack;
                        }

                        Painter4.drawSpriteFrame(
                           canvas1,
                           this.idleTimer.frames[this.indexB].imageId,
                           this.originX + this.deltaY + this.idleTimer.frames[this.indexB].offsetX,
                           this.originY2 + this.indexC + this.idleTimer.frames[this.indexB].offsetY,
                           constants79[0],
                           constants79[17]
                        );
                        // When the cursor reaches the frame count, the slot is cleared and its
                        // cursor and offsets are reset, so a later entry can restart it from the
                        // first frame.
                        this.indexB = this.indexB + constants79[9];
                        if (isAtLeast(this.indexB, this.idleTimer.frames.length)) {
                           this.idleTimer = null;
                           this.indexB = constants79[0];
                           this.indexC = constants79[0];
                           this.deltaY = constants79[0];
                        }
                     }

                     if (isNonNull(this.fadeTimer)) {
                        if (isZero63(this.indexE)) {
                           this.indexE = entries[this.childIndex].level;
                        }

                        if (isZero63(this.offsetX)) {
                           this.offsetX = entries[this.childIndex].mana;
                        }

                        Painter4.drawSpriteFrame(
                           canvas1,
                           this.fadeTimer.frames[this.indexD].imageId,
                           this.originX + this.indexE + this.fadeTimer.frames[this.indexD].offsetX,
                           this.originY2 + this.offsetX + this.fadeTimer.frames[this.indexD].offsetY,
                           constants79[0],
                           constants79[17]
                        );
                        this.indexD = this.indexD + constants79[9];
                        if (isAtLeast(this.indexD, this.fadeTimer.frames.length)) {
                           this.fadeTimer = null;
                           this.indexD = constants79[0];
                           this.indexE = constants79[0];
                           this.offsetX = constants79[0];
                        }
                     }

                     if (isNonNull(this.motionModel)) {
                        if (isZero63(this.offsetZ)) {
                           this.offsetZ = entries[this.childIndex].luck;
                        }

                        if (isZero63(this.cursor4)) {
                           this.cursor4 = entries[this.childIndex].wisdom;
                        }

                        Painter4.drawSpriteFrame(
                           canvas1,
                           this.motionModel.frames[this.cursorPos].imageId,
                           this.originX + this.offsetZ + this.motionModel.frames[this.cursorPos].offsetX,
                           this.originY2 + this.cursor4 + this.motionModel.frames[this.cursorPos].offsetY,
                           constants79[0],
                           constants79[17]
                        );
                        this.cursorPos = this.cursorPos + constants79[9];
                        if (isNonNull(this.motionModel.frames) && isAtLeast(this.cursorPos, this.motionModel.frames.length)) {
                           this.motionModel = null;
                           this.cursor4 = constants79[0];
                           this.offsetZ = constants79[0];
                           this.cursorPos = constants79[0];
                        }
                     }
                  } else {
                     // Mirrored branch: it has the same slot logic, but X offsets are subtracted
                     // from originX and the flip argument is constants79[12].
                     if (isNonNull(this.idleTimer)) {
                        if (isZero63(this.deltaY)) {
                           this.deltaY = entries[this.childIndex].maxMana;
                        }

                        if (isZero63(this.indexC)) {
                           this.indexC = entries[this.childIndex].attack;
                        }

                        Painter4.drawSpriteFrame(
                           canvas1,
                           this.idleTimer.frames[this.indexB].imageId,
                           this.originX - this.deltaY - this.idleTimer.frames[this.indexB].offsetX,
                           this.originY2 + this.indexC + this.idleTimer.frames[this.indexB].offsetY,
                           constants79[12],
                           constants79[17]
                        );
                        this.indexB = this.indexB + constants79[9];
                        if (isAtLeast(this.indexB, this.idleTimer.frames.length)) {
                           this.idleTimer = null;
                           this.indexC = constants79[0];
                           this.indexB = constants79[0];
                           this.deltaY = constants79[0];
                        }
                     }

                     if (isNonNull(this.fadeTimer)) {
                        if (isZero63(this.indexE)) {
                           this.indexE = entries[this.childIndex].level;
                        }

                        if (isZero63(this.offsetX)) {
                           this.offsetX = entries[this.childIndex].mana;
                        }

                        Painter4.drawSpriteFrame(
                           canvas1,
                           this.fadeTimer.frames[this.indexD].imageId,
                           this.originX - this.indexE - this.fadeTimer.frames[this.indexD].offsetX,
                           this.originY2 + this.offsetX + this.fadeTimer.frames[this.indexD].offsetY,
                           constants79[12],
                           constants79[17]
                        );
                        this.indexD = this.indexD + constants79[9];
                        if (isAtLeast(this.indexD, this.fadeTimer.frames.length)) {
                           this.fadeTimer = null;
                           this.indexD = constants79[0];
                           this.indexE = constants79[0];
                           this.offsetX = constants79[0];
                        }
                     }

                     if (isNonNull(this.motionModel)) {
                        if (isZero63(this.offsetZ)) {
                           this.offsetZ = entries[this.childIndex].luck;
                        }

                        if (isZero63(this.cursor4)) {
                           this.cursor4 = entries[this.childIndex].wisdom;
                        }

                        Painter4.drawSpriteFrame(
                           canvas1,
                           this.motionModel.frames[this.cursorPos].imageId,
                           this.originX - this.offsetZ - this.motionModel.frames[this.cursorPos].offsetX,
                           this.originY2 + this.cursor4 + this.motionModel.frames[this.cursorPos].offsetY,
                           constants79[12],
                           constants79[17]
                        );
                        this.cursorPos = this.cursorPos + constants79[9];
                        if (isNonNull(this.motionModel.frames) && isAtLeast(this.cursorPos, this.motionModel.frames.length)) {
                           this.motionModel = null;
                           this.cursorPos = constants79[0];
                           this.offsetZ = constants79[0];
                           this.cursor4 = constants79[0];
                        }
                     }
                  }

                  // The increment sits inside the try, so an entry whose processing throws is not
                  // skipped and is tried again on the next call.
                  this.childIndex = this.childIndex + constants79[9];
               } catch (Exception e) {
                  // Failures are reported through MessageLog with a fixed message instead of
                  // interrupting the rest of the frame.
                  MessageLog.write(Tables.messages[constants79[75]]);
               }
            } else {
               this.drawSegments(canvas);
            }

            // The handle is kept after its entry has passed and predictBlock is called for it on
            // every frame until it is replaced.
            if (isNonNull(this.handle)) {
               this.handle.predictBlock(canvas);
            }

            if (isNonNull(this.layers)) {
               int i = constants79[0];

               while (isBelow(i, this.layers.length)) {
                  if (isNonNull(this.layers[i])) {
                     if (isNonNull(this.layers[i].model)) {
                        // First frame of this layer: set up its target once.
                        if (isZero63(this.layers[i].visible ? 1 : 0)) {
                           this.layers[i].model.resetState();
                           // The layer's model is reset and then claimed by this object before its
                           // transform is applied.
                           this.layers[i].model.owner = this;
                           if (isNonZero45(this.active2 ? 1 : 0)) {
                              getInstance();
                              getInstance();
                              StringTools.randomBelow(constants79[8]);
                           }

                           if (isSameValue(this.layers[i].model.status, constants79[76])
                              && isSameValue(this.layers[i].model.status, constants79[77])) {
                              // The model's y is reduced by its shift right-shifted by
                              // constants79[9], and the current direction is passed along.
                              World.applyTransform(
                                 this.layers[i].model.x,
                                 this.layers[i].model.y - (this.layers[i].model.shift >> constants79[9]),
                                 this.direction
                              );
                           }

                           this.layers[i].visible = constants79[9] != 0;
                        }

                        Painter4.drawSpriteFrame(
                           canvas,
                           this.layers[i].getFrameIndex(),
                           this.layers[i].model.x,
                           this.layers[i].model.y,
                           constants79[0],
                           constants79[78]
                        );
                     } else if (isNonNull(this.layers[i].transform)) {
                        if (isZero63(this.layers[i].visible ? 1 : 0)) {
                           // A transform target whose originY passes isNonNegative gets its
                           // colorIndex and slot set before its transform is applied.
                           if (isNonNegative(this.layers[i].transform.originY)) {
                              GameState3 target;
                              (target = this.layers[i].transform).colorIndex = (byte)constants79[4];
                              target.setSlot(constants79[79]);
                           }

                           World.applyTransform(
                              this.layers[i].transform.originX,
                              this.layers[i].transform.originY2 - (this.layers[i].transform.baseX2 >> constants79[9]),
                              this.direction
                           );
                           this.layers[i].visible = constants79[9] != 0;
                        }

                        Painter4.drawSpriteFrame(
                           canvas,
                           this.layers[i].getFrameIndex(),
                           this.layers[i].transform.originX,
                           this.layers[i].transform.originY2,
                           constants79[0],
                           constants79[78]
                        );
                     }

                     // Layers step on every call; once the frame count of the layer's animation is
                     // reached, the array element is set to null so it is skipped next time.
                     this.layers[i].frame = this.layers[i].frame + constants79[9];
                     if (isAtLeast(this.layers[i].frame, this.layers[i].animation.frames.length)) {
                        this.layers[i] = null;
                     }
                  }

                  i++;
               }
            }

            // This overlay moves forward only when frameCount2 is a multiple of constants79[12],
            // so each of its frames stays on screen for that many calls.
            if (isNonNegative(this.cursor6) && isNonNull(this.brush)) {
               Painter4.drawSpriteFrame(
                  canvas,
                  this.brush.frames[this.cursor6].imageId,
                  this.originX + this.brush.frames[this.cursor6].offsetX,
                  this.originY2 + this.brush.frames[this.cursor6].offsetY,
                  constants79[0],
                  constants79[17]
               );
               if (isZero63(ClientCommandHandler.frameCount2 % constants79[12])) {
                  this.cursor6 = this.cursor6 + constants79[9];
                  if (isAtLeast(this.cursor6, this.brush.frames.length)) {
                     this.cursor6 = constants79[28];
                     this.brush = null;
                  }
               }
            }

            // Same throttled stepping as the brush overlay, using pending4 and current.
            if (isNonNegative(this.pending4) && isNonNull(this.current)) {
               Painter4.drawSpriteFrame(
                  canvas,
                  this.current.frames[this.pending4].imageId,
                  this.originX + this.current.frames[this.pending4].offsetX,
                  this.originY2 + this.current.frames[this.pending4].offsetY,
                  constants79[0],
                  constants79[17]
               );
               if (isZero63(ClientCommandHandler.frameCount2 % constants79[12])) {
                  this.pending4 = this.pending4 + constants79[9];
                  if (isAtLeast(this.pending4, this.current.frames.length)) {
                     this.pending4 = constants79[28];
                     this.current = null;
                  }
               }
            }

            // The marker sprite is picked by stage bands set by constants79[12], [4] and [5];
            // above the last band it switches between two sprites depending on whether frameCount2
            // is a multiple of constants79[12].
            if (isNonZero45(this.dirty ? 1 : 0)) {
               if (isBelow(this.stage, constants79[12])) {
                  Painter4.drawSpriteFrame(
                     canvas, constants79[80], this.originX, this.originY2 - this.anchorX2, constants79[0], constants79[17]
                  );
               } else if (isBelow(this.stage, constants79[4])) {
                  Painter4.drawSpriteFrame(
                     canvas, constants79[81], this.originX, this.originY2 - this.anchorX2, constants79[0], constants79[17]
                  );
               } else if (isBelow(this.stage, constants79[5])) {
                  Painter4.drawSpriteFrame(
                     canvas, constants79[82], this.originX, this.originY2 - this.anchorX2, constants79[0], constants79[17]
                  );
               } else if (isZero63(ClientCommandHandler.frameCount2 % constants79[12])) {
                  Painter4.drawSpriteFrame(
                     canvas, constants79[83], this.originX, this.originY2 - this.anchorX2, constants79[0], constants79[17]
                  );
               } else {
                  Painter4.drawSpriteFrame(
                     canvas, constants79[84], this.originX, this.originY2 - this.anchorX2, constants79[0], constants79[17]
                  );
               }
            }

            // Exceptions from the hover actor are printed and swallowed, so hitArea and the later
            // layers still draw.
            try {
               if (isNonNull(this.hover)) {
                  this.hover.renderAll(canvas);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            if (isNonNull(this.hitArea)) {
               this.hitArea.renderAll(canvas);
            }

            if (isSameValue(this.state, constants79[9]) && isSameValue(this.state, constants79[2])) {
               int i = constants79[0];

               // Each element of pending3 is cast to OverlayEffect, so every element it holds must
               // be of that type.
               while (isBelow(i, this.pending3.size())) {
                  ((OverlayEffect)this.pending3.elementAt(i)).render(canvas);
                  i++;
               }
            }

            // Closes the frame with the same origin and clip arguments used for renderBase.
            this.renderFrame(canvas, this.originX, this.originY2 - this.computeOffsetIndex(), -this.clipY);
         }
      }
   }
}
