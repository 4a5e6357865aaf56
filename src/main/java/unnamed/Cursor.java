/*
 * Cursor.currentValue returns the width of the table entry at index; the other fields only hold
 * references.
 */
package unnamed;

public final class Cursor {
	public int index;	
	public boolean enabled;
	public Unit3 owner;
	public ItemList2 table;
	public BlockCursor handler;
	
	public Cursor() {
		super();
	}
	
	public final int currentValue() {
		return this.table.entries[this.index].width;
	}
	
}
