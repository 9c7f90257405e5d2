/*
 * Tests PatternRenderer by drawing onto a grey TYPE_INT_RGB canvas and sampling single pixels, so
 * each expected value is a pattern color, a picture color or untouched grey. Every test builds its
 * canvas with newCanvas, which resets the canvas and g fields and sets a full-canvas clip; most
 * tests then expect that clip back unchanged after the renderer calls.
 */
package com.tf.xcom.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import javax.swing.JPanel;
import org.junit.Test;

public class PatternRendererTest {
    /**
     * Grey differs from every pattern color used, so reading it back means nothing was drawn at
     * that pixel.
     */
    private static final int CANVAS = 0x808080;
    private static final int FG = 0x0000ff;
    private static final int BG = 0xffffff;

    private BufferedImage canvas;
    private Graphics2D g;

    /**
     * Replaces canvas and g, which at reads, so it must run before each drawing; the explicit clip
     * gives getClipBounds a rectangle to pass in and compare afterwards.
     */
    private Graphics2D newCanvas(int w, int h) {
        canvas = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        g = canvas.createGraphics();
        g.setColor(new Color(CANVAS));
        g.fillRect(0, 0, w, h);
        g.setClip(0, 0, w, h);
        return g;
    }

    /**
     * getRGB reports this image type as opaque ARGB, so the mask keeps only RGB to compare with
     * the plain constants.
     */
    private int at(int x, int y) {
        return canvas.getRGB(x, y) & 0xffffff;
    }

    private static byte[] png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void paintPatternPaintsOneTileAndRestoresClip() {
        newCanvas(60, 60);
        PatternRenderer.paintPattern(g, new Color(FG), new Color(BG), 10, 10, (byte) 2);
        // The style 2 tile sits at 10,10 and spans 16 pixels: offsets (0,0), (4,4) and (8,8) are
        // foreground, (1,0) and (15,15) background, and 26,26 lies just past it.
        assertEquals(FG, at(10, 10));
        assertEquals(BG, at(11, 10));
        assertEquals(FG, at(14, 14));
        assertEquals(FG, at(18, 18));
        assertEquals(BG, at(25, 25));
        assertEquals(CANVAS, at(26, 26));
        assertEquals(CANVAS, at(9, 9));
        assertEquals(new Rectangle(0, 0, 60, 60), g.getClipBounds());

        Image tile = PatternRenderer.createTileImage();
        assertEquals(BufferedImage.TYPE_INT_RGB, ((BufferedImage) tile).getType());
        assertEquals(16, tile.getWidth(null));
        assertEquals(16, tile.getHeight(null));
        PatternRenderer.flushImage(tile);
    }

    @Test
    public void fillRectPatternAlignsTilesToFourAndUsesEachColorsTile() {
        newCanvas(100, 100);
        Rectangle clip = g.getClipBounds();
        PatternRenderer.fillRectPattern(g, clip, FG, BG, (byte) 2, 13, 13, 40, 30);
        // tiles start at 12,12
        assertEquals(BG, at(13, 13));
        // With tiles at 12, 16,16 is offset (4,4) and 20,20 is (8,8); 52,36 is (40,24), which
        // modulo 16 is (8,8), so all are foreground.
        assertEquals(FG, at(16, 16));
        assertEquals(FG, at(20, 20));
        assertEquals(FG, at(52, 36));
        // The rectangle covers x 13..52 and y 13..42, so 12,12, 53,20 and 20,43 sit just outside
        // it.
        assertEquals(CANVAS, at(12, 12));
        assertEquals(CANVAS, at(53, 20));
        assertEquals(CANVAS, at(20, 43));
        assertEquals(clip, g.getClipBounds());

        // Refilling in red and then blue shows that a tile made for one foreground is not reused
        // for another.
        PatternRenderer.fillRectPattern(g, clip, 0xff0000, BG, (byte) 2, 13, 13, 40, 30);
        assertEquals(0xff0000, at(20, 20));
        PatternRenderer.fillRectPattern(g, clip, FG, BG, (byte) 2, 13, 13, 40, 30);
        assertEquals(FG, at(20, 20));
    }

    @Test
    public void fillRectPatternFillsInsideClipAwayFromOrigin() {
        newCanvas(200, 200);
        g.setClip(100, 100, 80, 80);
        // With the clip away from the origin, only the rectangle 110..149 may change, and the
        // given clip must come back unaltered.
        PatternRenderer.fillRectPattern(g, g.getClipBounds(), 0x000000, 0xffff00, (byte) 9,
                110, 110, 40, 40);
        assertEquals(0x000000, at(112, 112));
        assertEquals(0xffff00, at(113, 113));
        assertEquals(0xffff00, at(149, 149));
        assertEquals(CANVAS, at(109, 130));
        assertEquals(CANVAS, at(150, 130));
        assertEquals(CANVAS, at(130, 150));
        assertEquals(new Rectangle(100, 100, 80, 80), g.getClipBounds());
    }

