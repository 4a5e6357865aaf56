/*
 * Sets up the game's background for a new mode. It picks the mode's frame matrix from RemoteConfig
 * and loads that mode's layer bitmaps plus its cloud and sun images from /bg resources. It then
 * computes the vertical position of each layer, stacking them upward from the bottom of the
 * screen, and shifts them all by a common bonus offset. Finally it fills the tiltAngles and
 * envAngles position tables. Everything in setMode reads indices, sizes and offsets from the
 * static constants table, so that table must be filled before the first call.
 */
package unnamed;

public final class GameEngine extends DrawTarget implements Runnable, Renderable {

    public static ConnectionManager connectionManager;
    private static int baseOffset;
    private static int[] tiltAngles;
    private static int forwardTilt;
    private static int backLayerY;
    public static boolean animated;
    /**
     * Layer bitmaps for the current mode, indexed by layer, with constants[26] slots. imageWidths
     * runs parallel and holds each loaded slot's sprite width.
     */
    private static Bitmap[] bsTex;
    private static int[] frames;
    private static int widthCache;
    /**
     * Lookup table behind every index, array size and pixel offset in setMode; it must be
     * populated before setMode runs.
     */
    private static int[] constants;
    private static int forwardTiltY;
    private static Bitmap cacheBg;
    private static Bitmap cacheCs;
    public static boolean flagC;
    public static int screenHeight;
    private static int cloudY;
    private static boolean layeredBackground;
    private static int[] imageWidths;
    private static int forwardTiltX;
    private static int[] envAngles;
    private static int bonusIdx;
    public static int mode;
    private static int counter;
    private static int moveZZ;

