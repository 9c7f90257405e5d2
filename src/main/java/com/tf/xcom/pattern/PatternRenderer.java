/*
 * Paints fill patterns and embedded images onto AWT Graphics. For fills, style 1 is solid, style 0
 * draws nothing, and other styles are drawn by paintPattern into 16x16 tiles. Those tiles are
 * repeated across the target with the clip narrowed to the shape, and the clip is restored
 * afterwards. fillRectPattern and fillPolygonPattern share a static tile map keyed by colors and
 * style, plus static fields naming the last combination used; fillRectWithStyle instead builds a
 * fresh tile through the shared image producer on every call. fillSlopedPattern turns two edge
 * angles into a polygon for fillPolygonPattern, while drawTiledImage and drawImageRegion decode
 * image bytes with ImageDecoder and tile or scale them inside a rectangle.
 */
package com.tf.xcom.pattern;

import com.tf.common.imageutil.ImageDecoder;
import com.tf.common.util.SystemInfo;
import com.thinkfree.io.StreamUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.Hashtable;
import java.util.Map;

/**
 * Every method except getVersion is static and draws onto the Graphics it is given. Tile state
 * carried between calls lives in the static fields below, so fills from different callers reuse
 * the same cache.
 */
public class PatternRenderer implements PatternInfo {
    /**
     * Width and height in pixels of one pattern tile. paintPattern draws exactly this area, and
     * every tiling loop steps by these sizes.
     */
    private static final int TILE_WIDTH = 16;
    private static final int TILE_HEIGHT = 16;

    /**
     * One producer instance serves every fillRectWithStyle call; its colors and style are set
     * again before each image is created from it.
     */
    private static PatternImageProducer producer = new PatternImageProducer();

    /**
     * Colors and style of the most recent cached fill, with -1 meaning no fill has happened yet.
     * When the next fill matches all three, tileCache is drawn without a map lookup.
     */
    private static int fillColor = -1;
    private static int backColor = -1;
    private static byte fillStyle = -1;
    /**
     * Tile painted for the combination held in fillColor, backColor and fillStyle.
     */
    private static Image tileCache = null;
    /**
     * Tiles keyed by "fcolor|bcolor|style". Entries are only ever added here, so each combination
     * is painted once and then reused.
     */
    private static final Map<String, Image> tileCacheMap = new Hashtable<>(5);

    public String getVersion() {
        return "99/10/28";
    }

    /**
     * Returns a blank 16x16 image for paintPattern to draw into; callers paint through getGraphics
     * and dispose that Graphics afterwards.
     */
    public static Image createTileImage() {
        BufferedImage tileImage = null;
        // Without a display there is no screen configuration to query, so a plain RGB
        // BufferedImage is made. Otherwise the image is created compatible with the default screen
        // device's configuration.
        if (SystemInfo.isHeadless()) {
            tileImage = new BufferedImage(TILE_WIDTH, TILE_HEIGHT, BufferedImage.TYPE_INT_RGB);
        } else {
            // not headless
            GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment()
                    .getDefaultScreenDevice().getDefaultConfiguration();
            tileImage = gc.createCompatibleImage(TILE_WIDTH, TILE_HEIGHT);
        }
        return tileImage;
    }

    /**
     * Releases the image's resources.
     */
    public static void flushImage(Image image) {
        // A null image throws NullPointerException here.
        image.flush();
    }

