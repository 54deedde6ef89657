import java.applet.Applet;

/**
 * The applet that owns the screen buffer: ARGB pixels, width pixels a row.
 */
public class planet extends Applet {
   int width;
   int[] pixels;
}
