/*
 * Tracks one moving, animated object: its position (originX, originY2), a frame count and
 * countdown, a facing direction, a state code and a byte sequence taken from a TileMap profile.
 * move applies decrements and clamps them, shows a label, then either spawns an effect or calls
 * setSlot. updatePosition steps the animation tick, stops at impassable cells through Mode, lets
 * bounceOffset decay and reports the tile to the ClientCommandHandler singleton. updateBuffer
 * picks the sequence for the current state and advances through it on a frame cadence. draw2,
 * drawFrame and drawShadow render from that state using the shared frameCount2 counter, and
 * checkTimeout swaps activeNode and pendingNode at most once per 500 ms.
 */
package unnamed;

public class GameState3
extends ComponentManager {
    /**
     * Both coordinates are read from the same RemoteConfig entry, so a new instance starts with
     * equal x and y until movement changes them.
     */
    public int originX = RemoteConfig.intValues[GameState3.constants79[1]];
    public int originY2 = RemoteConfig.intValues[GameState3.constants79[1]];
    /**
     * checkTimeout copies this into activeNode and sends its sprite name; when not dragging, it
     * may instead save activeNode here for a later swap back.
     */
    public Animation pendingNode;
    public ItemRecord6 controller;
    public Animation activeNode;
    public boolean active2;
    /**
     * Refreshed only on the frames where updateBuffer advances bufferIndex2, so animState holds
     * one value between steps.
     */
    private int lastFrame;
    public int state;
    public int direction;
    public int weight;
    private int baseY;
    private int bufferIndex2;
    private byte[] buffer;
    public int animState;
    private byte colorIndex;
    private int defaultOffsetX;
    private AnimationSet motionModel;
    /**
     * Added to defaultShort in updatePosition to form the time after which isCached is set.
     */
    private long created;
    public boolean dragging;
    public boolean active;
    public int currentFrame;
    public int limitY;
    /**
     * Holds a millisecond timestamp, not a coordinate: the time checkTimeout last ran past its 500
     * ms gate.
     */
    private long anchorY;
    /**
     * Added to originX on each updatePosition call, then moved one constants79[9] step toward zero
     * per call.
     */
    public int bounceOffset;
    private static boolean isCached;
    public int idleFrames;
    public int countdown;
    public int animTick;
    public int anchorX2;
    public int pitch;
    public AnimationState[] layers;
    public int baseX2;
    private static short defaultShort;
    private static TextRenderer2[] tileTypes;
    public short flags;
    private static int[] constants79;
    public TimeSpan[] observers;
    public int startX;
    public static boolean drawEnabled;
    public static boolean enabled;

    /**
     * Subtracts the first argument from currentFrame and the second from countdown before any
     * checks, so callers pass amounts to remove, not new values; for example currentFrame 10 with
     * direction 4 becomes 6.
     */
    public final void move(int direction, int action, boolean read, int value) {
        this.currentFrame -= direction;
        this.countdown -= action;
        // active2 is passed as 1 or 0; when this check succeeds, currentFrame is replaced by
        // weight, discarding the subtraction above.
        if (GameState3.isZero63(this.active2 ? 1 : 0)) {
            this.currentFrame = this.weight;
        }
        // Any value that goes below the floor is replaced with constants79[0]; for example 3 minus
        // 5 gives -2, which is then reset.
        if (GameState3.isNegative(this.currentFrame)) {
            this.currentFrame = constants79[0];
        }
        if (GameState3.isNegative(this.countdown)) {
            this.countdown = constants79[0];
        }
        // For the listed state codes, currentFrame is raised to a minimum of constants79[9] even
        // after the reset above.
        if (GameState3.isBelow(this.currentFrame, constants79[9]) && GameState3.isSameValue(this.state, constants79[22])
                && GameState3.isSameValue(this.state, constants79[1])) {
            this.currentFrame = constants79[9];
        }
        // A non-positive amount shows an empty label whose last argument depends on active2. A
        // positive amount shows a RemoteConfig key followed by the amount, so 7 appends "7". Both
        // are drawn at baseX2 above the origin.
        if (GameState3.isZeroOrNegative(direction)) {
            if (GameState3.isNonZero45(this.active2 ? 1 : 0)) {
                World.showLabel("", this.originX, this.originY2 - this.baseX2, constants79[0], constants79[69], constants79[3]);
                "".length();
                if ("  ".length() <= 0) {
                    return;
                }
            } else {
                World.showLabel("", this.originX, this.originY2 - this.baseX2, constants79[0], constants79[69], constants79[4]);
                "".length();
                if (-" ".length() == (0x99 ^ 0x9D)) {
                    return;
                }
            }
        } else {
            World.showLabel(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants79[270]]).append(direction)), this.originX, this.originY2 - this.baseX2, constants79[0], constants79[69], constants79[0]);
        }
        if (GameState3.isPositive(direction)) {
            this.colorIndex = (byte)constants79[4];
        }
        // With read set, at most one effect fires, because each matching value returns at once and
        // an unmatched value also returns. setSlot is reached only when read is false.
        if (GameState3.isNonZero45(read ? 1 : 0)) {
            if (GameState3.intEquals(value, constants79[146])) {
                Effect4.spawnAt(constants79[271], this.originX, this.originY2 - this.anchorX2, constants79[9]);
                return;
            }
            if (GameState3.intEquals(value, constants79[272])) {
                Effect4.spawnAt(constants79[273], this.originX, this.originY2, constants79[9]);
                return;
            }
            if (GameState3.intEquals(value, constants79[274])) {
                // The World hint counters are reset before the effect is attached, so the hint
                // timing restarts with the effect.
                World.hintDelay = constants79[9];
                World.hintCount = constants79[0];
                Effect4.spawnOn(constants79[275], this, constants79[12]);
                return;
            }
            if (!GameState3.intEquals(value, constants79[276])) return;
            Effect4.spawnOn(constants79[275], this, constants79[9]);
            return;
        }
        this.setSlot(constants79[79]);
    }

    /**
     * The full-width track is drawn first in constants79[86], then the bar in the colour from
     * getStateIndex over it, then fillOval over the same full box. Changing this order changes
     * which layer shows.
     */
    public final void draw2(ScaledCanvas4 g, int x, int y) {
        // Bar length scaled to the current frame
        int barWidth = this.currentFrame * constants79[85] / this.startX;
        if (GameState3.isSameValue(this.state, constants79[1]) && GameState3.isSameValue(this.state, constants79[22])
                && GameState3.isBelow(barWidth, constants79[12])) {
            barWidth = constants79[12];
            "".length();
            if ("   ".length() == 0) {
                return;
            }
        } else if (!GameState3.isSameValue(this.state, constants79[1]) || GameState3.intEquals(this.state, constants79[22])) {
            barWidth = constants79[0];
        }
        if (GameState3.isFlagSet(barWidth, constants79[85])) {
            barWidth = constants79[0];
        }
        g.setColor(constants79[86]);
        g.drawLine(x, y, constants79[85], constants79[4]);
        g.setColor(this.getStateIndex());
        g.drawLine(x, y, barWidth, constants79[4]);
        g.setColor(constants79[0]);
        g.fillOval(x, y, constants79[85], constants79[4]);
    }

    /**
     * Chooses one of four frames from the global frameCount2 cycle, testing constants79[6], [2]
     * and [17] in order, with frames[constants79[17]] as the fallback. frames must hold an entry
     * for each of those indices. Angle and paint mode depend only on direction.
     */
    private void drawFrame(ScaledCanvas4 g, int x, int y) {
        int[] frames = this.getFrameIndices();
        if (!GameState3.isNonNull(frames)) return;
        int angle;
        if (GameState3.intEquals(this.direction, constants79[9])) {
            angle = constants79[2];
            "".length();
            if ("   ".length() < 0) {
                return;
            }
        } else {
            angle = constants79[1];
        }
        int mode;
        if (GameState3.intEquals(this.direction, constants79[28])) {
            mode = constants79[59];
            "".length();
            if (null != null) {
                return;
            }
        } else {
            mode = constants79[255];
        }
        int idx = ClientCommandHandler.frameCount2 % constants79[11];
        if (GameState3.isFlagSet(idx, constants79[6])) {
            Painter4.paintFrame(g, frames[constants79[0]], x, y, angle, mode);
            "".length();
            if (((0x31 ^ 0x7B) & ~(0x5E ^ 0x14)) != 0) return;
        } else {
            if (GameState3.isFlagSet(idx, constants79[2])) {
                Painter4.paintFrame(g, frames[constants79[9]], x, y, angle, mode);
                "".length();
                if (-" ".length() != -" ".length()) return;
            } else {
                if (GameState3.isFlagSet(idx, constants79[17])) {
                    Painter4.paintFrame(g, frames[constants79[12]], x, y, angle, mode);
                    "".length();
                    if ("  ".length() == -" ".length()) return;
                } else {
                    Painter4.paintFrame(g, frames[constants79[17]], x, y, angle, mode);
                }
            }
        }
    }

    public final void checkTimeout() {
        // Gate on elapsed time: with anchorY 1000, a call at 1400 (400 ms) returns early, and one
        // at 1600 proceeds. anchorY is reset only at the end, so early returns do not restart the
        // window.
        if (!GameState3.isPositive(GameState3.compareLongs(System.currentTimeMillis() - this.anchorY, 500L))) return;
        // activeNode and its sprite are dereferenced without a null check, so activeNode must be
        // set before this is called.
        if (GameState3.isSameValue(this.activeNode.sprite.kind, constants79[9])) {
            if (GameState3.isNonNull(this.pendingNode)) {
                this.activeNode = this.pendingNode;
                PacketSender4.getInstance().sendStringEight(this.activeNode.sprite.name);
            }
        }
        if (GameState3.isNonZero45(this.dragging ? 1 : 0)) {
            if (GameState3.isNonNull(this.pendingNode)) {
                this.activeNode = this.pendingNode;
                PacketSender4.getInstance().sendStringEight(this.activeNode.sprite.name);
                "".length();
                if (((0xEF ^ 0xB7) & ~(0xD6 ^ 0x8E)) >= (0x59 ^ 0x5D)) return;
            }
        } else {
            // When not dragging and World.pendingState matches, the current node is saved so a
            // later pass can restore it.
            if (GameState3.isSameValue(World.pendingState, constants79[9])) {
                this.pendingNode = this.activeNode;
            }
        }
        this.anchorY = System.currentTimeMillis();
    }

    private void updatePosition() {
        // A failed passability test at the origin forces state to constants79[4] before movement
        // is applied.
        if (GameState3.isZero63(Mode.isPassable(this.originX, this.originY2, constants79[25]) ? 1 : 0)) {
            this.state = constants79[4];
        }
        this.animTick += constants79[9];
        // animTick wraps back to constants79[0] once it reaches the limit, and idleFrames is
        // cleared on each wrap. animState is derived from the tick, but updateBuffer may overwrite
        // it.
        if (GameState3.isAtLeast(this.animTick, constants79[1])) {
            this.animTick = constants79[0];
            this.idleFrames = constants79[0];
        }
        this.animState = this.animTick + constants79[12];
        // Stop at walls ahead in the facing direction
        if (GameState3.intEquals(this.direction, constants79[9])) {
            // The probe is one pitch ahead and one row up on the facing side; on a hit, the
            // pushback is cancelled and x is snapped to Mode.wrapX of the probe point, offset back
            // by pitch.
            if (GameState3.isNonZero45(Mode.isPassable(this.originX + this.pitch, this.originY2 - constants79[9], constants79[4]) ? 1 : 0)) {
                this.bounceOffset = constants79[0];
                this.originX = Mode.wrapX(this.originX + this.pitch) - this.pitch;
                "".length();
                if ("  ".length() < 0) return;
            }
        } else {
            if (GameState3.isNonZero45(Mode.isPassable(this.originX - this.pitch - constants79[9], this.originY2 - constants79[9], constants79[5]) ? 1 : 0)) {
                this.bounceOffset = constants79[0];
                this.originX = Mode.wrapX(this.originX - this.pitch - constants79[9]) + Mode.wrapOffset + this.pitch;
            }
        }
        this.originX += this.bounceOffset;
        // Let the pushback offset decay toward zero
        if (GameState3.isPositive(this.bounceOffset)) {
            this.bounceOffset -= constants79[9];
            "".length();
            if ((12 + 146 - 111 + 128 ^ 11 + 108 - 51 + 103) > (0xA8 ^ 0x95 ^ (0x2F ^ 0x16))) return;
        } else {
            if (GameState3.isNegative(this.bounceOffset)) {
                this.bounceOffset += constants79[9];
                "".length();
                if (-" ".length() > (0x2F ^ 0x31 ^ (0x2A ^ 0x30))) return;
            } else {
                // Runs only once the pushback is exhausted and x differs from limitY; it sets
                // state to constants79[8]. isCached is static, so setting it affects every
                // instance.
                if (GameState3.isNonZero45(this.originX - this.limitY)) {
                    if (GameState3.isNonZero45(this.active2 ? 1 : 0)) {
                        if (GameState3.isNonNegative(GameState3.compareLong2(System.currentTimeMillis() - (this.created + this.defaultShort), 0L))) {
                            GameState3.isCached = constants79[9] != 0 ? true : false;
                        }
                    }
                    this.state = constants79[8];
                    this.idleFrames = constants79[0];
                }
            }
        }
        // The tile claim and slot are reported after x is final, so they use the post-bounce
        // position; the slot x is shifted by direction << constants79[17].
        ClientCommandHandler.getInstance();
        "".length();
        ClientCommandHandler.claimTile(this.originX, this.originY2);
        "".length();
        ClientCommandHandler.getInstance().setSlot(this.direction, this.originX - (this.direction << constants79[17]), this.originY2);
        "".length();
    }

    /**
     * Returns true when a is less than or equal to b: (2,5) and (5,5) give true, and (6,5) gives
     * false.
     */
    private static boolean isAbove(int a, int b) {
        if (a <= b) return true;
        return false;
    }

    /**
     * Maps controller.count to one of four colour entries, defaulting to constants79[90]; draw2
     * uses the result as the bar colour. controller must be non-null.
     */
    public final int getStateIndex() {
        int index = constants79[90];
        if (GameState3.isSameValue(this.controller.count, constants79[9])
                && GameState3.isSameValue(this.controller.count, constants79[12])) {
            if (GameState3.isSameValue(this.controller.count, constants79[17])
                    && GameState3.isSameValue(this.controller.count, constants79[4])) {
                if (!GameState3.isSameValue(this.controller.count, constants79[1])
                        || GameState3.intEquals(this.controller.count, constants79[2])) {
                    index = constants79[91];
                    "".length();
                    if (-" ".length() == "   ".length()) return (0x65 ^ 0x56) & ~(9 ^ 0x3A);
                }
            } else {
                index = constants79[92];
                "".length();
                if (null != null) return (0xE1 ^ 0xB9) & ~(0xEF ^ 0xB7);
            }
        } else {
            index = constants79[93];
        }
        return index;
    }

    private void updateBuffer() {
        // This flags value means no profile: both offsets are zeroed and buffer is left as it was.
        if (GameState3.intEquals(this.flags, constants79[28])) {
            this.baseY = constants79[0];
            this.defaultOffsetX = constants79[0];
            "".length();
            if (null != null) return;
        } else {
            TileMap profile;
            // When the profile is missing or disabled, nothing here changes, so baseY,
            // defaultOffsetX and buffer keep their previous values.
            if (GameState3.isNonNull(profile = this.getSlot(this.flags, constants79[9] != 0 ? true : false))
                    && GameState3.isNonZero45(profile.enabled ? 1 : 0)) {
                if (GameState3.isNull(this.buffer)) {
                    this.buffer = profile.offsetsX;
                }
                // nextIndex is called separately for each byte table, here and at the frame step
                // below.
                this.baseY = profile.anchorY + profile.extraBytes[this.nextIndex()];
                this.defaultOffsetX = profile.baseX + profile.attrBytes[this.nextIndex()];
                // Facing constants79[9] mirrors the horizontal offset by negating it.
                if (GameState3.intEquals(this.direction, constants79[9])) {
                    this.defaultOffsetX = - this.defaultOffsetX;
                }
                // Pick the frame sequence for the current state
                if (GameState3.isSameValue(this.state, constants79[9]) && GameState3.isSameValue(this.state, constants79[2])) {
                    if (GameState3.isSameValue(this.state, constants79[12]) && GameState3.isSameValue(this.state, constants79[7])) {
                        if (GameState3.intEquals(this.state, constants79[4])) {
                            this.buffer = profile.bytesD;
                            "".length();
                            if (-" ".length() > " ".length()) return;
                        } else {
                            if (GameState3.intEquals(this.state, constants79[17])) {
                                this.buffer = profile.bytesB;
                                "".length();
                                if (-"  ".length() >= 0) return;
                            } else {
                                this.buffer = profile.offsetsX;
                                "".length();
                                if ((0x9D ^ 0x98) == 0) return;
                            }
                        }
                    } else {
                        this.buffer = profile.bytesC;
                        "".length();
                        if (-" ".length() != -" ".length()) return;
                    }
                } else {
                    this.buffer = profile.offsetsX;
                }
                // The index advances only every constants79[17] global frames and wraps by the
                // current buffer length; for example index 4 of a 5-entry buffer goes to 0.
                if (GameState3.isZero63(ClientCommandHandler.frameCount2 % constants79[17])) {
                    this.bufferIndex2 = (this.bufferIndex2 + constants79[9]) % this.buffer.length;
                    this.lastFrame = profile.nameBytes[this.nextIndex()];
                }
                this.animState = this.lastFrame;
            }
        }
    }

    /**
     * Uses the same frame selection as drawFrame, so the two stay aligned on the same frameCount2
     * tick. It paints with a fixed angle of constants79[0] and mode constants79[78], and each
     * later frame is nudged down or left to follow the body.
     */
    public final void drawShadow(ScaledCanvas4 g, int x, int y) {
        int[] frames = this.getFrameIndices();
        if (!GameState3.isNonNull(frames)) return;
        int idx = ClientCommandHandler.frameCount2 % constants79[11];
        if (GameState3.isFlagSet(idx, constants79[6])) {
            Painter4.paintFrame(g, frames[constants79[0]], x, y, constants79[0], constants79[78]);
            "".length();
            if ("  ".length() == " ".length()) return;
        } else {
            if (GameState3.isFlagSet(idx, constants79[2])) {
                Painter4.paintFrame(g, frames[constants79[9]], x, y + constants79[12], constants79[0], constants79[78]);
                "".length();
                if (" ".length() < 0) return;
            } else {
                if (GameState3.isFlagSet(idx, constants79[17])) {
                    Painter4.paintFrame(g, frames[constants79[12]], x - constants79[12], y + constants79[9], constants79[0], constants79[78]);
                    "".length();
                    if (((0x4B ^ 0x44) & ~(0x28 ^ 0x27)) != ((0x87 ^ 0x9B) & ~(0xB ^ 0x17))) return;
                } else {
                    Painter4.paintFrame(g, frames[constants79[17]], x - constants79[12], y, constants79[0], constants79[78]);
                }
            }
        }
    }
}