    @Test
    public void fillPolygonPatternStaysInsideThePolygon() {
        newCanvas(100, 100);
        Polygon triangle = new Polygon(new int[] {10, 90, 10}, new int[] {10, 10, 90}, 3);
        PatternRenderer.fillPolygonPattern(g, g.getClipBounds(), triangle, FG, BG, (byte) 2,
                10, 10, 80, 80);
        // Tiles align down to a multiple of four, so 10 becomes 8: 16,16 is offset (8,8),
        // foreground, and 17,16 is (9,8), background.
        assertEquals(FG, at(16, 16));
        assertEquals(BG, at(17, 16));
        // 80,80 lies inside the bounding box but beyond the edge from 90,10 to 10,90; 9,20 is left
        // of the vertical side.
        assertEquals(CANVAS, at(80, 80));
        assertEquals(CANVAS, at(9, 20));
        assertEquals(new Rectangle(0, 0, 100, 100), g.getClipBounds());
    }

    /**
     * Fills a 40x40 box at 60,20 with the given left and right side angles in degrees, on a fresh
     * canvas.
     */
    private void fillSloped(int left, int right) {
        newCanvas(200, 100);
        PatternRenderer.fillSlopedPattern(g, g.getClipBounds(), left, right, FG, BG, (byte) 2,
                60, 20, 40, 40);
    }

    @Test
    public void fillSlopedPatternFollowsTheSideAngles() {
        // 45 degrees on both sides shifts the top edge right by h
        fillSloped(45, 45);
        // Near the top the shape has moved about 40 pixels right, so 110 is filled and 70 not;
        // near the bottom it has barely moved, so 65 is filled and 105 not.
        assertNotEquals(CANVAS, at(110, 22));
        assertNotEquals(CANVAS, at(65, 57));
        assertEquals(CANVAS, at(70, 22));
        assertEquals(CANVAS, at(105, 57));

        // a side at 90 degrees is vertical
        fillSloped(90, 90);
        // Vertical sides give the plain box 60..99 by 20..59, and each probe just outside it is
        // grey.
        assertNotEquals(CANVAS, at(61, 21));
        assertNotEquals(CANVAS, at(97, 57));
        assertEquals(CANVAS, at(59, 40));
        assertEquals(CANVAS, at(100, 40));
        assertEquals(CANVAS, at(80, 19));
        assertEquals(CANVAS, at(80, 60));
        // Left angles below and above 90 must both leave the vertical right side at x 100
        // untouched.
        for (int left : new int[] {60, 120}) {
            fillSloped(left, 90);
            assertNotEquals(CANVAS, at(98, 22));
            assertNotEquals(CANVAS, at(98, 57));
            assertEquals(CANVAS, at(100, 40));
        }
        // After the 120-degree case the far-left column is still grey, so that side does not run
        // off toward x 0.
        assertEquals(CANVAS, at(0, 40));
    }

    @Test
    public void fillRectWithStyleTilesTheProducedImageFromXY() {
        newCanvas(60, 60);
        PatternRenderer.fillRectWithStyle(g, 10, 10, 40, 40, new Color(FG), new Color(BG),
                (byte) 2);
        // Unlike fillRectPattern, tiles start exactly at x, y: 10,10 is offset (0,0), and 26,26 is
        // (16,16), which repeats as (0,0).
        assertEquals(FG, at(10, 10));
        assertEquals(BG, at(11, 10));
        assertEquals(FG, at(14, 14));
        assertEquals(FG, at(26, 26));
        assertEquals(CANVAS, at(9, 9));
        assertEquals(CANVAS, at(50, 50));
        assertEquals(new Rectangle(0, 0, 60, 60), g.getClipBounds());
    }

    @Test
    public void drawTiledImageRepeatsThePictureEvery16Pixels() throws Exception {
        BufferedImage red = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        Graphics2D rg = red.createGraphics();
        rg.setColor(Color.red);
        rg.fillRect(0, 0, 4, 4);
        rg.dispose();

        newCanvas(80, 80);
        PatternRenderer.drawTiledImage(g, png(red), 0, 10, 10, 40, 40);
        // The 4x4 picture is drawn at its own size from 10,10 and repeated every 16 pixels, so
        // 10..13 are red and 14 is a gap.
        assertEquals(0xff0000, at(10, 10));
        assertEquals(0xff0000, at(13, 13));
        assertEquals(CANVAS, at(14, 14));
        // 26,42 is offset (16,32) and 45,45 is (35,35); modulo 16 these are (0,0) and (3,3), both
        // inside a copy.
        assertEquals(0xff0000, at(26, 42));
        assertEquals(0xff0000, at(45, 45));
        assertEquals(CANVAS, at(58, 58));
        assertEquals(new Rectangle(0, 0, 80, 80), g.getClipBounds());

        newCanvas(80, 80);
        // Bytes no reader can decode must draw nothing and still leave the clip as it was.
        PatternRenderer.drawTiledImage(g, "no picture".getBytes("US-ASCII"), 0, 10, 10, 40, 40);
        assertEquals(CANVAS, at(10, 10));
        assertEquals(new Rectangle(0, 0, 80, 80), g.getClipBounds());
    }

