/*
 * Plain holder for a particle's position and per-step speed.
 */
package unnamed;

public final class Particle {

	public int posX;
	public int posY;
	public int speedX;
	public int speedY;

	public Particle() {
		super();
	}
}
