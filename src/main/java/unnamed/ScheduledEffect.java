/*
 * Timed or looping sprite effect kept in layerA. The spawn methods build one, tick steps its
 * sprite frames and removes it when its deadline passes or its loops run out, and render draws the
 * current frame at its origin or at a followed target. Whether expiresAt is zero decides which
 * lifetime rule tick applies.
 */
package unnamed;

public final class ScheduledEffect extends EffectQueue2 {

    private static int[] constants;
    /**
     * When set, render copies this target's position every frame, and tick may drop the effect
     * once the target is gone.
     */
    private Entity2 target;
    /**
     * Horizontal multiplier for frame offsets, and also the switch for the draw transform in
     * render.
     */
    private int alpha;
    /**
     * Remaining loops in loop mode; it drops by one each time the frames wrap.
     */
    private short speed;
    /**
     * Holds the y origin: the spawners store y here and render adds the frame's offsetY to it.
     */
    private int lifeFrames;
    private PacketBatch sprite;
    private int originX;
    // 0 means the effect runs for a number of animation loops instead of until a deadline
    private long expiresAt;
    private int animFrame;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = 0x18 ^ 0x1f;
        constants[1] = (0xa8 ^ 0xa1) & ~(0x41 ^ 0x48);
        constants[2] = ~0x2013 & 0x23fb;
        constants[3] = " ".length();
        constants[4] = "  ".length();
        constants[5] = "   ".length();
        constants[6] = 0x37 ^ 0x4f;
        constants[7] = 0x66 ^ 0x7 ^ (0x53 ^ 0x39);
    }

    /**
     * Defaults come from RemoteConfig. Only spawnTimed overrides expiresAt, so the other spawners
     * rely on the default to choose the mode.
     */
    public ScheduledEffect() {
        alpha = RemoteConfig.ids[constants[0]];
        speed = (short)RemoteConfig.ids[constants[1]];
        expiresAt = RemoteConfig.timestamps[constants[1]];
    }

    public static void spawnAt(int spriteIndex, int x, int y, int repeats) {
        ScheduledEffect effect = new ScheduledEffect();
        effect.sprite = Table.spriteTable[spriteIndex];
        effect.originX = x;
        effect.lifeFrames = y;
        effect.speed = (short)repeats;
        layerA.addElement(effect);
    }

    public static void spawnAtWithAlpha(int spriteIndex, int x, int y, int repeats, byte alpha) {
        ScheduledEffect effect = new ScheduledEffect();
        effect.sprite = Table.spriteTable[spriteIndex];
        effect.originX = x;
        effect.lifeFrames = y;
        effect.speed = (short)repeats;
        effect.alpha = alpha;
        layerA.addElement(effect);
    }

    public static void spawnTimed(int spriteIndex, Entity2 target, int duration) {
        ScheduledEffect effect = new ScheduledEffect();
        effect.sprite = Table.spriteTable[spriteIndex];
        effect.target = target;
        // duration is scaled by constants[2] and added to the current time, so the deadline counts
        // from spawn.
        effect.expiresAt = System.currentTimeMillis() + duration * constants[2];
        layerA.addElement(effect);
    }

    public static void spawnWithTarget(int spriteIndex, Entity2 target, int repeats) {
        ScheduledEffect effect = new ScheduledEffect();
        effect.sprite = Table.spriteTable[spriteIndex];
        effect.target = target;
        effect.speed = (short)repeats;
        layerA.addElement(effect);
    }

    @Override
    public final void render(ScaledCanvas canvas) {
        if (target != null) {
            originX = target.baseX;
            lifeFrames = target.position2;
        }

        // Example: alpha -1 with offsetX 4 gives drawX = originX - 4, mirroring the offset, while
        // alpha 1 keeps it unchanged.
        int drawX = originX + sprite.packets[animFrame].offsetX * alpha;
        int drawY = lifeFrames + sprite.packets[animFrame].offsetY;
        // When canPlace rejects the point, only drawing is skipped; the effect keeps ticking.
        if (CommandRouter.canPlace(drawX, drawY)) {
            int imageIndex = sprite.packets[animFrame].imageIndex;
            int transform = alpha == constants[3] ? constants[1] : constants[4];
            Renderer.draw(canvas, imageIndex, drawX, drawY, transform, constants[5]);
        }
    }

    @Override
    public final void tick() {
        if (expiresAt != 0L) {
            animFrame += constants[3];
            // In deadline mode the frames loop until the clock passes expiresAt, and speed is
            // ignored.
            if (animFrame >= sprite.packets.length) {
                animFrame = constants[1];
            }

            if (System.currentTimeMillis() - expiresAt > 0L) {
                // An effect whose sprite count equals constants[6] sets CommandRouter.enabled when
                // it ends, in either mode.
                if (sprite.count == constants[6]) {
                    CommandRouter.enabled = constants[1] != 0;
                }

                layerA.removeElement(this);
            }
        } else {
            animFrame += constants[3];
            if (animFrame >= sprite.packets.length) {
                // Example: speed 2 plays the frames twice, reaching 0 on the second wrap and being
                // removed. Speed 0 ends after the first pass.
                --speed;
                if (speed <= 0) {
                    if (sprite.count == constants[6]) {
                        CommandRouter.enabled = constants[1] != 0;
                    }

                    layerA.removeElement(this);
                } else {
                    animFrame = constants[1];
                }
            }
        }

        // Every constants[7]-th router cycle, a targeted effect is removed if its target is
        // neither Entity2.getInstance() nor listed in Table.activeTargets.
        if (CommandRouter.cycleIndex % constants[7] == 0 && target != null && (target != Entity2.getInstance()) && !Table.activeTargets.contains(target)) {
            layerA.removeElement(this);
        }
    }
}
