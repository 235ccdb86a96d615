/*
 * Stand-in for the applet viewer, which no longer ships with the JDK: the program's start. It
 * answers getParameter from the NAME=VALUE arguments as an applet tag's <param> would, shows the
 * applet in a Frame, and exits when the window is closed.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import quadalia.CoheteApplet5;

public class VisorApplet implements AppletStub {
  String[] args;

  VisorApplet(String[] args) {
    this.args=args;
  }

  public String getParameter(String nombre) {
    for(String arg:args)
      if(arg.toUpperCase().startsWith(nombre.toUpperCase()+"=")) return arg.substring(nombre.length()+1);
    return null;
  }

  public boolean isActive() { return true; }
  /**
   * The applet viewer gives the page's URL here; this stub gives null.
   */
  public URL getDocumentBase() { return null; }
  public URL getCodeBase() { return null; }
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int ancho, int alto) {}

  public static void main(String[] args) {
    CoheteApplet5 applet=new CoheteApplet5();
    applet.setStub(new VisorApplet(args));
    Frame marco=new Frame("CoheteApplet5");
    marco.add(applet);
    marco.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    applet.init();
    applet.start();
    // The size that init() gave the applet, as a viewer takes it from the applet tag.
    applet.setPreferredSize(applet.getSize());
    marco.pack();
    marco.setVisible(true);
  }
}
