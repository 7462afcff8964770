// Stand-in for the Scheme runtime's ModuleMethod: a procedure of a module, known to the module by
// its selector number. numArgs holds the most arguments (-1: any) times 4096 plus the fewest.
// apply0..apply4 go straight to the module's applyK; applyN lets the module's matchK check the
// arguments first.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;

public class ModuleMethod extends Procedure {
   public final ModuleBody module;
   public final int selector;
   public final int numArgs;
   private final Object name;
   private final HashMap<String, Object> properties = new HashMap<>();

   public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
      this.module = module;
      this.selector = selector;
      this.name = name;
      this.numArgs = numArgs;
   }

   public String getName() {
      return name == null ? null : name.toString();
   }

   public void setProperty(String key, Object value) {
      properties.put(key, value);
   }

   @Override
   public Object apply0() throws Throwable {
      return module.apply0(this);
   }

   @Override
   public Object apply1(Object arg1) throws Throwable {
      return module.apply1(this, arg1);
   }

   @Override
   public Object apply2(Object arg1, Object arg2) throws Throwable {
      return module.apply2(this, arg1, arg2);
   }

   @Override
   public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
      return module.apply3(this, arg1, arg2, arg3);
   }

   @Override
   public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      return module.apply4(this, arg1, arg2, arg3, arg4);
   }

   @Override
   public Object applyN(Object[] args) throws Throwable {
      // Unlike Kawa, whose ModuleMethod.applyN passes the array straight on to the module's
      // applyN, this stub first runs the module's matchN and throws WrongType or a wrong-count
      // error from its answer.
      CallContext context = CallContext.getInstance();
      int code = module.matchN(this, args, context);
      if ((code & 0xffff0000) == ModuleBody.NO_MATCH_BAD_TYPE) {
         int argument = code & 0xffff;
         throw new WrongType(null, getName(), argument, args[argument - 1]);
      } else if (code != 0) {
         throw ModuleBody.wrongCount(this, args.length);
      }
      switch (context.pc) {
         case 0:
            return apply0();
         case 1:
            return apply1(context.value1);
         case 2:
            return apply2(context.value1, context.value2);
         case 3:
            return apply3(context.value1, context.value2, context.value3);
         case 4:
            return apply4(context.value1, context.value2, context.value3, context.value4);
         default:
            return module.applyN(this, args);
      }
   }

   @Override
   public String toString() {
      return "#<procedure " + getName() + ">";
   }
}
