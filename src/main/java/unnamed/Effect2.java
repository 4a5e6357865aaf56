/*
 * Marker2 subtype with one package-private four-argument constructor and no members of its own.
 */
package unnamed;

final class Effect2 extends Marker2
{
	Effect2(final SnowAnimation owner, final Cursor3 from, final int posX, final int posY) {
    }
}
