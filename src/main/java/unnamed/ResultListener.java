/*
 * Callback contract: start, pause and stop, plus handleResult receiving a ByteBuffer.
 */
package unnamed;

public interface ResultListener {
	void start();

	void handleResult(final ByteBuffer p0);

	void stop();

	void pause();
}
