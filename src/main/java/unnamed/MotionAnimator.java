/*
 * Moves a marker a step at a time toward a point taken from the owner's bestNodeA, or else its
 * anchor2, and draws it with a sprite frame picked by direction. Each call to moveTowardTarget
 * advances posX and posY with fixed-point easing. It resets when the countdown reaches zero, the
 * position enters a box around the target, or both sources are null. Resetting zeroes the motion
 * state and asks the owner to refresh.
 */
package unnamed;

public final class MotionAnimator {

	private ClientState owner;
	
	/**
	 * Decremented once per moveTowardTarget call while positive; reset does not restore it.
	 */
	public int countdown = Tables.ids[0];

	public int posX;
	public int posY;
	/**
	 * Fixed-point accumulators; only their low four bits carry over between calls.
	 */
	private int velocityX;
	private int velocityY;
	private int targetX;
	private int targetY;
	private int stepX;
	private int stepY;
	
	private SpriteSheet sheet = null;
	private static byte[] frameIndex = Tables.blobs[0];
	private static int[] offsets = Tables.matrices[0];
	private static int[] sprites = Tables.matrices[1];
	
	/**
	 * Filled once by the static initializer before any instance can read it.
	 */
	private static int[] constants;

	private static void initConstants() {
		constants = new int[11];
		constants[0] = 0;
		constants[1] = 4;
		constants[2] = 60;
		constants[3] = 3;
		constants[4] = 30;
		constants[5] = 2;
		constants[6] = 5;
		constants[7] = -5;
		constants[8] = 15;
		constants[9] = 1;
		constants[10] = 16;
	}
	static {
		initConstants();
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isAtMost(int a, int b) {
		return a <= b;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isLessThan(int a, int b) {
		return a < b;
	}

	private static boolean isGreaterThan(int a, int b) {
		return a > b;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}
	
	public final void moveTowardTarget() {
		int offsetX, offsetY;
		if (isNull(owner.bestNodeA) && isNull(owner.anchor2)) {
			reset();
			return;
		}
		// calculate the position of the next leg of the journey to smoothly move to
		if (isNotNull(owner.bestNodeA)) {
			targetX = owner.bestNodeA.centerX;
			// The point sits a quarter of the half-height above the center.
			targetY = owner.bestNodeA.centerY - (owner.bestNodeA.halfHeight / constants[1]);
		} else if (isNotNull(owner.anchor2)) {
			targetX = owner.anchor2.posX;
			targetY = owner.anchor2.posY - (owner.anchor2.halfHeight / constants[1]);
		}
		offsetX = targetX - posX;
		offsetY = targetY - posY;
		// choose the velocity shift from the combined offset to the target
		int dampeningFactor = constants[1];
		// A combined offset below 30 uses shift 2 (divide by 4), below 60 shift 3 (divide by 8);
		// larger offsets keep shift 4 (divide by 16).
		if (isLessThan(offsetX+offsetY, constants[4])) {
			dampeningFactor = constants[5];
		} else if (isLessThan(offsetX+offsetY, constants[2])) {
			dampeningFactor = constants[3];
		}
		// snap to the target when close, otherwise ease toward it with a
		//   fixed-point velocity
		if (isNotEqual(posX, targetX)) {
			// Offsets of 1 to 4 pixels either way snap straight to the target.
			if (isPositive(offsetX) && isLessThan(offsetX, constants[6])) {
				posX = targetX;
			} else if (isNegative(offsetX) && isGreaterThan(offsetX, constants[7])) {
				posX = targetX;
			} else {
				// With offsetX 45 and offsetY 0 the shift is 3: step 180, posX gains 180 >> 3 =
				// 22, and velocityX keeps 180 & 15 = 4.
				stepX = (targetX - posX) << constants[5];
				velocityX += stepX;
				posX += velocityX >> dampeningFactor;
				velocityX &= constants[8];
			}
		}
		if (isNotEqual(posY, targetY)) {
			if (isPositive(offsetY) && isLessThan(offsetY, constants[6])) {
				posY = targetY;
			} else if (isNegative(offsetY) && isGreaterThan(offsetY, constants[7])) {				
				posY = targetY;
			} else {
				stepY = (targetY - posY) << constants[5];
				velocityY += stepY;
				posY += velocityY >> dampeningFactor;
				velocityY &= constants[8];
			}	
		}
		// bounds of the target's box
		int minX = constants[0];
		int maxX = constants[0];
		int minY = constants[0];
		int maxY = constants[0];
		if (isNotNull(owner.bestNodeA)) {
			// The box spans a quarter of each half-extent on either side of the target.
			minX = targetX - (owner.bestNodeA.halfWidth / constants[1]);
			maxX = targetX + (owner.bestNodeA.halfWidth / constants[1]);
			minY = targetY - (owner.bestNodeA.halfHeight / constants[1]);
			maxY = targetY + (owner.bestNodeA.halfHeight / constants[1]);
		} else if (isNotNull(owner.anchor2)) {
			minX = targetX - (owner.anchor2.halfWidth / constants[1]);
			maxX = targetX + (owner.anchor2.halfWidth / constants[1]);
			minY = targetY - (owner.anchor2.halfHeight / constants[1]);
			maxY = targetY + (owner.anchor2.halfHeight / constants[1]);
		}
		if (isPositive(countdown)) {
			countdown -= constants[9];
		}
		// keep moving while the countdown runs and the position is outside the
		//   target's box; otherwise reset
		if (isNonZero(countdown) && !(isAtLeast(posX, minX) && isAtMost(posX, maxX) && isAtLeast(posY, minY) && !isGreaterThan(posY, maxY))) return;
		reset();
	}

	private void reset() {
		// Clears owner.events and zeroes all motion state, so the next draw uses an angle toward
		// the origin.
		owner.events = null;
		velocityY = velocityX = stepY = stepX = targetY = targetX = posY = posX = constants[0];
		owner.refreshPaths();
		if (isNonZero(owner.enabled3 ? 1 : 0)) {
			owner.refreshTarget();
		}
	}
	
	public final void draw(Canvas3 canvas) {
		// pick the sprite frame whose angle range contains the direction toward
		//   the target
		int angle = MathUtil3.atan2(targetX - posX, -(targetY - posY));
		int b;
		// Finds the first b where angle lies between offsets[b] and offsets[b+1], inclusive.
		for (b = constants[0]; isLessThan(b, offsets.length - constants[9]) && !(isAtLeast(angle, offsets[b]) && isAtMost(angle, offsets[b+constants[9]])); b++);
		// With no matching range, or an index of 16 or more, frame 0 is used.
		if (isAtLeast(b, offsets.length - constants[9]) || isAtLeast(b, constants[10])) b = constants[0];
		// frameIndex maps the range index to an entry of the sheet, and sprites gives the matching
		// per-frame value.
		painter4.draw(canvas, sheet.values[frameIndex[b]], posX, posY, sprites[b], constants[3]);
	}
	
	public MotionAnimator(ClientState owner, SpriteSheet sheet) {
		this.owner = owner;
		this.sheet = sheet;
	}

}
