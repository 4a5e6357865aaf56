/*
 * Resolves a resource name to an InputStream, trying files through Platform.fileResolver first and
 * then the class path, and can read a whole resource into a byte array. openResource strips one
 * leading marker character and looks up the trimmed name, then the trimmed name with a fixed
 * four-character prefix. Only after both lookups fail does it fall back to getResourceAsStream
 * with the untrimmed name. Any failure leaves as the original Throwable through sneakyThrow, even
 * though openResource declares no checked exception, and the constants table is filled at class
 * load.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceLoader {
    private static int[] constants;

    static {
        initConstants();
    }

    public static InputStream openResource(final String path) {
        try {
            // A null path raises an IOException, which the catch below rethrows as it is.
            if (ResourceLoader.isNull(path)) throw new IOException(new String(new char[] { (char) ResourceLoader.constants[2], (char) ResourceLoader.constants[4], (char) ResourceLoader.constants[6], (char) ResourceLoader.constants[6], (char) ResourceLoader.constants[9], (char) ResourceLoader.constants[2], (char) ResourceLoader.constants[12], (char) ResourceLoader.constants[14], (char) ResourceLoader.constants[16] }));
            String trimmed = path;
            // Only one leading constants[17] character is removed, so a repeated marker leaves the
            // rest in place.
            if (ResourceLoader.isNonZero(path.startsWith(new String(new char[] { (char) ResourceLoader.constants[17] })) ? 1 : 0)) trimmed = path.substring(ResourceLoader.constants[3]);
            // With no resolver set, lookup goes straight to the class path.
            if (ResourceLoader.isNotNull(Platform.fileResolver)) {
                // lookup's result is used without a null check, so the resolver must always return
                // an object, even for absent files.
                AudioFile direct = Platform.fileResolver.lookup(trimmed);
                if (ResourceLoader.isNonZero(direct.exists() ? 1 : 0)) return direct.open();

                AudioFile prefixed = Platform.fileResolver.lookup(new StringBuilder().append(new String(new char[] { (char) ResourceLoader.constants[18], (char) ResourceLoader.constants[19], (char) ResourceLoader.constants[20], (char) ResourceLoader.constants[17] })).append(trimmed).toString());
                if (ResourceLoader.isNonZero(prefixed.exists() ? 1 : 0)) return prefixed.open();
            }
            // The untrimmed path is used because Class.getResourceAsStream resolves names relative
            // to this class's package unless they start with the marker.
            final InputStream stream = ResourceLoader.class.getResourceAsStream(path);
            if (ResourceLoader.isNotNull(stream)) return stream;
            // Reached only when all lookups fail, and the message ends with the path as given.
            throw new IOException(new StringBuilder().append(new String(new char[] { (char) ResourceLoader.constants[22], (char) ResourceLoader.constants[16], (char) ResourceLoader.constants[23], (char) ResourceLoader.constants[24], (char) ResourceLoader.constants[4], (char) ResourceLoader.constants[25], (char) ResourceLoader.constants[26], (char) ResourceLoader.constants[16], (char) ResourceLoader.constants[9], (char) ResourceLoader.constants[2], (char) ResourceLoader.constants[24], (char) ResourceLoader.constants[29], (char) ResourceLoader.constants[9], (char) ResourceLoader.constants[32], (char) ResourceLoader.constants[24], (char) ResourceLoader.constants[4], (char) ResourceLoader.constants[2], (char) ResourceLoader.constants[37], (char) ResourceLoader.constants[39], (char) ResourceLoader.constants[9] })).append(path).toString());
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers receive the original IOException or Error
            // type.
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] readBytes(final String path) throws IOException {
        // openResource runs outside the try, so when it fails there is no stream to close.
        final InputStream stream = openResource(path);
        try {
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            // constants[41] must be positive: with a zero-length buffer read returns 0, the loop
            // never runs and the result is an empty array.
            final byte[] buffer = new byte[constants[41]];
            int read;
            // read returns -1 at end of stream, which ends the loop.
            while (isPositive(read = stream.read(buffer))) {
                // Only read bytes are copied, so a short final chunk adds no padding.
                output.write(buffer, constants[1], read);
                "".length();
                if ("  ".length() <= 0) return null;
            }
            return output.toByteArray();
        }
        finally {
            // Closes the stream whether the copy finishes or throws.
            stream.close();
        }
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static void initConstants() {
        constants = new int[42];
        constants[0] = 0x77 ^ 0x14 ^ (0xfd ^ 0x97);
        constants[1] = (0x43 ^ 0x58 ^ (0x97 ^ 0x9c)) & (0x53 ^ 0x77 ^ (0x48 ^ 0x7c) ^ -" ".length());
        constants[2] = 0xa0 ^ 0xc3 ^ (0x1c ^ 0x11);
        constants[3] = " ".length();
        constants[4] = 0xf3 ^ 0x86;
        constants[5] = "  ".length();
        constants[6] = 0x3f ^ 0x53;
        constants[7] = "   ".length();
        constants[8] = 0xd3 ^ 0x93 ^ (0xf6 ^ 0xb2);
        constants[9] = 9 ^ 0x29;
        constants[10] = 116 + 115 - 179 + 94 ^ 62 + 31 - 68 + 126;
        constants[11] = 0x3f ^ 0x29 ^ (0xd0 ^ 0xc0);
        constants[12] = 0xd3 ^ 0x89 ^ (0x2d ^ 0x16);
        constants[13] = 0xa2 ^ 0xa5;
        constants[14] = 0x57 ^ 0x3a;
        constants[15] = 0xd1 ^ 0xbb ^ (0x66 ^ 4);
        constants[16] = 0x8b ^ 0x9d ^ (0x39 ^ 0x4a);
        constants[17] = 0x22 ^ 0xd;
        constants[18] = 0xca ^ 0x81 ^ (0x83 ^ 0x86);
        constants[19] = 0x90 ^ 0xc3;
        constants[20] = 85 + 162 - 89 + 48 ^ 39 + 0 - 2 + 92;
        constants[21] = 0x12 ^ 0x5f ^ (0x4b ^ 0x12);
        constants[22] = 0x74 ^ 0x26;
        constants[23] = "  ".length() ^ (0xcc ^ 0xbd);
        constants[24] = 0xc4 ^ 0xab;
        constants[25] = 0x14 ^ 0x58 ^ (0x5c ^ 0x62);
        constants[26] = 0x52 ^ 0x5a ^ (0xf0 ^ 0x9b);
        constants[27] = 26 + 52 - 35 + 91 ^ 47 + 55 - 21 + 59;
        constants[28] = 0xae ^ 0x97 ^ (0x1f ^ 0x2d);
        constants[29] = 0xb4 ^ 0xc0;
        constants[30] = 10 + 156 - 60 + 100 ^ 192 + 84 - 181 + 99;
        constants[31] = 0xcd ^ 0xc0;
        constants[32] = 0xd6 ^ 0xbe ^ (0xcd ^ 0xc3);
        constants[33] = 203 + 90 - 174 + 87 ^ 106 + 87 - 1 + 0;
        constants[34] = 0x3e ^ 0x29 ^ (0x5d ^ 0x45);
        constants[35] = 0x4e ^ 0x5e;
        constants[36] = 0x8c ^ 0x9d;
        constants[37] = 0x14 ^ 0x70;
        constants[38] = 0x3b ^ 0x4e ^ (0x36 ^ 0x51);
        constants[39] = 0x66 ^ 0x5c;
        constants[40] = 57 + 33 - 6 + 47 ^ 46 + 89 - 105 + 114;
        constants[41] = ~0x6b53 & 0x7b53;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private ResourceLoader() {
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the compiler demands no throws clause,
        // while the RuntimeException return type lets callers write throw sneakyThrow(...) to end
        // a branch.
        throw (T) thrown;
    }
}
