/*
 * Moves a point smoothly toward a target taken from the entity's cell or, failing that, its hover
 * item, and draws a sprite there that depends on how far the point still is from the target.
 * update advances the position by one frame using a velocity whose low four bits carry a remainder
 * between frames. When the point lands inside the target's box, the frame counter hits zero, or
 * neither target source exists, update clears all motion state through resetState. render reads
 * the same position and target fields, so it shows the state left by the last update.
 */
package unnamed;

public final class MotionTracker2 {

    private Entity2 entity;
    private IntBuffer buffer = null;

    public int posX;
    public int posY;
    private int targetX;
    private int targetY;

    private int velocityX;
    private int velocityY;
    private int stepX;
    private int stepY;

    /**
     * Drops by one per update while positive. resetState does not restore it, so once it is zero,
     * every update that has a target ends in a reset.
     */
    public int frames = RemoteConfig.ids[0];

    /**
     * Shared by all instances and loaded when the class loads. render picks one index from the
     * distance ranges in boundaries and uses it for both sectorIds and scales.
     */
    private static byte[] sectorIds = RemoteConfig.blobs[0];
    private static int[] boundaries = RemoteConfig.matrices[0];
    private static int[] scales = RemoteConfig.matrices[1];

    public MotionTracker2(Entity2 entity, IntBuffer buffer) {
        this.entity = entity;
        this.buffer = buffer;
    }

    // Eases the position toward the current target; resets once the target is reached,
    // the countdown has run out, or there is no target at all.
    public final void update() {
        // The cell takes priority: hoverItem is used only when cell is null.
        if (!isNull(entity.cell) || isNotNull(entity.hoverItem)) {
            if (isNotNull(entity.cell)) {
                targetX = entity.cell.slots;
                // constants6[1] is 4, so the target sits a quarter of seedLong above originY.
                targetY = entity.cell.originY - entity.cell.seedLong / constants6[1];
            } else if (isNotNull(entity.hoverItem)) {
                targetX = entity.hoverItem.baseX;
                targetY = entity.hoverItem.position2 - entity.hoverItem.bitMask / constants6[1];
            }

            int dx = targetX - posX;
            int dy = targetY - posY;
            int shift = constants6[1];

            // When dx + dy is below 30, the shift is 2; below 60 it is 3, instead of the default 4.
            if (isLess(dx + dy, constants6[4])) {
                shift = constants6[5];
            } else if (isLess(dx + dy, constants6[2])) {
                shift = constants6[3];
            }

            if (isNotEqual(posX, targetX)) {
                // constants6[6] is 5 and constants6[7] is -5, so a gap of 1 to 4 in either
                // direction snaps straight to the target.
                if (isPositive(dx) && isLess(dx, constants6[6])) {
                    posX = targetX;
                } else if (isNegative(dx) && isGreater(dx, constants6[7])) {
                    posX = targetX;
                } else {
                    // Example: pos 0, target 100, velocity 0, shift 4 gives step 400 and a move of
                    // 25, with 0 left over. The next frame has gap 75, so velocity is 300 and the
                    // move is 18, leaving 12.
                    stepX = (targetX - posX) << constants6[5];
                    velocityX += stepX;
                    posX += velocityX >> shift;
                    // The mask is 15, so only the fractional remainder below one shift unit
                    // carries into the next frame.
                    velocityX &= constants6[8];
                }
            }

            if (isNotEqual(posY, targetY)) {
                if (isPositive(dy) && isLess(dy, constants6[6])) {
                    posY = targetY;
                } else if (isNegative(dy) && isGreater(dy, constants6[7])) {
                    posY = targetY;
                } else {
                    stepY = (targetY - posY) << constants6[5];
                    velocityY += stepY;
                    posY += velocityY >> shift;
                    velocityY &= constants6[8];
                }
            }

            int minX = constants6[0];
            int minY = constants6[0];
            int maxX = constants6[0];
            int maxY = constants6[0];

            if (isNotNull(entity.cell)) {
                // The box is centred on the target, allClear/4 to each side horizontally and
                // seedLong/4 vertically, and is checked against the position after this frame's
                // move.
                minX = targetX - entity.cell.allClear / constants6[1];
                maxX = targetX + entity.cell.allClear / constants6[1];
                minY = targetY - entity.cell.seedLong / constants6[1];
                maxY = targetY + entity.cell.seedLong / constants6[1];
            } else if (isNotNull(entity.hoverItem)) {
                minX = targetX - entity.hoverItem.maxValue / constants6[1];
                maxX = targetX + entity.hoverItem.maxValue / constants6[1];
                minY = targetY - entity.hoverItem.bitMask / constants6[1];
                maxY = targetY + entity.hoverItem.bitMask / constants6[1];
            }

            if (isPositive(frames)) {
                frames -= constants6[9];
            }

            if (!isNonZero(frames) || (isGreaterOrEqual(posX, minX)
                    && isLessOrEqual(posX, maxX)
                    && isGreaterOrEqual(posY, minY)
                    && !isGreater(posY, maxY))) {
                resetState();
            }
        } else {
            resetState();
        }
    }


