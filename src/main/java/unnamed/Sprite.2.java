package unnamed;

public final class Sprite extends Entity {

    private Sprite parent;
    public short kind;
    public short variant;
    /**
     * Instance initializer reads the static table, so constants71 and RemoteConfig.ids must be
     * filled before any Sprite is constructed, or construction throws NullPointerException.
     */
    public int colorIndex = RemoteConfig.ids[constants71[0]];
    public boolean isEncoded;
    private static byte[][] altTables;
    public short tag;
    public int mode;
    private static int[] constants71;
    private int animIndex;
    public boolean active2;
    private int animFrame;
    private byte flags;
    public int posX;
    public int channel;
    private Actor2 pendingTarget;
    public int posY;
    public static Record5[] animSets;
    public int drawDepth;
    private Actor2 activeBlock;
    private int handlerIndex;
    public int minValue;
    private int frameIndex2;
    private int frameIndex;
    private short code;
    private static byte[][] secondaryTable;

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    /**
     * Moves a step toward the followed sprite, then toward the pending actor,
     * and spawns the configured effect once a target is reached.
     */
    private void moveTowardTarget() {
        if (isNotNull34(parent)) {
            if (isNonZero38(active2 ? 1 : 0)) {
                mode = constants71[13];
            } else {
                int dx = parent.posX - posX;
                int dy = parent.posY - posY;
                // Integer division truncates toward zero, so each call covers a fraction of the
                // gap. For example, with a divisor of 4, dx = 10 moves 2, and dx = 3 moves 0. The
                // step stalls near the target, so the distance test below is what ends the
                // approach.
                posX += dx / constants71[47];
                posY += dy / constants71[47];

                colorIndex = greaterOrEqual(posX, parent.posX) ? constants71[1] : constants71[2];

                // Arrival is by the parent's mode or by being within the threshold on both axes.
                // It must be checked after the step so that the threshold test uses the pre-step
                // distance.
                if (!differs(parent.mode, constants71[2]) || !isNonZero38(parent.mode)
                        || isLess3(Math.abs(dx), constants71[53]) && isLess3(Math.abs(dy), constants71[53])) {
                    if (isZero54(flags)) {
                        int animIdx = isEqual21(code, constants71[14]) ? constants71[146] : code;
                        AnimatedEffect.spawnAt(animIdx, parent.posX, parent.posY, isZero54(colorIndex) ? constants71[14] : constants71[2]);
                    } else if (isEqual21(flags, constants71[2]) && isGreaterThan(code, constants71[14])) {
                        TimedEffect.schedule(code, parent.posX, parent.posY, (byte) constants71[2], (short) constants71[14], isZero54(colorIndex) ? constants71[14] : constants71[2]);
                    }
                    // Clearing the link makes the effect fire once per arrival; otherwise it would
                    // spawn again on every call.
                    parent = null;
                }
            }
        }

        // Runs after the parent branch in the same call, so with both links set the position moves
        // twice per call.
        if (!isNotNull34(pendingTarget)) {
            return;
        }
        {
            if (isNonZero38(active2 ? 1 : 0)) {
                mode = constants71[13];
                return;
            }

            // X follows the actor's originX while Y follows its posY.
            int dx = pendingTarget.originX - posX;
            int dy = pendingTarget.posY - posY;
            posX += dx / constants71[47];
            posY += dy / constants71[47];

            colorIndex = greaterOrEqual(posX, pendingTarget.originX) ? constants71[1] : constants71[2];

            if (!differs(pendingTarget.state, constants71[19]) || !differs(pendingTarget.state, constants71[142])
                    || isLess3(Math.abs(dx), constants71[53]) && isLess3(Math.abs(dy), constants71[53])) {
                if (isZero54(flags)) {
                    int animIdx = isEqual21(code, constants71[14]) ? constants71[146] : code;
                    AnimatedEffect.spawnAt(animIdx, pendingTarget.originX, pendingTarget.posY, isZero54(colorIndex) ? constants71[14] : constants71[2]);
                } else if (isEqual21(flags, constants71[2]) && isGreaterThan(code, constants71[14])) {
                    TimedEffect.schedule(code, pendingTarget.originX, pendingTarget.posY, (byte) constants71[2], (short) constants71[14], isZero54(colorIndex) ? constants71[14] : constants71[2]);
                }
                pendingTarget = null;
            }
            return;

        }

    }

    public final int priorityCode() {
        if (isLessOrEqual(minValue, constants71[2])) {
            // Values at or below constants71[2] are caught here before the equality tests, and
            // they share the default result with unmatched values.
            return constants71[143];
        }
        if (isEqual21(minValue, constants71[20])) {
            return constants71[144];
        }
        if (isEqual21(minValue, constants71[13])) {
            return constants71[145];
        }
        return constants71[143];
    }

