/*
 * Holds two strings and a count, with no behavior of its own.
 */
package unnamed;

public final class Record4 {
	public String label;
	public String tag;
	public int count;
	
	public Record4() {
		super();
	}
	
}
