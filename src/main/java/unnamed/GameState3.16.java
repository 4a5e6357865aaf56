/*
 * Holds per-actor motion and animation state, and keeps one shared instance that is built on first
 * request. Each tick, update2 moves originX2 by bounceOffset and originY2 by count2. It steers
 * inactive actors toward channel, clamps them against tile columns and snaps them onto floor
 * tiles, then picks animState from frameCount and count2. On landing it calls resetTimers or
 * resetState2 and writes two slots through ClientCommandHandler. reset, findIndex and reset's
 * pause path walk World.actors and cast every element to GameState3. Every numeric value is read
 * from the constants79 table.
 */
package unnamed;

public class GameState3 extends ComponentManager {

    public static boolean debugEnabled;
    public TimeSpan[] slots;
    public int blockCount;
    public GameState3[] children;
    public int currentFrame;
    public Particle3 owner;
    public GameState3 parent;
    public int width2;
    private long lastStamp;
    public int animState;
    public int originY;
    public int count2;
    /**
     * Volatile, so a write made by reset is seen by other threads that read it.
     */
    public static volatile boolean paused;
    public boolean loaded;
    public int state;
    public Animation activeNode;
    private long anchorX;
    public TimeSpan[] cells;
    public int delay;
    public int duration;
    public static boolean allowed;
    public int bounceOffset;
    public int animTick;
    public short flags;
    public SyncVector4 icon;
    private int phaseIndex;
    public int startX;
    public short anchorX4;
    private int frameCount;
    public int countdown;
    public boolean active;
    private boolean ready;
    public short align;
    public int initialFrame;
    private int pending;
    public Point32 channel;
    public short bottomY;
    public int startDelay;
    /**
     * Indexes constants79 and RemoteConfig.ids during construction, so both arrays must be filled
     * before any instance is created.
     */
    public int originX2 = RemoteConfig.ids[constants79[1]];
    public int pitch;
    private static int[] constants79;
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static GameState3 instance;
    private long created;
    public int originY2 = RemoteConfig.ids[constants79[1]];

