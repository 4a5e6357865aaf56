/*
 * BaseMarker subclass whose constructor takes particles, size and position but keeps none.
 */
package unnamed;

final class BoundTask extends BaseMarker {
    BoundTask(SnowParticles particles, Size size, int x, int y) {
    }
}
