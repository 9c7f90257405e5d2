/*
 * Renders a sample sheet with PatternRenderer: five pattern-filled rectangles, a sloped fill, a
 * patterned triangle, a style-filled rectangle, and the picture from the second argument tiled and
 * stretched. The result is written as PNG to the first argument, after the graphics is disposed.
 */
import com.tf.xcom.pattern.PatternRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.imageio.ImageIO;

/**
 * Draws pattern fills and a picture on a white image and writes it as a PNG.
 * Run: java -cp target/classes examples/PatternExample.java OUT.png PICTURE
 */
public class PatternExample {

    public static void main(String[] args) throws Exception {
        // The picture is read before anything is drawn, so a missing argument or unreadable file
        // stops the run before any output is written.
        byte[] picture = Files.readAllBytes(Paths.get(args[1]));
        BufferedImage image = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 480, 320);
        // Without an explicit clip, getClipBounds returns null; clipping to the whole image gives
        // the fill calls a real rectangle.
        g.setClip(0, 0, 480, 320);
        Rectangle clip = g.getClipBounds();

        // A row of rectangles in a few styles.
        byte[] styles = {2, 9, 22, 31, 49};
        // Rectangles are 80 wide at a 92 step, so the last one spans 378..457 and fits the
        // 480-wide image.
        for (int i = 0; i < styles.length; i++) {
            PatternRenderer.fillRectPattern(g, clip, 0x0000ff, 0xffffff, styles[i],
                    10 + i * 92, 10, 80, 60);
        }
        PatternRenderer.fillSlopedPattern(g, clip, 60, 60, 0x008800, 0xffffff, (byte) 13,
                20, 90, 80, 80);
        Polygon triangle = new Polygon(new int[] {170, 300, 170}, new int[] {90, 90, 170}, 3);
        PatternRenderer.fillPolygonPattern(g, clip, triangle, 0xcc0000, 0xffff00, (byte) 33,
                170, 90, 130, 80);
        PatternRenderer.fillRectWithStyle(g, 320, 90, 150, 80, Color.black, Color.orange,
                (byte) 40);

        // The picture, tiled over one area and stretched into another.
        PatternRenderer.drawTiledImage(g, picture, 0, 10, 190, 220, 120);
        PatternRenderer.drawImageRegion(g, picture, 0, 250, 190, 220, 120, null);
        g.dispose();
        ImageIO.write(image, "png", new File(args[0]));
    }
}
