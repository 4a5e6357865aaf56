/*
 * Animates a drop effect that sits in Registry2.effects and is drawn and stepped each frame
 * through draw and update. One constructor makes a single drop that rises above its start and then
 * homes in on a target Actor2. The other makes a splash of five drops that weave sideways while
 * climbing. The phase field picks which branch both methods run, and the effect removes itself
 * from the registry when finished.
 */
package unnamed;

import unnamed.Actor2;
import unnamed.BackgroundScene;
import unnamed.FixedMath;
import unnamed.Graphics;
import unnamed.Registry2;
import unnamed.RemoteConfig;
import unnamed.Renderer3;

public final class Raindrop {

    /**
     * The amplitude in pixels.
     */
    private static final int AMPLITUDE = 20;

    /**
     * x, y and horizontal direction of each splash drop.
     */
    private int xs[], ys[], directions[];

    /**
     * <p>Raindrop speed.</p>
     */
    private static final short RAINDROP_SPEED = 2;

    /**
     * Rise state and homing countdown.
     */
    private int ticksLeft, cooldown;

    /**
     * The current phase of raindrop.
     * <p>1: a single drop rises and then flies to the target, 2: a splash of drops.</p>
     */
    private int phase;

    /**
     * X of the single drop; while rising it shifts each tick by 1 - frameCounter % 3, so by +1, 0
     * or -1.
     */
    private int wobbleX;
    private int baseY, posY;
    /**
     * Centre X of the splash; each splash drop bounces between amplitude - 20 and amplitude + 20.
     */
    private int amplitude;
    private Actor2 target;

    /**
     * Incoming raindrop animation.
     *
     * @param x   start X.
     * @param y   start Y.
     * @param ovr target actor.
     */
    public Raindrop(int x, int y, Actor2 ovr) {
        wobbleX = x;
        posY = y;
        amplitude = x;
        // The rise stops at least AMPLITUDE (20) pixels above the start, plus a random extra
        // amount.
        baseY = y - (FixedMath.randomBelow(40) + AMPLITUDE);
        ticksLeft = RemoteConfig.ids[7];
        phase = RemoteConfig.ids[7];
        target = ovr;
    }

    public Raindrop(int x, int y) {
        ticksLeft = RemoteConfig.ids[7];
        phase = RemoteConfig.ids[13];
        amplitude = x;
        this.baseY = y;
        xs = new int[5];
        ys = new int[5];
        directions = new int[5];
        cooldown = RemoteConfig.ids[55];
        for (int i = 0; i < xs.length; i++) {
            xs[i] = FixedMath.randomInRange(x - AMPLITUDE, x + AMPLITUDE);
            ys[i] = y - 10;
            directions[i] = i % 2 == 0 ? 1 : -1;
        }
    }

    public final void draw(Graphics g) {
        if (phase == 1) {
            // Remainders 3 and 4 of each five frames use sprite 1433 and remainders 0 to 2 use
            // 1434, so the drop flickers between the two.
            if (BackgroundScene.frameCounter % 5 > 2) {
                Renderer3.render(g, 1433, wobbleX, posY, 0, 3);
            } else {
                Renderer3.render(g, 1434, wobbleX, posY, 0, 3);
            }
        } else {
            for (int i = 0; i < xs.length; i++) {
                if (BackgroundScene.frameCounter % 5 > 2) {
                    Renderer3.render(g, 1433, xs[i],
                            ys[i], 0, 3);
                } else {
                    Renderer3.render(g, 1434, xs[i],
                            ys[i], 0, 3);
                }
            }
        }
    }

    public final void update() {
        if (phase == 1) {
            if (target == null) {
                Registry2.effects.removeElement(this);
                return;
            }
            // A ticksLeft of 1 means the drop is still rising; once posY reaches baseY it becomes
            // 2 and later ticks home in instead. cooldown is held at 100 during the rise, so
            // homing gets 100 ticks before the snap below.
            if (ticksLeft == 1) {
                if (posY > baseY) {
                    posY -= RAINDROP_SPEED;
                    wobbleX += 1 - (BackgroundScene.frameCounter % 3);
                } else {
                    // Risen high enough: start flying to the target.
                    ticksLeft = RAINDROP_SPEED;
                }
                cooldown = 100;
                return;
            }
            cooldown = cooldown - 1;
            // When the drop is far from the target on both axes, it closes a tenth of the gap per
            // tick (a gap of 100 moves 10). Otherwise it closes a quarter (a gap of 40 moves 10).
            if (FixedMath.absValue(target.originX - wobbleX) >= 50 &&
                    FixedMath.absValue(target.posY - posY) >= 50) {
                wobbleX += (target.originX - wobbleX) / 10;
                posY += (target.posY - posY) / 10;
            } else {
                wobbleX += (target.originX - wobbleX) / 4;
                posY += (target.posY - posY) / 4;
            }

            // Homing ran out of ticks: pin the drop to the target, then remove it five ticks
            // later.
            if (cooldown < 0) {
                wobbleX = target.originX;
                posY = target.posY - (target.baseY) / RAINDROP_SPEED;
                if (cooldown < -5) {
                    Registry2.effects.removeElement(this);
                }
            } else {
                // Being within 10 pixels on both axes counts as reaching the target.
                if (FixedMath.absValue(target.originX - wobbleX) < 10 &&
                        FixedMath.absValue(target.posY - posY) < 10) {
                    Registry2.effects.removeElement(this);
                }
            }
        } else if (phase == 2) {
            for (int i = 0; i < xs.length; i++) {
                // Each drop rises 0 to 4 pixels per tick, depending on the frame counter.
                ys[i] -= (BackgroundScene.frameCounter % 5);

                if (directions[i] == -1) {
                    xs[i]--;
                } else {
                    xs[i]++;
                }
                if (xs[i] <= amplitude - AMPLITUDE || xs[i] >= amplitude + AMPLITUDE) {
                    directions[i] = -directions[i];
                }
                // The whole effect ends as soon as any one drop passes the top edge.
                if (ys[i] < 0) {
                    Registry2.effects.removeElement(this);
                }
            }
        }
    }
}
