/*
 * Turns pointer drags over a rectangular list area into a scroll offset with fling momentum and
 * eased motion, and reports which item was tapped or held. configure sets the area, item size and
 * axis, and advance is called with the shared BackgroundScene pointer flags to track a press, drag
 * and release. step then applies fling decay and eases the drawn positions toward the clamped
 * logical offsets. applyTo clips a Graphics and translates it by the drawn positions before list
 * content is painted. The reversed flag picks which pointer coordinate, offset pair and bound
 * every method uses.
 */
package unnamed;

public final class FlingScroller3 {
    /**
     * Clip x in applyTo; the reversed hit test subtracts it from the column coordinate, and the
     * non-reversed one subtracts it from the tracked coordinate.
     */
    public int startX;

    public int startY;

    /**
     * Item size set by configure: the divisor that turns a pixel offset into an item index, so it
     * must be nonzero before a tap or hold resolves.
     */
    public int duration;

    /**
     * Clip width and hit-test span; in non-reversed mode configure subtracts it from the content
     * length to get maxOffsetY.
     */
    public int endY;
    /**
     * Clip height and hit-test span; in reversed mode it bounds maxOffsetX.
     */
    public int endX;
    /**
     * Drawn non-reversed offset, passed as the first translate argument; dragging may push it past
     * [0, maxOffsetY], and step eases it back to offsetY.
     */
    public int position;
    /**
     * Drawn reversed offset, passed as the second translate argument, eased toward offsetX in the
     * same way.
     */
    public int positionY;
    /**
     * Lookup table read by index throughout; initConstants fills it in the static initializer,
     * before any constructor uses it.
     */
    private static int[] constants;
    /**
     * The three most recent pointer samples, newest at index 0; the release fling measures travel
     * across them.
     */
    private int[] history;
    /**
     * Coordinate where the press began; -1000 marks that a hold or tap has already been resolved,
     * so the hold check fires once.
     */
    private int lastSample;
    private boolean reversed;
    private int columns;
    /**
     * Item index reported as size by advance; -1 means no item.
     */
    private int target;
    private boolean running;
    /**
     * True when the press interrupted a running fling, which stops that press from being read as a
     * tap or hold.
     */
    private boolean overshoot;
    public static FlingScroller3 shared;
    /**
     * Clamped logical offset in reversed mode, always kept within [0, maxOffsetX].
     */
    private int offsetX;
    private int maxOffsetX;
    private int offsetY;
    /**
     * Frames counted while the pointer is held; more than 5 counts as a hold.
     */
    private int elapsed;
    private int maxOffsetY;
    /**
     * Fling speed in hundredths of a pixel per step; step adds velocity / 100 to the offset.
     */
    private int velocity;
    /**
     * jerk and accelStep hold the scaled distance for a single easing step; accelFrac and
     * velocityFrac carry the fraction left over, in sixteenths.
     */
    private int jerk;
    private int accelStep;
    private int accelFrac;
    private int velocityFrac;

    static {
        initConstants();
    }

    public FlingScroller3() {
        // Three samples, which is the span the release fling measures.
        history = new int[constants[0]];
        reversed = RemoteConfig.flags[constants[1]];
    }

    private static void initConstants() {
        constants = new int[15];
        constants[0] = 3;
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = -constants[1];
        constants[4] = 5;
        constants[5] = -1000;
        constants[6] = 2;
        constants[7] = 20;
        constants[8] = 10;
        constants[9] = -10;
        constants[10] = 100;
        constants[11] = 9;
        constants[12] = -100;
        constants[13] = 4;
        constants[14] = 15;
    }

    public void applyTo(Graphics graphics, int x, int y, int width, int height) {
        // One pixel is removed from the clip height, so content never draws on the bottom row.
        graphics.setClip(x, y, width, height - constants[1]);
        // Cancels the delegate's current origin, scaled into Graphics units, so the scroll
        // translate applies from an absolute base.
        graphics.translate(-graphics.delegate.getOriginX() / Graphics.scale, -graphics.delegate.getOriginY() / Graphics.scale);
        graphics.translate(-position, -positionY);
    }

