/*
 * Holds one effect's descriptive data and stamps it with the wall-clock creation time in
 * milliseconds.
 */
package unnamed;

public final class EffectInfo
{

	public int slotIndex;
	public String description;
	public long timestamp;
	public short category;
	private static int[] constants;
	public int duration;
	public int cooldown;
	public SyncVector5 model;
	public byte flags;
	public String name;
	public short kind;

	static
	{
		initConstants();
	}

	/**
	 * Every default set first is replaced by its argument, so the result depends only on the
	 * arguments plus the creation time; model keeps the caller's reference.
	 */
	public EffectInfo(final String name, final byte flags, final short kind, final short category, final int duration, final String description, final SyncVector5 model, final int cooldown, final int slotIndex)
	{
		this.duration = RemoteConfig.ids[EffectInfo.constants[0]];
		this.name = "";
		this.description = "";
		this.model = new SyncVector5();
		this.cooldown = RemoteConfig.ids[EffectInfo.constants[0]];
		this.slotIndex = RemoteConfig.ids[EffectInfo.constants[0]];
		this.name = name;
		this.kind = kind;
		this.category = category;
		this.duration = duration;
		this.description = description;
		this.model = model;
		this.cooldown = cooldown;
		this.slotIndex = slotIndex;
		this.timestamp = System.currentTimeMillis();
		this.flags = flags;
	}

	private static void initConstants()
	{
		(EffectInfo.constants = new int[1])[0] = " ".length();
	}
}
