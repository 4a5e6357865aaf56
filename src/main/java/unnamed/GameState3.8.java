/*
 * Holds per-object display and movement state that is filled from network packets and drawn onto a
 * scaled canvas. The static readSnapshot replaces World's time slots with one TimeSpan parsed from
 * a packet and writes one or two ints into the shared instance from getInstance. It then refreshes
 * the world, flushes queued client commands, posts a marquee message and rebuilds the menu.
 * readState2 fills size and scroll fields, while canMove and drawSprites both decide their outcome
 * from flags, the mode booleans and the item code of the TimeSpan held in slots.
 */
package unnamed;

// Game entity / state object
public class GameState3 extends ComponentManager {
    /**
     * originX and originY2 both start from the same RemoteConfig integer, so constantPool and
     * RemoteConfig.intValues must be loaded before any instance is constructed; drawSprites
     * offsets every position from these two anchors.
     */
    public int originX = RemoteConfig.intValues[constantPool[1]];
    public int originY2 = RemoteConfig.intValues[constantPool[1]];
    public int state;
    public int direction;
    public int animState;
    public int animStep;
    public int animTick;
    private int defaultOffsetX;
    private int baseY;
    public int baseSize;
    private int extraOffset;
    public boolean blocked;
    public boolean visible3;
    public static boolean bordered;
    public Animation activeNode;
    public int scrollX;
    public int startX;
    public byte kind2;
    public short layer;
    public boolean soundEnabled;
    public static boolean debugMode2;
    public short angle;
    public short flags;
    /**
     * canMove null-checks this array, the entry and its reference, but drawSprites reads the
     * entry's reference directly, so it expects them present whenever blocked or soundEnabled is
     * set.
     */
    public TimeSpan[] slots;
    public GameState3[] children;
    private static TextRenderer2[] tileTypes;
    private static int[] constantPool;

    // Clears the world's time slots, reads a new TimeSpan from the packet into the first slot,
    // resets the world's current state and announces the change.
    // compact: when true one int is read into the instance, otherwise two (the second one optional)
    public static void readSnapshot(Packet2 packet, boolean compact) {
        try {
            int slot = constantPool[0];
            // Nulls every slot from index constantPool[0] to the end of the array, so no older
            // span survives next to the new one.
            while (isLess(slot, World.timeSlots.length)) {
                World.timeSlots[slot] = null;
                slot++;
            }
            // The first byte is kept out of the span and only chooses the marquee message at the
            // end. The reads must follow the packet layout exactly: byte, byte, short, two
            // booleans, then one or two ints.
            byte timeSpan = packet.getDataInput().readByte();
            TimeSpan span = new TimeSpan();
            span.state = constantPool[17];
            span.sequence = packet.getDataInput().readByte();
            span.reference = ItemRegistry4.getItem(packet.getDataInput().readShort());
            span.active = packet.getDataInput().readBoolean();
            span.dirty = packet.getDataInput().readBoolean();
            span.lookAhead = constantPool[9];
            // isTrue gets the compact flag converted to 1 or 0.
            if (isTrue(compact ? 1 : 0)) {
                GameState3 state = GameState3.getInstance();
                state.indexBh = packet.getDataInput().readInt();
            } else {
                GameState3 state = GameState3.getInstance();
                state.searching = packet.getDataInput().readInt();
                // The inner try lets a packet end after the first int without failing the
                // snapshot; the exception is swallowed and indexBh keeps its earlier value.
                try {
                    GameState3 instance = GameState3.getInstance();
                    instance.indexBh = packet.getDataInput().readInt();
                }
                catch (Exception myException){
                    // the second value is optional
                }
            }
            // The span is stored only after all reads succeed. A read failure jumps to the outer
            // catch and leaves the slots cleared with no new span and the world state unchanged.
            World.timeSlots[constantPool[0]] = span;
            World.currentState = World.stateTable[constantPool[269]];
            World.currentSlot = constantPool[0];
            ((World)World.getInstance()).activeLayers = null;
            ((World)World.getInstance()).pendingUpdate = null;
            // activeLayers and pendingUpdate are nulled before refresh, so refresh runs without
            // either.
            World.getInstance().refresh();
            ClientCommandHandler.flushCommands();
            // When the kept byte equals constantPool[9], the message names only the span's item.
            // Otherwise it names the item whose code is the span's code plus constantPool[9], then
            // the span's item, with style constantPool[57].
            if (isEqual(timeSpan, constantPool[9])) {
                MarqueeText.enqueueText(ConstantStrings.joinedPrefix + " " + span.reference.displayName);
            } else {
                MarqueeText.enqueueStyledText(
                    ConstantStrings.leftPrefix + " " + ItemRegistry4.getItem((short) (span.reference.itemCode + constantPool[9])).displayName + " " +
                    ConstantStrings.middleText + " " + span.reference.displayName, constantPool[57], TextRenderer2.styleNormal);
            }
            
            MenuController.rebuildMenu();
        }
        catch (Exception myException) {
            // Failures are printed and logged under a RemoteConfig key and never rethrown, so
            // callers cannot tell that the snapshot was not applied.
            myException.printStackTrace();
            Log3.write(RemoteConfig.keys[constantPool[48]]);
        }
    }

