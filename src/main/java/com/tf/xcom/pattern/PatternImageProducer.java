/*
 * Feeds ImageConsumers a 16x16 pattern tile painted by PatternRenderer from the colors and style
 * set earlier. setColors and setStyle only store values; each startProduction paints a fresh tile,
 * copies its pixels and sends them in one top-down pass. The shared fields and production are
 * synchronized, so one delivery never mixes settings from two calls.
 */
package com.tf.xcom.pattern;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;

/**
 * Produces the 16x16 tile of the colors and style last set, delivered whole on each
 * startProduction.
 */
public class PatternImageProducer implements ImageProducer {
    /**
     * Must match the tile's size, since both the pixel read and setDimensions use it.
     */
    private static final int SIZE = 16;

    private Color fcolor = Color.black;
    private Color bcolor = Color.white;
    private byte style = 0;

    public synchronized void setColors(Color fcolor, Color bcolor) {
        this.fcolor = fcolor;
        this.bcolor = bcolor;
    }

    public synchronized void setStyle(byte style) {
        this.style = style;
    }

    /**
     * Consumers are served at once in startProduction, so none is kept.
     */
    public void addConsumer(ImageConsumer ic) {
    }

    public boolean isConsumer(ImageConsumer ic) {
        return false;
    }

    public void removeConsumer(ImageConsumer ic) {
    }

    public synchronized void startProduction(ImageConsumer ic) {
        BufferedImage tile = (BufferedImage) PatternRenderer.createTileImage();
        Graphics g = tile.getGraphics();
        PatternRenderer.paintPattern(g, fcolor, bcolor, 0, 0, style);
        g.dispose();
        // getRGB returns default-model ARGB ints, which is why the default RGB color model is
        // declared to the consumer.
        int[] pixels = tile.getRGB(0, 0, SIZE, SIZE, null, 0, SIZE);
        ColorModel model = ColorModel.getRGBdefault();
        ic.setDimensions(SIZE, SIZE);
        ic.setColorModel(model);
        ic.setHints(ImageConsumer.TOPDOWNLEFTRIGHT
                | ImageConsumer.COMPLETESCANLINES | ImageConsumer.SINGLEPASS
                | ImageConsumer.SINGLEFRAME);
        ic.setPixels(0, 0, SIZE, SIZE, model, pixels, 0, SIZE);
        ic.imageComplete(ImageConsumer.STATICIMAGEDONE);
    }

    public void requestTopDownLeftRightResend(ImageConsumer ic) {
        startProduction(ic);
    }
}
