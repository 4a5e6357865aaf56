/*
 * Scrolls a row, column or grid of equal items along one axis, driven by pointer state shared
 * through CommandRouter's static fields. computeOffset() runs once per frame on the pointer. It
 * moves the target offset and the shown offset while a drag is held, and on release it picks a
 * tap, a hold selection or a fling. update() runs each frame as well: it moves the target by the
 * fling speed and eases scrollX/scrollY toward the target. start() must set the area, axis and
 * scroll limits before input is handled; reset() zeroes the offsets and the area size.
 */
package unnamed;

/**
 * A drag-and-fling scroller for a list or grid of equally sized items.
 * Tracks the pointer while it is held, keeps a short history of recent
 * positions so a release can start a fling, eases the visible offset
 * toward its target each frame and reports taps on items.
 */
public final class FlingScroller {

    // ---- Singleton ----------------------------------------------------------
    public static FlingScroller instance;

    // ---- Geometry -----------------------------------------------------------
    /** Left edge of the scrolled area. */
    public int x;
    /** Top edge of the scrolled area. */
    public int y;
    /** Width of the scrolled area. */
    public int width;
    /** Height of the scrolled area. */
    public int height;
    /** Size of one item. */
    public int itemSize;

    // ---- Visible offset -----------------------------------------------------
    public int scrollX;
    public int scrollY;

    // ---- Scroll physics state -----------------------------------------------
    private int targetScrollX;
    private int targetScrollY;
    private int maxScrollX;
    private int maxScrollY;
    private int stepX;
    private int stepY;
    /** Sub-pixel remainders of the easing, in sixteenths. */
    private int fracX;
    private int fracY;
    /** Fling speed, in hundredths of a pixel per frame. */
    private int decay;

    // ---- Touch tracking -----------------------------------------------------
    private boolean dragging;
    private boolean vertical;
    /** Set when a press stopped a running fling, so it does not count as a tap. */
    private boolean flingInterrupted;
    private int ticks;
    /** Pointer position at press time, or -1000 once the press was used up. */
    private int pressPosition;
    private int selectedIndex;
    private int columns;
    /** Most recent pointer positions, newest first. */
    private int[] ring = new int[3];

    // ---- Constructor --------------------------------------------------------
    public FlingScroller() {
        // The axis comes from a shared flag table entry until start() sets it.
        this.vertical = Tables.flags[1];
    }

    // ---- Apply the scroller to a canvas translation -------------------------
    public final void applyTransform(ScaledCanvas canvas, int x, int y, int w, int h) {
        // The height given is one less than h, as applyOffset does with the stored area.
        canvas.drawRect(x, y, w, h - 1);
        // Undo the current translation, then shift by the scroll offset.
        canvas.drawPoint(-canvas.getTranslateX(), -canvas.getTranslateY());
        canvas.drawPoint(-this.scrollX, -this.scrollY);
    }

    /**
     * Same steps as applyTransform, but with the area stored by start() instead of arguments.
     */
    public final void applyOffset(ScaledCanvas canvas) {
        canvas.drawRect(this.x, this.y, this.width, this.height - 1);
        canvas.drawPoint(-canvas.getTranslateX(), -canvas.getTranslateY());
        canvas.drawPoint(-this.scrollX, -this.scrollY);
    }

    // ---- Per-frame physics update (inertial decay) --------------------------
    /** Advances one frame of the fling and eases the visible offset toward its target. */
    public final void update() {
        // A fling moves only the target; while the target is inside the limits, the shown offset
        // jumps with it. Once the target is clamped at an end, the easing below carries the shown
        // offset there.
        if (this.decay != 0 && !this.dragging) {
            if (this.vertical) {
                this.targetScrollY += this.decay / 100;
                if (this.targetScrollY < 0) {
                    this.targetScrollY = 0;
                } else if (this.targetScrollY > this.maxScrollY) {
                    this.targetScrollY = this.maxScrollY;
                } else {
                    this.scrollY = this.targetScrollY;
                }
            } else {
                this.targetScrollX += this.decay / 100;
                if (this.targetScrollX < 0) {
                    this.targetScrollX = 0;
                } else if (this.targetScrollX > this.maxScrollX) {
                    this.targetScrollX = this.maxScrollX;
                } else {
                    this.scrollX = this.targetScrollX;
                }
            }
            // Take a fraction of the speed each frame.
            this.decay = this.decay * 9 / 10;
            if (this.decay < 100 && this.decay > -100) {
                this.decay = 0;
            }
        }
        // Ease the visible offset toward the target.
        if (this.scrollX != this.targetScrollX && !this.dragging) {
            // The shift binds after the subtraction, so the step is four times the gap, in
            // sixteenths: a quarter of the gap per frame. Example: gap 100 gives 400, a move of 25
            // and remainder 0. Gap 75 gives 300, a move of 18 and remainder 12. The arithmetic
            // shift floors and the mask keeps 0..15, so a gap of -1 still moves by -1 and small
            // gaps converge.
            this.stepX = this.targetScrollX - this.scrollX << 2;
            this.fracX += this.stepX;
            this.scrollX += this.fracX >> 4;
            this.fracX &= 15;
        }
        if (this.scrollY != this.targetScrollY && !this.dragging) {
            this.stepY = this.targetScrollY - this.scrollY << 2;
            this.fracY += this.stepY;
            this.scrollY += this.fracY >> 4;
            this.fracY &= 15;
        }
    }

