/*
 * Hosts planet in a Frame, answering getParameter from name=value program arguments.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Hashtable;

/**
 * Stand-in for the browser that hosts the applet: answers its page's parameters from name=value
 * arguments, creates planet, sizes it, calls init, shows it in a Frame and calls start.
 */
public class AppletViewer implements AppletStub {
   Hashtable parameters = new Hashtable();

   public static void main(String[] args) {
      AppletViewer viewer = new AppletViewer();
      for (int index = 0; index < args.length; ++index) {
         int split = args[index].indexOf('=');
         viewer.parameters.put(args[index].substring(0, split), args[index].substring(split + 1));
      }
      planet applet = new planet();
      applet.setStub(viewer);
      applet.setSize(400, 48);
      applet.init();
      Frame frame = new Frame("planet");
      frame.add(applet);
      frame.setSize(applet.getSize());
      frame.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            System.exit(0);
         }
      });
      frame.setVisible(true);
      applet.start();
   }

   public String getParameter(String name) {
      return (String)this.parameters.get(name);
   }

   public boolean isActive() {
      return true;
   }

   public URL getDocumentBase() {
      // Gives null, where a browser's applet host gives the page's URL.
      return null;
   }

   public URL getCodeBase() {
      return null;
   }

   public AppletContext getAppletContext() {
      return null;
   }

   public void appletResize(int width, int height) {
   }
}
