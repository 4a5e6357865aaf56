/*
 * Package-private BaseItem subclass constructed from a SnowEffect2, a Viewport2, a lane and a
 * start y.
 */
package unnamed;

final class SlotHolder2 extends BaseItem {
	SlotHolder2(final SnowEffect2 effect, final Viewport2 viewport, final int lane, final int startY) {
	}
}