    public void applyTo(Graphics graphics) {
        graphics.setClip(startX, startY, endY, endX - constants[1]);
        graphics.translate(-graphics.delegate.getOriginX() / Graphics.scale, -graphics.delegate.getOriginY() / Graphics.scale);
        graphics.translate(-position, -positionY);
    }

    /**
     * Processes one frame of pointer input and returns the chosen item, whether a selection fired
     * this frame, and whether a drag is still running.
     */
    public ServerListState advance() {
        if (reversed) {
            FlingScroller3 flingScroller3 = this;
            int startX = this.startX;
            int startY = flingScroller3.startY;
            int endY = flingScroller3.endY;
            int currentX = flingScroller3.endX;
            if (BackgroundScene.pointerDown) {
                // A new press counts only inside the configured rectangle and only when no drag is
                // already running.
                if (!flingScroller3.running
                        && BackgroundScene.isInsideBounds(startX, startY, endY, currentX)) {
                    // Filling history with the press point keeps the first move delta and the
                    // release travel from counting stale samples.
                    for (int k = constants[2]; k < flingScroller3.history.length; k++)
                        flingScroller3.history[k] = BackgroundScene.pointerX;
                    flingScroller3.lastSample = BackgroundScene.pointerX;
                    flingScroller3.running = constants[1] != 0;
                    flingScroller3.target = constants[3];
                    // A press while velocity is nonzero stops the fling and is marked as an
                    // overshoot.
                    int wasMoving = (flingScroller3.velocity != 0 ?
                            constants[1] :
                            constants[2]);
                    flingScroller3.overshoot = ((wasMoving & 1) != 0);
                    flingScroller3.velocity = constants[2];
                } else if (flingScroller3.running) {
                    flingScroller3.elapsed += constants[1];
                    // A pointer still at its press point after 5 frames is a hold and resolves to
                    // an item once.
                    if (flingScroller3.elapsed > constants[4]
                            && flingScroller3.lastSample == BackgroundScene.pointerX
                            && !flingScroller3.overshoot) {
                        flingScroller3.lastSample = constants[5];
                        if (flingScroller3.columns > constants[1]) {
                            // Example: offsetX 100, pointerX 70, startY 10, duration 40 gives row
                            // 4; with 3 columns and column 0 the target is 12.
                            int row = ((flingScroller3.offsetX
                                    + BackgroundScene.pointerX - startY)
                                    / flingScroller3.duration);
                            int column = ((flingScroller3.offsetY
                                    + BackgroundScene.pointerY - startX)
                                    / flingScroller3.duration);
                            flingScroller3.target = row * flingScroller3.columns + column;
                        } else
                            flingScroller3.target = ((flingScroller3.offsetX
                                    + BackgroundScene.pointerX - startY)
                                    / flingScroller3.duration);
                    }
                    int delta;
                    // Any movement clears a hold target, so dragging after a hold selects nothing.
                    if ((delta = BackgroundScene.pointerX
                            - flingScroller3.history[constants[2]]) != 0
                            && (flingScroller3.target != constants[3]))
                        flingScroller3.target = constants[3];
                    // History shifts from the back so each sample moves one slot older without
                    // being overwritten first.
                    for (int k = (flingScroller3.history.length
                            - constants[1]);
                         k > 0; k--) {
                        flingScroller3.history[k]
                                = (flingScroller3.history[k - constants[1]]);
                    }
                    flingScroller3.history[constants[2]]
                            = (BackgroundScene.pointerX);
                    // The logical offset is clamped, but the drawn offset is not; past either
                    // bound the drag moves at half rate (a 10 pixel move becomes 5), giving a
                    // rubber-band feel.
                    flingScroller3.offsetX -= delta;
                    if (flingScroller3.offsetX < 0)
                        flingScroller3.offsetX = constants[2];
                    if (flingScroller3.offsetX > flingScroller3.maxOffsetX)
                        flingScroller3.offsetX = flingScroller3.maxOffsetX;
                    if (flingScroller3.positionY < 0
                            || flingScroller3.positionY > flingScroller3.maxOffsetX)
                        delta /= constants[6];
                    flingScroller3.positionY -= delta;
                }
            }
            int selected = constants[2];
            // Release handling: exactly one of a tap, a confirmed hold or a fling applies, and the
            // drag state is cleared in every case.
            if (BackgroundScene.pointerUp && flingScroller3.running) {
                int lastDelta = (BackgroundScene.pointerX
                        - flingScroller3.history[constants[2]]);
                BackgroundScene.pointerUp = constants[2] != 0;
                // A tap means under 20 pixels since the last sample and under 20 since the press;
                // after a hold has set lastSample to -1000 this test usually fails.
                if (FixedMath.absValue(lastDelta) < constants[7]
                        && (FixedMath.absValue(BackgroundScene.pointerX
                        - flingScroller3.lastSample)
                        < constants[7])
                        && !flingScroller3.overshoot) {
                    flingScroller3.velocity = constants[2];
                    // Copying the drawn offset into the logical one stops step from easing after a
                    // tap.
                    flingScroller3.offsetX = flingScroller3.positionY;
                    flingScroller3.lastSample = constants[5];
                    if (flingScroller3.columns > constants[1]) {
                        int row = ((flingScroller3.offsetX
                                + BackgroundScene.pointerX - startY)
                                / flingScroller3.duration);
                        int column = ((flingScroller3.offsetY
                                + BackgroundScene.pointerY - startX)
                                / flingScroller3.duration);
                        flingScroller3.target = (row * flingScroller3.columns + column);
                    } else
                        flingScroller3.target = ((flingScroller3.offsetX
                                + BackgroundScene.pointerX - startY)
                                / flingScroller3.duration);
                    flingScroller3.elapsed = constants[2];
                    selected = constants[1];
                } else if (flingScroller3.target != constants[3]
                        && flingScroller3.elapsed > constants[4]) {
                    flingScroller3.elapsed = constants[2];
                    selected = constants[1];
                } else if (flingScroller3.target == constants[3]
                        && !flingScroller3.overshoot) {
                    // Released out of range: only the logical offset snaps to the bound, and step
                    // eases the drawn offset back to it.
                    if (flingScroller3.positionY < 0)
                        flingScroller3.offsetX = constants[2];
                    else if (flingScroller3.positionY > flingScroller3.maxOffsetX)
                        flingScroller3.offsetX = flingScroller3.maxOffsetX;
                    else {
                        // The sum telescopes to pointer minus history[2]; for example 130 - 100
                        // gives 30.
                        int travel
                                = ((BackgroundScene.pointerX
                                - flingScroller3.history[constants[2]])
                                + (flingScroller3.history[constants[2]]
                                - flingScroller3.history[constants[1]])
                                + (flingScroller3.history[constants[1]]
                                - flingScroller3.history[constants[6]]));
                        int speed;
                        // Speed is not proportional: any travel above 10 gives exactly 10 and any
                        // travel below -10 gives -10, otherwise there is no fling.
                        if (travel > constants[8])
                            speed = constants[8];
                        else if (travel < constants[9])
                            speed = constants[9];
                        else
                            speed = constants[2];
                        // Negated so the offset moves against the pointer; travel 30 gives
                        // velocity -1000, that is 10 pixels on the first step.
                        flingScroller3.velocity = (-speed
                                * constants[10]);
                    }
                }
                flingScroller3.running = constants[2] != 0;
                flingScroller3.elapsed = constants[2];
                BackgroundScene.pointerUp = constants[2] != 0;
            }
            // size carries the target, which is -1 unless a hold or tap resolved an item.
            ServerListState serverListState = new ServerListState();
            serverListState.size = flingScroller3.target;
            serverListState.selected = ((selected & 1) != 0);
            serverListState.enabled = flingScroller3.running;
            return serverListState;
        }
        // Non-reversed mode: the same state machine, tracking pointerY and moving offsetY and
        // position.
        FlingScroller3 scroller = this;
        int x = startX;
        int y = scroller.startY;
        int spanY = scroller.endY;
        int spanX = scroller.endX;
        if (BackgroundScene.pointerDown) {
            if (!scroller.running
                    && BackgroundScene.isInsideBounds(x, y, spanY, spanX)) {
                for (int k = constants[2];
                     k < scroller.history.length; k++)
                    scroller.history[k] = BackgroundScene.pointerY;
                scroller.lastSample = BackgroundScene.pointerY;
                scroller.running = constants[1] != 0;
                scroller.target = constants[3];
                int wasMoving = (scroller.velocity != 0 ?
                        constants[1] : constants[2]);
                scroller.overshoot = ((wasMoving & 1) != 0);
                scroller.velocity = constants[2];
            } else if (scroller.running) {
                scroller.elapsed += constants[1];
                if (scroller.elapsed > constants[4]
                        && scroller.lastSample == BackgroundScene.pointerY
                        && !scroller.overshoot) {
                    scroller.lastSample = constants[5];
                    // The index is the pointer's distance from startX plus offsetY, divided by the
                    // item size; there are no columns in this mode.
                    scroller.target
                            = ((scroller.offsetY
                            + BackgroundScene.pointerY - x)
                            / scroller.duration);
                }
                int delta;
                if ((delta = BackgroundScene.pointerY
                        - scroller.history[constants[2]]) != 0
                        && (scroller.target != constants[3]))
                    scroller.target = constants[3];
                for (int k
                             = (scroller.history.length - constants[1]);
                     k > 0; k--)
                    scroller.history[k]
                            = (scroller.history[k - constants[1]]);
                scroller.history[constants[2]]
                        = (BackgroundScene.pointerY);
                scroller.offsetY -= delta;
                if (scroller.offsetY < 0)
                    scroller.offsetY = constants[2];
                if (scroller.offsetY > scroller.maxOffsetY)
                    scroller.offsetY = scroller.maxOffsetY;
                // Past either bound the drawn offset follows the drag at half rate, as in reversed
                // mode.
                if (scroller.position < 0
                        || (scroller.position
                        > scroller.maxOffsetY))
                    delta /= constants[6];
                scroller.position -= delta;
            }
        }
        int selected = constants[2];
        if (BackgroundScene.pointerUp && scroller.running) {
            int lastDelta = (BackgroundScene.pointerY
                    - scroller.history[constants[2]]);
            BackgroundScene.pointerUp = constants[2] != 0;
            if (FixedMath.absValue(lastDelta) < constants[7]
                    && (FixedMath.absValue(BackgroundScene.pointerY
                    - scroller.lastSample)
                    < constants[7])
                    && !scroller.overshoot) {
                scroller.velocity = constants[2];
                scroller.offsetY = scroller.position;
                scroller.lastSample = constants[5];
                // Example: offsetY 120, pointerY 50, startX 10 and duration 40 give item 4.
                scroller.target
                        = ((scroller.offsetY
                        + BackgroundScene.pointerY - x)
                        / scroller.duration);
                scroller.elapsed = constants[2];
                selected = constants[1];
            } else if (scroller.target != constants[3]
                    && (scroller.elapsed
                    > constants[4])) {
                scroller.elapsed = constants[2];
                selected = constants[1];
            } else if (scroller.target == constants[3]
                    && !scroller.overshoot) {
                if (scroller.position < 0)
                    scroller.offsetY = constants[2];
                else if (scroller.position
                        > scroller.maxOffsetY)
                    scroller.offsetY = scroller.maxOffsetY;
                else {
                    // Telescopes to pointerY minus history[2], the travel over the last three
                    // frames.
                    int travel
                            = ((BackgroundScene.pointerY
                            - (scroller.history[constants[2]]))
                            + ((scroller.history[constants[2]])
                            - (scroller.history[constants[1]]))
                            + ((scroller.history[constants[1]])
                            - (scroller.history[constants[6]])));
                    int speed;
                    if (travel > constants[8])
                        speed = constants[8];
                    else if (travel < constants[9])
                        speed = constants[9];
                    else
                        speed = constants[2];
                    // A fling always starts at ±1000.
                    scroller.velocity
                            = -speed * constants[10];
                }
            }
            scroller.running = constants[2] != 0;
            scroller.elapsed = constants[2];
            BackgroundScene.pointerUp = constants[2] != 0;
        }
        ServerListState result
                = new ServerListState();
        result.size
                = scroller.target;
        result.selected = ((selected & 1) != 0);
        result.enabled
                = scroller.running;
        return result;
    }

