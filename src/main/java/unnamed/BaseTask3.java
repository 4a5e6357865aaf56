/*
 * Runs one of two particle effects over the scrolling view, chosen by mode: mode 1 drifts animated
 * sprites cut from one image, and mode 3 drops layered particles drawn from another. The
 * constructor fills the particles list with Position objects in scaled world coordinates and
 * builds the shared SegmentTable for its mode if it does not exist yet. tick then moves each
 * particle and respawns it through resetParticle once it leaves its allowed area, and render draws
 * the current state relative to Table.offsetX and Table.offsetY. Every calculation reads the
 * static constants array, so initConstants has to run before anything else. Other mode values
 * build particles but never move or draw them.
 */
package unnamed;

public final class BaseTask3 extends EffectQueue2
{
	/**
	 * Both field initializers are overwritten by the constructor; they can read constants only
	 * because the static block fills it before any instance exists.
	 */
	private byte mode = (byte) RemoteConfig.ids[BaseTask3.constants[0]];
	
	private int count = RemoteConfig.ids[constants[0]];
	
	/**
	 * Built at most once, by the first mode-1 instance, and shared by all later instances; render
	 * in mode 1 depends on it.
	 */
	private static SegmentTable cobaySprite;
	
	/**
	 * Built at most once, by the first mode-3 instance, and shared afterwards; render in mode 3
	 * depends on it.
	 */
	private static SegmentTable snowSprite;
	
	private static Bitmap cobayImage;
	
	private static Bitmap snowImage;
	
	/**
	 * Holds one Position per particle; tick and render only visit the first count entries, and the
	 * constructor makes sure that many exist.
	 */
	private ItemList4 particles = new ItemList4();
	
	private static boolean isGreater(final int lhs, final int rhs) {
		return lhs > rhs;
	}
	
	private static boolean isGreaterOrEqual(final int lhs, final int rhs) {
		return lhs >= rhs;
	}
	
	private static int[] constants;
	
	// Numeric constants used throughout this class, built once at class load.
	private static void initConstants() {
		(BaseTask3.constants = new int[16])[0] = (0x9D ^ 0xC0) & ~(0x1A ^ 0x47);
		BaseTask3.constants[1] = (0xBB ^ 0xB1);
		BaseTask3.constants[2] = 0x58 ^ 0x56 ^ (0x1B ^ 5);
		BaseTask3.constants[3] = 0xFB ^ 0xA5 ^ (0x1B ^ 0x40);
		BaseTask3.constants[4] = 0x15 ^ 1;
		BaseTask3.constants[5] = 0x42 ^ 0x76 ^ (0x7C ^ 0x60);
		BaseTask3.constants[6] = "   ".length();
		BaseTask3.constants[7] = 0x6B ^ 0x58 ^ (0xA0 ^ 0x97);
		BaseTask3.constants[8] = "  ".length();
		BaseTask3.constants[9] = -" ".length();
		BaseTask3.constants[10] = " ".length();
		BaseTask3.constants[11] = -((0xB7 ^ 0x89) + (0x14 ^ 0x4A) - -(7 ^ 0x22) + (0x5F ^ 0x58));
		BaseTask3.constants[12] = 52 + 126 - 26 + 48;
		BaseTask3.constants[13] = 0x38 ^ 0x7B ^ (0x8A ^ 0xB1);
		BaseTask3.constants[14] = 0x11 ^ 0xD ^ (0xAE ^ 0xAA);
		BaseTask3.constants[15] = 0x53 ^ 0x4D;
	}
	
	static {
		// Must come first, since the instance field initializers and every method read from
		// constants.
		initConstants();
		new FlingScroller();
		// Both images are loaded eagerly here, while the SegmentTable objects that cut them into
		// frames are built later, in the constructor.
		snowImage = CommandRouter.loadResource("/u/tuyet.png");
		cobayImage = CommandRouter.loadResource("/u/cobay.png");
	}
	
