// Stand-in for the app builder's YAIL runtime: the members a screen's compiled code calls. It acts
// on the current form (*this-form*): components and handlers are looked up in the form's
// formEnvironment field, globals in its globalVarEnvironment field.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
   public static final runtime $instance = new runtime();
   /** Set by the live-testing companion: screens then act on *this-form* at once. */
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   public static Object $Stthis$Mnform$St;
   public static Object $Stthe$Mnnull$Mnvalue$St = null;
   public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 1, "yail-equal?", 8194);
   public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 2, "open-another-screen", 4097);

   /** The module's body: everything it defines is set up by the fields above. */
   @Override
   public void run() {
   }

   @Override
   public Object apply1(ModuleMethod method, Object screenName) throws Throwable {
      if (method == open$Mnanother$Mnscreen) {
         ((Form) $Stthis$Mnform$St).switchForm(screenName.toString());
         return null;
      }
      return super.apply1(method, screenName);
   }

   /** yail-equal?: numbers compare by value, anything else as equal? does. */
   @Override
   public Object apply2(ModuleMethod method, Object a, Object b) throws Throwable {
      if (method == yail$Mnequal$Qu) {
         // A number and a text that reads as that number, such as 1 and "1", are unequal here,
         // whereas App Inventor's yail-equal? treats them as equal.
         return a instanceof Number && b instanceof Number ? ((Number) a).doubleValue() == ((Number) b).doubleValue() : IsEqual.apply(a, b);
      }
      return super.apply2(method, a, b);
   }

   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   public static void initRuntime() {
      setThisForm();
   }

   public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type) {
      return call(call(GetNamedPart.getNamedPart, component(component), propertyName), coerce(value, type, propertyName));
   }

   public static Object callComponentMethod(Object componentName, Object methodName, LList args, LList types) {
      return call(call(GetNamedPart.getNamedPart, component(componentName), methodName), coerceAll(args, types, methodName));
   }

   public static Object callYailPrimitive(Object procedure, LList args, Object types, String name) {
      return call(procedure, coerceAll(args, types, name));
   }

   public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
      Environment globals = environment("globalVarEnvironment");
      return globals.isBound(name) ? globals.get(name) : defaultValue;
   }

   public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
      environment("globalVarEnvironment").put(name, value);
      return null;
   }

   public static void addToCurrentFormEnvironment(Symbol name, Object value) {
      environment("formEnvironment").put(name, value);
   }

   /** Creates the component in its container, stores and binds it in the form, and sets its designer properties. */
   public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initProperties) {
      Object component = call(Invoke.make, componentType, component(containerName));
      call(SlotSet.set$Mnfield$Ex, $Stthis$Mnform$St, componentName, component);
      addToCurrentFormEnvironment((Symbol) componentName, component);
      if (initProperties != Boolean.FALSE) {
         call(initProperties);
      }
      return null;
   }

   /** A value handed in by a component; the text this screen gets needs no conversion. */
   public static Object sanitizeComponentData(Object data) {
      // Every value passes through unchanged here, whereas App Inventor's sanitize-component-data
      // turns Java lists and other collections into YAIL lists.
      return data;
   }

   private static Object component(Object name) {
      return name instanceof Symbol ? environment("formEnvironment").get((Symbol) name) : name;
   }

   private static Environment environment(String field) {
      return (Environment) call(SlotGet.field, $Stthis$Mnform$St, field);
   }

   private static Object[] coerceAll(LList args, Object types, Object where) {
      Object[] values = args.toArray();
      for (int i = 0; i < values.length; i++, types = ((Pair) types).getCdr()) {
         values[i] = coerce(values[i], ((Pair) types).getCar(), where);
      }
      return values;
   }

   /** Coerces a value to the YAIL type named: number, text, boolean; any other type takes it as it is. */
   private static Object coerce(Object value, Object type, Object where) {
      switch (type.toString()) {
         case "number":
            if (value instanceof Number) {
               return value;
            }
            try {
               return Double.valueOf(String.valueOf(value));
            } catch (NumberFormatException e) {
               break;
            }
         case "text":
            // Numbers keep Java's text here, so 2.0 becomes "2.0", whereas App Inventor writes a
            // whole number without its decimal part.
            return String.valueOf(value);
         case "boolean":
            if (value instanceof Boolean) {
               return value;
            }
            break;
         default:
            return value;
      }
      throw new YailRuntimeError("The operation " + where + " cannot accept the argument " + value + " as a " + type, "Bad argument");
   }

   private static Object call(Object procedure, Object... args) {
      try {
         return ((Procedure) procedure).applyN(args);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
