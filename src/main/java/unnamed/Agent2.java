/*
 * Animates a small sprite effect: update advances it one tick and draw renders it, both branching
 * on mode. With mode 1, a single sprite rises to a random height and then homes in on a TileLayer
 * target. Otherwise draw uses five burst sprites that drift upward and zigzag sideways, and update
 * moves them only when mode is 2. Each constructor sets mode from a different RemoteConfig.ids
 * entry. When the effect finishes, the agent removes itself from Registry.agents, and
 * AssetLoader.counter drives the per-tick jitter and the two-frame flicker.
 */
package unnamed;

public final class Agent2
 {
	// Constants
	private static int RISE_RANGE           = 40;
	private static int VERTEX_BASE_HEIGHT   = 10;
	private static int VERTEX_CANVAS_WIDTH  = 20;
	private static int EFFECT_TYPE          = 2;
	private static int BURST_QUANTITY       = 5;
	private static int RANDOM_SPREAD        = 7;
	private static int STAGE_IDLE           = 13;
	private static int BASE_SPEED           = 55;
	private static int DIRECTION_UP         = 1;
	private static int DIRECTION_DOWN       = -1;
	private static int DIVISOR_FACTOR       = 4;
	private static int STAGE_FADE_UP        = 1;
	private static int BURST_MODE_FORCE     = 100;
	private static int BURST_MODE_OVERFLOW  = 50;
	private static int SPEED_RESET          = -5;
	private static int DIMENSION_HEIGHT     = 3;
	private static int COUNT_START          = 0;
	/**
	 * The two sprite ids drawn in turn to make every sprite flicker.
	 */
	private static int SPRITE_FRAME_FIRST   = 1433;
	private static int SPRITE_FRAME_SECOND  = 1434;

	// Fields
	private int              originX;
	/**
	 * In the homing path this is the height to rise to; in the burst path it is the spawn y.
	 */
	private int              groundY;
	private int              currentX;
	private int              currentY;
	/**
	 * Burst sprite positions and horizontal directions, one slot per sprite; only the two-argument
	 * constructor allocates these arrays.
	 */
	private int[]            xOffsets;
	private int[]            yOffsets;
	private int[]            directions;
	/**
	 * Homing progress, where 1 means still rising; the rise sets it to 2 once currentY reaches
	 * groundY.
	 */
	private int              stage;
	/**
	 * Homing countdown, held at 100 while rising and lowered by one on each homing tick.
	 */
	private int              speed;
	private int              mode;
	private TileLayer        target;

	// Access
	private static boolean isNegative(final int value)
	{
		return value < 0;
	}

	private static boolean isLessThan(final int value, final int other)
	{
		return value < other;
	}

	private static boolean isEqual(final int value, final int other)
	{
		return value == other;
	}

	private static boolean isZero(final int value)
	{
		return value == 0;
	}

	private static boolean isGreaterThan(final int value, final int other)
	{
		return value > other;
	}

	private static boolean isAtLeast(final int value, final int other)
	{
		return value >= other;
	}

	private static boolean isNull(final Object object)
	{
		return object == null;
	}

	// Constructors
	public Agent2(final int x, final int y, final TileLayer path)
	{
		this.currentX = x;
		this.currentY = y;
		this.originX = x;
		// Rise target: for example y=300 with randomBelow returning 15 gives 300-(15+20)=265.
		this.groundY = y - (MathUtil2.randomBelow(RISE_RANGE) + VERTEX_CANVAS_WIDTH);
		this.stage = RemoteConfig.ids[RANDOM_SPREAD];
		this.mode = RemoteConfig.ids[RANDOM_SPREAD];
		this.target = path;
	}

	public Agent2(final int x, final int y)
	{
		this.stage = RemoteConfig.ids[RANDOM_SPREAD];
		this.mode = RemoteConfig.ids[STAGE_IDLE];
		this.originX = x;
		this.groundY = y;
		this.xOffsets = new int[BURST_QUANTITY];
		this.yOffsets = new int[BURST_QUANTITY];
		this.directions = new int[BURST_QUANTITY];
		this.speed = RemoteConfig.ids[BASE_SPEED];
		// Places each sprite at a random x between originX-20 and originX+20 and 10 above y; even
		// slots start moving right (+1) and odd slots left (-1).
		for (int i = COUNT_START; isLessThan(i, this.xOffsets.length); ++i)
		{
			this.xOffsets[i] = MathUtil2.randomBetween(x - VERTEX_CANVAS_WIDTH, x + VERTEX_CANVAS_WIDTH);
			this.yOffsets[i] = y - VERTEX_BASE_HEIGHT;
			this.directions[i] = isZero(i % EFFECT_TYPE) ? DIRECTION_UP : DIRECTION_DOWN;
		}
	}

	// Drawing
	public final void draw(final ScaledPainter g)
	{
		if (isEqual(this.mode, STAGE_FADE_UP))
		{
			// When counter % 5 is 3 or 4 the first frame is shown, and when it is 0 to 2 the
			// second, so the frames alternate on a five-tick cycle.
			if (isGreaterThan(AssetLoader.counter % BURST_QUANTITY, EFFECT_TYPE))
				Blitter.blit(g, SPRITE_FRAME_FIRST, this.currentX, this.currentY, COUNT_START, DIMENSION_HEIGHT);
			else
				Blitter.blit(g, SPRITE_FRAME_SECOND, this.currentX, this.currentY, COUNT_START, DIMENSION_HEIGHT);
		}
		else
			for (int i = COUNT_START; isLessThan(i, this.xOffsets.length); ++i)
			{
				if (isGreaterThan(AssetLoader.counter % BURST_QUANTITY, EFFECT_TYPE))
					Blitter.blit(g, SPRITE_FRAME_FIRST, this.xOffsets[i],
								 this.yOffsets[i], COUNT_START, DIMENSION_HEIGHT);
				else
					Blitter.blit(g, SPRITE_FRAME_SECOND, this.xOffsets[i],
								 this.yOffsets[i], COUNT_START, DIMENSION_HEIGHT);
			}
	}

	// Mutators
	public final void update()
	{
		if (isEqual(this.mode, STAGE_FADE_UP))
		{
			// With no target there is nothing to home on, so the agent removes itself at once.
			if (isNull(this.target))
			{
				Registry.agents.removeElement(this);
				return;
			}

			if (isEqual(this.stage, STAGE_FADE_UP))
			{
				// Climbs 2 per tick until currentY reaches groundY, while x wobbles by 1 - counter
				// % 3, that is +1, 0 or -1.
				if (isGreaterThan(this.currentY, this.groundY))
				{
					this.currentY -= EFFECT_TYPE;
					this.currentX += STAGE_FADE_UP - AssetLoader.counter % DIMENSION_HEIGHT;
				}
				else
					this.stage = EFFECT_TYPE;
				// Reset on every rising tick, so the homing countdown starts from 100 on the tick
				// stage becomes 2.
				this.speed = BURST_MODE_FORCE;
			}
			else
			{
				this.speed -= STAGE_FADE_UP;

				// When both gaps are at least 50, the sprite closes a tenth of each gap, otherwise
				// a quarter; gaps of 200 and 80 move 20 and 8, but gaps of 200 and 30 move 50 and
				// 7, since integer division truncates.
				if (isAtLeast(MathUtil2.absolute(this.target.posX - this.currentX), BURST_MODE_OVERFLOW)
						&& isAtLeast(MathUtil2.absolute(this.target.anchorY3 - this.currentY), BURST_MODE_OVERFLOW))
				{
					this.currentX += (this.target.posX - this.currentX) / VERTEX_BASE_HEIGHT;
					this.currentY += (this.target.anchorY3 - this.currentY) / VERTEX_BASE_HEIGHT;
				}
				else
				{
					this.currentX += (this.target.posX - this.currentX) / DIVISOR_FACTOR;
					this.currentY += (this.target.anchorY3 - this.currentY) / DIVISOR_FACTOR;
				}

				// Once speed goes negative, on the 101st homing tick, the sprite snaps to posX and
				// anchorY3 minus half of columns, and stays there until speed drops below -5 on
				// the 106th tick.
				if (isNegative(this.speed))
				{
					this.currentX = this.target.posX;
					this.currentY = this.target.anchorY3 - this.target.columns / EFFECT_TYPE;

					if (isLessThan(this.speed, SPEED_RESET))
					{
						Registry.agents.removeElement(this);
						return;
					}
				}
				else
					if (isLessThan(MathUtil2.absolute(this.target.posX - this.currentX), VERTEX_BASE_HEIGHT)
							&& isLessThan(MathUtil2.absolute(this.target.anchorY3 - this.currentY), VERTEX_BASE_HEIGHT))
					{
						// Reaching within 10 of the target on both axes before the countdown ends
						// also finishes the agent.
						Registry.agents.removeElement(this);
						return;
					}
			}
		}
		else
			if (isEqual(this.mode, EFFECT_TYPE))
			{
				for (int i = COUNT_START; isLessThan(i, this.xOffsets.length); ++i)
				{
					// Moves each sprite by counter % 5, between 0 and 4 per tick, so the rise rate
					// follows the global counter.
					this.yOffsets[i] -= AssetLoader.counter % BURST_QUANTITY;

					if (isEqual(this.directions[i], DIRECTION_DOWN))
						this.xOffsets[i] -= STAGE_FADE_UP;
					else
						this.xOffsets[i] += STAGE_FADE_UP;

					// Direction flips once x reaches originX-20 or below, or originX+20 or above,
					// keeping the zigzag inside a 40-unit band.
					if (isGreaterThan(this.xOffsets[i], this.originX - VERTEX_CANVAS_WIDTH)
							&& (!isAtLeast(this.xOffsets[i], this.originX + VERTEX_CANVAS_WIDTH)))
						;
					else
						this.directions[i] = -this.directions[i];

					// The whole burst is removed as soon as any one sprite's y goes below 0, and
					// the loop still runs through the remaining slots this tick.
					if (isNegative(this.yOffsets[i]))
						Registry.agents.removeElement(this);
				}
			}
	}
}
