/*
 * Positions and paints a game object's tiles and picks the audio track tied to its controller.
 * Fields such as originX, originY2, direction, state and animState feed offset calculations for
 * tiles fetched through getSlot, which are then painted on a Graphics. drawMarkers picks one of
 * four placements from the blocked, visible3 and bordered flags. renderOverlay steps a cycle
 * counter paced by the shared Settings4.dirtyCount before painting. Static helpers compare values
 * and test whether an object lies in a window built from Controller2 and Settings4 statics. The
 * field initializers of originX and originY2 read the static constants table, so it must be filled
 * before any instance is created.
 */
package unnamed;

public class GameObject extends Actor4 {
    private static FontRenderer2[] tileTypes;
    private int stride2;
    public Cell2[] slots;
    public short width;
    private int baseY;
    public boolean flipped;
    public Layer[] layers;
    public long stamp;
    public short counter;
    private int cursor2;
    public int animState;
    public int originY;
    public boolean visible3;
    public int state;
    private long anchorX;
    public static boolean debugMode2;
    public static boolean soundEnabled;
    private int defaultOffsetX;
    public int animStep;
    public boolean visible4;
    private long anchorY;
    public short flags;
    public long deltaTime;
    public int direction;
    public static boolean hasMirror;
    private short[] buffer2;
    public short layer;
    public ItemRecord6 controller;
    private byte cycleIndex;
    public boolean active2;
    private int extraOffset;
    public boolean blocked;
    private int cycleIndex2;
    private int frameIndex2;
    /**
     * originX and originY2 both start from the same Tables.ids entry, chosen by constants[1].
     */
    public int originX = Tables.ids[constants[1]];
    private static int[] constants;
    public boolean bordered;
    public int originY2 = Tables.ids[constants[1]];

    // The vertical offset and horizontal shift depend on which of blocked, visible3 or bordered is set.
    private void drawMarkers(Graphics g) {
        // The slot is fetched once and may be null, so every paintTile call below is guarded. The
        // slots[constants[4]] frame lookups run before those guards, so slots must hold that index
        // whenever blocked or visible3 is set.
        PageLayer slot = this.getSlot(this.layer, constants[0] != 0);
        // offsetY keeps constants[0] unless the state and animState test in a branch replaces it.
        int offsetY = constants[0];
        if(isNonZero45(this.blocked ? 1 : 0)) {
            // In the blocked branch the two frame tests are separate ifs rather than an if/else,
            // so a frame equal to both constants[55] and constants[44] is painted twice.
            if(intEquals(this.slots[constants[4]].reference.frame, constants[55])) {
                if((!isSameValue(this.state, constants[9]) || intEquals(this.state, constants[2])) && isAbove(this.animState, constants[9])) {
                    // animState is shifted left by constants[9] bits, which scales it by a power
                    // of two. The bordered branch below adds animState unshifted.
                    offsetY = this.animState << constants[9];
                }
                if(isNonNull(slot)) {
                    // The last argument is constants[0] when direction equals constants[9] and
                    // constants[12] otherwise. Every paint call in this method uses the same
                    // direction test.
                    slot.paintTile(g, this.originX + this.computeDrawOffsetX(), this.originY2 - constants[6] + offsetY - this.computeOffset3(), this.computeOffset2(), intEquals(this.direction, constants[9])?constants[0]:constants[12]);
                }
            }

            if(intEquals(this.slots[constants[4]].reference.frame, constants[44])) {
                int offsetX = constants[12];
                if((!isSameValue(this.state, constants[9]) || intEquals(this.state, constants[2])) && isAbove(this.animState, constants[9])) {
                    offsetY = this.animState << constants[9];
                }
                if(intEquals(this.direction, constants[9])) {
                    // The same direction test moves the horizontal offset from constants[12] to
                    // constants[69], so the tile shifts sideways when the object turns.
                    offsetX = constants[69];
                }
                if(isNonNull(slot)) {
                    slot.paintTile(g, this.originX + offsetX + this.computeDrawOffsetX(), this.originY2 - constants[10] + offsetY - this.computeOffset3(), this.computeOffset2(), intEquals(this.direction, constants[9])?constants[0]:constants[12]);
                }
            }
        } else if(isNonZero45(this.visible3 ? 1 : 0)) {
            if(intEquals(this.slots[constants[4]].reference.frame, constants[74])) {
                if((!isSameValue(this.state, constants[9]) || intEquals(this.state, constants[2])) && isAbove(this.animState, constants[9])) {
                    offsetY = this.animState << constants[9];
                }
                int offsetX = constants[12];
                if(intEquals(this.direction, constants[9])) {
                    offsetX = constants[69];
                }
                if(isNonNull(slot)) {
                    slot.paintTile(g, this.originX + offsetX + this.computeDrawOffsetX(), this.originY2 - constants[53] + offsetY - this.computeOffset3(), this.computeOffset2(), intEquals(this.direction, constants[9])?constants[0]:constants[12]);
                }
            } else if(intEquals(this.slots[constants[4]].reference.frame, constants[42])) {
                if((!isSameValue(this.state, constants[9]) || intEquals(this.state, constants[2])) && isAbove(this.animState, constants[9])) {
                    offsetY = this.animState << constants[9];
                }
                int offsetX = constants[12];
                if(intEquals(this.direction, constants[9])) {
                    offsetX = constants[69];
                }
                if(isNonNull(slot)) {
                    slot.paintTile(g, this.originX + offsetX + this.computeDrawOffsetX(), this.originY2 - constants[53] + offsetY - this.computeOffset3(), this.computeOffset2(), intEquals(this.direction, constants[9])?constants[0]:constants[12]);
                }
            }
        } else if(isNonZero45(this.bordered ? 1 : 0)) {
            // The bordered placement starts at constants[109] and switches to constants[4] for the
            // constants[9] direction. It is the only branch that adds extraOffset to the vertical
            // position.
            int offsetX = constants[109];
            if((!isSameValue(this.state, constants[9]) || intEquals(this.state, constants[2])) && isAbove(this.animState, constants[9])) {
                offsetY = this.animState;
            }

            if(intEquals(this.direction, constants[9])) {
                offsetX = constants[4];
            }

            if(isNonNull(slot)) {
                slot.paintTile(g, this.originX + offsetX + this.computeDrawOffsetX(), this.originY2 - constants[47] + this.extraOffset + offsetY - this.computeOffset3(), this.computeOffset2(), intEquals(this.direction, constants[9])?constants[0]:constants[12]);
            }
        } else if(isNonNull(slot)) {
            // With none of the three flags set, the per-instance defaultOffsetX and baseY replace
            // the table offsets.
            slot.paintTile(g, this.originX + this.defaultOffsetX + this.computeDrawOffsetX(), this.originY2 - this.baseY - this.computeOffset3(), this.computeOffset2(), intEquals(this.direction, constants[9])?constants[0]:constants[12]);
        }

    }

