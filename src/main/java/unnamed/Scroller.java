/*
 * Moves a view point (currentX, currentY) toward a target read on each update from the
 * controller's active item, or else its linked actor, and draws a heading-dependent frame at that
 * point. update computes the target, eases both axes with a velocity accumulator, and calls reset
 * once the phase countdown ends or the point lies within a quarter-extent box around the target.
 * reset zeroes all motion state and calls back into the controller. The static tables come from
 * RemoteConfig after initConstants has filled the constants array.
 */
package unnamed;

public final class Scroller
{
	/**
	 * Per-axis accumulator: each easing step adds the scaled error, moves the point by the
	 * velocity shifted right, then keeps only the bits in constants[8].
	 */
	private int velocityX;
	private int velocityY;
	private static byte[] indexMap;
	private static int[] bounds;
	private static int[] offsets;
	public int currentX;
	private int targetX;
	private SlotHolder tileSet;
	public int currentY;
	private GameState3 controller;
	private int targetY;
	/**
	 * Last scaled error for the axis, the gap to the target shifted left by 2; the same-named
	 * locals in update shadow these fields.
	 */
	private int deltaY;
	private int deltaX;
	/**
	 * Countdown seeded from RemoteConfig.ids[0]; update lowers it by one per call while positive,
	 * and a nonzero value keeps scrolling going while the point is outside the target box.
	 */
	public int phase;
	private static int[] constants;
	
	static {
		// Must run first, because the lookups below index with entries that initConstants fills.
		initConstants();
		indexMap = RemoteConfig.blobs[Scroller.constants[0]];
		bounds = RemoteConfig.matrices[Scroller.constants[0]];
		offsets = RemoteConfig.matrices[Scroller.constants[9]];
	}
	
	private static boolean isLess(int value, int threshold) {
		return value < threshold;
	}
	
	private void reset() {
		// Clears the parent node and zeroes every position and motion field before move orders are
		// issued; tickTarget follows only when the controller is on the ground.
		controller.parentNode = null;
		int resetValue = constants[0];
		velocityY = resetValue;
		velocityX = resetValue;
		deltaY = resetValue;
		deltaX = resetValue;
		targetY = resetValue;
		targetX = resetValue;
		currentY = resetValue;
		currentX = resetValue;
		controller.issueMoveOrders();
		if (isNonZero(controller.onGround ? 1 : 0)) {
			controller.tickTarget();
		}
	}
	
	private static boolean isAtLeast(int value, int threshold) {
		return value >= threshold;
	}
	
	private static boolean isNegative(int x) {
		return x < 0;
	}
	
	private static boolean isAtMost(int value, int threshold) {
		return value <= threshold;
	}
	
	public final void draw(Graphics bc) {
		// pick the frame whose angle range contains the direction to the target
		int metric = FixedMath.angle(targetX - currentX, -(targetY - currentY));
		// bounds is read as consecutive pairs, so index idx matches when bounds[idx] <= metric <=
		// bounds[idx + 1]; the scan stops one short of the end so idx + 1 stays in range.
		int idx = constants[0];
		while (isLess(idx, bounds.length - constants[9])
			&& !(isAtLeast(metric, bounds[idx])
			&& isAtMost(metric, bounds[idx + constants[9]]))) {
			idx++;
		}
		// Frame 0 is used when no range matches and for any index at or beyond constants[10]; the
		// chosen index selects both the slot, through indexMap, and the draw offset.
		final int slotIdx = isLess(idx, bounds.length - constants[9]) ? idx : constants[0];
		final int displayIdx = isAtLeast(slotIdx, constants[10]) ? constants[0] : slotIdx;
		Painter4.paint(bc, tileSet.slots[indexMap[displayIdx]], currentX, currentY, offsets[displayIdx], constants[3]);
	}
	
	private static boolean isPositive(int x) {
		return x > 0;
	}
	
	private static boolean isNotNull(Object obj) {
		return obj != null;
	}
	
	private static void initConstants() {
		constants = new int[11];
		constants[0] = 0;
		constants[1] = 4;
		constants[2] = (140 ^ 176);
		constants[3] = 3;
		constants[4] = (116 ^ 90) ^ (167 ^ 151);
		constants[5] = 2;
		constants[6] = (44 ^ 41);
		constants[7] = -(87 ^ 82);
		constants[8] = 67 ^ 76;
		constants[9] = 1;
		constants[10] = 47 ^ 63;
	}
	
