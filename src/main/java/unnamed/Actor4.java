/*
 * Models an actor whose look comes from a shared Tile table. The constructor binds one Tile by
 * index. update picks an effect animation from World.stateTable when none is running. render2
 * draws either a single sprite for three special column counts or a three-part body plus the
 * running effect and a text label. update and render2 share activeState and secondaryIndex: update
 * sets both, render2 steps secondaryIndex through the effect's slots, and resetActiveStates clears
 * them for every actor in World.actors.
 */
package unnamed;

public final class Actor4 extends Actor2 {
    /**
     * Shared lookup table that every constructor indexes; it must be filled before any Actor4 is
     * built, and tileIndex must lie inside it or the array access throws.
     */
    public static Tile[] tiles;
    /**
     * The tile chosen at construction; its columnCount picks how render2 draws the actor and which
     * update test can match, and its label is the text drawn above it.
     */
    public Tile tile;

    /**
     * Stores the drawing anchor, the state and the tile; render2 draws nothing while state is 15.
     */
    public Actor4(int kind, int state, int x, int y, int tileIndex) {
        this.originX = x;
        this.posY = y;

        this.state = state;
        this.tile = tiles[tileIndex];
    }

    // Clears the running effect animation of every actor in the world.
    public static void resetActiveStates() {
        // Every element of World.actors is cast to Actor4, so the list must hold only Actor4
        // instances or the cast throws ClassCastException.
        int index = 0;
        while (isLess(index, World.actors.size())) {
            Actor4 actor;
            (actor = (Actor4) World.actors.elementAt(index)).activeState = null;
            // Like the null state, -1 keeps render2's non-negative check from drawing the effect
            // until update chooses a new state and restarts the index at 0.
            actor.secondaryIndex = -1;
            index++;
        }
    }

    @Override
    public final void update() {
        // A new effect is chosen only while activeState is null, and each new choice restarts
        // secondaryIndex at 0.
        if (isNull(this.activeState)) {
            final byte[] blob = RemoteConfig.blobs[5];
            // First case: the instance's phase is 9 or 10, its anchor label is positive, and the
            // byte in RemoteConfig.blobs[5] at that label equals this tile's columnCount; for
            // example phase 9, label 4 and blob[4] equal to columnCount matches, while label 0
            // never does.
            if (isAtLeast(Actor2.getInstance().phase, 9) && isAtMost(Actor2.getInstance().phase, 10)
                    && isPositive(Actor2.getInstance().anchor.label)
                    && equal(blob[Actor2.getInstance().anchor.label], this.tile.columnCount)) {
                // With a movement running, earlier steps leave activeState null so the test runs
                // again on the next update; with no movement, stateTable[57] is set at once.
                if (isNotNull(Actor2.getInstance().movement)) {
                    if (isNotNull(Actor2.getInstance().movement)) {
                        // Only on the last step of the current movement.
                        if (!notEqual(Actor2.getInstance().movement.index + 1,
                                Actor2.getInstance().movement.steps.length)) {
                            this.activeState = World.stateTable[62];
                            this.secondaryIndex = 0;
                        }
                    }
                } else {
                    this.activeState = World.stateTable[57];
                    this.secondaryIndex = 0;
                }
            } else {
                // Fallback case: the match is made against World.currentLimit(), read after
                // World.refresh(), instead of the blob byte.
                World.refresh();
                final short currentLimit = World.currentLimit();
                // The else branch means no movement and a matching limit, giving stateTable[57].
                // With a movement and a matching limit, the last step gives 62 and any earlier
                // step gives 57, unlike the first case, which waits. A limit that differs leaves
                // activeState null.
                if (!isNull(Actor2.getInstance().movement) || notEqual(currentLimit, this.tile.columnCount)) {
                    if (isNotNull(Actor2.getInstance().movement)) {
                        if (!notEqual(currentLimit, this.tile.columnCount)) {
                            if (!equal(Actor2.getInstance().movement.index + 1,
                                    Actor2.getInstance().movement.steps.length)) {
                                this.activeState = World.stateTable[57];
                            } else {
                                this.activeState = World.stateTable[62];
                            }
                            this.secondaryIndex = 0;
                        }
                    }
                } else {
                    this.activeState = World.stateTable[57];
                    this.secondaryIndex = 0;
                }
            }
        }

        // The parent update runs on every call, whether or not a state was chosen.
        super.update();
    }

