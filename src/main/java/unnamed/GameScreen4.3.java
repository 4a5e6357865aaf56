/*
 * Draws one frame's backdrop onto a ScaledCanvas2, using static fields and GameWorld's screen size
 * and scroll offset. render takes one of three paths. While bossActive is set it paints a blinking
 * full-screen fill. When textures are present, active2 is clear and bgImages exists, it paints a
 * layered parallax scene. Otherwise it paints a plain fill. In the layered path, bestTime falls
 * into one of three ranges, and each range draws its own mix of tiled layers, one placed image and
 * cloud sprites; later draws paint over earlier ones.
 */
package unnamed;

public final class GameScreen4
extends Painter3
implements Runnable,
EventSink2 {
    public static int countCredits;
    public static int bestTime;
    private static int comboCount;
    private static int creditsIndex;
    /**
     * Read here only as frameCounter % constants[22], so the blink pattern repeats every
     * constants[22] frames.
     */
    public static int frameCounter;
    public static boolean active2;
    private static Bitmap cloudImage;
    private static Bitmap backgroundImage2;
    /**
     * Tile bitmaps, one per layer, reached through constants entries. Any slot may be null, and
     * each draw checks its slot before using it.
     */
    private static Bitmap[] bgImages;
    private static int lastTextureX;
    private static int fillHeight;
    private static boolean hasTextures;
    private static int offsetB;
    private static int alphaOffset;
    private static int baseY;
    private static int baseColor;
    private static int baseOffset;
    private static int stageLayerY;
    /**
     * offsetsA and layerOffsetsY are read as pairs, an x and a y for each cloud sprite.
     * layerOffsetsY must therefore be at least as long as the number of clouds drawn.
     */
    private static int[] offsetsA;
    private static int[] layerOffsetsY;
    /**
     * bgImageWidths gives each layer's tile step and wrap width, and bulletXs gives its scroll
     * shift; both are indexed like bgImages. A zero width makes the modulo throw
     * ArithmeticException.
     */
    private static int[] bgImageWidths;
    private static int[] bulletXs;
    private static int[] constants;
    public static boolean bossActive;

    /**
     * The int helpers take booleans as 1 or 0. The boss check comes first, so it overrides every
     * texture path.
     */
    public static void render(ScaledCanvas2 g) {
        if (GameScreen4.isNonZero(bossActive ? 1 : 0)) {
            // flashing full-screen backdrop
            if (GameScreen4.isGreater(frameCounter % constants[22], constants[23])) {
                // The frame's position within the cycle decides which of the two flags the fill
                // uses, so the screen alternates between them.
                g.setFlags(constants[24]);
            } else {
                g.setFlags(constants[2]);
            }
            g.fillRect(constants[2], constants[2], GameWorld.screenWidth, GameWorld.screenHeight);
        } else if (GameScreen4.isNonZero(hasTextures ? 1 : 0) && GameScreen4.isZero(active2 ? 1 : 0) && GameScreen4.isNotNull(bgImages)) {
            g.setFlags(baseOffset);
            // This range clears only a top strip whose height is comboCount. The rest of the
            // screen shows whatever the layers below cover.
            g.fillRect(constants[2], constants[2], GameWorld.screenWidth, comboCount);
            // bestTime selects the stage group. A value outside all three ranges leaves only the
            // top strip drawn.
            if (GameScreen4.isNonNegative(bestTime) && GameScreen4.lessOrEqual(bestTime, constants[0])) {
                int xl;
                int j;
                // scrolling layers tiled across the screen width
                if (GameScreen4.isNotNull(bgImages[constants[2]])) {
                    // Shifting the offset right makes this layer scroll at a fraction of the world
                    // speed. The negative remainder starts the first tile at or left of x=0. For
                    // example, an offset of 100 shifted by 1 gives 50, and 50 % 24 is 2, so tiles
                    // land at -2, 22, 46, and so on until the screen width is reached.
                    for (j = -((GameWorld.offset >> constants[0]) % constants[25]); GameScreen4.isLessThan(j, GameWorld.screenWidth); j += 24) {
                        g.drawBitmap(bgImages[constants[2]], j, creditsIndex, constants[2]);
                    }
                }
                if (GameScreen4.isNotNull(bgImages[constants[0]])) {
                    for (int i = -((GameWorld.offset >> constants[1]) % constants[25]); GameScreen4.isLessThan(i, GameWorld.screenWidth); i += 24) {
                        g.drawBitmap(bgImages[constants[0]], i, offsetB, constants[2]);
                    }
                }
                if (GameScreen4.isNotNull(bgImages[constants[21]])) {
                    // Same scheme as above, but it wraps by constants[27] and advances 64 pixels
                    // per tile.
                    int k = -((GameWorld.offset >> constants[26]) % constants[27]);
                    while (GameScreen4.isLessThan(k, GameWorld.screenWidth)) {
                        g.drawBitmap(bgImages[constants[21]], k, alphaOffset, constants[2]);
                        k += 64;
                    }
                }
                if (GameScreen4.isNotNull(backgroundImage2)) {
                    g.drawBitmap(backgroundImage2, lastTextureX, fillHeight, constants[21]);
                }
                if (GameScreen4.isNotNull(cloudImage)) {
                    int l = constants[2];
                    while (GameScreen4.isLessThan(l, constants[1])) {
                        g.drawBitmap(cloudImage, offsetsA[l], layerOffsetsY[l], constants[21]);
                        ++l;
                    }
                }
                if (GameScreen4.isNotNull(bgImages[constants[1]])) {
                    // This nearest layer uses the largest wrap here and steps 192 pixels per tile.
                    for (xl = -((GameWorld.offset >> constants[21]) % constants[28]); GameScreen4.isLessThan(xl, GameWorld.screenWidth); xl += 192) {
                        g.drawBitmap(bgImages[constants[1]], xl, baseColor, constants[2]);
                    }
                }
            } else if (GameScreen4.isAtLeast(bestTime, constants[1]) && GameScreen4.lessOrEqual(bestTime, constants[29])) {
                if (GameScreen4.isNotNull(backgroundImage2)) {
                    g.drawBitmap(backgroundImage2, lastTextureX, fillHeight, constants[21]);
                }
                if (GameScreen4.isNotNull(cloudImage)) {
                    int i = constants[2];
                    // Unlike the other cloud loops, which stop at constants[1], this loop runs
                    // over the whole offsetsA array.
                    while (GameScreen4.isLessThan(i, offsetsA.length)) {
                        g.drawBitmap(cloudImage, offsetsA[i], layerOffsetsY[i], constants[21]);
                        ++i;
                    }
                }
                // When bestTime equals constants[1], only the placed image and the clouds appear.
                if (GameScreen4.notEquals(bestTime, constants[1])) {
                    int x;
                    if (GameScreen4.isNotNull(bgImages[constants[21]])) {
                        // The shift and width come from the per-layer tables. With a shift of 2, a
                        // width of 40 and an offset of 200, the first x is -(50 % 40) = -10, then
                        // 30, 70, and so on.
                        for (x = -((GameWorld.offset >> bulletXs[constants[21]]) % bgImageWidths[constants[21]]); GameScreen4.isLessThan(x, GameWorld.screenWidth); x += bgImageWidths[constants[21]]) {
                            g.drawBitmap(bgImages[constants[21]], x, alphaOffset, constants[2]);
                        }
                    }
                    if (GameScreen4.isNotNull(bgImages[constants[1]])) {
                        for (x = -((GameWorld.offset >> bulletXs[constants[1]]) % bgImageWidths[constants[1]]); GameScreen4.isLessThan(x, GameWorld.screenWidth); x += bgImageWidths[constants[1]]) {
                            g.drawBitmap(bgImages[constants[1]], x, baseColor, constants[2]);
                        }
                    }
                    if (GameScreen4.isNotNull(bgImages[constants[0]])) {
                        for (x = -((GameWorld.offset >> bulletXs[constants[0]]) % bgImageWidths[constants[0]]); GameScreen4.isLessThan(x, GameWorld.screenWidth); x += bgImageWidths[constants[0]]) {
                            g.drawBitmap(bgImages[constants[0]], x, stageLayerY, constants[2]);
                        }
                    }
                    if (GameScreen4.isNotNull(bgImages[constants[2]])) {
                        for (x = -((GameWorld.offset >> bulletXs[constants[2]]) % bgImageWidths[constants[2]]); GameScreen4.isLessThan(x, GameWorld.screenWidth); x += bgImageWidths[constants[2]]) {
                            g.drawBitmap(bgImages[constants[2]], x, baseY, constants[2]);
                        }
                    }
                }
            } else if (GameScreen4.isAtLeast(bestTime, constants[23]) && GameScreen4.lessOrEqual(bestTime, constants[30])) {
                g.setFlags(baseOffset);
                g.fillRect(constants[2], constants[2], GameWorld.screenWidth, GameWorld.screenHeight);
                // At stage constants[31] this layer is skipped entirely.
                if (GameScreen4.notEquals(bestTime, constants[31]) && GameScreen4.isNotNull(bgImages[constants[21]])) {
                    int xxx;
                    for (xxx = -((GameWorld.offset >> bulletXs[constants[21]]) % bgImageWidths[constants[21]]); GameScreen4.isLessThan(xxx, GameWorld.screenWidth); xxx += bgImageWidths[constants[21]]) {
                        // Most stages draw the layer at alphaOffset. Stages constants[32] and
                        // constants[33] fall through to the bottom-aligned draw below.
                        if (GameScreen4.notEquals(bestTime, constants[32]) && GameScreen4.notEquals(bestTime, constants[33])) {
                            g.drawBitmap(bgImages[constants[21]], xxx, alphaOffset, constants[2]);
                            continue;
                        }
                        // bottom-aligned on these stages
                        g.drawBitmap(bgImages[constants[21]], xxx, GameWorld.screenHeight - ScaledCanvas2.sizeOf(bgImages[constants[21]]), constants[2]);
                    }
                }
                // This layer is hidden on stages constants[31], constants[32] and constants[33].
                if (GameScreen4.notEquals(bestTime, constants[31]) && GameScreen4.notEquals(bestTime, constants[32]) && GameScreen4.notEquals(bestTime, constants[33]) && GameScreen4.isNotNull(bgImages[constants[1]])) {
                    // In state constants[34], a single copy is pinned to the right edge instead of
                    // being tiled.
                    if (GameScreen4.isEqual(Phase.stateFlags, constants[34])) {
                        g.drawBitmap(bgImages[constants[1]], GameWorld.screenWidth - bgImageWidths[constants[1]], baseColor, constants[2]);
                    } else {
                        for (int p = -((GameWorld.offset >> bulletXs[constants[1]]) % bgImageWidths[constants[1]]); GameScreen4.isLessThan(p, GameWorld.screenWidth); p += bgImageWidths[constants[1]]) {
                            // On stage constants[35], the layer sits constants[33] pixels lower
                            // than baseColor.
                            if (GameScreen4.isEqual(bestTime, constants[35])) {
                                g.drawBitmap(bgImages[constants[1]], p, baseColor + constants[33], constants[2]);
                                continue;
                            }
                            g.drawBitmap(bgImages[constants[1]], p, baseColor, constants[2]);
                        }
                    }
                }
                // This layer is omitted on stages constants[32] and constants[33], and also in
                // state constants[36].
                if (GameScreen4.notEquals(bestTime, constants[32]) && GameScreen4.notEquals(bestTime, constants[33]) && GameScreen4.isNotNull(bgImages[constants[0]]) && GameScreen4.notEquals(Phase.stateFlags, constants[36])) {
                    int oo = -((GameWorld.offset >> bulletXs[constants[0]]) % bgImageWidths[constants[0]]);
                    while (GameScreen4.isLessThan(oo, GameWorld.screenWidth)) {
                        g.drawBitmap(bgImages[constants[0]], oo, stageLayerY, constants[2]);
                        oo += bgImageWidths[constants[0]];
                    }
                }
                // The first test is an equality check. In states constants[34] or constants[37], a
                // solid band from baseY + constants[39] down is painted over the layers drawn so
                // far. The base layer below is then drawn over that band.
                if (!GameScreen4.notEquals(Phase.stateFlags, constants[34]) || GameScreen4.isEqual(Phase.stateFlags, constants[37])) {
                    g.setFlags(constants[38]);
                    g.fillRect(constants[2], baseY + constants[39], GameWorld.screenWidth, GameWorld.screenHeight);
                }
                // The base layer is drawn last among the tiles, so it overlaps every band and
                // layer above it.
                if (GameScreen4.isNotNull(bgImages[constants[2]])) {
                    int u;
                    for (u = -((GameWorld.offset >> bulletXs[constants[2]]) % bgImageWidths[constants[2]]); GameScreen4.isLessThan(u, GameWorld.screenWidth); u += bgImageWidths[constants[2]]) {
                        g.drawBitmap(bgImages[constants[2]], u, baseY, constants[2]);
                    }
                }
                if (GameScreen4.isNotNull(cloudImage)) {
                    int u;
                    // On stages constants[40] and constants[4], the clouds are raised by
                    // constants[41] pixels. All other stages use the stored y values.
                    if (GameScreen4.notEquals(bestTime, constants[40]) && GameScreen4.notEquals(bestTime, constants[4])) {
                        u = constants[2];
                        while (GameScreen4.isLessThan(u, constants[1])) {
                            g.drawBitmap(cloudImage, offsetsA[u], layerOffsetsY[u], constants[21]);
                            ++u;
                        }
                    } else {
                        u = constants[2];
                        while (GameScreen4.isLessThan(u, constants[1])) {
                            g.drawBitmap(cloudImage, offsetsA[u], layerOffsetsY[u] - constants[41], constants[21]);
                            ++u;
                        }
                    }
                }
            }
        } else {
            // This fallback runs when textures are missing, active2 is set or bgImages is null. It
            // covers the whole screen with one solid fill.
            g.setFlags(baseOffset);
            g.fillRect(constants[2], constants[2], GameWorld.screenWidth, GameWorld.screenHeight);
        }
    }

}
