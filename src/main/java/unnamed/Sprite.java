/*
 * Sprite is an Actor whose look comes from a shared static table of CommandTable shapes, chosen by
 * index when it is constructed. tick picks an overlay animation (fallbackTarget, with frame cursor
 * pending3) from ActorRegistry.slotArrays based on the singleton Actor's state, but only while
 * none is set, and then runs Actor.tick. draw renders either one fixed image for shape kinds 13,
 * 31 and 27, or three layered slot images placed with Actor.gridCosts, followed by the overlay and
 * a label. resetSequence clears every registered sprite's overlay so that the next tick chooses it
 * again.
 */
package unnamed;

public final class Sprite extends Actor {
    /**
     * Must be filled before any Sprite is built, because the constructor indexes it directly; an
     * index outside its range throws.
     */
    public static CommandTable[] shapes;
    public CommandTable shape;

    /**
     * baseX and maxX become the anchor that draw passes as the second and third coordinate
     * arguments of every image and text call.
     */
    public Sprite(int majorId, int minorId, int startX, int endX, int tableIndex) {
        baseX = startX;
        maxX = endX;
        modeCode = minorId;
        shape = shapes[tableIndex];
    }

    /**
     * Each element of ActorRegistry.sprites is cast to Sprite, so any other type in that list
     * would throw ClassCastException.
     */
    public static void resetSequence() {
        for (int i = 0; i < ActorRegistry.sprites.size(); i++) {
            Sprite sprite = (Sprite) ActorRegistry.sprites.elementAt(i);
            // A null target makes the next tick run its selection again, and -1 keeps draw from
            // showing the overlay, which needs pending3 >= 0.
            sprite.fallbackTarget = null;
            sprite.pending3 = -1;
        }
    }

    @Override
    public final void tick() {
        // Selection runs only while no overlay is chosen; once set, it stays until resetSequence
        // clears it.
        if (fallbackTarget == null) {
            byte[] currentFloor = Tables.blobs[5];

            // The test passes only when the singleton's bufferLength is 9 or 10, its
            // preferredTarget has a positive channelMask, and that entry of blob 5 equals
            // shape.kind.
            if (!(Actor.getInstance().bufferLength >= 9 &&
                    Actor.getInstance().bufferLength <= 10 &&
                    Actor.getInstance().preferredTarget.channelMask > 0 &&
                    currentFloor[Actor.getInstance().preferredTarget.channelMask] == shape.kind)) {
                // The slots are rebuilt first so that tileOffsetsY reads current data before it is
                // compared with shape.kind.
                ActorRegistry.rebuildSlots();
                byte slotAtIndex = ActorRegistry.tileOffsetsY();

                if (Actor.getInstance().roomView == null && slotAtIndex == shape.kind) {
                    fallbackTarget = ActorRegistry.slotArrays[57];
                    pending3 = 0;
                } else {
                    if (Actor.getInstance().roomView != null) {
                        if (slotAtIndex == shape.kind) {
                            // Slot array 62 is chosen only when channelMask is the last index of
                            // width. For example, with a width of length 4, channelMask 3 gives
                            // 62, while channelMask 2 gives 57.
                            if (Actor.getInstance().roomView.channelMask + 1 == Actor.getInstance().roomView.width.length) {
                                fallbackTarget = ActorRegistry.slotArrays[62];
                            } else {
                                fallbackTarget = ActorRegistry.slotArrays[57];
                            }
                            pending3 = 0;
                        }
                    }
                }
            } else if (Actor.getInstance().roomView != null) {
                if (Actor.getInstance().roomView.channelMask + 1 == Actor.getInstance().roomView.width.length) {
                    fallbackTarget = ActorRegistry.slotArrays[62];
                    pending3 = 0;
                }
            } else {
                fallbackTarget = ActorRegistry.slotArrays[57];
                pending3 = 0;
            }
        }
        // The base tick runs on every call, whether or not an overlay was chosen.
        super.tick();
    }

