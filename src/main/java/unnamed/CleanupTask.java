/*
 * A Runnable whose work happens only when RemoteConfig reports the key registered in the static
 * block. It then calls MathUtil.delay with index, requests garbage collection, ticks the table if
 * the network session is running, releases images through CommandRouter and clears gameOver. The
 * key string is built from the constants array, so initConstants runs first in the static block.
 */
package unnamed;

public class CleanupTask implements Runnable
{
	/**
	 * Set once by the package-private constructor and passed to MathUtil.delay at the start of
	 * run.
	 */
	private final int index;
	
	private static final int lookupKey;
	
	static {
		initConstants();
		final char[] array = new char[CleanupTask.constants[1]];
		array[CleanupTask.constants[0]] = (char) (CleanupTask.constants[2]);
		array[CleanupTask.constants[3]] = (char) (CleanupTask.constants[4]);
		array[CleanupTask.constants[5]] = (char) (CleanupTask.constants[6]);
		array[CleanupTask.constants[7]] = (char) (CleanupTask.constants[8]);
		array[CleanupTask.constants[9]] = (char) (CleanupTask.constants[10]);
		array[CleanupTask.constants[11]] = (char) (CleanupTask.constants[12]);
		array[CleanupTask.constants[13]] = (char) (CleanupTask.constants[8]);
		array[CleanupTask.constants[14]] = (char) (CleanupTask.constants[15]);
		array[CleanupTask.constants[16]] = (char) (CleanupTask.constants[17]);
		array[CleanupTask.constants[18]] = (char) (CleanupTask.constants[19]);
		lookupKey = RemoteConfig.registerKey(new String(array));
	}
	
	@Override
	public final void run() {
		// Without the key the task does nothing at all, and gameOver keeps its current value.
		if (isZero(RemoteConfig.hasKey(CleanupTask.lookupKey) ? 1 : 0)) {
			return;
		}
		try {
			MathUtil.delay(this.index);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		System.gc();
		if (isNonZero(NetworkSession.getInstance().running ? 1 : 0)) {
			Table.getTable().tick();
		}
		CommandRouter.releaseImages();
		// constants[0] is n & ~n with n = 2, which is always 0, so this line always sets gameOver
		// to false.
		CommandRouter.gameOver = (CleanupTask.constants[0] != 0);
	}
	
	private static boolean isNonZero(final int value) {
		return value != 0;
	}
	
	private static boolean isZero(final int value) {
		return value == 0;
	}
	
	CleanupTask(final int index) {
		this.index = index;
	}
	
	private static int[] constants;
	
	// Indices and character codes used to build the lookup key.
	private static void initConstants() {
		(CleanupTask.constants = new int[20])[0] = "  ".length() & ~"  ".length();
		CleanupTask.constants[1] = 0xE7 ^ 0x85 ^ (0xCA ^ 0xA2);
		CleanupTask.constants[2] = 0x52 ^ 0x13;
		CleanupTask.constants[3] = " ".length();
		CleanupTask.constants[4] = 190 + 13 - 79 + 90 ^ 55 + 39 - -22 + 47;
		CleanupTask.constants[5] = "  ".length();
		CleanupTask.constants[6] = 59 + 24 - -7 + 113 ^ 55 + 66 - 103 + 173;
		CleanupTask.constants[7] = "   ".length();
		CleanupTask.constants[8] = 0xAB ^ 0xB7 ^ (0x7C ^ 0xF);
		CleanupTask.constants[9] = 0xD ^ 9;
		CleanupTask.constants[10] = 9 + 176 - 32 + 68 ^ 106 + 46 - 80 + 58;
		CleanupTask.constants[11] = 0x1D ^ 0x5A ^ (2 ^ 0x40);
		CleanupTask.constants[12] = 0x2E ^ 0x69;
		CleanupTask.constants[13] = 0x97 ^ 0x91;
		CleanupTask.constants[14] = 1 ^ 6;
		CleanupTask.constants[15] = 0xE6 ^ 0xAB;
		CleanupTask.constants[16] = 0x78 ^ 0x70;
		CleanupTask.constants[17] = 5 ^ 0x64;
		CleanupTask.constants[18] = 0x11 ^ 0x18;
		CleanupTask.constants[19] = 0xC2 ^ 0xB2;
	}
}