    // Advances the position by one tick and resolves collisions against the tile map.
    private void update2() {
        // Once the next row would reach mapHeight, both speeds take constants79[0] and the timers
        // reset, so nothing else in this tick runs.
        if (isAtLeast(this.originY2 + constants79[4], TileMap.mapHeight)) {
            this.resetTimers();
            this.count2 = constants79[0];
            this.bounceOffset = this.count2;
        } else {
            // Runs only on rows aligned to constants79[54], where the tile bits masked by
            // constants79[12] equal that mask. An active actor stops and returns at once. An
            // inactive one is reset and its two slots are written, and it keeps moving.
            if (isZero63(this.originY2 % constants79[54]) && intEquals(TileMap.tileAt(this.originX2, this.originY2) & constants79[12], constants79[12])) {
                if (isNonZero45(this.active ? 1 : 0)) {
                    this.count2 = constants79[0];
                    this.animTick = constants79[0];
                    this.bounceOffset = this.count2;
                    this.frameCount = constants79[0];
                    this.resetTimers();
                    return;
                } else {
                    this.resetState2();
                    this.animState = constants79[0];
                    ClientCommandHandler.getInstance().setSlot(constants79[28], this.originX2 - constants79[51], this.originY2);
                    ClientCommandHandler.getInstance().setSlot(constants79[9], this.originX2 - constants79[5], this.originY2);
                }
            }
            // This is the default pose, and the checks below may replace it.
            this.animState = constants79[10];
            this.originX2 += this.bounceOffset;
            if (isZero63(this.active ? 1 : 0) && isNonNull(this.channel)) {
                // a is the horizontal distance left to channel.left. For example, with left 100
                // and originX2 96, a is 4. A bounceOffset that fails isNonNegative is then
                // replaced by 4, so the actor turns toward the target. When a is 0, the offset
                // becomes 0 and horizontal motion stops.
                int a = this.channel.left - this.originX2;
                if (isPositive(a)) {
                    if (isFlagSet(this.bounceOffset, a)) {
                        this.bounceOffset = a;
                    }
                    if (!isNonNegative(this.bounceOffset)) {
                        this.bounceOffset = a;
                    }
                } else if (isNegative(a)) {
                    if (isBelow(this.bounceOffset, a)) {
                        this.bounceOffset = a;
                    }
                    if (!isZeroOrNegative(this.bounceOffset)) {
                        this.bounceOffset = a;
                    }
                } else {
                    this.bounceOffset = a;
                }
            }
            // The vertical step comes before the speed change, so the new speed takes effect on
            // the next tick. count2 grows by constants79[9] only while isBelow reports it under
            // constants79[33].
            this.originY2 += this.count2;
            if (isBelow(this.count2, constants79[33])) {
                this.count2 += constants79[9];
            }
            // startX picks which side is probed: pitch is added on one side and subtracted on the
            // other. A blocking tile at the probed column snaps originX2 to that column's
            // tileFloor, offset by pitch, and zeroes horizontal speed.
            if (intEquals(this.startX, constants79[9])) {
                if (intEquals(TileMap.tileAt(this.originX2 + this.pitch, this.originY2 - constants79[9]) & constants79[4], constants79[4])) {
                    if (isAbove(this.originX2, TileMap.tileFloor(this.originX2 + this.pitch) + constants79[10])) {
                        this.originX2 = TileMap.tileFloor(this.originX2 + this.pitch) - this.pitch;
                        this.bounceOffset = constants79[0];
                    }
                }
            } else {
                if (intEquals(TileMap.tileAt(this.originX2 - this.pitch, this.originY2 - constants79[9]) & constants79[5], constants79[5])) {
                    if (isAtLeast(this.originX2, TileMap.tileFloor(this.originX2 - this.pitch) + constants79[10])) {
                        this.originX2 = TileMap.tileFloor(this.originX2 + constants79[54] - this.pitch) + this.pitch;
                        this.bounceOffset = constants79[0];
                    }
                }
            }
            if (isFlagSet(this.count2, constants79[4])) {
                // A zero pending never blocks landing. A nonzero pending allows it only when
                // isAbove holds against tileCeil of the row below.
                if (!isNonZero45(this.pending) || isAbove(this.pending, TileMap.tileCeil(this.originY2 + constants79[17]))) {
                    if (intEquals(TileMap.tileAt(this.originX2, this.originY2 + constants79[17]) & constants79[12], constants79[12])) {
                        if (isNonZero45(this.active ? 1 : 0)) {
                            // Snapping to tileFloor before the slot writes means both slots record
                            // the landed row rather than the row inside the tile.
                            this.originY2 = TileMap.tileFloor(this.originY2 + constants79[17]);
                            this.count2 = constants79[0];
                            this.animTick = constants79[0];
                            this.bounceOffset = this.count2;
                            this.frameCount = constants79[0];
                            this.pending = constants79[0];
                            this.resetTimers();
                            ClientCommandHandler.getInstance().setSlot(constants79[28], this.originX2 - constants79[51], this.originY2);
                            ClientCommandHandler.getInstance().setSlot(constants79[9], this.originX2 - constants79[5], this.originY2);
                            return;
                        } else {
                            this.resetState2();
                            this.originY2 = TileMap.tileFloor(this.originY2 + constants79[17]);
                            this.animState = constants79[0];
                            ClientCommandHandler.getInstance().setSlot(constants79[28], this.originX2 - constants79[51], this.originY2);
                            ClientCommandHandler.getInstance().setSlot(constants79[9], this.originX2 - constants79[5], this.originY2);
                            return;
                        }
                    }
                }
            }
            if (intEquals(this.frameCount, constants79[9])) {
                if (intEquals(this.count2, constants79[17])) {
                    this.animState = constants79[8];
                } else {
                    if (intEquals(this.count2, constants79[12])) {
                        this.animState = constants79[5];
                    } else if (intEquals(this.count2, constants79[9])) {
                        this.animState = constants79[6];
                    } else {
                        if (isZero63(this.count2)) {
                            this.animState = constants79[7];
                        }
                    }
                }
            } else {
                this.animState = constants79[10];
            }
            if (isFlagSet(this.count2, constants79[2])) {
                // When the solid test and the remainder test both pass, originY2 is snapped via
                // tileCeil and state changes. bounceOffset becomes startX shifted left by
                // constants79[9], and count2 is shifted right by constants79[12].
                if (isNonZero45(TileMap.isSolid(this.originX2, this.originY2, constants79[25]) ? 1 : 0)) {
                    if (isFlagSet(this.originY2 % TileMap.mapWidth, constants79[5])) {
                        this.originY2 = TileMap.tileCeil(this.originY2) + constants79[5];
                        this.state = constants79[7];
                        this.bounceOffset = this.startX << constants79[9];
                        this.count2 >>= constants79[12];
                        this.originY2 = TileMap.tileCeil(this.originY2) + constants79[10];
                    }
                }
            }
            // Only inactive actors reach these checks. Standing on a tile whose masked bits match
            // sets the resting pose, and the channel.top test can end the tick through
            // resetState2.
            if (isZero63(this.active ? 1 : 0)) {
                if (intEquals(TileMap.tileAt(this.originX2, this.originY2 + constants79[9]) & constants79[12], constants79[12])) {
                    this.animState = constants79[0];
                }
                if (isNonNull(this.channel)) {
                    if (isFlagSet(this.originY2, this.channel.top)) {
                        resetState2();
                        return;
                    }
                }
            }
        }
    }

