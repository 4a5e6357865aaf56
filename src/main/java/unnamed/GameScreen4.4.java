/*
 * Builds the layered background for a scene and keeps every result in static fields. loadScene
 * records the scene number, picks a matrix from RemoteConfig.matrices, and loads per-layer PNG
 * images plus cloud and sun images. It then derives a chain of vertical positions from
 * GameWorld.worldHeight and the image measurements, shifts them by one common amount, and fills
 * two small per-layer offset arrays. All of this state lives on after the call and is overwritten
 * by the next one; a field that a scene does not reassign keeps its value from the previous scene.
 * While active2 is true the image loading and most of the layout are skipped, so the previously
 * loaded layers stay in use.
 */
package unnamed;

public final class GameScreen4 extends Painter3 implements Runnable, EventSink2
{
    /**
     * Table of small integers used for every array index, size, count and offset in the layout
     * code; loadScene cannot run before it is filled.
     */
    private static int[] constants;
    private static Sprite backgroundImage2;
    private static Sprite cloudImage;
    private static int creditsIndex;
    private static int fillHeight;
    private static int offsetB;
    private static int baseColor;
    private static int baseOffset;
    private static int comboCount;
    private static int alphaOffset;
    private static int baseY;
    private static int fillY;
    public static int displayHeight;
    public static int buildNumber;
    private static boolean hasTextures;
    /**
     * One slot per background layer, sized by constants[26]. It is reallocated on each load while
     * active2 is false, so layers that are not loaded stay null.
     */
    private static Sprite[] bgImages;
    /**
     * Holds ScaledCanvas2.sizeOf for each loaded layer. Slots of unloaded layers keep Java's
     * default of 0.
     */
    private static int[] bgImageWidths;
    /**
     * offsetsA and layerOffsetsY are parallel arrays: entry k of each belongs to the same item.
     * Both are reallocated together near the end of loadScene.
     */
    private static int[] offsetsA;
    private static int[] layerOffsetsY;
    /**
     * Holds the scene number passed to loadScene, whatever the name suggests, and every later
     * scene check reads it.
     */
    public static int bestTime;
    /**
     * When true, loadScene skips reloading the layer images and the layout chain built from them,
     * and reuses whatever the previous load left.
     */
    public static boolean active2;
    public static boolean bossDefeated;
    private static int lastTextureX;
    /**
     * Replaced by a RemoteConfig matrix only for the scenes listed in the switch. Any other scene
     * number leaves the earlier reference in place.
     */
    private static int[] bulletXs;
    
