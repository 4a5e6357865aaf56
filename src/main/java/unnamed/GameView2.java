/*
 * Shows a scrollable map screen with two modes, switched by message 1001. With `toggled` set, it
 * draws ConnectionState.sprite and blinking markers for Session items, slots and sprites,
 * ConnectionState rects and the Actor, each scaled down by constants[10]. Otherwise it draws the
 * watermark image and labels points of the pathXs/pathYs path, placed relative to baseX/baseY.
 * activate loads the images, lays out the screen with layoutScreen and runs a first selectTarget.
 * updateSlots then runs each tick: it moves the cursor by key flags or pointer taps, eases the
 * scroll, and lets selectTarget send a path index through PacketSender when the same point is
 * chosen twice in a row. draw only reads the state that updateSlots leaves, and release drops
 * images and shared renderers; nearly all state is static, so every instance shares it.
 */
package unnamed;

public final class GameView2 extends ScreenController implements Renderable {

    /**
     * Created by the first getInstance call and returned from then on; the public constructor can
     * still build further objects, and they share all the static fields below.
     */
    private static GameView2 instance;

    /**
     * Loaded by activate only while this is null, and set to null by release, so the next activate
     * reloads the cross and waypoint images along with it.
     */
    private static Bitmap watermarkImage;
    private static Bitmap crossImage;
    private static Bitmap waypointImage;
    /**
     * Parallel arrays of path point coordinates, indexed by point number and relative to
     * baseX/baseY; selectTarget, layoutScreen and draw all index both arrays with the same number.
     */
    private static int[] pathXs;
    private static int[] pathYs;
    /**
     * Size of the watermark image; activate uses it to centre the image and draw uses it to choose
     * the image's anchor.
     */
    private static int imageWidth;
    private static int imageHeight;

    /**
     * Incremented on each updateSlots call and wrapped back to constants[0] once it passes
     * constants[31].
     */
    private static int swayPhase;
    /**
     * Current scroll, eased toward offsetX/offsetY in updateSlots and kept between constants[0]
     * and rightLimit/bottomLimit; draw shifts the map by its negation.
     */
    private static int scrollX;
    private static int scrollY;
    /**
     * Desired scroll, derived as the target minus half the screen, so the eased scroll brings the
     * cursor to the screen centre.
     */
    private static int offsetX;
    private static int offsetY;
    /**
     * Cursor position in map coordinates; it is moved by keys and taps and compared against path
     * points in selectTarget.
     */
    private static int targetX;
    private static int targetY;
    /**
     * Map position added to every path point; activate recentres it whenever the screen is larger
     * than the watermark image along that axis.
     */
    private static int baseX;
    private static int baseY;
    /**
     * Largest scroll allowed, derived in layoutScreen and never left negative, so a map smaller
     * than the screen does not scroll.
     */
    private static int rightLimit;
    private static int bottomLimit;
    /**
     * Index of the selected path point, or constants[15] (which is -1) when none is selected;
     * previousMoveState holds the prior value for the repeat-selection check.
     */
    private static int moveState;
    private static int previousMoveState;
    /**
     * Refreshed from Session.findHit on each tick; draw treats any negative value as no hit.
     */
    private static int hitIndex;
    /**
     * Furthest right and bottom the cursor may go by keys; layoutScreen sets them per mode.
     */
    private int clipRight;
    private int clipBottom;
    /**
     * Easing state: accel holds the doubled remaining distance for this tick, and momentum
     * accumulates it across ticks so movement below one shifted unit is not lost.
     */
    private static int accelX;
    private static int accelY;
    private static int momentumX;
    private static int momentumY;
    /**
     * Top-left of ConnectionState.sprite in toggled mode, centred on the screen and never
     * negative.
     */
    private int originX;
    private int originY;
    /**
     * Pointer position at the previous sample. GameEngine.frameDelay and GameEngine.lastKey serve
     * as the pointer's x and y here, and drag deltas are measured against these.
     */
    private int lastCounter;
    private int lastSeen;
    /**
     * True while a press that began above the soft keys is being dragged; a release clears it. Its
     * initial value is read from RemoteConfig.values at construction, which works because the
     * static block has already filled constants.
     */
    private boolean tracking = RemoteConfig.values[constants[0]];
    /**
     * Selects the map mode; handleMessage flips it on code 1001 and then re-runs layoutScreen.
     */
    private boolean toggled;

    /**
     * Lookup table of fixed numbers that every part of the class indexes; the static block must
     * fill it before any other static or instance code reads it.
     */
    private static int[] constants;

