package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

/**
 * Stand-in for the host's bitmap font: a font description in the BMFont text format (char lines
 * with x, y, width, height, xoffset, yoffset, xadvance) and its one page image.
 */
public final class TextLayout {
    final HashMap<Integer, int[]> glyphs = new HashMap<Integer, int[]>();
    int lineHeight;
    Bitmap page;

    /** Reads both files; a missing or unreadable file throws. */
    public TextLayout(AudioFile fontFile, AudioFile imageFile, boolean flip) throws IOException {
        if (!fontFile.exists() || !imageFile.exists()) {
            throw new FileNotFoundException();
        }
        for (String line : new String(fontFile.getBytes(), "UTF-8").split("\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts[0].equals("common")) {
                lineHeight = value(parts, "lineHeight");
            } else if (parts[0].equals("char")) {
                glyphs.put(value(parts, "id"), new int[] {value(parts, "x"), value(parts, "y"), value(parts, "width"),
                        value(parts, "height"), value(parts, "xoffset"), value(parts, "yoffset"), value(parts, "xadvance")});
            }
        }
        byte[] image = imageFile.getBytes();
        page = Bitmap.fromBytes(image, 0, image.length);
    }

    private static int value(String[] parts, String key) {
        for (String part : parts) {
            if (part.startsWith(key + "=")) {
                return Integer.parseInt(part.substring(key.length() + 1));
            }
        }
        return 0;
    }

    /** Glyph of c: x, y, width, height, xoffset, yoffset, xadvance; null when the font lacks it. */
    int[] glyph(char c) {
        return glyphs.get((int) c);
    }

    public void release() {
        glyphs.clear();
        page = null;
    }
}