    // Advances the cycle index while dirtyCount is even, then paints the slot in two passes.
    public final void renderOverlay(Graphics g, int x, int y, int mode) {
        PageLayer slot;
        if(isNonNull(slot = this.getSlot(this.width, constants[0] != 0))) {
            // The cycle advances only when Settings4.dirtyCount is a multiple of constants[2]. Its
            // pace therefore follows the shared counter, not how often this method is called.
            if(isZero63(Settings4.dirtyCount % constants[2])) {
                int cycleLength;
                // cycleLength is the layer count divided by constants[37]. When that integer
                // division gives zero, constants[9] takes its place so the modulo below never
                // divides by zero.
                if(isZero63(cycleLength = slot.layers.size()/constants[37])) {
                    cycleLength = constants[9];
                }

                // The index wraps modulo cycleLength. For example, if the sum is 5 and cycleLength
                // is 4, cycleIndex2 becomes 1. The byte cast then truncates the result to eight
                // bits.
                this.cycleIndex2 = (byte)((this.cycleIndex2 + constants[9])%cycleLength);
            }

            // Both passes receive the same position and the same applyVariant(mode) value. The
            // tile pass runs before the layer pass.
            slot.paintTile(g, x, y, this.applyVariant(mode), constants[0]);
            slot.paintLayerAt(g, x, y, this.applyVariant(mode), constants[0]);
        }

    }

    public final boolean isBlinking() {
        int result;
        // The result is false only when all three comparisons on controller.count hold. Otherwise
        // it is the low bit of constants[9].
        if(isSameValue(this.controller.count, constants[12]) && isSameValue(this.controller.count, constants[4])&&!intEquals(this.controller.count, constants[2])) {
            result = constants[0];
        } else {
            result = constants[9];
        }

        return (result&1)!=0;
    }

    private int computeFrameIndex() {
        // When none of the three flags is set and flags passes isAbove against constants[28], the
        // frame comes from animState. Otherwise it comes from buffer2[frameIndex2] when state
        // matches constants[9] and constants[2], which needs a non-null buffer2 and an in-range
        // frameIndex2, and from animState in any other case. Every path adds stride2 times
        // constants[37].
        return  isZero63(this.blocked?1:0)&&isZero63(this.visible3?1:0)&&isZero63(this.bordered?1:0)&& isAbove(this.flags, constants[28])?this.animState + this.stride2 * constants[37]: isSameValue(this.state, constants[9])&&isSameValue(this.state, constants[2])?this.buffer2[this.frameIndex2] + this.stride2 * constants[37]:this.animState + this.stride2 * constants[37];
    }

