// Stand-in for the Scheme runtime's Consumer: where an expression's results are written.
package gnu.lists;

/**
 * Only writeObject is declared here, whereas Kawa's Consumer also has methods for other kinds of
 * output.
 */
public interface Consumer {
   void writeObject(Object value);
}
