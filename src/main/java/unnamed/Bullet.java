/*
 * Moves and draws homing projectiles kept in EventHandler.second: spawn builds one and appends it,
 * reset advances it one step, and handle draws it. A bullet either steers toward an Actor target,
 * calling its advance method and removing itself on arrival or at its tick limit, or flies back to
 * a TextEntry owner and re-enables it. Positions change by fixed-point steps shifted right by 10,
 * and headings turn at most 15 degrees per step. Several static fields are shared by every bullet:
 * mode, set by the last targeted spawn, chooses the sprite and impact effect; tileSize holds the
 * last chosen tile's size; effects holds Animator bursts that every bullet ticks and draws.
 */
package unnamed;

import java.util.Vector;

public final class Bullet extends EventHandler {
	private TextEntry owner;
	private int posX;
	private int posY;
	private int heading;
	/**
	 * Field initializers run before either constructor body, so setHeading already sees this
	 * speed.
	 */
	private short speed = (short) RemoteConfig.ids[Bullet.constants[1]];
	private boolean burst;
	private Actor target;
	private int kind;
	private int lane;
	private boolean hitFlag = RemoteConfig.flags[Bullet.constants[2]];
	private int velocityX;
	private int velocityY;
	private int tileIndex;
	private int currentTile;
	/**
	 * Once past constants[17] (60) the bullet stops homing and lands. A targeted bullet adds 2 per
	 * reset call, so it lands on the 31st call at the latest.
	 */
	private int lifeTicks;
	private int groupId;
	/**
	 * Several entries serve both as literals and as indexes into RemoteConfig tables, so changing
	 * one entry can change a lookup as well as a number.
	 */
	private static int[] constants;
	/**
	 * Static, so the last homing step of any bullet sets the size used when drawing every
	 * non-burst bullet.
	 */
	private static int tileSize;
	/**
	 * Read pairwise: tile i covers angles from angleTable[i] to angleTable[i+1] inclusive.
	 */
	private static int[] angleTable;
	private static int[] valueTable;
	private static byte[] frameTable;
	private static Vector effects;
	/**
	 * Set from the short passed to the targeted spawn. The last call decides the sprite and effect
	 * band for all bullets, and values of 0 or below draw no sprite and add no effect.
	 */
	private static int mode;
	// 0: homes in on the target, 1: flies back to the owner
	private int cooldown;
	/**
	 * Shared quarter-turn counter for burst headings. It steps by 1 and wraps to
	 * RemoteConfig.ids[7] once it is above 3.
	 */
	private static int animTimer;
	
	private static void initConstants() {
		Bullet.constants = new int[48];
		// fixed-point shift
		Bullet.constants[0] = 10;
		Bullet.constants[1] = 56;
		Bullet.constants[2] = 0;
		Bullet.constants[3] = 7;
		Bullet.constants[4] = 90;
		Bullet.constants[5] = 1;
		Bullet.constants[6] = 3;
		Bullet.constants[7] = 240;
		Bullet.constants[8] = 300;
		Bullet.constants[9] = 57;
		Bullet.constants[10] = 100;
		Bullet.constants[11] = 2;
		Bullet.constants[12] = 50;
		Bullet.constants[13] = 5;
		Bullet.constants[14] = 30;
		Bullet.constants[15] = 4;
		Bullet.constants[16] = 16;
		Bullet.constants[17] = 60;
		Bullet.constants[18] = 4096;
		Bullet.constants[19] = 15;
		Bullet.constants[20] = 180;
		Bullet.constants[21] = -180;
		Bullet.constants[22] = 8192;
		Bullet.constants[23] = 1024;
		Bullet.constants[24] = 14;
		Bullet.constants[25] = 114;
		Bullet.constants[26] = 1299;
		Bullet.constants[27] = 1307;
		Bullet.constants[28] = 115;
		Bullet.constants[29] = 20;
		Bullet.constants[30] = 1379;
		Bullet.constants[31] = 8;
		Bullet.constants[32] = 1380;
		Bullet.constants[33] = 12;
		Bullet.constants[34] = 1382;
		Bullet.constants[35] = 116;
		Bullet.constants[36] = 17;
		Bullet.constants[37] = 1399;
		Bullet.constants[38] = 1400;
		Bullet.constants[39] = 1401;
		Bullet.constants[40] = 1402;
		Bullet.constants[41] = 139;
		Bullet.constants[42] = 1459;
		Bullet.constants[43] = 1461;
		Bullet.constants[44] = 144;
		Bullet.constants[45] = 163;
		Bullet.constants[46] = 23;
		Bullet.constants[47] = 31;
	}
	
