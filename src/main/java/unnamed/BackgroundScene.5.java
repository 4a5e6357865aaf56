package unnamed;

public final class BackgroundScene
        extends Widget
        implements Listener4, Runnable {
    private static int idleTicks;
    private static int extentY;
    private static int horizonY;
    private static int baseOffset;
    private static int cloudRightX;
    private static int altOffset;
    private static int cloudMidX;
    private static int slotSpacing;
    private static int defaultLayer;
    public static boolean assetsPending;
    private static boolean cloudsEnabled;
    public static boolean hudVisible;
    private static int[] cloudWidths;
    private static Image[] cloudImages;
    private static int animationFrame;
    private static Image borderSprite;
    private static Image cloudImage;
    public static Screen audioPlayer;
    public static int screenHeight;
    public static int screenWidth;
    public static Image backgroundImage;
    private static int[] keyCodeTable;
    private static int[] cloudXPositions;
    private static int[] bonusSlots;
    private static int[] constantTable;

    /**
     * Stores state in screenWidth, picks the key-code matrix and per-state corrections, loads
     * layer images, computes layer offsets, then shifts them all by one amount. States matching no
     * case leave keyCodeTable as it was.
     */
    public static void loadScene(int state) {
        // These start from one shared constant; only states 4, 6, 9 and 13 override them, and they
        // are used only as per-layer corrections in the stacking step.
        int cloudLeftIdx = constantTable[2], cloudRightIdx = constantTable[2];
        int y = constantTable[2];
        screenWidth = state;
        switch (state) {
            default:
                break;

            case 2:
            case 3:
            case 7:
            case 8:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
                keyCodeTable = Tables.matrices[constantTable[42]];
                break;

            case 5:
            case 10:
                keyCodeTable = Tables.matrices[constantTable[44]];
                break;

            case 6:
                cloudLeftIdx = constantTable[33];
                keyCodeTable = Tables.matrices[constantTable[42]];
                break;

            case 4:
                cloudLeftIdx = constantTable[43];
                cloudRightIdx = constantTable[29];
                keyCodeTable = Tables.matrices[constantTable[42]];
                break;

            case 13:
                cloudLeftIdx = constantTable[45];
                keyCodeTable = Tables.matrices[constantTable[42]];
                break;

            case 9:
                cloudLeftIdx = constantTable[30];
                cloudRightIdx = constantTable[22];
                y = constantTable[29];
                keyCodeTable = Tables.matrices[constantTable[42]];
                break;
        }
        // This sits outside the try, so a state that is not a valid row index throws straight out
        // of this method.
        defaultLayer = CipherTables.lookupRow[screenWidth];

        try {
            // Images are reloaded only when assetsPending is false; otherwise the previous arrays
            // and offsets are kept.
            if (isFalse(assetsPending ? 1 : 0)) {
                cloudImages = new Image[constantTable[26]];
                cloudWidths = new int[constantTable[26]];
                int k = constantTable[2];
                // load one background layer per slot, skipping slots marked as empty
                while (lessThan(k, constantTable[26])) {
                    // Each load has its own try, so one failed file leaves just that slot null and
                    // the loop goes on.
                    try {
                        if (notEquals(CipherTables.transitionTable[screenWidth][k], constantTable[7])) {
                            cloudImages[k] = loadResource(
                                    String.valueOf((new StringBuilder()).append("/bg/bg").append(k).
                                    append(CipherTables.transitionTable[screenWidth][k]).append(".png")));
                        }
                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }

                    // For null slots the entry stays at the int array default of zero. The stored
                    // value is the image height, not the width.
                    if (isNotNull(cloudImages[k])) {
                        cloudWidths[k] = Canvas5.getImageHeight(cloudImages[k]);
                    }
                    k++;
                }

                // These run after the loop and replace whatever the loop loaded into these slots.
                if (sameInt(screenWidth, constantTable[22])) {
                    cloudImages[constantTable[0]] = loadResource("/bg/bg09.png");
                    cloudImages[constantTable[1]] = loadResource("/bg/bg09.png");

                    cloudWidths[constantTable[0]] = Canvas5.getImageHeight(cloudImages[constantTable[0]]);
                    cloudWidths[constantTable[1]] = Canvas5.getImageHeight(cloudImages[constantTable[1]]);
                }

                if (sameInt(screenWidth, constantTable[33])) {
                    cloudImages[constantTable[21]] = loadResource("/bg/bg39.png");
                    cloudWidths[constantTable[21]] = Canvas5.getImageHeight(cloudImages[constantTable[21]]);
                }

                if (sameInt(screenWidth, constantTable[35])) {
                    if (isZero(hudVisible ? 1 : 0)) {
                        // Chained assignment: idleTicks is the screen height minus the first
                        // layer, and extentY subtracts the second layer too. For example 320, 40
                        // and 60 give 280 and 220.
                        extentY = (idleTicks = screenHeight - Canvas5.getImageWidth(cloudImages[constantTable[2]])) - Canvas5.getImageWidth(cloudImages[constantTable[0]]);
                    } else {
                        extentY = (idleTicks = screenHeight - Canvas5.getImageWidth(cloudImages[constantTable[2]]) - constantTable[34]) - Canvas5.getImageWidth(cloudImages[constantTable[0]]);
                    }

                }

                if (sameInt(screenWidth, constantTable[4]) && isZero(hudVisible ? 1 : 0)) {
                    extentY = (idleTicks = screenHeight - Canvas5.getImageWidth(cloudImages[constantTable[2]])) - Canvas5.getImageWidth(cloudImages[constantTable[0]]) + constantTable[20];
                }

                if (sameInt(screenWidth, constantTable[30])) {
                    if (isZero(hudVisible ? 1 : 0)) {
                        extentY = (idleTicks = screenHeight - Canvas5.getImageWidth(cloudImages[constantTable[2]])) - Canvas5.getImageWidth(cloudImages[constantTable[0]]) + constantTable[20];
                    } else {
                        extentY = (idleTicks = screenHeight - Canvas5.getImageWidth(cloudImages[constantTable[2]]) - constantTable[46]) - Canvas5.getImageWidth(cloudImages[constantTable[0]]) + constantTable[20];
                    }
                }
            }
            // Both sprites are reset to null outside this range, so sprites from a previous scene
            // never carry over.
            if (isNonNegative(screenWidth) && lessOrEqual(screenWidth, constantTable[0])) {
                cloudImage = loadResource("/bg/cl0.png");
                borderSprite = loadResource("/bg/sun0.png");
            } else {
                cloudImage = null;
                borderSprite = null;
            }
            if (sameInt(screenWidth, constantTable[1])) {
                cloudImage = loadResource("/bg/cl1.png");
                borderSprite = loadResource("/bg/sun1.png");
            }
            // !notEquals is an equality test.
            if (!notEquals(screenWidth, constantTable[23]) || !notEquals(screenWidth, constantTable[32]) || sameInt(screenWidth, constantTable[33])) {
                if (sameInt(TaskResultStub.constant_TaskResultStub, constantTable[39])) {
                    cloudImage = null;
                } else {
                    cloudImage = loadResource("/bg/cl0.png");
                }
            }
            if (!notEquals(state, constantTable[40]) || sameInt(state, constantTable[4])) {
                cloudImage = loadResource("/bg/cl2.png");
            }
        } catch (Exception exception) {

            // An exception here skips the remaining loads in this block, but the offset code below
            // still runs on whatever did load.
            exception.printStackTrace();
        }

        cloudsEnabled = constantTable[2] != 0;
        if (isFalse(assetsPending ? 1 : 0)) {
            cloudsEnabled = constantTable[0] != 0;
            // Order matters: altOffset feeds cloudMidX, which feeds baseOffset and cloudRightX. An
            // absent layer leaves its offset at the previous call's value.
            if (isNotNull(cloudImages[constantTable[2]]) && isNotNull(cloudImages[constantTable[0]]) && isNotNull(cloudImages[constantTable[1]])) {
                animationFrame = (ActiveList.position2 - (Canvas5.getImageWidth(cloudImages[constantTable[2]]) + Canvas5.getImageWidth(cloudImages[constantTable[0]]) + Canvas5.getImageWidth(cloudImages[constantTable[1]]))) + constantTable[32];
            }
            if (isNotNull(cloudImages[constantTable[2]])) {
                altOffset = ActiveList.position2 - Canvas5.getImageWidth(cloudImages[constantTable[2]]);
            }
            if (isNotNull(cloudImages[constantTable[0]])) {
                cloudMidX = altOffset - Canvas5.getImageWidth(cloudImages[constantTable[0]]);
            }
            if (isNotNull(cloudImages[constantTable[1]])) {
                baseOffset = cloudMidX - Canvas5.getImageWidth(cloudImages[constantTable[1]]);
            }
            if (isNotNull(cloudImages[constantTable[21]])) {
                cloudRightX = cloudMidX - Canvas5.getImageWidth(cloudImages[constantTable[21]]) - constantTable[22];
            }
            // This stacking path overwrites the offsets set just above for the states it covers.
            if (equalsInt(screenWidth, constantTable[1]) && lessOrEqual(screenWidth, constantTable[40])) {
                // stack the layers downwards, each one adjusted by its per-state correction
                int offset;
                idleTicks = offset = ActiveList.position2 - Canvas5.getImageWidth(cloudImages[constantTable[2]]);
                if (isNotNull(cloudImages[constantTable[0]])) {
                    offset = offset - Canvas5.getImageWidth(cloudImages[constantTable[0]]) + cloudLeftIdx;
                }
                extentY = offset;
                if (isNotNull(cloudImages[constantTable[21]])) {
                    offset = offset - Canvas5.getImageWidth(cloudImages[constantTable[21]]) + y;
                }
                cloudRightX = offset;
                animationFrame = offset;
                if (isNotNull(cloudImages[constantTable[1]])) {
                    baseOffset = extentY - Canvas5.getImageWidth(cloudImages[constantTable[1]]) + cloudRightIdx;
                }
                if (sameInt(screenWidth, constantTable[1])) {
                    animationFrame = screenHeight;
                }
            }
        }
        // y is reused here as a vertical shift applied to every offset below.
        y = constantTable[2];
        if (equalsInt(screenWidth, constantTable[1]) && lessOrEqual(screenWidth, constantTable[33])) {
            y = (ActiveList.position2 * constantTable[1]) / constantTable[21] - extentY;
        } else {
            y = (ActiveList.position2 * constantTable[1]) / constantTable[21] - cloudMidX;
        }
        // A negative shift is replaced by the reset value.
        if (isNegative(y)) {
            y = constantTable[2];
        }
        if (sameInt(TaskResultStub.constant_TaskResultStub, constantTable[47]) && sameInt(TaskResultStub.constant_TaskResultStub, constantTable[48])) {
            // idleTicks is shifted only when both conditions hold, unlike the offsets below, which
            // are always shifted.
            idleTicks += y;
        }
        if (equalsInt(screenWidth, constantTable[1]) && lessOrEqual(screenWidth, constantTable[29])) {
            extentY += y;
        }
        // The shift has to come after every offset is final; anything assigned later stays
        // unshifted.
        animationFrame += y;
        altOffset += y;
        cloudMidX += y;
        baseOffset += y;
        cloudRightX += y;
        // Integer division truncates, so the multiply comes before the divide to keep precision.
        horizonY = (constantTable[21] * ActiveList.baseX) / constantTable[26];
        slotSpacing = animationFrame / constantTable[21];
        // Both arrays are rebuilt on every call. Their length must exceed every constantTable
        // index used to fill them, or the stores throw.
        cloudXPositions = new int[constantTable[1]];
        bonusSlots = new int[constantTable[1]];
        cloudXPositions[constantTable[2]] = ActiveList.baseX / constantTable[21];
        bonusSlots[constantTable[2]] = animationFrame / constantTable[1] - constantTable[31];
        cloudXPositions[constantTable[0]] = (constantTable[1] * ActiveList.baseX) / constantTable[21];
        bonusSlots[constantTable[0]] = animationFrame / constantTable[1] + constantTable[31];
        if (sameInt(screenWidth, constantTable[1])) {
            slotSpacing = animationFrame / constantTable[6];
            // For this state the two-entry arrays are replaced by larger ones, and slotSpacing
            // uses a different divisor.
            cloudXPositions = new int[constantTable[6]];
            bonusSlots = new int[constantTable[6]];
            cloudXPositions[constantTable[2]] = ActiveList.baseX / constantTable[21];
            bonusSlots[constantTable[2]] = animationFrame / constantTable[21] - constantTable[49];
            cloudXPositions[constantTable[0]] = (constantTable[21] * ActiveList.baseX) / constantTable[26];
            bonusSlots[constantTable[0]] = animationFrame / constantTable[21] + constantTable[33];
            cloudXPositions[constantTable[1]] = (ActiveList.baseX / constantTable[21]) - constantTable[4];
            bonusSlots[constantTable[1]] = animationFrame / constantTable[21] + constantTable[33];
            cloudXPositions[constantTable[21]] = ActiveList.baseX / constantTable[4];
            bonusSlots[constantTable[21]] = animationFrame / constantTable[1] + constantTable[33];
            cloudXPositions[constantTable[26]] = constantTable[1] * ActiveList.baseX / constantTable[21] + constantTable[50];
            bonusSlots[constantTable[26]] = animationFrame / constantTable[21] + constantTable[33];
        }
        // These overrides come after the shift on purpose: the values they set are not moved by y.
        if (isFalse(assetsPending ? 1 : 0)) {
            if (sameInt(screenWidth, constantTable[31])) {
                extentY = idleTicks = ActiveList.baseY - constantTable[51];
            }
            if (sameInt(screenWidth, constantTable[22]) && isNotNull(cloudImages[constantTable[21]])) {
                cloudRightX = baseOffset - Canvas5.getImageWidth(cloudImages[constantTable[21]]);
            }
            if (!notEquals(screenWidth, constantTable[32]) || sameInt(screenWidth, constantTable[33])) {
                cloudRightX = constantTable[2];
            }
        }
    }
}
