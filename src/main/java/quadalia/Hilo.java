package quadalia;

/**
 * Worker thread of the simulation. Message 0 stops it, 1 runs one step, 2 runs a step about every
 * 50 ms until another message comes or the canvas reports that the flight has ended.
 */
class Hilo extends Thread {
  CoheteApplet5 applet;
  int msg=0;

  public Hilo(CoheteApplet5 adaptee) {
    this.applet=adaptee;
    setDaemon(true);
  }

  synchronized void putMsg(int n) {
    msg=n;
    notify();
  }

  public synchronized void run() {
    try {
      while(true) {
        while(msg==0) wait();
        // Step mode clears msg before stepping, and a landing clears it too, so either way the
        // loop goes back to waiting.
        if(msg==1) msg=0;
        if(applet.canvas.paso()) msg=0;
        applet.canvas.repaint();
        if(msg==2) wait(50);
      }
    }
    catch (InterruptedException e) {
    }
  }
}
