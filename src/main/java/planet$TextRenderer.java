/**
 * Renders text from a font image into the owner's pixel array, scaling glyphs and blending
 * foreground and shadow colours.
 */
final class planet$TextRenderer {
   private planet owner;
   /**
    * Created by the constructor on the same owner; init fills it, and drawText reads its pixels
    * with its width as the row stride.
    */
   planet$FontImage font;

   /**
    * On-screen size of one glyph; drawText scales each source cell to it and advances x by
    * drawWidth plus charSpacing.
    */
   int drawWidth;
   int drawHeight;
   /**
    * Size of one glyph cell in the font image; sourceWidth is also the step between neighbouring
    * glyphs.
    */
   int sourceWidth;
   int sourceHeight;
   int charSpacing;

   /**
    * One minus alpha/255, the share of the background kept under white and black font pixels
    * respectively; 0 covers it fully.
    */
   float foregroundWeight;
   float shadowWeight;

   /**
    * Channels here are already scaled by alpha, so drawText adds them straight to the weighted
    * background.
    */
   int red;
   int green;
   int blue;
   int shadowRed;
   int shadowGreen;
   int shadowBlue;


   /**
    * Must precede drawText, whose font pixels are null until loadImage has run; width and height
    * give the glyph cell in the font image.
    */
   final void init(String fontName, int width, int height) {
      this.font.loadImage(fontName);
      // Draw size starts equal to source size, so glyphs are copied unscaled until setDrawSize is
      // called.
      this.drawWidth = this.sourceWidth = width;
      this.drawHeight = this.sourceHeight = height;
      // Weights of zero mean opaque white text with an opaque black shadow.
      this.red = this.green = this.blue = 255;
      this.foregroundWeight = 0.0F;
      this.shadowRed = this.shadowGreen = this.shadowBlue = 0;
      this.shadowWeight = 0.0F;
      this.charSpacing = 0;
   }

   /**
    * Only the drawn size changes, so later drawText calls scale the unchanged source cell.
    */
   final void setDrawSize(int width, int height) {
      this.drawWidth = width;
      this.drawHeight = height;
   }

   // Pre-multiplies the colour by alpha; the stored weight is what remains for the background.
   final void setForeground(int r, int g, int b, int alpha) {
      // Alpha 128 gives 0.502: red 255 becomes 128 and the background keeps 0.498.
      this.foregroundWeight = (float)alpha / 255.0F;
      this.red = (int)((float)r * this.foregroundWeight);
      this.green = (int)((float)g * this.foregroundWeight);
      this.blue = (int)((float)b * this.foregroundWeight);
      this.foregroundWeight = 1.0F - this.foregroundWeight;
   }

   /**
    * Same arithmetic as setForeground, for the colour drawn where the font pixel is black.
    */
   final void setShadow(int r, int g, int b, int alpha) {
      this.shadowWeight = (float)alpha / 255.0F;
      this.shadowRed = (int)((float)r * this.shadowWeight);
      this.shadowGreen = (int)((float)g * this.shadowWeight);
      this.shadowBlue = (int)((float)b * this.shadowWeight);
      this.shadowWeight = 1.0F - this.shadowWeight;
   }

   /**
    * Nothing is clipped: a glyph past the right edge spills onto the next screen row, and one past
    * the bottom throws ArrayIndexOutOfBoundsException.
    */
   final void drawText(int x, int y, String text) {
      int length = text.length();

      for(int index = 0; index < length; ++index) {
         // glyphs are laid out side by side in the font image, starting at the space character
         int glyphOffset = (text.charAt(index) - 32) * this.sourceWidth;
         // Recomputed for each glyph from the advanced x, so every glyph starts at its own
         // top-left corner.
         int pixelIndex = y * this.owner.width + x;

         for(int row = 0; row < this.drawHeight; ++row) {
            // Nearest-neighbour scaling: with source height 8 and draw height 16, each source row
            // is drawn twice.
            int sourceRow = row * this.sourceHeight / this.drawHeight;
            int rowOffset = sourceRow * this.font.width + glyphOffset;

            for(int column = 0; column < this.drawWidth; ++column) {
               // With source width 8 and draw width 16, screen columns 0 and 1 read source column
               // 0 and column 15 reads 7.
               int sourceIndex = rowOffset + column * this.sourceWidth / this.drawWidth;
               int fontPixel;
               // grey font pixels are transparent, white ones take the foreground colour, black ones the shadow colour
               if ((fontPixel = this.font.pixels[sourceIndex]) != -8355712) {
                  int background;
                  if (fontPixel == -1) {
                     // Each channel sum stays at most 255, as the scaled colour and the weighted
                     // background share one full channel, so no channel carries into the next.
                     background = this.owner.pixels[pixelIndex];
                     // Addition binds before the shift, so each channel is summed first; alpha 128
                     // on red 255 over background 200 gives 128 + 99 = 227.
                     this.owner.pixels[pixelIndex] = -16777216
                                          | this.red + (int)((float)(background >> 16 & 255) * this.foregroundWeight) << 16
                                          | this.green + (int)((float)(background >> 8 & 255) * this.foregroundWeight) << 8
                                          | this.blue + (int)((float)(background & 255) * this.foregroundWeight);
                  } else if (fontPixel == -16777216) {
                     background = this.owner.pixels[pixelIndex];
                     this.owner.pixels[pixelIndex] = -16777216
                                          | this.shadowRed + (int)((float)(background >> 16 & 255) * this.shadowWeight) << 16
                                          | this.shadowGreen + (int)((float)(background >> 8 & 255) * this.shadowWeight) << 8
                                          | this.shadowBlue + (int)((float)(background & 255) * this.shadowWeight);
                  }
               }

               ++pixelIndex;
            }

            // Skips the rest of the screen row to return to this glyph's left edge one row down.
            pixelIndex += this.owner.width - this.drawWidth;
         }

         // Glyphs advance by the scaled width, not the source width.
         x += this.drawWidth + this.charSpacing;
      }

   }

   /**
    * The colours stay set after this call and apply to later drawText calls.
    */
   final void drawStyledText(int x, int y, String text, int red, int green, int blue, int alpha, int shadowRed, int shadowGreen, int shadowBlue, int shadowAlpha) {
      this.setForeground(red, green, blue, alpha);
      this.setShadow(shadowRed, shadowGreen, shadowBlue, shadowAlpha);
      this.drawText(x, y, text);
   }

   planet$TextRenderer(planet parent) {
      this.owner = parent;
      this.font = new planet$FontImage(owner);
   }
}