    /**
     * extraScroll, gs and groundY start at constants[2] and are overridden only by cases 4, 6, 9
     * and 13. They are read only by the mode-range positioning block further down.
     */
    public static void setMode(int newMode) {
        int extraScroll = constants[2];
        int gs = constants[2];
        int groundY = constants[2];
        mode = newMode;

        // Every listed case assigns frames: cases 5 and 10 take matrix constants[44], the rest
        // take constants[42]. A mode outside 2..16 leaves frames as it was.
        switch (newMode) {
            case 2:
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 3:
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 4:
                extraScroll = constants[43];
                gs = constants[29];
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 5:
                frames = RemoteConfig.matrices[constants[44]];
                break;

            case 6:
                extraScroll = constants[33];
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 7:
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 8:
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 9:
                extraScroll = constants[30];
                gs = constants[22];
                groundY = constants[29];
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 10:
                frames = RemoteConfig.matrices[constants[44]];
                break;

            case 11:
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 12:
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 13:
                extraScroll = constants[45];
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 14:
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 15:
                frames = RemoteConfig.matrices[constants[42]];
                break;

            case 16:
                frames = RemoteConfig.matrices[constants[42]];
                break;
        }

        // mode was already assigned above, so this preload lookup and every later mode test use
        // newMode.
        counter = ModeConfig.preloadImage[mode];
        // All image loading shares this try, so an exception stops the remaining loads in it. The
        // layout code after it still runs with whatever slots were filled.
        try {
            if (isZero(animated ? 1 : 0)) {
                // Fresh arrays on each call drop the previous mode's bitmaps, and slots that are
                // never loaded stay null with width 0.
                bsTex = new Bitmap[constants[26]];
                imageWidths = new int[constants[26]];

                for (int i = constants[2]; isLess(i, constants[26]); i++) {
                    // A per-layer try means one missing file leaves only that slot empty.
                    try {
                        // A layer is loaded only when its CB entry differs from constants[7]. The
                        // name joins the layer index and the CB value, so layer 1 with CB value 3
                        // gives "/bg/bg13.png".
                        if (isNotEqual(ModeConfig.CB[mode][i], constants[7])) {
                            bsTex[i] = openResource("/bg/bg" + i + ModeConfig.CB[mode][i] + ".png");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (isNotNull(bsTex[i])) {
                        imageWidths[i] = ScaledGraphics.getSpriteWidth(bsTex[i]);
                    }

                }

                // For this mode, the loop's slots constants[0] and constants[1] are both replaced
                // by the same bg09 image.
                if (isEqual(mode, constants[22])) {
                    bsTex[constants[0]] = openResource("/bg/bg09.png");
                    bsTex[constants[1]] = openResource("/bg/bg09.png");

                    imageWidths[constants[0]] = ScaledGraphics.getSpriteWidth(bsTex[constants[0]]);
                    imageWidths[constants[1]] = ScaledGraphics.getSpriteWidth(bsTex[constants[1]]);
                }

                if (isEqual(mode, constants[33])) {
                    bsTex[constants[21]] = openResource("/bg/bg39.png");
                    imageWidths[constants[21]] = ScaledGraphics.getSpriteWidth(bsTex[constants[21]]);
                }
                if (isEqual(mode, constants[35])) {
                    if (isNonZero(flagC ? 1 : 0)) {
                        // moveZZ is the top of layer constants[2] and cloudY sits directly above
                        // it on layer constants[0]. For example, a screenHeight of 320 with
                        // heights 80 and 60 gives 240 and 180. The mode-range block below may
                        // recompute both.
                        moveZZ = screenHeight - ScaledGraphics.getSpriteHeight(bsTex[constants[2]]);
                        cloudY = moveZZ - ScaledGraphics.getSpriteHeight(bsTex[constants[0]]);
                    } else {
                        moveZZ = screenHeight - ScaledGraphics.getSpriteHeight(bsTex[constants[2]]) - constants[34];
                        cloudY = moveZZ - ScaledGraphics.getSpriteHeight(bsTex[constants[0]]);
                    }
                }

                if (isEqual(mode, constants[4]) && isNonZero(flagC ? 1 : 0)) {
                    moveZZ = screenHeight - ScaledGraphics.getSpriteHeight(bsTex[constants[2]]);
                    cloudY = moveZZ - ScaledGraphics.getSpriteHeight(bsTex[constants[0]]) + constants[20];
                }

                if (isEqual(mode, constants[30])) {
                    if (isNonZero(flagC ? 1 : 0)) {
                        moveZZ = screenHeight - ScaledGraphics.getSpriteHeight(bsTex[constants[2]]);
                        cloudY = moveZZ - ScaledGraphics.getSpriteHeight(bsTex[constants[0]]) + constants[20];
                    } else {
                        moveZZ = screenHeight - ScaledGraphics.getSpriteHeight(bsTex[constants[2]]) - constants[46];
                        cloudY = moveZZ - ScaledGraphics.getSpriteHeight(bsTex[constants[0]]) + constants[20];
                    }
                }

            }
            // Cloud and sun
            if (isPositive(mode) && isLessOrEqual(mode, constants[0])) {
                // The later checks run in order and overwrite cacheBg, so the last matching rule
                // decides which image is used.
                cacheBg = openResource("/bg/cl0.png");
                cacheCs = openResource("/bg/sun0.png");
            } else {
                cacheBg = cacheCs = null;
            }

            if (isEqual(mode, constants[1])) {
                cacheBg = openResource("/bg/cl1.png");
                cacheCs = openResource("/bg/sun1.png");
            }
            // Negating isNotEqual makes the first two tests equality checks. For these modes the
            // cloud image depends on ConnectionState.current.
            if (!isNotEqual(mode, constants[23]) || !isNotEqual(mode, constants[32])
                    || isEqual(mode, constants[33])) {
                if (isEqual(ConnectionState.current, constants[39])) {
                    cacheBg = null;
                } else {
                    cacheBg = openResource("/bg/cl0.png");
                }
            }
            if (!isNotEqual(newMode, constants[40]) || isEqual(newMode, constants[4])) {
                cacheBg = openResource("/bg/cl2.png");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The layeredBackground default holds for animated modes; only the non-animated branch
        // switches it to the constants[0] test.
        layeredBackground = constants[2] != 0;
        if (isZero(animated ? 1 : 0)) {
            layeredBackground = constants[0] != 0;
            // Background layers are stacked upward from the bottom of the screen
            if (isNotNull(bsTex[constants[2]]) && isNotNull(bsTex[constants[0]]) && isNotNull(bsTex[constants[1]])) {
                // baseOffset is Session.height minus the three stacked layer heights, plus
                // constants[32]. If any of the three is missing, the static keeps its value from
                // the previous call.
                baseOffset = Session.height - (ScaledGraphics.getSpriteHeight(bsTex[constants[2]])
                        + ScaledGraphics.getSpriteHeight(bsTex[constants[0]])
                        + ScaledGraphics.getSpriteHeight(bsTex[constants[1]])) + constants[32];
            }
            if (isNotNull(bsTex[constants[2]])) {
                // Each position is the top of the layer below minus this layer's height. With
                // Session.height 320 and heights 80, 60 and 50, that gives 240, 180 and 130.
                forwardTilt = Session.height - ScaledGraphics.getSpriteHeight(bsTex[constants[2]]);
            }
            if (isNotNull(bsTex[constants[0]])) {
                backLayerY = forwardTilt - ScaledGraphics.getSpriteHeight(bsTex[constants[0]]);
            }
            if (isNotNull(bsTex[constants[1]])) {
                forwardTiltX = backLayerY - ScaledGraphics.getSpriteHeight(bsTex[constants[1]]);
            }
            if (isNotNull(bsTex[constants[21]])) {
                forwardTiltY = backLayerY - ScaledGraphics.getSpriteHeight(bsTex[constants[21]]) - constants[22];
            }
            // For modes from constants[1] to constants[40], positions are rebuilt using the
            // switch's scroll values. With heights 80, 60 and 40, extraScroll 10 and groundY 5:
            // offset 240, then cloudY 190, then forwardTiltY and baseOffset 155.
            if (isGreaterOrEqual(mode, constants[1]) && isLessOrEqual(mode, constants[40])) {
                int offset;
                moveZZ = offset = Session.height - ScaledGraphics.getSpriteHeight(bsTex[constants[2]]);
                if (isNotNull(bsTex[constants[0]])) {
                    offset = offset - ScaledGraphics.getSpriteHeight(bsTex[constants[0]]) + extraScroll;
                }
                cloudY = offset;
                if (isNotNull(bsTex[constants[21]])) {
                    offset = offset - ScaledGraphics.getSpriteHeight(bsTex[constants[21]]) + groundY;
                }
                forwardTiltY = offset;
                baseOffset = offset;
                if (isNotNull(bsTex[constants[1]])) {
                    forwardTiltX = cloudY - ScaledGraphics.getSpriteHeight(bsTex[constants[1]]) + gs;
                }
                if (isEqual(mode, constants[1])) {
                    // This mode anchors baseOffset to screenHeight rather than Session.height.
                    baseOffset = screenHeight;
                }
            }
        }
        int bonusY = constants[2];
        if (isGreaterOrEqual(mode, constants[1]) && isLessOrEqual(mode, constants[33])) {
            // Multiplying before dividing keeps integer precision. With Session.height 320 and
            // factors 2 and 3, 640/3 gives 213, and subtracting a cloudY of 190 gives a bonusY of
            // 23. A negative result is clamped to constants[2].
            bonusY = constants[1] * Session.height / constants[21] - cloudY;
        } else {
            bonusY = constants[1] * Session.height / constants[21] - backLayerY;
        }
        if (isNegative(bonusY)) {
            bonusY = constants[2];
        }
        // moveZZ is shifted only in two connection states and cloudY only for a mode range; the
        // other positions always receive bonusY.
        if (isEqual(ConnectionState.current, constants[47])
                || isEqual(ConnectionState.current, constants[48])) {
            moveZZ += bonusY;
        }
        if (isGreaterOrEqual(mode, constants[1]) && isLessOrEqual(mode, constants[29])) {
            cloudY += bonusY;
        }
        baseOffset += bonusY;
        forwardTilt += bonusY;
        backLayerY += bonusY;
        forwardTiltX += bonusY;
        forwardTiltY += bonusY;

        // These are derived after the shift, so widthCache uses the shifted baseOffset.
        bonusIdx = constants[21] * Session.width / constants[26];
        widthCache = baseOffset / constants[21];
        // Entries pair by index: tiltAngles are taken from fractions of Session.width and
        // envAngles from baseOffset. The default form sits around baseOffset/constants[1], plus or
        // minus constants[31].
        tiltAngles = new int[constants[1]];
        envAngles = new int[constants[1]];
        tiltAngles[constants[2]] = Session.width / constants[21];
        envAngles[constants[2]] = baseOffset / constants[1] - constants[31];
        tiltAngles[constants[0]] = constants[1] * Session.width / constants[21];
        envAngles[constants[0]] = baseOffset / constants[1] + constants[31];
        // For this mode both arrays are reallocated with constants[6] entries, and the slots at
        // indices constants[2], [0], [1], [21] and [26] get their own width and height fractions.
        if (isEqual(mode, constants[1])) {
            widthCache = baseOffset / constants[6];
            tiltAngles = new int[constants[6]];
            envAngles = new int[constants[6]];
            tiltAngles[constants[2]] = Session.width / constants[21];
            envAngles[constants[2]] = baseOffset / constants[21] - constants[49];
            tiltAngles[constants[0]] = constants[21] * Session.width / constants[26];
            envAngles[constants[0]] = baseOffset / constants[21] + constants[33];

            tiltAngles[constants[1]] = Session.width / constants[21] - constants[4];
            envAngles[constants[1]] = baseOffset / constants[21] + constants[33];

            tiltAngles[constants[21]] = Session.width / constants[4];
            envAngles[constants[21]] = baseOffset / constants[1] + constants[33];

            tiltAngles[constants[26]] = constants[1] * Session.width / constants[21] + constants[50];
            envAngles[constants[26]] = baseOffset / constants[21] + constants[33];
        }
        // These overrides run after the bonus shift, so the values set here are not moved by
        // bonusY. moveZZ and cloudY come from Session.referenceY, and forwardTiltY is re-derived
        // from forwardTiltX or reset to constants[2].
        if (isZero(animated ? 1 : 0)) {
            if (isEqual(mode, constants[31])) {
                moveZZ = cloudY = Session.referenceY - constants[51];
            }
            if (isEqual(mode, constants[22]) && isNotNull(bsTex[constants[21]])) {
                forwardTiltY = forwardTiltX - ScaledGraphics.getSpriteHeight(bsTex[constants[21]]);
            }
            if (!isNotEqual(mode, constants[32]) || isEqual(mode, constants[33])) {
                forwardTiltY = constants[2];
            }
        }
    }
}