    /**
     * Fills all 42 entries from constant expressions, so the table's contents are the same on
     * every run.
     */
    private static void initConstants16() {
        constants = new int[42];
        constants[0] = (0x7e ^ 0x1e) & ~(0xec ^ 0x8c);
        constants[1] = -(~0x2158 & 0x7d5f) & (~0 & 0x5fee);
        constants[2] = -(~0x188 & 0x119d) & (~0x6c02 & 0x7fff);
        constants[3] = -(~0x4276 & 0x77ff) & (~0x4010 & 0x77ff);
        constants[4] = ~0x4002 & 0x76b6;
        constants[5] = " ".length();
        constants[6] = "  ".length();
        constants[7] = 0xba ^ 0x99 ^ (0x66 ^ 0x51);
        constants[8] = 0x69 ^ 0x4e ^ (0x19 ^ 0x16);
        constants[9] = 2 ^ 0x18;
        constants[10] = 0x40 ^ 0x4c;
        constants[11] = ~0x2a82 & 0x2bd6;
        constants[12] = ~0x2604 & 0x274e;
        constants[13] = -(~0x6590 & 0x7599) & (~0xcc0 & 0x1dfe);
        constants[14] = 0x21 ^ 0x2b ^ (0x19 ^ 1) & ~(0x31 ^ 0x29);
        constants[15] = -" ".length();
        constants[16] = -(~0x3211 & 0x7613) & (~0x40 & 0xaaeeeb);
        constants[17] = -(~0x15b & 0x7dfb) & (~0x20 & 0xff7cbf);
        constants[18] = -(3 + 213 - 106 + 126) & (~0x14 & 0xffffff);
        constants[19] = "   ".length();
        constants[20] = 5 + 101 - 60 + 84 ^ 90 + 96 - 102 + 54;
        constants[21] = ~0 & 0xffffff;
        constants[22] = 0xa4 ^ 0xa1;
        constants[23] = ~0xfc & 0xfffc;
        constants[24] = 106 + 56 - 129 + 147 + (0x13 ^ 0x59) - (0xa0 ^ 0x96)
                + (0x45 ^ 0x72);
        constants[25] = 0x91 ^ 0x80;
        constants[26] = 0x46 ^ 0x22;
        constants[27] = (0xb3 ^ 0x93) + (0xbe ^ 0xa9) - (0x2d ^ 0)
                + (170 + 53 - 172 + 139);
        constants[28] = 129 + 58 - 185 + 162 ^ 166 + 69 - 99 + 50;
        constants[29] = 0x16 ^ 0x6c ^ (0xfa ^ 0x92);
        constants[30] = ~0x3481 & 0x36e9;
        constants[31] = -(56 + 62 - 12 + 25) & (~0x5841 & 0x7fd3);
        constants[32] = 90 + 106 - 127 + 104 ^ 106 + 23 - 3 + 43;
        constants[33] = 0xa4 ^ 0xab;
        constants[34] = 0xb8 ^ 0xbe;
        constants[35] = -(~0x8e & 0xcbf) & (~0x7086 & 0x7df6);
        constants[36] = 112 + 57 - 164 + 122 + (0x5e ^ 0x76) - (5 + 58 - -74 + 8)
                + (27 + 24 - -39 + 48);
        constants[37] = 0xac ^ 0xc0 ^ (0x1c ^ 0x53);
        constants[38] = 4 ^ 0x5c;
        constants[39] = 0x82 ^ 0x8c;
        constants[40] = 0 ^ 0x2a;
        constants[41] = 0xbb ^ 0x90;
    }

    static {
        // Filling constants comes first, since the following lines index with it. baseX/baseY take
        // initial values from RemoteConfig.ids, and pathXs/pathYs keep the array references held
        // in RemoteConfig.matrices at class initialisation, so a later replacement of those
        // entries does not reach this class.
        initConstants16();
        watermarkImage = null;
        baseX = RemoteConfig.ids[constants[0]];
        baseY = RemoteConfig.ids[constants[0]];
        pathXs = RemoteConfig.matrices[constants[40]];
        pathYs = RemoteConfig.matrices[constants[41]];
    }

    /**
     * Comparison wrappers used throughout instead of inline operators; each returns the plain
     * comparison with no side effects.
     */
    private static boolean isNonZero11(int i) {
        return (i) != 0;
    }

    private static boolean isLess(int i, int i0) {
        return (i) < (i0);
    }

    private static boolean isNegative(int i) {
        return (i) < 0;
    }

    private static boolean isNotEqual(int i, int i0) {
        return (i) != (i0);
    }

    private static boolean isEqual(int i, int i0) {
        return (i) == (i0);
    }

    private static boolean isZero11(int i) {
        return (i) == 0;
    }

    private static boolean isAtLeast(int i, int i0) {
        return (i) >= (i0);
    }

    private static boolean isNonNegative(int i) {
        return (i) >= 0;
    }

    private static boolean isGreater(int i, int i0) {
        return (i) > (i0);
    }

    private static boolean isPositive(int i) {
        return (i) > 0;
    }

    private static boolean isNotNull11(Object o) {
        return (o) != null;
    }

    private static boolean isNull7(Object o) {
        return (o) == null;
    }

    private static boolean isNotSame2(Object o, Object o0) {
        return (o) != (o0);
    }

