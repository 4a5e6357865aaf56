/*
 * Moves a tracked point toward a target taken from the host's current page or, failing that, its
 * last target, and draws it as a sprite facing that target. Each update eases posX/posY toward the
 * target and calls reset once the point lies inside the target's box or the frame countdown
 * reaches zero. reset clears all motion state and hands control back to the host by recalculating
 * its path. paint reads the position and target left by the last update, so update should run
 * before each paint.
 */
package unnamed;

public final class TargetTracker
{
    private TileLayer host;
    private ComponentBuffer source;
    public int frames;
    public int posX;
    public int posY;
    private int velocityX;
    private int velocityY;
    private int accelX;
    private int accelY;
    private int targetX;
    private int targetY;
    /**
     * Indexed in place of literal numbers; initConstants fills it before any other static field is
     * read.
     */
    private static int[] constants;
    private static byte[] byteTable;
    private static int[] ranges;
    private static int[] offsets;
    
    static {
        // Must come first, because the three lookups below index RemoteConfig by constants[0] and
        // constants[9].
        initConstants();
        TargetTracker.byteTable = RemoteConfig.blobs[TargetTracker.constants[0]];
        TargetTracker.ranges = RemoteConfig.matrices[TargetTracker.constants[0]];
        TargetTracker.offsets = RemoteConfig.matrices[TargetTracker.constants[9]];
    }
    
