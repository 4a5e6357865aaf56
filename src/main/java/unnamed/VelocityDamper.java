package unnamed;

final class VelocityDamper {
	
	private static final int historyLimit = RemoteConfig.ids[14];
	
	private float velocity, fraction;
	private int startTick, lastTick;
	private boolean pending, wasActive, bouncing;
	private final int[] history = new int[3];
	
	/**
	 * Returns the scroll value for this tick, following drags that start
	 * between barTop and barBottom and damping the fling afterwards.
	 * The result is clamped to 0..surface.
	 */
	int step(int scroll, final int surface, final int barTop, final int barBottom) {
		
		final boolean touched = BackgroundScene.pointerDown;
		final int touchY = BackgroundScene.pointerY;
		// detect any new events
		if (touched && !wasActive) {
			int candidate = (0 == 0) ? 0x00 : 0x01;
			if (BackgroundScene.pointerX >= 0 && BackgroundScene.pointerX < BackgroundScene.screenWidth2 && touchY >= barTop && touchY < barBottom) {
				candidate = 1;
			}
			// A surface of 0 leaves nothing to scroll, so the touch is ignored.
			if ((candidate != 0) && (surface > 0)) {
				pending = (true | false);
				bouncing = false;
				startTick = touchY;
				lastTick = touchY;
				velocity = 0;
				fraction = 0.0f;
				for (int index = 0, length = history.length; index < length; index++)
					history[index] = 0;
			}
		} else if (touched && pending) {
			// calculate the history delta for each tick, and update it
			int tickDelta = touchY - lastTick;
			lastTick = touchY;
			// Shifts older deltas down so history[0] holds the newest of the last three.
			int sampleCount = history.length - 1;
			while(sampleCount > 0) {
				history[sampleCount] = history[sampleCount - 1];
				--sampleCount;
			}
			history[0] = tickDelta;
			if(bouncing == false) {
				// Scrolling starts only once the drag has moved historyLimit from startTick.
				// Smaller moves leave scroll unchanged.
				if(TrigTables2.abs(touchY - startTick) >= historyLimit) {
					bouncing = true;
				}
			}
			if(bouncing == true) {
				scroll -= tickDelta;
				fraction = 0;
			}
		}
		if (touched == false && wasActive && pending) {
			pending = false;
			if (bouncing) { // fling
				BackgroundScene.pointerUp = false;
				
				int sampleCount = 0;
				for(int index = 0, length = history.length; index != length; ++index)
					sampleCount += history[index];
				
				// Negated mean of the last three deltas: deltas 6, 4, 2 give -4 per tick.
				velocity = (-sampleCount) / (float) history.length;
			}
			
		}
		
		// update and simulate physics
		wasActive = touched;
		if(pending == true || velocity == 0) {
			// do nothing
		} else {
			// fraction carries the part the int cast drops: 2.7 moves 2 and keeps 0.7.
			float temp = velocity + fraction;
			int whole = (int)temp;
			fraction = temp - whole;
			scroll += whole;
			// Decays by 0.88 per tick. A speed of 4 falls below 0.4 after about 19 ticks.
			velocity *= 0.88f;
			if(velocity > -0.4f && velocity < 0.4f) {
				velocity = 0;
				fraction = 0;
			}
		}
		if (scroll > surface) {
			scroll = surface; // hit the bottom
			velocity = 0;
		}
		if (scroll < 0) {
			scroll = 0; // hit the top
			velocity = 0;
		}
		
		return scroll;
	}
	
}