    private int offsetByStride(int value) {
        // Applies the same row scaling as computeFrameIndex, using cursor2 instead of stride2.
        return value + this.cursor2 * constants[37];
    }

    private static int compareLongs3(long first, long second) {
        // Compares with relational operators instead of subtracting, so large opposite-signed
        // values cannot overflow into the wrong sign.
        return first < second?-1:(first == second?0:1);
    }

    // Checks the object's state and flags and whether its origin lies within the controller's area.
    public static boolean isAligned(GameObject object) {
        // The window runs horizontally from Controller2.originY to that value plus
        // Settings4.selectionCount, and vertically from Controller2.anchorX plus constants[7] to
        // anchorX plus coordsX.
        int left = Controller2.originY;
        int right = Controller2.originY + Settings4.selectionCount;
        int top = Controller2.anchorX + constants[7];
        int bottom = Controller2.anchorX + Controller2.coordsX;
        int result;
        // The object also needs state matching constants[53] and flipped unset. Each bound is
        // checked with isAbove, so how the edges count depends on that helper.
        if(isSameValue(object.state, constants[53]) && isZero63(object.flipped?1:0) && isAbove(left, object.originX) && isAbove(object.originX, right) && isAbove(top, object.originY2) && isAbove(object.originY2, bottom)) {
            result = constants[9];
        } else {
            result = constants[0];
        }

        return (result&1)!=0;
    }

    private static boolean isBelow(int first, int second) {
        return first < second;
    }

    private void applyTint(Canvas6 canvas) {
        // choice is drawn once per call and only cases 1 and 4 use it, each picking among three
        // tracks.
        int choice = TrigTables2.randomRange(constants[0], constants[17]);
        float volume;
        // An active object sets its track volume to 0.8, and an inactive one to 0.4.
        if(isNonZero45(this.active2?1:0)) {
            volume = 0.8F;
        } else {
            volume = 0.4F;
        }

        float trackVolume = volume;
        // controller.count selects the track code. Counts outside 0 to 6 set no volume at all.
        switch(this.controller.count) {
            case 0:
                AudioOptions.setTrackVolume(AudioOptions.stateCodeW, trackVolume);
                break;
            case 1:
                if(isZero63(choice)) {
                    AudioOptions.setTrackVolume(AudioOptions.stateCodeAC, trackVolume);
                } else if(intEquals(choice, constants[9])) {
                    AudioOptions.setTrackVolume(AudioOptions.stateCodeI, trackVolume);
                } else {
                    AudioOptions.setTrackVolume(AudioOptions.stateCodeH, trackVolume);
                }
                break;
            case 2:
                AudioOptions.setTrackVolume(AudioOptions.stateCodeN, trackVolume);
                break;
            case 3:
                AudioOptions.setTrackVolume(AudioOptions.stateCodeG, trackVolume);
                break;
            case 4:
                if(isZero63(choice)) {
                    AudioOptions.setTrackVolume(AudioOptions.stateCodeY, trackVolume);
                } else if(intEquals(choice, constants[9])) {
                    AudioOptions.setTrackVolume(AudioOptions.stateCodeU, trackVolume);
                } else {
                    AudioOptions.setTrackVolume(AudioOptions.stateCodeAB, trackVolume);
                }
                break;
            case 5:
                // A null canvas, or a size matching neither constants[26] nor constants[72], falls
                // through to stateCodeAF.
                if(isNonNull(canvas) && intEquals(canvas.size, constants[26])) {
                    AudioOptions.setTrackVolume(AudioOptions.stateCodeT, trackVolume);
                } else if(isNonNull(canvas) && intEquals(canvas.size, constants[72])) {
                    AudioOptions.setTrackVolume(AudioOptions.stateCodeAA, trackVolume);
                } else {
                    AudioOptions.setTrackVolume(AudioOptions.stateCodeAF, trackVolume);
                }
                break;
            case 6:
                AudioOptions.setTrackVolume(AudioOptions.stateCodeJ, trackVolume);
        }

    }

    private int computeOffsetIndex() {
        PageLayer slot;
        // The slot is consulted only when flags passes isFlagSet with constants[28] and the slot
        // is non-null and enabled. The result is then slot.anchorY plus the extraBytes entry at
        // nextIndex(). Otherwise it is constants[0] with no flag set and constants[10] when any of
        // the three is set.
        return isFlagSet(this.flags, constants[28]) && isNonNull(slot = this.getSlot(this.flags, constants[9] != 0))&&isNonZero45(slot.enabled?1:0)?slot.anchorY + slot.extraBytes[this.nextIndex()]: isZero63(this.visible3?1:0)&&isZero63(this.blocked?1:0)&&isZero63(this.bordered?1:0)?constants[0]:constants[10];
    }
}
