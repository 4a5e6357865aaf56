package unnamed;

/**
 * Animated actor that patrols a band around anchorX/anchorY. colorIndex and sampleRate act as the
 * signed step multipliers for x and y.
 */
public final class Actor3 extends ElementList {
    private static int[] constants71;

    private byte frameCounter;
    private long lastShotTime;
    public short facing;
    public int anchorX;
    public int anchorY;
    public boolean blocked;
    private int bufferOffset;
    public int channel;
    private int cursor;
    private boolean forward;
    public boolean enabled;
    private Actor3 parent;
    private int frameIndex;
    public int mode;
    public boolean active2;
    public boolean isEncoded;
    public boolean looping;
    public static Record5[] animSets;
    private int pauseTicks;
    public Actor2 nextBlock;
    public int posX;
    public int posY;
    public Actor2 target;
    private SyncVector3 bounds;
    /**
     * constants71 and RemoteConfig.ids must be filled before any Actor3 is built, because these
     * initializers index them. Otherwise construction throws.
     */
    public int colorIndex = RemoteConfig.ids[constants71[0]];
    private int animFrame;
    private int sampleRate = RemoteConfig.ids[constants71[0]];
    private boolean enabled3;
    public boolean flagActive;

    // Moves the actor and picks its animation frame according to the mode of its animation set.
    private void updateState() {

        try {
            if (isZero54(BattleController.isSynced ? 1 : 0)) {

                // This reset runs before the enabled check, so a looping actor is re-armed even on
                // ticks where it does not move.
                if (isNonZero38(looping ? 1 : 0)) {
                    mode = constants71[2];
                    // target must be non-null whenever looping is set. Otherwise this throws, and
                    // the catch at the end skips the rest of the update.
                    pauseTicks = target.animDirection << constants71[13];
                    cursor = constants71[113];
                    bufferOffset = constants71[1];
                }
                if (isNonZero38(enabled ? 1 : 0)) {
                    return;
                }
                // flagActive or blocked pins the frame without moving the actor.
                if (!isZero54(flagActive ? 1 : 0) || isNonZero38(blocked ? 1 : 0)) {
                    animFrame = constants71[1];
                    return;
                }
                // channel must index animSets. An out-of-range channel throws and ends the update
                // silently. Fields already written on this tick keep their new values.
                switch (animSets[channel].mode) {
                    case 0: {
                        if (isEqual21(channel, constants71[23])) {
                            mode = constants71[18];
                        }

                        animFrame = constants71[1];
                        return;
                    }
                    case 1:
                    case 2:
                    case 3: {
                        byte speedValue = animSets[channel].flags;
                        if (isEqual21(speedValue, constants71[2])) {
                            if (isEqual21(GameClock.ticks % constants71[20], constants71[2])) {
                                return;
                            }
                        } else if (isGreaterThan(speedValue, constants71[20])) {
                            // Compound assignment on a byte narrows implicitly, so a sum above 127
                            // wraps to a negative speed and reverses the motion.
                            speedValue += facing % constants71[20];
                        }else if (isEqual21(GameClock.ticks % constants71[20],constants71[2]) && isNonZero38(animSets[channel].flags)) {
                            speedValue -= constants71[2];
                        }
                        // With anchorX 100 and kind 20 the band is 80..120. Stepping past either
                        // edge flips colorIndex, so the next move heads back inside.
                        posX += speedValue * colorIndex;
                        int rnd = FixedMath.randomInRange(constants71[1], animSets[channel].kind);
                        // Integer division, so with kind 7 the target roll is 7 / constants71[13],
                        // truncated. The roll only matches when the random value equals that
                        // quotient.
                        if (isEqual21(rnd,animSets[channel].kind / constants71[13])) {
                            mode = constants71[20];
                            lastShotTime = System.currentTimeMillis();
                        }
                        if (isGreaterThan(posX, anchorX + animSets[channel].kind)) {
                            colorIndex = constants71[14];
                            if (!differs(channel, constants71[3]) || isEqual21(channel, constants71[6])) {
                                mode = constants71[18];
                                cursor = constants71[1];
                            }
                        } else if (isLess3(posX, anchorX - animSets[channel].kind)) {
                            colorIndex = constants71[2];
                            if (!differs(channel, constants71[3]) || isEqual21(channel, constants71[6])) {
                                mode = constants71[18];
                                cursor = constants71[1];
                            }
                        }
                        if (isZero54(active2 ? 1 : 0)) {
                            if (isLess3(channel, constants71[3])) {
                               animFrame = isGreaterThan(GameClock.ticks % constants71[47], constants71[2]) ? constants71[1] : constants71[2];
                            } else {
                                animFrame = lookupByte(GameClock.ticks);
                            }
                        } else {
                            // frameIndex must stay inside this set's header array, or the update
                            // ends at the catch.
                            animFrame = animSets[channel].header[frameIndex];
                        }
                        return;
                    }
                    case 4: {
                        if (isLess3(channel, constants71[114])) {
                            // The cast wraps a flags-plus-facing sum above 127 into a negative
                            // step.
                            byte speedValue = (byte) (animSets[channel].flags + facing % constants71[20]);
                            posX += speedValue * colorIndex;

                            // Vertical drift happens only on part of each tick cycle, and never
                            // for the four excluded channels.
                            if (isGreaterThan(GameClock.ticks % constants71[45], constants71[20])
                                    && differs(channel, constants71[115])
                                    && differs(channel, constants71[116])
                                    && differs(channel, constants71[117])
                                    && differs(channel, constants71[118])) {
                                frameCounter = (byte) constants71[14];
                                posY += speedValue * sampleRate;
                            }
                            if (isGreaterThan(posX, anchorX + animSets[channel].kind)) {
                                colorIndex = constants71[14];
                                if (!differs(channel, constants71[4]) || isEqual21(channel, constants71[5])) {
                                    mode = constants71[18];
                                }
                                cursor = constants71[1];
                            } else if (isLess3(posX, anchorX - animSets[channel].kind)) {
                                colorIndex = constants71[2];
                                if (!differs(channel, constants71[4]) || isEqual21(channel, constants71[5])) {
                                    mode = constants71[18];
                                }
                                cursor = constants71[1];
                            }
                            if (isGreaterThan(posY, anchorY + constants71[48])) {
                                sampleRate = constants71[14];
                            } else if (isLess3(posY, anchorY - (constants71[53] + GameClock.ticks % constants71[45]))) {
                                sampleRate = constants71[2];
                            }
                            if (isNonZero38(active2 ? 1 : 0)) {
                                animFrame = animSets[channel].header[frameIndex];
                            } else {
                                if (isLess3(channel, constants71[3])) {
                                    animFrame = isGreaterThan(GameClock.ticks % constants71[47], constants71[2]) ? constants71[1] : constants71[2];
                                } else {
                                    animFrame = lookupByte(GameClock.ticks);
                                }
                            }
                        } else {
                            // A null nextBlock leaves position and animFrame untouched for this
                            // tick.
                            if (isNotNull34(nextBlock)) {
                                byte v33, v34;
                                v33 = animSets[channel].flags;
                                v34 = animSets[channel].flags;

                                // When nextBlock is in neither listed state and farther away than
                                // kind, only the horizontal step gets the boost. speedValue2,
                                // built from v34, keeps the unboosted vertical step.
                                if(differs(nextBlock.state, constants71[2])
                                        && differs(nextBlock.state, constants71[46])
                                        && isGreaterThan(distance(posX, posY, nextBlock.originX, nextBlock.posY), animSets[channel].kind)){
                                    v33 = (byte) (animSets[channel].flags + constants71[20]);
                                }

                                byte speedValue = (byte) (v33 + facing % constants71[20]);
                                byte speedValue2 = (byte) (v34 + facing % constants71[20]);

                                // In this state the actor bounces inside the band like the other
                                // cases, and both steering flags are cleared.
                                if (differs(nextBlock.state,constants71[2]) && differs(nextBlock.state, constants71[46])) {
                                    enabled3= constants71[1] != 0;
                                    forward = constants71[1] != 0;
                                    if (isLessOrEqual(posX, anchorX + animSets[channel].kind)) {
                                        if (isLess3(posX, anchorX - animSets[channel].kind)) {
                                            colorIndex = constants71[2];
                                            if (!differs(channel, constants71[4]) || isEqual21(channel, constants71[5])) {
                                                mode = constants71[18];
                                            }
                                            cursor = constants71[1];
                                        }
                                    } else {
                                        colorIndex = constants71[14];
                                        if (!differs(channel, constants71[4]) || isEqual21(channel, constants71[5])) {
                                            mode = constants71[18];
                                        }
                                        cursor = constants71[1];
                                    }
                                } else if(isAtLeast((posX - anchorX), animSets[channel].kind)){
                                    forward = constants71[2] != 0;
                                    enabled3 = constants71[1] != 0;
                                }else if(isAtLeast((anchorX - posX) , animSets[channel].kind)){
                                    enabled3 = constants71[2] != 0;
                                    forward = constants71[1] != 0;
                                }

                                // These overrides run after the band check. The latched flags
                                // decide colorIndex just before the move.
                                if(isNonZero38( forward ? 1 : 0)){
                                    colorIndex = constants71[14];
                                }
                                // Tested last, so enabled3 wins if both flags were ever set
                                // together.
                                if(isNonZero38(enabled3? 1 : 0)){
                                    colorIndex = constants71[2];
                                }

                                posX += speedValue * colorIndex;
                                if (isGreaterThan(GameClock.ticks % constants71[45], constants71[20])
                                        && differs(channel, constants71[115])
                                        && differs(channel, constants71[116])
                                        && differs(channel, constants71[117])
                                        && differs(channel, constants71[118])) {
                                    frameCounter = (byte) constants71[14];
                                    posY += speedValue2 * sampleRate;
                                }
                                if (isGreaterThan(posY, anchorY + constants71[48])) {
                                    sampleRate = constants71[14];
                                } else if (isLess3(posY, anchorY - (constants71[53] + GameClock.ticks % constants71[45]))) {
                                    sampleRate = constants71[2];
                                }
                                // With active2 set this branch leaves animFrame as it was, unlike
                                // the other cases, which read header.
                                if (isZero54(active2 ? 1 : 0)) {
                                    if (isLess3(channel, constants71[3])) {
                                        animFrame = isGreaterThan(GameClock.ticks % constants71[47], constants71[2]) ? constants71[1] : constants71[2];
                                    } else {
                                        animFrame = lookupByte(GameClock.ticks);
                                    }
                                }
                            }
                        }
                        return;
                    }
                    case 5: {
                        byte speedValue = (byte) (animSets[channel].flags + facing % constants71[20]);
                        posX += speedValue * colorIndex;

                        // Adds a per-tick wobble on top of the horizontal speed. The byte cast
                        // wraps large sums.
                        byte speedValue2 = (byte) (speedValue + (GameClock.ticks + facing) % constants71[20]);

                        if (isGreaterThan(GameClock.ticks % constants71[45], constants71[20])) {
                            posY += speedValue2 * sampleRate;
                        }
                        if (isGreaterThan(posX, anchorX + animSets[channel].kind)) {
                            colorIndex = constants71[14];
                            // Unlike the earlier cases, every edge hit here changes mode, picking
                            // one of two values by channel.
                            if (differs(channel, constants71[4]) && differs(channel, constants71[5])) {
                                mode = constants71[20];
                            }else
                                mode = constants71[18];
                            cursor = constants71[1];
                        } else if (isLess3(posX, anchorX - animSets[channel].kind)) {
                            colorIndex = constants71[2];
                            if (differs(channel, constants71[4]) && differs(channel, constants71[5])) {
                                mode = constants71[20];
                            }else
                                mode = constants71[18];
                            cursor = constants71[1];
                        }
                        if (isGreaterThan(posY, anchorY + constants71[48])) {
                            sampleRate = constants71[14];
                        } else if (isLess3(posY, anchorY - (constants71[53] + GameClock.ticks % constants71[45]))) {
                            sampleRate = constants71[2];
                        }

                        // When Area reports the point as within range, sampleRate is forced on
                        // every tick. The jump to Area.nextValue and the mode change happen only
                        // in the later part of the tick cycle.
                        if (isNonZero38(Area.isWithinRange(posX, posY, constants71[20]) ? 1 : 0)) {
                            if (isGreaterThan(GameClock.ticks % constants71[45], constants71[19])) {
                                posY = Area.nextValue(posY);
                                mode = constants71[47];
                                cursor = constants71[1];
                            }
                            sampleRate = constants71[14];
                        }
                        if (isZero54(active2 ? 1 : 0)) {
                            if (isLess3(channel, constants71[3])) {
                                // The low-channel toggle here alternates constants71[13] and
                                // constants71[2], not constants71[1] as in the other cases.
                                animFrame = isGreaterThan(GameClock.ticks % constants71[47], constants71[2]) ? constants71[13] : constants71[2];
                            } else {
                                animFrame = lookupByte(GameClock.ticks);
                            }
                        } else {
                            animFrame = animSets[channel].header[frameIndex];
                        }
                        return;
                    }
                }
            }
        }catch (Exception e){

        }
    }
}
