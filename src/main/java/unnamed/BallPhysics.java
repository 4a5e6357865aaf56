/*
 * Models one-axis drag-and-fling scrolling driven by a sampled pointer coordinate. The axis is
 * chosen by wrapping: when false, the ball reads GameScreen4.mouseX and moves velocityY/posX
 * within limitY; when true, it reads GameScreen4.dropDelay and moves velocityX/accumY within
 * limitX. configure must run first, because damping is used as a divisor and the limits bound
 * every clamp. Each frame, advance tracks a press through the static GameScreen4 flags and settles
 * a release as a tap, a long press or a fling, then returns a DisplayOptions. integrate applies
 * the fling spin and eases the shown position toward its target, and render/renderInto pass the
 * negated scroll position to the canvas.
 */
package unnamed;

public final class BallPhysics {

    /**
     * Lookup table of integer values, filled once by the static block. Field initializers below
     * and every method index into it, so it must be built before any instance exists.
     */
    private static int[] constants;
    private int anchor;
    public int posX;
    public int originX;
    private boolean grounded;
    /**
     * Recent pointer samples with the newest at index constants[2]; the release code reads slots
     * constants[1] and constants[6], so the length must exceed both.
     */
    private int[] history = new int[BallPhysics.constants[0]];
    public int originY;
    private int lastBounce;
    private int stepCount;
    public int posY;
    private boolean active;
    private int deltaX;
    private int velocityX;
    private int limitY;
    public int damping;
    public static BallPhysics current;
    private int deltaY;
    private int velocityY;
    private int spin;
    private int limitX;
    private int predictedPos;
    /**
     * Selects which axis the ball drives; configure overwrites this initial value taken from
     * Tables.flags.
     */
    private boolean wrapping = Tables.flags[BallPhysics.constants[1]];
    public int accumY;
    private int springY;
    private int mode;
    public int radius;