    public final void render(ScaledCanvas canvas) {
        // The Y offset is negated before it is passed to TrigMath2.distance.
        int dist = TrigMath2.distance(targetX - posX,- (targetY - posY));

        int index = constants6[0];
        // Finds the first i with boundaries[i] <= dist <= boundaries[i+1]. Because both ends are
        // inclusive, a distance equal to a shared boundary takes the lower index. If nothing
        // matches, or there are fewer than two boundaries, the index is 0.
        for (; true; ) {
            if (isGreaterOrEqual(index, boundaries.length - constants6[9])) {
                index = constants6[0];
                break;
            }
            if (isGreaterOrEqual(dist, boundaries[index])
                    && isLessOrEqual(dist, boundaries[index + constants6[9]])) {
                break;
            }
            index++;
        }

        int scanIndex = index;
        // constants6[10] is 16, so indices of 16 and above fall back to 0.
        if (isGreaterOrEqual(scanIndex, constants6[10])) {
            scanIndex = constants6[0];
        }

        RenderSurfaceHolder.draw(canvas, buffer.values[sectorIds[scanIndex]], posX, posY, scales[scanIndex], constants6[3]);
    }

    private void resetState() {
        // Zeroing the target and position means the next target is eased toward from 0,0.
        entity.context = null;
        velocityY = velocityX = stepY = stepX = targetY = targetX = posY = posX = constants6[0];
        entity.refreshSelection2();
        if (isNonZero(entity.dirty4 ? 1 : 0)) {
            entity.pollTimedUpdate();
        }
    }


    /**
     * Each helper below wraps a single comparison, and update, render and resetState make their
     * tests through them.
     */
    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isPositive(int x) {
        return x > 0;
    }

    private static boolean isNonZero(int x) {
        return x != 0;
    }

    private static boolean isLessOrEqual(int dx, int i) {
        return dx <= i;
    }

    private static boolean isGreaterOrEqual(int dy, int i) {
        return dy >= i;
    }

    private static boolean isLess(int x, int i) {
        return x < i;
    }

    private static boolean isNegative(int x) {
        return x < 0;
    }

    private static boolean isNotEqual(int x1, int i) {
        return x1 != i;
    }

    private static boolean isGreater(int dx, int i) {
        return dx > i;
    }

    private static int[] constants6;

    private static void initConstants() {
        // The values are 0, 4, 60, 3, 30, 2, 5, -5, 15, 1 and 16 in index order.
        constants6 = new int[11];
        constants6[0] = 'É' ^ 0xC9;
        constants6[1] = 192 ^ 196;
        constants6[2] = 17 ^ 45;
        constants6[3] = 1 ^ 2;
        constants6[4] = 1 ^ 31;
        constants6[5] = 1 ^ 3;
        constants6[6] = 183 ^ 178;
        constants6[7] = -(62 ^ 59);
        constants6[8] = 87 ^ 88;
        constants6[9] = 0 ^ 1;
        constants6[10] = 191 ^ 175;
    }

    static {
        initConstants();
    }
}
