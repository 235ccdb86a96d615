/*
 * Builds an AWT applet with a drawing canvas in the centre and a control strip below, and turns
 * button presses into calls on the canvas and numbered messages to a Hilo object. init sizes the
 * applet from the WIDTH and HEIGHT page parameters, builds the components and starts the Hilo. The
 * buttons start disabled: Nuevo enables Pausa, Paso and Aire, and Aire enables Despega, so presses
 * follow that order. bPausa records which label the pause button shows and so which message it
 * sends next.
 */
package quadalia;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class CoheteApplet5 extends Applet {
  Panel bevelPanel1 = new Panel();
  Panel Panel2 = new Panel();
  Panel Panel3 = new Panel();
  Label label3 = new Label();
  Button btnDespega = new Button();
  Button btnPausa = new Button();
  Button btnPaso = new Button();
  BorderLayout borderLayout3 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  Scrollbar sbAgua = new Scrollbar();
  TextField textAgua = new TextField();
  FlowLayout flowLayout2 = new FlowLayout();
  Panel bevelPanel2 = new Panel();
  Button btnAire = new Button();
  FlowLayout flowLayout3 = new FlowLayout();
  Button btnNuevo = new Button();
  Panel bevelPanel3 = new Panel();
  Panel bevelPanel4 = new Panel();
  Label label1 = new Label();
  TextField textCarga = new TextField();
  Panel bevelPanel6 = new Panel();
  Label label2 = new Label();
  Choice chRadio = new Choice();
  Panel bevelPanel7 = new Panel();
  FlowLayout flowLayout4 = new FlowLayout();
  FlowLayout flowLayout5 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  FlowLayout flowLayout7 = new FlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  Panel bevelPanel5 = new Panel();
  FlowLayout flowLayout6 = new FlowLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  Hilo hilo;
  boolean bPausa=true;
  MiCanvas canvas;

  public void init() {
    try {
      jbInit();
    }
    catch (Exception e) {
      // A build failure, such as a missing or non-numeric size parameter, is only printed and init
      // returns normally.
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // getParameter gives null when the page lacks the parameter, and parseInt then throws
    // NumberFormatException, which init catches.
    int ancho=Integer.parseInt(getParameter("WIDTH"));
    int alto =Integer.parseInt(getParameter("HEIGHT"));
    this.setSize(new Dimension(ancho, alto));
    canvas=new MiCanvas(this);
    hilo=new Hilo(this);
    bevelPanel1.setBackground(Color.lightGray);
    Panel2.setLayout(flowLayout5);
    Panel3.setBackground(Color.gray);
    Panel3.setLayout(flowLayout7);
    for(int i=2;i<=10;i++)
      chRadio.addItem("1/"+i);
    // Index 4 is "1/6"; btnNuevo recovers the denominator as index plus 2.
    chRadio.select(4);
    // 70 lies inside both the default range and 10 to 90, so the later setMinimum and setMaximum
    // keep it.
    sbAgua.setValue(70);
    sbAgua.setOrientation(Scrollbar.HORIZONTAL);
    sbAgua.setMinimum(10);
    sbAgua.setMaximum(90);
    sbAgua.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        sbAgua_adjustmentValueChanged(e);
      }
    });
    textAgua.setText("70");
    textAgua.setColumns(3);
    // Read-only, because only the scroll bar listener writes this field.
    textAgua.setEditable(false);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    flowLayout2.setVgap(1);
    bevelPanel2.setLayout(flowLayout3);
    btnAire.setLabel("Aire");
    flowLayout3.setVgap(1);
    btnNuevo.setLabel("Nuevo");
    // One listener serves all five buttons and tells them apart by label.
    Accion accion=new Accion(this);
    btnDespega.addActionListener(accion);
    btnPaso.addActionListener(accion);
    btnPausa.addActionListener(accion);
    btnAire.addActionListener(accion);
    btnNuevo.addActionListener(accion);
    bevelPanel3.setLayout(borderLayout1);
    bevelPanel4.setLayout(flowLayout4);
    label1.setText("carga  (>1 kg)");
    ValidaDouble valDouble=new ValidaDouble();
    textCarga.addFocusListener(valDouble);
    textCarga.setText("5.0");
    textCarga.setColumns(4);
    bevelPanel6.setLayout(borderLayout4);
    label2.setText("radio orificio");
    bevelPanel7.setLayout(borderLayout2);
    flowLayout4.setAlignment(FlowLayout.RIGHT);
    flowLayout4.setVgap(1);
    flowLayout5.setAlignment(FlowLayout.RIGHT);
    flowLayout5.setVgap(1);
    flowLayout7.setVgap(1);
    flowLayout6.setAlignment(FlowLayout.RIGHT);
    flowLayout6.setVgap(1);
    bevelPanel5.setLayout(flowLayout6);
    btnDespega.setLabel("Despega");
    btnPausa.setLabel("  Pausa  ");
    btnPaso.setLabel("Paso");
    label3.setText("% de agua");
    this.setLayout(borderLayout5);
    bevelPanel1.setLayout(borderLayout6);
    this.add(bevelPanel1, BorderLayout.SOUTH);
    this.add(canvas, BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel3, BorderLayout.WEST);
    bevelPanel3.add(Panel2, BorderLayout.NORTH);
    Panel2.add(label2, null);
    Panel2.add(chRadio, null);
    bevelPanel3.add(bevelPanel4, BorderLayout.CENTER);
    bevelPanel4.add(label1, null);
    bevelPanel4.add(textCarga, null);
    bevelPanel1.add(bevelPanel7, BorderLayout.EAST);
    bevelPanel7.add(Panel3, BorderLayout.SOUTH);
    Panel3.add(btnDespega, null);
    Panel3.add(btnPausa);
    Panel3.add(btnPaso);
    bevelPanel7.add(bevelPanel2, BorderLayout.CENTER);
    bevelPanel2.add(btnNuevo, null);
    bevelPanel2.add(btnAire, null);
    bevelPanel1.add(bevelPanel6, BorderLayout.CENTER);
    bevelPanel6.add(bevelPanel5, BorderLayout.CENTER);
    bevelPanel5.add(label3, null);
    bevelPanel5.add(textAgua, null);
    bevelPanel6.add(sbAgua, BorderLayout.SOUTH);
    // Nuevo is the only button enabled at start.
    btnPausa.setEnabled(false);
    btnAire.setEnabled(false);
    btnDespega.setEnabled(false);
    btnPaso.setEnabled(false);
    // Started last, once the canvas and controls it may use exist.
    hilo.start();
  }

  /**
   * Reads the three inputs and passes them to canvas.setNuevo; Despega keeps its enabled state
   * until Aire is pressed.
   */
  void btnNuevo_actionPerformed(ActionEvent e) {
    btnPausa.setEnabled(true);
    btnPaso.setEnabled  (true);
    btnPausa.setLabel("  Pausa  ");
    bPausa=true;
    // The running flag and the "Pausa" label are reset together while message 0 is sent.
    hilo.putMsg(0);
    btnAire.setEnabled(true);
    //leer datos
    int     valor     =sbAgua.getValue();
    // For "1/6" the index is 4, so fracRadio is 6.
    int     fracRadio =chRadio.getSelectedIndex()+2;
    // Non-numeric text, including an empty field, makes valueOf throw NumberFormatException, and
    // setNuevo is then not called.
    double  carga     =Double.valueOf(textCarga.getText()).doubleValue();
    canvas.setNuevo(valor,carga,fracRadio);
  }

  /**
   * The canvas is switched by setDespega before message 2 is sent, and the pause button is reset
   * to "  Pausa  ".
   */
  void btnDespega_actionPerformed(ActionEvent e) {
    btnPausa.setLabel("  Pausa  ");
    bPausa=true;
    canvas.setDespega();
    hilo.putMsg(2);
  }

  /**
   * When bPausa is true the button reads "  Pausa  ": a press sends 0 and shows "Continua"; the
   * next press sends 2 and restores the label.
   */
  void btnPausa_actionPerformed(ActionEvent e) {
    if(bPausa) {
      hilo.putMsg(0);
      btnPausa.setLabel("Continua");
      bPausa=false;
    }else {
      btnPausa.setLabel("  Pausa  ");
      hilo.putMsg(2);
      bPausa=true;
    }
  }

  /**
   * Sends message 1 and leaves the button in its paused state, so the next Pausa press sends 2.
   */
  void btnPaso_actionPerformed(ActionEvent e) {
    hilo.putMsg(1);
    btnPausa.setLabel("Continua");
    bPausa=false;
  }

  /**
   * Enables Despega, calls setLlenar on the canvas, then sends message 2 with the pause button
   * reset.
   */
  void btnAire_actionPerformed(ActionEvent e) {
    btnPausa.setLabel("  Pausa  ");
    bPausa=true;
    btnDespega.setEnabled(true);
    canvas.setLlenar();
    hilo.putMsg(2);
  }

  /**
   * Only mirrors the value for display; btnNuevo reads sbAgua itself, not textAgua.
   */
  void sbAgua_adjustmentValueChanged(AdjustmentEvent e) {
    int valor=sbAgua.getValue();
    textAgua.setText(String.valueOf(valor));
  }

  public String getAppletInfo() {
    return "(C) Marta Ruiz Soler. Centro de Ejemplo";
  }
}
