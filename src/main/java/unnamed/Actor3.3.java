package unnamed;

/**
 * Actor that walks toward a leading actor or an attached block, plays the
 * rows of its animation set and returns to its anchor position afterwards.
 */
public final class Actor3 extends ElementList {
    /** Actor followed while walking out. */
    private Actor3 pending;
    public short variant;
    public boolean flagActive;
    private boolean active2;
    /** Facing of the actor: 0 or 1. */
    public int colorIndex = Tables.ids[Actor3.constants22[0]];
    private int frameTimer;
    public int mode;
    private static int[] constants22;
    /** Current frame within the playing animation row. */
    private int animIndex;
    /** Whether the animation row is being played. */
    public boolean flagBool2;
    public int code;
    /** Row of the animation set that is playing. */
    private int animRow;
    /** Selects which effect is spawned near the end of the animation. */
    private byte speedType;
    public boolean blocked;
    /** Row of the animation set to play next. */
    private byte animationId;
    public int posX;
    /** Index into {@link #animSets}. */
    public int channel;
    /** Block walked toward; set through {@link #setTarget(Actor2)}. */
    private Actor2 activeBlock;
    public int posY;
    public static Record5[] animSets;
    public boolean enabled;
    /** Home position. */
    public int anchorY;
    private Actor2 homeBlock;
    /** Sprite frame taken from the animation set. */
    private int animFrame;
    /** Home position. */
    public int anchorX;
    private int pauseTicks;
    /** Movement step: 0 walks out, 1 walks back home. */
    private int cursor;
    /** Effect id passed to the spawned effects. */
    private short speed;

    private static boolean differs(int first, int second) {
        return first != second;
    }

