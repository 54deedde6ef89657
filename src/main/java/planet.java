/*
 * Draws once, in init: the page's text parameter at 8x8 at (8, 8), then doubled in yellow over a
 * navy shadow at (8, 24); paint only copies the resulting image.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

/**
 * The applet: draws its page's text into its screen buffer (ARGB pixels, width pixels a row) and shows it.
 */
public class planet extends Applet {
   int width;
   int[] pixels;
   Image image;

   public void init() {
      this.width = this.getSize().width;
      int height = this.getSize().height;
      this.pixels = new int[this.width * height];
      planet$TextRenderer renderer = new planet$TextRenderer(this);
      renderer.init("font.gif", 8, 8);
      // Without a text parameter this is null and drawText throws NullPointerException.
      String text = this.getParameter("text");
      renderer.drawText(8, 8, text);
      renderer.setDrawSize(16, 16);
      renderer.drawStyledText(8, 24, text, 255, 200, 0, 160, 0, 0, 128, 128);
      this.image = this.createImage(new MemoryImageSource(this.width, height, this.pixels, 0, this.width));
   }

   public void paint(Graphics g) {
      g.drawImage(this.image, 0, 0, this);
   }
}
