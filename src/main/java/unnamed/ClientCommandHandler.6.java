/*
 * Prepares a stage's scrolling background by choosing a frame table, loading layer, cloud and sun
 * images, and working out where each layer sits horizontally, with every result kept in static
 * fields. loadStage runs in a fixed order: per-stage table and gaps, image loading, right-to-left
 * layer layout, a shared rightward shift, cloud placement arrays, then last per-stage overrides.
 * Later steps read positions written by earlier ones, so reordering them changes the layout. Image
 * loading and layer layout are both skipped while hasBackground is true.
 */
package unnamed;

public final class ClientCommandHandler extends PacketHandler3 implements EventCallback, Runnable {
   /**
    * Public static, so it is one shared value rather than per instance.
    */
   public static MenuScreen3 currentDialog;
   public static int frameCount;
   public static int layoutWidth;
   /**
    * Background layer images indexed by layer slot; a slot stays null when the stage's transition
    * entry marks it unused or its load fails.
    */
   private static Bitmap[] bgImages;
   private static boolean flipBg;
   private static Bitmap cachedStateA;
   private static Bitmap activeWidget;
   /**
    * Despite the name, each entry is filled from ImageUtil.heightOf, so it holds the image's
    * height.
    */
   private static int[] bgImageWidths;
   private static int lineOffset;
   private static int colorD;
   private static int bgLayerTwoX;
   private static int colorC;
   private static int bgLayerX;
   private static int baseOffset;
   private static int cloudPosX;
   private static int altOffset;
   private static int primaryColor;
   private static int[] frameTable;
   private static int cloudSpacing;
   private static int[] bgOffsets;
   public static boolean hasBackground;
   private static int[] coordsX;
   public static boolean fastScroll;
   public static long elapsedTime;
   /**
    * Shared integer table used as array indices, array sizes, stage numbers and pixel offsets
    * throughout loadStage.
    */
   private static int[] constants;