    public final void readState2(Packet2 packet) {
        try {
            // The reads run in order byte, int, int. If a later read fails, the fields already
            // read keep their new values and the rest keep their old ones.
            baseSize = packet.getDataInput().readByte();
            startX = packet.getDataInput().readInt();
            scrollX = packet.getDataInput().readInt();
        }
        catch (Exception myException) {
            myException.printStackTrace();
            Log3.write(RemoteConfig.keys[constantPool[23]]);
        }
    }

    public final boolean canMove() {
        // When compareFlags matches constantPool[28], the answer depends only on whether
        // constantPool[0] is nonzero and the slot check is skipped.
        if (compareFlags(flags, constantPool[28])) {
            return constantPool[0] != 0;
        }

        int result;
        // Otherwise movement needs a non-null array, slot entry and reference whose item code
        // equals constantPool[55] or constantPool[44]; !isNotEqual is used here as an equality
        // test.
        if (isNotNull(slots) && isNotNull(slots[constantPool[4]])
                && isNotNull(slots[constantPool[4]].reference)
                && (!isNotEqual(slots[constantPool[4]].reference.itemCode, constantPool[55])
                || isEqual(slots[constantPool[4]].reference.itemCode, constantPool[44]))) {
            result = constantPool[9];
        } else {
            result = constantPool[0];
        }
        // Only the low bit of the chosen constant counts: a constant of 3 would give true and one
        // of 2 would give false.
        return (result & 1) != 0;
    }

    public int getLevel() {
        // Returns activeNode's frame count, or constantPool[0] when there is no active node.
        return isNotNull(activeNode) ? activeNode.getFrameCount() : constantPool[0];
    }

