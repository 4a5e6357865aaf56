package unnamed;

public final class Actor3
extends ElementList {
    private Actor3 parent;
    private int bufferOffset;
    public short mask;
    public boolean destroyOnTimeout;
    public short ownerTeamId;
    public TargetActor target;
    private boolean indicatorAlwaysVisible;
    public int direction = RemoteConfig.ids[Actor3.constants[0]];
    public boolean active;
    private int frameTimer;
    public short originX;
    public int mode;
    private static int[] constants;
    private SyncVector3 ownElements;
    private int tickCounter;
    public boolean damageIndicator;
    public int packedAnimConfig;
    private int frameIndex;
    private int contextStep;
    public boolean paused;
    private byte state;
    private byte frameCounter;
    public int posX;
    public static SyncVector3 sharedElements;
    private static long globalTimestamp;
    public int animationId;
    public int drawOrder;
    private long timestamp;
    private Token4 configHolder;
    public int posY;
    public static Record5[] animSets;
    public boolean visible;
    public int anchorY;
    private int animIndex;
    public int anchorX;
    public boolean interactive;
    public int clusterIndex;
    private int pauseTicks;
    private static ScheduledEvent defaultContext;
    private int cursor;
    public boolean looping;
    public boolean forcedBlocked;

    /**
     * Comparing instead of subtracting avoids long overflow. The result is always -1, 0 or 1.
     */
    private static int compareLong(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    private void drawLayer(Graphics graphics) {
        try {
            AnimFrame frame = getAnimSet().nodes[animIndex];
            // Only parts whose bytesC entry is zero are drawn. The loop is bounded by shortsA, so
            // the other per-part arrays must be at least that long.
            for (int i = constants[1]; isLess(i, frame.shortsA.length); ++i) {
                if (isZero(frame.bytesC[i])) {
                    Record5 cluster = getAnimSet();
                    byte regionIndex = frame.bytesB[i];
                    Rect5 region = cluster.entries[regionIndex];
                    int x = region.bottom;
                    int y = region.top;
                    int w = region.left;
                    int h = region.right;
                    int offsetX = frame.shortsA[i];
                    short offsetY = frame.shortsB[i];
                    // Clip the source region to the image bounds
                    if (isGreaterThan(x, getAnimSet().images[constants[1]].getDisplayWidth())) {
                        x = constants[1];
                    }
                    if (isGreaterThan(y, getAnimSet().images[constants[1]].getDisplayHeight())) {
                        y = constants[1];
                    }
                    // The width and height clips must follow the origin resets above. Clipping
                    // against the reset origin keeps x + w and y + h inside the image.
                    if (isGreaterThan(x + w, getAnimSet().images[constants[1]].getDisplayWidth())) {
                        w = getAnimSet().images[constants[1]].getDisplayWidth() - x;
                    }
                    if (isGreaterThan(y + h, getAnimSet().images[constants[1]].getDisplayHeight())) {
                        h = getAnimSet().images[constants[1]].getDisplayHeight() - y;
                    }
                    int transform = isEqual(frame.bytesA[i], constants[2]) ? constants[20] : constants[1];
                    int effectiveTransform = transform;
                    // Mirror the part when the actor faces the other way
                    if (isEqual(direction, constants[2])) {
                        if (isEqual(effectiveTransform, constants[20])) {
                            effectiveTransform = constants[1];
                            offsetX += w;
                        } else {
                            effectiveTransform = constants[20];
                            offsetX = -(offsetX + w);
                        }
                    }
                    graphics.drawImageRegion(getAnimSet().images[constants[1]], x, y, w, h, effectiveTransform, posX + offsetX, posY + offsetY, constants[1]);
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            System.err.println(RemoteConfig.keys[constants[149]] + animationId);
        }
    }

    private void selectFrameState() {
        // Frame selection is skipped entirely while CinematicPlayer.isSynced is set.
        if (isZero(CinematicPlayer.isSynced ? 1 : 0)) {
            int frameIndex;
            if (isNonZero(damageIndicator ? 1 : 0)) {
                if (isEqual(this.getAnimSet().id, constants[93])) {
                    frameIndex = constants[18];
                } else if (isEqual(this.getAnimSet().id, constants[90])) {
                    frameIndex = constants[18];
                } else if (isEqual(this.getAnimSet().id, constants[72])) {
                    frameIndex = constants[47];
                } else if (isEqual(this.getAnimSet().id, constants[80])) {
                    frameIndex = constants[55];
                } else {
                    frameIndex = constants[45];
                }
            } else {
                frameIndex = constants[20];
            }
            // This damage-indicator choice is only a default. The animation-set id chain below
            // overrides it for most known ids, and ids outside the chain keep it.
            this.animIndex = frameIndex;
            if (differs(this.getAnimSet().id, constants[21]) && differs(this.getAnimSet().id, constants[22])) {
                if (isEqual(this.getAnimSet().id, constants[76])) {
                    this.animIndex = constants[112];
                } else if (differs(this.getAnimSet().id, constants[108]) && differs(this.getAnimSet().id, constants[35]) && differs(this.getAnimSet().id, constants[109]) && differs(this.getAnimSet().id, constants[110]) && differs(this.getAnimSet().id, constants[111])) {
                    if (differs(this.getAnimSet().id, constants[3]) && differs(this.getAnimSet().id, constants[23]) && differs(this.getAnimSet().id, constants[6]) && differs(this.getAnimSet().id, constants[4]) && differs(this.getAnimSet().id, constants[24])) {
                        if (differs(this.getAnimSet().id, constants[33]) && differs(this.getAnimSet().id, constants[34])) {
                            if (differs(this.getAnimSet().id, constants[27]) && differs(this.getAnimSet().id, constants[26]) && differs(this.getAnimSet().id, constants[29]) && differs(this.getAnimSet().id, constants[7])) {
                                if (isEqual(this.getAnimSet().id, constants[44])) {
                                    this.animIndex = constants[45];
                                } else if (isEqual(this.getAnimSet().id, constants[28])) {
                                    this.animIndex = constants[19];
                                } else if (isEqual(this.getAnimSet().id, constants[5])) {
                                    this.animIndex = constants[12];
                                }
                            } else {
                                this.animIndex = constants[47];
                            }
                        } else {
                            this.animIndex = constants[46];
                        }
                    } else {
                        this.animIndex = constants[0];
                    }
                } else {
                    this.animIndex = constants[13];
                }
            } else {
                this.animIndex = constants[13];
            }
            this.frameTimer -= constants[2];
            if (isPositive(this.frameTimer)) {
                if (isNonZero(animSets[this.animationId].mode) && isGreaterThan(posX, anchorX - animSets[this.animationId].kind)) {
                    animSets[this.animationId].getClass();
                }
            } else {
                // Note the && binds tighter than ||. This branch runs either when a looping actor
                // has a target, or whenever packedAnimConfig is zero, whatever the target.
                if (isNotNull(target) && !isZero(looping ? 1 : 0) || !isNonZero(packedAnimConfig)) {
                    mode = constants[2];
                    pauseTicks = target.animDirection << constants[13];
                    cursor = constants[113];
                    bufferOffset = constants[1];
                } else {
                    mode = constants[19];
                    if (isNotNull(target)) {
                        direction = -target.animDirection;
                        if (isLess(FixedMath.absValue(posX - target.originX), constants[48])) {
                            mode = constants[20];
                        }
                    }
                    frameTimer = bufferOffset = pauseTicks = cursor = constants[1];
                }
                // The target is dropped once the frame timer has run out, so its direction is
                // applied only once per expiry.
                target = null;
            }
        }
    }

    private static boolean isLessOrEqual(int first, int second) {
        return first <= second;
    }

    private static int compareLongValues(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    /**
     * Installing a context resets cursor and pause ticks and restarts the context step sequence.
     */
    public final void setContext(Token4 token) {
        configHolder = token;
        cursor = constants[1];
        pauseTicks = constants[1];
        mode = constants[13];
        contextStep = constants[2];
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public final void setParent(Actor3 parent) {
        this.parent = parent;
    }

    public static Actor3 findActiveSprite(int teamId) {
        // Scans from the end, so the most recently registered match wins. Null entries, other
        // teams and damage indicators are skipped. Returns null when nothing matches or the list
        // is empty.
        for (int i = Registry2.sprites.size() - constants[2]; isNonNegative(i); --i) {
            Actor3 sprite = (Actor3) Registry2.sprites.elementAt(i);
            if (!isNotNull(sprite) || !isEqual(sprite.ownerTeamId, teamId) || !isZero(sprite.damageIndicator ? 1 : 0)) continue;
            return sprite;
        }
        return null;
    }

    public Actor3(short originX, boolean forcedBlocked, boolean destroyOnTimeout, boolean interactive, boolean visible, boolean paused, int animationId, int clusterIndex, int packedAnimConfig, int ownerTeamId, int drawOrder, short x, short y, byte initialDirection, byte mask, boolean isDamageIndicator, boolean indicatorAlwaysVisible) {
        ownElements = new SyncVector3();
        timestamp = RemoteConfig.longs[constants[1]];
        tickCounter = RemoteConfig.ids[constants[1]];
        active = RemoteConfig.flags[constants[2]];
        looping = RemoteConfig.flags[constants[1]];
        frameCounter = (byte)RemoteConfig.ids[constants[2]];
        frameIndex = RemoteConfig.ids[constants[1]];
        this.forcedBlocked = forcedBlocked;
        this.destroyOnTimeout = destroyOnTimeout;
        this.interactive = interactive;
        this.visible = visible;
        this.paused = paused;
        this.clusterIndex = clusterIndex;
        this.originX = originX;
        this.animationId = animationId;
        this.packedAnimConfig = packedAnimConfig;
        // Narrowed to short, so team ids outside the short range wrap.
        this.ownerTeamId = (short)ownerTeamId;
        // The anchor keeps the spawn position while posX and posY move.
        this.posX = x;
        anchorX = x;
        posY = y;
        anchorY = y;
        // Actors with these animation ids ignore initialDirection and take their starting mode
        // from configuration.
        if (differs(animationId, constants[3]) && differs(animationId, constants[4]) && differs(animationId, constants[5]) && differs(animationId, constants[6]) && differs(animationId, constants[7])) {
            this.mode = initialDirection;
        } else {
            this.mode = RemoteConfig.ids[constants[8]];
        }
        this.drawOrder = drawOrder;
        this.mask = (short)mask;
        this.damageIndicator = isDamageIndicator;
        // This animation id replaces the static shared context with a new event above the anchor
        // and registers this actor as the pending event. The last actor built with this id wins.
        if (isEqual(animationId, constants[7])) {
            defaultContext = new ScheduledEvent(anchorX, anchorY - constants[9]);
            sharedElements.addElement(defaultContext);
            ScheduledEvent.pendingEvent = this;
        }
        // The image array is created empty and the channel is requested only while the set has no
        // images. Later actors sharing this animation set do not request it again.
        if (isNull(animSets[this.animationId].images)) {
            animSets[this.animationId].images = new Bitmap[constants[1]];
            PacketSender3.getInstance().sendChannel(animationId);
        }
        // Static, so every construction reseeds the value for all actors.
        globalTimestamp = FixedMath.randomInRange(constants[10], constants[11]);
        this.indicatorAlwaysVisible = indicatorAlwaysVisible;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }
}
