// Stand-in for the Scheme runtime's GetNamedPart: (object:name) gives the object's public method
// of that name as a procedure, whose arguments are converted to the method's parameter types.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
   public static final Procedure getNamedPart = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         Object target = args[0];
         String name = args[1].toString();
         return new Procedure() {
            @Override
            public Object applyN(Object[] methodArgs) throws Throwable {
               return invoke(target, name, methodArgs);
            }
         };
      }
   };

   static Object invoke(Object target, String name, Object[] args) throws Throwable {
      for (Method method : target.getClass().getMethods()) {
         // The first public method with this name and argument count is taken, whatever its
         // parameter types, whereas Kawa chooses among overloads by the arguments' types.
         if (method.getName().equals(name) && method.getParameterCount() == args.length) {
            Class<?>[] types = method.getParameterTypes();
            Object[] converted = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
               converted[i] = convert(args[i], types[i]);
            }
            try {
               return method.invoke(target, converted);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         }
      }
      throw new NoSuchMethodException(target.getClass().getName() + "." + name + " with " + args.length + " arguments");
   }

   /** A number goes to an int parameter as an int: every number the screen's components take is one. */
   private static Object convert(Object value, Class<?> type) {
      if (value instanceof Number && (type == int.class || type == Integer.class)) {
         return ((Number) value).intValue();
      }
      return type == String.class && value instanceof CharSequence ? value.toString() : value;
   }
}
