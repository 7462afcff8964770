// Stand-in for the Scheme runtime's WrongType: an argument of the wrong type, naming the procedure.
package gnu.mapping;

public class WrongType extends RuntimeException {
   public WrongType(Throwable cause, String procedureName, int argumentNumber, Object value) {
      super("Argument #" + argumentNumber + " (" + value + ") to '" + procedureName + "' has wrong type", cause);
   }
}
