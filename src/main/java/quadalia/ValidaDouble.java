package quadalia;

import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener of a numeric field: text that is not a number beeps and takes the focus back to
 * the field with the text selected.
 */
class ValidaDouble extends FocusAdapter {
  public void focusLost(FocusEvent e) {
    TextField campo=(TextField)e.getComponent();
    try {
      // Double.valueOf also takes surrounding spaces, a trailing d or f, NaN and Infinity; empty
      // text fails.
      Double.valueOf(campo.getText());
    }
    catch (NumberFormatException ex) {
      Toolkit.getDefaultToolkit().beep();
      campo.selectAll();
      campo.requestFocus();
    }
  }
}
