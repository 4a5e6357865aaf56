package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;

/**
 * Decodes image bytes (PNG and the other formats javax.imageio reads) and hands out pixels as
 * RGBA (red in the top byte, alpha in the low byte).
 */
public final class ImageDecoder {

    private BufferedImage image;

    public ImageDecoder(byte[] buffer, int offset, int length) throws DecodeException {
        try {
            image = ImageIO.read(new ByteArrayInputStream(buffer, offset, length));
        } catch (Exception e) {
            throw new DecodeException(String.valueOf(e.getMessage()));
        }
        if (image == null) {
            throw new DecodeException("unknown image format");
        }
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public int getPixel(int x, int y) {
        int argb = image.getRGB(x, y);
        return argb << 8 | argb >>> 24;
    }

    public void release() {
        image = null;
    }
}
