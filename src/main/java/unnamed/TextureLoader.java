/*
 * Turns encoded image bytes into ARGB Bitmap objects, either from memory or by resolving a file
 * name through Platform.fileResolver. loadFile checks a name-keyed cache, resolves and decodes the
 * file, and caches the result. When nothing resolves, it prints a message and returns an uncached
 * transparent 256x256 bitmap backed by the shared missingPixels array, which orNull recognizes by
 * reference. decode reorders every pixel from RGBA to ARGB, and on a DecodeException it prints the
 * error and returns a 1x1 bitmap instead of throwing.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TextureLoader {

    /**
     * Filled by the static initializer before use; loadFile, resolveFile and decode take array
     * sizes, indices and character codes for messages and path prefixes from it.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * Keyed by the name exactly as passed to loadFile, so two spellings of one path are decoded
     * and cached separately; guarded by synchronizing on the map itself.
     */
    private static final HashMap<String, Bitmap> cache = new HashMap<>();

    /** The transparent pixels every missing-file stand-in shares; nothing draws into them. */
    private static final int[] missingPixels = new int[256 * 256];


    /**
     * Cria um bitmap a partir de bytes crus já carregados na memória.
     */
    public static Bitmap loadBytes(byte[] data, int offset, int length) {
        // Bypasses the cache; the bitmap gets a null key, and a decode failure yields the 1x1
        // bitmap rather than an exception.
        return decode(data, offset, length, null);
    }

    /**
     * Carrega um arquivo de imagem e retorna um Bitmap.
     * Usa cache interno — carregamentos repetidos retornam a mesma instância.
     *
     * Ordem de tentativa:
     *   1. Caminho direto via Platform.fileResolver
     *   2. Fallback: o mesmo caminho com um prefixo fixo
     */
    public static Bitmap loadFile(String name) throws IOException {
        // A null name fails at once with an IOException whose message comes from the constants
        // table, before the cache is touched.
        if (isNull(name)) {
            char[] cs = new char[constants[0]];
            cs[constants[1]] = (char) constants[2];
            cs[constants[3]] = (char) constants[4];
            cs[constants[5]] = (char) constants[6];
            cs[constants[7]] = (char) constants[6];
            cs[constants[8]] = (char) constants[9];
            cs[constants[10]] = (char) constants[2];
            cs[constants[11]] = (char) constants[12];
            cs[constants[13]] = (char) constants[14];
            cs[constants[15]] = (char) constants[16];
            throw new IOException(new String(cs));
        }
        // The lock covers only the lookup, so two threads loading the same uncached name can both
        // decode it; the later put replaces the earlier one.
        synchronized (cache) {
            Bitmap cached = cache.get(name);
            if (isNotNull(cached))
                return cached;
        }
        AudioFile f = resolveFile(name);
        // Falls through to the placeholder below, after printing the name, when no file resolves
        // or it does not exist (art is not shipped).
        if (isNotNull(f) && !isZero(f.exists() ? 1 : 0)) {
            // Decodes f.length() bytes, cast to int, of the file's contents; a decode failure's
            // 1x1 result is cached here just like a good image.
            Bitmap bm = decode(f.getBytes(), 0, (int) f.length(), name);
            synchronized (cache) {
                cache.put(name, bm);
            }
            return bm;
        }
        // Builds the message printed to standard error, followed by the name, when no file was
        // found.
        char[] cs = new char[constants[17]];
        cs[constants[1]] = (char) constants[18];
        cs[constants[3]] = (char) constants[14];
        cs[constants[5]] = (char) constants[12];
        cs[constants[7]] = (char) constants[19];
        cs[constants[8]] = (char) constants[16];
        cs[constants[10]] = (char) constants[9];
        cs[constants[11]] = (char) constants[2];
        cs[constants[13]] = (char) constants[20];
        cs[constants[15]] = (char) constants[21];
        cs[constants[0]] = (char) constants[9];
        cs[constants[22]] = (char) constants[23];
        cs[constants[24]] = (char) constants[20];
        cs[constants[25]] = (char) constants[4];
        cs[constants[26]] = (char) constants[2];
        cs[constants[27]] = (char) constants[28];
        cs[constants[29]] = (char) constants[30];
        cs[constants[31]] = (char) constants[9];
        System.err.println(new String(cs) + name);
        // A transparent stand-in large enough for the sprite-sheet cells callers cut from it. Not
        // cached, so a file put in the asset folder later is picked up by the next load.
        return new Bitmap(256, 256, missingPixels, name);
    }

    /**
     * Null for the stand-in of a missing file, else the bitmap itself: callers that size their
     * layout from art take the no-image path there, as they do when a load fails.
     */
    static Bitmap orNull(Bitmap bitmap) {
        // Compares getPixels() by reference with missingPixels, so a decoded image whose pixels
        // happen to be all transparent is returned unchanged; a null argument returns null.
        return isNotNull(bitmap) && bitmap.getPixels() == missingPixels ? null : bitmap;
    }

    private static AudioFile resolveFile(String name) {
        // With no resolver installed, every name counts as missing and loadFile falls through to
        // the transparent bitmap.
        if (isNull(Platform.fileResolver)) return null;
        char[] prefix = new char[constants[3]];
        prefix[constants[1]] = (char) constants[43];
        // A name starting with the prefix built above loses its first character before lookup, so
        // the prefixed and bare forms resolve the same path.
        String path = isNonZero((name.startsWith(new String(prefix)) ? 1 : 0)) ? name.substring(1) : name;
        AudioFile f = Platform.fileResolver.lookup(path);
        // The direct path is tried first; only when it does not exist is the fallback prefix
        // prepended to the same stripped path.
        if (isNonZero(f.exists() ? 1 : 0)) return f;
        char[] fallbackPrefix = new char[constants[8]];
        fallbackPrefix[constants[1]] = (char) constants[44];
        fallbackPrefix[constants[3]] = (char) constants[45];
        fallbackPrefix[constants[5]] = (char) constants[46];
        fallbackPrefix[constants[7]] = (char) constants[43];
        f = Platform.fileResolver.lookup(new String(fallbackPrefix) + path);
        if (isNonZero(f.exists() ? 1 : 0)) return f;
        // Null when neither candidate exists; loadFile treats that the same as a missing file.
        return null;
    }

    private static Bitmap decode(byte[] buffer, int offset, int length, String key) {
        try {
            ImageDecoder decoder = new ImageDecoder(buffer, offset, length);
            int w = decoder.getWidth();
            int h = decoder.getHeight();
            // One int per pixel in row-major order, indexed y * w + x below.
            int[] pixels = new int[w * h];
            for (int y = 0; isLess(y, h); y++) {
                for (int x = 0; isLess(x, w); x++) {
                    // Example: opaque red 0xFF0000FF in RGBA becomes 0xFFFF0000; the low alpha
                    // byte moves to the top, and red, green and blue each move down one byte.
                    int rgba = decoder.getPixel(x, y);
                    // RGBA -> ARGB
                    pixels[y * w + x] =
                        (rgba & 0xFF) << 24 |
                        ((rgba >>> 24) & 0xFF) << 16 |
                        ((rgba >>> 16) & 0xFF) << 8 |
                        ((rgba >>> 8) & 0xFF);
                }
            }
            decoder.release();
            // The key is the file name when called from loadFile and null when called from
            // loadBytes.
            return new Bitmap(w, h, pixels, key);
        } catch (DecodeException e) {
            // Builds the message printed before the key and the error text; only DecodeException
            // is caught, so other exceptions reach the caller.
            char[] cs = new char[constants[34]];
            cs[constants[1]] = (char) constants[35];
            cs[constants[3]] = (char) constants[12];
            cs[constants[5]] = (char) constants[36];
            cs[constants[7]] = (char) constants[6];
            cs[constants[8]] = (char) constants[16];
            cs[constants[10]] = (char) constants[28];
            cs[constants[11]] = (char) constants[9];
            cs[constants[13]] = (char) constants[21];
            cs[constants[15]] = (char) constants[20];
            cs[constants[0]] = (char) constants[9];
            cs[constants[22]] = (char) constants[28];
            cs[constants[24]] = (char) constants[16];
            cs[constants[25]] = (char) constants[37];
            cs[constants[26]] = (char) constants[20];
            cs[constants[27]] = (char) constants[28];
            cs[constants[29]] = (char) constants[16];
            cs[constants[31]] = (char) constants[9];
            cs[constants[17]] = (char) constants[36];
            cs[constants[38]] = (char) constants[14];
            cs[constants[39]] = (char) constants[12];
            cs[constants[40]] = (char) constants[19];
            cs[constants[41]] = (char) constants[16];
            cs[constants[42]] = (char) constants[9];
            // Separator printed between the key and the exception message.
            char[] separator = new char[constants[5]];
            separator[constants[1]] = (char) constants[30];
            separator[constants[3]] = (char) constants[9];
            System.err.println(new String(cs) + key + new String(separator) + e.getMessage());
            // Its single zero pixel is fully transparent in ARGB; because it is a fresh array,
            // orNull returns it rather than null.
            return new Bitmap(1, 1, new int[1], key); // imagem 1x1 de substituição
        }
    }

    private static boolean isNull(Object o) { return o == null; }
    private static boolean isNotNull(Object o) { return o != null; }
    private static boolean isZero(int v) { return v == 0; }
    private static boolean isNonZero(int v) { return v != 0; }
    private static boolean isLess(int a, int b) { return a < b; }

    private static void initConstants() {
        // Each entry is a fixed int from literal arithmetic; one entry can serve as an index in
        // one place and as a character code in another.
        constants = new int[47];
        constants[0] = 0x41 ^ 0x48;
        constants[1] = (0x91 ^ 0x99) & ~(0xe ^ 6);
        constants[2] = 221 + 103 - 260 + 186 ^ 116 + 47 - 103 + 88;
        constants[3] = " ".length();
        constants[4] = 88 + 69 - -55 + 29 ^ 99 + 46 - 127 + 114;
        constants[5] = "  ".length();
        constants[6] = 0x75 ^ 0x19;
        constants[7] = "   ".length();
        constants[8] = 0x47 ^ 0x43;
        constants[9] = 0x4a ^ 0x6a;
        constants[10] = 0x79 ^ 0x7c;
        constants[11] = 0x16 ^ 0xe ^ (9 ^ 0x17);
        constants[12] = 0xc7 ^ 0xa6;
        constants[13] = 0x97 ^ 0x86 ^ (0x8b ^ 0x9d);
        constants[14] = 0x75 ^ 0x18;
        constants[15] = 5 ^ 0x44 ^ (0xc9 ^ 0x80);
        constants[16] = 0x12 ^ 0x77;
        constants[17] = 54 + 39 - -66 + 10 ^ 163 + 131 - 257 + 147;
        constants[18] = 0xf3 ^ 0x85 ^ (0x9c ^ 0xa3);
        constants[19] = 0x66 ^ 1;
        constants[20] = 0x7c ^ 0x13;
        constants[21] = 0x64 ^ 0x13 ^ "   ".length();
        constants[22] = 0xbe ^ 0xb4;
        constants[23] = 0x40 ^ 0x26;
        constants[24] = 0x3f ^ 0x39 ^ (0x6b ^ 0x66);
        constants[25] = 0x20 ^ 0x2c;
        constants[26] = 0x86 ^ 0x8b;
        constants[27] = 0xce ^ 0xc0;
        constants[28] = 0x29 ^ 0x4d;
        constants[29] = 0x2a ^ 0x18 ^ (0xa3 ^ 0x9e);
        constants[30] = 0x40 ^ 0x2d ^ (0 ^ 0x57);
        constants[31] = 0xe0 ^ 0x94 ^ (0x7a ^ 0x1e);
        constants[32] = 0xdd ^ 0xc5;
        constants[33] = (0x4e ^ 0x59) + (159 + 58 - 139 + 99) - -(0x17 ^ 0x34) + (0x8a ^ 0x9e);
        constants[34] = 0x32 ^ 0x25;
        constants[35] = 0xd4 ^ 0x81 ^ (0x49 ^ 0x5a);
        constants[36] = 0xbf ^ 0x90 ^ (0x42 ^ 4);
        constants[37] = 0x54 ^ 0 ^ (0x51 ^ 0x66);
        constants[38] = 123 + 106 - 150 + 105 ^ 18 + 37 - -34 + 81;
        constants[39] = 8 ^ 0x1b;
        constants[40] = 0xde ^ 0xc5 ^ (0x4b ^ 0x44);
        constants[41] = 0xfa ^ 0x9f ^ (0x58 ^ 0x28);
        constants[42] = 0x81 ^ 0xa2 ^ (0xd ^ 0x38);
        constants[43] = 0xb7 ^ 0x98;
        constants[44] = (0x3b ^ 0x26) & ~(0x8d ^ 0x90) ^ (6 ^ 0x48);
        constants[45] = 0xdc ^ 0x8f;
        constants[46] = 0xf3 ^ 0xb3 ^ (0x2f ^ 0x20);
    }
}
