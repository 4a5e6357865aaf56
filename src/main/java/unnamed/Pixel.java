/*
 * Pixel.currentValue returns the width of the table item at its index.
 */
package unnamed;

public final class Pixel {
	public final int currentValue() {
		ItemType attr = table.items[index];
		return attr.width;
	}
	public ItemList table;
	public int index;
	public boolean active;
	public TileLayer owner;
	public CipherTables2 handler;
}