    /** Entry of the current channel's table, with the index wrapped to its length. */
    private int lookupAltEntry(int index) {
        try {
            // A negative index or a channel below the offset throws out of range, a null or empty
            // table throws too (modulo by zero), and all of these fall back to constants71[1].
            int wrapped = index % altTables[channel - constants71[3]].length;
            return altTables[channel - constants71[3]][wrapped];
        } catch (Exception e2) {
            return constants71[1];
        }
    }

    public final boolean isInBounds() {
        if (isLess3(posX, Viewport.minX)) {
            return constants71[1] != 0;
        }
        if (isGreaterThan(posX, Viewport.minX + Viewport.spanWidth)) {
            return constants71[1] != 0;
        }
        if (isLess3(posY, Viewport.minY)) {
            return constants71[1] != 0;
        }
        if (isGreaterThan(posY, Viewport.minY + Viewport.height + constants71[99])) {
            return constants71[1] != 0;
        }
        // Every early exit returns the same fallback; only the last line can yield the mode-based
        // result.
        if (isNull(animSets[channel])) {
            return constants71[1] != 0;
        }
        if (isZero54(active2 ? 1 : 0)) {
            // The length and null checks must come before handlers[handlerIndex] is read.
            if (greaterOrEqual(handlerIndex, animSets[channel].handlers.length)) {
                return constants71[1] != 0;
            }
            if (isNull(animSets[channel].handlers[handlerIndex])) {
                return constants71[1] != 0;
            }
            if (differs(channel, constants71[4]) && differs(channel, constants71[5]) && differs(channel, constants71[7])) {
                if (isEqual21(channel, constants71[23])) {
                    if (!differs(handlerIndex, constants71[2]) || isZero54(handlerIndex)) {
                        return constants71[1] != 0;
                    }
                }
            } else if (isEqual21(mode, constants71[12])) {
                return constants71[1] != 0;
            }
        }
        int result = isNonZero38(mode) ? constants71[2] : constants71[1];
        // Only the low bit of the chosen constant decides the result.
        return (result & 1) != 0;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    /**
     * Binds this sprite to an actor, resets the frame counters and picks
     * the animation for the current channel.
     */
    public final void bindActor(Actor2 actor) {
        isEncoded = constants71[2] != 0;
        activeBlock = actor;
        frameIndex = constants71[1];
        frameIndex2 = constants71[1];
        mode = constants71[13];

        if (differs(channel, constants71[21]) && differs(channel, constants71[22])) {
            if (differs(channel, constants71[3]) && differs(channel, constants71[23])
                    && differs(channel, constants71[6]) && differs(channel, constants71[4])) {
                if (differs(channel, constants71[108]) && differs(channel, constants71[109])
                        && differs(channel, constants71[110]) && differs(channel, constants71[111])) {
                    if (isEqual21(channel, constants71[5])) {
                        animIndex = constants71[0];
                    } else if (differs(channel, constants71[27]) && differs(channel, constants71[29])
                            && differs(channel, constants71[30]) && differs(channel, constants71[32])
                            && differs(channel, constants71[31])) {
                        if (differs(channel, constants71[28]) && differs(channel, constants71[35])
                                && differs(channel, constants71[43])) {
                            if (differs(channel, constants71[42]) && differs(channel, constants71[3])
                                    && differs(channel, constants71[5]) && differs(channel, constants71[23])
                                    && differs(channel, constants71[4]) && differs(channel, constants71[44])) {
                                animIndex = constants71[1];
                            } else {
                                // The listed channels pick their animation from the global frame
                                // counter at bind time.
                                animIndex = lookupFrameEntry(Globals.frameCounter);
                            }
                        } else {
                            animIndex = constants71[47];
                        }
                    } else {
                        animIndex = constants71[13];
                    }
                } else {
                    animIndex = constants71[20];
                }
            } else {
                animIndex = constants71[46];
            }
        } else {
            animIndex = constants71[1];
        }
        // Reset on every path, whichever animation was chosen.
        animFrame = constants71[1];
    }

    /**
     * Same wrap-and-fallback rule as lookupAltEntry, over secondaryTable.
     */
    private int lookupSecondaryEntry(int index) {
        try {
            index %= secondaryTable[channel - constants71[3]].length;
            return secondaryTable[channel - constants71[3]][index];
        } catch (Exception e2) {
            return constants71[1];
        }
    }
}