	public BaseTask3(final byte mode, final boolean b, int count) {
		this.mode = mode;
		this.count = count;
		switch (mode) {
			case 1: {
				final int segmentWidth = BaseTask3.constants[1];
				// Later mode-1 instances reuse this table, so its segment sizes are fixed by
				// whichever instance comes first.
				if (isNull(BaseTask3.cobaySprite)) {
					BaseTask3.cobaySprite = new SegmentTable(BaseTask3.cobayImage, BaseTask3.constants[2], segmentWidth);
				}
				// The local count sets how many are built; this.count is capped to that number.
				count = BaseTask3.constants[1];
				this.count = Math.min(this.count, count);
				break;
			}
			
			case 3: {
				if (isNull(BaseTask3.snowSprite)) {
					BaseTask3.snowSprite = new SegmentTable(BaseTask3.snowImage, BaseTask3.constants[3], BaseTask3.constants[3]);
					break;
				}
				break;
			}
		}
		// Particle positions are kept in tenths of a pixel.
		for (int i = BaseTask3.constants[0]; isLess(i, count); ++i) {
			// x is chosen on a grid of constants[3]-pixel cells across the screen width plus a
			// constants[5] margin, starting constants[4] pixels left of the view. y uses the same
			// grid across the screen height, and both are then scaled by constants[1].
			final Position coordinate = new Position((Table.offsetX - BaseTask3.constants[4] + TrigMath2.nextRandom((CommandRouter.screenWidth + BaseTask3.constants[5]) / BaseTask3.constants[3]) * BaseTask3.constants[3]) * BaseTask3.constants[1], (Table.offsetY - BaseTask3.constants[4] + TrigMath2.nextRandom(CommandRouter.screenHeight / BaseTask3.constants[3]) * BaseTask3.constants[3]) * BaseTask3.constants[1]);
			// offsetY acts as the particle's layer. In mode 3, tick uses it for speed and floor
			// height, and render uses it as the frame index and skips layer 0.
			if (isEqual(mode, BaseTask3.constants[6])) {
				coordinate.offsetY = TrigMath2.nextRandom(BaseTask3.constants[6]);
			}
			else {
				coordinate.offsetY = TrigMath2.nextRandom(BaseTask3.constants[7]);
			}
			// offsetX is the animation period: constants[2] plus a random multiple of 1 <<
			// constants[8]. defaultSize starts at a random phase below it, so particles do not
			// animate in step. depth is the sideways drift per tick in mode 1.
			coordinate.offsetX = BaseTask3.constants[2] + (TrigMath2.nextRandom(BaseTask3.constants[6]) << BaseTask3.constants[8]);
			coordinate.depth = TrigMath2.nextRandomInRange(BaseTask3.constants[9], BaseTask3.constants[10]);
			coordinate.defaultSize = TrigMath2.nextRandom(coordinate.offsetX);
			this.particles.addElement(coordinate);
		}
	}
	
	private static boolean isLess(final int lhs, final int rhs) {
		return lhs < rhs;
	}
	
	private static boolean isPositive(final int value) {
		return value > 0;
	}
	
	private static boolean isNull(final Object value) {
		return value == null;
	}
	
	private static boolean isEqual(final int lhs, final int rhs) {
		return lhs == rhs;
	}
	
	private static boolean isLessOrEqual(final int lhs, final int rhs) {
		return lhs <= rhs;
	}
	
	@Override
	public final void tick() {
		switch (this.mode) {
			case 1: {
				for (int i = BaseTask3.constants[0]; isLess(i, this.count); ++i) {
					final Position coordinate = (Position) this.particles.elementAt(i);
					coordinate.posY += BaseTask3.constants[1];
					coordinate.posX += coordinate.depth * BaseTask3.constants[1];
					coordinate.defaultSize += BaseTask3.constants[10];
					// Wraps the phase so it cycles from 0 to offsetX - 1; render turns that phase
					// into a frame number.
					if (isGreaterOrEqual(coordinate.defaultSize, coordinate.offsetX)) {
						coordinate.defaultSize = BaseTask3.constants[0];
					}
					// Still inside the visible area: nothing to do.
					if (isLessOrEqual(coordinate.posY / BaseTask3.constants[1], Table.offsetY + CommandRouter.screenHeight - (BaseTask3.constants[6] - coordinate.offsetY) * BaseTask3.constants[5]) && isGreaterOrEqual(coordinate.posX / BaseTask3.constants[1], Table.offsetX - CommandRouter.halfWidth) && !isGreater(coordinate.posX / BaseTask3.constants[1], Table.offsetX + CommandRouter.screenWidth + CommandRouter.halfWidth)) {
						continue;
					}
					// A particle that left through the bottom or the sides spawns an EffectStub at
					// its pixel position plus the view offset, but only if its pixel y exceeds
					// constants[14]. In either case it is then respawned.
					if (isGreater(coordinate.posY / BaseTask3.constants[1], BaseTask3.constants[14])) {
						final int effectX = coordinate.posX / BaseTask3.constants[1] + Table.offsetX;
						final int effectY = coordinate.posY / BaseTask3.constants[1] + Table.offsetY;
						final Position coordinate2;
						(coordinate2 = new Position(effectX, effectY)).offsetX = BaseTask3.constants[12];
						TrigMath2.nextRandom(BaseTask3.constants[7]);
						new EffectStub(this, coordinate2, effectX, effectY);
					}
					this.resetParticle(coordinate);
				}
				break;
			}
			case 3: {
				for (int i = BaseTask3.constants[0]; isLess(i, this.count); ++i) {
					final Position coordinate = (Position) this.particles.elementAt(i);
					// Higher layers move faster. Because + binds tighter than <<, the sideways
					// step is (layer + constants[10]) << constants[10], and the downward step is
					// that same sum times constants[3].
					coordinate.posY += (coordinate.offsetY + BaseTask3.constants[10]) * BaseTask3.constants[3];
					coordinate.posX += coordinate.offsetY + BaseTask3.constants[10] << BaseTask3.constants[10];
					// The floor rises by constants[15] pixels for each layer below constants[6],
					// so lower layers respawn higher up the screen.
					if (isGreater(coordinate.posY / BaseTask3.constants[1], Table.offsetY + CommandRouter.screenHeight - (BaseTask3.constants[6] - coordinate.offsetY) * BaseTask3.constants[15])) {
						this.resetParticle(coordinate);
					}
					// Parallax shift depending on the particle's layer; wrap horizontally.
					final int n7 = Table.offsetX * (BaseTask3.constants[8] - coordinate.offsetY) * BaseTask3.constants[4] / BaseTask3.constants[13];
					// Wrapping shifts x by screenWidth + constants[4] pixels, so the particle
					// reappears at the opposite edge and keeps its height and layer, with no
					// respawn.
					if (isLess(coordinate.posX / BaseTask3.constants[1] + n7, Table.offsetX - BaseTask3.constants[1])) {
						coordinate.posX += (CommandRouter.screenWidth + BaseTask3.constants[4]) * BaseTask3.constants[1];
					}
					if (isGreater(coordinate.posX / BaseTask3.constants[1] + n7, Table.offsetX + CommandRouter.screenWidth + BaseTask3.constants[1])) {
						coordinate.posX -= (CommandRouter.screenWidth + BaseTask3.constants[4]) * BaseTask3.constants[1];
					}
				}
				break;
			}
		}
	}
	