    // ---- Handle the pointer for this frame ----------------------------------
    /**
     * Handles the pointer for this frame and returns the scroll state.
     * A press inside the area starts a drag, holding still selects the
     * item under the pointer, and a release either reports a tap or
     * starts a fling.
     */
    public final ObjectState computeOffset() {
        // The vertical branch and the horizontal branch below work alike, but only the vertical
        // one handles grid columns.
        if (this.vertical) {
            if (CommandRouter.penDown) {
                // A drag starts only on a press inside the area. The history is filled with the
                // press position, so the first deltas are zero. A press that stops a running fling
                // is marked, and it then neither selects nor flings.
                if (!this.dragging && CommandRouter.containsPoint(this.x, this.y, this.width, this.height)) {
                    for (int i = 0; i < this.ring.length; i++) {
                        this.ring[i] = CommandRouter.currentY;
                    }
                    this.pressPosition = CommandRouter.currentY;
                    this.dragging = true;
                    this.selectedIndex = -1;
                    this.flingInterrupted = this.decay != 0;
                    this.decay = 0;
                } else if (this.dragging) {
                    this.ticks++;
                    // Holding exactly still for more than five frames selects the item. The press
                    // position is then set to -1000, so the selection fires once per press.
                    if (this.ticks > 5 && this.pressPosition == CommandRouter.currentY && !this.flingInterrupted) {
                        this.pressPosition = -1000;
                        if (this.columns > 1) {
                            // The index uses the target offset. Example: targetScrollY 130,
                            // pointer 95, y 20, item 50 gives row (130+95-20)/50 = 4. With 3
                            // columns and col (0+70-10)/50 = 1, the index is 13.
                            int row = (this.targetScrollY + CommandRouter.currentY - this.y) / this.itemSize;
                            int col = (this.targetScrollX + CommandRouter.currentX - this.x) / this.itemSize;
                            this.selectedIndex = row * this.columns + col;
                        } else {
                            this.selectedIndex = (this.targetScrollY + CommandRouter.currentY - this.y) / this.itemSize;
                        }
                    }
                    int scrollDelta;
                    // The delta is measured from the previous frame's position, and any movement
                    // drops a hold selection.
                    if ((scrollDelta = CommandRouter.currentY - this.ring[0]) != 0 && this.selectedIndex != -1) {
                        this.selectedIndex = -1;
                    }
                    for (int i = this.ring.length - 1; i > 0; i--) {
                        this.ring[i] = this.ring[i - 1];
                    }
                    this.ring[0] = CommandRouter.currentY;
                    // The target follows the drag but stays within the limits. The shown offset is
                    // not clamped, so it can overshoot and later ease back.
                    this.targetScrollY -= scrollDelta;
                    if (this.targetScrollY < 0) {
                        this.targetScrollY = 0;
                    }
                    if (this.targetScrollY > this.maxScrollY) {
                        this.targetScrollY = this.maxScrollY;
                    }
                    // Drag at half speed past the ends.
                    if (this.scrollY < 0 || this.scrollY > this.maxScrollY) {
                        // Halving truncates, so a 1-pixel move past an end moves nothing.
                        scrollDelta /= 2;
                    }
                    this.scrollY -= scrollDelta;
                }
            }
            boolean clicked = false;
            // penState is the release signal. It is cleared here so the release is handled only
            // once.
            if (CommandRouter.penState && this.dragging) {
                int avgDelta = CommandRouter.currentY - this.ring[0];
                CommandRouter.penState = false;
                // If a hold already set the press position to -1000, the second test fails for
                // on-screen pointers. That release then falls to the next branch, which reports
                // the held item as a click.
                if (TrigMath2.absoluteValue(avgDelta) < 20
                        && TrigMath2.absoluteValue(CommandRouter.currentY - this.pressPosition) < 20
                        && !this.flingInterrupted) {
                    this.decay = 0;
                    // The index is read from the shown offset, the position where the user sees
                    // the item.
                    this.targetScrollY = this.scrollY;
                    this.pressPosition = -1000;
                    if (this.columns > 1) {
                        int row = (this.targetScrollY + CommandRouter.currentY - this.y) / this.itemSize;
                        int col = (this.targetScrollX + CommandRouter.currentX - this.x) / this.itemSize;
                        this.selectedIndex = row * this.columns + col;
                    } else {
                        this.selectedIndex = (this.targetScrollY + CommandRouter.currentY - this.y) / this.itemSize;
                    }
                    // The index is read off the shown offset; the target then stays within the
                    // list, so a shown offset past an end eases back.
                    if (this.targetScrollY < 0) {
                        this.targetScrollY = 0;
                    } else if (this.targetScrollY > this.maxScrollY) {
                        this.targetScrollY = this.maxScrollY;
                    }
                    this.ticks = 0;
                    clicked = true;
                } else if (this.selectedIndex != -1 && this.ticks > 5) {
                    this.ticks = 0;
                    clicked = true;
                } else if (this.selectedIndex == -1 && !this.flingInterrupted) {
                    if (this.scrollY < 0) {
                        this.targetScrollY = 0;
                    } else if (this.scrollY > this.maxScrollY) {
                        this.targetScrollY = this.maxScrollY;
                    } else {
                        int motion;
                        int speed;
                        // The three differences add up to the movement since the oldest stored
                        // position. Above 10 pixels either way, the fling starts at a fixed 10
                        // pixels per frame, whatever the actual speed. Example: history
                        // 200,190,180 and pointer 205 give 25, so decay becomes -1000. The sign is
                        // inverted because dragging down scrolls back.
                        if ((motion = CommandRouter.currentY - this.ring[0] + (this.ring[0] - this.ring[1])
                                + (this.ring[1] - this.ring[2])) > 10) {
                            speed = 10;
                        } else if (motion < -10) {
                            speed = -10;
                        } else {
                            speed = 0;
                        }
                        this.decay = -speed * 100;
                    }
                }
                this.dragging = false;
                this.ticks = 0;
                CommandRouter.penState = false;
            }
            // A new state is returned on every call. frameIndex is the selected item, or -1 for
            // none; visible is true only on the frame of a click; paused is true while the drag is
            // held.
            ObjectState state = new ObjectState();
            state.frameIndex = this.selectedIndex;
            state.visible = clicked;
            state.paused = this.dragging;
            return state;
        }
        // Horizontal handling: same steps along x, with a single-row index only.
        if (CommandRouter.penDown) {
            if (!this.dragging && CommandRouter.containsPoint(this.x, this.y, this.width, this.height)) {
                for (int i = 0; i < this.ring.length; i++) {
                    this.ring[i] = CommandRouter.currentX;
                }
                this.pressPosition = CommandRouter.currentX;
                this.dragging = true;
                this.selectedIndex = -1;
                this.flingInterrupted = this.decay != 0;
                this.decay = 0;
            } else if (this.dragging) {
                this.ticks++;
                if (this.ticks > 5 && this.pressPosition == CommandRouter.currentX && !this.flingInterrupted) {
                    this.pressPosition = -1000;
                    // Example: targetScrollX 60, pointer 130, x 10, item 40 gives (60+130-10)/40 =
                    // 4.
                    this.selectedIndex = (this.targetScrollX + CommandRouter.currentX - this.x) / this.itemSize;
                }
                int scrollDelta;
                if ((scrollDelta = CommandRouter.currentX - this.ring[0]) != 0 && this.selectedIndex != -1) {
                    this.selectedIndex = -1;
                }
                for (int i = this.ring.length - 1; i > 0; i--) {
                    this.ring[i] = this.ring[i - 1];
                }
                this.ring[0] = CommandRouter.currentX;
                this.targetScrollX -= scrollDelta;
                if (this.targetScrollX < 0) {
                    this.targetScrollX = 0;
                }
                if (this.targetScrollX > this.maxScrollX) {
                    this.targetScrollX = this.maxScrollX;
                }
                // Drag at half speed past the ends.
                if (this.scrollX < 0 || this.scrollX > this.maxScrollX) {
                    scrollDelta /= 2;
                }
                this.scrollX -= scrollDelta;
            }
        }
        boolean clicked = false;
        if (CommandRouter.penState && this.dragging) {
            int avgDelta = CommandRouter.currentX - this.ring[0];
            CommandRouter.penState = false;
            if (TrigMath2.absoluteValue(avgDelta) < 20
                    && TrigMath2.absoluteValue(CommandRouter.currentX - this.pressPosition) < 20
                    && !this.flingInterrupted) {
                this.decay = 0;
                this.targetScrollX = this.scrollX;
                this.pressPosition = -1000;
                // The item is read from the shown offset; the target is then clamped, so an
                // overshoot eases back.
                this.selectedIndex = (this.targetScrollX + CommandRouter.currentX - this.x) / this.itemSize;
                if (this.targetScrollX < 0) {
                    this.targetScrollX = 0;
                } else if (this.targetScrollX > this.maxScrollX) {
                    this.targetScrollX = this.maxScrollX;
                }
                this.ticks = 0;
                clicked = true;
            } else if (this.selectedIndex != -1 && this.ticks > 5) {
                this.ticks = 0;
                clicked = true;
            } else if (this.selectedIndex == -1 && !this.flingInterrupted) {
                if (this.scrollX < 0) {
                    this.targetScrollX = 0;
                } else if (this.scrollX > this.maxScrollX) {
                    this.targetScrollX = this.maxScrollX;
                } else {
                    int motion;
                    int speed;
                    // The sum telescopes to currentX minus ring[2], the same fixed-speed rule as
                    // the vertical case.
                    if ((motion = CommandRouter.currentX - this.ring[0] + (this.ring[0] - this.ring[1])
                            + (this.ring[1] - this.ring[2])) > 10) {
                        speed = 10;
                    } else if (motion < -10) {
                        speed = -10;
                    } else {
                        speed = 0;
                    }
                    this.decay = -speed * 100;
                }
            }
            this.dragging = false;
            this.ticks = 0;
            CommandRouter.penState = false;
        }
        ObjectState state = new ObjectState();
        state.frameIndex = this.selectedIndex;
        state.visible = clicked;
        state.paused = this.dragging;
        return state;
    }

