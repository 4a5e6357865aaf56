/*
 * Moves a homing sprite that lives in CommandRegistry2.entities: the constructors set position, a
 * starting heading and a velocity (dx, dy) worked out from scale and heading, activate steers and
 * moves it toward a TileLayer owner or a LabeledSize parent, and dispatch draws it. On arrival it
 * calls the owner's onArrival or sets the parent visible, then removes itself from entities.
 * Static fields are shared by every instance: mode is the last value passed to spawnTracked, frame
 * is the row from the latest steering step, timer spreads the headings of tracked sprites, and
 * trails holds SpriteAnimator2 effects that activate updates and dispatch draws.
 */
package unnamed;

import java.util.Vector;

public final class Sprite7 extends CommandRegistry2 
{
	/**
	 * Filled by initConstants in the static initializer, and every other static lookup indexes
	 * through it. constants[0] is 10, so each '>> constants[0]' below divides by 1024, rounding
	 * down.
	 */
	private static int[] constants;
	/**
	 * SpriteAnimator2 trail effects shared by all instances; activate adds and ages them, and
	 * dispatch draws them for untracked sprites.
	 */
	private static Vector trails;
	
	/**
	 * Shared counter read only by the tracked constructor: each tracked sprite takes timer *
	 * constants[4] as its heading and then advances timer, so sprites spawned one after another
	 * leave in different directions.
	 */
	private static int timer;

	private int heading;
	
	/**
	 * Sheet row for the texture draw, shared by all instances and overwritten by whichever sprite
	 * steered last.
	 */
	private static int frame;
	
	private int kind;
	
	// 0 = flies to the owner, 1 = flies to the parent
	private int state;

	private int x;
	private int y;
	
	private boolean tracking;
	
	/**
	 * Written by each spawnTracked call and read by every instance; the bands over 100, 50 to 100,
	 * 30 to 50 and 0 to 30 pick the trail argument and texture region, and 0 or less picks
	 * neither.
	 */
	private static int mode;
	
	/**
	 * Sector found in activate; it selects shade and frame from the per-sector tables.
	 */
	private int index;
	
	private TileLayer owner;
	
	/**
	 * Handed back unchanged to owner.onArrival, together with color, tracking and kind.
	 */
	private int targetX;
	/**
	 * Velocity: scale times the cosine (dx) or sine (dy) of heading, shifted right by 10, then
	 * added to the remaining distance before each step.
	 */
	private int dx;
	private int dy;
	private int shade;
	/**
	 * Goes up while flying; once it passes constants[17] the sprite counts as arrived, even if it
	 * never came within 16 of its target.
	 */
	private int age;
	private int color;
	private boolean flag;
	/**
	 * Speed factor for dx and dy; it grows by constants[23] on each owner-steering step while it
	 * is below 8192.
	 */
	private short scale;
	
	/**
	 * Per-sector lookups: shadowTable gives shade, levelTable gives frame, and consecutive
	 * breakpoints entries bound each sector's angle range.
	 */
	private static byte[] shadowTable;
	private static int[] levelTable;
	private static int[] breakpoints;
	
	/**
	 * Target when state equals constants[5]; its width and height give the aim point, and its
	 * visible flag is set on arrival.
	 */
	private LabeledSize parent;
	
	private Sprite7(int arg1, int arg2, boolean arg3, short arg4, int arg5, int arg6, int arg7, TileLayer arg8)
	{
		// scale is assigned before setHeading runs, because setHeading works out dx and dy from
		// it.
		this.scale = (short)Tables.ids[constants[1]];
		this.flag = Tables.flags[constants[2]];
		this.shade = Tables.ids[constants[2]];
		this.state = Tables.ids[constants[2]];
		this.x = arg1;
		this.y = arg2;
		this.tracking = arg3;
		this.kind = arg5;
		this.targetX = arg6;
		this.color = arg7;
		this.owner = arg8;
		
		if (tracking)
		{
			// Tracked sprites fan out by the shared timer instead of facing away from the owner.
			this.setHeading(this.timer * constants[4]);
						
			this.timer += constants[5];
			if (this.timer > constants[6]) {
				this.timer = Tables.ids[constants[3]]; // restore counter
			}
		}
		else
		{
			// An untracked sprite starts at heading 240 when it is right of owner.posX, and at 300
			// otherwise.
			if (arg1 > arg8.posX) {
				this.setHeading(constants[7]);
			}
			else {
				this.setHeading(constants[8]);
			}
		}
	}
	
