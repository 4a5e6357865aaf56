/*
 * Steps and draws one animated sprite at a fixed position. The phase chooses the Painter4 sheet,
 * the frame size, the draw offset and how often frameIndex advances; advance moves the frame and
 * render draws it.
 */
package unnamed;

public final class SpriteAnimation {
	
	private int x, y, phase, tickCounter;
	public int frameIndex = RemoteConfig.ids[0];
	
	public SpriteAnimation(int x, int y, int phase) {
		tickCounter = RemoteConfig.ids[0];
		this.x = x;
		this.y = y;
		this.phase = phase;
	}
	
	public final void advance() {
		// Phase 0 advances on every call, phases 1 to 5 advance on every second call, and any
		// other phase never advances.
		if (phase == 1) {
			tickCounter++;
			if(tickCounter % 2 == 0) frameIndex ++;
		} else if (phase == 0) {
			frameIndex++;
		} else if (phase == 2 || phase == 3 || phase == 4 || phase == 5) {
			tickCounter++;
			if(tickCounter % 2 == 0) frameIndex ++;
		}
		
	}
	
	public final void render(ScaledCanvas4 g) {
		if(phase == 0) {
			// Frames are stacked vertically in each sheet, so in phase 1 frame 2 starts at source
			// y 40.
			g.drawRegion(Painter4.spriteA, 0, 3 * frameIndex, 3, 3, 0, x, y, 0);
		} else if(phase == 1) {
			g.drawRegion(Painter4.spriteB, 0, 20 * frameIndex, 20, 20, 0, x, y, 33);
		} else if(phase == 2) {
			g.drawRegion(Painter4.spriteC, 0, 15 * frameIndex, 14, 15, 0, x + 20, y + 4, 20);
		} else if(phase == 3) {
			g.drawRegion(Painter4.spriteD, 0, frameIndex << 3, 8, 8, 0, x + 20, y + 4, 20);
		} else if(phase == 4) {
			g.drawRegion(Painter4.spriteE, 0, frameIndex << 3, 8, 8, 0, x + 20, y + 4, 20);
		} else if(phase == 5) {
			g.drawRegion(Painter4.spriteF, 0, 14 * frameIndex, 14, 14, 0, x + 20, y + 4, 20);
		}
	
	}
	
}
