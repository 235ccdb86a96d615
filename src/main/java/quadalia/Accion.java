/*
 * Routes each button click of the applet to its handler by comparing the action command, which for
 * an AWT button with no command set is its label.
 */
package quadalia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Accion implements ActionListener {
  CoheteApplet5 applet;

  public Accion(CoheteApplet5 adaptee) {
    this.applet = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    String titulo=e.getActionCommand();
    // Any command not listed falls to the pause handler, so that button reaches it whether it
    // reads "  Pausa  " or "Continua".
    if (titulo.equals("Aire"))      applet.btnAire_actionPerformed(e);
    else if(titulo.equals("Despega")) applet.btnDespega_actionPerformed(e);
    else if(titulo.equals("Paso"))    applet.btnPaso_actionPerformed(e);
    else if(titulo.equals("Nuevo"))   applet.btnNuevo_actionPerformed(e);
    else                            applet.btnPausa_actionPerformed(e);
  }
}
