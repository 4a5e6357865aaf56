/*
 * A particle with two behaviours, chosen by mode, which each constructor reads from Tables.ids.
 * Either a single particle rises to a height and then homes in on an Entity2, or a cluster of
 * points drifts upward while swaying sideways. update moves the particle one tick and removes it
 * from ConnectionManager.particles when it finishes. draw picks one of two frame ids from
 * CommandRouter.cycleIndex.
 */
package unnamed;

public final class Particle5 {

	private int[] directions;
	private int phase;
	private int mode;
	private int baseY;
	private int posY;
	private int baseX;
	private int posX;

	private Entity2 target;

	/**
	 * Chase countdown: set to 100 on every rising tick, decremented on each chasing tick; it goes
	 * negative only if the target is not reached first.
	 */
	private int life;

	/**
	 * Parallel per-point arrays: x, y, and a horizontal step of +1 or -1 in directions.
	 */
	private int[] xOffsets;
	private int[] heightOffsets;
	
	private static int[] constants;

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isNull(Object a) {
		return a == null;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	public Particle5(int x, int y) {
		phase = Tables.ids[constants[2]];
		mode = Tables.ids[constants[3]];
		baseX = x;
		baseY = y;
		xOffsets = new int[constants[4]];
		heightOffsets = new int[constants[4]];
		directions = new int[constants[4]];
		life = Tables.ids[constants[5]];
		// Points start at a random x within 20 of x and 10 above y; even indices step +1, odd ones
		// step -1.
		for (int i = constants[6]; isLess(i, xOffsets.length); i++) {
			xOffsets[i] = MathUtil2.nextRandomInRange(x - constants[1], x + constants[1]);
			heightOffsets[i] = y - constants[7];
			directions[i] = ((isZero(i % constants[8])) ? constants[9] : constants[10]);
		}
	}

	public Particle5(final int x, final int y, final Entity2 target) {
		this.posX = x;
		this.posY = y;
		baseX = x;
		// Rise target: posY climbs until it is no longer above baseY.
		baseY = y - (MathUtil2.nextRandom(constants[0]) + constants[1]);
		phase = Tables.ids[constants[2]];
		mode = Tables.ids[constants[2]];
		this.target = target;
	}

	public final void update() {
		if (isEqual(mode, constants[9])) {
			if (isNull(target)) {
				ConnectionManager.particles.removeElement(this);
				return;
			}
			if (isEqual(phase, constants[9])) {
				// Climbs 2 per tick and drifts x by 1 - cycleIndex % 3, so by +1, 0 or -1; on
				// arrival, phase 2 starts the chase.
				if (isGreater(posY, baseY)) {
					posY -= constants[8];
					posX += constants[9] - CommandRouter.cycleIndex % constants[11];
				}
				else {
					phase = constants[8];
				}
				life = constants[12];
				return;
			}
			life -= constants[9];
			// When both gaps are at least 50, a tenth of each gap is closed per tick, else a
			// quarter; an x gap of 80 with a y gap of 20 gives steps of 20 and 5.
			if (isAtLeast(MathUtil2.absoluteValue(target.baseX - posX), constants[13]) && isAtLeast(MathUtil2.absoluteValue(target.position2 - posY), constants[13])) {
				posX += (target.baseX - posX) / constants[7];
				posY += (target.position2 - posY) / constants[7];
			}
			else {
				posX += (target.baseX - posX) / constants[14];
				posY += (target.position2 - posY) / constants[14];
			}
			// After timeout the particle sits on the target, raised by half its bitMask, and is
			// removed once life reaches -6.
			if (isNegative(life)) {
				posX = target.baseX;
				posY = target.position2 - target.bitMask / constants[8];
				if (isLess(life, constants[15])) {
					ConnectionManager.particles.removeElement(this);
					return;
				}
			}
			else if (isLess(MathUtil2.absoluteValue(target.baseX - posX), constants[7]) && isLess(MathUtil2.absoluteValue(target.position2 - posY), constants[7])) {
				ConnectionManager.particles.removeElement(this);
				return;
			}
		}
		else if (isEqual(mode, constants[8])) {
			// Each point rises by cycleIndex % 5 (0 to 4) and reverses direction once outside the
			// band baseX ± 20.
			for (int i = constants[6]; isLess(i, xOffsets.length); i++) {
				heightOffsets[i] -= CommandRouter.cycleIndex % constants[4];
				if (isEqual(directions[i], constants[10])) {
					xOffsets[i] -= constants[9];
				}
				else {
					xOffsets[i] += constants[9];
				}
				if (!isGreater(xOffsets[i], baseX - constants[1]) || isAtLeast(xOffsets[i], baseX + constants[1])) {
					directions[i] = -directions[i];
				}
				// The whole particle goes once any point's y drops below zero.
				if (isNegative(heightOffsets[i])) {
					ConnectionManager.particles.removeElement(this);
				}
			}
		}
	}

	public final void draw(final Canvas g) {
		if (isEqual(mode, constants[9])) {
			// Frame constants[16] shows when cycleIndex % 5 is 3 or 4, otherwise constants[17].
			if (isGreater(CommandRouter.cycleIndex % constants[4], constants[8])) {
				Renderer.drawFrame(g, constants[16], posX, posY, constants[6], constants[11]);
				return;
			}
			Renderer.drawFrame(g, constants[17], posX, posY, constants[6], constants[11]);
			return;
		}
		else {
			// Any mode other than 1 is drawn as the cluster of points.
			for (int i = constants[6]; isLess(i, xOffsets.length); i++) {
				if (isGreater(CommandRouter.cycleIndex % constants[4], constants[8])) {
					Renderer.drawFrame(g, constants[16], xOffsets[i], heightOffsets[i], constants[6], constants[11]);
				}
				else {
					Renderer.drawFrame(g, constants[17], xOffsets[i], heightOffsets[i], constants[6], constants[11]);
				}
			}
		}
	}
	
	/**
	 * Runs once from the static initializer, so the table is filled before either constructor
	 * reads it.
	 */
	private static void initConstants() {
		constants = new int[18];
		constants[0] = 45 ^ 5;
		constants[1] = 17 ^ 5;
		constants[2] = 12 ^ 11;
		constants[3] = 9 ^ 4;
		constants[4] = 117 ^ 112;
		constants[5] = 48 ^ 7;
		constants[6] = 6 ^ 6;
		constants[7] = 27 ^ 17;
		constants[8] = 1 ^ 3;
		constants[9] = 1;
		constants[10] = ~0;
		constants[11] = 55 ^ 52;
		constants[12] = 101 ^ 1;
		constants[13] = 13 ^ 63;
		constants[14] = 209 ^ 213;
		constants[15] = -(94 ^ 91);
		constants[16] = 1024 ^ 409;
		constants[17] = 1024 ^ 410;
	}

	static {
		initConstants();
	}
}