    // Loads the background layers for the given scene and lays out their vertical positions.
    public static void loadScene(final int n) {
        int n2 = GameScreen4.constants[2];
        int n3 = GameScreen4.constants[2];
        int n4 = GameScreen4.constants[2];
        // The scene number is stored before anything else because every step below reads it
        // through the field.
        GameScreen4.bestTime = n;
        switch (n) {
            default: {
                break;
            }
            case 2: {
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 3: {
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 4: {
                n3 = GameScreen4.constants[43];
                n4 = GameScreen4.constants[29];
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 5: {
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[44]];
                break;
            }
            case 16: {
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 6: {
                n3 = GameScreen4.constants[33];
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 7: {
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 8: {
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 9: {
                n3 = GameScreen4.constants[30];
                n4 = GameScreen4.constants[22];
                n2 = GameScreen4.constants[29];
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 10: {
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[44]];
                break;
            }
            case 11: {
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 12: {
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 13: {
                n3 = GameScreen4.constants[45];
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 14: {
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
            case 15: {
                GameScreen4.bulletXs = RemoteConfig.matrices[GameScreen4.constants[42]];
                break;
            }
        }
        // creditsIndex is looked up from ShiftTables.codeTable with the scene number as the index.
        // The scene number must therefore be a valid index into that table.
        GameScreen4.creditsIndex = ShiftTables.codeTable[GameScreen4.bestTime];
        try {
            // Image loading runs only when active2 is false.
            if (isZero(GameScreen4.active2 ? 1 : 0)) {
                GameScreen4.bgImages = new Sprite[GameScreen4.constants[26]];
                GameScreen4.bgImageWidths = new int[GameScreen4.constants[26]];
                for (int i = GameScreen4.constants[2]; isLessThan(i, GameScreen4.constants[26]); ++i) {
                    try {
                        // A table entry equal to constants[7] marks that layer as absent for this
                        // scene, so no file is requested and the slot stays null.
                        if (notEquals(ShiftTables.transitionTable[GameScreen4.bestTime][i], GameScreen4.constants[7])) {
                            // The file name joins the layer index and the table entry. For
                            // example, layer 1 with entry 3 becomes "/bg/bg13.png".
                            GameScreen4.bgImages[i] = loadResource(String.valueOf(new StringBuilder().append("/bg/bg").append(i).append(ShiftTables.transitionTable[GameScreen4.bestTime][i]).append(".png")));
                        }
                    }
                    catch (Exception exception) {
                        // A failed load is only printed. The loop moves on to the next layer and
                        // this slot stays null, so later null checks skip it.
                        exception.printStackTrace();
                    }
                    if (isNotNull(GameScreen4.bgImages[i])) {
                        GameScreen4.bgImageWidths[i] = ScaledCanvas2.sizeOf(GameScreen4.bgImages[i]);
                    }
                }
                // Some scenes replace specific layers with fixed images after the loop. Their
                // widths are refreshed at the same time so the two arrays stay consistent.
                if (isEqual(GameScreen4.bestTime, GameScreen4.constants[22])) {
                    GameScreen4.bgImages[GameScreen4.constants[0]] = loadResource("/bg/bg09.png");
                    GameScreen4.bgImages[GameScreen4.constants[1]] = loadResource("/bg/bg09.png");
                    GameScreen4.bgImageWidths[GameScreen4.constants[0]] = ScaledCanvas2.sizeOf(GameScreen4.bgImages[GameScreen4.constants[0]]);
                    GameScreen4.bgImageWidths[GameScreen4.constants[1]] = ScaledCanvas2.sizeOf(GameScreen4.bgImages[GameScreen4.constants[1]]);
                }
                if (isEqual(GameScreen4.bestTime, GameScreen4.constants[33])) {
                    GameScreen4.bgImages[GameScreen4.constants[21]] = loadResource("/bg/bg39.png");
                    GameScreen4.bgImageWidths[GameScreen4.constants[21]] = ScaledCanvas2.sizeOf(GameScreen4.bgImages[GameScreen4.constants[21]]);
                }
                if (isEqual(GameScreen4.bestTime, GameScreen4.constants[35])) {
                    if (isNonZero(GameScreen4.bossDefeated ? 1 : 0)) {
                        GameScreen4.baseY = GameScreen4.displayHeight - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[2]]);
                        GameScreen4.fillY = GameScreen4.baseY - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[0]]);
                    }
                    else {
                        GameScreen4.baseY = GameScreen4.displayHeight - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[2]]) - GameScreen4.constants[34];
                        GameScreen4.fillY = GameScreen4.baseY - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[0]]);
                    }
                }
                // Unlike the scenes around it, this scene sets positions only when bossDefeated is
                // true. Otherwise baseY and fillY keep their earlier values.
                if (isEqual(GameScreen4.bestTime, GameScreen4.constants[4]) && isNonZero(GameScreen4.bossDefeated ? 1 : 0)) {
                    GameScreen4.baseY = GameScreen4.displayHeight - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[2]]);
                    GameScreen4.fillY = GameScreen4.baseY - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[0]]) + GameScreen4.constants[20];
                }
                if (isEqual(GameScreen4.bestTime, GameScreen4.constants[30])) {
                    if (isNonZero(GameScreen4.bossDefeated ? 1 : 0)) {
                        GameScreen4.baseY = GameScreen4.displayHeight - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[2]]);
                        GameScreen4.fillY = GameScreen4.baseY - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[0]]) + GameScreen4.constants[20];
                    }
                    else {
                        GameScreen4.baseY = GameScreen4.displayHeight - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[2]]) - GameScreen4.constants[46];
                        GameScreen4.fillY = GameScreen4.baseY - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[0]]) + GameScreen4.constants[20];
                    }
                }
            }
            if (isNonNegative(GameScreen4.bestTime) && lessOrEqual(GameScreen4.bestTime, GameScreen4.constants[0])) {
                GameScreen4.cloudImage = loadResource("/bg/cl0.png");
                GameScreen4.backgroundImage2 = loadResource("/bg/sun0.png");
            }
            else {
                GameScreen4.cloudImage = null;
                GameScreen4.backgroundImage2 = null;
            }
            if (isEqual(GameScreen4.bestTime, GameScreen4.constants[1])) {
                GameScreen4.cloudImage = loadResource("/bg/cl1.png");
                GameScreen4.backgroundImage2 = loadResource("/bg/sun1.png");
            }
            // The !notEquals tests are plain equality checks. For these scenes the cloud is
            // cleared or reloaded depending on Phase.stateFlags, and the sun image is left as the
            // first branch set it.
            if (!notEquals(GameScreen4.bestTime, GameScreen4.constants[23]) || !notEquals(GameScreen4.bestTime, GameScreen4.constants[32]) || isEqual(GameScreen4.bestTime, GameScreen4.constants[33])) {
                if (isEqual(Phase.stateFlags, GameScreen4.constants[39])) {
                    GameScreen4.cloudImage = null;
                }
                else {
                    GameScreen4.cloudImage = loadResource("/bg/cl0.png");
                }
            }
            // This test uses n rather than bestTime; both hold the same value at this point.
            if (!notEquals(n, GameScreen4.constants[40]) || isEqual(n, GameScreen4.constants[4])) {
                GameScreen4.cloudImage = loadResource("/bg/cl2.png");
            }
        }
        catch (Exception ex) {
            // An exception here skips the rest of the image assignments, but the layout below
            // still runs on whatever loaded.
            ex.printStackTrace();
        }
        // hasTextures takes constants[2] != 0, and then constants[0] != 0 when active2 is false.
        // The result depends only on those two table entries, not on which images loaded.
        GameScreen4.hasTextures = (GameScreen4.constants[2] != 0);
        if (isZero(GameScreen4.active2 ? 1 : 0)) {
            GameScreen4.hasTextures = (GameScreen4.constants[0] != 0);
            if (isNotNull(GameScreen4.bgImages[GameScreen4.constants[2]]) && isNotNull(GameScreen4.bgImages[GameScreen4.constants[0]]) && isNotNull(GameScreen4.bgImages[GameScreen4.constants[1]])) {
                GameScreen4.comboCount = GameWorld.worldHeight - (ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[2]]) + ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[0]]) + ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[1]])) + GameScreen4.constants[32];
            }
            if (isNotNull(GameScreen4.bgImages[GameScreen4.constants[2]])) {
                // Each layer's top edge is the edge of the layer below it minus its own measured
                // size: baseOffset, then offsetB, then baseColor. For example, with worldHeight
                // 320 and measurements 40 and 30, baseOffset is 280 and offsetB is 250.
                GameScreen4.baseOffset = GameWorld.worldHeight - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[2]]);
            }
            if (isNotNull(GameScreen4.bgImages[GameScreen4.constants[0]])) {
                GameScreen4.offsetB = GameScreen4.baseOffset - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[0]]);
            }
            if (isNotNull(GameScreen4.bgImages[GameScreen4.constants[1]])) {
                GameScreen4.baseColor = GameScreen4.offsetB - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[1]]);
            }
            // alphaOffset also hangs from offsetB, but with the extra constants[22] subtracted. A
            // layer that is null leaves its field unchanged from the previous scene.
            if (isNotNull(GameScreen4.bgImages[GameScreen4.constants[21]])) {
                GameScreen4.alphaOffset = GameScreen4.offsetB - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[21]]) - GameScreen4.constants[22];
            }
            // For scenes in this range, a second chain replaces the values above and mixes in the
            // per-scene corrections n2, n3 and n4 chosen in the switch.
            if (isGreaterOrEqual(GameScreen4.bestTime, GameScreen4.constants[1]) && lessOrEqual(GameScreen4.bestTime, GameScreen4.constants[40])) {
                int y;
                // baseY starts at worldHeight minus the measured size of the bottom layer. This
                // line does not test that layer for null.
                GameScreen4.baseY = (y = GameWorld.worldHeight - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[2]]));
                if (isNotNull(GameScreen4.bgImages[GameScreen4.constants[0]])) {
                    // With baseY 280, a measurement of 30 and n3 of 5, fillY becomes 255. If the
                    // layer is missing, fillY equals baseY.
                    y = y - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[0]]) + n3;
                }
                GameScreen4.fillY = y;
                if (isNotNull(GameScreen4.bgImages[GameScreen4.constants[21]])) {
                    y = y - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[21]]) + n2;
                }
                GameScreen4.alphaOffset = y;
                GameScreen4.comboCount = y;
                if (isNotNull(GameScreen4.bgImages[GameScreen4.constants[1]])) {
                    GameScreen4.baseColor = GameScreen4.fillY - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[1]]) + n4;
                }
                // For this scene, comboCount is forced to displayHeight instead of the chain value
                // computed just above.
                if (isEqual(GameScreen4.bestTime, GameScreen4.constants[1])) {
                    GameScreen4.comboCount = GameScreen4.displayHeight;
                }
            }
        }
        int i = GameScreen4.constants[2];
        // i is one shared downward shift: a scaled fraction of worldHeight minus the reference
        // edge (fillY for scenes in this range, offsetB otherwise). Multiplying before dividing
        // limits integer truncation. If the scaled height is 240 and fillY is 200, every shifted
        // field moves down by 40.
        if (isGreaterOrEqual(GameScreen4.bestTime, GameScreen4.constants[1]) && lessOrEqual(GameScreen4.bestTime, GameScreen4.constants[33])) {
            i = GameScreen4.constants[1] * GameWorld.worldHeight / GameScreen4.constants[21] - GameScreen4.fillY;
        }
        else {
            i = GameScreen4.constants[1] * GameWorld.worldHeight / GameScreen4.constants[21] - GameScreen4.offsetB;
        }
        // A negative shift is replaced by constants[2], so this step cannot pull the layout up
        // when it already reaches past the target.
        if (isNegative(i)) {
            i = GameScreen4.constants[2];
        }
        // baseY is shifted only in these two states, and fillY only for the scene range below. The
        // remaining five fields always receive the shift.
        if (isEqual(Phase.stateFlags, GameScreen4.constants[47]) || isEqual(Phase.stateFlags, GameScreen4.constants[48])) {
            GameScreen4.baseY += i;
        }
        if (isGreaterOrEqual(GameScreen4.bestTime, GameScreen4.constants[1]) && lessOrEqual(GameScreen4.bestTime, GameScreen4.constants[29])) {
            GameScreen4.fillY += i;
        }
        GameScreen4.comboCount += i;
        GameScreen4.baseOffset += i;
        GameScreen4.offsetB += i;
        GameScreen4.baseColor += i;
        GameScreen4.alphaOffset += i;
        GameScreen4.lastTextureX = GameScreen4.constants[21] * GameWorld.worldWidth / GameScreen4.constants[26];
        // From here on everything is computed from the shifted comboCount, so this code must run
        // after the shift above.
        GameScreen4.fillHeight = GameScreen4.comboCount / GameScreen4.constants[21];
        // Default layout: entries constants[2] and constants[0] sit at fixed fractions of
        // worldWidth. They lie symmetrically constants[31] above and below comboCount /
        // constants[1].
        GameScreen4.offsetsA = new int[GameScreen4.constants[1]];
        GameScreen4.layerOffsetsY = new int[GameScreen4.constants[1]];
        GameScreen4.offsetsA[GameScreen4.constants[2]] = GameWorld.worldWidth / GameScreen4.constants[21];
        GameScreen4.layerOffsetsY[GameScreen4.constants[2]] = GameScreen4.comboCount / GameScreen4.constants[1] - GameScreen4.constants[31];
        GameScreen4.offsetsA[GameScreen4.constants[0]] = GameScreen4.constants[1] * GameWorld.worldWidth / GameScreen4.constants[21];
        GameScreen4.layerOffsetsY[GameScreen4.constants[0]] = GameScreen4.comboCount / GameScreen4.constants[1] + GameScreen4.constants[31];
        // This scene discards the default arrays and uses larger ones of constants[6] entries. It
        // fills indices constants[2], [0], [1], [21] and [26], and fillHeight uses a different
        // divisor.
        if (isEqual(GameScreen4.bestTime, GameScreen4.constants[1])) {
            GameScreen4.fillHeight = GameScreen4.comboCount / GameScreen4.constants[6];
            GameScreen4.offsetsA = new int[GameScreen4.constants[6]];
            GameScreen4.layerOffsetsY = new int[GameScreen4.constants[6]];
            GameScreen4.offsetsA[GameScreen4.constants[2]] = GameWorld.worldWidth / GameScreen4.constants[21];
            GameScreen4.layerOffsetsY[GameScreen4.constants[2]] = GameScreen4.comboCount / GameScreen4.constants[21] - GameScreen4.constants[49];
            GameScreen4.offsetsA[GameScreen4.constants[0]] = GameScreen4.constants[21] * GameWorld.worldWidth / GameScreen4.constants[26];
            GameScreen4.layerOffsetsY[GameScreen4.constants[0]] = GameScreen4.comboCount / GameScreen4.constants[21] + GameScreen4.constants[33];
            GameScreen4.offsetsA[GameScreen4.constants[1]] = GameWorld.worldWidth / GameScreen4.constants[21] - GameScreen4.constants[4];
            GameScreen4.layerOffsetsY[GameScreen4.constants[1]] = GameScreen4.comboCount / GameScreen4.constants[21] + GameScreen4.constants[33];
            GameScreen4.offsetsA[GameScreen4.constants[21]] = GameWorld.worldWidth / GameScreen4.constants[4];
            GameScreen4.layerOffsetsY[GameScreen4.constants[21]] = GameScreen4.comboCount / GameScreen4.constants[1] + GameScreen4.constants[33];
            GameScreen4.offsetsA[GameScreen4.constants[26]] = GameScreen4.constants[1] * GameWorld.worldWidth / GameScreen4.constants[21] + GameScreen4.constants[50];
            GameScreen4.layerOffsetsY[GameScreen4.constants[26]] = GameScreen4.comboCount / GameScreen4.constants[21] + GameScreen4.constants[33];
        }
        if (isZero(GameScreen4.active2 ? 1 : 0)) {
            // These overrides come after the shift, so they replace shifted values. This scene
            // ties baseY and fillY to GameWorld.groundY instead of the image chain.
            if (isEqual(GameScreen4.bestTime, GameScreen4.constants[31])) {
                GameScreen4.baseY = (GameScreen4.fillY = GameWorld.groundY - GameScreen4.constants[51]);
            }
            if (isEqual(GameScreen4.bestTime, GameScreen4.constants[22]) && isNotNull(GameScreen4.bgImages[GameScreen4.constants[21]])) {
                GameScreen4.alphaOffset = GameScreen4.baseColor - ScaledCanvas2.widthOf(GameScreen4.bgImages[GameScreen4.constants[21]]);
            }
            // alphaOffset is reset to constants[2] for these two scenes, undoing both the chain
            // value and the shift.
            if (!notEquals(GameScreen4.bestTime, GameScreen4.constants[32]) || isEqual(GameScreen4.bestTime, GameScreen4.constants[33])) {
                GameScreen4.alphaOffset = GameScreen4.constants[2];
            }
        }
    }
}