	@Override
	public final void render(final ScaledCanvas canvas) {
		canvas.drawPoint(-canvas.getWidth(), -canvas.getHeight());
		canvas.drawRect(BaseTask3.constants[0], BaseTask3.constants[11], CommandRouter.screenWidth, BaseTask3.constants[12] + CommandRouter.screenHeight);
		switch (this.mode) {
			case 1: {
				for (int i = BaseTask3.constants[0]; isLess(i, this.count); ++i) {
					final Position coordinate = (Position) this.particles.elementAt(i);
					// The frame index is the phase divided by offsetX / constants[7]. With a slice
					// length of 4, phases 0 to 3 give frame 0 and phases 4 to 7 give frame 1.
					// Subtracting the view offset from the world pixel gives screen coordinates.
					BaseTask3.cobaySprite.dispatch(coordinate.defaultSize / (coordinate.offsetX / BaseTask3.constants[7]), coordinate.posX / BaseTask3.constants[1] - Table.offsetX, coordinate.posY / BaseTask3.constants[1] - Table.offsetY, BaseTask3.constants[0], BaseTask3.constants[6], canvas);
				}
				break;
			}
			
			case 3: {
				for (int i = BaseTask3.constants[0]; isLess(i, this.count); ++i) {
					final Position coordinate = (Position) this.particles.elementAt(i);
					// Layer-0 particles still move in tick but are never drawn.
					if (isPositive(coordinate.offsetY)) {
						Table.getTable();
						// FlingScroller.instance is created on demand, so the parallax term below
						// always has a source.
						if (isNull(FlingScroller.instance)) {
							FlingScroller.instance = new FlingScroller();
						}
						// Uses the same parallax formula as tick, but it is driven by
						// FlingScroller.instance.currentX instead of Table.offsetX. The layer
						// number also serves as the frame index.
						final int n = FlingScroller.instance.currentX * (BaseTask3.constants[8] - coordinate.offsetY) * BaseTask3.constants[4] / BaseTask3.constants[13];
						BaseTask3.snowSprite.dispatch(coordinate.offsetY, n + coordinate.posX / BaseTask3.constants[1] - Table.offsetX, coordinate.posY / BaseTask3.constants[1] - Table.offsetY, BaseTask3.constants[8], BaseTask3.constants[0], canvas);
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Gives the particle a new position and layer but keeps its period, phase and drift. Unlike
	 * the constructor, y starts halfHeight pixels above the view, so a respawned particle can
	 * begin above the screen and fall into it.
	 */
	private void resetParticle(final Position coordinate) {
		coordinate.posX = (Table.offsetX - BaseTask3.constants[4] + TrigMath2.nextRandom((CommandRouter.screenWidth + BaseTask3.constants[5]) / BaseTask3.constants[3]) * BaseTask3.constants[3]) * BaseTask3.constants[1];
		coordinate.posY = (Table.offsetY - CommandRouter.halfHeight + TrigMath2.nextRandom(CommandRouter.screenHeight / BaseTask3.constants[3]) * BaseTask3.constants[3]) * BaseTask3.constants[1];
		if (isEqual(this.mode, BaseTask3.constants[6])) {
			coordinate.offsetY = TrigMath2.nextRandom(BaseTask3.constants[6]);
		}
		else {
			coordinate.offsetY = TrigMath2.nextRandom(BaseTask3.constants[7]);
		}
	}
}
