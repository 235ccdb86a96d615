package quadalia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * The water rocket: a cylinder of radius R1 and height H with a hole in the bottom, pumped with air
 * and pushed up by the water that the air drives out. Draws the bottle on a scale in metres and the
 * readouts.
 */
class MiCanvas extends Canvas {
  static final double R1=0.10, H=0.50, RO=1000, G=9.8, PAT=101293, VB=0.005, DT=0.002;
  static final double S1=Math.PI*R1*R1;
  /** Steps that one pump stroke takes, and steps of DT in one step of the flight. */
  static final int PASOS_EMBOLADA=10, PASOS_VUELO=10;
  CoheteApplet5 applet;
  /** 0: on the pad, 1: pumping, 2: flying, 3: back on the ground. */
  int estado;
  /** Steps pumped, PASOS_EMBOLADA a stroke. */
  int bombeo;
  double h0, h, carga, s2, p0, p=PAT, t, y, v;

  public MiCanvas(CoheteApplet5 adaptee) {
    this.applet=adaptee;
    setBackground(Color.white);
  }

  /**
   * valor is the percent of H filled with water; fracRadio is R1 over the hole radius, so
   * fracRadio 4 gives s2 = S1/16.
   */
  synchronized void setNuevo(int valor, double carga, int fracRadio) {
    h0=h=valor/100.0*H;
    this.carga=carga;
    s2=S1/(fracRadio*fracRadio);
    p=PAT;
    t=y=v=0;
    bombeo=estado=0;
    repaint();
  }

  synchronized void setLlenar() {
    if(estado==0) estado=1;
  }

  synchronized void setDespega() {
    if(estado<2) {
      estado=2;
      // Pressure at takeoff, the reference for the air's expansion in every later step.
      p0=p;
    }
  }

  /** One step of the thread; true once the rocket is back on the ground. */
  synchronized boolean paso() {
    if(estado==1) {
      bombeo++;
      // Each stroke pushes VB of air at PAT into the air space, at constant temperature.
      p=PAT*(1+bombeo*VB/PASOS_EMBOLADA/(S1*(H-h0)));
    }
    double k=s2/S1;
    for(int i=0;estado==2&&i<PASOS_VUELO;i++) {
      double empuje=0, masa=carga+RO*S1*h;
      // At constant temperature p*(H-h) stays p0*(H-h0), so pressure falls as the water leaves.
      p=p0*(H-h0)/(H-h);
      // Bernoulli from the water surface to the hole, with S1*v1 = S2*v2.
      double v22=2*((p-PAT)/RO+G*h)/(1-k*k);
      // With no water left, or no head to push it out, there is no thrust and only gravity acts.
      if(h>0&&v22>0) {
        // Thrust is the mass flow RO*s2*v2 times the exit speed v2.
        empuje=RO*s2*v22;
        // The surface sinks at v1 = k*v2; h never goes below 0.
        h=Math.max(0, h-k*Math.sqrt(v22)*DT);
      }
      v+=(empuje>0 ? empuje/masa : 0)*DT-G*DT;
      y+=v*DT;
      t+=DT;
      // The rocket rests at y=0 while the thrust cannot lift it; the flight ends only once it is
      // down with no thrust left.
      if(y<=0) {
        y=v=0;
        if(empuje==0) estado=3;
      }
    }
    return estado==3;
  }

  /**
   * Skips the default clear of the canvas; paint draws everything off screen first.
   */
  public void update(Graphics g) {
    paint(g);
  }

  public void paint(Graphics pantalla) {
    Dimension d=getSize();
    if(d.width<1||d.height<1) return;
    Image imagen=createImage(d.width, d.height);
    Graphics g=imagen.getGraphics();
    int suelo=d.height-20, alto=suelo-30;
    double escala=10;
    while(y>0.8*escala) escala*=2;
    g.setColor(Color.white);
    g.fillRect(0, 0, d.width, d.height);
    g.setColor(Color.gray);
    g.drawLine(0, suelo, d.width, suelo);
    for(int i=0;i<=5;i++) {
      int py=suelo-alto*i/5;
      g.drawLine(35, py, 40, py);
      g.drawString(String.valueOf((int)(escala*i/5)), 5, py+5);
    }
    g.drawString("m", 5, 12);
    // The bottle, not to the scale of the flight: its bottom stands at its height.
    int x=d.width/3, base=suelo-(int)(y/escala*alto), agua=(int)(60*h/H);
    g.setColor(Color.blue);
    g.fillRect(x, base-agua, 30, agua);
    g.setColor(Color.black);
    g.drawRect(x, base-60, 30, 60);
    g.fillRect(x+12, base, 6, 3);
    String[] datos={"tiempo "+dos(t)+" s", "altura "+dos(y)+" m", "velocidad "+dos(v)+" m/s",
        "presión "+dos(p/PAT)+" atm", "emboladas "+bombeo/PASOS_EMBOLADA};
    for(int i=0;i<datos.length;i++)
      g.drawString(datos[i], d.width*2/3, 20+i*16);
    pantalla.drawImage(imagen, 0, 0, null);
    g.dispose();
  }

  static String dos(double x) {
    return String.format("%.2f", x);
  }
}
