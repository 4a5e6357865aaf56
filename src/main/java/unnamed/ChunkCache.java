/*
 * Keeps numbered byte chunks in memory for a named store and mirrors them to one file under the
 * app data directory. open returns the shared instance for a name from a static map, or reads that
 * file into a new instance; addChunk and putChunk copy the caller's bytes and then rewrite the
 * whole file through flush. The file holds an int count followed, per chunk, by an int id, an int
 * length and the bytes, which is exactly the layout open reads back. delete and clearInstances
 * drop shared instances, so a later open reads the file again.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ChunkCache {

    // -----------------------------------------------------------------------
    // Estado global — uma instância por nome de arquivo
    // -----------------------------------------------------------------------

    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * Shared instances keyed by cacheKey(name); open, delete and clearInstances all touch it while
     * synchronized on the class.
     */
    private static final HashMap<String, ChunkCache> instances = new HashMap<>();


    /**
     * Joins the app directory name, a separator built from the constants table and the store name,
     * so the same name under the same directory always maps to the same entry.
     */
    private static String cacheKey(String name) {
        char[] cs = new char[constants[0]];
        cs[constants[1]] = (char) constants[2];
        return DataDirs.appDirName + new String(cs) + name;
    }


    // -----------------------------------------------------------------------
    // Estado da instância
    // -----------------------------------------------------------------------

    private final String name;
    private final AudioFile file;
    /**
     * Chunk id to the store's own byte copy; flush writes the records in this map's iteration
     * order, which carries no meaning because every record holds its own id.
     */
    private final HashMap<Integer, byte[]> chunks = new HashMap<>();
    private final List<int[]> ranges = new ArrayList<>();
    /**
     * Next id addChunk hands out; open raises it past the largest id read so new ids never collide
     * with loaded ones.
     */
    private int nextId = 1;
    /**
     * Wall-clock millis of the last flush whose file write returned normally.
     */
    private long lastSaved;

    // -----------------------------------------------------------------------
    // Construtor privado
    // -----------------------------------------------------------------------

    private ChunkCache(String name, AudioFile file) {
        this.name = name;
        this.file = file;
    }

    // -----------------------------------------------------------------------
    // Fábrica
    // -----------------------------------------------------------------------

    public static synchronized ChunkCache open(String name, boolean create) {
        String key = cacheKey(name);
        ChunkCache existing = instances.get(key);
        // A registered instance is returned even when create is false, without checking whether
        // its file still exists.
        if (isNotNull(existing)) return existing;

        AudioFile f = openFile(name);
        ChunkCache cache = new ChunkCache(name, f);

        // Only an existing file is parsed; otherwise create decides between a new empty store and
        // null.
        if (isNonZero(f.exists() ? 1 : 0)) {
            try {
                byte[] data = f.getBytes();
                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
                int count = dis.readInt();
                for (int i = 0; isLess(i, count); i++) {
                    int id  = dis.readInt();
                    int len = dis.readInt();
                    // A negative length read from the file throws here and lands in the catch
                    // below, like a truncated file does.
                    byte[] bytes = new byte[len];
                    dis.readFully(bytes);
                    cache.chunks.put(Integer.valueOf(id), bytes);
                    // Example: records with ids 1, 5 and 3 leave nextId at 6.
                    if (isGreaterOrEqual(id, cache.nextId)) cache.nextId = id + 1;
                }
            } catch (Throwable ignored) {
                // arquivo corrompido — inicia vazio
                cache.chunks.clear();
                // Any read failure discards every chunk already read, so the store never holds
                // part of a file; the empty store is still registered and its next flush
                // overwrites the file.
                cache.nextId = 1;
            }
        } else if (isZero(create ? 1 : 0)) {
            // Nothing is registered in this case, so a later open with create true still builds a
            // new store.
            return null;
        }

        instances.put(key, cache);
        return cache;
    }

    // -----------------------------------------------------------------------
    // Operações públicas
    // -----------------------------------------------------------------------

    public int addChunk(byte[] data, int offset, int length) {
        // Copies length bytes from offset, so later changes to the caller's array do not reach the
        // store; an out-of-range offset or length throws before any state changes.
        byte[] copy = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        // The id is taken only after the copy succeeds, so a failed copy uses up no id.
        int id = nextId++;
        chunks.put(Integer.valueOf(id), copy);
        // Every add rewrites the whole file; if writing fails, flush only prints the error, and
        // the chunk stays in memory with its id returned.
        flush();
        return id;
    }

    public boolean putChunk(int id, byte[] data, int offset, int length) {
        // Only replaces an existing id; an unknown id returns false without storing or writing
        // anything.
        if (isZero(chunks.containsKey(Integer.valueOf(id)) ? 1 : 0)) return false;
        byte[] copy = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        chunks.put(Integer.valueOf(id), copy);
        flush();
        return true;
    }

    public byte[] getChunk(int id) {
        // Returns the stored array itself rather than a copy, or null for an unknown id.
        return chunks.get(Integer.valueOf(id));
    }

    public int chunkCount() {
        return chunks.size();
    }

    public static synchronized boolean delete(String name) {
        // The instance is forgotten even when no file exists, so the next open builds a fresh
        // store; false means only that the file was absent.
        instances.remove(cacheKey(name));
        AudioFile f = openFile(name);
        if (isZero(f.exists() ? 1 : 0)) return false;
        f.delete(); return true;
    }

    public static synchronized void clearInstances() {
        // Writes and deletes nothing; the next open of each name rereads its file.
        instances.clear();
    }

    // -----------------------------------------------------------------------
    // Helpers internos
    // -----------------------------------------------------------------------

    private static AudioFile openFile(String name) {
        // The file name is the store name plus a suffix built from the constants table, resolved
        // under the app directory name.
        char[] cs = new char[constants[3]];
        cs[constants[1]] = (char) constants[4];
        cs[constants[0]] = (char) constants[5];
        cs[constants[6]] = (char) constants[7];
        cs[constants[8]] = (char) constants[9];
        return DataDirs.resolveFile(DataDirs.appDirName, name + new String(cs));
    }

    private void flush() {
        try {
            // Encodes into memory first, so the file is written in a single call only after every
            // record has been encoded.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            // The count goes first so open knows how many records follow.
            dos.writeInt(chunks.size());
            for (Iterator it = chunks.keySet().iterator(); isNonZero(it.hasNext() ? 1 : 0);) {
                Integer key = (Integer) it.next();
                int id = key.intValue();
                byte[] chunk = chunks.get(key);
                dos.writeInt(id);
                dos.writeInt(chunk.length);
                dos.write(chunk);
            }
            file.write(bos.toByteArray(), false);
            lastSaved = System.currentTimeMillis();
        } catch (Throwable e) {
            // Failures are printed and swallowed; callers get no signal, and lastSaved keeps its
            // old value.
            e.printStackTrace();
        }
    }

    private static boolean isNotNull(Object o) { return o != null; }
    private static boolean isZero(int v) { return v == 0; }
    private static boolean isNonZero(int v) { return v != 0; }
    private static boolean isLess(int a, int b) { return a < b; }
    private static boolean isGreaterOrEqual(int a, int b) { return a >= b; }

    private static void initConstants() {
        // Each entry is a fixed int from literal arithmetic, used by cacheKey and openFile.
        constants = new int[10];
        constants[0] = " ".length();
        constants[1] = (0xcf ^ 0x9e ^ (0x9d ^ 0x90)) & (0x4a ^ 0x2b ^ (0x91 ^ 0xac) ^ -" ".length());
        constants[2] = 0x16 ^ 0x6a;
        constants[3] = 0x22 ^ 0x26;
        constants[4] = 0x8c ^ 0xa2;
        constants[5] = 0xc ^ 0x45 ^ (0x8b ^ 0xb0);
        constants[6] = "  ".length();
        constants[7] = 84 + 240 - 170 + 97 ^ 36 + 119 - 108 + 103;
        constants[8] = "   ".length();
        constants[9] = (0xc8 ^ 0x96) & ~(5 ^ 0x5b) ^ (0x7e ^ 0xd);
    }
}