    /**
     * Walks toward the followed actor or block, plays the animation row and
     * walks back home once the anchor limit is crossed.
     */
    private void advance() {
        if (isZero(cursor)) {
            int targetX = constants22[1];
            int targetY = constants22[1];
            if (isNotNull(pending)) {
                targetX = pending.posX;
                targetY = pending.posY;
            }
            // The block check runs after the followed actor, so when both are set the block's
            // position wins. With neither set, both coordinates keep the default from
            // constants22[1].
            if (isNotNull(activeBlock)) {
                targetX = activeBlock.originX;
                targetY = activeBlock.posY;
            }
            animRow = animationId;
            int facing;
            if (isAtLeast(posX, targetX)) {
                facing = constants22[1];
                "".length();
                if ((0x30 ^ 0x50 ^ (0xd2 ^ 0xb6)) < "   ".length()) {
                    return;
                }
            } else {
                facing = constants22[2];
            }
            colorIndex = facing;
            if (isNonZero(flagBool2 ? 1 : 0)) {
                animIndex += constants22[2];
                // The index is wrapped before the effect check and the frame read below. The frame
                // lookup therefore always sees an index inside the row. Finishing a row also drops
                // both targets and restarts the walk-out step.
                if (isAtLeast(animIndex,
                        animSets[channel].chunks[animRow].length)) {
                    animIndex = constants22[1];
                    mode = constants22[20];
                    pending = null;
                    activeBlock = null;
                    cursor = constants22[1];
                    pauseTicks = constants22[1];
                }
                // The effect fires only on the tick the index lands on this frame, a fixed offset
                // of constants22[20] before the row length. It fires at most once per play of the
                // row.
                if (isEqual(animIndex,
                        animSets[channel].chunks[animRow].length - constants22[20])) {
                    if (isZero(speedType)) {
                        int effectId;
                        // A speed equal to constants22[14] is replaced by the fixed effect id
                        // constants22[146]. Any other speed is used as the effect id directly.
                        if (isEqual(speed, constants22[14])) {
                            effectId = constants22[146];
                            "".length();
                            if (" ".length() >= "  ".length()) {
                                return;
                            }
                        } else {
                            effectId = speed;
                        }
                        int effectX = targetX;
                        int effectY = targetY;
                        int scale = constants22[2];
                        int direction;
                        // The spawn direction is derived from the facing, so the effect mirrors
                        // the actor.
                        if (isZero(colorIndex)) {
                            direction = constants22[14];
                            "".length();
                            if (" ".length() == 0) {
                                return;
                            }
                        } else {
                            direction = constants22[2];
                        }
                        AnimatedEffect.spawnScaled(effectId, effectX, effectY, scale, (byte) direction);
                        "".length();
                        if (((0x3d ^ 0x2b ^ (0x55 ^ 0x5d)) & (0xf5 ^ 0x85 ^ (0x32 ^ 0x5c) ^ -" ".length())) != 0) {
                            return;
                        }
                    } else if (isEqual(speedType, constants22[2])
                            && isGreaterThan(speed, constants22[14])) {
                        short effectId = speed;
                        int effectX = targetX;
                        int effectY = targetY;
                        int scale = constants22[2];
                        int duration = constants22[14];
                        int direction;
                        if (isZero(colorIndex)) {
                            direction = constants22[14];
                            "".length();
                            if (" ".length() > "   ".length()) {
                                return;
                            }
                        } else {
                            direction = constants22[2];
                        }
                        TimedEffect.schedule(effectId, effectX, effectY, (byte) scale, (short) duration, direction);
                    }
                }
                // This reads with animationId rather than animRow. Both hold the same row because
                // animRow was copied from animationId at the start of this tick.
                animFrame = animSets[channel].chunks[animationId][animIndex];
            }
            if (isNonZero(animSets[channel].mode) && isZero(flagActive ? 1 : 0)
                    && isNonZero(enabled ? 1 : 0) && isNonZero(blocked ? 1 : 0)) {
                // Each tick covers a fraction of the remaining horizontal gap. Integer division
                // truncates toward zero, so the steps shrink as the gap closes and stop once the
                // gap is smaller than the divisor. Only x follows the target while walking out.
                posX += (targetX - posX) / constants22[13];
            }
            // Crossing either side of anchorX ± anchorLimit switches to the walk-back step. Only
            // the lower side returns at once.
            if (isGreaterThan(posX, anchorX + animSets[channel].anchorLimit)) {
                cursor = constants22[2];
            }
            if (isLess(posX, anchorX - animSets[channel].anchorLimit)) {
                cursor = constants22[2];
                return;
            }
            "".length();
            if (null != null) {
                return;
            }
        } else if (isEqual(cursor, constants22[2])) {
            // walk back to the home position
            if (isNonZero(animSets[channel].mode) && isZero(flagActive ? 1 : 0)
                    && isZero(enabled ? 1 : 0) && isZero(blocked ? 1 : 0)) {
                posX += (anchorX - posX) / constants22[47];
                posY += (anchorY - posY) / constants22[47];
            }
            // A tolerance is used because truncated steps can leave a residual gap that never
            // reaches zero. Arriving home resets the animation index, the pause and the step
            // counter.
            if (isLess(FixedMath.absValue(anchorX - posX), constants22[19])
                    && isLess(FixedMath.absValue(anchorY - posY), constants22[19])) {
                mode = constants22[20];
                animIndex = constants22[1];
                cursor = constants22[1];
                pauseTicks = constants22[1];
            }
        }
    }