	public final void update() {
		// With nothing to follow, the scroller resets at once and skips tracking.
		if (isNull(controller.activeItem) && !isNotNull(controller.linkedActor)) {
			reset();
			return;
		}
		
		int maxX = constants[0];
		int minY = constants[0];
		int minX = constants[0];
		int maxY = constants[0];
		
		// track target
		if (isNotNull(controller.activeItem)) {
			targetX = controller.activeItem.spanEnd;
			// Aims a quarter of flipped2 above the item's slots value; the actor branch uses baseY
			// the same way.
			targetY = controller.activeItem.slots - (controller.activeItem.flipped2 / constants[1]);
		} else if (isNotNull(controller.linkedActor)) {
			targetX = controller.linkedActor.originX;
			targetY = controller.linkedActor.posY - (controller.linkedActor.baseY / constants[1]);
		}
		
		int deltaX = targetX - currentX;
		int deltaY = targetY - currentY;
		
		// smoothing shift: smaller when the target is close
		int threshold = constants[1];
		// The velocity shift is 4 by default, and 2 or 3 when the signed sum of both gaps is under
		// constants[4] or constants[2]; a smaller shift moves a larger share per step.
		if (isLess(deltaX + deltaY, constants[4])) {
			threshold = constants[5];
		} else if (isLess(deltaX + deltaY, constants[2])) {
			threshold = constants[3];
		}
		
		// smooth scroll X with velocity
		if (isNotEqual(currentX, targetX)) {
			// Gaps strictly between constants[7] and constants[6] snap straight to the target,
			// which ends the easing on this axis.
			if (isPositive(deltaX) && isLess(deltaX, constants[6])) {
				currentX = targetX;
			} else if (isNegative(deltaX) && isGreater(deltaX, constants[7])) {
				currentX = targetX;
			} else {
				// Example: gap 100, velocity 0, shift 4 gives a scaled error of 400, velocity 400,
				// so currentX advances 25 before the mask trims velocity.
				this.deltaX = targetX - currentX << constants[5];
				velocityX += this.deltaX;
				currentX += velocityX >> threshold;
				velocityX &= constants[8];
			}
		}
		
		// smooth scroll Y with velocity
		if (isNotEqual(currentY, targetY)) {
			if (isPositive(deltaY) && isLess(deltaY, constants[6])) {
				currentY = targetY;
			} else if (isNegative(deltaY) && isGreater(deltaY, constants[7])) {
				currentY = targetY;
			} else {
				this.deltaY = targetY - currentY << constants[5];
				velocityY += this.deltaY;
				currentY += velocityY >> threshold;
				velocityY &= constants[8];
			}
		}
		
		// calculate reference bounds from the currently tracked object
		
		if (isNotNull(controller.activeItem)) {
			// The acceptance box is the target plus or minus a quarter of the tracked object's
			// width and height fields.
			minX = targetX - (controller.activeItem.enabled2 / constants[1]);
			maxX = targetX + (controller.activeItem.enabled2 / constants[1]);
			minY = targetY - (controller.activeItem.flipped2 / constants[1]);
			maxY = targetY + (controller.activeItem.flipped2 / constants[1]);
		} else if (isNotNull(controller.linkedActor)) {
			minX = targetX - (controller.linkedActor.meterValue / constants[1]);
			maxX = targetX + (controller.linkedActor.meterValue / constants[1]);
			minY = targetY - (controller.linkedActor.baseY / constants[1]);
			maxY = targetY + (controller.linkedActor.baseY / constants[1]);
		}
		if (isPositive(phase)) {
			phase -= constants[9];
		}
		
		// keep scrolling while the phase lasts and the view is still outside the target's bounds
		if (isNonZero(phase)
			&& (!isAtLeast(currentX, minX) || !isAtMost(currentX, maxX)
			|| !isAtLeast(currentY, minY) || isGreater(currentY, maxY))) {
			return;
		}
		reset();
	}
	
	private static boolean isGreater(int a, int b) {
		return a > b;
	}
	
	private static boolean isNull(Object obj) {
		return obj == null;
	}
	
	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}
	
	public Scroller(GameState3 linkedActor, SlotHolder sprite) {
		this.phase = RemoteConfig.ids[Scroller.constants[0]];
		this.tileSet = null;
		this.controller = linkedActor;
		this.tileSet = sprite;
	}
	
	private static boolean isNonZero(int x) {
		return x != 0;
	}
}
