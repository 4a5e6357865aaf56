package unnamed;

final class ComponentBridge extends EmptyStub
{
	/**
	 * All four arguments are ignored; nothing is stored or forwarded.
	 */
	ComponentBridge(ParticleEffect effect, Point2 point, int firstValue, int secondValue) {
	}
}
