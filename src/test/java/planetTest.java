/*
 * Checks the renderer pixel by pixel against font.gif's own glyphs. owner makes an applet with a
 * grey-filled buffer and no init, renderer loads the font at 8x8, and assertGlyph derives each
 * expected screen pixel from the matching font pixel at a scale. The last test runs the applet's
 * own init instead.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Draws text the way the applet joins its renderer and font, and reads the expected glyphs from the font.
 */
public class planetTest {
   static final int BLACK = 0xFF000000;
   /**
    * Each channel is 200, the background in the blend examples.
    */
   static final int BACKGROUND = 0xFFC8C8C8;

   static planet owner(int width, int height) {
      planet owner = new planet();
      owner.width = width;
      owner.pixels = new int[width * height];
      java.util.Arrays.fill(owner.pixels, BACKGROUND);
      return owner;
   }

   static planet$TextRenderer renderer(planet owner) {
      planet$TextRenderer renderer = new planet$TextRenderer(owner);
      renderer.init("font.gif", 8, 8);
      return renderer;
   }

   /** Each font pixel of c covers a scale x scale block at x, y: white gives white, black gives black, grey the background. */
   static void assertGlyph(planet owner, planet$FontImage font, char c, int x, int y, int scale, int background, int white, int black) {
      int whites = 0, blacks = 0;
      for (int row = 0; row < 8 * scale; row++) {
         for (int column = 0; column < 8 * scale; column++) {
            // Mirrors drawText's lookup: screen offsets divided by scale pick the source row and
            // column inside glyph c.
            int fontPixel = font.pixels[row / scale * font.width + (c - 32) * 8 + column / scale];
            whites += fontPixel == -1 ? 1 : 0;
            blacks += fontPixel == BLACK ? 1 : 0;
            int expected = fontPixel == -1 ? white : fontPixel == BLACK ? black : background;
            assertEquals(expected, owner.pixels[(y + row) * owner.width + x + column]);
         }
      }
      // Demands both white and black pixels, so neither blend path goes unchecked.
      assertTrue(whites > 0 && blacks > 0);
   }

   @Test
   public void drawTextCopiesGlyphsInWhiteAndBlackOverTheBackground() {
      planet owner = owner(40, 20);
      planet$TextRenderer renderer = renderer(owner);
      renderer.drawText(3, 2, "Hi");
      assertGlyph(owner, renderer.font, 'H', 3, 2, 1, BACKGROUND, -1, BLACK);
      assertGlyph(owner, renderer.font, 'i', 11, 2, 1, BACKGROUND, -1, BLACK);
   }

   @Test
   public void drawStyledTextBlendsAndItsColoursStaySet() {
      planet owner = owner(40, 20);
      planet$TextRenderer renderer = renderer(owner);
      renderer.drawStyledText(0, 0, "A", 255, 0, 0, 128, 0, 0, 255, 128);
      // Plain drawText, reusing the colours drawStyledText left set.
      renderer.drawText(8, 0, "A");
      // alpha 128 on 255 over 200 gives 128 + 99 = 227; on 0 over 200 gives 99
      assertGlyph(owner, renderer.font, 'A', 0, 0, 1, BACKGROUND, 0xFFE36363, 0xFF6363E3);
      assertGlyph(owner, renderer.font, 'A', 8, 0, 1, BACKGROUND, 0xFFE36363, 0xFF6363E3);
   }

   @Test
   public void setDrawSizeScalesGlyphsAndCharSpacingWidensTheAdvance() {
      planet owner = owner(60, 20);
      planet$TextRenderer renderer = renderer(owner);
      renderer.setDrawSize(16, 16);
      renderer.charSpacing = 3;
      renderer.drawText(1, 2, "Hi");
      assertGlyph(owner, renderer.font, 'H', 1, 2, 2, BACKGROUND, -1, BLACK);
      // Advance is draw width 16 plus spacing 3, so 'i' starts at 1 + 19 = 20.
      assertGlyph(owner, renderer.font, 'i', 20, 2, 2, BACKGROUND, -1, BLACK);
   }

   @Test
   public void initDrawsThePageTextAtGlyphSizeAndTwiceThatBelow() {
      // Overriding getParameter lets init run without an applet stub.
      planet applet = new planet() {
         public String getParameter(String name) {
            return "text".equals(name) ? "Hi" : null;
         }
      };
      applet.setSize(48, 48);
      applet.init();
      // A second renderer only reloads the font to read expected glyphs; it draws nothing.
      planet$FontImage font = renderer(applet).font;
      // The new buffer is all zero, so blends add nothing: alpha 160 makes 255 and 200 into 160
      // and 125, and navy 128 at alpha 128 gives 64.
      assertGlyph(applet, font, 'H', 8, 8, 1, 0, -1, BLACK);
      // yellow at alpha 160 and navy at alpha 128 over the empty buffer
      assertGlyph(applet, font, 'H', 8, 24, 2, 0, 0xFFA07D00, 0xFF000040);
   }
}
