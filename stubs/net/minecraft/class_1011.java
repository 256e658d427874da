// Stand-in for the game's image.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public record class_1011(BufferedImage image) implements AutoCloseable {
    public static class_1011 method_4309(InputStream stream) throws IOException {
        return new class_1011(ImageIO.read(stream));
    }

    public int method_4307() {
        return image.getWidth();
    }

    public int method_4323() {
        return image.getHeight();
    }

    public int method_4315(int x, int y) {
        int argb = image.getRGB(x, y);
        return argb & 0xFF00FF00 | argb >> 16 & 0xFF | (argb & 0xFF) << 16;
    }

    /**
     * Empty here, unlike the game's image, which frees its native memory.
     */
    public void close() {
    }
}