    static {
        initConstants();
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    /**
     * Zeroes the scroll targets, shown positions, remainders, limits, originY and radius to
     * constants[2]. It leaves damping, mode, wrapping, history, spin and the active flag as they
     * were, so configure is needed again before advance divides by damping.
     */
    public final void clearState() {
        this.velocityY = constants[2];
        this.velocityX = constants[2];
        this.posX = constants[2];
        this.accumY = constants[2];
        this.deltaX = constants[2];
        this.deltaY = constants[2];
        this.anchor = constants[2];
        this.springY = constants[2];
        this.limitY = constants[2];
        this.limitX = constants[2];
        this.originY = constants[2];
        this.radius = constants[2];
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }


    /**
     * Steps the gesture state machine once. The returned options carry predictedPos as
     * defaultWidth, showBorder set only when a release ended in a tap or long press this call, and
     * the current active flag.
     */
    public final DisplayOptions advance() {
        int spinDir;
        if (!isNonZero(this.wrapping ? 1 : 0)) {
            BallPhysics ball = this;
            int ox = ball.originX;
            int py = ball.posY;
            int oy = ball.originY;
            int r = ball.radius;
            // Presses are tracked only while GameScreen4.hasError is set; a new gesture starts
            // only if none is active and the point lies inside the box given by originX, posY,
            // originY and radius.
            if (isNonZero(GameScreen4.hasError ? 1 : 0)) {
                if (isZero(ball.active ? 1 : 0) && isNonZero(GameScreen4.isWithinBounds(ox, py, oy, r)
                        ? 1 : 0)) {
                    // Filling every history slot with the current sample makes the first deltas
                    // zero instead of leftovers from an earlier gesture.
                    int idx = constants[2];
                    while (isLess(idx, ball.history.length)) {
                        ball.history[idx] = GameScreen4.mouseX;
                        idx++;
                    }
                    ball.lastBounce = GameScreen4.mouseX;
                    ball.active = constants[1] != 0;
                    ball.predictedPos = constants[3];
                    int flagBits;
                    if (isNonZero(ball.spin)) {
                        flagBits = constants[1];
                    } else {
                        flagBits = constants[2];
                    }
                    // grounded records that a spin was still running when the press began, so the
                    // release is not counted as a tap and the fling is simply stopped.
                    ball.grounded = (flagBits & 1) != 0;
                    ball.spin = constants[2];
                } else if (isNonZero(ball.active ? 1 : 0)) {
                    // A long press means more than constants[4] steps with the pointer exactly at
                    // its press position. lastBounce is then moved off that position so the test
                    // cannot fire twice. The predicted slot is (velocityY + mouseX - originX) /
                    // damping; for example, (120 + 50 - 10) / 20 = 8.
                    ball.stepCount += constants[1];
                    if (isGreater(ball.stepCount, constants[4]) && isEqual(ball.lastBounce,
                            GameScreen4.mouseX) && isZero(ball.grounded ? 1 : 0)) {
                        ball.lastBounce = constants[5];
                        ball.predictedPos = (ball.velocityY + GameScreen4.mouseX - ox) / ball.damping;
                    }
                    int dx;
                    // Any movement cancels a pending long-press prediction by restoring the
                    // constants[3] "none" value.
                    if (isNonZero(dx = GameScreen4.mouseX - ball.history[constants[2]]) && isNotEqual(
                            ball.predictedPos, constants[3])) {
                        ball.predictedPos = constants[3];
                    }
                    // Shifts each sample one slot toward the end, dropping the oldest, before the
                    // head takes the new sample.
                    int j = ball.history.length - constants[1];
                    while (isPositive(j)) {
                        ball.history[j] = ball.history[j - constants[1]];
                        j--;
                    }
                    ball.history[constants[2]] = GameScreen4.mouseX;
                    // The target moves against the pointer: velocityY 100 with a +30 pointer move
                    // becomes 70. It is then clamped to the range from constants[2] to limitY.
                    ball.velocityY -= dx;
                    if (isNegative(ball.velocityY)) {
                        ball.velocityY = constants[2];
                    }
                    if (isGreater(ball.velocityY, ball.limitY)) {
                        ball.velocityY = ball.limitY;
                    }
                    // While posX is already past either end, the delta is divided by constants[6],
                    // so dragging beyond an edge moves the content less than the pointer.
                    if (!isNonNegative(ball.posX) || isGreater(ball.posX, ball.limitY)) {
                        dx /= constants[6];
                    }
                    // posX follows the drag directly, unclamped, while velocityY stays the clamped
                    // target that integrate later eases back to.
                    ball.posX -= dx;
                }
            }
            int moveBits = constants[2];
            // A release is handled only once: gameStarted is cleared here and again at the end,
            // and active is dropped whatever the outcome.
            if (isNonZero(GameScreen4.gameStarted ? 1 : 0) && isNonZero(ball.active ? 1 : 0)) {
                int d = GameScreen4.mouseX - ball.history[constants[2]];
                GameScreen4.gameStarted = constants[2] != 0;
                // A tap is a release whose last step and whole travel from the press are both
                // under constants[7] and that did not stop a fling. The target snaps to posX and
                // the slot under the pointer is predicted.
                if (isLess(TrigTables.abs(d), constants[7]) && isLess(TrigTables.abs(GameScreen4.mouseX
                        - ball.lastBounce), constants[7]) && isZero(ball.grounded ? 1 : 0)) {
                    ball.spin = constants[2];
                    ball.velocityY = ball.posX;
                    ball.lastBounce = constants[5];
                    ball.predictedPos = (ball.velocityY + GameScreen4.mouseX - ox) / ball.damping;
                    ball.stepCount = constants[2];
                    moveBits = constants[1];
                } else if (isNotEqual(ball.predictedPos, constants[3]) && isGreater(ball.stepCount,
                        constants[4])) {
                    ball.stepCount = constants[2];
                    moveBits = constants[1];
                } else if (isEqual(ball.predictedPos, constants[3]) && isZero(ball.grounded
                        ? 1 : 0)) {
                    if (isNegative(ball.posX)) {
                        ball.velocityY = constants[2];
                    } else if (isGreater(ball.posX, ball.limitY)) {
                        ball.velocityY = ball.limitY;
                    } else {
                        int sum;
                        if (isGreater(sum = GameScreen4.mouseX - ball.history[constants[2]]
                                        + (ball.history[constants[2]] - ball.history[constants[1]]) + (
                                        ball.history[constants[1]] - ball.history[constants[6]]),
                                constants[8])) {
                            // The speed is clamped to the range from constants[9] to constants[8],
                            // then negated and scaled by constants[10] into spin, so the content
                            // keeps moving against the pointer.
                            spinDir = constants[8];
                        } else if (isLess(sum, constants[9])) {
                            spinDir = constants[9];
                        } else {
                            spinDir = constants[2];
                        }
                        ball.spin = -spinDir * constants[10];
                    }
                }
                ball.active = constants[2] != 0;
                ball.stepCount = constants[2];
                GameScreen4.gameStarted = constants[2] != 0;
            }
            DisplayOptions opts;
            (opts = new DisplayOptions()).defaultWidth = ball.predictedPos;
            opts.showBorder = (moveBits & 1) != 0;
            opts.active = ball.active;
            return opts;
        }
        // Wrapping axis: this mirrors the branch above with dropDelay, velocityX, accumY, limitX
        // and posY in place of mouseX, velocityY, posX, limitY and originX.
        BallPhysics ball = this;
        int ox = ball.originX;
        int py = ball.posY;
        int oy = ball.originY;
        int r = ball.radius;
        if (isNonZero(GameScreen4.hasError ? 1 : 0)) {
            if (isZero(ball.active ? 1 : 0) && isNonZero(GameScreen4.isWithinBounds(ox, py, oy, r)
                    ? 1 : 0)) {
                int idx = constants[2];
                while (isLess(idx, ball.history.length)) {
                    ball.history[idx] = GameScreen4.dropDelay;
                    idx++;
                }
                ball.lastBounce = GameScreen4.dropDelay;
                ball.active = constants[1] != 0;
                ball.predictedPos = constants[3];
                int flagBits;
                if (isNonZero(ball.spin)) {
                    flagBits = constants[1];
                } else {
                    flagBits = constants[2];
                }
                ball.grounded = (flagBits & 1) != 0;
                ball.spin = constants[2];
            } else if (isNonZero(ball.active ? 1 : 0)) {
                ball.stepCount += constants[1];
                if (isGreater(ball.stepCount, constants[4]) && isEqual(ball.lastBounce,
                        GameScreen4.dropDelay) && isZero(ball.grounded ? 1 : 0)) {
                    ball.lastBounce = constants[5];
                    // When mode exceeds constants[1], the prediction combines both axes as a
                    // row-major grid index: tx 2, ty 3 and mode 4 give 2 * 4 + 3 = 11.
                    if (isGreater(ball.mode, constants[1])) {
                        int tx = (ball.velocityX + GameScreen4.dropDelay - py) / ball.damping;
                        int ty = (ball.velocityY + GameScreen4.mouseX - ox) / ball.damping;
                        ball.predictedPos = tx * ball.mode + ty;
                    } else {
                        ball.predictedPos = (ball.velocityX + GameScreen4.dropDelay - py) / ball.damping;
                    }
                }
                int dx;
                if (isNonZero(dx = GameScreen4.dropDelay - ball.history[constants[2]]) && isNotEqual(
                        ball.predictedPos, constants[3])) {
                    ball.predictedPos = constants[3];
                }
                int j = ball.history.length - constants[1];
                while (isPositive(j)) {
                    ball.history[j] = ball.history[j - constants[1]];
                    j--;
                }
                ball.history[constants[2]] = GameScreen4.dropDelay;
                ball.velocityX -= dx;
                if (isNegative(ball.velocityX)) {
                    ball.velocityX = constants[2];
                }
                if (isGreater(ball.velocityX, ball.limitX)) {
                    ball.velocityX = ball.limitX;
                }
                if (!isNonNegative(ball.accumY) || isGreater(ball.accumY, ball.limitX)) {
                    dx /= constants[6];
                }
                ball.accumY -= dx;
            }
        }
        int moveBits = constants[2];
        if (isNonZero(GameScreen4.gameStarted ? 1 : 0) && isNonZero(ball.active ? 1 : 0)) {
            int d = GameScreen4.dropDelay - ball.history[constants[2]];
            GameScreen4.gameStarted = constants[2] != 0;
            if (isLess(TrigTables.abs(d), constants[7]) && isLess(TrigTables.abs(GameScreen4.dropDelay
                    - ball.lastBounce), constants[7]) && isZero(ball.grounded ? 1 : 0)) {
                ball.spin = constants[2];
                ball.velocityX = ball.accumY;
                ball.lastBounce = constants[5];
                if (isGreater(ball.mode, constants[1])) {
                    int tx = (ball.velocityX + GameScreen4.dropDelay - py) / ball.damping;
                    int ty = (ball.velocityY + GameScreen4.mouseX - ox) / ball.damping;
                    ball.predictedPos = tx * ball.mode + ty;
                } else {
                    ball.predictedPos = (ball.velocityX + GameScreen4.dropDelay - py) / ball.damping;
                }
                ball.stepCount = constants[2];
                moveBits = constants[1];
            } else if (isNotEqual(ball.predictedPos, constants[3]) && isGreater(ball.stepCount,
                    constants[4])) {
                ball.stepCount = constants[2];
                moveBits = constants[1];
            } else if (isEqual(ball.predictedPos, constants[3]) && isZero(ball.grounded ? 1 : 0)) {
                if (isNegative(ball.accumY)) {
                    ball.velocityX = constants[2];
                } else if (isGreater(ball.accumY, ball.limitX)) {
                    ball.velocityX = ball.limitX;
                } else {
                    int sum;
                    if (isGreater(sum = GameScreen4.dropDelay - ball.history[constants[2]]
                                    + (ball.history[constants[2]] - ball.history[constants[1]]) + (
                                    ball.history[constants[1]] - ball.history[constants[6]]),
                            constants[8])) {
                        spinDir = constants[8];
                    } else if (isLess(sum, constants[9])) {
                        spinDir = constants[9];
                    } else {
                        spinDir = constants[2];
                    }
                    ball.spin = -spinDir * constants[10];
                }
            }
            ball.active = constants[2] != 0;
            ball.stepCount = constants[2];
            GameScreen4.gameStarted = constants[2] != 0;
        }
        DisplayOptions opts;
        (opts = new DisplayOptions()).defaultWidth = ball.predictedPos;
        opts.showBorder = (moveBits & 1) != 0;
        opts.active = ball.active;
        return opts;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Builds the table once. Indices 11 to 14 are read only by integrate, and index 0 sets the
     * history length.
     */
    private static void initConstants() {
        constants = new int[15];
        constants[0] = "   ".length();
        constants[1] = " ".length();
        constants[2] = (0x87 ^ 0x97) & ~(0x24 ^ 0x34);
        constants[3] = -" ".length();
        constants[4] = 0x56 ^ 0x1b ^ (0x13 ^ 0x5b);
        constants[5] = -(-(~0x27d1 & 0x7fd9) & (~0 & 0x5bef));
        constants[6] = "  ".length();
        constants[7] = 0x21 ^ 0x35;
        constants[8] = 0x36 ^ 0x68 ^ (0xd3 ^ 0x87);
        constants[9] = -(0x65 ^ 0x6f);
        constants[10] = 0x32 ^ 0x56;
        constants[11] = 0xdc ^ 0xa0 ^ (0x64 ^ 0x11);
        constants[12] = -(0x6f ^ 0xb);
        constants[13] = 0xab ^ 0x8a ^ (0xb4 ^ 0x91);
        constants[14] = 0x67 ^ 4 ^ (0x6e ^ 2);
    }


    /**
     * Puts the scroll target so the item at target is offset by (viewport - damping) /
     * constants[6], where radius is the viewport on the wrapping axis and originY on the other.
     * The result is clamped into range. Only the target changes; integrate moves the shown
     * position toward it.
     */
    public final void adjustVelocity(int target) {
        if (isNonZero(this.wrapping ? 1 : 0)) {
            this.velocityX = target - (this.radius - this.damping) / constants[6];
            if (isNegative(this.velocityX)) {
                this.velocityX = constants[2];
            }
            if (isGreater(this.velocityX, this.limitX)) {
                this.velocityX = this.limitX;
                return;
            }
        } else {
            this.velocityY = target - (this.originY - this.damping) / constants[6];
            if (isNegative(this.velocityY)) {
                this.velocityY = constants[2];
            }
            if (isGreater(this.velocityY, this.limitY)) {
                this.velocityY = this.limitY;
            }
        }
    }


    /**
     * Fills the given box one unit shorter than h. The canvas's current origin is passed negated
     * to reset, and then the negated shown positions posX and accumY.
     */
    public final void renderInto(ScaledCanvas2 canvas, int x, int y, int w, int h) {
        canvas.fillRectOffset(x, y, w, h - constants[1]);
        canvas.reset(-canvas.getOriginX(), -canvas.getOriginY());
        canvas.reset(-this.posX, -this.accumY);
    }


    /**
     * Same as renderInto, but it uses the configured originX, posY, originY and radius as the box.
     */
    public final void render(ScaledCanvas2 canvas) {
        canvas.fillRectOffset(this.originX, this.posY, this.originY, this.radius - constants[1]);
        canvas.reset(-canvas.getOriginX(), -canvas.getOriginY());
        canvas.reset(-this.posX, -this.accumY);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }


    /**
     * Runs once per frame. Fling spin is applied only after release: the target moves by spin /
     * constants[10], and if that stays in range the shown position jumps there too.
     */
    public final void integrate() {
        if (isNonZero(this.spin) && isZero(this.active ? 1 : 0)) {
            if (isNonZero(this.wrapping ? 1 : 0)) {
                this.velocityX += this.spin / constants[10];
                if (isNegative(this.velocityX)) {
                    this.velocityX = constants[2];
                } else if (isGreater(this.velocityX, this.limitX)) {
                    this.velocityX = this.limitX;
                } else {
                    this.accumY = this.velocityX;
                }
            } else {
                this.velocityY += this.spin / constants[10];
                if (isNegative(this.velocityY)) {
                    this.velocityY = constants[2];
                } else if (isGreater(this.velocityY, this.limitY)) {
                    this.velocityY = this.limitY;
                } else {
                    this.posX = this.velocityY;
                }
            }
            // Spin decays by the ratio constants[11] / constants[8] each frame, and it is zeroed
            // once it falls strictly between constants[12] and constants[10], so a fling always
            // ends.
            this.spin = this.spin * constants[11] / constants[8];
            if (isLess(this.spin, constants[10]) && isGreater(this.spin, constants[12])) {
                this.spin = constants[2];
            }
        }
        // Ease the current position towards the target using a fixed-point remainder
        if (isNotEqual(this.posX, this.velocityY) && isZero(this.active ? 1 : 0)) {
            // The gap is scaled up by shifting left by constants[6] and added to the carried
            // remainder. Only the part above constants[13] bits moves posX, and the mask keeps the
            // rest, so a small gap still closes over several frames instead of stalling.
            this.deltaX = this.velocityY - this.posX << constants[6];
            this.anchor += this.deltaX;
            this.posX += this.anchor >> constants[13];
            this.anchor &= constants[14];
        }
        if (isNotEqual(this.accumY, this.velocityX) && isZero(this.active ? 1 : 0)) {
            // Same easing on the wrapping axis, with springY as the carried remainder.
            this.deltaY = this.velocityX - this.accumY << constants[6];
            this.springY += this.deltaY;
            this.accumY += this.springY >> constants[13];
            this.springY &= constants[14];
        }
    }

    /**
     * Stores the layout and computes the scroll limit as content length minus viewport. For
     * example, extent 10, damping 20 and radius 150 give limitX 50. Only the chosen axis's limit
     * is recomputed, and a negative limit (content shorter than the view) becomes constants[2].
     */
    public final void configure(int extent, int damping, int originX, int posY, int originY,
            int radius, boolean wrapping, int mode) {
        this.originX = originX;
        this.posY = posY;
        this.damping = damping;
        this.originY = originY;
        this.radius = radius;
        this.wrapping = wrapping;
        this.mode = mode;
        if (isNonZero(wrapping ? 1 : 0)) {
            this.limitX = extent * damping - radius;
        } else {
            this.limitY = extent * damping - originY;
        }
        if (isNegative(this.limitX)) {
            this.limitX = constants[2];
        }
        if (isNegative(this.limitY)) {
            this.limitY = constants[2];
        }
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }
}
