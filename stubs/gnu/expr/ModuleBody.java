// Stand-in for the Scheme runtime's ModuleBody: a compiled module, whose applyK runs the procedure
// with a given selector and whose matchK accepts or refuses the arguments before that. A match
// answers 0 to accept, NO_MATCH_BAD_TYPE plus the argument's number for a wrongly typed one, or
// NO_MATCH_WRONG_COUNT. The defaults here check only the count; applyK hands on to applyN, which
// refuses.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public class ModuleBody {
   public static final int NO_MATCH_BAD_TYPE = 0xfff40000;
   public static final int NO_MATCH_WRONG_COUNT = 0xfff10000;

   public Object apply0(ModuleMethod method) throws Throwable {
      return applyN(method, new Object[0]);
   }

   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      return applyN(method, new Object[] {arg1});
   }

   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      return applyN(method, new Object[] {arg1, arg2});
   }

   public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
      return applyN(method, new Object[] {arg1, arg2, arg3});
   }

   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      return applyN(method, new Object[] {arg1, arg2, arg3, arg4});
   }

   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      throw wrongCount(method, args.length);
   }

   public int match0(ModuleMethod proc, CallContext context) {
      return accept(proc, context, 0);
   }

   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      context.value1 = value1;
      return accept(proc, context, 1);
   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      context.value1 = value1;
      context.value2 = value2;
      return accept(proc, context, 2);
   }

   public int match3(ModuleMethod proc, Object value1, Object value2, Object value3, CallContext context) {
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      return accept(proc, context, 3);
   }

   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      return accept(proc, context, 4);
   }

   public int matchN(ModuleMethod proc, Object[] args, CallContext context) {
      switch (args.length) {
         case 0:
            return match0(proc, context);
         case 1:
            return match1(proc, args[0], context);
         case 2:
            return match2(proc, args[0], args[1], context);
         case 3:
            return match3(proc, args[0], args[1], args[2], context);
         case 4:
            return match4(proc, args[0], args[1], args[2], args[3], context);
         default:
            return accept(proc, context, args.length);
      }
   }

   private static int accept(ModuleMethod proc, CallContext context, int count) {
      int fewest = proc.numArgs & 0xfff;
      int most = proc.numArgs >> 12;
      if (count < fewest || most >= 0 && count > most) {
         return NO_MATCH_WRONG_COUNT;
      }
      context.proc = proc;
      context.pc = count;
      return 0;
   }

   static IllegalArgumentException wrongCount(ModuleMethod method, int count) {
      return new IllegalArgumentException("call to '" + method.getName() + "' has wrong number of arguments (" + count + ")");
   }

   /**
    * Ends a module body's run: the caller's consumer is put back, and an error the body threw goes
    * on to the caller.
    */
   public static void runCleanup(CallContext context, Throwable error, Consumer consumer) {
      context.consumer = consumer;
      if (error instanceof RuntimeException) {
         throw (RuntimeException) error;
      } else if (error instanceof Error) {
         throw (Error) error;
      } else if (error != null) {
         throw new RuntimeException(error);
      }
   }
}