	/**
	 * Velocity is speed times the sine or cosine of the angle, shifted right by 10 (a floor
	 * division by 1024). Code that changes speed or heading directly must recompute velocity the
	 * same way.
	 */
	private void setHeading(final int value) { this.heading = value; this.velocityX = this.speed * TrigMath.sine(value) >> Bullet.constants[0];
	this.velocityY = this.speed * TrigMath.cosine(value) >> Bullet.constants[0]; }

	@Override
	public final void handle(final ScaledGraphics scaledGraphics) {
		// Non-burst bullets pick a region by the mode band. Above 100 the column offset is
		// currentTile times 23. In (50,100] both size arguments are constants[24], and in (0,50]
		// they are constants[31]. Every live effect is then rendered, so effects are drawn once
		// for each non-burst bullet drawn.
		if (!this.burst) { if (Bullet.mode > Bullet.constants[10]) { scaledGraphics.drawSpriteRegion(Session.sourceKind, Bullet.constants[2], this.currentTile * Bullet.constants[46], Bullet.constants[47], Bullet.constants[46], Bullet.tileSize, this.posX, this.posY, Bullet.constants[2]); } else if (Bullet.mode > Bullet.constants[12] && Bullet.mode <= Bullet.constants[10]) { scaledGraphics.drawSpriteRegion(Session.sourceKind, Bullet.constants[2], Bullet.constants[2], Bullet.constants[24], Bullet.constants[24], Bullet.tileSize, this.posX, this.posY, Bullet.constants[2]); } else if (Bullet.mode > Bullet.constants[14] && Bullet.mode <= Bullet.constants[12]) { scaledGraphics.drawSpriteRegion(Session.sourceKind, Bullet.constants[2], Bullet.constants[2], Bullet.constants[31], Bullet.constants[31], Bullet.tileSize, this.posX, this.posY, Bullet.constants[2]); } else if (Bullet.mode > 0 && Bullet.mode <= Bullet.constants[14]) { scaledGraphics.drawSpriteRegion(Session.sourceKind, Bullet.constants[2], Bullet.constants[2], Bullet.constants[31], Bullet.constants[31], Bullet.tileSize, this.posX, this.posY, Bullet.constants[2]); } int i = Bullet.constants[2]; while (i < Bullet.effects.size()) { final Animator spellShellAnimator; if ((spellShellAnimator = (Animator)Bullet.effects.elementAt(i)) != null) { spellShellAnimator.render(scaledGraphics); } ++i; } return; }
		final int n = Bullet.constants[3];
		// Burst frames come from the global GameEngine.cursor, not bullet state. For kind 114,
		// cursor % 7 below 4 shows the first frame for 4 of every 7 counts and the second for the
		// other 3.
		final int n2 = GameEngine.cursor % n;
		// Kinds 115, 139, 144 and 163 cycle cursor % 20, and kind 116 cycles cursor % 17, through
		// four frames in blocks of 4. Counts of 16 and above draw nothing, as does any kind not
		// listed.
		if (this.kind == Bullet.constants[25]) { if (n2 < Bullet.constants[15]) { Painter2.draw(scaledGraphics, Bullet.constants[26], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } Painter2.draw(scaledGraphics, Bullet.constants[27], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; }
		else if (this.kind == Bullet.constants[28]) { final int n3 = Bullet.constants[29]; int n4; if ((n4 = GameEngine.cursor % n3) < Bullet.constants[15]) { Painter2.draw(scaledGraphics, Bullet.constants[30], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n4 < Bullet.constants[31]) { Painter2.draw(scaledGraphics, Bullet.constants[32], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n4 < Bullet.constants[33]) { Painter2.draw(scaledGraphics, Bullet.constants[30], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n4 < Bullet.constants[16]) { Painter2.draw(scaledGraphics, Bullet.constants[34], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } }
		else if (this.kind == Bullet.constants[35]) { final int n5 = Bullet.constants[36]; int n6; if ((n6 = GameEngine.cursor % n5) < Bullet.constants[15]) { Painter2.draw(scaledGraphics, Bullet.constants[37], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n6 < Bullet.constants[31]) { Painter2.draw(scaledGraphics, Bullet.constants[38], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n6 < Bullet.constants[33]) { Painter2.draw(scaledGraphics, Bullet.constants[39], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n6 < Bullet.constants[16]) { Painter2.draw(scaledGraphics, Bullet.constants[40], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } }
		else if (this.kind == Bullet.constants[41]) { final int n7 = Bullet.constants[29]; int n8; if ((n8 = GameEngine.cursor % n7) < Bullet.constants[15]) { Painter2.draw(scaledGraphics, Bullet.constants[42], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n8 < Bullet.constants[31]) { Painter2.draw(scaledGraphics, Bullet.constants[32], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n8 < Bullet.constants[33]) { Painter2.draw(scaledGraphics, Bullet.constants[43], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n8 < Bullet.constants[16]) { Painter2.draw(scaledGraphics, Bullet.constants[34], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } }
		else if (this.kind == Bullet.constants[44] || this.kind == Bullet.constants[45]) {
			// Kinds 144 and 163 use the same four frames as kind 139.
			final int n9 = Bullet.constants[29]; int n10; if ((n10 = GameEngine.cursor % n9) < Bullet.constants[15]) { Painter2.draw(scaledGraphics, Bullet.constants[42], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n10 < Bullet.constants[31]) { Painter2.draw(scaledGraphics, Bullet.constants[32], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n10 < Bullet.constants[33]) { Painter2.draw(scaledGraphics, Bullet.constants[43], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; } if (n10 < Bullet.constants[16]) { Painter2.draw(scaledGraphics, Bullet.constants[34], this.posX, this.posY, Bullet.constants[2], Bullet.constants[6]); return; }
		}
	}
	
	private Bullet(final int x, final int y, final boolean b, final short s, final int kind, final int groupId, final int lane, final Actor target) {
		this.currentTile = RemoteConfig.ids[Bullet.constants[2]];
		// The value from RemoteConfig.ids[0] selects the branch in reset; it must be 0 for the
		// bullet to home on its target.
		this.cooldown = RemoteConfig.ids[Bullet.constants[2]];
		this.posX = x;
		this.posY = y;
		this.burst = b;
		this.kind = kind;
		this.groupId = groupId;
		this.lane = lane;
		this.target = target;
		if (b) {
			// The heading is animTimer times 90 degrees. animTimer is shared, so successive burst
			// bullets start at successive headings.
			this.setHeading(this.animTimer * Bullet.constants[4]);
			this.animTimer += Bullet.constants[5];
			if (this.animTimer > Bullet.constants[6]) {
				this.animTimer = RemoteConfig.ids[Bullet.constants[3]];
			}
		} else if (x > target.baseX) {
			this.setHeading(Bullet.constants[7]);
		} else {
			this.setHeading(Bullet.constants[8]);
		}
	}
	/**
	 * A return bullet has no target, so reset skips the homing block. It takes the owner branch
	 * only if RemoteConfig.ids[7] is 1.
	 */
	private Bullet(final int posX, final int y, final TextEntry owner) {
		this.currentTile = RemoteConfig.ids[Bullet.constants[2]];
		this.cooldown = RemoteConfig.ids[Bullet.constants[3]];
		this.posX = posX;
		this.posY = y;
		this.owner = owner;
		if (posX > owner.minLength) {
			this.setHeading(Bullet.constants[7]);
		} else {
			this.setHeading(Bullet.constants[8]);
		}
		// The heading chosen above is replaced by ids[57], and speed and velocity are recomputed
		// for it.
		this.speed = (short)RemoteConfig.ids[Bullet.constants[1]];
		this.heading = RemoteConfig.ids[Bullet.constants[9]];
		this.velocityX = this.speed * TrigMath.sine(this.heading) >> Bullet.constants[0];
		this.velocityY = this.speed * TrigMath.cosine(this.heading) >> Bullet.constants[0];
	}
	
	/**
	 * Overwrites the shared mode before queuing, so bullets already in flight also switch sprite
	 * and effect band.
	 */
	public static void spawn(final int x, final int y, final boolean b, final short n, final int n2, final int n3, final int n4, final Actor actor) { Bullet.mode = n; EventHandler.second.addElement(new Bullet(x, y, b, n, n2, n3, n4, actor)); }
	public static void spawn(final int n, final int n2, final TextEntry textEntry) {
		EventHandler.second.addElement(new Bullet(n, n2, textEntry)); }

	@Override
	public final void reset() {
		// Each step drops one Animator at the current position. Its third argument follows the
		// mode band: 2 above 100, 5 in (50,100], 4 in (30,50] and 3 in (0,30].
		if (Bullet.mode > Bullet.constants[10]) { final Animator element = new Animator(this.posX, this.posY, Bullet.constants[11]); Bullet.effects.addElement(element); } else if (Bullet.mode > Bullet.constants[12] && Bullet.mode <= Bullet.constants[10]) { final Animator element2 = new Animator(this.posX, this.posY, Bullet.constants[13]); Bullet.effects.addElement(element2); } else if (Bullet.mode > Bullet.constants[14] && Bullet.mode <= Bullet.constants[12]) { final Animator element3 = new Animator(this.posX, this.posY, Bullet.constants[15]); Bullet.effects.addElement(element3); } else if (Bullet.mode > 0 && Bullet.mode <= Bullet.constants[14]) { final Animator element4 = new Animator(this.posX, this.posY, Bullet.constants[6]); Bullet.effects.addElement(element4); }
		if (this.target != null) {
			final int n = this.target.baseX - this.posX;
			// Aims at the target's vertical middle: position2 minus half of baseHeight.
			final int n2 = this.target.position2 - (this.target.baseHeight >> Bullet.constants[5]) - this.posY;
			++this.lifeTicks;
			// Homes only while it is at least 16 away on some axis and within the tick limit.
			if ((TrigMath.absoluteValue(n) >= Bullet.constants[16] || TrigMath.absoluteValue(n2) >= Bullet.constants[16]) && this.lifeTicks <= Bullet.constants[17]) {
				final int computeAngle;
				// Turns only if the aim is within 90 degrees of the heading or the target is
				// farther than 64 (4096 is 64 squared). For example, dx 50 and dy 50 give 5000, so
				// it turns.
				if (Math.abs((computeAngle = TrigMath.computeAngle(n, n2)) - this.heading) < Bullet.constants[4] || n * n + n2 * n2 > Bullet.constants[18]) {
					// Snaps to the aim when less than 15 off; otherwise it turns 15 the shorter
					// way. For heading 350 and aim 10 the difference is -340, below -180, so it
					// adds 15 and normalizes 365.
					if (Math.abs(computeAngle - this.heading) < Bullet.constants[19]) { this.heading = computeAngle; } else if ((computeAngle - this.heading >= 0 && computeAngle - this.heading < Bullet.constants[20]) || computeAngle - this.heading < Bullet.constants[21]) { this.heading = TrigMath.normalizeAngle(this.heading + Bullet.constants[19]); } else { this.heading = TrigMath.normalizeAngle(this.heading - Bullet.constants[19]); }
				}
				// Adds 1024 per step while below 8192, so speed stays below 9216 and the short
				// cannot overflow.
				if (this.speed < Bullet.constants[22]) { this.speed += (short)Bullet.constants[23]; }
				this.velocityX = this.speed * TrigMath.sine(this.heading) >> Bullet.constants[0];
				this.velocityY = this.speed * TrigMath.cosine(this.heading) >> Bullet.constants[0];
				// Each axis moves by (remaining gap plus velocity) >> 10, so far targets pull
				// harder. A 2048 gap with zero velocity moves 2.
				final int n3; this.posX += (n3 = (n + this.velocityX) >> Bullet.constants[0]);
				final int n4; this.posY += (n4 = (n2 + this.velocityY) >> Bullet.constants[0]);
				final int computeAngle2 = TrigMath.computeAngle(n3, -n4);
				// pick the sprite tile whose angle range holds the direction of travel
				int n5 = Bullet.constants[2];
				int i = Bullet.constants[2];
				// Takes the first bracketing pair. A match at index 16 or above, or no match,
				// falls back to tile 0.
				while (i < Bullet.angleTable.length - Bullet.constants[5]) { if (computeAngle2 >= Bullet.angleTable[i] && computeAngle2 <= Bullet.angleTable[i + Bullet.constants[5]]) { if (i >= Bullet.constants[16]) { n5 = Bullet.constants[2]; } else { n5 = i; } break; } ++i; }
				this.tileIndex = n5; this.currentTile = Bullet.frameTable[this.tileIndex]; Bullet.tileSize = Bullet.valueTable[this.tileIndex];
			}
		}
		int dx = Bullet.constants[2];
		int dy = Bullet.constants[2];
		// Any cooldown other than 0 or 1 leaves dx and dy at 0, so the bullet only drifts by
		// velocity.
		if (this.cooldown != Bullet.constants[2]) {
			if (this.cooldown == Bullet.constants[5]) {
				dx = this.owner.minLength - this.posX;
				// Aims 10 above owner.maxLength, with constants[0] reused as an offset.
				dy = this.owner.maxLength - Bullet.constants[0] - this.posY;
				this.lifeTicks += Bullet.constants[5];
				if ((TrigMath.absoluteValue(dx) < Bullet.constants[16] && TrigMath.absoluteValue(dy) < Bullet.constants[16]) || this.lifeTicks > Bullet.constants[17]) {
					// Re-enables the owner on arrival or timeout. Removing from second and then
					// returning skips the rest of the step.
					this.owner.enabled = (Bullet.constants[5] != 0);
					EventHandler.second.removeElement(this);
					return;
				}
			}
		} else {
			dx = this.target.baseX - this.posX;
			dy = this.target.position2 - Bullet.constants[0] - this.posY;
			// lifeTicks also grows in the homing block, so a targeted bullet counts 2 per call.
			this.lifeTicks += Bullet.constants[5];
			// In target states 5 and 14 the bullet closes half the gap per step, by integer
			// division: a gap of 9 moves 4.
			if (this.target.state == Bullet.constants[13] || this.target.state == Bullet.constants[24]) {
				this.posX += (this.target.baseX - this.posX) / Bullet.constants[11];
				this.posY += (this.target.position2 - this.posY) / Bullet.constants[11];
			}
			if ((TrigMath.absoluteValue(dx) < Bullet.constants[16] && TrigMath.absoluteValue(dy) < Bullet.constants[16]) || this.lifeTicks > Bullet.constants[17]) {
				// The hit is delivered even on timeout, with the bullet's group, lane, burst flag
				// and kind.
				this.target.advance(this.groupId, this.lane, this.burst, this.kind);
				EventHandler.second.removeElement(this);
				return;
			}
		}
		final int n12;
		// Same steering rule as the homing block, but velocity is not recomputed here. The new
		// heading takes effect only when velocity is next derived.
		if (Math.abs((n12 = TrigMath.computeAngle(dx, dy)) - this.heading) < Bullet.constants[4] || dx * dx + dy * dy > Bullet.constants[18]) {
			if (Math.abs(n12 - this.heading) < Bullet.constants[19]) {
				this.heading = n12;
			}
			else if ((n12 - this.heading >= 0 && n12 - this.heading < Bullet.constants[20]) || n12 - this.heading < Bullet.constants[21]) {
				this.heading = TrigMath.normalizeAngle(this.heading + Bullet.constants[19]);
			}
			else {
				this.heading = TrigMath.normalizeAngle(this.heading - Bullet.constants[19]);
			}
		}
		// A targeted bullet moves twice per call: once in the homing block and once here.
		this.posX += (dx + this.velocityX) >> Bullet.constants[0];
		this.posY += (dy + this.velocityY) >> Bullet.constants[0];
		int n11 = Bullet.constants[2];
		// Every bullet's step ticks all shared effects, so with three bullets each effect advances
		// three frames per round of calls.
		while (n11 < Bullet.effects.size()) {
			final Animator animator = (Animator)Bullet.effects.elementAt(n11);
			animator.tick();
			if (animator.frame > Bullet.constants[6]) {
				// The index stays put on removal, so the element shifted into this slot is not
				// skipped. Effects past frame 3 are dropped.
				Bullet.effects.removeElementAt(n11);
			} else {
				++n11;
			}
		}
	}
	
	static {
		// Must run first, because every later lookup indexes with these constants.
		Bullet.initConstants();
		Bullet.effects = new Vector();
		Bullet.animTimer = RemoteConfig.ids[Bullet.constants[3]];
		Bullet.tileSize = RemoteConfig.ids[Bullet.constants[2]];
		// frameTable and valueTable are read at the tile index chosen from angleTable, which
		// ranges from 0 to 15.
		Bullet.frameTable = RemoteConfig.blobs[Bullet.constants[2]];
		Bullet.valueTable = RemoteConfig.matrices[Bullet.constants[5]];
		Bullet.angleTable = RemoteConfig.matrices[Bullet.constants[2]];
	}

}