    @Override
    public final void render2(final Graphics graphics) {
        // Nothing is drawn while inactive or while state is 15; a nonzero direction hands all
        // drawing to Actor2.render2.
        if (isNonZero(this.isActive() ? 1 : 0) && notEqual(this.state, 15)) {
            if (isNonZero(this.direction)) {
                super.render2(graphics);
                return;
            }
            // A null tile draws nothing.
            if (isNotNull(this.tile)) {
                // Three column counts get one fixed sprite instead of the composed body; for 13
                // the score is also printed, raised 12 pixels plus one text height above posY.
                if (equal(this.tile.columnCount, 13)) {
                    // Sprite 988 is drawn only when this actor is the instance's border, one pixel
                    // above its top at posY - baseY.
                    if (isNotNull(Actor2.getInstance().border) && isNonZero(Actor2.getInstance().border.equals(this) ? 1 : 0)) {
                        Renderer3.draw(graphics, 988, this.originX, this.posY - this.baseY - 1, 0, 33);
                    }
                    Renderer3.draw(graphics, 1060, this.originX, this.posY, 0, 33);
                    TextRenderer.numberFont.drawString(graphics, String.valueOf(GameState2.score), this.originX,
                            this.posY - 10 - 2 - TextRenderer.metrics.getHeight(), 2);
                } else if (equal(this.tile.columnCount, 31)) {
                    if (isNotNull(Actor2.getInstance().border) && isNonZero(Actor2.getInstance().border.equals(this) ? 1 : 0)) {
                        Renderer3.draw(graphics, 988, this.originX, this.posY - this.baseY - 1, 0, 33);
                    }
                    Renderer3.draw(graphics, 1291, this.originX, this.posY, 0, 33);
                } else if (equal(this.tile.columnCount, 27)) {
                    if (isNotNull(Actor2.getInstance().border) && isNonZero(Actor2.getInstance().border.equals(this) ? 1 : 0)) {
                        Renderer3.draw(graphics, 988, this.originX, this.posY - this.baseY - 1, 0, 33);
                    }
                    Renderer3.draw(graphics, 1224, this.originX, this.posY, 0, 33);
                } else {
                    // The three body parts take their frame sets from routeTable by the tile's
                    // version, flags and rowCount. Each frameTable[animFrame][part] entry holds a
                    // slot index, an x offset and a y offset; the chosen slot adds its label to x
                    // and its version to y and names the sprite by columnCount.
                    final FrameSet rotatedObject = World.routeTable[this.tile.version];
                    final FrameSet rotatedObject2 = World.routeTable[this.tile.flags];
                    final FrameSet rotatedObject3 = World.routeTable[this.tile.rowCount];
                    // Three body parts; the other direction mirrors the horizontal offsets.
                    if (equal(this.animDirection, 1)) {
                        Renderer3.draw(graphics,
                                rotatedObject.slots[Actor2.frameTable[this.animFrame][0][0]].columnCount,
                                this.originX
                                    + Actor2.frameTable[this.animFrame][0][1]
                                    + rotatedObject.slots[Actor2.frameTable[this.animFrame][0][0]].label,

                                this.posY - Actor2.frameTable[this.animFrame][0][2]
                                    + rotatedObject.slots[Actor2.frameTable[this.animFrame][0][0]].version,
                                0, 0);
                        Renderer3.draw(graphics,
                                rotatedObject2.slots[Actor2.frameTable[this.animFrame][1][0]].columnCount,
                                this.originX
                                    + Actor2.frameTable[this.animFrame][1][1]
                                    + rotatedObject2.slots[Actor2.frameTable[this.animFrame][1][0]].label,

                                this.posY - Actor2.frameTable[this.animFrame][1][2]
                                    + rotatedObject2.slots[Actor2.frameTable[this.animFrame][1][0]].version,
                                0, 0);
                        Renderer3.draw(graphics,
                                rotatedObject3.slots[Actor2.frameTable[this.animFrame][2][0]].columnCount,
                                this.originX
                                    + Actor2.frameTable[this.animFrame][2][1]
                                    + rotatedObject3.slots[Actor2.frameTable[this.animFrame][2][0]].label,

                                this.posY - Actor2.frameTable[this.animFrame][2][2]
                                    + rotatedObject3.slots[Actor2.frameTable[this.animFrame][2][0]].version,
                                0, 0);
                    } else {
                        // Here both x offsets are subtracted: with originX 100, frame offset 5 and
                        // slot label 3, the part lands at 92 instead of 108, and draw gets 2 and
                        // 24 instead of 0 and 0.
                        Renderer3.draw(graphics,
                                rotatedObject.slots[Actor2.frameTable[this.animFrame][0][0]].columnCount,
                                this.originX
                                    - Actor2.frameTable[this.animFrame][0][1]
                                    - rotatedObject.slots[Actor2.frameTable[this.animFrame][0][0]].label,

                                this.posY - Actor2.frameTable[this.animFrame][0][2]
                                    + rotatedObject.slots[Actor2.frameTable[this.animFrame][0][0]].version,
                                2, 24);
                        Renderer3.draw(graphics,
                                rotatedObject2.slots[Actor2.frameTable[this.animFrame][1][0]].columnCount,
                                this.originX
                                    - Actor2.frameTable[this.animFrame][1][1]
                                    - rotatedObject2.slots[Actor2.frameTable[this.animFrame][1][0]].label,

                                this.posY - Actor2.frameTable[this.animFrame][1][2]
                                    + rotatedObject2.slots[Actor2.frameTable[this.animFrame][1][0]].version,
                                2, 24);
                        Renderer3.draw(graphics,
                                rotatedObject3.slots[Actor2.frameTable[this.animFrame][2][0]].columnCount,
                                this.originX
                                    - Actor2.frameTable[this.animFrame][2][1]
                                    - rotatedObject3.slots[Actor2.frameTable[this.animFrame][2][0]].label,

                                this.posY - Actor2.frameTable[this.animFrame][2][2]
                                    + rotatedObject3.slots[Actor2.frameTable[this.animFrame][2][0]].version,
                                2, 24);
                    }
                    // direction is always zero at this point, because a nonzero value returned
                    // above; the effect needs a non-negative index and a running state.
                    if (isNonNegative(this.secondaryIndex) && isNotNull(this.activeState)
                            && isZero(this.direction)) {
                        // Each effect slot supplies the sprite in rowCount and the x and y offsets
                        // in columnCount and version, relative to originX and posY.
                        Renderer3.draw(graphics, this.activeState.slots[this.secondaryIndex].rowCount,
                                this.originX + this.activeState.slots[this.secondaryIndex].columnCount,
                                this.posY + this.activeState.slots[this.secondaryIndex].version, 0, 3);
                        // Advance the effect animation every other frame.
                        if (isZero(BackgroundScene.frameCounter % 2)) {
                            ++this.secondaryIndex;
                            // Wraps to the first slot: with 3 slots the index runs 0, 1, 2, 0,
                            // moving only on even frame counts.
                            if (isAtLeast(this.secondaryIndex, this.activeState.slots.length)) {
                                this.secondaryIndex = 0;
                            }
                        }
                    }
                    // When this actor is the border, the label is raised by 7 instead of 3, and
                    // sprite 988 sits at posY - baseY - 2, one pixel lower than in the
                    // special-tile branches.
                    if (isNotNull(Actor2.getInstance().border) && isNonZero(Actor2.getInstance().border.equals(this) ? 1 : 0)) {
                        TextRenderer.labelFont.drawString(graphics, this.tile.label, this.originX,
                                this.posY - this.baseY - TextRenderer.metrics.getHeight() - 7, 2,
                                TextRenderer.color);
                        Renderer3.draw(graphics, 988, this.originX, this.posY - this.baseY - 2, 0, 33);
                    } else {
                        TextRenderer.labelFont.drawString(graphics, this.tile.label, this.originX,
                                this.posY - this.baseY - 3 - TextRenderer.metrics.getHeight(), 2,
                                TextRenderer.color);
                    }
                }
            }
        }
    }

    /**
     * Comparison helpers used throughout; each returns the plain Java comparison it wraps.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isAtMost(int left, int right) {
        return left <= right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean notEqual(int left, int right) {
        return left != right;
    }

    private static boolean equal(int left, int right) {
        return left == right;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }
}
