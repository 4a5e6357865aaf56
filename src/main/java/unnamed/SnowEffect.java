/*
 * Animates a particle overlay in one of two modes. Mode 1 moves ten sprites from the cobay sheet
 * down and sideways, and mode 3 drops snow flakes on depth layers with horizontal parallax. The
 * constructor scatters particles around the current world view. display() advances every particle
 * each tick and respawns or wraps those that leave the view, and handle() fills the canvas area
 * and draws each particle relative to GameWorld.worldX/worldY. Positions are kept in tenths of a
 * pixel and divided by constants[1] (10) on use, and both animations are statics shared by all
 * instances.
 */
package unnamed;

    public final class SnowEffect extends EventSource
    {
        private int particleCount;
        /**
         * Filled by initConstants at the start of the static block, so every constructor and
         * method can read it; e.g. [1]=10 is the position scale, [6]=3, [8]=2, [9]=-1 and [10]=1.
         */
        private static int[] constants;
        /**
         * One LayoutMetrics3 per particle: offsetX/offsetY hold the position ×10, gapX the depth
         * layer (mode 3) or randomInt(4) value (mode 1), gapY the frame period, spacing the
         * sideways drift and paddingTop the frame counter.
         */
        private SyncVector5 particles;
        private static Bitmap snowImage;
        private static Bitmap cobayImage;
        /**
         * Only 1 and 3 have cases in every switch; any other value builds particles that are never
         * moved or drawn.
         */
        private byte mode;
        /**
         * Built lazily on the first construction in the matching mode, then reused by every later
         * instance.
         */
        private static TileBuffer snowAnimation;
        private static TileBuffer cobayAnimation;
        
        static {
            initConstants();
            new BallPhysics();
        "".length();
            SnowEffect.snowImage = GameScreen4.loadResource("/u/tuyet.png");
            SnowEffect.cobayImage = GameScreen4.loadResource("/u/cobay.png");
        }
        
        /**
         * For mode 1 the particleCount argument is replaced by 10; for other modes it sets how
         * many particles are created and later iterated.
         */
        public SnowEffect(final byte mode, final boolean b, int particleCount) {
        super();
            this.particleCount = RemoteConfig.ids[SnowEffect.constants[0]];
            this.particles = new SyncVector5();
            this.mode = (byte)RemoteConfig.ids[SnowEffect.constants[0]];
            this.mode = mode;
            this.particleCount = particleCount;
            switch (mode) {
                case 1: {
                    // mode 1 always spawns and keeps ten particles
                    this.particleCount = particleCount = SnowEffect.constants[1];
                    if (isNull(SnowEffect.cobayAnimation)) {
                        // Created only when still null, so a second mode-1 effect reuses the same
                        // tile buffer.
                        SnowEffect.cobayAnimation = new TileBuffer(SnowEffect.cobayImage, SnowEffect.constants[2], SnowEffect.constants[1]);
                    }
                    break;
                }
                case 3: {
                    if (isNull(SnowEffect.snowAnimation)) {
                        // Same lazy creation for the snow sheet, with both size arguments set to
                        // 5.
                        SnowEffect.snowAnimation = new TileBuffer(SnowEffect.snowImage, SnowEffect.constants[3], SnowEffect.constants[3]);
                        break;
                    }
                    break;
                }
            }
            // The spawn X lands on a 5-pixel grid starting 20 pixels left of the view; e.g. worldX
            // 0 and randomInt returning 11 give (0 - 20 + 55) * 10 = 350 tenths, i.e. pixel 35. Y
            // uses worldY - 20 and displayHeight in the same way.
            for (int i = SnowEffect.constants[0]; isLess(i, particleCount); ++i) {
                final LayoutMetrics3 offset = new LayoutMetrics3((GameWorld.worldX - SnowEffect.constants[4] + TrigTables.randomInt((GameScreen4.bufferSize + SnowEffect.constants[5]) / SnowEffect.constants[3]) * SnowEffect.constants[3]) * SnowEffect.constants[1], (GameWorld.worldY - SnowEffect.constants[4] + TrigTables.randomInt(GameScreen4.displayHeight / SnowEffect.constants[3]) * SnowEffect.constants[3]) * SnowEffect.constants[1]);
                // Mode 3 picks a depth layer with randomInt(3); mode 1 uses randomInt(4) for the
                // same field.
                if (isEqual(mode, SnowEffect.constants[6])) {
                    offset.gapX = TrigTables.randomInt(SnowEffect.constants[6]);
                "".length();
                if ("   ".length() != "   ".length()) {
                    throw null;
                }
                } else {
                    offset.gapX = TrigTables.randomInt(SnowEffect.constants[7]);
                }
                // Frame period is 16 plus randomInt(3) shifted left by 2; a result of 2 gives 16 +
                // 8 = 24 ticks.
                offset.gapY = SnowEffect.constants[2] + (TrigTables.randomInt(SnowEffect.constants[6]) << SnowEffect.constants[8]);
                offset.spacing = TrigTables.randomRange(SnowEffect.constants[9], SnowEffect.constants[10]);
                // A random start inside the period keeps particles from changing frame in step.
                offset.paddingTop = TrigTables.randomInt(offset.gapY);
                this.particles.addElement(offset);
            "".length();
            if (-" ".length() > 0) {
                throw null;
            }
            }
        }
        
        private static void initConstants() {
            SnowEffect.constants = new int[16];
            SnowEffect.constants[0] = 0;
            SnowEffect.constants[1] = 10;
            SnowEffect.constants[2] = 16;
            SnowEffect.constants[3] = 5;
            SnowEffect.constants[4] = 20;
            SnowEffect.constants[5] = 40;
            SnowEffect.constants[6] = "   ".length();
            SnowEffect.constants[7] = 4;
            SnowEffect.constants[8] = "  ".length();
            SnowEffect.constants[9] = -" ".length();
            SnowEffect.constants[10] = " ".length();
            SnowEffect.constants[11] = -200;
            SnowEffect.constants[12] = 200;
            SnowEffect.constants[13] = 120;
            SnowEffect.constants[14] = 24;
            SnowEffect.constants[15] = 30;
        }
        
        private static boolean isNull(final Object o) {
            return o == null;
        }
        
        private static boolean greaterOrEqual(final int n, final int n2) {
            return n >= n2;
        }
        
        private static boolean isPositive(final int n) {
            return n > 0;
        }
        
        @Override
        public final void handle(final ScaledCanvas2 scaledCanvas2) {
            // Passes the negated origin to reset, so the fill and draws below use positions with
            // the current origin cancelled.
            scaledCanvas2.reset(-scaledCanvas2.getOriginX(), -scaledCanvas2.getOriginY());
            // The filled rectangle starts 200 pixels above y 0 and is 200 pixels taller than the
            // display, spanning the full buffer width.
            scaledCanvas2.fillRectOffset(SnowEffect.constants[0], SnowEffect.constants[11], GameScreen4.bufferSize, SnowEffect.constants[12] + GameScreen4.displayHeight);
            switch (this.mode) {
                case 1: {
                    for (int i = SnowEffect.constants[0]; isLess(i, this.particleCount); ++i) {
                        final LayoutMetrics3 layoutMetrics3 = (LayoutMetrics3)this.particles.elementAt(i);
                        // Frame index is paddingTop / (gapY / 4); with gapY 24 the divisor is 6,
                        // so counters 0..23 select frames 0..3. Screen position is the pixel
                        // position minus the world origin.
                        SnowEffect.cobayAnimation.drawRows(layoutMetrics3.paddingTop / (layoutMetrics3.gapY / SnowEffect.constants[7]), layoutMetrics3.offsetX / SnowEffect.constants[1] - GameWorld.worldX, layoutMetrics3.offsetY / SnowEffect.constants[1] - GameWorld.worldY, SnowEffect.constants[0], SnowEffect.constants[6], scaledCanvas2);
                    "".length();
                    if (-" ".length() >= " ".length()) {
                        return;
                    }
                }
                    break;
                }
                case 3: {
                    for (int j = SnowEffect.constants[0]; isLess(j, this.particleCount); ++j) {
                        LayoutMetrics3 p3;
                        // Only particles with gapX above zero are drawn; layer-0 particles still
                        // move in display() but never appear here.
                        if (isPositive((p3 = (LayoutMetrics3)this.particles.elementAt(j)).gapX)) {
                            GameWorld.updateWorld();
                            "".length();
                            // BallPhysics.current is created if absent so posX can be read for the
                            // parallax term.
                            if (isNull(BallPhysics.current)) {
                                BallPhysics.current = new BallPhysics();
                            }
                            // parallax shift: layers further back move less
                            final int n = -GameWorld.worldX + BallPhysics.current.posX * (SnowEffect.constants[8] - p3.gapX) * SnowEffect.constants[4] / SnowEffect.constants[13];
                            // Example: posX 60 on layer 1 gives 60 * (2 - 1) * 20 / 120 = 10
                            // pixels of shift, while layer 2 gives none. gapX also serves as the
                            // frame index.
                            SnowEffect.snowAnimation.drawRows(p3.gapX, p3.offsetX / SnowEffect.constants[1] + n, p3.offsetY / SnowEffect.constants[1] - GameWorld.worldY, SnowEffect.constants[8], SnowEffect.constants[0], scaledCanvas2);
                        }
                    "".length();
                    if ("   ".length() < " ".length()) {
                        return;
                    }
                    }
                }
                    break;
            }
        }
        
        private static boolean greaterThan(final int n, final int n2) {
            return n > n2;
        }
        
        private static boolean isEqual(final int n, final int n2) {
            return n == n2;
        }
        
        private static boolean lessOrEqual(final int n, final int n2) {
            return n <= n2;
        }
        
        @Override
        public final void display() {
            switch (this.mode) {
                case 1: {
                    for (int i = SnowEffect.constants[0]; isLess(i, this.particleCount); ++i) {
                        final LayoutMetrics3 layoutMetrics3 = (LayoutMetrics3)this.particles.elementAt(i);
                        final LayoutMetrics3 layoutMetrics4 = layoutMetrics3;
                        // Each tick a mode-1 particle falls one pixel (10 tenths), drifts by
                        // spacing pixels and advances its frame counter, which restarts at zero
                        // once it reaches gapY.
                        layoutMetrics4.offsetY += SnowEffect.constants[1];
                        final LayoutMetrics3 layoutMetrics5 = layoutMetrics3;
                        layoutMetrics5.offsetX += layoutMetrics3.spacing * SnowEffect.constants[1];
                        final LayoutMetrics3 layoutMetrics6 = layoutMetrics3;
                        layoutMetrics6.paddingTop += SnowEffect.constants[10];
                        Label_0339: {
                            if (!greaterOrEqual(layoutMetrics3.paddingTop, layoutMetrics3.gapY)) {
                                break Label_0339;
                            }
                            layoutMetrics3.paddingTop = SnowEffect.constants[0];
                        }
                        // still inside the visible area: nothing to do
                        if (lessOrEqual(layoutMetrics3.offsetY / SnowEffect.constants[1], GameWorld.worldY + GameScreen4.displayHeight - (SnowEffect.constants[6] - layoutMetrics3.gapX) * SnowEffect.constants[5]) && greaterOrEqual(layoutMetrics3.offsetX / SnowEffect.constants[1], GameWorld.worldX - GameScreen4.halfWidth) && !greaterThan(layoutMetrics3.offsetX / SnowEffect.constants[1], GameWorld.worldX + GameScreen4.bufferSize + GameScreen4.halfWidth)) {
                            continue;
                        }
                        Label_0355_Outer:
                        while (true) {
                            // A particle that left the view below world Y 24 hands its position to
                            // a new Sentinel along with this effect, using a fresh LayoutMetrics3
                            // whose gapY is 200, before being respawned.
                            if (greaterThan(layoutMetrics3.offsetY / SnowEffect.constants[1], SnowEffect.constants[14])) {
                                // X and Y here are the particle's pixel position plus the world
                                // origin.
                                final int bufferSize = layoutMetrics3.offsetX / SnowEffect.constants[1] + GameWorld.worldX;
                                final int n = layoutMetrics3.offsetY / SnowEffect.constants[1] + GameWorld.worldY;
                                final LayoutMetrics3 layoutMetrics7 = new LayoutMetrics3(bufferSize, n);
                                layoutMetrics7.gapY = SnowEffect.constants[12];
                                TrigTables.randomInt(SnowEffect.constants[7]);
                                "".length();
                                int n2 = bufferSize;
                                while (true) {
                                    new Sentinel(this, layoutMetrics7, n2, n);
                                    "".length();
                                    if (-"   ".length() >= 0) {
                                        return;
                                    }
                                    break Label_0355_Outer;
                                }
                            }
                            break;
                        }
                        // Every particle that fails the visibility test ends here, whether or not
                        // a Sentinel was created.
                        this.resetParticle(layoutMetrics3);
                    }
                    "".length();
                    if (-"   ".length() >= 0) {
                        return;
                    }
                }
                    break;
                case 3: {
                    for (int j = SnowEffect.constants[0]; isLess(j, this.particleCount); ++j) {
                        final LayoutMetrics3 layoutMetrics8;
                        final LayoutMetrics3 layoutMetrics9 = layoutMetrics8 = (LayoutMetrics3)this.particles.elementAt(j);
                        // Fall speed grows with depth layer: (gapX + 1) * 5 tenths, so layer 0
                        // moves 0.5 pixels per tick and layer 2 moves 1.5.
                        layoutMetrics8.offsetY += (layoutMetrics8.gapX + SnowEffect.constants[10]) * SnowEffect.constants[3];
                        final LayoutMetrics3 layoutMetrics10 = layoutMetrics9;
                        // The + binds before <<, so the sideways step is (gapX + 1) * 2 tenths,
                        // e.g. 6 tenths on layer 2.
                        layoutMetrics10.offsetX += layoutMetrics9.gapX + SnowEffect.constants[10] << SnowEffect.constants[10];
                        // The respawn line sits (3 - gapX) * 30 pixels above the view's bottom
                        // edge: 90 pixels for layer 0 and 30 for layer 2.
                        if (greaterThan(layoutMetrics9.offsetY / SnowEffect.constants[1], GameWorld.worldY + GameScreen4.displayHeight - (SnowEffect.constants[6] - layoutMetrics9.gapX) * SnowEffect.constants[15])) {
                            this.resetParticle(layoutMetrics9);
                        }
                        // wrap particles horizontally around the view
                        final int n3 = GameWorld.worldX * (SnowEffect.constants[8] - layoutMetrics9.gapX) * SnowEffect.constants[4] / SnowEffect.constants[13];
                        if (isLess(layoutMetrics9.offsetX / SnowEffect.constants[1] + n3, GameWorld.worldX - SnowEffect.constants[1])) {
                            final LayoutMetrics3 layoutMetrics11 = layoutMetrics9;
                            // Shifting by bufferSize + 20 pixels moves a particle that passed 10
                            // pixels beyond one edge to just inside the other edge's margin,
                            // keeping the flake count on screen constant.
                            layoutMetrics11.offsetX += (GameScreen4.bufferSize + SnowEffect.constants[4]) * SnowEffect.constants[1];
                        }
                        if (greaterThan(layoutMetrics9.offsetX / SnowEffect.constants[1] + n3, GameWorld.worldX + GameScreen4.bufferSize + SnowEffect.constants[1])) {
                            final LayoutMetrics3 layoutMetrics12 = layoutMetrics9;
                            layoutMetrics12.offsetX -= (GameScreen4.bufferSize + SnowEffect.constants[4]) * SnowEffect.constants[1];
                        }
                    }
                    "".length();
                    if (-"   ".length() > 0) {
                        return;
                    }
                }
                    break;
            }
        }
        
        private static boolean isLess(final int n, final int n2) {
            return n < n2;
        }
        
        private void resetParticle(final LayoutMetrics3 layoutMetrics3) {
            // X is chosen as in the constructor, but Y starts half a display height above worldY
            // instead of 20 pixels, so respawned particles enter from above the view.
            layoutMetrics3.offsetX = (GameWorld.worldX - SnowEffect.constants[4] + TrigTables.randomInt((GameScreen4.bufferSize + SnowEffect.constants[5]) / SnowEffect.constants[3]) * SnowEffect.constants[3]) * SnowEffect.constants[1];
            layoutMetrics3.offsetY = (GameWorld.worldY - GameScreen4.halfHeight + TrigTables.randomInt(GameScreen4.displayHeight / SnowEffect.constants[3]) * SnowEffect.constants[3]) * SnowEffect.constants[1];
            Label_0240: {
                // Mode 3 draws a new depth layer and returns; every other mode falls through to
                // randomInt(4) below.
                if (!isEqual(this.mode, SnowEffect.constants[6])) {
                    break Label_0240;
                }
                layoutMetrics3.gapX = TrigTables.randomInt(SnowEffect.constants[6]);
            "".length();
            if ((" ".length() ^ (0x95 ^ 0x92)) == ((0x6B ^ 0x57) & (149 + 64 - 84 + 55 ^ 5 + 95 + 1 + 78 ^ -" ".length()))) {
                return;
            }
                return;
            }
            layoutMetrics3.gapX = TrigTables.randomInt(SnowEffect.constants[7]);
        }
    }
