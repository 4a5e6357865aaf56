/*
 * Pairs a label with rank and tier values and an enabled flag.
 */
package unnamed;

public final class TextRecord
{

	public short tier;
	public short rank;
	private static int[] constants;
	public String label;
	public boolean enabled;

	static
	{
		initConstants();
	}

	private static void initConstants()
	{
		(TextRecord.constants = new int[1])[0] = (0xd5 ^ 0xbe ^ (0xdf ^ 0xae)) & (0xd1 ^ 0x91 ^ (0x30 ^ 0x6a) ^ -" ".length());
	}

	/**
	 * enabled is not an argument; it copies the shared RemoteConfig.flags entry at constants[0] as
	 * it is at construction.
	 */
	public TextRecord(final String label, final short rank, final short tier)
	{
		this.enabled = RemoteConfig.flags[TextRecord.constants[0]];
		this.rank = rank;
		this.tier = tier;
		this.label = label;
	}
}
