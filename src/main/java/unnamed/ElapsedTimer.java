package unnamed;

public final class ElapsedTimer
{
	private static int[] constants;
	public long startTicks;
	public long startMillis;
	public Bitmap target = null;

	static
	{
		initConstants();
	}

	/**
	 * Constructs a new elapsed timer, taking the tick base from
	 * {@link RemoteConfig#timestamps} and recording the current system time.
	 */
	public ElapsedTimer()
	{
		// Both values are captured once at construction: a tick base from RemoteConfig and the
		// wall-clock time.
		startTicks = RemoteConfig.timestamps[constants[0]];
		startMillis = System.currentTimeMillis();
	}

	private static void initConstants()
	{
		constants = new int[1];
		constants[0] = (0x79 ^ 0x75) & ~(0x55 ^ 0x59);
	}
}
