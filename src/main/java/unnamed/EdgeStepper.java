/*
 * Moves a point toward a target taken from the owner's active node, or its anchor node when there
 * is no active node, and draws a direction sprite at that point. Each update eases posX and posY
 * toward the target. Once the point lands inside a box around the target, or the cooldown runs
 * out, reset clears the motion and calls back into the owner.
 */
package unnamed;

public final class EdgeStepper {
	
	private Actor owner;
	private IntTriple source = null;
	
	private int targetX;
	private int targetY;
	public int posX;
	public int posY;
	private int velocityX;
	private int velocityY;
	private int stepX;
	private int stepY;
	/**
	 * Counts down once per update. reset never restores it, so after it reaches zero every later
	 * update ends in a reset.
	 */
	public int cooldown = RemoteConfig.ids[0];
	
	private static byte[] codes = RemoteConfig.blobs[0];
	private static int[] thresholds = RemoteConfig.matrices[0];
	private static int[] offsetsX = RemoteConfig.matrices[1];
	
	public EdgeStepper(Actor owner, IntTriple source) {
		this.owner = owner;
		this.source = source;
	}
	
	public final void update() {
		if (owner.activeNode == null && owner.anchorNode == null) {
			reset();
			return;
		}

		// activeNode takes precedence over anchorNode when both are set, and the bounds below use
		// the same precedence.
		if (owner.activeNode != null) {
			targetX = owner.activeNode.carry;
			targetY = owner.activeNode.centerY - owner.activeNode.bufferLength / 4;
			
		} else if (owner.anchorNode != null) {
			targetX = owner.anchorNode.baseX;
			targetY = owner.anchorNode.position2 - owner.anchorNode.baseHeight / 4;
		}

		int deltaX = targetX - posX;
		int deltaY = targetY - posY;
		int shiftX = 4;

		// The sum of the signed deltas picks the shift. Under 30 (which includes any negative sum)
		// shifts by 2, under 60 by 3, and anything else by 4.
		if (deltaX + deltaY < 30) {
			shiftX = 2;

		} else if (deltaX + deltaY < 60) {
			shiftX = 3;
		}

		// X soft-snap and physics
		if (posX != targetX) {
			if (deltaX > 0 && deltaX < 5) {
				posX = targetX;
			} else if (deltaX < 0 && deltaX > -5) {
				posX = targetX;
			} else {
				// Example: deltaX 100, deltaY 0 and velocityX 0 give stepX 400 and shift 4, so
				// posX advances by 25 and velocityX keeps only 400 & 15 = 0.
				stepX = targetX - posX << 2;
				velocityX += stepX;
				posX += velocityX >> shiftX;
				velocityX = velocityX & 0xf;
			}
		}

		// Y soft-snap and physics
		if (posY != targetY) {
			if (deltaY > 0 && deltaY < 5) {
				posY = targetY;
			} else if (deltaY < 0 && deltaY > -5) {
				posY = targetY;
			} else {
				stepY = targetY - posY << 2;
				velocityY += stepY;
				posY += velocityY >> shiftX;
				velocityY = velocityY & 0xf;
			}
		}

		int minX = 0;
		int minY = 0;
		int maxX = 0;
		int maxY = 0;

		// Calculate borders
		if (owner.activeNode != null) {
			minX = targetX - owner.activeNode.spanX / 4;
			maxX = targetX + owner.activeNode.spanX / 4;
			minY = targetY - owner.activeNode.bufferLength / 4;
			maxY = targetY + owner.activeNode.bufferLength / 4;

		} else if (owner.anchorNode != null) {
			minX = targetX - owner.anchorNode.spanX / 4;
			maxX = targetX + owner.anchorNode.spanX / 4;
			minY = targetY - owner.anchorNode.baseHeight / 4;
			maxY = targetY + owner.anchorNode.baseHeight / 4;
		}

		if (cooldown > 0) {
			cooldown--;
		}
		
		// Done once the cooldown has run out or the position is inside the bounds
		if (cooldown == 0
		    || (posX >= minX 
		    && posX <= maxX
		    && posY >= minY 
		    && posY <= maxY)) {
		        
			reset();
		}
	}

	private void reset() {
		// The queue is cleared before the owner callbacks, so they run with it already null.
		owner.queue = null;
		int zero = 0;
		posX = zero;
		posY = zero;
		targetX = zero;
		targetY = zero;
		stepX = zero;
		stepY = zero;
		velocityX = zero;
		velocityY = zero;
		owner.avoidNeighbours();
		
		if (owner.active4) {
			owner.refreshSelection();
		}
	}
	
	public final void render(ScaledGraphics gc) {
		// The y difference is negated, which flips the vertical sense before the angle is
		// computed.
		int angle = TrigMath.computeAngle(this.targetX - this.posX, -(this.targetY - this.posY));

		int rot = 0;
		
		// Takes the first threshold pair that brackets the angle. Bracket indices of 16 and up,
		// and angles with no bracket, fall back to entry 0.
		for (int i = 0; i < thresholds.length - 1; i++) {
			if (angle >= thresholds[i] && angle <= thresholds[i + 1]) {
				rot = i >= 16 ? 0 : i;
				break;
			}
		}

		// rot picks a byte from the code table, which selects the sprite in source.values, and
		// also picks the matching horizontal offset.
		Bitmap sprite = this.source.values[codes[rot]];
		int offsetX = offsetsX[rot];
		
		Drawing.drawSprite(gc, sprite, this.posX, this.posY, offsetX, 3);
	}
}
