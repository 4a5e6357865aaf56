/*
 * Holds one item's position, index, kind, id, text and an extra value; the constructor widens the
 * byte kind to int.
 */
package unnamed;

public final class ItemInfo {
	public int x;
	public int index;
	public int kind;
	public String id, text;
	public int extra;
	public int y;

	public ItemInfo(byte kind, int x, int index, String id, String text, int extra, int y) {
		this.x = x;
		this.index = index;
		this.kind = kind;
		this.id = id;
		this.text = text;
		this.extra = extra;
		this.y = y;
	}
}