    public static GameView2 getInstance() {
        if (isNull7(instance)) {
            instance = new GameView2();
        }
        return instance;
    }

    /**
     * Builds the three soft-key buttons with this object as their listener. previousMoveState
     * starts from RemoteConfig.ids here, but activate overwrites it.
     */
    public GameView2() {
        super.leftSlot = new Button(Labels.leftCaption, this, constants[1], null);
        super.centerSlot = new Button(Labels.centerCaption, this,
                constants[2], null);
        super.rightSlot = new Button(RemoteConfig.keys[constants[3]],
                this, constants[4], null);
        previousMoveState = RemoteConfig.ids[constants[5]];
    }

    /**
     * Works out the sprite origin, the scroll limits, the cursor bounds and the starting cursor
     * for the current mode. It then zeroes the scroll and sets the desired offset, so updateSlots
     * eases the view from the top-left onto the cursor. It is called from activate and after each
     * mode flip.
     */
    private void layoutScreen() {
        // The right button exists only outside toggled mode; it is rebuilt on every flip back.
        if (isNonZero11(toggled ? 1 : 0)) {
            super.rightSlot = null;
        } else {
            super.rightSlot = new Button(RemoteConfig.keys[constants[3]], this, constants[4], null);
        }
        int spriteWidth = ScaledGraphics.getSpriteWidth(ConnectionState.sprite);
        // Centres the sprite, with refreshRate used as the screen width; for example, a 240-wide
        // screen and a 200-wide sprite give (240-200)/2 = 20, since constants[6] is 2. Vertically,
        // constants[7] is first taken off the screen height.
        originX = (GameEngine.refreshRate - spriteWidth) / constants[6];
        originY = (GameEngine.screenHeight - constants[7] - ScaledGraphics
                .getSpriteHeight(ConnectionState.sprite))
                / constants[6];
        // A sprite larger than the screen would give a negative origin; it is clamped so the
        // sprite starts at the edge and scrolling reveals the rest.
        if (isNegative(originX)) {
            originX = constants[0];
        }
        if (isNegative(originY)) {
            originY = constants[0];
        }
        // In toggled mode the scroll limits let the sprite plus a margin come into view. Each
        // cursor bound is raised to at least the screen edge (less constants[9] at the bottom),
        // and the cursor starts on the Actor's marker, scaled by the same constants[10] that draw
        // uses.
        if (isNonZero11(toggled ? 1 : 0)) {
            rightLimit = spriteWidth + constants[7] - GameEngine.refreshRate;
            bottomLimit = ScaledGraphics.getSpriteHeight(ConnectionState.sprite) + constants[8]
                    - GameEngine.screenHeight;
            clipRight = spriteWidth + constants[7];
            clipBottom = ScaledGraphics.getSpriteHeight(ConnectionState.sprite) + constants[8];
            if (isLess(clipBottom, GameEngine.screenHeight - constants[9])) {
                clipBottom = GameEngine.screenHeight - constants[9];
            }
            if (isLess(clipRight, GameEngine.refreshRate)) {
                clipRight = GameEngine.refreshRate;
            }
            targetX = originX + Actor.getInstance().baseX / constants[10];
            targetY = originY + Actor.getInstance().position2 / constants[10];
        } else {
            // In path mode the scroll limits come from the fixed extent constants[11], and the
            // cursor starts on the active path point, so a first selectTarget lands on it.
            rightLimit = constants[11]
                    - GameEngine.refreshRate;
            bottomLimit = constants[11]
                    - GameEngine.screenHeight;
            targetX = pathXs[ConnectionState.activeIndex] + baseX;
            targetY = pathYs[ConnectionState.activeIndex] + baseY;
            clipRight = constants[12] + baseX;
            clipBottom = constants[13] + baseY;
        }
        // Both bounds are pulled in by constants[14] in either mode.
        clipRight = clipRight - constants[14];
        clipBottom = clipBottom - constants[14];
        // A negative limit means the map fits on screen, so scrolling is disabled along that axis.
        if (isNegative(rightLimit)) {
            rightLimit = constants[0];
        }
        if (isNegative(bottomLimit)) {
            bottomLimit = constants[0];
        }
        scrollY = constants[0];
        scrollX = constants[0];
        offsetY = constants[0];
        offsetX = constants[0];
        // The offset is not clamped here; for example, targetX 300 with halfScreenWidth 120 gives
        // offsetX 180, and updateSlots clamps the eased scroll to rightLimit.
        offsetX = targetX - GameEngine.halfScreenWidth;
        offsetY = targetY - GameEngine.halfScreenHeight;
    }

