/*
 * Animates and draws one layer of particle sprites in one of two modes, 1 or 3, each with its own
 * sprite sheet. The constructor fills moveState with randomized Point2 particles and builds the
 * mode's shared static sheet on first use. reset() advances every particle and respawns those that
 * leave the visible band, and handle() paints a backing rectangle and then the particles at screen
 * positions. Positions are kept in fixed point, scaled by constants[1], and divided back out
 * whenever they are compared or drawn. The two static sheets are shared by all emitters.
 */
package unnamed;

/**
 * Particle effects
 *
 */
public final class ParticleEmitter extends EventHandler {
    /**
     * Both instance field initializers run before the constructor body, which then overwrites mode
     * and particleCount with its arguments.
     */
    private byte mode = (byte) RemoteConfig.ids[constants[0]];
    /**
     * Number of particles updated and drawn; it never exceeds the number of points placed in
     * moveState.
     */
    private int particleCount = RemoteConfig.ids[constants[0]];
    private SyncVector moveState;

    private static int[] constants;

    static {
        // Static initializers run in textual order, so the table is filled before the resource
        // block below and before any instance field reads it.
        initConstants();
    }

    private static Bitmap tuyetImage, cobayImage;
    private static BlockIndex tuyetSheet, cobaySheet;

    static {
        new MotionTracker();
        tuyetImage = GameEngine.openResource("/u/tuyet.png");
        cobayImage = GameEngine.openResource("/u/cobay.png");
    }

    @Override
    public final void handle(ScaledGraphics pG) {
        pG.moveTo(-pG.getWidth(), -pG.getHeight());
        // The backing rectangle is drawn before the particles so that they paint over it.
        pG.fillRect(constants[0],
                constants[11],
                GameEngine.refreshRate,
                GameEngine.screenHeight + constants[12]);
        switch (mode) {
            case 1: {
                int i = constants[0];
                while (isLess(i, particleCount)) {
                    Point2 pP = (Point2) moveState.elementAt(i);
                    // capacity cycles from zero to counter minus one, so dividing it by counter /
                    // constants[7] selects an animation frame that advances as capacity grows.
                    cobaySheet.readBlock(pP.capacity / (pP.counter / constants[7]),
                            pP.startPos / constants[1] - Session.originX,
                            pP.endPos / constants[1] - Session.originY,
                            constants[0], constants[6], pG);
                    i++;
                }
                break;
            }
            case 3: {
                Point2 pP;
                int i = constants[0];
                while (isLess(i, particleCount)) {
                    pP = (Point2) moveState.elementAt(i);
                    // Particles on layer zero are skipped here, so only layers with a positive
                    // offset are drawn.
                    if (isPositive(pP.offset)) {
                        Session.tick();
                        // The tracker is created lazily because it may be unset when drawing
                        // starts.
                        if (isNull(MotionTracker.instance)) {
                            MotionTracker.instance = new MotionTracker();
                        }
                        // parallax shift depends on the particle's layer
                        int d = MotionTracker.instance.cameraX * (constants[8] - pP.offset) * constants[4] / constants[13]
                                - Session.originX;
                        tuyetSheet.readBlock(pP.offset,
                                d + pP.startPos / constants[1],
                                pP.endPos / constants[1] - Session.originY,
                                constants[8], constants[0], pG);
                    }
                    i++;
                }
                break;
            }
        }
    }

    @Override
    public final void reset() {
        Point2 pP;
        switch (mode) {
            case 1: {
                int i = constants[0];
                while (isLess(i, particleCount)) {
                    pP = (Point2) moveState.elementAt(i);
                    // Each tick moves the particle down by one whole unit and sideways by its
                    // random drift, length.
                    pP.endPos += constants[1];
                    pP.startPos += pP.length * constants[1];
                    pP.capacity += constants[10];
                    // Wrapping capacity at counter keeps the frame index in handle() inside the
                    // sheet.
                    if (isGreaterOrEqual(pP.capacity, pP.counter)) {
                        pP.capacity = constants[0];
                    }
                    // A particle is respawned once it passes a bottom limit that depends on its
                    // layer, or leaves a band half a screen wide on either side of the view.
                    if (!isLessOrEqual(pP.endPos / constants[1],//Y
                    Session.originY + GameEngine.screenHeight - (constants[6] - pP.offset) * constants[5])
                            || !isGreaterOrEqual(pP.startPos / constants[1], Session.originX - GameEngine.halfScreenWidth)
                            || isGreater(pP.startPos / constants[1], Session.originX + GameEngine.refreshRate + GameEngine.halfScreenWidth)) {
                        // Only particles that leave below the constants[14] row spawn a burst
                        // before being respawned.
                        if (isGreater(pP.endPos / constants[1], constants[14])) {
                            int burstX = pP.startPos / constants[1] + Session.originX;
                            int burstY = pP.endPos / constants[1] + Session.originY;
                            Point2 burst = new Point2(burstX, burstY);
                            burst.counter = constants[12];
                            TrigMath.randomBelow(constants[7]);
                            new ParticleBurst(this, burst, burstX, burstY);
                        }
                        resetParticle(pP);
                    }
                    i++;
                }
                break;
            }
            case 3: {
                int i = constants[0];
                while (isLess(i, particleCount)) {
                    pP = (Point2) moveState.elementAt(i);
                    // Fall speed grows with the layer offset, so each layer moves at its own rate.
                    pP.endPos += (pP.offset + constants[10]) * constants[3];
                    // Addition binds tighter than the shift, so the whole sum offset +
                    // constants[10] is shifted.
                    pP.startPos += pP.offset + constants[10] << constants[10];
                    if (isGreater(pP.endPos / constants[1],
                            Session.originY + GameEngine.screenHeight - (constants[6] - pP.offset) * constants[15])) {
                        resetParticle(pP);
                    }
                    // This parallax shift matches the one in handle() except that it reads
                    // Session.originX instead of the tracker's cameraX.
                    int d = Session.originX * (constants[8] - pP.offset) * constants[4] / constants[13];
                    // Particles that scroll past either side are moved by one span of width
                    // refreshRate + constants[4], so the layer wraps instead of emptying.
                    if (isLess(pP.startPos / constants[1] + d, Session.originX - constants[1])) {
                        pP.startPos += (GameEngine.refreshRate + constants[4]) * constants[1];
                    }
                    if (isGreater(pP.startPos / constants[1] + d, Session.originX + GameEngine.refreshRate + constants[1])) {
                        pP.startPos -= (GameEngine.refreshRate + constants[4]) * constants[1];
                    }
                    i++;
                }
                break;
            }
        }
    }

