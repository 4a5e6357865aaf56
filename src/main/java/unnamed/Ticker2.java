/*
 * Runs one tick for an id, but only when the registered key is cached: it advances the game state,
 * prints any failure, requests garbage collection, flushes the console when packets are pending,
 * then clears Clock2 references and its debug flag.
 */
package unnamed;

public class Ticker2 implements Runnable {

	private final int id;

	Ticker2(int i) {
		id = i;
	}

	/**
	 * Registered once when the class initialises.
	 */
	private static final int key = Tables.registerKey(new String(new char[] {
			(char) (0x34 ^ 0x24 ^ (0x26 ^ 0x77)), (char) (0xfd ^ 0x88),
			(char) (0xa ^ 0x7e), (char) (0xef ^ 0x80),
			(char) (0xe6 ^ 0xb9), (char) (4 ^ 0x43),
			(char) (0xef ^ 0x80), (char) (0x21 ^ 0x2d ^ (0xfc ^ 0xbd)),
			(char) (0xe ^ 0x6f), (char) (0x49 ^ 0x39)
	}));

	@Override
	public final void run() {
		if (!Tables.isCached(key)) {
			return;
		}
		// A failure is printed and the cleanup steps still run.
		try {
			GameState.advance(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
		if (PacketQueue.getInstance().pending) {
			ActorRegistry.console().flush();
		}
		Clock2.clearReferences();
		Clock2.debugMode = false;
	}

}