   // Loads the background layers and cloud images for the given stage and lays them out on screen.
   public static void loadStage(int stage) {
      // Extra horizontal gaps used by the layout chain further down; the switch overrides them for
      // a few stages and leaves the starting value otherwise.
      int y1 = constants[2];
      int y2 = constants[2];
      int y3 = constants[2];
      ClientCommandHandler.frameCount = stage;
      switch (stage) {
         case 2:
         case 3:
         case 7:
         case 8:
         case 11:
         case 12:
         case 14:
         case 15:
            // Stages with no case here keep whatever frameTable the previous call left.
            ClientCommandHandler.frameTable = StageTables.matrices[constants[42]];
            break;
         case 4:
            y1 = constants[43];
            y2 = constants[29];
            frameTable = StageTables.matrices[constants[42]];
            break;
         case 6:
            // There is no break here, so stage 6 sets its gap and then also takes stage 16's frame
            // table.
            y1 = constants[33];
         case 16:
            frameTable = StageTables.matrices[constants[42]];
            break;
         case 10:
         case 5:
            frameTable = StageTables.matrices[constants[44]];
            break;
         case 9:
            y1 = constants[30];
            y2 = constants[22];
            y3 = constants[29];
            frameTable = StageTables.matrices[constants[42]];
            break;
         case 13:
            y1 = constants[45];
            frameTable = StageTables.matrices[constants[42]];
            break;
      }
      primaryColor = StageConfig.lookupArray24[ClientCommandHandler.frameCount];

      try {
         // True only when hasBackground is false; in that case fresh arrays replace any images
         // loaded for an earlier stage.
         if (isZero(ClientCommandHandler.hasBackground ? 1 : 0)) {
            ClientCommandHandler.bgImages = new Bitmap[constants[26]];
            ClientCommandHandler.bgImageWidths = new int[constants[26]];

            for(int i = constants[2]; isLess(i, constants[26]); ++i) {
               try {
                  // A transition entry equal to constants[7] leaves the slot null; otherwise the
                  // file name is built from the slot index and the stage's entry.
                  if (notEqual(StageConfig.transitionTable[ClientCommandHandler.frameCount][i], constants[7])) {
                     ClientCommandHandler.bgImages[i] = loadImage("/bg/bg" + i + StageConfig.transitionTable[ClientCommandHandler.frameCount][i] + ".png");
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               if (isNotNull(ClientCommandHandler.bgImages[i])) {
                  ClientCommandHandler.bgImageWidths[i] = ImageUtil.heightOf(ClientCommandHandler.bgImages[i]);
               }
            }

            // For these stages two slots are replaced with a fixed image no matter what the
            // transition table gave.
            if (isEqual(ClientCommandHandler.frameCount, constants[22])) {
               ClientCommandHandler.bgImages[constants[0]] = loadImage("/bg/bg09.png");
               ClientCommandHandler.bgImages[constants[1]] = loadImage("/bg/bg09.png");
               ClientCommandHandler.bgImageWidths[constants[0]] = ImageUtil.heightOf(ClientCommandHandler.bgImages[constants[0]]);
               ClientCommandHandler.bgImageWidths[constants[1]] = ImageUtil.heightOf(ClientCommandHandler.bgImages[constants[1]]);
            }

            if (isEqual(ClientCommandHandler.frameCount, constants[33])) {
               ClientCommandHandler.bgImages[constants[21]] = loadImage("/bg/bg39.png");
               ClientCommandHandler.bgImageWidths[constants[21]] = ImageUtil.heightOf(ClientCommandHandler.bgImages[constants[21]]);
            }

            // On these stages altOffset and colorC are placed from layoutWidth rather than the
            // screen width, and fastScroll chooses whether an extra constant is taken off
            // altOffset.
            if (isEqual(ClientCommandHandler.frameCount, constants[35])) {
               if (isNonZero(ClientCommandHandler.fastScroll ? 1 : 0)) {
                  ClientCommandHandler.altOffset = layoutWidth - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[2]]);
                  ClientCommandHandler.colorC = altOffset - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[0]]);
               } else {
                  ClientCommandHandler.altOffset = layoutWidth - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[2]]) - constants[34];
                  ClientCommandHandler.colorC = altOffset - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[0]]);
               }
            }

            if (isEqual(ClientCommandHandler.frameCount, constants[4]) && isNonZero(ClientCommandHandler.fastScroll ? 1 : 0)) {
               ClientCommandHandler.altOffset = layoutWidth - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[2]]);
               ClientCommandHandler.colorC = altOffset - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[0]]) + constants[20];
            }

            if (isEqual(ClientCommandHandler.frameCount, constants[30])) {
               if (isNonZero(ClientCommandHandler.fastScroll ? 1 : 0)) {
                  ClientCommandHandler.altOffset = layoutWidth - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[2]]);
                  ClientCommandHandler.colorC = altOffset - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[0]]) + constants[20];
               } else {
                  ClientCommandHandler.altOffset = layoutWidth - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[2]]) - constants[46];
                  ClientCommandHandler.colorC = altOffset - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[0]]) + constants[20];
               }
            }
         }

         // Cloud and sun images are kept only for stages with clouds that are below constants[0];
         // otherwise both are cleared so stale images from a previous stage are not drawn.
         if (hasClouds(ClientCommandHandler.frameCount) && isBelow(ClientCommandHandler.frameCount, constants[0])) {
            ClientCommandHandler.cachedStateA = loadImage("/bg/cl0.png");
            ClientCommandHandler.activeWidget = loadImage("/bg/sun0.png");
         } else {
            ClientCommandHandler.cachedStateA = null;
            ClientCommandHandler.activeWidget = null;
         }

         if (isEqual(ClientCommandHandler.frameCount, constants[1])) {
            ClientCommandHandler.cachedStateA = loadImage("/bg/cl1.png");
            ClientCommandHandler.activeWidget = loadImage("/bg/sun1.png");
         }

         // These stages get the cloud image back, or lose it, depending on GameState.modeValue;
         // the sun image keeps whatever was set just above.
         if (!notEqual(ClientCommandHandler.frameCount, constants[23])
                 || !notEqual(ClientCommandHandler.frameCount, constants[32])
                 || isEqual(ClientCommandHandler.frameCount, constants[33])) {
            if (isEqual(GameState.modeValue, constants[39])) {
               ClientCommandHandler.cachedStateA = null;
            } else {
               ClientCommandHandler.cachedStateA = loadImage("/bg/cl0.png");
            }
         }

         if (!notEqual(stage, constants[40]) || isEqual(stage, constants[4])) {
            ClientCommandHandler.cachedStateA = loadImage("/bg/cl2.png");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      ClientCommandHandler.flipBg = constants[2] != 0;
      if (isZero(ClientCommandHandler.hasBackground ? 1 : 0)) {
         ClientCommandHandler.flipBg = constants[0] != 0;
         // Puts cloudPosX at the screen width minus the total width of the three layers plus a
         // constant; this happens only when all three are present.
         if (isNotNull(ClientCommandHandler.bgImages[constants[2]]) && isNotNull(ClientCommandHandler.bgImages[constants[0]]) && isNotNull(ClientCommandHandler.bgImages[constants[1]])) {
            ClientCommandHandler.cloudPosX = ScreenInfo.screenWidth - (ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[2]]) + ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[0]]) + ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[1]])) + constants[32];
         }

         if (isNotNull(ClientCommandHandler.bgImages[constants[2]])) {
            // The layers are laid from the right edge of the screen leftward, each one touching
            // the left edge of the one before. Example: screen width 240 and layer widths 100, 80
            // and 60 give baseOffset 140, bgLayerX 60 and bgLayerTwoX 0.
            ClientCommandHandler.baseOffset = ScreenInfo.screenWidth - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[2]]);
         }

         if (isNotNull(ClientCommandHandler.bgImages[constants[0]])) {
            ClientCommandHandler.bgLayerX = ClientCommandHandler.baseOffset - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[0]]);
         }

         if (isNotNull(ClientCommandHandler.bgImages[constants[1]])) {
            ClientCommandHandler.bgLayerTwoX = ClientCommandHandler.bgLayerX - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[1]]);
         }

         if (isNotNull(ClientCommandHandler.bgImages[constants[21]])) {
            ClientCommandHandler.colorD = ClientCommandHandler.bgLayerX - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[21]]) - constants[22];
         }

         // For these stages the chain is worked out again from altOffset, and the per-stage gaps
         // y1, y2 and y3 from the switch widen or narrow the space between layers; this replaces
         // colorC, colorD, cloudPosX and bgLayerTwoX from above.
         if (differs(ClientCommandHandler.frameCount, constants[1]) && isBelow(ClientCommandHandler.frameCount, constants[40])) {
            ClientCommandHandler.altOffset = ScreenInfo.screenWidth - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[2]]);
            int y4 = ClientCommandHandler.altOffset;
            if (isNotNull(ClientCommandHandler.bgImages[constants[0]])) {
               // A missing middle layer leaves y4 at altOffset, so colorC then matches altOffset
               // and no y1 gap is added.
               y4 += -ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[0]]) + y1;
            }

            ClientCommandHandler.colorC = y4;
            if (isNotNull(ClientCommandHandler.bgImages[constants[21]])) {
               y4 += -ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[21]]) + y3;
            }

            ClientCommandHandler.colorD = y4;
            ClientCommandHandler.cloudPosX = y4;
            if (isNotNull(ClientCommandHandler.bgImages[constants[1]])) {
               ClientCommandHandler.bgLayerTwoX = ClientCommandHandler.colorC - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[1]]) + y2;
            }

            if (isEqual(ClientCommandHandler.frameCount, constants[1])) {
               ClientCommandHandler.cloudPosX = ClientCommandHandler.layoutWidth;
            }
         }
      }

      // speedDiff is how far every layer must move right so that the chosen left edge (colorC or
      // bgLayerX) reaches a fixed fraction of the screen width.
      int speedDiff = constants[2];
      if (differs(ClientCommandHandler.frameCount, constants[1]) && isBelow(ClientCommandHandler.frameCount, constants[33])) {
         speedDiff = constants[1] * ScreenInfo.screenWidth / constants[21] - ClientCommandHandler.colorC;
      } else {
         speedDiff = constants[1] * ScreenInfo.screenWidth / constants[21] - ClientCommandHandler.bgLayerX;
      }

      // The shift is clamped at zero, so layouts already far enough right never move left.
      // Example: a target of 160 with colorC at 100 gives a shift of 60; with colorC at 200 it
      // gives -40, which becomes 0.
      if (isNegative(speedDiff)) {
         speedDiff = constants[2];
      }

      // altOffset is shifted only in two game modes; colorC only for some stages, while the
      // remaining positions below always move.
      if (isEqual(GameState.modeValue, constants[47]) || isEqual(GameState.modeValue, constants[48])) {
         ClientCommandHandler.altOffset += speedDiff;
      }

      if (differs(ClientCommandHandler.frameCount, constants[1]) && isBelow(ClientCommandHandler.frameCount, constants[29])) {
         ClientCommandHandler.colorC += speedDiff;
      }

      ClientCommandHandler.cloudPosX += speedDiff;
      ClientCommandHandler.baseOffset += speedDiff;
      ClientCommandHandler.bgLayerX += speedDiff;
      ClientCommandHandler.bgLayerTwoX += speedDiff;
      ClientCommandHandler.colorD += speedDiff;
      // These values come from positions after the shift, so they must stay after the += lines
      // above.
      ClientCommandHandler.lineOffset = constants[21] * ScreenInfo.screenHeight / constants[26];
      ClientCommandHandler.cloudSpacing = ClientCommandHandler.cloudPosX / constants[21];
      // Cloud positions come in pairs: coordsX holds values derived from the screen height and
      // bgOffsets the matching x offsets derived from cloudPosX. The arrays are sized by
      // constants[1].
      ClientCommandHandler.coordsX = new int[constants[1]];
      ClientCommandHandler.bgOffsets = new int[constants[1]];
      ClientCommandHandler.coordsX[constants[2]] = ScreenInfo.screenHeight / constants[21];
      ClientCommandHandler.bgOffsets[constants[2]] = ClientCommandHandler.cloudPosX / constants[1] - constants[31];
      ClientCommandHandler.coordsX[constants[0]] = constants[1] * ScreenInfo.screenHeight / constants[21];
      ClientCommandHandler.bgOffsets[constants[0]] = ClientCommandHandler.cloudPosX / constants[1] + constants[31];
      // This stage throws away the arrays above and uses larger ones sized by constants[6], with
      // their own spacing and offsets.
      if (isEqual(ClientCommandHandler.frameCount, constants[1])) {
         ClientCommandHandler.cloudSpacing = ClientCommandHandler.cloudPosX / constants[6];
         ClientCommandHandler.coordsX = new int[constants[6]];
         ClientCommandHandler.bgOffsets = new int[constants[6]];
         ClientCommandHandler.coordsX[constants[2]] = ScreenInfo.screenHeight / constants[21];
         ClientCommandHandler.bgOffsets[constants[2]] = ClientCommandHandler.cloudPosX / constants[21] - constants[49];
         ClientCommandHandler.coordsX[constants[0]] = constants[21] * ScreenInfo.screenHeight / constants[26];
         ClientCommandHandler.bgOffsets[constants[0]] = ClientCommandHandler.cloudPosX / constants[21] + constants[33];
         ClientCommandHandler.coordsX[constants[1]] = ScreenInfo.screenHeight / constants[21] - constants[4];
         ClientCommandHandler.bgOffsets[constants[1]] = ClientCommandHandler.cloudPosX / constants[21] + constants[33];
         ClientCommandHandler.coordsX[constants[21]] = ScreenInfo.screenHeight / constants[4];
         ClientCommandHandler.bgOffsets[constants[21]] = ClientCommandHandler.cloudPosX / constants[1] + constants[33];
         ClientCommandHandler.coordsX[constants[26]] = constants[1] * ScreenInfo.screenHeight / constants[21] + constants[50];
         ClientCommandHandler.bgOffsets[constants[26]] = ClientCommandHandler.cloudPosX / constants[21] + constants[33];
      }

      // These overrides run after the shift, so the values they write are not moved by speedDiff.
      if (isZero(ClientCommandHandler.hasBackground ? 1 : 0)) {
         if (isEqual(ClientCommandHandler.frameCount, constants[31])) {
            // For this stage colorC and altOffset are pinned to a point relative to
            // ScreenInfo.refY, so they do not depend on the image widths.
            ClientCommandHandler.colorC = ScreenInfo.refY - constants[51];
            ClientCommandHandler.altOffset = ClientCommandHandler.colorC;
         }

         if (isEqual(ClientCommandHandler.frameCount, constants[22]) && isNotNull(ClientCommandHandler.bgImages[constants[21]])) {
            // colorD is placed left of the already shifted bgLayerTwoX, so this layer does not
            // need its own shift.
            ClientCommandHandler.colorD = ClientCommandHandler.bgLayerTwoX - ImageUtil.widthOf(ClientCommandHandler.bgImages[constants[21]]);
         }

         // For these stages colorD is reset to the starting value used for the gaps at the top.
         if (!notEqual(ClientCommandHandler.frameCount, constants[32]) || isEqual(ClientCommandHandler.frameCount, constants[33])) {
            ClientCommandHandler.colorD = constants[2];
         }
      }

   }
}