    /**
     * The shared instance gets active and ready from whether constants79[9] is nonzero, and is
     * stamped with the creation time.
     */
    public static GameState3 getInstance() {
        if (isNull(instance)) {
            instance = new GameState3();
            instance.active = (constants79[9] != 0);
            instance.ready = (constants79[9] != 0);
            instance.created = System.currentTimeMillis();
        }
        return instance;
    }

    private static boolean isNonNull(Object value) {
        return value != null;
    }

    /**
     * A flags test at constants79[28] returns false right away. Otherwise the result is true only
     * when slots, the entry at constants79[4] and its layers are all non-null and layers.flags
     * passes all four isSameValue checks. Any failed check yields constants79[0]. slots must be
     * long enough for that index.
     */
    public final boolean isActive() {
        int result;
        if (isFlagSet(this.flags, constants79[28])) {
            result = constants79[0];
            return result != 0;
        }
        if (isNonNull(this.slots) && isNonNull(this.slots[constants79[4]])) {
            if (isNonNull(this.slots[constants79[4]].layers)) {
                if (isSameValue(this.slots[constants79[4]].layers.flags, constants79[42])) {
                    if (isSameValue(this.slots[constants79[4]].layers.flags, constants79[74])) {
                        if (isSameValue(this.slots[constants79[4]].layers.flags, constants79[55])) {
                            if (isSameValue(this.slots[constants79[4]].layers.flags, constants79[44])) {
                                result = constants79[9];
                            } else {
                                result = constants79[0];
                            }
                        } else {
                            result = constants79[0];
                        }
                    } else {
                        result = constants79[0];
                    }
                } else {
                    result = constants79[0];
                }
            } else {
                result = constants79[0];
            }
        } else {
            result = constants79[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Falls back to constants79[0] while no activeNode is set.
     */
    public int getDepth() {
        if (isNonNull(this.activeNode)) {
            return this.activeNode.getCurrentFrame();
        }
        return constants79[0];
    }

    /**
     * Order matters: bottomY is set first, then the default frame, and updateFlags runs last so
     * align reflects the current blockCount.
     */
    public final void resetState() {
        this.bottomY = ((short) constants79[53]);
        this.setDefaultFrame();
        this.updateFlags();
    }

    /**
     * Restores currentFrame and countdown from their initial values and zeroes the phase and frame
     * counters. Effects are spawned only after that, so they see the restarted state. It then
     * clears pendingTask on the current World, which must be a World.
     */
    public final void init() {
        this.currentFrame = this.initialFrame;
        this.countdown = this.startDelay;
        this.resetTimers();
        int i = constants79[0];
        this.phaseIndex = i;
        this.frameCount = i;
        this.animTick = i;
        Effects.spawnOn(constants79[33], this, constants79[12]);
        ((World) World.current()).pendingTask = null;
    }

    /**
     * When this actor is active, it sets the shared paused flag and gives every actor in
     * World.actors the width2 value constants79[277].
     */
    private void reset(short mode, short phase) {
        if (isNonZero45(this.active ? 1 : 0)) {
            paused = (constants79[9] != 0);
            for (int i = constants79[0]; isBelow(i, World.actors.size()); ++i) {
                ((GameState3)World.actors.elementAt(i)).width2 = constants79[277];
            }
        }
        this.state = constants79[1];
        // The short mode and phase are widened into frameCount and phaseIndex. frameCount later
        // gates which pose update2 chooses.
        this.frameCount = mode;
        this.phaseIndex = phase;
        this.animTick = constants79[0];
        this.duration = constants79[277];
        this.width2 = constants79[277];
        this.currentFrame = constants79[0];
    }

    /**
     * align takes constants79[6] only when blockCount is zero, and constants79[0] otherwise.
     */
    public final void updateFlags() {
        if (isZero63(this.blockCount)) {
            this.align = ((short) constants79[6]);
        } else {
            this.align = ((short) constants79[0]);
        }
    }

    /**
     * Linear scan that returns the first actor whose originY matches, so among duplicates the
     * lowest index wins. It returns constants79[28] when none matches.
     */
    public static int findIndex(int value) {
        for (int i = constants79[0]; isBelow(i, World.actors.size()); ++i) {
            if (intEquals(((GameState3)World.actors.elementAt(i)).originY, value)) {
                return i;
            }
        }
        return constants79[28];
    }

}