    private static boolean isLessOrEqual(final int left, final int right) {
        return left <= right;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isLess(final int left, final int right) {
        return left < right;
    }
    
    private static void initConstants() {
        (TargetTracker.constants = new int[11])[0] = 0;
        TargetTracker.constants[1] = 4;
        TargetTracker.constants[2] = 60;
        TargetTracker.constants[3] = 3;
        TargetTracker.constants[4] = 30;
        TargetTracker.constants[5] = 2;
        TargetTracker.constants[6] = 5;
        TargetTracker.constants[7] = -5;
        TargetTracker.constants[8] = 15;
        TargetTracker.constants[9] = 1;
        TargetTracker.constants[10] = 16;
    }
    
    public TargetTracker(final TileLayer host, final ComponentBuffer source) {
        this.source = null;
        this.host = host;
        this.source = source;
        // Seeds the countdown from RemoteConfig.ids[0]; update decrements it once per call.
        this.frames = RemoteConfig.ids[TargetTracker.constants[0]];
    }
    
    private static boolean isGreaterOrEqual(final int left, final int right) {
        return left >= right;
    }
    
    /**
     * Zeroes position, velocity, acceleration and target together, so the next update starts from
     * the origin.
     */
    private void reset() {
        this.host.fallbackMover = null;
        this.velocityX = (this.velocityY = (this.accelX = (this.accelY = (this.targetX = (this.targetY = (this.posX = (this.posY = TargetTracker.constants[0])))))));
        this.host.recalculatePath();
        // The host refreshes its target only while active4 is set.
        if (isNonZero(this.host.active4 ? 1 : 0)) {
            this.host.refreshTarget();
        }
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    public final void update() {
        // With neither a page nor a last target there is nothing to chase, so tracking stops at
        // once.
        if (isNull(this.host.currentPage) && isNull(this.host.lastTarget)) {
            this.reset();
            return;
        }
        int minX = 0;
        int minY = 0;
        int maxX = 0;
        int maxY = 0;
        if (isNotNull(this.host.currentPage)) {
            this.targetX = this.host.currentPage.index;
            // The target Y sits a quarter of lastTime above the page's posX, e.g. posX 100 and
            // lastTime 40 give 90.
            this.targetY = this.host.currentPage.posX - this.host.currentPage.lastTime / TargetTracker.constants[1];
        }
        else if (isNotNull(this.host.lastTarget)) {
            this.targetX = this.host.lastTarget.posX;
            this.targetY = this.host.lastTarget.anchorY3 - this.host.lastTarget.columns / TargetTracker.constants[1];
        }
        final int deltaX = this.targetX - this.posX;
        final int deltaY = this.targetY - this.posY;
        // Easing shift: smaller when the remaining distance is short
        int shift = TargetTracker.constants[1];
        // The deltas are summed with their signs, so a sum under 30 gives shift 2, under 60 gives
        // 3, and otherwise shift stays 4; movement toward negative deltas therefore always takes
        // the smallest shift.
        if (isLess(deltaX + deltaY, TargetTracker.constants[4])) {
            shift = TargetTracker.constants[5];
        }
        else if (isLess(deltaX + deltaY, TargetTracker.constants[2])) {
            shift = TargetTracker.constants[3];
        }
        if (isNotEqual(this.posX, this.targetX)) {
            // A remaining distance of 1 to 4 in either direction snaps straight to the target, so
            // the easing never has to settle a tiny gap.
            if (isPositive(deltaX) && isLess(deltaX, TargetTracker.constants[6])) {
                this.posX = this.targetX;
            }
            else if (isNegative(deltaX) && isGreater(deltaX, TargetTracker.constants[7])) {
                this.posX = this.targetX;
            }
            else {
                // Acceleration is four times the gap and is added to velocity; the position
                // advances by velocity shifted right, and the mask then keeps only the low four
                // bits of velocity as a carry. Example: gap 20, velocity 0, shift 2 gives accel
                // 80, posX += 20, velocity 80 & 15 = 0.
                this.accelX = this.targetX - this.posX << TargetTracker.constants[5];
                this.velocityX += this.accelX;
                this.posX += this.velocityX >> shift;
                this.velocityX &= TargetTracker.constants[8];
            }
        }
        if (isNotEqual(this.posY, this.targetY)) {
            if (isPositive(deltaY) && isLess(deltaY, TargetTracker.constants[6])) {
                this.posY = this.targetY;
            }
            else if (isNegative(deltaY) && isGreater(deltaY, TargetTracker.constants[7])) {
                this.posY = this.targetY;
            }
            else {
                // Same easing as the X axis, using the same shift.
                this.accelY = this.targetY - this.posY << TargetTracker.constants[5];
                this.velocityY += this.accelY;
                this.posY += this.velocityY >> shift;
                this.velocityY &= TargetTracker.constants[8];
            }
        }
        if (isNotNull(this.host.currentPage)) {
            // The arrival box has half-widths of a quarter of depth and lastTime for a page, or a
            // quarter of scale and columns for the last target.
            minX = this.targetX - this.host.currentPage.depth / TargetTracker.constants[1];
            maxX = this.targetX + this.host.currentPage.depth / TargetTracker.constants[1];
            minY = this.targetY - this.host.currentPage.lastTime / TargetTracker.constants[1];
            maxY = this.targetY + this.host.currentPage.lastTime / TargetTracker.constants[1];
        }
        else if (isNotNull(this.host.lastTarget)) {
            minX = this.targetX - this.host.lastTarget.scale / TargetTracker.constants[1];
            maxX = this.targetX + this.host.lastTarget.scale / TargetTracker.constants[1];
            minY = this.targetY - this.host.lastTarget.columns / TargetTracker.constants[1];
            maxY = this.targetY + this.host.lastTarget.columns / TargetTracker.constants[1];
        }
        // The countdown only drops while positive; one that starts at zero resets on the first
        // update, and a negative one never reaches zero, leaving only the box test.
        if (isPositive(this.frames)) {
            this.frames -= TargetTracker.constants[9];
        }
        // The box bounds are inclusive on all four sides.
        if (!isNonZero(this.frames) || (isGreaterOrEqual(this.posX, minX) && isLessOrEqual(this.posX, maxX) && isGreaterOrEqual(this.posY, minY) && !isGreater(this.posY, maxY))) {
            this.reset();
        }
    }
    
    public final void paint(final ScaledPainter scaledPainter) {
        // Y is negated so that the angle treats upward as positive.
        final int angle = MathUtil.angleOf(this.targetX - this.posX, -(this.targetY - this.posY));
        int frame = TargetTracker.constants[0];
        int index = TargetTracker.constants[0];
        // Consecutive ranges entries are read as inclusive angle intervals, and the first one that
        // matches picks the frame. An index of 16 or more, or no match, leaves frame 0.
        while (!isGreaterOrEqual(index, TargetTracker.ranges.length - TargetTracker.constants[9])) {
            if (isGreaterOrEqual(angle, TargetTracker.ranges[index]) && isLessOrEqual(angle, TargetTracker.ranges[index + TargetTracker.constants[9]])) {
                frame = (isGreaterOrEqual(index, TargetTracker.constants[10]) ? TargetTracker.constants[0] : index);
                break;
            }
            ++index;
        }
        // The frame picks both the component through byteTable and its offset from offsets.
        SpriteBlitter.blit(scaledPainter, this.source.components[TargetTracker.byteTable[frame]], this.posX, this.posY, TargetTracker.offsets[frame], TargetTracker.constants[3]);
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    private static boolean isGreater(final int left, final int right) {
        return left > right;
    }
    
    private static boolean isNotEqual(final int left, final int right) {
        return left != right;
    }
}
