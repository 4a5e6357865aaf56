/*
 * Plain data holder for a record's width, kind and depth, with no behaviour or checks.
 */
package unnamed;

public final class RecordHeader
{

	public short width;
	public byte kind;
	public byte depth;
}