    @Test
    public void drawImageRegionStretchesThePicture() throws Exception {
        BufferedImage quad = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        quad.setRGB(0, 0, 0xff0000);
        quad.setRGB(1, 0, 0x00ff00);
        quad.setRGB(0, 1, 0x0000ff);
        quad.setRGB(1, 1, 0xffff00);
        byte[] data = png(quad);
        for (int type : new int[] {1, 2}) {
            newCanvas(80, 80);
            // The 2x2 picture stretched to 40x40 makes each source pixel a 20x20 block, so 29 is
            // the last red column and 30 the first green; both type codes must give the same
            // result.
            PatternRenderer.drawImageRegion(g, data, type, 10, 10, 40, 40, new JPanel());
            assertEquals(0xff0000, at(10, 10));
            assertEquals(0xff0000, at(29, 29));
            assertEquals(0x00ff00, at(30, 10));
            assertEquals(0x0000ff, at(10, 49));
            assertEquals(0xffff00, at(49, 49));
            assertEquals(CANVAS, at(50, 50));
            assertEquals(CANVAS, at(9, 9));
            assertEquals(new Rectangle(0, 0, 80, 80), g.getClipBounds());
        }
    }

    @Test
    public void solidFillsUseTheForegroundForAnyStyleButZero() {
        // Any nonzero style, here 7, fills solid in the foreground, while style 0 leaves both
        // shapes undrawn.
        Polygon square = new Polygon(new int[] {10, 30, 30, 10}, new int[] {10, 10, 30, 30}, 4);
        newCanvas(80, 80);
        PatternRenderer.fillPolygonSolid(g, new Color(FG), new Color(BG), (byte) 7, null, null,
                square);
        PatternRenderer.fillOvalSolid(g, new Color(FG), new Color(BG), (byte) 7, null, null,
                40, 40, 20, 20);
        assertEquals(FG, at(20, 20));
        assertEquals(FG, at(50, 50));
        // 41,41 is a corner of the oval's bounding box, outside the ellipse.
        assertEquals(CANVAS, at(41, 41));

        newCanvas(80, 80);
        PatternRenderer.fillPolygonSolid(g, new Color(FG), new Color(BG), (byte) 0, null, null,
                square);
        PatternRenderer.fillOvalSolid(g, new Color(FG), new Color(BG), (byte) 0, null, null,
                40, 40, 20, 20);
        assertEquals(CANVAS, at(20, 20));
        assertEquals(CANVAS, at(50, 50));
    }

    @Test
    public void pickBackgroundColorFallsBackToWhite() {
        // A null background gives white, and a supplied one is returned as given.
        assertEquals(Color.white, PatternRenderer.pickBackgroundColor((byte) 2, Color.red, null));
        assertEquals(Color.blue,
                PatternRenderer.pickBackgroundColor((byte) 2, Color.red, Color.blue));
    }

    @Test
    public void styleZeroDrawsNothingAndStyleOneFillsSolid() {
        Polygon square = new Polygon(new int[] {10, 30, 30, 10}, new int[] {10, 10, 30, 30}, 4);
        newCanvas(80, 80);
        Rectangle clip = g.getClipBounds();
        PatternRenderer.fillRectPattern(g, clip, FG, BG, (byte) 0, 0, 0, 80, 80);
        PatternRenderer.fillPolygonPattern(g, clip, square, FG, BG, (byte) 0, 10, 10, 20, 20);
        PatternRenderer.fillRectWithStyle(g, 0, 0, 80, 80, new Color(FG), new Color(BG), (byte) 0);
        assertEquals(CANVAS, at(20, 20));
        assertEquals(CANVAS, at(60, 60));

        // Style 1 fills solid in the foreground instead of drawing a patterned tile.
        PatternRenderer.fillRectPattern(g, clip, FG, BG, (byte) 1, 40, 0, 10, 10);
        PatternRenderer.fillPolygonPattern(g, clip, square, FG, BG, (byte) 1, 10, 10, 20, 20);
        PatternRenderer.fillRectWithStyle(g, 60, 60, 10, 10, new Color(FG), new Color(BG),
                (byte) 1);
        assertEquals(FG, at(41, 1));
        assertEquals(FG, at(21, 20));
        assertEquals(FG, at(65, 65));
    }
}
