/*
 * Animates small sprite effects kept in Session.followers, where update advances motion each tick
 * and draw renders the current positions. One constructor scatters five particles around a point;
 * the other stores an Actor for a single sprite to chase. Each instance removes itself from
 * Session.followers once its motion ends.
 */
package unnamed;

final public class Follower{
	private int x,y,floorY,n0;
	private int state;
	private int countdown;
	private int i;
	private int[] nx, ny, tx;
	private Actor actor;
	public final void update(){
		int dX;
		int dY;
		// state 1: a single sprite that rises and then homes in on the actor
		if (state == 1){
			if (actor == null){
				Session.followers.removeElement(this);
				return;
			}
			if (i == 1){
				if (y > floorY){
					y -= 2;
					// Climbs 2 per tick with a sideways jitter of 1 minus cursor%3, i.e. +1, 0 or
					// -1; countdown stays at 100 until climbing stops.
					x += 1 - Clock2.cursor % 3;
				}
				else{
					i = 2;
				}
				countdown = 100;
				return;
			}
			countdown -= 1;
			dX = MathUtil.absoluteValue(actor.baseX - x);
			dY = MathUtil.absoluteValue(actor.position2 - y);
			// Far away on both axes, the sprite closes a tenth of the gap, e.g. 80 becomes 72;
			// otherwise a quarter.
			if ( dX >= 50 && dY >= 50){
				x += (actor.baseX - x)/10;
				y += (actor.position2 - y)/10;
			}
			else{
				x += (actor.baseX - x)/4;
				y += (actor.position2 - y)/4;
			}
			// Once time runs out, the sprite snaps onto the actor for ticks -1 to -5 and is
			// removed at -6.
			if (countdown < 0){
				x = actor.baseX;
				y = actor.position2 - actor.baseHeight/2;
				if (countdown < -5){
					Session.followers.removeElement(this);
					return;
				}
			}
			else if (MathUtil.absoluteValue(actor.baseX - x) < 10 && MathUtil.absoluteValue(actor.position2 - y) < 10){
				Session.followers.removeElement(this);
				return;
			}
		}
		// state 2: particles drift upward, swaying within 20 pixels of the origin
		else if (state == 2){
			int i = 0;
			while(i < nx.length){
				// Each particle rises 0 to 4 pixels, depending on cursor%5.
				ny[i] -= Clock2.cursor % 5;
				if (tx[i] == -1){
					nx[i]--;
				}
				else{
					nx[i]++;
				}
				// Direction flips at 20 pixels either side of n0.
				if (nx[i] <= n0 - 20 || nx[i] >= n0 + 20){
					tx[i] = -tx[i];
				}
				if (ny[i] < 0){
					Session.followers.removeElement(this);
				}
				i++;
			}
		}
	}
	public Follower(int p, int iy){
		i = RemoteConfig.ids[7];
		state = RemoteConfig.ids[13];
		n0 = p;
		floorY = iy;
		nx = new int[5];
		ny = new int[5];
		tx = new int[5];
		countdown = RemoteConfig.ids[55];
		int i = 0;
		while(i < nx.length){
			nx[i] = MathUtil.randomInRange(p - 20, p + 20);
			ny[i] = iy - 10;
			int[] arr = tx;
			int idx = i;
			int v;
			// Even particles start moving right, odd ones left.
			if (i % 2 == 0){
				v = 1;
			}
			else{
				v = -1;
			}
			arr[idx] = v;
			i++;
		}
	}
	public Follower(int p, int iy, Actor target){
		x = p;
		y = iy;
		n0 = p;
		// The climb ends randomBelow(40)+20 pixels above the start.
		floorY = iy - (MathUtil.randomBelow(40) + 20);
		i = RemoteConfig.ids[7];
		state = RemoteConfig.ids[7];
		actor = target;
	}
	public final void draw(ScaledGraphics S){
		if (state == 1){
			// Part 1433 shows when cursor%5 is 3 or 4, otherwise 1434.
			if (Clock2.cursor % 5 > 2){
				Painter2.drawPart(S, 1433, x, y, 0, 3);
			}
			else{
				Painter2.drawPart(S, 1434, x, y, 0, 3);
			}
		}
		else{
			int i2 = 0;
			while (i2 < nx.length){
				if (Clock2.cursor % 5 > 2){
					Painter2.drawPart(S, 1433, nx[i2], ny[i2], 0, 3);
				}
				else{
					Painter2.drawPart(S, 1434, nx[i2], ny[i2], 0, 3);
				}
				i2++;
			}
		}
	}
}