    // Draws this object's tile map onto the canvas, at an offset chosen by its mode flags
    // and by the item in its slot.
    private void drawSprites(ScaledCanvas4 canvas) {
        // The tile map may be null; every branch then skips painting instead of failing.
        TileMap container = getSlot(layer, constantPool[0] != 0);
        int index = constantPool[0];
        int yOffset = constantPool[0];
        // The flags are tried in priority order blocked, soundEnabled, visible3, then the default,
        // and only the first set flag's branch can paint.
        if (isTrue(blocked ? 1 : 0)) {
            if (isEqual(slots[constantPool[4]].reference.itemCode, constantPool[55])) {
                // The vertical bob applies only in state constantPool[9] or constantPool[2] while
                // animTick exceeds constantPool[9]. The tick is shifted left by constantPool[9],
                // so a shift of 1 would turn tick 3 into offset 6.
                if ((!isNotEqual(state, constantPool[9]) || isEqual(state, constantPool[2]))
                        && isGreater(animTick, constantPool[9])) {
                    yOffset = animTick << constantPool[9];
                }
                if (isNotNull(container)) {
                    // x adds find(), and y subtracts a fixed lift and direction2(). mirrorX comes
                    // from roundUpVectorZ, and mirrorY is constantPool[0] or constantPool[12]
                    // depending on direction.
                    int x = originX + find();
                    int y = originY2 - constantPool[6] + yOffset - direction2();
                    int mirrorX = roundUpVectorZ();
                    int mirrorY;
                    if (isEqual(direction, constantPool[9])) {
                        mirrorY = constantPool[0];
                    } else {
                        mirrorY = constantPool[12];
                    }
                    container.paintLayerAt(canvas, x, y, mirrorX, mirrorY);
                }
            }
            // This item code uses a direction-dependent horizontal offset and a different lift,
            // constantPool[10]. It returns after painting.
            if (isEqual(slots[constantPool[4]].reference.itemCode, constantPool[44])) {
                int xOffset = constantPool[12];
                if ((!isNotEqual(state, constantPool[9]) || isEqual(state, constantPool[2]))
                        && isGreater(animTick, constantPool[9])) {
                    yOffset = animTick << constantPool[9];
                }
                if (isEqual(direction, constantPool[9])) {
                    xOffset = constantPool[69];
                }
                if (isNotNull(container)) {
                    int x = originX + xOffset + find();
                    int y = originY2 - constantPool[10] + yOffset - direction2();
                    int mirrorX = roundUpVectorZ();
                    int mirrorY;
                    if (isEqual(direction, constantPool[9])) {
                        mirrorY = constantPool[0];
                    } else {
                        mirrorY = constantPool[12];
                    }
                    container.paintLayerAt(canvas, x, y, mirrorX, mirrorY);
                    return;
                }
            }
        } else if (isTrue(soundEnabled ? 1 : 0)) {
            // Both item codes in the soundEnabled branch share the lift constantPool[53] and the
            // same direction-based x offset, so they paint at identical positions.
            if (isEqual(slots[constantPool[4]].reference.itemCode, constantPool[74])) {
                int xOffset = constantPool[12];
                if ((!isNotEqual(state, constantPool[9]) || isEqual(state, constantPool[2]))
                        && isGreater(animTick, constantPool[9])) {
                    yOffset = animTick << constantPool[9];
                }
                if (isEqual(direction, constantPool[9])) {
                    xOffset = constantPool[69];
                }
                if (isNotNull(container)) {
                    int x = originX + xOffset + find();
                    int y = originY2 - constantPool[53] + yOffset - direction2();
                    int mirrorX = roundUpVectorZ();
                    int mirrorY;
                    if (isEqual(direction, constantPool[9])) {
                        mirrorY = constantPool[0];
                    } else {
                        mirrorY = constantPool[12];
                    }
                    container.paintLayerAt(canvas, x, y, mirrorX, mirrorY);
                    return;
                }
            } else if (isEqual(slots[constantPool[4]].reference.itemCode, constantPool[42])) {
                if ((!isNotEqual(state, constantPool[9]) || isEqual(state, constantPool[2]))
                        && isGreater(animTick, constantPool[9])) {
                    yOffset = animTick << constantPool[9];
                }
                int xOffset = constantPool[12];
                if (isEqual(direction, constantPool[9])) {
                    xOffset = constantPool[69];
                }
                if (isNotNull(container)) {
                    int x = originX + xOffset + find();
                    int y = originY2 - constantPool[53] + yOffset - direction2();
                    int mirrorX = roundUpVectorZ();
                    int mirrorY;
                    if (isEqual(direction, constantPool[9])) {
                        mirrorY = constantPool[0];
                    } else {
                        mirrorY = constantPool[12];
                    }
                    container.paintLayerAt(canvas, x, y, mirrorX, mirrorY);
                    return;
                }
            }
        } else if (isTrue(visible3 ? 1 : 0)) {
            // The visible3 branch adds the unshifted animTick as its bob and also adds extraOffset
            // to y. Its x offset switches from constantPool[109] to constantPool[4] when direction
            // equals constantPool[9].
            int xOffset = constantPool[109];
            if ((!isNotEqual(state, constantPool[9]) || isEqual(state, constantPool[2]))
                    && isGreater(animTick, constantPool[9])) {
                yOffset = animTick;
            }
            if (isEqual(direction, constantPool[9])) {
                xOffset = constantPool[4];
            }
            if (isNotNull(container)) {
                int xPos = originX + xOffset + find();
                int yPos = originY2 - constantPool[47] + extraOffset + yOffset - direction2();
                int xMirror = roundUpVectorZ();
                int yMirror;
                if (isEqual(direction, constantPool[9])) {
                    yMirror = constantPool[0];
                } else {
                    yMirror = constantPool[12];
                }
                container.paintLayerAt(canvas, xPos, yPos, xMirror, yMirror);
                return;
            }
        } else if (isNotNull(container)) {
            // The default branch uses the instance's defaultOffsetX and baseY with no bob, so
            // animation state never moves it.
            int xPos = originX + defaultOffsetX + find();
            int yPos = originY2 - baseY - direction2();
            int xMirror = roundUpVectorZ();
            int yMirror;
            if (isEqual(direction, constantPool[9])) {
                yMirror = constantPool[0];
            } else {
                yMirror = constantPool[12];
            }
            container.paintLayerAt(canvas, xPos, yPos, xMirror, yMirror);
        }
    }

}
