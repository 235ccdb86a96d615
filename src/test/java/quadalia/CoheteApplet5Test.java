/*
 * Drives the applet through its host, presses buttons by dispatching action events straight to
 * them, and reads the canvas and thread state to check start-up, the water slider, pumping,
 * flight, pause and single steps, and numeric-field checks.
 */
package quadalia;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import org.junit.After;
import org.junit.Test;

public class CoheteApplet5Test {
  Frame marco;

  /** Starts the applet as the README does, through the host stand-in. */
  CoheteApplet5 abre(String... args) throws Exception {
    // Arguments are NAME=VALUE pairs that the host matches case-insensitively, so "height=450"
    // works as well as "HEIGHT=450".
    Class.forName("VisorApplet").getMethod("main", String[].class).invoke(null, (Object)args);
    // The last displayable frame wins; frames disposed by earlier tests are skipped.
    for(Frame f:Frame.getFrames())
      if(f.isDisplayable()) marco=f;
    return (CoheteApplet5)marco.getComponent(0);
  }

  @After
  public void cierra() {
    marco.dispose();
  }

  static void pulsa(Button b) {
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
  }

  /** Nuevo, Aire, Pausa, then the pump stepped as the thread does up to the given strokes. */
  static MiCanvas bombea(CoheteApplet5 a, int emboladas) {
    pulsa(a.btnNuevo);
    pulsa(a.btnAire);
    pulsa(a.btnPausa);
    while(a.canvas.bombeo<emboladas*MiCanvas.PASOS_EMBOLADA) a.canvas.paso();
    return a.canvas;
  }

  /** Despega, Pausa, then steps to the landing; returns the peak height. */
  static double vuela(CoheteApplet5 a) {
    pulsa(a.btnDespega);
    pulsa(a.btnPausa);
    double pico=0;
    while(!a.canvas.paso()) pico=Math.max(pico, a.canvas.y);
    return pico;
  }

  @Test
  public void arranque() throws Exception {
    CoheteApplet5 a=abre("WIDTH=600", "height=450");
    assertSame(a, a.canvas.getParent());
    assertTrue(a.btnNuevo.isEnabled());
    assertFalse(a.btnAire.isEnabled()||a.btnDespega.isEnabled()||a.btnPausa.isEnabled()||a.btnPaso.isEnabled());
    assertTrue(a.hilo.isAlive());
    marco.dispose();
    // With no HEIGHT argument the test expects no worker thread to be made.
    assertNull(abre("WIDTH=600").hilo);
  }

  @Test
  public void deslizadorDeAgua() throws Exception {
    CoheteApplet5 a=abre("WIDTH=600", "HEIGHT=450");
    a.sbAgua.setValue(40);
    a.sbAgua.dispatchEvent(new AdjustmentEvent(a.sbAgua, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 40));
    assertEquals("40", a.textAgua.getText());
  }

  @Test
  public void aireYVuelo() throws Exception {
    CoheteApplet5 a=abre("WIDTH=600", "HEIGHT=450");
    // Four strokes push 4*VB = 0.02 m³ at PAT, giving p/PAT = 1+0.02/(S1*(H-h0)); 5.24 fits an air
    // column of about 0.15 m.
    assertEquals(5.24, bombea(a, 4).p/MiCanvas.PAT, 0.005);
    assertEquals(12.3, vuela(a), 0.1);
    assertEquals(3.5, a.canvas.t, 0.1);
    assertEquals(0, a.canvas.y, 0);
  }

  @Test
  public void sinAireNoDespega() throws Exception {
    CoheteApplet5 a=abre("WIDTH=600", "HEIGHT=450");
    // With no strokes p0 is PAT, and the test expects the rocket to stay at height zero until paso
    // reports the landing.
    bombea(a, 0);
    assertEquals(0, vuela(a), 0);
  }

  @Test
  public void pausaPasoYContinua() throws Exception {
    CoheteApplet5 a=abre("WIDTH=600", "HEIGHT=450");
    bombea(a, 4);
    pulsa(a.btnDespega);
    Thread.sleep(200);
    pulsa(a.btnPausa);
    double t=a.canvas.t;
    Thread.sleep(200);
    assertEquals(t, a.canvas.t, 0);
    pulsa(a.btnPaso);
    Thread.sleep(200);
    // One Paso runs a single paso, which is PASOS_VUELO steps of DT, 0.02 s of flight time.
    assertEquals(t+MiCanvas.PASOS_VUELO*MiCanvas.DT, a.canvas.t, 1e-9);
    assertEquals("Continua", a.btnPausa.getLabel());
    pulsa(a.btnPausa);
    Thread.sleep(400);
    assertTrue(a.canvas.t>t+0.05);
  }

  @Test
  public void cargaNoNumerica() throws Exception {
    CoheteApplet5 a=abre("WIDTH=600", "HEIGHT=450");
    a.textCarga.setText("2.5");
    pierdeFoco(a);
    assertEquals("", a.textCarga.getSelectedText());
    a.textCarga.setText("abc");
    pierdeFoco(a);
    // Text that is not a number is left selected by the focus listener.
    assertEquals("abc", a.textCarga.getSelectedText());
  }

  static void pierdeFoco(CoheteApplet5 a) {
    for(FocusListener l:a.textCarga.getFocusListeners())
      l.focusLost(new FocusEvent(a.textCarga, FocusEvent.FOCUS_LOST));
  }
}