    /**
     * Puts the item at value in the middle of the visible span: with value 500, span 200 and item
     * size 40 the offset becomes 420 before clamping. Only the logical offset changes; step eases
     * the drawn position.
     */
    public void advanceTo(int value) {
        if (reversed) {
            offsetX = (value - ((endX - duration) / constants[6]));
            if (offsetX < 0)
                offsetX = constants[2];
            if (offsetX > maxOffsetX)
                offsetX = maxOffsetX;
        } else {
            offsetY = (value - ((endY - duration) / constants[6]));
            if (offsetY < 0)
                offsetY = constants[2];
            if (offsetY > maxOffsetY)
                offsetY = maxOffsetY;
        }
    }

    /**
     * Clears the offsets, drawn positions, easing fractions, bounds and spans, but leaves
     * velocity, running, target and history untouched.
     */
    public void reset() {
        offsetY = (offsetX = (position = (positionY = (jerk
                = (accelStep = (accelFrac = (velocityFrac
                = (maxOffsetY = (maxOffsetX = constants[2])))))))));
        endY = (endX = constants[2]);
    }

    /**
     * Call this before advance, since advance divides by the item size and bounds checks use these
     * spans.
     */
    public void configure(int itemCount, int itemSize, int x, int y,
                          int spanY, int spanX, boolean reverse, int columnCount) {
        startY = y;
        startX = x;
        duration = itemSize;
        endY = spanY;
        endX = spanX;
        reversed = reverse;
        columns = columnCount;
        // Example: 10 items of 40 in a 300 span allow 100 pixels of scroll; content shorter than
        // the span gives a negative result, clamped to 0 below.
        if (reversed)
            maxOffsetX = itemCount * itemSize - spanX;
        else
            maxOffsetY = itemCount * itemSize - spanY;
        // Only the active axis bound is recomputed; the other keeps its earlier value and is just
        // clamped at 0.
        if (maxOffsetX < 0)
            maxOffsetX = constants[2];
        if (maxOffsetY < 0)
            maxOffsetY = constants[2];
    }