	private Sprite7(int arg1, int arg2, LabeledSize arg3)
	{
		this.scale = (short)Tables.ids[constants[1]];
		this.flag = Tables.flags[constants[2]];
		this.shade = Tables.ids[constants[2]];
		this.state = Tables.ids[constants[3]];
		this.x = arg1;
		this.y = arg2;
		this.parent = arg3;
		
		// Same side test as the other constructor, against parent.width.
		if (arg1 > arg3.width)
			this.setHeading(constants[7]);
		else
			this.setHeading(constants[8]);
		
		this.scale = (short)Tables.ids[constants[1]];
		// Replaces the side-based heading with a table value and works out dx and dy again to
		// match it.
		this.heading = Tables.ids[constants[9]];
		this.dx = this.scale * MathUtil2.cosine(this.heading) >> constants[0];
		this.dy = this.scale * MathUtil2.sine(this.heading) >> constants[0];
	}
	
	@Override
	public final void dispatch(ScaledPainter screen)
	{
		// Tracked sprites draw a sprite id picked by kind and the global AssetLoader.counter;
		// untracked ones draw a sheet region picked by mode and then every trail.
		if (this.tracking) 
		{
			var count = AssetLoader.counter % constants[3];
			
			if (kind == constants[25])
			{
				if (count < constants[15])
					Blitter.drawSprite(screen, constants[26], x, y, constants[2], constants[6]);
				else
					Blitter.drawSprite(screen, constants[27], x, y, constants[2], constants[6]);
			}
			else if (kind == constants[28])
			{
				// Example: counter 50 gives 10, which lands in the first band or the under-12
				// band, both sprite 1379; counter 58 gives 18, and counts 16 to 19 draw nothing, a
				// gap in each 20-tick cycle.
				count = AssetLoader.counter % constants[29];
				if (count < constants[15])
					Blitter.drawSprite(screen, constants[30], x, y, constants[2], constants[6]);
				else if (count < constants[31])
					Blitter.drawSprite(screen, constants[32], x, y, constants[2], constants[6]);
				else if (count < constants[33])
					Blitter.drawSprite(screen, constants[30], x, y, constants[2], constants[6]);
				else if (count < constants[16])
					Blitter.drawSprite(screen, constants[34], x, y, constants[2], constants[6]);
			}
			else if (kind == constants[35])
			{
				count = AssetLoader.counter % constants[36];
				if (count < constants[15])
					Blitter.drawSprite(screen, constants[37], x, y, constants[2], constants[6]);
				else if (count < constants[31])
					Blitter.drawSprite(screen, constants[38], x, y, constants[2], constants[6]);
				else if (count < constants[33])
					Blitter.drawSprite(screen, constants[39], x, y, constants[2], constants[6]);
				else if (count < constants[16])
					Blitter.drawSprite(screen, constants[40], x, y, constants[2], constants[6]);
			}
			else if (kind == constants[41])
			{
				count = AssetLoader.counter % constants[29];
				if (count < constants[15])
					Blitter.drawSprite(screen, constants[42], x, y, constants[2], constants[6]);
				else if (count < constants[31])
					Blitter.drawSprite(screen, constants[32], x, y, constants[2], constants[6]);
				else if (count < constants[33])
					Blitter.drawSprite(screen, constants[43], x, y, constants[2], constants[6]);
				else if (count < constants[16])
					Blitter.drawSprite(screen, constants[34], x, y, constants[2], constants[6]);
			}
			else if (kind == constants[44] || kind == constants[45])
			{
				// These two kinds reuse the frame sequence of kind constants[41].
				count = AssetLoader.counter % constants[29];
				if (count < constants[15])
					Blitter.drawSprite(screen, constants[42], x, y, constants[2], constants[6]);
				else if (count < constants[31])
					Blitter.drawSprite(screen, constants[32], x, y, constants[2], constants[6]);
				else if (count < constants[33])
					Blitter.drawSprite(screen, constants[43], x, y, constants[2], constants[6]);
				else if (count < constants[16])
					Blitter.drawSprite(screen, constants[34], x, y, constants[2], constants[6]);
			}
		}
		else
		{
			// Only the band over 100 uses shade, multiplied by 23, for its sheet offset; the lower
			// bands pass fixed sizes of 14 or 8.
			if (Sprite7.mode > constants[10])
				screen.drawTexture(Registry.sheet, constants[2], this.shade * constants[46], constants[47], constants[46], Sprite7.frame, this.x, this.y, constants[2]); 
			else if (Sprite7.mode > constants[12] && Sprite7.mode <= constants[10])
				screen.drawTexture(Registry.sheet, constants[2], constants[2], constants[24], constants[24], Sprite7.frame, this.x, this.y, constants[2]);
			else if (Sprite7.mode > constants[14] && Sprite7.mode <= constants[12])
				screen.drawTexture(Registry.sheet, constants[2], constants[2], constants[31], constants[31], Sprite7.frame, this.x, this.y, constants[2]);
			else if (Sprite7.mode > constants[2] && Sprite7.mode <= constants[14])
				screen.drawTexture(Registry.sheet, constants[2], constants[2], constants[31], constants[31], Sprite7.frame, this.x, this.y, constants[2]);
			
			// Each untracked sprite draws the whole shared list, so with several alive the trails
			// are drawn once per such sprite.
			for (int i = constants[2]; i < Sprite7.trails.size(); i++)
			{
				var cur = (SpriteAnimator2)Sprite7.trails.elementAt(i);
				if (cur != null)
					cur.emitVertices(screen);
			}
		}
	}
	