    /**
     * Decodes image_data with ImageDecoder for the given type and repeats the result every 16
     * pixels across the rectangle (sx, sy, w, h), clipped to that rectangle. Tiles are placed 16
     * pixels apart whatever size the decoded image has, and the caller's clip is put back
     * afterwards.
     */
    public static void drawTiledImage(Graphics g, byte[] image_data, int type,
            int sx, int sy, int w, int h) {
        Image image = null;
        Rectangle clip = null;
        ImageDecoder decoder = null;
        try {
            // The clip is read before it is replaced so it can be restored below. The catch falls
            // through to that restore, so the restore also runs after a decoding failure.
            clip = g.getClipBounds();
            decoder = new ImageDecoder(StreamUtil.fromBytes(image_data), type);
            image = decoder.getImage();

            if (g != null) {
                g.setClip(sx, sy, w, h);
                // One extra column and row cover partial tiles at the right and bottom edges. For
                // example, w = 40 gives 40 / 16 + 1 = 3 columns covering 48 pixels, and the clip
                // trims the overflow.
                int wNum = w / TILE_WIDTH + 1;
                int hNum = h / TILE_HEIGHT + 1;
                for (int x = 0; x < wNum; x++) {
                    for (int y = 0; y < hNum; y++) {
                        g.drawImage(image, sx + x * TILE_WIDTH, sy + y
                                * TILE_HEIGHT, null);
                    }
                }
            }
        } catch (Throwable e) {
        }
        // A null clip means none was set before. The method then sets a clip from the origin
        // spanning Integer.MAX_VALUE in each direction, rather than leaving the tile rectangle in
        // place.
        if (clip == null) {
            g.setClip(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
        } else {
            g.setClip(clip.x, clip.y, clip.width, clip.height);
        }

        // The decoded image is created anew on every call, so it is released once drawn.
        if (image != null) {
            image.flush();
        }
    }

    /**
     * Draws image_data scaled into the rectangle (sx, sy, w, h) and clipped to it. Type 2 is
     * handed to drawComponentImage, which lets the decoder draw itself with the component; every
     * other type is decoded to an Image first. The caller's clip is restored on both paths.
     */
    public static void drawImageRegion(Graphics g, byte[] image_data, int type,
            int sx, int sy, int w, int h, Component component) {

        if (type == 2) {
            drawComponentImage(g, image_data, type, sx, sy, w, h, component);
        } else {
            Rectangle clip = null;

            Image image = null;
            ImageDecoder decoder = null;
            try {
                clip = g.getClipBounds();
                decoder = new ImageDecoder(StreamUtil.fromBytes(image_data), type);
                image = decoder.getImage();
                // Narrowing the clip to the target rectangle before drawing keeps the scaled image
                // inside it.
                g.setClip(sx, sy, w, h);
                if (g != null && decoder != null) {
                    // The drawImage form with a width and height scales the whole decoded image to
                    // w by h.
                    g.drawImage(image, sx, sy, w, h, null);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (image != null) {
                image.flush();
            }
            if (clip == null) {
                g.setClip(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
            } else {
                g.setClip(clip.x, clip.y, clip.width, clip.height);
            }
        }
    }

    /**
     * No Image is obtained on this path. The decoder is built with the component and draws through
     * its own draw method, so there is nothing to flush afterwards.
     */
    private static void drawComponentImage(Graphics g, byte[] image_data,
            int type, int sx, int sy, int w, int h, Component component) {
        Rectangle clip = null;
        ImageDecoder decoder = null;
        try {
            clip = g.getClipBounds();
            decoder = new ImageDecoder(component, StreamUtil.fromBytes(image_data), type);
            g.setClip(sx, sy, w, h);
            if (g != null && decoder != null) {
                decoder.draw(g, sx, sy, w, h, component);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (clip == null) {
            g.setClip(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
        } else {
            g.setClip(clip.x, clip.y, clip.width, clip.height);
        }
    }

    /**
     * Fills a quadrilateral whose left and right edges are sloped by the
     * given angles (in degrees) with a pattern.
     */
    public static void fillSlopedPattern(Graphics g, Rectangle clip,
            int leftDegree, int rightDegree,
            int fcolor, int bcolor,
            byte style,
            int x, int y, int w, int h) {
        // Builds a four-point polygon and fills it through fillPolygonPattern. The bottom edge
        // runs from x to x + w - 1 on row y + h - 1, and the top corners on row y are moved
        // sideways by slopes derived from the angles. Each slope is h / tan(angle) for angles up
        // to 90, and h / tan(angle - 90) above 90, truncated to int.
        Polygon border = new Polygon();
        // Slopes are horizontal offsets of the top edge over height h, truncated to int.
        int slope = -1;

        // Equal angles give a parallelogram: the whole top edge moves by one slope. With h = 100,
        // degree 60 gives 100 / tan 60 = 57.7, so the top edge starts at x + 57. Degree 90 gives a
        // tangent near 1.6e16, so the slope is 0 and the shape is a plain rectangle.
        if (leftDegree == rightDegree) {
            int degree = leftDegree;
            if (degree <= 90) {
                // A degree of 0 divides by tan 0 = 0. The double result is Infinity, and the int
                // cast turns it into Integer.MAX_VALUE.
                slope = (int)(h / Math.tan ( Math.toRadians(degree) ));
            } else {
                slope = (int)(h / Math.tan ( Math.toRadians(degree-90) ));
            }
            // Above 90 degrees the offset is negated, so the top edge moves left instead of right.
            // With h = 100, degree 120 gives 100 / tan 30 = 173, and the top edge starts at x -
            // 173.
            if (degree > 90) {
                slope = -slope;
            }
            border.addPoint(x + slope, y);
            border.addPoint(x + w - 1 + slope, y);
            border.addPoint(x + w - 1, y + h - 1);
            border.addPoint(x, y + h - 1);

        }
        else if ((leftDegree > 90) && (rightDegree <= 90)) {
            // The left top corner moves left by leftSlope and the right top corner moves right by
            // rightSlope, so the top edge is wider than the bottom one.
            int leftSlope = (int)(h / Math.tan ( Math.toRadians(leftDegree-90) ));
            int rightSlope = (int)(h / Math.tan ( Math.toRadians(rightDegree) ));
            border.addPoint(x - leftSlope, y);
            border.addPoint(x + w + rightSlope, y);
            border.addPoint(x + w - 1, y + h - 1);
            border.addPoint(x, y + h - 1);

        }
        else if ((leftDegree <= 90) && (rightDegree <= 90)) {
            int leftSlope = (int)(h / Math.tan ( Math.toRadians(leftDegree) ));
            int rightSlope = (int)(h/ Math.tan ( Math.toRadians(rightDegree) ));

            // When the left corner's shift passes the right corner's position, the right corner's
            // point is listed first. For example, w = 50 and h = 100 with leftDegree 45 and
            // rightDegree 90 give leftSlope 100 and rightSlope 0, and 100 > 50 selects this order.
            if (leftSlope > w + rightSlope) {
                border.addPoint(x + w + rightSlope, y);
                border.addPoint(x + leftSlope, y);
                border.addPoint(x, y + h - 1);
                border.addPoint(x + w - 1, y + h - 1);
            } else {
                border.addPoint(x + leftSlope, y);
                border.addPoint(x + w + rightSlope, y);
                border.addPoint(x + w - 1, y + h - 1);
                border.addPoint(x, y + h - 1);
            }
        }
        else if ((leftDegree > 90) && (rightDegree > 90)) {
            // Both angles exceed 90, so both slopes come from angle - 90 and both top corners move
            // left: the right one to x + w - rightSlope and the left one to x - leftSlope.
            int leftSlope = (int)(h / Math.tan ( Math.toRadians(leftDegree-90) ));
            int rightSlope = (int)(h / Math.tan ( Math.toRadians(rightDegree-90) ));

            if (w + rightSlope > leftSlope) {
                border.addPoint(x + w - rightSlope, y);
                border.addPoint(x - leftSlope, y);
                border.addPoint(x, y + h - 1);
                border.addPoint(x + w - 1, y + h - 1);
            } else {
                border.addPoint(x + w - rightSlope, y);
                border.addPoint(x - leftSlope, y);
                border.addPoint(x, y + h - 1);
                border.addPoint(x + w - 1, y + h - 1);
            }
        }
        else {
            // The remaining case is leftDegree at most 90 with rightDegree above 90. Here the left
            // top corner moves right by leftSlope and the right one moves left by rightSlope,
            // narrowing the top edge.
            int leftSlope = (int)(h / Math.tan ( Math.toRadians(leftDegree) ));
            int rightSlope = (int)(h / Math.tan ( Math.toRadians(rightDegree-90) ));

            // When the two inward shifts together exceed w, the top corners cross and the right
            // corner's point is listed first. For example, w = 50 with both slopes equal to 40
            // gives 80 > 50, which selects this order.
            if (leftSlope + rightSlope > w) {
                border.addPoint(x + w - rightSlope, y);
                border.addPoint(x + leftSlope, y);
                border.addPoint(x, y + h - 1);
                border.addPoint(x + w - 1, y + h - 1);
            } else {
                border.addPoint(x + leftSlope, y);
                border.addPoint(x + w - rightSlope, y);
                border.addPoint(x + w - 1, y + h - 1);
                border.addPoint(x, y + h - 1);
            }
        }

        fillPolygonPattern(g, clip, border, fcolor, bcolor, style, x, y, w, h);
    }

    /**
     * Fills border with the pattern for style: 1 is a solid fcolor fill and 0 draws nothing. Any
     * other value tiles a cached 16x16 pattern over the polygon's bounding box, with the clip
     * narrowed to the polygon. For patterned styles g must be a Graphics2D because of the cast
     * below.
     */
    public static void fillPolygonPattern(Graphics g, Rectangle clip,
            Polygon border,
            int fcolor, int bcolor,
            byte style,
            int x, int y, int w, int h) {
        if (style == 1) {
            g.setColor(new Color(fcolor));
            g.fillPolygon(border);
        } else if (style != 0) {
            Rectangle oldClip = g.getClipBounds();
            // The Graphics2D clip call below intersects the existing clip with the polygon. Tiles
            // drawn over the whole bounding box therefore only show inside both.
            Rectangle bounds = border.getBounds();
            ((Graphics2D)g).clip(border);
            // The static fields describe the tile held in tileCache, so a repeat of the last
            // combination can draw that tile directly.
            boolean same = (fcolor == fillColor) 
                && (bcolor == backColor)
                && (style == fillStyle);
            if (!same) {
                // tiles are cached per color/style combination
                String key = fcolor + "|" + bcolor + "|" + style;
                // For example, fcolor 255, bcolor 16777215 and style 5 give the key
                // "255|16777215|5". On a miss the tile is painted once into a new image and
                // stored, and its Graphics is disposed after painting.
                tileCache = tileCacheMap.get(key);
                if (tileCache == null) {
                    tileCache = createTileImage();
                    Graphics tg = tileCache.getGraphics();
                    paintPattern(tg, new Color(fcolor), new Color(bcolor), 0, 0, style);
                    tg.dispose();
                    tileCacheMap.put(key, tileCache);
                }
                // The combination is recorded only after tileCache is set, which keeps the four
                // static fields describing the same tile.
                fillColor = fcolor;
                backColor = bcolor;
                fillStyle = style;
            }
            // Tiling starts at the bounds origin rounded down by x % 4 and y % 4, so for
            // non-negative coordinates tile origins fall on multiples of 4 wherever the shape
            // sits. For example, bounds.x = 22 with width 30 gives dx = 2, sx = 20 and (30 + 2) /
            // 16 + 1 = 3 columns reaching x = 68.
            int dx = bounds.x % 4;
            int dy = bounds.y % 4;
            int sx = bounds.x - dx;
            int sy = bounds.y - dy;
            int wNum = (bounds.width + dx) / TILE_WIDTH + 1;
            int hNum = (bounds.height+ dy) / TILE_HEIGHT + 1;

            for (int x2 = 0; x2 < wNum; x2++) {
                for (int y2 = 0; y2 < hNum; y2++) {
                    g.drawImage(tileCache,
                            sx + x2 * TILE_WIDTH,
                            sy + y2 * TILE_HEIGHT,
                            null);
                }
            }
            // When getClipBounds returned null, the clip argument is restored instead. The saved
            // rectangle's fields are read directly, so one of the two must be non-null.
            if (oldClip == null) {
                oldClip = clip;
            }
            g.setClip(oldClip.x, oldClip.y, oldClip.width, oldClip.height);
        }
    }

    /**
     * Works like fillPolygonPattern for a rectangle, with the same style rules and tile cache. The
     * clip is narrowed to (x, y, w, h) capped by the clip argument, and tiling is aligned from x
     * and y. For patterned styles, clip must be non-null because its fields are read, and g must
     * be a Graphics2D.
     */
    public static void fillRectPattern(Graphics g, Rectangle clip,
            int fcolor, int bcolor,
            byte style,
            int x, int y, int w, int h) {

        if (style == 1) {
            g.setColor(new Color(fcolor));
            g.fillRect(x, y, w, h);
        } else if (style != 0) {
            boolean same = (fcolor == fillColor) 
                && (bcolor == backColor)
                && (style == fillStyle);
            if (!same) {
                String key = fcolor + "|" + bcolor + "|" + style;
                tileCache = tileCacheMap.get(key);
                if (tileCache == null) {
                    tileCache = createTileImage();
                    Graphics tg = tileCache.getGraphics();
                    paintPattern(tg, new Color(fcolor), new Color(bcolor), 0, 0, style);
                    tg.dispose();
                    tileCacheMap.put(key, tileCache);
                }
                fillColor = fcolor;
                backColor = bcolor;
                fillStyle = style;
            }
            Rectangle oldClip = g.getClipBounds();
            // The right and bottom edges are capped by the clip's right and bottom edges.
            int x1 = Math.min(clip.x + clip.width, x + w);
            // For example, clip (0, 0, 100, 100) with x = 80 and w = 50 gives x1 = min(100, 130) =
            // 100, so the clip rectangle is 20 pixels wide. The call below intersects it with the
            // current clip.
            int y1 = Math.min(clip.y + clip.height, y + h);
            ((Graphics2D)g).clip(new Rectangle(x, y, x1 - x, y1 - y));

            // Alignment works as in fillPolygonPattern but starts from x and y. Adding dx to w
            // covers the pixels skipped by rounding sx down.
            int dx = x % 4;
            int dy = y % 4;
            int sx = x - dx;
            int sy = y - dy;
            int wNum = (w + dx) / TILE_WIDTH + 1;
            int hNum = (h + dy) / TILE_HEIGHT + 1;

            for (int x2 = 0; x2 < wNum; x2++) {
                for (int y2 = 0; y2 < hNum; y2++) {
                    g.drawImage(tileCache,
                            sx + x2 * TILE_WIDTH,
                            sy + y2 * TILE_HEIGHT,
                            null);
                }
            }
            if (oldClip == null) {
                oldClip = clip;
            }
            g.setClip(oldClip.x, oldClip.y, oldClip.width, oldClip.height);
        }
    }

    /**
     * Fills a rectangle with a style.
     */
    public static void fillRectWithStyle(Graphics g,
            int x, int y, int w, int h,
            Color fcolor, Color bcolor,
            byte style) {
        // No cache is used here. The shared producer is set to the colors and style, and a new
        // image is made through the default Toolkit on every call, then tiled from (x, y) with no
        // alignment. Drawing goes through a copy made by g.create, so the clip set here never
        // reaches the caller's g; the copy is disposed after the loop.
        if (style == 1) {
            g.setColor(fcolor);
            g.fillRect(x, y, w, h);
        } else if (style != 0) {
            Image image = null;
            try {
                producer.setColors(fcolor, bcolor);
                producer.setStyle(style);
                // setColors and setStyle must come first so that the image is created from the
                // intended settings.
                image = Toolkit.getDefaultToolkit().createImage(producer);
                Graphics g2 = g.create();
                g2.setClip(x, y, w, h);

                int wNum = w / TILE_WIDTH + 1;
                int hNum = h / TILE_HEIGHT + 1;

                for (int x2 = 0; x2 < wNum; x2++) {
                    for (int y2 = 0; y2 < hNum; y2++) {
                        g2.drawImage(image,
                                x + x2 * TILE_WIDTH, y + y2
                                * TILE_HEIGHT, null);
                    }
                }
                g2.dispose();
            } catch (Exception e) {
            }

            // The image is created on every call, so it is flushed here, including when drawing
            // threw after the image was made.
            if (image != null) {
                image.flush();
            }
        }
    }

    /**
     * Fills a polygon shape with one color.
     */
    public static void fillPolygonSolid(Graphics g, Color fcolor, Color bcolor,
            byte style, Component comp, Image image,
            Polygon poly) {
        // Any nonzero style, patterned ones included, gives a solid fcolor fill. Style 0 or a null
        // polygon draws nothing.
        if (poly != null && style != 0) {
            g.setColor(fcolor);
            g.fillPolygon(poly);
        }
    }

    public static void fillOvalSolid(Graphics g, Color fcolor, Color bcolor,
            byte style, Component comp, Image image,
            int x, int y, int w, int h) {
        // Any nonzero style fills the oval solid in fcolor, following the same rule as
        // fillPolygonSolid.
        if (style != 0) {
            g.setColor(fcolor);
            g.fillOval(x, y, w, h);
        }
    }

    /**
     * The result depends only on bcolor: it is returned as is, or white when bcolor is null.
     */
    public static Color pickBackgroundColor(byte style, Color fcolor,
            Color bcolor) {
        Color result;

        if (bcolor != null) {
            result = bcolor;
        } else {
            result = Color.white;
        }
        return result;
    }

    // Paints one 16x16 tile of the given pattern style.
    public static void paintPattern(Graphics g, Color fcolor, Color bcolor,
            int x, int y, byte style) {
        // Draws one 16x16 tile with its top-left corner at (x, y), choosing the drawing routine by
        // style; values outside 1 to 49 draw nothing. Several cases share a routine and differ
        // only in spacing, offsets or the inverted flag. The clip read here is set back at the
        // end, and a null clip passed to setClip removes clipping.
        Rectangle clip = g.getClipBounds();

        switch (style) {
        case 1:
            fillBlock16(g, fcolor, x, y);
            break;
        case 2:
            // For style 2, offsets (4, 4) and step 8 place dots at (0,0), (8,0), (0,8) and (8,8),
            // plus (4,4), (12,4), (4,12) and (12,12): eight dots per tile.
            paintShiftedTiles(g, fcolor, bcolor, x, y, 4, 4, 8, 8, false);
            break;
        case 3:
            // Offsets (1, 1) with step 2 mark every pixel whose coordinates are both even or both
            // odd, which gives a one-pixel checkerboard.
            paintShiftedTiles(g, fcolor, bcolor, x, y, 1, 1, 2, 2, false);
            break;
        case 4:
            paintDiagonalDots(g, fcolor, bcolor, x, y);
            break;
        case 5:
            paintVerticalLines(g, fcolor, bcolor, x, y, 4);
            break;
        case 6:
            paintBrickDiagonal(g, fcolor, bcolor, x, y);
            break;
        case 7:
            paintZigzag(g, fcolor, bcolor, x, y);
            break;
        case 8:
            paintStarDots(g, fcolor, bcolor, x, y);
            break;
        case 9:
            paintGrid(g, fcolor, bcolor, x, y, 4);
            break;
        case 10:
            paintShiftedTiles(g, fcolor, bcolor, x, y, 4, 2, 8, 4, false);
            break;
        case 11:
            paintPairedDots(g, fcolor, bcolor, x, y, true);
            break;
        case 12:
            paintReverseDiagonalDots(g, fcolor, bcolor, x, y);
            break;
        case 13:
            paintHorizontalLines(g, fcolor, bcolor, x, y, 4);
            break;
        case 14:
            paintBackSlant(g, fcolor, bcolor, x, y);
            break;
        case 15:
            paintSteps(g, fcolor, bcolor, x, y);
            break;
        case 16:
            paintLadder(g, fcolor, bcolor, x, y);
            break;
        case 17:
            paintGrid(g, fcolor, bcolor, x, y, 8);
            break;
        case 18:
            paintShiftedTiles(g, fcolor, bcolor, x, y, 2, 2, 4, 4, false);
            break;
        case 19:
            paintShiftedTiles(g, fcolor, bcolor, x, y, 2, 1, 4, 2, true);
            break;
        case 20:
            paintDiagonalBands(g, fcolor, bcolor, x, y);
            break;
        case 21:
            paintVerticalLines(g, fcolor, bcolor, x, y, 2);
            break;
        case 22:
            paintHorizontalDashes(g, fcolor, bcolor, x, y);
            break;
        case 23:
            paintDiagonalStrokes(g, fcolor, bcolor, x, y);
            break;
        case 24:
            paintSparseGrid(g, fcolor, bcolor, x, y);
            break;
        case 25:
            paintCheckerboard(g, fcolor, bcolor, x, y, 2);
            break;
        case 26:
            paintShiftedTiles(g, fcolor, bcolor, x, y, 2, 1, 4, 2, false);
            break;
        case 27:
            paintShiftedTiles(g, fcolor, bcolor, x, y, 2, 2, 4, 4, true);
            break;
        case 28:
            paintReverseDiagonalBands(g, fcolor, bcolor, x, y);
            break;
        case 29:
            paintHorizontalLines(g, fcolor, bcolor, x, y, 2);
            break;
        case 30:
            paintVerticalDashes(g, fcolor, bcolor, x, y);
            break;
        case 31:
            paintBricks(g, fcolor, bcolor, x, y);
            break;
        case 32:
            paintScatterDots(g, fcolor, bcolor, x, y);
            break;
        case 33:
            paintCheckerboard(g, fcolor, bcolor, x, y, 4);
            break;
        case 34:
            paintPairedDots(g, fcolor, bcolor, x, y, false);
            break;
        case 35:
            paintShiftedTiles(g, fcolor, bcolor, x, y, 4, 2, 8, 4, true);
            break;
        case 36:
            paintWideSlant(g, fcolor, bcolor, x, y);
            break;
        case 37:
            paintVerticalStripes(g, fcolor, bcolor, x, y, 2, 4);
            break;
        case 38:
            paintRandomDots(g, fcolor, bcolor, x, y);
            break;
        case 39:
            paintDottedGrid(g, fcolor, bcolor, x, y);
            break;
        case 40:
            paintDoubleDots(g, fcolor, bcolor, x, y);
            break;
        case 41:
            paintScatteredMarks(g, fcolor, bcolor, x, y);
            break;
        case 42:
            paintCorners(g, fcolor, bcolor, x, y);
            break;
        case 43:
            paintShiftedTiles(g, fcolor, bcolor, x, y, 4, 4, 8, 8, true);
            break;
        case 44:
            paintWideBackSlant(g, fcolor, bcolor, x, y);
            break;
        case 45:
            paintHorizontalStripes(g, fcolor, bcolor, x, y, 2, 4);
            break;
        case 46:
            paintSparseDiamonds(g, fcolor, bcolor, x, y);
            break;
        case 47:
            paintBigDots(g, fcolor, bcolor, x, y);
            break;
        case 48:
            paintBoxPattern(g, fcolor, bcolor, x, y);
            break;
        case 49:
            paintRoundDots(g, fcolor, bcolor, x, y);
            break;
        default:
            break;
        }
        g.setClip(clip);
    }

    // ---- Paint Methods ----

    private static void fillBlock16(Graphics g, Color c, int x, int y) {
        // Fills the whole tile at (x, y). Most patterns call this first with the background color
        // and then draw marks over it.
        g.setColor(c);
        g.fillRect(x, y, TILE_WIDTH, TILE_HEIGHT);
    }

    private static void paintRoundDots(Graphics g, Color fc, Color bc,
            int x, int y) {
        fillBlock16(g, bc, x, y);
        // Each 8-pixel cell gets one 7-pixel-wide round dot from paintMarkerSprite, four dots per
        // tile.
        paintMarkerSprite(g, fc, x, y, 0, 0, 8, 8);
    }

    private static void paintDiagonalDots(Graphics g, Color fc, Color bc,
            int x, int y) {
        fillBlock16(g, bc, x, y);
        // Pixels (0,0), (1,1), (2,2) and (3,3), repeated every 4 columns and rows, form dotted
        // diagonals that run down to the right with a 4-pixel period.
        drawPixelGrid(g, fc, x, y, 0, 0, 16, 16, 4, 4);
        drawPixelGrid(g, fc, x, y, 1, 1, 16, 16, 4, 4);
        drawPixelGrid(g, fc, x, y, 2, 2, 16, 16, 4, 4);
        drawPixelGrid(g, fc, x, y, 3, 3, 16, 16, 4, 4);
    }

    private static void paintReverseDiagonalDots(Graphics g, Color fc,
            Color bc, int x, int y) {
        fillBlock16(g, bc, x, y);
        // This is the same grid as paintDiagonalDots with rows 1 and 3 swapped, at (1,3) and
        // (3,1), so the diagonals run the other way.
        drawPixelGrid(g, fc, x, y, 0, 0, 16, 16, 4, 4);
        drawPixelGrid(g, fc, x, y, 1, 3, 16, 16, 4, 4);
        drawPixelGrid(g, fc, x, y, 2, 2, 16, 16, 4, 4);
        drawPixelGrid(g, fc, x, y, 3, 1, 16, 16, 4, 4);
    }

    private static void paintDiagonalBands(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        // Rows 0 to 3 draw 2-pixel segments starting at columns -1, 0, 1 and 2, repeated every 4
        // columns. Each row therefore shifts right by one and the bands slope down to the right.
        // The pixel at column -1 lies outside a 16x16 tile image, so only column 0 of that segment
        // shows.
        drawHLineGrid(g, fc, x, y, -1, 0, 16, 16, 2, 4, 4);
        drawHLineGrid(g, fc, x, y, 0, 1, 16, 16, 2, 4, 4);
        drawHLineGrid(g, fc, x, y, 1, 2, 16, 16, 2, 4, 4);
        drawHLineGrid(g, fc, x, y, 2, 3, 16, 16, 2, 4, 4);
    }

    private static void paintReverseDiagonalBands(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        // Rows 1 and 3 swap their start columns compared with paintDiagonalBands, which reverses
        // the slope.
        drawHLineGrid(g, fc, x, y, -1, 0, 16, 16, 2, 4, 4);
        drawHLineGrid(g, fc, x, y, 0, 3, 16, 16, 2, 4, 4);
        drawHLineGrid(g, fc, x, y, 1, 2, 16, 16, 2, 4, 4);
        drawHLineGrid(g, fc, x, y, 2, 1, 16, 16, 2, 4, 4);
    }

    private static void paintWideSlant(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        // Each of the 8 rows of an 8x8 cell draws a 3-pixel segment starting one column further
        // right, from -2 up to 5. The result is diagonal bands 3 pixels wide repeating every 8
        // pixels.
        drawHLineGrid(g, fc, x, y, -2, 0, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, -1, 1, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 0, 2, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 1, 3, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 2, 4, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 3, 5, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 4, 6, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 5, 7, 16, 16, 3, 8, 8);
    }

    private static void paintWideBackSlant(Graphics g, Color fc, Color bc,
            int x, int y) {
        fillBlock16(g, bc, x, y);
        // Uses the same segments as paintWideSlant, but the start column drops by one for each row
        // going down, from 5 on row 1 to -1 on row 7, so the bands slant the other way.
        drawHLineGrid(g, fc, x, y, -2, 0, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, -1, 7, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 0, 6, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 1, 5, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 2, 4, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 3, 3, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 4, 2, 16, 16, 3, 8, 8);
        drawHLineGrid(g, fc, x, y, 5, 1, 16, 16, 3, 8, 8);
    }

    private static void paintRandomDots(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        // One pixel per row of each 8x8 cell, at columns 0, 3, 5, 1, 5, 2, 7 and 4 for rows 0 to
        // 7.
        drawPixelGrid(g, fc, x, y, 0, 0, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 3, 1, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 5, 2, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 1, 3, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 5, 4, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 2, 5, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 7, 6, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 4, 7, 16, 16, 8, 8);
    }

    private static void paintSparseDiamonds(Graphics g, Color fc, Color bc,
            int x, int y) {
        fillBlock16(g, bc, x, y);
        fillTiledRects(g, fc, x, y, 2, 0, 16, 16, 2, 2, 8, 8);
        fillTiledRects(g, fc, x, y, 5, 1, 16, 16, 2, 2, 8, 8);
        fillTiledRects(g, fc, x, y, 0, 2, 16, 16, 2, 2, 8, 8);
        fillTiledRects(g, fc, x, y, 4, 4, 16, 16, 2, 2, 8, 8);
        fillTiledRects(g, fc, x, y, 1, 5, 16, 16, 2, 2, 8, 8);
        fillTiledRects(g, fc, x, y, 6, 6, 16, 16, 2, 2, 8, 8);
        fillTiledRects(g, fc, x, y, 2, 8, 16, 16, 2, 2, 8, 8);
    }

    private static void paintDiagonalStrokes(Graphics g, Color fc, Color bc,
            int x, int y) {
        fillBlock16(g, bc, x, y);
        drawHLineGrid(g, fc, x, y, 0, 0, 16, 16, 2, 8, 8);
        drawPixelGrid(g, fc, x, y, 0, 1, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 7, 2, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 6, 3, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 5, 4, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 4, 5, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 3, 6, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 2, 7, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 5, 5, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 6, 6, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 7, 7, 16, 16, 8, 8);
    }

    private static void paintBricks(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        // Full-width lines on rows 0, 4, 8 and 12 mark the courses. 3-pixel vertical joints sit at
        // columns 0 and 8 in rows 1 to 3 and 9 to 11, and at columns 4 and 12 in rows 5 to 7 and
        // 13 to 15, so the joints alternate between courses.
        drawHLineGrid(g, fc, x, y, 0, 0, 16, 16, 16, 16, 4);
        drawVLineGrid(g, fc, x, y, 0, 1, 16, 16, 3, 8, 8);
        drawVLineGrid(g, fc, x, y, 4, 5, 16, 16, 3, 8, 8);
    }

    private static void paintDottedGrid(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        drawPixelGrid(g, fc, x, y, 0, 0, 16, 16, 4, 4);
        drawPixelGrid(g, fc, x, y, 1, 1, 16, 16, 8, 4);
        drawPixelGrid(g, fc, x, y, 7, 1, 16, 16, 8, 4);
        drawPixelGrid(g, fc, x, y, 2, 2, 16, 16, 4, 4);
        drawPixelGrid(g, fc, x, y, 3, 3, 16, 16, 8, 4);
        drawPixelGrid(g, fc, x, y, 5, 3, 16, 16, 8, 4);
        drawPixelGrid(g, fc, x, y, 7, 3, 16, 16, 8, 4);
        drawPixelGrid(g, fc, x, y, 5, 5, 16, 16, 8, 4);
        drawPixelGrid(g, fc, x, y, 7, 5, 16, 16, 8, 4);
    }

    private static void paintHorizontalStripes(Graphics g, Color fc, Color bc,
            int x, int y, int thickness, int spacing) {
        // Style 45 passes thickness 2 and spacing 4, so stripes fill rows 0-1, 4-5, 8-9 and 12-13,
        // half of the tile.
        fillBlock16(g, bc, x, y);
        // Draws rectangles 16 wide and thickness tall every spacing rows.
        fillTiledRects(g, fc, x, y, 0, 0, 16, 16, 16, thickness, 16, spacing);
    }

    private static void paintVerticalLines(Graphics g, Color fc, Color bc, int x,
            int y, int spacing) {
        fillBlock16(g, bc, x, y);
        // Each line spans all 16 rows. Spacing 4 gives lines at columns 0, 4, 8 and 12, and
        // spacing 2 gives eight lines.
        drawVLineGrid(g, fc, x, y, 0, 0, 16, 16, 16, spacing, 16);
    }

    private static void paintHorizontalLines(Graphics g, Color fc, Color bc,
            int x, int y, int spacing) {
        fillBlock16(g, bc, x, y);
        // Full-width lines every spacing rows; spacing 4 gives rows 0, 4, 8 and 12.
        drawHLineGrid(g, fc, x, y, 0, 0, 16, 16, 16, 16, spacing);
    }

    private static void paintHorizontalDashes(Graphics g, Color fc, Color bc,
            int x, int y) {
        fillBlock16(g, bc, x, y);
        // 4-pixel dashes sit on rows 0 and 8 at columns 0 and 8, and on rows 4 and 12 at columns 4
        // and 12, which staggers the dashes between rows.
        drawHLineGrid(g, fc, x, y, 0, 0, 16, 16, 4, 8, 8);
        drawHLineGrid(g, fc, x, y, 4, 4, 16, 16, 4, 8, 8);
    }

    private static void paintBrickDiagonal(Graphics g, Color fc, Color bc,
            int x, int y) {
        fillBlock16(g, bc, x, y);
        // Works like paintDiagonalDots, but rows step by 8, so diagonals appear only in rows 0 to
        // 3 and 8 to 11, with 4-row gaps between.
        drawPixelGrid(g, fc, x, y, 0, 0, 16, 16, 4, 8);
        drawPixelGrid(g, fc, x, y, 1, 1, 16, 16, 4, 8);
        drawPixelGrid(g, fc, x, y, 2, 2, 16, 16, 4, 8);
        drawPixelGrid(g, fc, x, y, 3, 3, 16, 16, 4, 8);
    }

    private static void paintVerticalStripes(Graphics g, Color fc, Color bc,
            int x, int y, int width, int spacing) {
        // Style 37 passes width 2, giving 2-pixel columns at 0, 4, 8 and 12.
        fillBlock16(g, bc, x, y);
        // Draws rectangles width wide and 16 tall every 4 columns; spacing is not used.
        fillTiledRects(g, fc, x, y, 0, 0, 16, 16, width, 16, 4, 16);
    }

    private static void paintBackSlant(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        // Mirrors paintBrickDiagonal: the columns run 3, 2, 1 and 0 down rows 0 to 3.
        drawPixelGrid(g, fc, x, y, 3, 0, 16, 16, 4, 8);
        drawPixelGrid(g, fc, x, y, 2, 1, 16, 16, 4, 8);
        drawPixelGrid(g, fc, x, y, 1, 2, 16, 16, 4, 8);
        drawPixelGrid(g, fc, x, y, 0, 3, 16, 16, 4, 8);
    }

    private static void paintVerticalDashes(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        // 4-pixel vertical dashes sit on columns 0 and 8 starting at rows 0 and 8, and on columns
        // 4 and 12 starting at rows 4 and 12.
        drawVLineGrid(g, fc, x, y, 0, 0, 16, 16, 4, 8, 8);
        drawVLineGrid(g, fc, x, y, 4, 4, 16, 16, 4, 8, 8);
    }

    private static void paintBoxPattern(Graphics g, Color fc, Color bc, int x,
            int y) {
        // The color roles are reversed: the tile is filled with the foreground color and the
        // background color cuts marks into it. Those marks are single pixels every 4, 2-pixel
        // segments, and 3x3 squares in each 8x8 cell.
        fillBlock16(g, fc, x, y);
        drawPixelGrid(g, bc, x, y, 0, 0, 16, 16, 4, 4);
        drawHLineGrid(g, bc, x, y, 1, 1, 16, 16, 2, 8, 8);
        drawHLineGrid(g, bc, x, y, 5, 5, 16, 16, 2, 8, 8);
        fillTiledRects(g, bc, x, y, 5, 1, 16, 16, 3, 3, 8, 8);
        fillTiledRects(g, bc, x, y, 1, 5, 16, 16, 3, 3, 8, 8);
    }

    private static void paintLadder(Graphics g, Color fc, Color bc, int x, int y) {
        fillBlock16(g, bc, x, y);
        // Row 0 of each 8-row band gets every other pixel. Column 0 of each 8-pixel cell gets
        // pixels in rows 2, 4 and 6.
        drawPixelGrid(g, fc, x, y, 0, 0, 16, 16, 2, 8);
        drawPixelGrid(g, fc, x, y, 0, 2, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 0, 4, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 0, 6, 16, 16, 8, 8);
    }

    private static void paintStarDots(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        drawPixelGrid(g, fc, x, y, 0, 0, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 1, 1, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 0, 2, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 5, 4, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 4, 5, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 5, 6, 16, 16, 8, 8);
    }

    private static void paintSparseGrid(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        drawPixelGrid(g, fc, x, y, 0, 0, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 2, 2, 16, 16, 4, 4);
        drawPixelGrid(g, fc, x, y, 4, 4, 16, 16, 8, 8);
    }

    private static void paintScatterDots(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        drawVLineGrid(g, fc, x, y, 0, 0, 16, 16, 2, 8, 8);
        drawHLineGrid(g, fc, x, y, -1, 2, 16, 16, 2, 8, 8);
        drawHLineGrid(g, fc, x, y, 3, 5, 16, 16, 2, 8, 8);
        drawHLineGrid(g, fc, x, y, 5, 6, 16, 16, 2, 8, 8);
        drawPixelGrid(g, fc, x, y, 1, 3, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 6, 3, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 2, 4, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 5, 4, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 7, 7, 16, 16, 8, 8);
    }

    private static void paintZigzag(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        // Each 8x4 cell gets 2-pixel segments at (0,0) and (4,3), joined by single pixels at
        // (2,1), (3,2), (6,2) and (7,1). Together they form a V that repeats every 8 columns and 4
        // rows.
        drawHLineGrid(g, fc, x, y, 0, 0, 16, 16, 2, 8, 4);
        drawHLineGrid(g, fc, x, y, 4, 3, 16, 16, 2, 8, 4);
        drawPixelGrid(g, fc, x, y, 2, 1, 16, 16, 8, 4);
        drawPixelGrid(g, fc, x, y, 3, 2, 16, 16, 8, 4);
        drawPixelGrid(g, fc, x, y, 6, 2, 16, 16, 8, 4);
        drawPixelGrid(g, fc, x, y, 7, 1, 16, 16, 8, 4);
    }

    private static void paintSteps(Graphics g, Color fc, Color bc, int x, int y) {
        fillBlock16(g, bc, x, y);
        drawHLineGrid(g, fc, x, y, 0, 0, 16, 16, 2, 8, 4);
        drawHLineGrid(g, fc, x, y, 5, 2, 16, 16, 2, 8, 4);
        drawPixelGrid(g, fc, x, y, 2, 1, 16, 16, 8, 4);
        drawPixelGrid(g, fc, x, y, 4, 1, 16, 16, 8, 4);
        drawPixelGrid(g, fc, x, y, 7, 1, 16, 16, 8, 4);
    }

    /**
     * Draws s by s squares at every other s-step, so squares and gaps of size s alternate along
     * both axes; s = 2 puts squares at 0, 4, 8 and 12.
     */
    private static void fillDotGrid(Graphics g, Color c, int px, int py,
            int startX, int startY, int w, int h, int s) {
        g.setColor(c);
        int doubleSize = s * 2;
        for (int x = px + startX; x < px + w; x += doubleSize) {
            for (int y = py + startY; y < py + h; y += doubleSize) {
                g.fillRect(x, y, s, s);
            }
        }
    }

    /**
     * The loops test only each rectangle's start corner against the w by h area, so a rectangle
     * may reach past it. Inside a 16x16 tile image, the excess falls off the image.
     */
    private static void fillTiledRects(Graphics g, Color c, int px, int py,
            int startX, int startY, int w, int h, int rectW, int rectH,
            int stepX, int stepY) {
        g.setColor(c);
        for (int x = px + startX; x < px + w; x += stepX) {
            for (int y = py + startY; y < py + h; y += stepY) {
                g.fillRect(x, y, rectW, rectH);
            }
        }
    }

    /**
     * Draws lineLen-pixel horizontal segments, each from x to x + lineLen - 1, at every step
     * position whose start lies before px + w and py + h. A negative startX begins a segment left
     * of the area, so only its tail is visible.
     */
    private static void drawHLineGrid(Graphics g, Color c, int px, int py,
            int startX, int startY, int w, int h, int lineLen, int stepX,
            int stepY) {
        g.setColor(c);
        for (int x = px + startX; x < px + w; x += stepX) {
            for (int y = py + startY; y < py + h; y += stepY) {
                g.drawLine(x, y, x + lineLen - 1, y);
            }
        }
    }

    /**
     * Vertical counterpart of drawHLineGrid.
     */
    private static void drawVLineGrid(Graphics g, Color c, int px, int py,
            int startX, int startY, int w, int h, int lineLen, int stepX,
            int stepY) {
        g.setColor(c);
        for (int x = px + startX; x < px + w; x += stepX) {
            for (int y = py + startY; y < py + h; y += stepY) {
                g.drawLine(x, y, x, y + lineLen - 1);
            }
        }
    }

    /**
     * drawLine with equal end points sets one pixel in the current color.
     */
    private static void drawPixelGrid(Graphics g, Color c, int px, int py,
            int startX, int startY, int w, int h, int stepX, int stepY) {
        g.setColor(c);
        for (int x = px + startX; x < px + w; x += stepX) {
            for (int y = py + startY; y < py + h; y += stepY) {
                g.drawLine(x, y, x, y);
            }
        }
    }

    private static void paintGrid(Graphics g, Color fc, Color bc, int x,
            int y, int cellSize) {
        fillBlock16(g, bc, x, y);
        // Full-height lines every cellSize columns: cellSize 4 gives four lines and cellSize 8
        // gives two.
        drawVLineGrid(g, fc, x, y, 0, 0, 16, 16, 16, cellSize, 16);
        // Full-width lines every cellSize rows, so with the vertical lines above this forms a grid
        // of square cells.
        drawHLineGrid(g, fc, x, y, 0, 0, 16, TILE_HEIGHT, TILE_WIDTH, TILE_WIDTH, cellSize);
    }

    private static void paintCheckerboard(Graphics g, Color fc, Color bc,
            int x, int y, int squareSize) {
        fillBlock16(g, bc, x, y);
        // With squareSize 4, this grid places squares at 0 and 8 on both axes.
        fillDotGrid(g, fc, x, y, 0, 0, 16, 16, squareSize);
        // A second grid offset by squareSize in both axes fills the squares in between.
        fillDotGrid(g, fc, x, y, squareSize, squareSize, 16, 16, squareSize);
    }

    private static void paintBigDots(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        // 4x4 squares sit at (0,0), (8,0), (0,8) and (8,8), and the pixel grids then fill rows 4
        // to 7 and 12 to 15 with a one-pixel checkerboard. The first two grids pass h = 8, which
        // stops them after row 7, while the last two start at row 12.
        fillTiledRects(g, fc, x, y, 0, 0, 16, 16, 4, 4, 8, 8);
        drawPixelGrid(g, fc, x, y, 0, 4, 16, 8, 2, 2);
        drawPixelGrid(g, fc, x, y, 1, 5, 16, 8, 2, 2);
        drawPixelGrid(g, fc, x, y, 0, 12, 16, 16, 2, 2);
        drawPixelGrid(g, fc, x, y, 1, 13, 16, 16, 2, 2);
    }

    private static void paintDoubleDots(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, fc, x, y);
        // The tile is filled with the foreground color. Background 2-pixel segments are then drawn
        // every 4 pixels, with a second set offset by (2, 2).
        drawHLineGrid(g, bc, x, y, 0, 0, 16, 16, 2, 4, 4);
        drawHLineGrid(g, bc, x, y, 2, 2, 16, 16, 2, 4, 4);
    }

    private static void paintCorners(Graphics g, Color fc, Color bc, int x,
            int y) {
        fillBlock16(g, bc, x, y);
        // First draws a one-pixel checkerboard in the foreground color. Background pixels at (0,4)
        // and (4,0) in each 8x8 cell then overwrite some of its points.
        drawPixelGrid(g, fc, x, y, 0, 0, 16, 16, 2, 2);
        drawPixelGrid(g, fc, x, y, 1, 1, 16, 16, 2, 2);
        drawPixelGrid(g, bc, x, y, 0, 4, 16, 16, 8, 8);
        drawPixelGrid(g, bc, x, y, 4, 0, 16, 16, 8, 8);
    }

    private static void paintScatteredMarks(Graphics g, Color fc, Color bc,
            int x, int y) {
        fillBlock16(g, bc, x, y);
        // The pixels trace both diagonals of each 8x8 cell, (0,0) to (7,7) and (7,1) to (1,7),
        // crossing at (4,4), which draws an X per cell.
        drawPixelGrid(g, fc, x, y, 0, 0, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 1, 1, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 2, 2, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 3, 3, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 7, 1, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 6, 2, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 5, 3, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 4, 4, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 5, 5, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 6, 6, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 7, 7, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 3, 5, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 2, 6, 16, 16, 8, 8);
        drawPixelGrid(g, fc, x, y, 1, 7, 16, 16, 8, 8);
    }

    private static void paintPairedDots(Graphics g, Color fc, Color bc, int x,
            int y, boolean inverted) {
        Color mark, paint;
        // This flag reads the opposite way to the one in paintShiftedTiles: here true keeps the
        // background color as the fill and draws marks in the foreground color.
        if (inverted) {
            mark = fc;
            paint = bc;
        } else {
            mark = bc;
            paint = fc;
        }

        fillBlock16(g, paint, x, y);
        // Draws a one-pixel checkerboard plus extra pixels at (1,0) and (3,2) in every 4x4 cell.
        // That marks 10 of each 16 pixels, so marks cover more than half the tile.
        drawPixelGrid(g, mark, x, y, 0, 0, 16, 16, 2, 2);
        drawPixelGrid(g, mark, x, y, 1, 1, 16, 16, 2, 2);
        drawPixelGrid(g, mark, x, y, 1, 0, 16, 16, 4, 4);
        drawPixelGrid(g, mark, x, y, 3, 2, 16, 16, 4, 4);
    }

    /**
     * Two offset dot grids over a filled tile: (0,0) and (offsetX,offsetY) repeating every stepX
     * by stepY; inverted draws fcolor as the fill and bcolor as the dots.
     */
    private static void paintShiftedTiles(Graphics g, Color fc, Color bc,
            int x, int y, int offsetX, int offsetY, int stepX, int stepY, boolean inverted) {
        Color paint, mark;
        if (inverted) {
            paint = fc;
            mark = bc;
        } else {
            paint = bc;
            mark = fc;
        }

        fillBlock16(g, paint, x, y);
        drawPixelGrid(g, mark, x, y, 0, 0, 16, 16, stepX, stepY);
        drawPixelGrid(g, mark, x, y, offsetX, offsetY, 16, 16, stepX, stepY);
    }

    /**
     * Draws one 7x7 rounded dot per stepX by stepY cell. Each dot is a 5x3 block in rows 2 to 4,
     * 3-pixel rows above and below it, and single pixels at (0,3), (6,3), (3,0) and (3,6).
     */
    private static void paintMarkerSprite(Graphics g, Color c, int px, int py,
            int startX, int startY, int stepX, int stepY) {
        g.setColor(c);
        for (int x = px + startX; x < px + TILE_WIDTH; x += stepX) {
            for (int y = py + startY; y < py + TILE_HEIGHT; y += stepY) {
                g.fillRect(x + 1, y + 2, 5, 3);
                g.drawLine(x, y + 3, x, y + 3);
                g.drawLine(x + 6, y + 3, x + 6, y + 3);
                g.drawLine(x + 2, y + 1, x + 4, y + 1);
                g.drawLine(x + 2, y + 5, x + 4, y + 5);
                g.drawLine(x + 3, y, x + 3, y);
                g.drawLine(x + 3, y + 6, x + 3, y + 6);
            }
        }
    }

}