    /**
     * Advances one animation frame: applies the fling while the pointer is up, then eases each
     * drawn offset toward its logical offset.
     */
    public void step() {
        if (velocity != 0 && !running) {
            if (reversed) {
                // The drawn offset jumps with the fling only while in range; when clamped it is
                // left for the easing below to catch up.
                offsetX += velocity / constants[10];
                if (offsetX < 0)
                    offsetX = constants[2];
                else if (offsetX > maxOffsetX)
                    offsetX = maxOffsetX;
                else
                    positionY = offsetX;
            } else {
                offsetY += velocity / constants[10];
                if (offsetY < 0)
                    offsetY = constants[2];
                else if (offsetY > maxOffsetY)
                    offsetY = maxOffsetY;
                else
                    position = offsetY;
            }
            // Each step keeps 9/10 of the speed: -1000, -900, -810 and so on, with integer
            // division.
            velocity = (velocity * constants[11] / constants[8]);
            // Speeds within ±99 stop, so a fling from ±1000 ends after about 22 steps.
            if (velocity < constants[10] && velocity > constants[12])
                velocity = constants[2];
        }
        // move a quarter of the remaining distance, carrying the 4-bit fraction
        if (position != offsetY && !running) {
            // Example: a gap of 10 gives 40 sixteenths; with an empty fraction, position moves by
            // 2 and 8 sixteenths carry into the next step.
            jerk = (offsetY - position) << constants[6];
            accelFrac += jerk;
            position += accelFrac >> constants[13];
            accelFrac &= constants[14];
        }
        if (positionY != offsetX && !running) {
            // Same easing for the reversed pair, with its own fraction so neither axis disturbs
            // the other.
            accelStep = (offsetX - positionY) << constants[6];
            velocityFrac += accelStep;
            positionY += velocityFrac >> constants[13];
            velocityFrac &= constants[14];
        }
    }
}
