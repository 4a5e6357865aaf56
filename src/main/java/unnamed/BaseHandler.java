/*
 * Abstract base declaring handle on a Graphics and dispose; its static block creates the four
 * shared SyncVector3 buses once at class load.
 */
package unnamed;

public abstract class BaseHandler {
	public static SyncVector3 mainBus;

	static {
		BaseHandler.mainBus = new SyncVector3();
		BaseHandler.logBus = new SyncVector3();
		BaseHandler.eventBus = new SyncVector3();
		BaseHandler.uiBus = new SyncVector3();
	}

	public static SyncVector3 logBus;
	public static SyncVector3 eventBus;
	public static SyncVector3 uiBus;

	public abstract void handle(final Graphics p0);

	public abstract void dispose();
}
