/*
 * Plain data holder for ProgressBar entries, names, description and numeric fields.
 */
package unnamed;

public final class RecordTable {

	public ProgressBar[] entries;
	public String[] names;
    public int total;
	public String description;
	public byte flags;
	public int size;
	public int code;

}
