/*
 * Base for effects driven by update and render; the four static task vectors are shared, and
 * EffectTask queues itself on pendingTasks.
 */
package unnamed;

public abstract class EffectScheduler {
    public static SyncVector4 completedTasks;
    public static SyncVector4 pendingTasks = new SyncVector4();
    public static SyncVector4 activeTasks;
    public static SyncVector4 runningTasks = new SyncVector4();

    public abstract void update();
    public abstract void render(ScaledCanvas4 g);

    static {
        activeTasks = new SyncVector4();
        completedTasks = new SyncVector4();
    }
}
