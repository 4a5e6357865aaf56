/*
 * Lays out the scrolling background for a stage and releases its window resources afterwards, all
 * through shared static fields. loadStage picks a per-stage shifts row and loads each layer image
 * into bgSprites, recording its width in bgOffsets. It loads the cloud and sun images, then places
 * the wall, building, swamp and castle layers by subtracting each sprite's height from the scene
 * or screen size. Finally it adds a centering offset and places the clouds. It reads
 * backgroundEnabled, borderless, screenHeight, GameState.mode and the Screen sizes, so these must
 * be set before it runs.
 */
package unnamed;

public final class CommandRouter extends GameBase implements Handler, Runnable
{
    private static int swampx2;
    private static int maincastlex;
    public static LoginScreen loginScreen;
    public static SpriteBase activeWindow;
    public static PaneLayout cloudSprites;
    private static boolean isEnemyAI;
    private static int swampx1;
    private static int buildingX;
    private static int[] cloudXs;
    public static int currentStage;
    public static int screenHeight;
    public static boolean borderless;
    public static GameScreen3 banner;
    private static int wallX;
    /**
     * Width of each loaded layer sprite, indexed like bgSprites; stays 0 where no sprite was
     * loaded.
     */
    private static int[] bgOffsets;
    /**
     * Layer images indexed by layer number; a slot stays null when the stage has no image for it
     * or its load threw.
     */
    private static Bitmap[] bgSprites;
    private static Bitmap sunImage;
    private static int[] cloudYs;
    public static boolean backgroundEnabled;
    private static int hideroffset;
    private static int alsobg;
    private static Bitmap cloudsImage;
    private static int las;
    /**
     * Row of LayoutTables.matrices chosen by loadStage; stages in the default branch leave the
     * previous stage's row in place.
     */
    private static int[] shifts;
    private static int unottaken;
    private static int lastBgIndex;
    private static int[] constants;

