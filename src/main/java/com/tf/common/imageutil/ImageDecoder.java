/*
 * Decodes the whole stream once through ImageIO.read into a stored Image, which getImage hands out
 * and draw scales onto a Graphics. The type code and component are accepted but never used, so
 * both constructors decode identically.
 */
package com.tf.common.imageutil;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Decodes picture bytes (PNG, JPEG, GIF, BMP) read from a stream; ImageIO knows the format from
 * the bytes, so the caller's type code and component do not change the decoding.
 */
public class ImageDecoder {
    private final Image image;

    public ImageDecoder(InputStream in, int type) throws IOException {
        this(null, in, type);
    }

    public ImageDecoder(Component component, InputStream in, int type)
            throws IOException {
        // Decoding happens here, so a read failure surfaces from the constructor rather than from
        // draw.
        this.image = ImageIO.read(in);
    }

    /**
     * The decoded image, or null when no reader knew the bytes.
     */
    public Image getImage() {
        return image;
    }

    /**
     * Draws the image scaled to x, y, w, h with component as the image observer.
     */
    public void draw(Graphics g, int x, int y, int w, int h,
            Component component) {
        g.drawImage(image, x, y, w, h, component);
    }
}
