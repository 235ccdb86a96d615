/*
 * Checked exception that carries only a message text.
 */
package quadalia;

class ArgumentoExcepcion extends Exception {
  public ArgumentoExcepcion(String msg) {
    super(msg);
  }
}