    // ---- Set up the scrolled area -------------------------------------------
    public final void start(int itemCount, int itemSize, int x, int y, int width, int height, boolean vertical, int columns) {
        this.x = x;
        this.y = y;
        this.itemSize = itemSize;
        this.width = width;
        this.height = height;
        this.vertical = vertical;
        this.columns = columns;
        // Rows round up in a grid, and the limit is the content length minus the visible length.
        // Example: 7 items, 3 columns, size 50, height 120 give 3 rows and a limit of 150-120 =
        // 30.
        if (vertical) {
            int rows = columns > 1 ? (itemCount + columns - 1) / columns : itemCount;
            this.maxScrollY = rows * itemSize - height;
        } else {
            this.maxScrollX = itemCount * itemSize - width;
        }
        // Only the chosen axis's limit is recomputed; the other keeps its earlier value. Both are
        // floored at zero, so short content cannot scroll.
        if (this.maxScrollY < 0) {
            this.maxScrollY = 0;
        }
        if (this.maxScrollX < 0) {
            this.maxScrollX = 0;
        }
    }

    /** Reset the offsets and the area size. */
    public final void reset() {
        // Position, item size, columns, axis, fling speed and drag state are left as they were.
        this.targetScrollX = 0;
        this.targetScrollY = 0;
        this.scrollX = 0;
        this.scrollY = 0;
        this.stepX = 0;
        this.stepY = 0;
        this.fracX = 0;
        this.fracY = 0;
        this.maxScrollX = 0;
        this.maxScrollY = 0;
        this.width = 0;
        this.height = 0;
    }

    // ---- Center the target on a position ------------------------------------
    public final void retarget(int position) {
        if (this.vertical) {
            // Centers the item at the given position. Example: height 200, item 40, position 400
            // gives target 320, so the item shows at 80..120 of the 200-pixel view. Only the
            // target changes; update() eases the shown offset there.
            this.targetScrollY = position - (this.height - this.itemSize) / 2;
            if (this.targetScrollY < 0) {
                this.targetScrollY = 0;
            }
            if (this.targetScrollY > this.maxScrollY) {
                this.targetScrollY = this.maxScrollY;
                return;
            }
        } else {
            this.targetScrollX = position - (this.width - this.itemSize) / 2;
            if (this.targetScrollX < 0) {
                this.targetScrollX = 0;
            }
            if (this.targetScrollX > this.maxScrollX) {
                this.targetScrollX = this.maxScrollX;
            }
        }
    }
}
