/*
 * Holds public mutable fields only, with no methods or checks of its own.
 */
package unnamed;

public final class TrailData
{
	public int count;
	public byte kind;
	public int level;
	
	public Sprite6[] children;
	public String label;
	
	public int size;
	public String[] tags;
	
	
}