	@Override
	public final void activate()
	{
		// Adds a trail every call at the position before the move, with its argument taken from
		// the mode band.
		if (Sprite7.mode > constants[10])
			Sprite7.trails.addElement(new SpriteAnimator2(this.x, this.y, constants[11]));
		else if (Sprite7.mode > constants[12] && Sprite7.mode <= constants[10])
			Sprite7.trails.addElement(new SpriteAnimator2(this.x, this.y, constants[13]));
		else if (Sprite7.mode > constants[14] && Sprite7.mode <= constants[12])
			Sprite7.trails.addElement(new SpriteAnimator2(this.x, this.y, constants[15]));
		else if (Sprite7.mode > constants[2] && Sprite7.mode <= constants[14])
			Sprite7.trails.addElement(new SpriteAnimator2(this.x, this.y, constants[6]));
		
		// Owner steering aims at owner.posY minus height >> constants[5], above the owner's base,
		// and stops once within 16 on both axes or once age passes constants[17].
		if (this.owner != null)
		{
			var diffX = this.owner.posX - this.x;
			var diffY = this.owner.posY - (this.owner.height >> constants[5]) - this.y;
			// Age goes up here and again in the state-0 branch, so a sprite with an owner ages two
			// steps per call.
			this.age += constants[5];
			
			if ((MathUtil2.absolute(diffX) >= constants[16] || MathUtil2.absolute(diffY) >= constants[16]) && this.age <= constants[17])
			{
				var angle = MathUtil2.angleOf(diffX, diffY);
				
				// turn towards the target, snapping when close to its direction
				if (Math.abs(angle - this.heading) < constants[4] || diffX * diffX + diffY * diffY > constants[18])
				{
					if (Math.abs(angle - this.heading) < constants[19])
						this.heading = angle;
					else if (angle - this.heading >= 0 && angle - this.heading < constants[20] || angle - this.heading < constants[21])
						this.heading = MathUtil2.normalizeAngle(this.heading + constants[19]);
					else
						this.heading = MathUtil2.normalizeAngle(this.heading - constants[19]);
				}
				
				if (this.scale < constants[22])
					this.scale += constants[23];
				
				this.dx = this.scale * MathUtil2.cosine(this.heading) >> constants[0];
				this.dy = this.scale * MathUtil2.sine(this.heading) >> constants[0];
				
				// + binds tighter than >>, so the step is (diffX + dx) >> 10; diffX 2048 with dx
				// 1024 moves x by 3, so far targets get larger steps.
				var stepX = diffX + this.dx >> constants[0];
				this.x += stepX;
				var stepY = diffY + this.dy >> constants[0];
				this.y += stepY;
				
				// pick the sector of the movement direction to select the sprite row
				var moveAngle = MathUtil2.angleOf(stepX, -stepY);
				var sector = constants[2];
				// Finds the first breakpoint pair that encloses moveAngle; a pair index of 16 or
				// more, or no match, gives sector 0. stepY is negated first to flip the y axis.
				for (var i = constants[2]; i < breakpoints.length - constants[5]; i++)
				{
					if (moveAngle >= breakpoints[i] && moveAngle <= breakpoints[i + constants[5]])
					{
						sector = i >= constants[16] ? constants[2] : i;
						break;
					}
				}
				
				this.index = sector;
				this.shade = shadowTable[this.index];
				// frame is static, so this row applies to every untracked sprite drawn afterwards.
				frame = levelTable[this.index];
			}
		}
		
		// These stay 0 when state is neither 0 nor constants[5], so the step below is then dx and
		// dy alone.
		var diffX = constants[2];
		var diffY = constants[2];
		
		if (this.state != 0)
		{
			if (this.state == constants[5])
			{
				diffX = this.parent.width - this.x;
				diffY = this.parent.height - constants[0] - this.y;
				this.age += constants[5];
				
				// Arrived when both offsets are under 16 or age is past constants[17]; it then
				// sets parent.visible from constants[5], removes itself and returns before the
				// trail update.
				if (MathUtil2.absolute(diffX) < constants[16] && !(MathUtil2.absolute(diffY) >= constants[16]) || this.age > constants[17])
				{
					this.parent.visible = constants[5] != 0;
					CommandRegistry2.entities.removeElement(this);
					return;
				}
			}
		}
		else
		{
			diffX = this.owner.posX - this.x;
			diffY = this.owner.posY - constants[0] - this.y;
			this.age += constants[5];
			
			// For owner status 5 or 14 the sprite also jumps a share of the gap set by
			// constants[11], on top of the normal step; diffX and diffY were taken before this
			// jump.
			if (this.owner.status == constants[13] || this.owner.status == constants[24])
			{
				this.x += (this.owner.posX - this.x) / constants[11];
				this.y += (this.owner.posY - this.y) / constants[11];
			}
			
			if (MathUtil2.absolute(diffX) < constants[16] && !(MathUtil2.absolute(diffY) >= constants[16]) || this.age > constants[17])
			{
				// Passes its stored values to the owner before it leaves the entity list.
				this.owner.onArrival(this.targetX, this.color, this.tracking, this.kind);
				CommandRegistry2.entities.removeElement(this);
				return;
			}
		}
		
		var angle = MathUtil2.angleOf(diffX, diffY);
		// Same turning rule, now toward the state target; dx and dy are not worked out again here,
		// so the new heading only affects movement after the owner block or setHeading runs.
		if (Math.abs(angle - this.heading) < constants[4] || diffX * diffX + diffY * diffY > constants[18])
		{
			if (Math.abs(angle - this.heading) < constants[19])
				this.heading = angle;
			else if (angle - this.heading >= 0 && angle - this.heading < constants[20] || angle - this.heading < constants[21])
				this.heading = MathUtil2.normalizeAngle(this.heading + constants[19]);
			else
				this.heading = MathUtil2.normalizeAngle(this.heading - constants[19]);
		}
		
		var stepX = diffX + this.dx >> constants[0];
		this.x += stepX;
		var stepY = diffY + this.dy >> constants[0];
		this.y += stepY;
		
		// Ages trails and drops those whose ticks exceed constants[6]; removeElementAt(i--) keeps
		// i on the element shifted into that slot.
		for (var i = constants[2]; i < Sprite7.trails.size(); i++)
		{
			var cur = (SpriteAnimator2)Sprite7.trails.elementAt(i);
			cur.update();
			if (cur.ticks > constants[6])
				Sprite7.trails.removeElementAt(i--);
		}
	}
	