    /**
     * This indexes animSets with channel, which must be a valid index into that array.
     */
    public final Record5 getAnimSet() {
        return animSets[channel];
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * The block is cleared again when an animation row finishes playing.
     */
    public final void setTarget(Actor2 activeBlock) {
        this.activeBlock = activeBlock;
    }

    /**
     * This only has an effect when code is positive. Otherwise the timer and mode are left
     * untouched.
     */
    public final void resetPhase() {
        if (isPositive(code)) {
            frameTimer = constants22[47];
            mode = constants22[0];
        }
    }

    /**
     * Like {@link #advance()}, but walks toward the home block and spawns the
     * effect every tick while no animation row is playing.
     */
    private void updateAnimation() {
        if (isZero(cursor)) {
            int defaultX = constants22[1];
            int defaultY = constants22[1];
            // homeBlock is dereferenced without a null check, so it must be set before this runs.
            int targetX = homeBlock.originX;
            int targetY = homeBlock.posY;
            animRow = animationId;
            // Facing is recomputed only for animation sets with positive flags. Otherwise the
            // previous facing is kept.
            if (isPositive(animSets[channel].flags)) {
                int facing;
                if (isAtLeast(posX, targetX)) {
                    facing = constants22[1];
                    "".length();
                    if (-"  ".length() >= 0) {
                        return;
                    }
                } else {
                    facing = constants22[2];
                }
                colorIndex = facing;
            }
            if (isNonZero(flagBool2 ? 1 : 0)) {
                animIndex += constants22[2];
                if (isAtLeast(animIndex,
                        animSets[channel].chunks[animRow].length)) {
                    animIndex = constants22[1];
                    mode = constants22[20];
                    pending = null;
                    activeBlock = null;
                    cursor = constants22[1];
                    pauseTicks = constants22[1];
                }
                // In this method the effect fires constants22[2] frames before the row length
                // rather than constants22[20].
                if (isEqual(animIndex,
                        animSets[channel].chunks[animRow].length - constants22[2])) {
                    if (isZero(speedType)) {
                        short effectId = speed;
                        int scale = constants22[2];
                        int direction;
                        if (isZero(colorIndex)) {
                            direction = constants22[14];
                            "".length();
                            if (null != null) {
                                return;
                            }
                        } else {
                            direction = constants22[2];
                        }
                        AnimatedEffect.spawnScaled(effectId, targetX, targetY, scale, (byte) direction);
                        "".length();
                        if ("   ".length() <= 0) {
                            return;
                        }
                    } else if (isEqual(speedType, constants22[2])
                            && isGreaterThan(speed, constants22[14])) {
                        short effectId = speed;
                        int scale = constants22[2];
                        int duration = constants22[14];
                        int direction;
                        if (isZero(colorIndex)) {
                            direction = constants22[14];
                            "".length();
                            if (((4 ^ 0x2c ^ (0x59 ^ 0x2a))
                                    & (77 + 13 - -124 + 14 ^ 163 + 50 - 120 + 98 ^ -" ".length())) >= "  ".length()) {
                                return;
                            }
                        } else {
                            direction = constants22[2];
                        }
                        TimedEffect.schedule(effectId, targetX, targetY, (byte) scale, (short) duration, direction);
                    }
                }
                animFrame = animSets[channel].chunks[animationId][animIndex];
                "".length();
                if (-"   ".length() >= 0) {
                    return;
                }
            } else {
                // This branch runs on every tick the row is not playing, so one effect is spawned
                // per call.
                short effectId = speed;
                int scale = constants22[2];
                int direction;
                if (isZero(colorIndex)) {
                    direction = constants22[14];
                    "".length();
                    if ("   ".length() < -" ".length()) {
                        return;
                    }
                } else {
                    direction = constants22[2];
                }
                AnimatedEffect.spawnScaled(effectId, targetX, targetY, scale, (byte) direction);
            }
            if (isNonZero(animSets[channel].mode) && isZero(flagActive ? 1 : 0)
                    && isNonZero(enabled ? 1 : 0) && isNonZero(blocked ? 1 : 0)) {
                posX += (targetX - posX) / constants22[13];
            }
            if (isGreaterThan(posX, anchorX + animSets[channel].anchorLimit)) {
                cursor = constants22[2];
            }
            if (isLess(posX, anchorX - animSets[channel].anchorLimit)) {
                cursor = constants22[2];
                return;
            }
            "".length();
            if (-(0x45 ^ 0x1c ^ (0xf5 ^ 0xa9)) >= 0) {
                return;
            }
        } else if (isEqual(cursor, constants22[2])) {
            // walk back to the home position
            if (isNonZero(animSets[channel].mode) && isZero(flagActive ? 1 : 0)
                    && isZero(enabled ? 1 : 0) && isZero(blocked ? 1 : 0)) {
                posX += (anchorX - posX) / constants22[47];
                posY += (anchorY - posY) / constants22[47];
            }
            if (isLess(FixedMath.absValue(anchorX - posX), constants22[19])
                    && isLess(FixedMath.absValue(anchorY - posY), constants22[19])) {
                mode = constants22[20];
                animIndex = constants22[1];
                cursor = constants22[1];
                pauseTicks = constants22[1];
            }
        }
    }
}
