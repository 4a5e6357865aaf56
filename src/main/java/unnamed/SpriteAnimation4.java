/*
 * Animates one sprite at a fixed origin: phase chooses the bitmap, the cell size and the pacing.
 * advance only ever increases frame, either on each call or on every second tick, and draw turns
 * frame into a source offset within that phase's bitmap. Nothing here wraps frame, so the caller
 * must stop or replace the animation before it runs past its strip.
 */
package unnamed;

public final class SpriteAnimation4 {   
	private int phase;
	private int tick;

	private int originX;
	private int originY;
	public int frame = RemoteConfig.ids[constantTable[0]];

	public SpriteAnimation4(int x, int y, int animId) {
		tick = RemoteConfig.ids[constantTable[0]];
		originX = x;
		originY = y;
		phase = animId;
	}

	public void advance() {
		if (intEquals(phase, constantTable[1])) {  // advances every second call
			++tick;
			if (isZero(tick % constantTable[2])) {
				++frame;
			}
		} else if (isZero(phase)) {  // advances each call
			++frame;
		} else if (!intNotEquals(phase, constantTable[2]) || !intNotEquals(phase, constantTable[3]) || 
				!intNotEquals(phase, constantTable[4]) || intEquals(phase, constantTable[5])) {
			++tick;
			// Starting from an even tick, the first call makes it odd and frame stays; the second
			// makes it even and frame moves on.
			if (isZero(tick % constantTable[2])) {
				++frame;
			}
		}
	}

	/**
	 * Each known phase draws one cell whose source offset is frame times that phase's cell size;
	 * every phase except zero is shifted from the origin by constantTable[6] and constantTable[4],
	 * and any other phase draws nothing.
	 */
	public void draw(ScaledCanvas2 g) {
		if (isZero(phase)) {
			g.drawBitmapScaled(GameWorld.spriteIdle, constantTable[0], frame * constantTable[3], 
					constantTable[3], constantTable[3], constantTable[0], originX, originY, constantTable[0]);
		} else if (intEquals(phase, constantTable[1])) {
			g.drawBitmapScaled(GameWorld.spriteWalkA, constantTable[0], frame * constantTable[6], 
					constantTable[6], constantTable[6], constantTable[0], originX, originY, constantTable[7]);
		} else if (intEquals(phase, constantTable[2])) {
			g.drawBitmapScaled(GameWorld.spriteWalkB, constantTable[0], frame * constantTable[8], 
					constantTable[9], constantTable[8], constantTable[0], originX + constantTable[6], 
					originY + constantTable[4], constantTable[6]);
		} else if (intEquals(phase, constantTable[3])) {
			// Shifting by constantTable[3], which is three, multiplies frame by eight.
			g.drawBitmapScaled(GameWorld.spriteJumpA, constantTable[0], frame << constantTable[3], 
					constantTable[10], constantTable[10], constantTable[0], originX + constantTable[6], 
					originY + constantTable[4], constantTable[6]);
		} else if (intEquals(phase, constantTable[4])) {
			g.drawBitmapScaled(GameWorld.spriteJumpB, constantTable[0], frame << constantTable[3], 
					constantTable[10], constantTable[10], constantTable[0], originX + constantTable[6], 
					originY + constantTable[4], constantTable[6]);
		} else if (intEquals(phase, constantTable[5])) {
			g.drawBitmapScaled(GameWorld.spriteHurt, constantTable[0], frame * constantTable[9], 
					constantTable[9], constantTable[9], constantTable[0], originX + constantTable[6], 
					originY + constantTable[4], constantTable[6]);
		}
	}
	
	private static boolean intEquals(int a, int b) {
		return a == b;
	}
	
	private static boolean intNotEquals(int a, int b) {
		return a != b;
	}
	
	private static boolean isZero(int a) {
		return a == 0;
	}
	private static int[] constantTable;
	static {
		initConstants();
	}
	private static void initConstants() {
		constantTable = new int[11];
		constantTable[0] = (43 ^ 120) & ~(192 ^ 147);
		constantTable[1] = " ".length();
		constantTable[2] = "  ".length();
		constantTable[3] = "   ".length();
		constantTable[4] = 65 ^ 69;
		constantTable[5] = 25 + 63 - -48 + 9 ^ 34 + 84 - 24 + 54;
		constantTable[6] = 211 ^ 199;
		constantTable[7] = 131 ^ 162;
		constantTable[8] = 240 ^ 168 ^ (101 ^ 50);
		constantTable[9] = 181 ^ 187;
		constantTable[10] = 161 ^ 169;
	}
}
