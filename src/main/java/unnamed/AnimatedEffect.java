/*
 * Runs sprite animations that sit at fixed coordinates or follow an Actor2 owner. The static spawn
 * methods fill a new instance and add it to BaseHandler.mainBus. After that, dispose works as a
 * per-step update that advances the frame and finally removes the effect from the bus, while
 * handle draws the current frame. Effects with a nonzero expiryTime repeat until that time passes;
 * others count down ticksLeft.
 */
package unnamed;

public final class AnimatedEffect extends BaseHandler
{
	private int baseX;
	private int baseY;
	private NodeArray animation;
	private int frameIndex;
	/**
	 * When set, handle copies this actor's originX and posY into baseX and baseY before each draw,
	 * so the effect follows it.
	 */
	private Actor2 owner;
	/**
	 * Remaining full animation cycles for effects without an expiry; spawn arguments are cast to
	 * short and wrap outside that range.
	 */
	private short ticksLeft;
	/**
	 * Wall-clock deadline in milliseconds; a nonzero value selects the timed path in dispose.
	 */
	private long expiryTime;
	private int scale;
	private static int[] constants;
	
	/**
	 * Owner-bound effect lasting n2 cycles; it may also be dropped early by the owner check at the
	 * end of dispose.
	 */
	public static void spawnAtOwner(final int n, final Actor2 owner, final int n2) {
		final AnimatedEffect animatedEffect;
		(animatedEffect = new AnimatedEffect()).animation = Registry2.animations[n];
		animatedEffect.owner = owner;
		animatedEffect.ticksLeft = (short)n2;
		BaseHandler.mainBus.addElement(animatedEffect);
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}
	