    @Override
    public final void activate() {
        super.activate();
        Painter2.reset();
        ConnectionState.reset();
        super.leftSlot = new Button(Labels.leftCaption, this, constants[1], null);
        super.centerSlot = new Button(Labels.centerCaption, this,
                constants[2], null);
        super.rightSlot = new Button(RemoteConfig.keys[constants[3]],
                this, constants[4], null);
        // Loads all three images together, keyed only on watermarkImage.
        if (isNull7(watermarkImage)) {
            watermarkImage = GameEngine.openResource("/wm.png");
            crossImage = GameEngine.openResource("/u/x.png");
            waypointImage = GameEngine.openResource("/u/wpt1.png");
            imageWidth = ScaledGraphics.getSpriteWidth(watermarkImage);
            imageHeight = ScaledGraphics.getSpriteHeight(watermarkImage);
        }
        // refreshRate is compared with the image width, so it acts as the screen width; for
        // example, halfScreenWidth 160 and an image 200 wide give baseX 160-100 = 60. When the
        // image is wider, baseX keeps its earlier value.
        if (isGreater(GameEngine.refreshRate, imageWidth)) {
            baseX = GameEngine.halfScreenWidth - imageWidth / constants[6];
        }
        if (isGreater(GameEngine.screenHeight, imageHeight)) {
            baseY = GameEngine.halfScreenHeight - imageHeight / constants[6];
        }
        layoutScreen();
        selectTarget();
        // Resets each shared TextRenderer helper on activation; release calls release on the same
        // list in the same order.
        TextRenderer.waitTask.reset();
        TextRenderer.statusIndicator.reset();
        TextRenderer.progressTask.reset();
        TextRenderer.agent.reset();
        TextRenderer.agent.reset();
        TextRenderer.refreshTask.reset();
        TextRenderer.pollTask.reset();
        TextRenderer.routeController.reset();
        TextRenderer.retryTask.reset();
        TextRenderer.gameLoop.reset();
        TextRenderer.cleanupTask.reset();
        TextRenderer.hiddenRegion.reset();
        TextRenderer.ticker.reset();
        TextRenderer.sequence.reset();
        TextRenderer.mainTask.reset();
        System.gc();
        previousMoveState = constants[15];
    }

    // Picks the path point under the target; choosing the same point twice in a row sends it.
    private static void selectTarget() {
        // Only the first point found within constants[14] of the cursor on both axes counts. If it
        // equals the previous selection and that was not -1, its index is sent and both fields are
        // cleared to -1, so a third match starts a new pair. For example, previous 3 and a hit on
        // 3 sends 3; no hit leaves moveState at -1.
        previousMoveState = moveState;
        moveState = constants[15];
        int i = constants[0];
        for (; isLess(i, pathXs.length); ++i) {
            if (!isLess(MathUtil.absoluteValue(targetX - (pathXs[i] + baseX)),
                    constants[14])
                    || !isLess(MathUtil.absoluteValue(targetY
                    - (pathYs[i] + baseY)), constants[14])) {
                continue;
            }
            moveState = i;
            // The -1 check stops a point from being sent on its first match after a miss.
            if (isNotEqual(previousMoveState, constants[15])
                    && isEqual(previousMoveState, moveState)) {
                PacketSender.getInstance().sendByteValue2(moveState);
                // Clearing both fields stops the next call from sending the same point again.
                previousMoveState = constants[15];
                moveState = constants[15];
            }
            break;
        }
    }

