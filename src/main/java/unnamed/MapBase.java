/*
 * Draws a bar of three marker slots and turns presses on it into marker dispatches, for the scene
 * held in RenderUtil.activeScene. draw picks which markers fill the slots, checkCollision tests a
 * marker against the left, centre or right strip along the bottom edge, and fadeOut acts on
 * whichever slot was pressed by key or by hit. The static fields are shared by all instances:
 * phase sizes the strips, and stateCode records the last strip found (0 left, 1 centre, 2 right,
 * -1 after a dispatch).
 */
package unnamed;

public class MapBase {
   public static final int maxSlots;
   public static int scaleFactor;
   public static int stateCode;
   public static int phase;
   private static int[] constants;
   /**
    * Left slot: tested against the strip at x = 0 and dispatched by key index 12 unless
    * StatusMonitor is enabled.
    */
   public Marker secondary;
   /**
    * Right slot: tested against the strip at x = screenWidth - scaleFactor and dispatched by key
    * index 13.
    */
   public Marker moveState;
   /**
    * Centre slot: tested against the centred strip and dispatched by key index 5.
    */
   public Marker primary;

   public void draw(ScaledPainter painter) {
      // Undoing any translation first lets the frame and slots use absolute screen coordinates.
      painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
      painter.strokeRect(0, 0, RenderUtil.screenWidth, RenderUtil.screenHeight + 1);
      TooltipRenderer.drawBackdrop(painter);
      // The sources rank in order: a current LineLayout shows only its task in the centre, then an
      // enabled StatusMonitor, and the scene's own markers only when no message is active and the
      // buffer is hidden.
      if (isNonNull(LineLayout.current)) {
         TooltipRenderer.drawTripleSlots(painter, (Marker)null, LineLayout.current.task, (Marker)null);
      } else if (isNonZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
         TooltipRenderer.drawTripleSlots(painter, StatusMonitor.getInstance().view, StatusMonitor.getInstance().overlay, StatusMonitor.getInstance().secondaryView);
      } else if (isNull(RenderUtil.activeMessage) && isZero(RenderUtil.buffer.visible ? 1 : 0)) {
         TooltipRenderer.drawTripleSlots(painter, this.secondary, this.primary, this.moveState);
      }
   }

   public void setFrame(int frame) {
   }

   public void dispose() {
   }

   /**
    * Returns true only when the marker matches a strip, regionFree accepts that strip, and
    * pendingRedraw and loaded are both set; a null marker gives false, and a marker with nonzero
    * posX and posY defers to its own updateVisibility.
    */
   public static boolean checkCollision(Marker marker) {
      if (isNull(marker)) {
         return constants[4] != 0;
      } else if (isNonZero(marker.posX) && isNonZero(marker.posY)) {
         return marker.updateVisibility();
      } else {
         if (isNonNull(RenderUtil.activeMessage)) {
            if (isNonNull(((WidgetGroup)RenderUtil.activeMessage).topChild)) {
               // Shift binds looser than minus, so x is (screenWidth - scaleFactor) / 2; with
               // screenWidth 480 and scaleFactor 70 it is 205. Each strip is scaleFactor wide,
               // starts at screenHeight - phase - 5 and is phase + 10 tall, 36 when phase is 26.
               if (isNonZero(RenderUtil.regionFree(RenderUtil.screenWidth - scaleFactor >> constants[0], RenderUtil.screenHeight - phase - constants[3], scaleFactor, phase + constants[8]) ? 1 : 0)) {
                  // stateCode is set whenever the strip test passes, even if the marker turns out
                  // not to match.
                  stateCode = constants[0];
                  if (isSame(marker, ((WidgetGroup)RenderUtil.activeMessage).topChild) && isNonZero(RenderUtil.pendingRedraw ? 1 : 0) && isNonZero(RenderUtil.loaded ? 1 : 0)) {
                     return constants[0] != 0;
                  }
               }
            }

            if (isNonNull(((WidgetGroup)RenderUtil.activeMessage).middleChild)) {
               if (isNonZero(RenderUtil.regionFree(constants[4], RenderUtil.screenHeight - phase - constants[3], scaleFactor, phase + constants[8]) ? 1 : 0)) {
                  stateCode = constants[4];
                  if (isSame(marker, ((WidgetGroup)RenderUtil.activeMessage).middleChild) && isNonZero(RenderUtil.pendingRedraw ? 1 : 0) && isNonZero(RenderUtil.loaded ? 1 : 0)) {
                     return constants[0] != 0;
                  }
               }
            }

            if (isNonNull(((WidgetGroup)RenderUtil.activeMessage).bottomChild) && isNonZero(RenderUtil.regionFree(RenderUtil.screenWidth - scaleFactor, RenderUtil.screenHeight - phase - constants[3], scaleFactor, phase + constants[8]) ? 1 : 0)) {
               stateCode = constants[9];
               if ((!isDifferent(marker, ((WidgetGroup)RenderUtil.activeMessage).bottomChild) || isSame(marker, StatusMonitor.getInstance().secondaryView)) && isNonZero(RenderUtil.pendingRedraw ? 1 : 0) && isNonZero(RenderUtil.loaded ? 1 : 0)) {
                  return constants[0] != 0;
               }
            }
         } else {
            // With no active message the strips map to the active scene's markers, which need not
            // be this instance's.
            if (isSame(marker, ((MapBase)RenderUtil.activeScene).secondary) && isNonZero(RenderUtil.regionFree(constants[4], RenderUtil.screenHeight - phase - constants[3], scaleFactor, phase + constants[8]) ? 1 : 0)) {
               stateCode = constants[4];
               if (isNonZero(RenderUtil.pendingRedraw ? 1 : 0) && isNonZero(RenderUtil.loaded ? 1 : 0)) {
                  return constants[0] != 0;
               }
            }

            if (isSame(marker, ((MapBase)RenderUtil.activeScene).moveState) && isNonZero(RenderUtil.regionFree(RenderUtil.screenWidth - scaleFactor, RenderUtil.screenHeight - phase - constants[3], scaleFactor, phase + constants[8]) ? 1 : 0)) {
               stateCode = constants[9];
               if (isNonZero(RenderUtil.pendingRedraw ? 1 : 0) && isNonZero(RenderUtil.loaded ? 1 : 0)) {
                  return constants[0] != 0;
               }
            }

            // The centre strip also matches any marker while a LineLayout is current.
            if ((!isDifferent(marker, ((MapBase)RenderUtil.activeScene).primary) || isNonNull(LineLayout.current)) && isNonZero(RenderUtil.regionFree(RenderUtil.screenWidth - scaleFactor >> constants[0], RenderUtil.screenHeight - phase - constants[3], scaleFactor, phase + constants[8]) ? 1 : 0)) {
               stateCode = constants[0];
               if (isNonZero(RenderUtil.pendingRedraw ? 1 : 0) && isNonZero(RenderUtil.loaded ? 1 : 0)) {
                  return constants[0] != 0;
               }
            }
         }

         return constants[4] != 0;
      }
   }

