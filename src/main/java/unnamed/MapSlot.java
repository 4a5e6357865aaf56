/*
 * Places a grid cell at pixel coordinates and draws the bitmap stored in GameState.slots under the
 * decimal string of its slot number. Drawing happens only while GameEngine.animated is false and
 * an entry exists for the slot.
 */
package unnamed;

public final class MapSlot {
	private int yPos;
	private static int[] constants;
	public int slot;
	private int xPos;
	
	private static boolean isZero(final int value) {
		return value == 0;
	}
	
	private static boolean isNotNull(final Object value) {
		return value != null;
	}
	
	private Object lookup() {
		Object element = null;
		final Object found = GameState.slots.get(String.valueOf(this.slot));
		if (isNotNull(found)) {
			element = found;
		}
		return element;
	}
	
	public void visit(final ScaledGraphics graphics) {
		if (isZero(GameEngine.animated ? 1 : 0) && isNotNull(this.lookup())) {
			// lookup runs a second time here, and the cast needs the stored value to be a Bitmap.
			graphics.drawSprite((Bitmap) this.lookup(), this.xPos, this.yPos, MapSlot.constants[3]);
		}
	}
	
	public MapSlot(final int column, final int row) {
		// Column 2 gives x = 2*24+12 = 60, and row 2 gives y = 2*24+24+3 = 75, so rows are shifted
		// down by a full cell plus 3.
		this.xPos = column * MapSlot.constants[0] + MapSlot.constants[1];
		this.yPos = row * MapSlot.constants[0] + MapSlot.constants[0] + MapSlot.constants[2];
	}
	
	private static void initConstants() {
		MapSlot.constants = new int[4];
		MapSlot.constants[0] = 24;
		MapSlot.constants[1] = 12;
		MapSlot.constants[2] = 3;
		MapSlot.constants[3] = 33;
	}
	
	static {
		initConstants();
	}
}