    @Override
    public final void updateSlots() {
        super.updateSlots();
        // The phase wraps to constants[0] once it passes constants[31].
        if (isGreater(swayPhase += constants[5], constants[31])) {
            swayPhase = constants[0];
        }
        // Eases the scroll toward the desired offset. Twice the remaining distance is added to the
        // momentum, the momentum shifted right by constants[32] is added to the scroll, and the
        // momentum keeps only the bits in the constants[33] mask for the next tick; for example, a
        // distance of 10 adds 20 to the momentum.
        if (!isEqual(scrollX, offsetX) || isNotEqual(scrollY, offsetY)) {
            accelX = offsetX - scrollX << constants[5];
            accelY = offsetY - scrollY << constants[5];
            momentumX += accelX;
            scrollX += momentumX >> constants[32];
            momentumX &= constants[33];
            momentumY += accelY;
            scrollY += momentumY >> constants[32];
            momentumY &= constants[33];
            // The scroll is clamped after easing, even when an unclamped offset lies beyond the
            // limits.
            if (isNegative(scrollX)) {
                scrollX = constants[0];
            }
            if (isGreater(scrollX, rightLimit)) {
                scrollX = rightLimit;
            }
            if (isNegative(scrollY)) {
                scrollY = constants[0];
            }
            if (isGreater(scrollY, bottomLimit)) {
                scrollY = bottomLimit;
            }
        }
        // Set when any direction flag moved the cursor this tick; it triggers recentring and a new
        // selection below.
        int b1 = constants[0];
        // Flags constants[6], constants[20], constants[32] and constants[34] move the cursor up,
        // down, left and right by constants[32] each. Going up or left stops at constants[14]
        // before baseY/baseX, and going down or right stops at clipBottom/clipRight.
        if (isNonZero11(GameEngine.flags[constants[6]] ? 1 : 0)) {
            int newY = targetY - constants[32];
            targetY = newY;
            if (isLess(newY, baseY - constants[14])) {
                targetY = baseY - constants[14];
            }
            b1 = constants[5];
        }
        if (isNonZero11(GameEngine.flags[constants[20]] ? 1 : 0)) {
            int newY = targetY + constants[32];
            targetY = newY;
            if (isGreater(newY, clipBottom)) {
                targetY = clipBottom;
            }
            b1 = constants[5];
        }
        if (isNonZero11(GameEngine.flags[constants[32]] ? 1 : 0)) {
            int newX = targetX - constants[32];
            targetX = newX;
            if (isLess(newX, baseX - constants[14])) {
                targetX = baseX - constants[14];
            }
            b1 = constants[5];
        }
        if (isNonZero11(GameEngine.flags[constants[34]] ? 1 : 0)) {
            int newX = targetX + constants[32];
            targetX = newX;
            if (isGreater(newX, clipRight)) {
                targetX = clipRight;
            }
            b1 = constants[5];
        }
        // selectTarget runs on every tick that a key moves the cursor, so if the cursor stays
        // within reach of the same point for two ticks in a row, the second call matches the first
        // and sends that point.
        if (isNonZero11(b1)) {
            offsetX = targetX - GameEngine.halfScreenWidth;
            offsetY = targetY - GameEngine.halfScreenHeight;
            selectTarget();
        }
        // The flushPending result is not used here; hitIndex is then refreshed for draw.
        Session.flushPending();
        hitIndex = Session.findHit();
        // A press above the soft-key strip starts a drag: the pointer position is recorded,
        // tracking is enabled and the move flag is consumed, so the start is recorded only once.
        if (isNonZero11(GameEngine.mouseMoved ? 1 : 0)
                && isLess(GameEngine.lastKey, GameEngine.screenHeight
                        - ScreenController.softKeyHeight)) {
            GameEngine.mouseMoved = constants[0] != 0;
            tracking = constants[5] != 0;
            lastCounter = GameEngine.frameDelay;
            lastSeen = GameEngine.lastKey;
        } else if (isNonZero11(GameEngine.doubleTap ? 1 : 0)
                && isNonZero11(tracking ? 1 : 0)) {
            // The map follows the pointer: moving right by 15 lowers the offset by 15. The offset
            // is clamped, and the scroll is set directly rather than eased, so there is no lag
            // while dragging.
            offsetX -= (GameEngine.frameDelay - lastCounter);
            offsetY -= (GameEngine.lastKey - lastSeen);
            if (isNegative(offsetX)) {
                offsetX = constants[0];
            }
            if (isNegative(offsetY)) {
                offsetY = constants[0];
            }
            if (isGreater(offsetX, rightLimit)) {
                offsetX = rightLimit;
            }
            if (isGreater(offsetY, bottomLimit)) {
                offsetY = bottomLimit;
            }
            scrollX = offsetX;
            scrollY = offsetY;
            lastCounter = GameEngine.frameDelay;
            lastSeen = GameEngine.lastKey;
        }
        // On release, moving less than constants[14] from the anchor on both axes counts as a tap.
        // The cursor goes to the tapped map point (scroll plus anchor, less constants[20]) and is
        // selected. Tracking and the release flag are cleared either way.
        if (isNonZero11(GameEngine.clipped ? 1 : 0)) {
            int i1 = MathUtil.absoluteValue(GameEngine.anchorX - GameEngine.frameDelay);
            int i2 = MathUtil.absoluteValue(GameEngine.anchorY - GameEngine.lastKey);
            if (isLess(i1, constants[14])
                    && isLess(i2, constants[14])) {
                targetX = scrollX + GameEngine.anchorX - constants[20];
                targetY = scrollY + GameEngine.anchorY - constants[20];
                selectTarget();
            }
            tracking = constants[0] != 0;
            GameEngine.clipped = constants[0] != 0;
        }
        // When flagC is set and the screen is at least constants[35] wide, the three buttons are
        // lined up around the horizontal centre at screenHeight minus constants[9]; this repeats
        // on every tick while the flag holds.
        if (isNonZero11(GameEngine.flagC ? 1 : 0)
                && isAtLeast(GameEngine.refreshRate, constants[35])) {
            if (isNotNull11(super.rightSlot)) {
                super.rightSlot.originX = GameEngine.refreshRate
                        / constants[6] - constants[36];
                super.rightSlot.originY = GameEngine.screenHeight
                        - constants[9];
            }
            if (isNotNull11(super.centerSlot)) {
                super.centerSlot.originX = GameEngine.refreshRate
                        / constants[6] - constants[37];
                super.centerSlot.originY = GameEngine.screenHeight
                        - constants[9];
            }
            if (isNotNull11(super.leftSlot)) {
                super.leftSlot.originX = GameEngine.refreshRate
                        / constants[6] + constants[38];
                super.leftSlot.originY = GameEngine.screenHeight
                        - constants[9];
            }
        }
    }

