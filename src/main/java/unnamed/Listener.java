/*
 * Callbacks an implementer receives when shown, hidden, refreshed or handed a stream buffer.
 */
package unnamed;

public interface Listener {

	void onShow();

	void onHide();

	void onEvent(StreamBuffer buff);

	void onRefresh();

}
