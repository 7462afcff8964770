// Stand-in for the Scheme runtime's Format: format strings whose ~A directives take the next
// argument's text.
package gnu.kawa.functions;

public class Format {
   /** args[0] is the format string, the rest are its arguments. */
   public static String formatToString(int flags, Object[] args) {
      String format = args[0].toString();
      StringBuilder out = new StringBuilder();
      int next = 1;
      for (int i = 0; i < format.length(); i++) {
         char c = format.charAt(i);
         // Only ~A is handled, in either case; Kawa's format also reads ~S, ~% and the other
         // directives.
         if (c == '~' && i + 1 < format.length() && Character.toUpperCase(format.charAt(i + 1)) == 'A') {
            out.append(args[next++]);
            i++;
         } else {
            out.append(c);
         }
      }
      return out.toString();
   }
}
