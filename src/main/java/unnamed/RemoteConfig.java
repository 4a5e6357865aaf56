package unnamed;

/**
 * The global constant pool that the client reads its strings, numbers and tables from.
 * The pool's own data is not part of this tree: string entries stay empty (GUIDE §5),
 * numbers and tables hold what their callers need to run, else zero/empty.
 */
public final class RemoteConfig {

    /** String entries (empty). */
    public static final String[] keys = new String[1024];

    /** Integer entries. */
    public static final int[] ids = new int[1024];

    /** Boolean entries. */
    public static final boolean[] flags = {false, true};

    /** Long entries. */
    public static final long[] timestamps = new long[64];

    /** Byte-array entries. */
    public static final byte[][] blobs = new byte[64][0];

    /** String-array entries. */
    public static final String[][] stringTables = new String[64][0];

    /** Int-array entries. */
    public static final int[][] matrices = new int[64][0];

    /** Short-array entries. */
    public static final short[][] shortTables = new short[16][0];

    static {
        java.util.Arrays.fill(keys, "");
    }

    private RemoteConfig() {
    }
}
