package unnamed;

/**
 * Subclasses supply reset and per-canvas handling; the four vectors are shared statics.
 */
public abstract class EventHandler {
	public abstract void reset();
	public abstract void handle(Canvas4 canvas);
	
	public static SyncVector first = new SyncVector();
	public static SyncVector second = new SyncVector();
	
	public static SyncVector third = new SyncVector();
	public static SyncVector fourth = new SyncVector();
}