	public static void spawn(int x, int y, LabeledSize seed)
	{
		// Leaves mode unchanged, unlike spawnTracked.
		CommandRegistry2.entities.addElement(new Sprite7(x, y, seed));
	}

	public static void spawnTracked(int arg1, int arg2, boolean arg3, short arg4, int arg5, int arg6, int arg7, TileLayer arg8)
	{
		// Setting the shared mode first also changes how existing untracked sprites draw and which
		// trail they add.
		Sprite7.mode = arg4;
		CommandRegistry2.entities.addElement(new Sprite7(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8));
	}
	
	/**
	 * Keeps dx and dy in step with heading; scale must already hold its value.
	 */
	private void setHeading(int arg1)
	{
		this.heading = arg1;
		this.dx = this.scale * MathUtil2.cosine(this.heading) >> constants[0];
		this.dy = this.scale * MathUtil2.sine(this.heading) >> constants[0];
	}

	private static void initConstants()
	{
		constants = new int[48];
		constants[0] = 10;
		constants[1] = 56;
		constants[2] = 0;
		constants[3] = 92 + 31 - 38 + 87 ^ 108 + 165 - 218 + 116;
		constants[4] = 80 + 189 - 139 + 68 ^ 73 + 98 - 144 + 129;
		constants[5] = " ".length();
		constants[6] = "   ".length();
		constants[7] = 240;
		constants[8] = 300;
		constants[9] = 57;
		constants[10] = 100;
		constants[11] = "  ".length();
		constants[12] = 50;
		constants[13] = 5;
		constants[14] = 30;
		constants[15] = 51 ^ 55;
		constants[16] = 16;
		constants[17] = 86 + 124 - 198 + 116 ^ 155 + 145 - 123 + 11;
		constants[18] = ~1452 & 5548;
		constants[19] = 154 ^ 137 ^ (138 ^ 150);
		constants[20] = 180;
		constants[21] = -180;
		constants[22] = 8192;
		constants[23] = ~29416 & 30440;
		constants[24] = 14;
		constants[25] = 114;
		constants[26] = 1299;
		constants[27] = ~22532 & 23839;
		constants[28] = 115;
		constants[29] = 20;
		constants[30] = 1379;
		constants[31] = 8;
		constants[32] = 1380;
		constants[33] = 12;
		constants[34] = 1382;
		constants[35] = 30 + 233 - 102 + 82 ^ 65 + 122 - 144 + 92;
		constants[36] = 17;
		constants[37] = ~19072 & 20471;
		constants[38] = 1400;
		constants[39] = 1401;
		constants[40] = 1402;
		constants[41] = 139;
		constants[42] = ~31232 & 32691;
		constants[43] = 1461;
		constants[44] = 120 + 118 - 202 + 108;
		constants[45] = 53 + 27 - -58 + 25;
		constants[46] = 23;
		constants[47] = 31;
	}

	static {
		// Constants must be filled first, because the table lookups below, the timer
		// included, index through them.
		initConstants();
		// timer starts at the same table value the tracked constructor resets it to.
		Sprite7.timer = Tables.ids[constants[3]];
		trails = new Vector<>();
		Sprite7.frame = Tables.ids[constants[2]];
		Sprite7.shadowTable = Tables.blobs[Sprite7.constants[2]];
		Sprite7.levelTable = Tables.matrices[Sprite7.constants[5]];
		Sprite7.breakpoints = Tables.matrices[Sprite7.constants[2]];
	}
}
