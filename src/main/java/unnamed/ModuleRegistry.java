/*
 * Keeps a fixed table of Job modules, created lazily by BrushFactory, and tracks which one is
 * current. switchTo resets the outgoing module, creates and configures the target if needed, marks
 * it current and calls prepareAll on it; setPending queues a target that resumePending later
 * switches to. Configuration from setConfig is stored in static fields, handed to new modules
 * through writeFlag and pushed to existing ones only by configureAll. Every call into a module
 * catches and prints any Throwable, so one failing module does not stop the caller.
 */
package unnamed;

public final class ModuleRegistry {
    private static final Job[] modules;

    private static volatile int current;

    private static int level;

    private static boolean reverse;

    private static int threshold;

    private static volatile int pendingIndex;

    private static int[] constants;

    static {
        initConstants();
        // constants[3] evaluates to 6, so ids 0 to 5 are valid; current starts at 0, no switch is
        // pending (-1) and level starts at 1.
        modules = new Job[constants[3]];
        current = constants[0];
        pendingIndex = constants[2];
        level = constants[1];
    }

    public static void setConfig(int configLevel, boolean configReverse, int configThreshold) {
        level = configLevel;
        reverse = configReverse;
        threshold = configThreshold;
    }

    public static void switchTo(int moduleId) {
        // Ids outside the table are ignored without any change.
        if (isNonNegative(moduleId) && !isAtLeast(moduleId, modules.length)) {
            // Switching to the id already current skips the reset but still reruns prepareAll
            // below.
            if (notEquals(moduleId, current) && isNotNull(modules[current])) {
                try {
                    modules[current].reset();
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }

            // Modules are created lazily on first use
            if (isNull(modules[moduleId])) {
                Job job = BrushFactory.create(moduleId);
                // If the factory returns null, nothing becomes current, but the previous module
                // has already been reset.
                if (isNull(job)) return;
                modules[moduleId] = job;
                try {
                    job.writeFlag(level, reverse, threshold);
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }

            current = moduleId;
            try {
                // This runs after current is updated. A failure here or in writeFlag is logged and
                // does not undo the switch.
                modules[moduleId].prepareAll();
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
    }

    public static Job getCurrentModule() {
        // Returns null while no switch has yet created module 0, the initial current id.
        return modules[current];
    }

    public static Job getModule(int id) {
        if (isNonNegative(id) && !isAtLeast(id, modules.length)) {
            return modules[id];
        }
        return null;
    }

    public static void configureAll() {
        for (int i = constants[0]; isLessThan(i, modules.length); i++) {
            // Slots not yet created are skipped; the others get the current level, reverse and
            // threshold through setFlag.
            if (isNull(modules[i])) continue;
            try {
                modules[i].setFlag(level, reverse, threshold);
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
    }

    public static synchronized void runAll() {
        for (int i = constants[0]; isLessThan(i, modules.length); i++) {
            Job module = modules[i];
            if (isNotNull(module)) {
                // Only modules whose isDone returns true are halted; the rest are skipped.
                if (isZero(module.isDone() ? 1 : 0)) continue;
                try {
                    module.halt();
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }
        }
    }

    public static synchronized void setPending(int moduleId) {
        if (isNonNegative(moduleId)
                && isLessThan(moduleId, modules.length)) {
            // A later call overwrites an earlier one; only the last queued id is kept.
            pendingIndex = moduleId;
        }
    }

    // Switches to the module queued through setPending, if any
    public static void resumePending() {
        final int pending;
        // Reading and clearing under the class lock means two concurrent callers cannot both take
        // the same pending id; switchTo then runs outside the lock.
        synchronized (ModuleRegistry.class) {
            pending = pendingIndex;
            if (isNonNegative(pending)) {
                pendingIndex = constants[2];
            }
        }
        if (isNonNegative(pending)) {
            switchTo(pending);
        }
    }

    public static int getCurrent() {
        return current;
    }

    public static boolean isCurrent(int moduleId) {
        final int flag;
        flag = isEqual(moduleId, current) ? constants[1] : constants[0];
        return (flag & 1) != 0;
    }

    private static boolean isZero(int varA) {
        final boolean condA = varA == 0;
        return (condA);
    }

    private static boolean isNotNull(Object varA) {
        final boolean condA = varA != null;
        return (condA);
    }

    private static boolean notEquals(int varA, int varB) {
        final boolean condA = varA != varB;
        return (condA);
    }

    private static boolean isNull(Object varA) {
        final boolean condA = varA == null;
        return (condA);
    }

    private static boolean isLessThan(int varA, int varB) {
        final boolean condA = varA < varB;
        return (condA);
    }

    private static boolean isAtLeast(int varA, int varB) {
        final boolean condA = varA >= varB;
        return (condA);
    }

    public static int getModuleCount() {
        return modules.length;
    }

    private static boolean isNonNegative(int varA) {
        final boolean condA = varA >= 0;
        return (condA);
    }

    private static boolean isEqual(int varA, int varB) {
        final boolean condA = varA == varB;
        return (condA);
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0x0 & ~0x44;
        constants[1] = 0x11 >>> 4;
        constants[2] = -1;
        constants[3] = 0x5b ^ 0x5d;
    }
}