    /**
     * Places the particle on a grid with step constants[3], spread across the view plus margins,
     * and picks a new layer. Drift, counter and capacity are left unchanged.
     */
    private void resetParticle(Point2 pP) {
        pP.startPos = (Session.originX - constants[4] + TrigMath.randomBelow((GameEngine.refreshRate + constants[5]) / constants[3]) * constants[3]) * constants[1];
        pP.endPos = (Session.originY - GameEngine.halfScreenHeight + TrigMath.randomBelow(GameEngine.screenHeight / constants[3]) * constants[3]) * constants[1];
        // Mode constants[6] draws its layer from a different range from the other modes.
        if (isEqual(mode, constants[6])) {
            pP.offset = TrigMath.randomBelow(constants[6]);
        } else {
            pP.offset = TrigMath.randomBelow(constants[7]);
        }
    }

    public ParticleEmitter(byte pMode, boolean pS, int pCount) {
        moveState = new SyncVector();
        mode = pMode;
        particleCount = pCount;
        switch (pMode) {
            case 1:
                // Mode 1 always builds constants[1] points and caps particleCount at that number.
                // Execution then falls into the default break.
                pCount = constants[1];
                particleCount = Math.min(particleCount, pCount);
                if (isNull(cobaySheet)) {
                    cobaySheet = new BlockIndex(cobayImage, constants[2], constants[1]);
                }
            default:
                break;
            case 3:
                if (isNull(tuyetSheet)) {
                    tuyetSheet = new BlockIndex(tuyetImage, constants[3], constants[3]);
                }
                break;
        }
        Point2 pP = null;
        int i = constants[0];
        // In mode 3 exactly pCount particles are created, and each later loop reads only the first
        // particleCount of them.
        while (isLess(i, pCount)) {
            pP = new Point2(
                    (Session.originX - constants[4] + TrigMath.randomBelow((GameEngine.refreshRate + constants[5]) / constants[3]) * constants[3]) * constants[1],
                    (Session.originY - constants[4] + TrigMath.randomBelow(GameEngine.screenHeight / constants[3]) * constants[3]) * constants[1]);
            if (isEqual(pMode, constants[6])) {
                pP.offset = TrigMath.randomBelow(constants[6]);
            } else {
                pP.offset = TrigMath.randomBelow(constants[7]);
            }
            // Frame-cycle lengths differ by multiples of 1 << constants[8], and the random
            // starting capacity below keeps the particles out of step with one another.
            pP.counter = constants[2]
                    + (TrigMath.randomBelow(constants[6]) << constants[8]);
            pP.length = TrigMath.randomInRange(constants[9], constants[10]);
            pP.capacity = TrigMath.randomBelow(pP.counter);
            moveState.addElement(pP);
            i++;
        }
    }

    private static boolean isEqual(int lhs, int rhs) {
        return lhs == rhs;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isLess(int lhs, int rhs) {
        return lhs < rhs;
    }

    private static boolean isGreaterOrEqual(int lhs, int rhs) {
        return lhs >= rhs;
    }

    private static boolean isLessOrEqual(int lhs, int rhs) {
        return lhs <= rhs;
    }

    private static boolean isGreater(int lhs, int rhs) {
        return lhs > rhs;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static void initConstants() {
        // Fills the shared table of sixteen values used for indices, scales, offsets and limits;
        // no element is changed after class initialization.
        constants = new int[16];
        constants[0] = (2 ^ 0x2f) & ~(0x4f ^ 0x62);
        constants[1] = 0xae ^ 0xa4;
        constants[2] = 11 + 96 - 42 + 113 ^ 18 + 17 - -114 + 13;
        constants[3] = 0x9d ^ 0x98;

        constants[4] = 0x55 ^ 0x41;
        constants[5] = 112 + 31 - 114 + 131 ^ 4 + 4 - -123 + 5;
        constants[6] = "   ".length();
        constants[7] = 0xb8 ^ 0xae ^ (0xa9 ^ 0xbb);

        constants[8] = "  ".length();
        constants[9] = -" ".length();
        constants[10] = " ".length();
        constants[11] = -(97 + 1 - -11 + 44 + (92 + 17 - 12 + 44) - (143 + 4 - 112 + 165) + (0xf1 ^ 0x9b));
        constants[12] = 115 + 156 - 150 + 79;
        constants[13] = 0x9f ^ 0x96 ^ (0x1f ^ 0x6e);
        constants[14] = 3 + 17 - -113 + 49 ^ 59 + 146 - 60 + 29;
        constants[15] = 0x3c ^ 0x1f ^ (0x24 ^ 0x19);
    }
}
