/*
 * Loads a class-path image into width and pixels: a MediaTracker on the owner blocks until it has
 * loaded, then a PixelGrabber copies it as ARGB ints, width per row.
 */
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.PixelGrabber;

/**
 * Holds a font image that ships beside the classes as a width and rows of ARGB pixels.
 */
final class planet$FontImage {
   private planet owner;
   int width;
   int[] pixels;

   final void loadImage(String name) {
      Image image = this.owner.getToolkit().getImage(planet$FontImage.class.getResource(name));
      MediaTracker tracker = new MediaTracker(this.owner);
      tracker.addImage(image, 0);
      try {
         // An interrupt here skips the rest, leaving width and pixels as they were.
         tracker.waitForID(0);
         this.width = image.getWidth(null);
         int height = image.getHeight(null);
         this.pixels = new int[this.width * height];
         new PixelGrabber(image, 0, 0, this.width, height, this.pixels, 0, this.width).grabPixels();
      } catch (InterruptedException e) {
      }
   }

   planet$FontImage(planet parent) {
      this.owner = parent;
   }
}