	private static boolean isGreaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}
	
	public static void spawnAt(final int n, final int baseX, final int baseY, final int n2) {
		final AnimatedEffect animatedEffect;
		(animatedEffect = new AnimatedEffect()).animation = Registry2.animations[n];
		animatedEffect.baseX = baseX;
		animatedEffect.baseY = baseY;
		animatedEffect.ticksLeft = (short)n2;
		BaseHandler.mainBus.addElement(animatedEffect);
	}
	
	private static boolean isNotSame(final Object o, final Object o2) {
		return o != o2;
	}
	
	private static boolean isPositive(final int n) {
		return n > 0;
	}
	
	/**
	 * Timed path: the frame wraps freely, and the effect is removed once currentTimeMillis passes
	 * expiryTime. Counted path: each wrap uses up one of ticksLeft, and the effect is removed when
	 * the count drops to zero or below.
	 */
	@Override
	public final void dispose() {
		if (isNonZero(compareLong(this.expiryTime, 0L))) {
			this.frameIndex += AnimatedEffect.constants[3];
			if (isGreaterOrEqual(this.frameIndex, this.animation.nodes.length)) {
				this.frameIndex = AnimatedEffect.constants[1];
			}
			if (isPositive(compareLong(System.currentTimeMillis() - this.expiryTime, 0L))) {
				// Animations whose nodeCount equals constants[6] also switch
				// BackgroundScene.fullMode off as they end.
				if (isEqual(this.animation.nodeCount, AnimatedEffect.constants[6])) {
					BackgroundScene.fullMode = (AnimatedEffect.constants[1] != 0);
				}
				BaseHandler.mainBus.removeElement(this);
				"".length();
				"".length();
				if ((0xE ^ 0x1E ^ (0xD6 ^ 0xC2)) < 0) {
					return;
				}
			}
		}
		else {
			this.frameIndex += AnimatedEffect.constants[3];
			if (isGreaterOrEqual(this.frameIndex, this.animation.nodes.length)) {
				this.ticksLeft -= AnimatedEffect.constants[3];
				if (isNonPositive(this.ticksLeft)) {
					if (isEqual(this.animation.nodeCount, AnimatedEffect.constants[6])) {
						BackgroundScene.fullMode = (AnimatedEffect.constants[1] != 0);
					}
					BaseHandler.mainBus.removeElement(this);
					"".length();
					"".length();
					if ("   ".length() <= "  ".length()) {
						return;
					}
				}
				else {
					this.frameIndex = AnimatedEffect.constants[1];
				}
			}
		}
		// Checked only when BackgroundScene.frameCounter is a multiple of constants[7]. An owned
		// effect is dropped once its owner is neither the Actor2 instance nor in
		// Registry2.ownerSet.
		if (isZero(BackgroundScene.frameCounter % AnimatedEffect.constants[7]) && isNotNull(this.owner) && isNotSame(this.owner, Actor2.getInstance()) && isZero(Registry2.ownerSet.contains(this.owner) ? 1 : 0)) {
			BaseHandler.mainBus.removeElement(this);
			"".length();
		}
	}
	
	private static boolean isNonPositive(final int n) {
		return n <= 0;
	}
	
	public static void spawnTimed(final int n, final Actor2 owner, final int n2) {
		final AnimatedEffect animatedEffect;
		(animatedEffect = new AnimatedEffect()).animation = Registry2.animations[n];
		animatedEffect.owner = owner;
		// n2 is scaled by constants[2] into milliseconds, and ticksLeft keeps the constructor
		// default.
		animatedEffect.expiryTime = System.currentTimeMillis() + n2 * AnimatedEffect.constants[2];
		BaseHandler.mainBus.addElement(animatedEffect);
	}
	
	/**
	 * Defaults come from RemoteConfig tables indexed through constants, which the static
	 * initializer has already filled; spawn methods then overwrite some fields.
	 */
	public AnimatedEffect() {
		this.scale = RemoteConfig.ids[AnimatedEffect.constants[0]];
		this.ticksLeft = (short)RemoteConfig.ids[AnimatedEffect.constants[1]];
		this.expiryTime = RemoteConfig.timestamps[AnimatedEffect.constants[1]];
	}
	
	@Override
	public final void handle(final Graphics graphics) {
		if (isNotNull(this.owner)) {
			this.baseX = this.owner.originX;
			this.baseY = this.owner.posY;
		}
		final int n;
		final int n2;
		// Position is the base plus the node offset, with only offsetX multiplied by scale; frames
		// outside BackgroundScene bounds are not drawn.
		if (isNonZero(BackgroundScene.isInsideBounds(n = this.baseX + this.animation.nodes[this.frameIndex].offsetX * this.scale, n2 = this.baseY + this.animation.nodes[this.frameIndex].offsetY) ? 1 : 0)) {
			final int spriteId = this.animation.nodes[this.frameIndex].spriteId;
			final int n3;
			// A scale equal to constants[3] draws with mode constants[1]; any other scale uses
			// constants[4].
			if (isEqual(this.scale, AnimatedEffect.constants[3])) {
				n3 = AnimatedEffect.constants[1];
				"".length();
				if (" ".length() < -" ".length()) {
					return;
				}
			}
			else {
				n3 = AnimatedEffect.constants[4];
			}
			Renderer3.drawSprite(graphics, spriteId, n, n2, n3, AnimatedEffect.constants[5]);
		}
	}
	
	/**
	 * The byte widens with its sign, so a negative scale flips the horizontal offsets.
	 */
	public static void spawnScaled(final int n, final int baseX, final int baseY, final int n2, final byte b) {
		final AnimatedEffect animatedEffect;
		(animatedEffect = new AnimatedEffect()).animation = Registry2.animations[n];
		animatedEffect.baseX = baseX;
		animatedEffect.baseY = baseY;
		animatedEffect.ticksLeft = (short)n2;
		animatedEffect.scale = b;
		BaseHandler.mainBus.addElement(animatedEffect);
	}
	
	// Fills the constant table from obfuscated arithmetic expressions
	private static void initConstants() {
		(AnimatedEffect.constants = new int[8])[0] = 130 + 26 - 31 + 14 ^ 33 + 132 - 73 + 48;
		AnimatedEffect.constants[1] = (119 + 67 - 91 + 100 ^ 2 + 35 - -95 + 5) & (0xF3 ^ 0xBB ^ "  ".length() ^ -" ".length());
		AnimatedEffect.constants[2] = -(~0x3F8 & 0x37FB) & (~0x15 & 0x37FF);
		AnimatedEffect.constants[3] = " ".length();
		AnimatedEffect.constants[4] = "  ".length();
		AnimatedEffect.constants[5] = "   ".length();
		AnimatedEffect.constants[6] = 0x2C ^ 0x46 ^ (0x73 ^ 0x61);
		AnimatedEffect.constants[7] = 0xA7 ^ 0xAC;
	}
	
	private static int compareLong(final long n, final long n2) {
		return n < n2 ? -1 : n == n2 ? 0 : 1;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	static {
		initConstants();
	}
}