    public static void loadStage(int stage)
    {
        // Per-stage adjustments applied to the building, swamp and castle layers
        int buildingShift = constants[2];
        int swampShift = constants[2];
        int castleShift = constants[2];
        currentStage = stage;
        switch (stage)
        {
            case 2:
            case 3:
            case 7:
            case 8:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
                shifts = LayoutTables.matrices[constants[42]];
                break;
            case 4:
                buildingShift = constants[43];
                swampShift = constants[29];
                shifts = LayoutTables.matrices[constants[42]];
                break;
            case 5:
            case 10:
                shifts = LayoutTables.matrices[constants[44]];
                break;
            case 6:
                buildingShift = constants[33];
                shifts = LayoutTables.matrices[constants[42]];
                break;
            case 9:
                buildingShift = constants[30];
                swampShift = constants[22];
                castleShift = constants[29];
                shifts = LayoutTables.matrices[constants[42]];
                break;
            case 13:
                buildingShift = constants[45];
                shifts = LayoutTables.matrices[constants[42]];
                break;
            default:
                break;
        }

        // Read outside the try block, so a stage index outside Table.bgIndices throws out of
        // loadStage before any image is loaded.
        lastBgIndex = Table.bgIndices[currentStage];

        try
        {
            // Arrays are rebuilt only when the background is enabled; otherwise bgSprites keeps
            // whatever an earlier call left.
            if (isSet(backgroundEnabled ? 1 : 0))
            {
                bgSprites = new Bitmap[constants[26]];
                bgOffsets = new int[constants[26]];
                int layer = constants[2];

                while (isLessThan(layer, constants[26]))
                {
                    try
                    {
                        // A table entry equal to the constants[7] value marks a layer with no
                        // image. Otherwise the path joins layer and entry, for example layer 1
                        // with entry 3 gives "/bg/bg13.png".
                        if (isNotEqual(Table.transitionTable[currentStage][layer], constants[7]))
                        {
                            bgSprites[layer] = loadResource("/bg/bg" + layer + Table.transitionTable[currentStage][layer] + ".png");
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    if (isNotNull(bgSprites[layer]))
                    {
                        bgOffsets[layer] = ScaledCanvas.widthOf(bgSprites[layer]);
                    }

                    ++layer;
                }

                // Stage-specific replacements run after the loop, so they overwrite whatever the
                // transition table loaded for those slots.
                if (isEqual(currentStage, constants[22]))
                {
                    bgSprites[constants[0]] = loadResource("/bg/bg09.png");
                    bgSprites[constants[1]] = loadResource("/bg/bg09.png");
                    bgOffsets[constants[0]] = ScaledCanvas.widthOf(bgSprites[constants[0]]);
                    bgOffsets[constants[1]] = ScaledCanvas.widthOf(bgSprites[constants[1]]);
                }

                if (isEqual(currentStage, constants[33]))
                {
                    bgSprites[constants[21]] = loadResource("/bg/bg39.png");
                    bgOffsets[constants[21]] = ScaledCanvas.widthOf(bgSprites[constants[21]]);
                }

                if (isEqual(currentStage, constants[35]))
                {
                    // In borderless mode the constants[34] margin is dropped, so the wall sits
                    // flush with screenHeight. The building is stacked directly before the wall in
                    // either case.
                    if (isNonZero(borderless ? 1 : 0))
                    {
                        wallX = screenHeight - ScaledCanvas.heightOf(bgSprites[constants[2]]);
                        buildingX = wallX - ScaledCanvas.heightOf(bgSprites[constants[0]]);
                    }
                    else
                    {
                        wallX = screenHeight - ScaledCanvas.heightOf(bgSprites[constants[2]]) - constants[34];
                        buildingX = wallX - ScaledCanvas.heightOf(bgSprites[constants[0]]);
                    }
                }

                if (isEqual(currentStage, constants[4]) && isNonZero(borderless ? 1 : 0))
                {
                    wallX = screenHeight - ScaledCanvas.heightOf(bgSprites[constants[2]]);
                    buildingX = wallX - ScaledCanvas.heightOf(bgSprites[constants[0]]) + constants[20];
                }

                if (isEqual(currentStage, constants[30]))
                {
                    if (isNonZero(borderless ? 1 : 0))
                    {
                        wallX = screenHeight - ScaledCanvas.heightOf(bgSprites[constants[2]]);
                        buildingX = wallX - ScaledCanvas.heightOf(bgSprites[constants[0]]) + constants[20];
                    }
                    else
                    {
                        wallX = screenHeight - ScaledCanvas.heightOf(bgSprites[constants[2]]) - constants[46];
                        buildingX = wallX - ScaledCanvas.heightOf(bgSprites[constants[0]]) + constants[20];
                    }
                }
            }

            // Stages from 0 up to the constants[0] value get the first cloud and sun set; others
            // start with none. The checks below run later and win for their stages.
            if (isNonNegative(currentStage) && isLessOrEqual(currentStage, constants[0]))
            {
                cloudsImage = loadResource("/bg/cl0.png");
                sunImage = loadResource("/bg/sun0.png");
            }
            else
            {
                cloudsImage = null;
                sunImage = null;
            }

            if (isEqual(currentStage, constants[1]))
            {
                cloudsImage = loadResource("/bg/cl1.png");
                sunImage = loadResource("/bg/sun1.png");
            }

            if (!isNotEqual(currentStage, constants[23]) || !isNotEqual(currentStage, constants[32]) || isEqual(currentStage, constants[33]))
            {
                // Only the clouds depend on the game mode here; sunImage keeps whatever the
                // earlier checks set.
                if (isEqual(GameState.mode, constants[39]))
                {
                    cloudsImage = null;
                }
                else
                {
                    cloudsImage = loadResource("/bg/cl0.png");
                }
            }

            if (!isNotEqual(stage, constants[40]) || isEqual(stage, constants[4]))
            {
                cloudsImage = loadResource("/bg/cl2.png");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Set from the constants[2] entry, then replaced by the constants[0] entry whenever the
        // background is enabled.
        isEnemyAI = constants[2] != 0;

        if (isSet(backgroundEnabled ? 1 : 0))
        {
            isEnemyAI = constants[0] != 0;

            if (isNotNull(bgSprites[constants[2]]) && isNotNull(bgSprites[constants[0]]) && isNotNull(bgSprites[constants[1]]))
            {
                // alsobg is taken from the three front layers only when all three loaded. For
                // example, a scene width of 480 with heights 100, 60 and 40 gives 280 plus the
                // constants[32] value.
                alsobg = Screen.sceneWidth - (ScaledCanvas.heightOf(bgSprites[constants[2]]) + ScaledCanvas.heightOf(bgSprites[constants[0]]) + ScaledCanvas.heightOf(bgSprites[constants[1]])) + constants[32];
            }

            if (isNotNull(bgSprites[constants[2]]))
            {
                // Each layer is placed just before the previous one. With a scene width of 480 and
                // heights 100 and 60, hideroffset is 380 and swampx1 is 320.
                hideroffset = Screen.sceneWidth - ScaledCanvas.heightOf(bgSprites[constants[2]]);
            }

            if (isNotNull(bgSprites[constants[0]]))
            {
                swampx1 = hideroffset - ScaledCanvas.heightOf(bgSprites[constants[0]]);
            }

            if (isNotNull(bgSprites[constants[1]]))
            {
                swampx2 = swampx1 - ScaledCanvas.heightOf(bgSprites[constants[1]]);
            }

            if (isNotNull(bgSprites[constants[21]]))
            {
                maincastlex = swampx1 - ScaledCanvas.heightOf(bgSprites[constants[21]]) - constants[22];
            }

            // For this stage range the chain is recomputed with the per-stage shifts, replacing
            // the positions above. It requires the constants[2] layer to have loaded, since its
            // height is read unchecked.
            if (isGreaterOrEqual(currentStage, constants[1]) && isLessOrEqual(currentStage, constants[40]))
            {
                int nextX;
                wallX = nextX = Screen.sceneWidth - ScaledCanvas.heightOf(bgSprites[constants[2]]);

                if (isNotNull(bgSprites[constants[0]]))
                {
                    nextX = nextX - ScaledCanvas.heightOf(bgSprites[constants[0]]) + buildingShift;
                }

                buildingX = nextX;

                if (isNotNull(bgSprites[constants[21]]))
                {
                    nextX = nextX - ScaledCanvas.heightOf(bgSprites[constants[21]]) + castleShift;
                }

                maincastlex = nextX;
                alsobg = nextX;

                // The swamp is stacked from buildingX rather than from the castle, so the castle's
                // position does not affect it.
                if (isNotNull(bgSprites[constants[1]]))
                {
                    swampx2 = buildingX - ScaledCanvas.heightOf(bgSprites[constants[1]]) + swampShift;
                }

                if (isEqual(currentStage, constants[1]))
                {
                    alsobg = screenHeight;
                }
            }
        }

        int offset = constants[2];

        // The offset moves the reference layer toward a fixed fraction of the scene width,
        // measured from buildingX in this stage range and from swampx1 otherwise. Integer division
        // truncates here.
        if (isGreaterOrEqual(currentStage, constants[1]) && isLessOrEqual(currentStage, constants[33]))
        {
            offset = constants[1] * Screen.sceneWidth / constants[21] - buildingX;
        }
        else
        {
            offset = constants[1] * Screen.sceneWidth / constants[21] - swampx1;
        }

        // A negative offset, meaning the layer already lies past the target, is reset to the
        // constants[2] value so layers are never pulled back.
        if (isNegative(offset))
        {
            offset = constants[2];
        }

        // wallX is shifted only in these two modes and buildingX only in its stage range; the
        // other positions always get the offset.
        if (isEqual(GameState.mode, constants[47]) || isEqual(GameState.mode, constants[48]))
        {
            wallX += offset;
        }

        if (isGreaterOrEqual(currentStage, constants[1]) && isLessOrEqual(currentStage, constants[29]))
        {
            buildingX += offset;
        }

        alsobg += offset;
        hideroffset += offset;
        swampx1 += offset;
        swampx2 += offset;
        maincastlex += offset;
        las = constants[21] * Screen.bottomY / constants[26];
        unottaken = alsobg / constants[21];
        // Two clouds are placed by default, each from a fraction of Screen.bottomY and of alsobg,
        // which already includes the offset. The stage below replaces both arrays with a larger
        // set.
        cloudXs = new int[constants[1]];
        cloudYs = new int[constants[1]];
        cloudXs[constants[2]] = Screen.bottomY / constants[21];
        cloudYs[constants[2]] = alsobg / constants[1] - constants[31];
        cloudXs[constants[0]] = constants[1] * Screen.bottomY / constants[21];
        cloudYs[constants[0]] = alsobg / constants[1] + constants[31];

        if (isEqual(currentStage, constants[1]))
        {
            unottaken = alsobg / constants[6];
            cloudXs = new int[constants[6]];
            cloudYs = new int[constants[6]];
            cloudXs[constants[2]] = Screen.bottomY / constants[21];
            cloudYs[constants[2]] = alsobg / constants[21] - constants[49];
            cloudXs[constants[0]] = constants[21] * Screen.bottomY / constants[26];
            cloudYs[constants[0]] = alsobg / constants[21] + constants[33];
            cloudXs[constants[1]] = Screen.bottomY / constants[21] - constants[4];
            cloudYs[constants[1]] = alsobg / constants[21] + constants[33];
            cloudXs[constants[21]] = Screen.bottomY / constants[4];
            cloudYs[constants[21]] = alsobg / constants[1] + constants[33];
            cloudXs[constants[26]] = constants[1] * Screen.bottomY / constants[21] + constants[50];
            cloudYs[constants[26]] = alsobg / constants[21] + constants[33];
        }

        // These overrides run after the offset was added, so the positions they set are not
        // shifted by it.
        if (isSet(backgroundEnabled ? 1 : 0))
        {
            if (isEqual(currentStage, constants[31]))
            {
                wallX = buildingX = Screen.viewWidth - constants[51];
            }

            if (isEqual(currentStage, constants[22]) && isNotNull(bgSprites[constants[21]]))
            {
                maincastlex = swampx2 - ScaledCanvas.heightOf(bgSprites[constants[21]]);
            }

            if (!isNotEqual(currentStage, constants[32]) || isEqual(currentStage, constants[33]))
            {
                maincastlex = constants[2];
            }
        }
    }

    /**
     * Passes the constants[63] value to onKey on the banner view and on both cloud panes, skipping
     * any that are null, then drops activeWindow. banner and cloudSprites stay referenced, so a
     * second call sends the same key again.
     */
    public static void releaseImages()
    {
        if (isNotNull(banner))
        {
            banner.screenView.onKey(constants[63]);
        }

        if (isNotNull(cloudSprites))
        {
            cloudSprites.leftPane.onKey(constants[63]);
            cloudSprites.rightPane.onKey(constants[63]);
        }

        activeWindow = null;
    }
}
