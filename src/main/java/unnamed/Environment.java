/*
 * Provides one process-wide Environment, created as a DefaultEnvironment in the static block and
 * returned by getInstance. The same block loads a class by name and records whether assertions are
 * off for it. Later log calls name their java.util.logging Logger after that class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class Environment {
    private static int[] constants;

    private static boolean isNull(Object o) {
        return o == null;
    }

    protected final ArrayList items;

    public abstract Entry[] getChildren();
    public abstract boolean isActive();

    static Class classRef;

    static {
        initConstants();
        Class clazz;
        if (isNull(classRef)) {
            classRef = loadClass("iZ");
            clazz = classRef;
        }
        else
            clazz = classRef;
        // assertionsDisabled is true exactly when desiredAssertionStatus is false: false maps to
        // constants[0], which is 1, and 1 != 0.
        assertionsDisabled =
                (isZero(clazz.desiredAssertionStatus() ? 1
                        : 0) ? constants[0] : constants[1]) != 0;
        instance = new DefaultEnvironment();
    }

    private static void initConstants()
    {
        constants = new int[2];
        constants[0] = 1;
        constants[1] = 0;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    public static Environment getInstance() {
        return instance;
    }

    protected Environment() {
        items = new ArrayList();
    }

    /**
     * A missing class surfaces as NoClassDefFoundError with the original exception as its cause.
     * The outer catch passes that error, or any other throwable, on unchecked.
     */
    static Class loadClass(String s) {
        try {
            try {
                return Class.forName(s);
            }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Appends a newline and logs the result at INFO level.
     */
    static void logLine(String s) {
        logMessage((new StringBuffer()).append(s)
                .append("\n").toString());
    }

    static void logMessage(String s) {
        Class clazz;
        // The static block normally sets classRef, so the class is loaded again only if it is
        // still null.
        if (isNull(classRef)) {
            classRef = loadClass("iZ");
            clazz = classRef;
        }
        else
            clazz = classRef;
        Logger.getLogger(clazz.getName()).info(s);
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the throwable leaves unchanged. The return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }

    static final boolean assertionsDisabled;
    private static Environment instance;
}