    @Override
    public final void draw(Canvas4 canvas) {
        if (!isVisible()) return;
        // A sprite with nonzero faction is drawn entirely by Actor.draw and skips the shape logic
        // below.
        if (modeCode == 15) return;
        if (faction != 0) {
            super.draw(canvas);
            return;
        }
        if (shape == null) return;

        // When this sprite is the one held in the singleton's elapsed, a marker image is drawn
        // originX + 1 above the fixed image. Kind 13 also prints GameState.maxX, offset by 12 plus
        // the metrics width.
        if (shape.kind == 13) {
            if (Actor.getInstance().elapsed != null && Actor.getInstance().elapsed.equals(this)) {
                Drawing.drawImage(canvas, 988, baseX, maxX - originX - 1, 0, 33);
            }
            Drawing.drawImage(canvas, 1060, baseX, maxX, 0, 33);
            TextRenderer.numberRenderer.drawText(canvas, String.valueOf(GameState.maxX), baseX,
                    maxX - 10 - 2 - TextRenderer.metrics.getWidth(), 2);
            return;
        } else if (shape.kind == 31) {
            if (Actor.getInstance().elapsed != null && Actor.getInstance().elapsed.equals(this)) {
                Drawing.drawImage(canvas, 988, baseX, maxX - originX - 1, 0, 33);
            }
            Drawing.drawImage(canvas, 1291, baseX, maxX, 0, 33);
            return;
        } else if (shape.kind == 27) {
            if (Actor.getInstance().elapsed != null && Actor.getInstance().elapsed.equals(this)) {
                Drawing.drawImage(canvas, 988, baseX, maxX - originX - 1, 0, 33);
            }
            Drawing.drawImage(canvas, 1224, baseX, maxX, 0, 33);
            return;
        } else {
            // Three layers come from shape.count, shape.index and shape.rows.
            // gridCosts[animMode][layer] supplies the slot index, a first offset and a second
            // offset, which is subtracted from maxX.
            SlotArray bodySlots = ActorRegistry.slotLayers[shape.count];
            SlotArray armsSlots = ActorRegistry.slotLayers[shape.index];
            SlotArray legsSlots = ActorRegistry.slotLayers[shape.rows];

            // When sneaking is 1, the first offsets are added and the last two arguments are 0, 0;
            // otherwise they are subtracted and 2, 24 are passed.
            if (sneaking == 1) {
                Drawing.drawImage(canvas, bodySlots.slots[Actor.gridCosts[animMode][0][0]].image,
                        baseX + Actor.gridCosts[animMode][0][1] + bodySlots.slots[Actor.gridCosts[animMode][0][0]].offsetX,
                        maxX + bodySlots.slots[Actor.gridCosts[animMode][0][0]].offsetY - Actor.gridCosts[animMode][0][2],
                        0, 0);
                Drawing.drawImage(canvas, armsSlots.slots[Actor.gridCosts[animMode][1][0]].image,
                        baseX + Actor.gridCosts[animMode][1][1] + armsSlots.slots[Actor.gridCosts[animMode][1][0]].offsetX,
                        maxX + armsSlots.slots[Actor.gridCosts[animMode][1][0]].offsetY - Actor.gridCosts[animMode][1][2],
                        0, 0);
                Drawing.drawImage(canvas, legsSlots.slots[Actor.gridCosts[animMode][2][0]].image,
                        baseX + Actor.gridCosts[animMode][2][1] + legsSlots.slots[Actor.gridCosts[animMode][2][0]].offsetX,
                        maxX + legsSlots.slots[Actor.gridCosts[animMode][2][0]].offsetY - Actor.gridCosts[animMode][2][2],
                        0, 0);
            } else {
                Drawing.drawImage(canvas, bodySlots.slots[Actor.gridCosts[animMode][0][0]].image,
                        baseX - Actor.gridCosts[animMode][0][1] - bodySlots.slots[Actor.gridCosts[animMode][0][0]].offsetX,
                        maxX + bodySlots.slots[Actor.gridCosts[animMode][0][0]].offsetY - Actor.gridCosts[animMode][0][2],
                        2, 24);
                Drawing.drawImage(canvas, armsSlots.slots[Actor.gridCosts[animMode][1][0]].image,
                        baseX - Actor.gridCosts[animMode][1][1] - armsSlots.slots[Actor.gridCosts[animMode][1][0]].offsetX,
                        maxX + armsSlots.slots[Actor.gridCosts[animMode][1][0]].offsetY - Actor.gridCosts[animMode][1][2],
                        2, 24);
                Drawing.drawImage(canvas, legsSlots.slots[Actor.gridCosts[animMode][2][0]].image,
                        baseX - Actor.gridCosts[animMode][2][1] - legsSlots.slots[Actor.gridCosts[animMode][2][0]].offsetX,
                        maxX + legsSlots.slots[Actor.gridCosts[animMode][2][0]].offsetY - Actor.gridCosts[animMode][2][2],
                        2, 24);
            }

            // The overlay frame pending3 is drawn at its own slot offsets, on top of the three
            // layers.
            if (pending3 >= 0 && fallbackTarget != null && faction == 0) {
                Drawing.drawImage(canvas, fallbackTarget.slots[pending3].image,
                        baseX + fallbackTarget.slots[pending3].offsetX,
                        maxX + fallbackTarget.slots[pending3].offsetY,
                        0, 3);
                // the overlay advances one frame every second clock step and loops
                if (Clock2.cursor % 2 == 0) {
                    pending3++;
                    if (pending3 >= fallbackTarget.slots.length) {
                        pending3 = 0;
                    }
                }
            }
            // The highlighted sprite's label sits 7 above instead of 3, and the marker is drawn at
            // originX + 2.
            if (Actor.getInstance().elapsed != null && Actor.getInstance().elapsed.equals(this)) {
                TextRenderer.labelRenderer.drawText(canvas, shape.label, baseX,
                        maxX - originX - TextRenderer.metrics.getWidth() - 7, 2, TextRenderer.color);
                Drawing.drawImage(canvas, 988, baseX, maxX - originX - 2, 0, 33);
            } else {
                TextRenderer.labelRenderer.drawText(canvas, shape.label, baseX,
                        maxX - originX - 3 - TextRenderer.metrics.getWidth(), 2, TextRenderer.color);
            }
        }
    }
}
