// Stand-in for the Scheme runtime's list library: car, cdr and their compositions, cons, reverse.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;

public class lists extends ModuleBody {
   private static final lists module = new lists();
   public static final ModuleMethod car = new ModuleMethod(module, 0, "car", 4097);
   public static final ModuleMethod cadr = new ModuleMethod(module, 1, "cadr", 4097);
   public static final ModuleMethod caddr = new ModuleMethod(module, 2, "caddr", 4097);
   public static final ModuleMethod cadddr = new ModuleMethod(module, 3, "cadddr", 4097);
   public static final ModuleMethod cdr = new ModuleMethod(module, 4, "cdr", 4097);

   /** The selector of car, cadr, caddr and cadddr is how many cdrs come before the car. */
   @Override
   public Object apply1(ModuleMethod method, Object list) {
      // Only these five list procedures can be applied here, while Kawa's lists module also
      // defines others such as cddr.
      if (method == cdr) {
         return ((Pair) list).getCdr();
      }
      for (int i = method.selector; i > 0; i--) {
         list = ((Pair) list).getCdr();
      }
      return ((Pair) list).getCar();
   }

   public static Pair cons(Object car, Object cdr) {
      return new Pair(car, cdr);
   }

   public static LList reverse(LList list) {
      LList reversed = LList.Empty;
      for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
         reversed = new Pair(((Pair) rest).getCar(), reversed);
      }
      return reversed;
   }
}
