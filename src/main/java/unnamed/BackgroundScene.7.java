package unnamed;

/**
 * Draws the layered scrolling background. Layers are painted back to front, so each later draw
 * covers the earlier ones where they overlap.
 */
public final class BackgroundScene extends RenderSurface implements MessageListener, Runnable {

    // Background scene rendering

    public static LoginScreen2 audioPlayer;

    private static int cloudXStart;
    private static int cloudMidX;
    private static int cloudRightX;
    private static boolean cloudsEnabled;
    private static Bitmap cloudImage;
    private static Bitmap[] cloudImages;
    private static int[] cloudWidths;
    private static int[] keyCodeTable;
    public static int screenWidth;
    private static int[] cloudXPositions;
    private static int baseOffset;
    private static int altOffset;
    private static int[] bonusSlots;
    private static int idleTicks;
    private static int horizonY;
    private static int extentY;
    private static int defaultLayer;
    public static int frameCounter;
    public static boolean fullMode;
    private static int animationFrame;
    public static boolean assetsPending;
    private static Bitmap borderSprite;
    private static int[] constantTable;

    /**
     * Picks one of three branches. fullMode wins over everything, then the cloud layers, and
     * otherwise a plain fill. Within the cloud path the first screenWidth range that matches is
     * used, and no layers are drawn when none matches.
     */
    public static void render(Graphics g) {
        if (isNonZero(fullMode ? 1 : 0)) {
            // Blinking full-screen fill
            if (isGreaterThan(frameCounter % constantTable[22], constantTable[23])) {
                g.setColor(constantTable[24]);
            } else {
                g.setColor(constantTable[2]);
            }
            g.drawRect(constantTable[2], constantTable[2], Engine.baseX, Engine.position2);
        } else if (isNonZero(cloudsEnabled ? 1 : 0) && isZero(assetsPending ? 1 : 0)
                && isNotNull(cloudImages)) {
            g.setColor(defaultLayer);
            // Only the band down to animationFrame is cleared here. The tiled rows below are
            // expected to cover the rest.
            g.drawRect(constantTable[2], constantTable[2], Engine.baseX, animationFrame);

            if (isNonNegative(screenWidth) && isAtMost(screenWidth, constantTable[0])) {
                // Each layer scrolls with the timer and wraps by its tile width
                if (isNotNull(cloudImages[constantTable[2]])) {
                    // Shifting the timer right slows the scroll, so a layer with a larger shift
                    // moves more slowly. The modulus keeps the start in the range from one tile
                    // width back up to 0, so the row always covers x = 0. For example, a shifted
                    // time of 100 with width 24 gives a start of -4, then tiles at -4, 20, 44 and
                    // so on until baseX is passed.
                    int n = -((Engine.startTime2 >> constantTable[0]) % constantTable[25]);

                    while (isLessThan(n, Engine.baseX)) {
                        g.drawImage(cloudImages[constantTable[2]], n, altOffset, constantTable[2]);
                        // This step has to equal the modulus above, or the wrap shows a seam or a
                        // gap.
                        n += 24;
                    }
                }

                if (isNotNull(cloudImages[constantTable[0]])) {
                    int n = -((Engine.startTime2 >> constantTable[1]) % constantTable[25]);

                    while (isLessThan(n, Engine.baseX)) {
                        g.drawImage(cloudImages[constantTable[0]], n, cloudMidX, constantTable[2]);
                        n += 24;
                    }
                }

                if (isNotNull(cloudImages[constantTable[21]])) {
                    int n = -((Engine.startTime2 >> constantTable[26]) % constantTable[27]);

                    while (isLessThan(n, Engine.baseX)) {
                        g.drawImage(cloudImages[constantTable[21]], n, cloudRightX, constantTable[2]);
                        n += 64;
                    }
                }

                if (isNotNull(borderSprite)) {
                    g.drawImage(borderSprite, horizonY, extentY, constantTable[21]);
                }

                if (isNotNull(cloudImage)) {
                    // cloudXPositions and bonusSlots must hold at least constantTable[1] entries.
                    for (int i = constantTable[2]; isLessThan(i, constantTable[1]); i++) {
                        g.drawImage(cloudImage, cloudXPositions[i], bonusSlots[i], constantTable[21]);
                    }
                }

                // This row is drawn after the border and the sprites, so it covers them.
                if (isNotNull(cloudImages[constantTable[1]])) {
                    int n = -((Engine.startTime2 >> constantTable[21]) % constantTable[28]);

                    while (isLessThan(n, Engine.baseX)) {
                        g.drawImage(cloudImages[constantTable[1]], n, baseOffset, constantTable[2]);
                        n += 192;
                    }
                }
            } else if (isAtLeast(screenWidth, constantTable[1]) && isAtMost(screenWidth, constantTable[29])) {
                if (isNotNull(borderSprite)) {
                    g.drawImage(borderSprite, horizonY, extentY, constantTable[21]);
                }

                if (isNotNull(cloudImage)) {
                    // bonusSlots must be at least as long as cloudXPositions, because both are
                    // indexed by the same i.
                    for (int i = constantTable[2]; isLessThan(i, cloudXPositions.length); i++) {
                        g.drawImage(cloudImage, cloudXPositions[i], bonusSlots[i], constantTable[21]);
                    }
                }

                // When screenWidth is exactly constantTable[1], only the border and the sprites
                // are drawn.
                if (isNotEqual(screenWidth, constantTable[1])) {
                    if (isNotNull(cloudImages[constantTable[21]])) {
                        // Each layer's shift and tile width come from keyCodeTable and
                        // cloudWidths. A cloudWidths entry of 0 throws on the modulus, and a
                        // negative one never lets the loop end.
                        int n = -((Engine.startTime2 >> keyCodeTable[constantTable[21]])
                                % cloudWidths[constantTable[21]]);

                        while (isLessThan(n, Engine.baseX)) {
                            g.drawImage(cloudImages[constantTable[21]], n, cloudRightX, constantTable[2]);
                            n += cloudWidths[constantTable[21]];
                        }
                    }

                    if (isNotNull(cloudImages[constantTable[1]])) {
                        int n = -((Engine.startTime2 >> keyCodeTable[constantTable[1]])
                                % cloudWidths[constantTable[1]]);

                        while (isLessThan(n, Engine.baseX)) {
                            g.drawImage(cloudImages[constantTable[1]], n, baseOffset, constantTable[2]);
                            n += cloudWidths[constantTable[1]];
                        }
                    }

                    if (isNotNull(cloudImages[constantTable[0]])) {
                        int n = -((Engine.startTime2 >> keyCodeTable[constantTable[0]])
                                % cloudWidths[constantTable[0]]);

                        while (isLessThan(n, Engine.baseX)) {
                            g.drawImage(cloudImages[constantTable[0]], n, cloudXStart, constantTable[2]);
                            n += cloudWidths[constantTable[0]];
                        }
                    }

                    if (isNotNull(cloudImages[constantTable[2]])) {
                        int n = -((Engine.startTime2 >> keyCodeTable[constantTable[2]])
                                % cloudWidths[constantTable[2]]);

                        while (isLessThan(n, Engine.baseX)) {
                            g.drawImage(cloudImages[constantTable[2]], n, idleTicks, constantTable[2]);
                            n += cloudWidths[constantTable[2]];
                        }
                    }
                }
            } else if (isAtLeast(screenWidth, constantTable[23]) && isAtMost(screenWidth, constantTable[30])) {
                g.setColor(defaultLayer);
                // This branch clears the whole screen first, because some layers below can be
                // skipped.
                g.drawRect(constantTable[2], constantTable[2], Engine.baseX, Engine.position2);

                if (isNotEqual(screenWidth, constantTable[31]) && isNotNull(cloudImages[constantTable[21]])) {
                    int n = -((Engine.startTime2 >> keyCodeTable[constantTable[21]])
                            % cloudWidths[constantTable[21]]);

                    while (isLessThan(n, Engine.baseX)) {
                        if (isNotEqual(screenWidth, constantTable[32]) && isNotEqual(screenWidth, constantTable[33])) {
                            g.drawImage(cloudImages[constantTable[21]], n, cloudRightX, constantTable[2]);
                        } else {
                            // Aligned to the bottom edge of the screen
                            g.drawImage(cloudImages[constantTable[21]], n,
                                    Engine.position2 - Graphics.getImageWidth(cloudImages[constantTable[21]]),
                                    constantTable[2]);
                        }

                        n += cloudWidths[constantTable[21]];
                    }
                }

                if (isNotEqual(screenWidth, constantTable[31]) && isNotEqual(screenWidth, constantTable[32])
                        && isNotEqual(screenWidth, constantTable[33]) && isNotNull(cloudImages[constantTable[1]])) {
                    // In this state the layer is drawn once, not tiled.
                    if (isEqual(GameProgress.stateCode, constantTable[34])) {
                        g.drawImage(cloudImages[constantTable[1]], Engine.baseX, baseOffset, constantTable[2]);
                    } else {
                        int n = -((Engine.startTime2 >> keyCodeTable[constantTable[1]])
                                % cloudWidths[constantTable[1]]);

                        while (isLessThan(n, Engine.baseX)) {
                            // For this one screenWidth value the row is drawn lower, by
                            // constantTable[33].
                            if (isEqual(screenWidth, constantTable[35])) {
                                g.drawImage(cloudImages[constantTable[1]], n, baseOffset + constantTable[33],
                                        constantTable[2]);
                            } else {
                                g.drawImage(cloudImages[constantTable[1]], n, baseOffset, constantTable[2]);
                            }

                            n += cloudWidths[constantTable[1]];
                        }
                    }
                }

                if (isNotEqual(screenWidth, constantTable[32]) && isNotEqual(screenWidth, constantTable[33])
                        && isNotNull(cloudImages[constantTable[0]])
                        && isNotEqual(GameProgress.stateCode, constantTable[36])) {
                    int n = -((Engine.startTime2 >> keyCodeTable[constantTable[0]])
                            % cloudWidths[constantTable[0]]);

                    while (isLessThan(n, Engine.baseX)) {
                        g.drawImage(cloudImages[constantTable[0]], n, cloudXStart, constantTable[2]);
                        n += cloudWidths[constantTable[0]];
                    }
                }

                // The fill comes before the layer drawn at idleTicks, so that layer stays on top
                // of it.
                if (!isNotEqual(GameProgress.stateCode, constantTable[34])
                        || isEqual(GameProgress.stateCode, constantTable[37])) {
                    g.setColor(constantTable[38]);
                    g.drawRect(constantTable[2], idleTicks + constantTable[39], Engine.baseX, Engine.position2);
                }

                if (isNotNull(cloudImages[constantTable[2]])) {
                    int n = -((Engine.startTime2 >> keyCodeTable[constantTable[2]])
                            % cloudWidths[constantTable[2]]);

                    while (isLessThan(n, Engine.baseX)) {
                        g.drawImage(cloudImages[constantTable[2]], n, idleTicks, constantTable[2]);
                        n += cloudWidths[constantTable[2]];
                    }
                }

                if (isNotNull(cloudImage)) {
                    // For these two screenWidth values the sprites are raised by
                    // constantTable[41].
                    if (isNotEqual(screenWidth, constantTable[40]) && isNotEqual(screenWidth, constantTable[4])) {
                        for (int i = constantTable[2]; isLessThan(i, constantTable[1]); i++) {
                            g.drawImage(cloudImage, cloudXPositions[i], bonusSlots[i], constantTable[21]);
                        }
                    } else {
                        for (int i = constantTable[2]; isLessThan(i, constantTable[1]); i++) {
                            g.drawImage(cloudImage, cloudXPositions[i], bonusSlots[i] - constantTable[41],
                                    constantTable[21]);
                        }
                    }
                }
            }
        } else {
            // Reached when clouds are off, assets are still pending, or cloudImages is null, so
            // the screen still gets cleared.
            g.setColor(defaultLayer);
            g.drawRect(constantTable[2], constantTable[2], Engine.baseX, Engine.position2);
        }

    }
}