    @Override
    public final void handleMessage(int eventCode, Object param) {
        switch (eventCode) {
            default:
                break;
            // When toggled is false, t is constants[5] (which is 1), so toggled becomes true;
            // otherwise t is constants[0]. The layout is then rebuilt for the new mode.
            case 1001:
                int t = isZero11(toggled ? 1 : 0) ? constants[5] : constants[0];
                toggled = (t & 1) != 0;
                layoutScreen();
                break;
            // When the Actor's clockTicks is not positive, or its state equals constants[39], the
            // centre button is replaced by the pending Session frame and the ticks are zeroed; the
            // pending result is reset in every case.
            case 1000:
                if (!isPositive(Actor.getInstance().clockTicks)
                        || isEqual(Actor.getInstance().state, constants[39])) {
                    super.centerSlot = Session.flushPending().frame;
                    Actor.getInstance().clockTicks = constants[0];
                }
                Session.flushPending().reset();
                break;
            // The current moveState is passed by value, so a later change to the selection does
            // not reach the started thread. Other event codes are ignored.
            case 14004:
                new Thread(new Ticker2(moveState)).start();
                break;
        }
    }

    @Override
    public final void draw(ScaledGraphics g) {
        int b1 = constants[0];
        g.setColor(constants[0]);
        g.drawLine(constants[0], constants[0], GameEngine.refreshRate, GameEngine.screenHeight);
        g.moveTo(constants[14], constants[14]);
        g.moveTo(-scrollX, -scrollY);
        // Toggled mode draws markers at sprite-relative positions, each scaled down by
        // constants[10].
        if (isNonZero11(toggled ? 1 : 0)) {
            g.drawSprite(ConnectionState.sprite, originX, originY, constants[0]);
            int i = constants[0];
            for (; isLess(i, Session.items.size()); i++) {
                TileRenderer tile = (TileRenderer) Session.items.elementAt(i);
                final int s = tile.posX / constants[10];
                final int s2 = tile.accumulator / constants[10];
                // Colours each item by its heading compared with the Actor's accumulatedDelta plus
                // or minus constants[6]. For example, with the actor at 10, a heading of 7 is
                // below 8 and gets constants[16]; a heading of 9 falls inside the band and gets
                // constants[18].
                if (isLess(tile.heading, Actor.getInstance().accumulatedDelta
                        - constants[6])) {
                    g.setColor(constants[16]);
                } else if (isGreater(tile.heading, Actor.getInstance().accumulatedDelta
                        + constants[6])) {
                    g.setColor(constants[17]);
                } else {
                    g.setColor(constants[18]);
                }
                g.drawLine(originX + s - constants[5], originY + s2 - constants[5],
                        constants[19], constants[19]);
            }
            int j = constants[0];
            for (; isLess(j, Session.slots.size()); j++) {
                ScreenSlot slot = (ScreenSlot) Session.slots.elementAt(j);
                // Slots without an anchor, and the slot anchored to the Actor itself, are skipped.
                // The others blink: they are drawn only while cursor modulo constants[14] is below
                // constants[20], as a constants[22] outer box with a constants[19] inner box.
                if (isNotNull11(slot.anchor) && isNotSame2(slot.anchor, Actor.getInstance())) {
                    final int s3 = slot.anchor.baseX / constants[10];
                    final int s4 = slot.anchor.position2 / constants[10];
                    if (isLess(GameEngine.cursor % constants[14], constants[20])) {
                        g.setColor(constants[21]);
                        g.drawLine(originX + s3 - constants[6], originY
                                + s4 - constants[6], constants[22], constants[22]);
                        g.setColor(constants[23]);
                        g.drawLine(originX + s3 - constants[5],
                                originY + s4 - constants[5], constants[19], constants[19]);
                    }
                }
            }
            // Both Session calls run before Session.sprites is read; their return values are not
            // used.
            Session.flushPending();
            Session.clearCache();
            int k = constants[0];
            for (; isLess(k, Session.sprites.size()); k++) {
                Sprite sprite = (Sprite) Session.sprites.elementAt(k);
                final int s5 = sprite.baseX / constants[10];
                final int s6 = sprite.position2 / constants[10];
                g.setColor(constants[21]);
                g.drawLine(originX + s5 - constants[6],
                        originY + s6 - constants[6],
                        constants[22], constants[22]);
                g.setColor(constants[23]);
                g.drawLine(originX + s5 - constants[5],
                        originY + s6 - constants[5],
                        constants[19], constants[19]);
                g.drawSprite(crossImage, originX + s5,
                        originY + s6, constants[19]);
                // Any sprite marker switches the bottom line from the status text to the cross and
                // HUD caption drawn at the end.
                b1 = constants[5];
            }
            int l = constants[0];
            for (; isLess(l, ConnectionState.rects.size());) {
                ShortRect2 rect = (ShortRect2) ConnectionState.rects.elementAt(l);
                // Each rect is marked at its centre, scaled like the other markers; for example,
                // left 100 and right 140 give 120 before the division by constants[10].
                final int s7 = ((rect.left + rect.right) / constants[6])
                        / constants[10];
                final int s8 = ((rect.top + rect.bottom) / constants[6])
                        / constants[10];
                if (isLess(GameEngine.cursor % constants[14], constants[20])) {
                    g.setColor(constants[0]);
                    g.drawLine(originX + s7 - constants[6], originY
                            + s8 - constants[6], constants[22], constants[22]);
                    g.setColor(constants[21]);
                    g.drawLine(originX + s7 - constants[5],
                            originY + s8 - constants[5],
                            constants[19], constants[19]);
                }
                l = (byte) (l + constants[5]);
            }
            final int s9 = Actor.getInstance().baseX / constants[10];
            final int s10 = Actor.getInstance().position2 / constants[10];
            g.setColor(constants[21]);
            g.drawLine(originX + s9 - constants[6],
                    originY + s10 - constants[6],
                    constants[22], constants[22]);
            // The Actor's outer box is always drawn, but its inner box appears only while cursor
            // modulo constants[14] exceeds constants[22], so it flashes.
            if (isGreater(GameEngine.cursor % constants[14], constants[22])) {
                g.setColor(constants[24]);
                g.drawLine(originX + s9 - constants[5],
                        originY + s10 - constants[5],
                        constants[19], constants[19]);
            }
            g.drawSprite(waypointImage, targetX - constants[6], targetY,
                    constants[0]);
            // The superclass drawing runs after the map layers, so its output lies on top.
            super.draw(g);
            if (isZero11(b1)) {
                TextRenderer.labelRenderer.render(g, ConnectionState.statusText, constants[14],
                        GameEngine.screenHeight - constants[25], constants[0]);
            }
        } else {
            // If the screen is larger than the image in both directions, the watermark is drawn at
            // the screen centre. If only one direction fits, it is centred along that axis and
            // placed at constants[0] on the other, and the last argument differs for each case.
            // Otherwise it is drawn at constants[0], constants[0].
            if (isGreater(GameEngine.refreshRate, imageWidth)
                    && isGreater(GameEngine.screenHeight, imageHeight)) {
                g.drawSprite(watermarkImage,
                        GameEngine.halfScreenWidth,
                        GameEngine.halfScreenHeight,
                        StateTables.tableSizeE);
            } else if (isGreater(GameEngine.refreshRate, imageWidth)) {
                g.drawSprite(watermarkImage,
                        GameEngine.halfScreenWidth,
                        constants[0],
                        StateTables.defaultMode);
            } else if (isGreater(GameEngine.screenHeight, imageHeight)) {
                g.drawSprite(watermarkImage,
                        constants[0],
                        GameEngine.halfScreenHeight,
                        StateTables.tableSizeC);
            } else {
                g.drawSprite(watermarkImage, constants[0], constants[0], constants[0]);
            }
            // The active index is checked against the drawables array, and that array is then used
            // with pathXs/pathYs at the same index.
            if (isLess(ConnectionState.activeIndex,
                    ConnectionState.drawables.length)
                    && isNonNegative(ConnectionState.activeIndex)) {
                int draw = constants[0];
                // A point with both coordinates equal to constants[5] is neither drawn nor
                // labelled.
                if (!isEqual(pathXs[ConnectionState.activeIndex], constants[5])
                        || isNotEqual(pathYs[ConnectionState.activeIndex],
                        constants[5])) {
                    // X below constants[26] gives constants[0], x above constants[27] gives
                    // constants[5], otherwise constants[6]. The same three-way choice repeats
                    // below for hitIndex and moveState, and the result is passed to render.
                    if (isLess(pathXs[ConnectionState.activeIndex], constants[26])) {
                        draw = constants[0];
                    } else if (isGreater(pathXs[ConnectionState.activeIndex],
                            constants[27])) {
                        draw = constants[5];
                    } else {
                        draw = constants[6];
                    }
                    GameEngine.drawAt(pathXs[ConnectionState.activeIndex] + baseX,
                            pathYs[ConnectionState.activeIndex] + baseY,
                            g, constants[0] != 0);
                }
                int titleY = constants[0];
                // A hit point takes the title: a label, a cross and b1. titleY is recorded so that
                // the moveState label can be moved away from it; with no title, titleY stays at
                // constants[0].
                if (isNonNegative(hitIndex)) {
                    int titleAlign;
                    if (isLess(pathXs[hitIndex], constants[26])) {
                        titleAlign = constants[0];
                    } else if (isGreater(pathXs[hitIndex], constants[27])) {
                        titleAlign = constants[5];
                    } else {
                        titleAlign = constants[6];
                    }
                    int textColor = titleAlign;
                    TextRenderer.labelRenderer.render(g, ConnectionState.drawables[hitIndex],
                            pathXs[hitIndex] + baseX,
                            pathYs[hitIndex] + baseY
                            - constants[7], textColor,
                            TextRenderer.defaultFont);
                    g.drawSprite(crossImage,
                            pathXs[hitIndex] + baseX,
                            pathYs[hitIndex] + baseY, constants[19]);
                    b1 = constants[5];
                    titleY = pathYs[hitIndex] - constants[7];
                } else if (!isEqual(pathXs[ConnectionState.activeIndex], constants[5])
                        || isNotEqual(pathYs[ConnectionState.activeIndex],
                        constants[5])) {
                    titleY = pathYs[ConnectionState.activeIndex] - constants[7];
                    TextRenderer.cursorMove.render(g,
                            ConnectionState.drawables[ConnectionState.activeIndex],
                            pathXs[ConnectionState.activeIndex] + baseX,
                            pathYs[ConnectionState.activeIndex] + baseY
                            - constants[7],
                            draw,
                            TextRenderer.defaultFont);
                }
                int n = constants[0];
                for (; isLess(n, Actor.getInstance().sprites.size()); n++) {
                    Descriptor pinger = (Descriptor) Actor.getInstance().sprites.elementAt(n);
                    // Each Descriptor's timeout serves as a path index, and only in-range values
                    // get a cross.
                    if (isNonNegative(pinger.timeout)
                            && isLess(pinger.timeout, pathXs.length)) {
                        g.drawSprite(crossImage,
                                pathXs[pinger.timeout] + baseX,
                                pathYs[pinger.timeout] + baseY,
                                constants[19]);
                    }
                }
                // The selection is labelled only when it differs from the point already titled:
                // the hit point if there is one, otherwise the active point. For example, with no
                // hit, active point 2 and moveState 5, point 5 is labelled; with hitIndex 5 and
                // moveState 5, it is not.
                if (isNonNegative(moveState)
                        && (isNegative(hitIndex)
                        && !isEqual(ConnectionState.activeIndex, moveState)
                        || isNonNegative(hitIndex)
                        && isNotEqual(moveState, hitIndex))) {
                    int textColor;
                    if (isLess(pathXs[moveState], constants[26])) {
                        textColor = constants[0];
                    } else if (isGreater(pathXs[moveState], constants[27])) {
                        textColor = constants[5];
                    } else {
                        textColor = constants[6];
                    }
                    int textColor0 = textColor;
                    final int s11 = pathXs[moveState];
                    int s12 = pathYs[moveState] - constants[7];
                    // keep this label clear of the title drawn above
                    if (isGreater(s12, titleY)
                            && isLess(s12 - titleY, constants[28])) {
                        // For example, titleY 100 and a label at 110 are 10 apart; when that gap
                        // is under constants[28], the label moves to 150.
                        s12 += 40;
                    }
                    // A label just above the title, within constants[7], moves up by 5.
                    if (isLess(s12, titleY)
                            && isLess(titleY - s12, constants[7])) {
                        s12 -= 5;
                    }
                    TextRenderer.cursorMove.render(g,
                            ConnectionState.drawables[moveState], s11 + baseX,
                            s12 + baseY, textColor0, TextRenderer.defaultFont);
                }
            }
            g.drawSprite(waypointImage, targetX - constants[6], targetY,
                    constants[0]);
            // Moves back by the graphics size before the superclass drawing, as the toggled branch
            // does before its own call.
            g.moveTo(-g.getWidth(), -g.getHeight());
            super.draw(g);
        }
        // A selection at index 0 is never shown, since only a positive moveState passes. The text
        // is the configured key string followed by the index, placed higher or lower depending on
        // b1.
        if (isPositive(moveState)) {
            int textY = isNonZero11(b1) ? constants[29]
                    : constants[22];
            TextRenderer.cursorMove.render(g, RemoteConfig.keys[constants[30]]
                    + moveState,
                    constants[22], textY, constants[0],
                    TextRenderer.defaultFont);
        }
        // Shown whenever a cross marker was drawn above, in place of the status text.
        if (isNonZero11(b1)) {
            g.drawSprite(crossImage, constants[14], GameEngine.screenHeight
                    - constants[10], constants[19]);
            TextRenderer.labelRenderer.render(g,
                    Labels.hudCaption, constants[7], GameEngine.screenHeight
                    - constants[25], constants[0]);
        }
    }

    @Override
    public final void release() {
        super.release();
        watermarkImage = null;
        crossImage = null;
        System.gc();
        ConnectionState.clear();
        Painter2.release();
        TextRenderer.waitTask.release();
        TextRenderer.statusIndicator.release();
        TextRenderer.progressTask.release();
        TextRenderer.agent.release();
        TextRenderer.agent.release();
        TextRenderer.refreshTask.release();
        TextRenderer.pollTask.release();
        TextRenderer.routeController.release();
        TextRenderer.retryTask.release();
        TextRenderer.gameLoop.release();
        TextRenderer.cleanupTask.release();
        TextRenderer.hiddenRegion.release();
        TextRenderer.ticker.release();
        TextRenderer.sequence.release();
        TextRenderer.mainTask.release();
    }
}
