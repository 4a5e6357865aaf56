/*
 * Moves a projectile one step per update call: in states 1 to 3 it arcs under gravity, and when
 * its vertical speed hits 6 it aims at its target. In any other state it homes on the first actor
 * with speed rising each tick, and removes itself from ActorRegistry.projectiles once inside that
 * actor's box.
 */
package unnamed;

public final class Projectile {

	private static int[] frames;

	private int x;

	private int y;

	private int targetX;

	private int targetY;

	private int velocityX;

	private int velocityY;

	private int state;

	private int phase;

	private int animFrame;

	private static int[] constants;

	static {

		initConstants();

		// Must follow initConstants, because index constants[8] (45) is still unset before it
		// runs.
		Projectile.frames = AppletConfig.matrices[(Projectile.constants[8])];
	}

	private static boolean isGreater(final int value, final int threshold) {
		return value > threshold;
	}

	private static boolean isLess(final int value, final int threshold) {
		return value < threshold;
	}

	private static boolean isEqual(final int value, final int reference) {
		return value == reference;
	}

	private static boolean isPositive(final int value) {
		return value > 0;
	}

	private static void initConstants() {

		Projectile.constants = new int[9];

		// 45 ^ 41 evaluates to 4, the exclusive upper bound of the arcing states.
		Projectile.constants[0] = (45 ^ 41);

		Projectile.constants[1] = 2;

		Projectile.constants[2] = -2;

		Projectile.constants[3] = 1;

		Projectile.constants[4] = 6;

		Projectile.constants[5] = 0;

		Projectile.constants[6] = 11;

		Projectile.constants[7] = 44;

		Projectile.constants[8] = 45;
	}

	public final void update() {

		// Arcing flight until the turn point, then aim at the target
		if (isPositive(state) && isLess(state, Projectile.constants[0])) {

			// Only states 1, 2 and 3 reach here; 0, 4 and negatives take the homing branch.
			x += velocityX;
			y += velocityY;

			// Gravity of 2 per tick: from -4, velocityY goes -2, 0, 2, 4 and hits 6 on the fifth
			// tick.
			velocityY += Projectile.constants[1];

			// Horizontal speed eases by 1 per tick toward the range -2 to 2.
			if (isLess(velocityX, Projectile.constants[2])) {

				velocityX += Projectile.constants[3];

			}

			if (isGreater(velocityX, Projectile.constants[1])) {

				velocityX -= Projectile.constants[3];

			}

			if (isEqual(velocityY, Projectile.constants[4])) {

				// State 2 drops to 0 and the others jump to 4; both then take the homing branch.
				if (isEqual(state, Projectile.constants[1])) {

					state = Projectile.constants[5];
				} else {

					state = Projectile.constants[0];
				}

				// Starting speed 11, passed with the angle to the target to split into x and y
				// parts.
				phase = Projectile.constants[6];

				velocityX = MathUtil.xComponent(
						MathUtil.angle(targetX - x, targetY - y), phase);

				velocityY = MathUtil.yComponent(
						MathUtil.angle(targetX - x, targetY - y), phase);

			}

		} else {

			// Homing on the first actor with increasing speed
			Actor actor = null;

			// Always actor 0; elementAt throws if the registry is empty.
			actor = (Actor) ActorRegistry.actors
					.elementAt(Projectile.constants[5]);

			targetX = actor.baseX;
			targetY = actor.position2 - actor.offset;

			x += velocityX;
			y += velocityY;

			// Speed grows by 1 each tick: 12, 13, 14 after the turn.
			phase += Projectile.constants[3];

			velocityX = MathUtil.xComponent(
					MathUtil.angle(targetX - x, targetY - y), phase);

			velocityY = MathUtil.yComponent(
					MathUtil.angle(targetX - x, targetY - y), phase);

			animFrame += Projectile.constants[3];

			// Wraps the animation counter to 0 at the first frames entry.
			if (isEqual(animFrame, Projectile.frames[Projectile.constants[5]])) {

				animFrame = Projectile.constants[5];
			}

			// Hit when x lies within actor.gain and y within actor.offset of the target, bounds
			// exclusive.
			if (isLess(x, targetX + actor.gain)
					&& isGreater(x, targetX - actor.gain)
					&& isLess(y, targetY + actor.offset)
					&& isGreater(y, targetY - actor.offset)) {

				ActorRegistry.projectiles.removeElement(this);
			}
		}
	}
}