   /**
    * A slot fires on its held key or a hit on the active scene's marker. Each firing clears
    * loaded, so later hit tests that reach the strip checks in the same call return false; held
    * keys still fire.
    */
   public void fadeOut() {
      if (!isZero(RenderUtil.keyHeld[constants[3]] ? 1 : 0) || isNonZero(checkCollision(((MapBase)RenderUtil.activeScene).primary) ? 1 : 0)) {
         RenderUtil.keyHeld[constants[3]] = false;
         stateCode = constants[5];
         RenderUtil.loaded = false;
         if (isNonNull(this.primary)) {
            this.primary.dispatch();
         }

         MusicManager4.adjustVolume(MusicManager4.trackId14, 0.5F);
      }

      // An enabled StatusMonitor takes over the left slot's dispatch from this.secondary.
      if (!isZero(RenderUtil.keyHeld[constants[6]] ? 1 : 0) || isNonZero(checkCollision(((MapBase)RenderUtil.activeScene).secondary) ? 1 : 0)) {
         RenderUtil.keyHeld[constants[6]] = false;
         stateCode = constants[5];
         RenderUtil.loaded = false;
         if (isNonZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
            if (isNonNull(StatusMonitor.getInstance().view)) {
               StatusMonitor.getInstance().view.dispatch();
            }
         } else if (isNonNull(this.secondary)) {
            this.secondary.dispatch();
         }

         MusicManager4.adjustVolume(MusicManager4.trackId14, 0.5F);
      }

      if (!isZero(RenderUtil.keyHeld[constants[7]] ? 1 : 0) || isNonZero(checkCollision(((MapBase)RenderUtil.activeScene).moveState) ? 1 : 0)) {
         RenderUtil.keyHeld[constants[7]] = false;
         stateCode = constants[5];
         RenderUtil.loaded = false;
         MusicManager4.adjustVolume(MusicManager4.trackId14, 0.5F);
         if (isNonZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
            if (isNonNull(StatusMonitor.getInstance().secondaryView)) {
               StatusMonitor.getInstance().secondaryView.dispatch();
            }
         } else if (isNonNull(this.moveState)) {
            this.moveState.dispatch();
         }
      }

   }

   public void tick() {
   }

   /**
    * The previous scene is disposed before this one replaces it, so only one scene stays
    * registered.
    */
   public void activate() {
      RenderUtil.clearVisibilityFlags();
      RenderUtil.clearFlags();
      if (isNonNull(RenderUtil.activeScene)) {
         RenderUtil.activeScene.dispose();
      }

      RenderUtil.activeScene = this;
      int flag = constants[0];
      ScaledCanvas3.instance.setScale(constants[0] != 0);
   }

   /**
    * phase is 26 with music enabled and 24 without, which moves and resizes every hit strip.
    */
   public static void resetPhase() {
      if (isNonZero(RenderUtil.musicEnabled ? 1 : 0)) {
         phase = constants[1];
      } else {
         phase = constants[2];
      }

   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNonNull(Object value) {
      return value != null;
   }

   private static boolean isSame(Object first, Object second) {
      return first == second;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isDifferent(Object first, Object second) {
      return first != second;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   static {
      // constants must be filled before the fields below read it, so this call has to come first.
      initConstants();
      maxSlots = EffectSet.FontMetrics.getInstance() + constants[10];
      // scaleFactor is 70 units scaled by ScaledPainter.scale and is fixed at class load; later
      // scale changes do not reach it.
      scaleFactor = constants[11] * ScaledPainter.scale;
      phase = Tables.ids[constants[10]];
      stateCode = Tables.ids[constants[0]];
   }

   // Numeric constants used throughout this class.
   private static void initConstants() {
      // Indices used elsewhere: 3, 6 and 7 are key slots 5, 12 and 13; 8 is the strip height
      // padding; 11 is the unscaled strip width.
      constants = new int[12];
      constants[0] = 1;
      constants[1] = 26;
      constants[2] = 24;
      constants[3] = 5;
      constants[4] = 0;
      constants[5] = -1;
      constants[6] = 12;
      constants[7] = 13;
      constants[8] = 10;
      constants[9] = 2;
      constants[10] = 8;
      constants[11] = 70;
   }
}
