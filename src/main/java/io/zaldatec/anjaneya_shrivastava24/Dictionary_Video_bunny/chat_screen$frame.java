/*
 * Routes each call on a chat_screen ModuleMethod to the Java method it stands for, keyed by the
 * selector number that chat_screen's constructor gave that ModuleMethod. Kawa calls a matchN
 * method first. On success it checks argument types and stores the procedure, the arguments and
 * their count in the CallContext. The applyN method of the same arity then casts the arguments and
 * calls into the screen. The one piece of shared state is the screen field, which must point at
 * the owning chat_screen before any call arrives. Selectors not handled for an arity fall through
 * to ModuleBody.
 */
package io.zaldatec.anjaneya_shrivastava24.Dictionary_Video_bunny;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Has no logic beyond argument checks and casts. Every case calls either a static method of
 * chat_screen or an instance method of screen. Each selector an applyN switch handles also appears
 * in the matchN switch of the same arity.
 */
public class chat_screen$frame extends ModuleBody {
   /**
    * Set by chat_screen's constructor immediately after it creates this frame. Cases that call
    * instance methods, such as selectors 18, 23, 24 and 34 here, dereference it. A call routed
    * before it is set would therefore fail with a NullPointerException.
    */
   chat_screen screen;

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      // Zero-argument selectors are the thunks and handlers built in chat_screen's constructor: 17
      // to 30 and 32 to 34. Selector 31 is not here because the PageLoaded handler takes one
      // argument and is served by apply1.
      switch (method.selector) {
         case 17:
            return chat_screen.nullValue();
         case 18:
            this.screen.$define();
            // $define is void, but Kawa callers still need an Object back, so the empty
            // multiple-values object is returned.
            return Values.empty;
         case 19:
            return chat_screen.networkCheckRepl();
         case 20:
            return chat_screen.networkCheck();
         case 21:
            // Selector 21 returns the procedure held by selector 20 without running it. $define
            // applies this thunk when binding p$Network_Check, so the global ends up holding the
            // network-check procedure itself.
            return chat_screen.networkCheckProcGetter();
         case 22:
            return chat_screen.applyScreenProperties();
         case 23:
            return this.screen.chat_screen$Initialize();
         case 24:
            return this.screen.chat_screen$BackPressed();
         case 25:
            return chat_screen.setVerticalArrangementLayoutRepl();
         case 26:
            return chat_screen.setVerticalArrangementLayout();
         case 27:
            return chat_screen.setLoadingSourceRepl();
         case 28:
            return chat_screen.setLoadingSource();
         case 29:
            return chat_screen.setWebViewerDefaultsRepl();
         case 30:
            return chat_screen.setWebViewerDefaults();
         case 32:
            return chat_screen.setTimerDefaultsRepl();
         case 33:
            return chat_screen.setTimerDefaults();
         case 34:
            return this.screen.Network_connection_timer$Timer();
         default:
            return super.apply0(method);
      }
   }

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      // Every zero-argument selector is accepted unconditionally, since there is nothing to
      // type-check. pc records the argument count, 0, so the call is later carried out by apply0.
      switch (proc.selector) {
         case 17:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 18:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 19:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 20:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 21:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 22:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 23:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 24:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 25:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 26:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 27:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 28:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 29:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 30:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 32:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 33:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 34:
            context.proc = proc;
            context.pc = 0;
            return 0;
         default:
            return super.match0(proc, context);
      }
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg) {
      // The try wraps the whole switch so that a checked exception from a screen method passes
      // through rethrow unchanged, even though apply1 declares no checked exceptions. WrongType
      // raised by the casts leaves the same way.
      try {
         switch (method.selector) {
            case 1:
               return this.screen.getSimpleName(arg);
            case 2:
               this.screen.androidLogForm(arg);
               return Values.empty;
            case 4: {
               Symbol symbol;
               try {
                  // match1 already rejects non-symbols for selector 4, so this cast only fails
                  // when apply1 is reached without matching. The ClassCastException becomes a
                  // WrongType naming the Scheme procedure and argument position 1.
                  symbol = (Symbol) arg;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 1, arg);
               }

               return this.screen.lookupInFormEnvironment(symbol);
            }
            case 6: {
               Symbol symbol;
               try {
                  symbol = (Symbol) arg;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
               }

               // The Java boolean is boxed to the shared Boolean constants because callers in this
               // program test results by comparing with Boolean.FALSE.
               return this.screen.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 11:
               this.screen.addToFormDoAfterCreation(arg);
               return Values.empty;
            case 12:
               this.screen.sendError(arg);
               return Values.empty;
            case 13:
               this.screen.processException(arg);
               return Values.empty;
            case 31:
               return this.screen.Web_Viewer1$PageLoaded(arg);
            default:
               return super.apply1(method, arg);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      // Only selectors 4, 6 and 13 type-check their argument. The others accept any object,
      // including null, and leave any conversion to the called method.
      switch (proc.selector) {
         case 1:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 2:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 4:
            if (value1 instanceof Symbol) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            } else {
               // A failed check returns NO_MATCH_BAD_TYPE combined with the 1-based position of
               // the bad argument, here 1. It leaves proc and pc untouched.
               return NO_MATCH_BAD_TYPE | 1;
            }
         case 6:
            if (value1 instanceof Symbol) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            } else {
               return NO_MATCH_BAD_TYPE | 1;
            }
         case 11:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 12:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 13:
            // processException takes Object, so the requirement that selector 13 receive a
            // Throwable is enforced only here. apply1 passes the argument through without a cast.
            if (value1 instanceof Throwable) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            } else {
               return NO_MATCH_BAD_TYPE | 1;
            }
         case 31:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         default:
            return super.match1(proc, value1, context);
      }
   }

   @Override
   public Object apply2(ModuleMethod method, Object first, Object second) {
      try {
         switch (method.selector) {
            // apply2's selector 4 is the two-argument lookup-in-form-environment, where second is
            // the value returned when the symbol is unbound. The one-argument form in apply1 uses
            // Boolean.FALSE for that value instead.
            case 3: {
               Symbol symbol;
               try {
                  symbol = (Symbol) first;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 1, first);
               }

               this.screen.addToFormEnvironment(symbol, second);
               return Values.empty;
            }
            case 4: {
               Symbol symbol;
               try {
                  symbol = (Symbol) first;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 1, first);
               }

               return this.screen.lookupInFormEnvironment(symbol, second);
            }
            case 7: {
               Symbol symbol;
               try {
                  symbol = (Symbol) first;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 1, first);
               }

               this.screen.addToGlobalVarEnvironment(symbol, second);
               return Values.empty;
            }
            case 8:
               // Selectors 8 and 10 take any objects and only queue them on the screen's lists;
               // nothing is type-checked.
               this.screen.addToEvents(first, second);
               return Values.empty;
            case 10:
               this.screen.addToGlobalVars(first, second);
               return Values.empty;
            case 16:
               return this.screen.lookupHandler(first, second);
            default:
               return super.apply2(method, first, second);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      switch (proc.selector) {
         case 3:
            // Selectors 3, 4 and 7 require a symbol first argument because each uses it as an
            // environment key; the second value is stored unchecked. pc 2 sends the call to
            // apply2.
            if (value1 instanceof Symbol) {
               context.value1 = value1;
               context.value2 = value2;
               context.proc = proc;
               context.pc = 2;
               return 0;
            } else {
               return NO_MATCH_BAD_TYPE | 1;
            }
         case 4:
            if (value1 instanceof Symbol) {
               context.value1 = value1;
               context.value2 = value2;
               context.proc = proc;
               context.pc = 2;
               return 0;
            } else {
               return NO_MATCH_BAD_TYPE | 1;
            }
         case 7:
            if (value1 instanceof Symbol) {
               context.value1 = value1;
               context.value2 = value2;
               context.proc = proc;
               context.pc = 2;
               return 0;
            } else {
               return NO_MATCH_BAD_TYPE | 1;
            }
         case 8:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 10:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 16:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         default:
            return super.match2(proc, value1, value2, context);
      }
   }

   @Override
   public Object apply4(ModuleMethod method, Object first, Object second, Object third, Object fourth) {
      try {
         switch (method.selector) {
            case 9:
               // add-to-components accepts any four objects. $define later casts the container and
               // name to Symbol and raises WrongType at that point if they are not symbols.
               this.screen.addToComponents(first, second, third, fourth);
               return Values.empty;
            case 14: {
               Component component;
               try {
                  component = (Component) first;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 1, first);
               }

               String componentName;
               try {
                  componentName = (String) second;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 2, second);
               }

               String eventName;
               try {
                  eventName = (String) third;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 3, third);
               }

               Object[] args;
               try {
                  // The event arguments must arrive as a Java Object[]; a Scheme list here fails
                  // the cast and reports position 4.
                  args = (Object[]) fourth;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 4, fourth);
               }

               return this.screen.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 15: {
               Component component;
               try {
                  component = (Component) first;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 1, first);
               }

               String eventName;
               try {
                  eventName = (String) second;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 2, second);
               }

               // Only the Boolean.FALSE object itself gives false; any other value, including null
               // or a number, gives true. For example, Boolean.TRUE and the string "no" both yield
               // notAlreadyHandled = true.
               boolean notAlreadyHandled = third != Boolean.FALSE;

               Object[] args;
               try {
                  args = (Object[]) fourth;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 4, fourth);
               }

               this.screen.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
               return Values.empty;
            }
            default:
               return super.apply4(method, first, second, third, fourth);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      switch (proc.selector) {
         case 9:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         case 14:
            // Checks run left to right and stop at the first mismatch, reporting its position. For
            // example, a Component first and a number second returns NO_MATCH_BAD_TYPE | 2, with
            // value1 already written to the context but proc and pc unset.
            if (value1 instanceof Component) {
               context.value1 = value1;
               if (value2 instanceof String) {
                  context.value2 = value2;
                  if (value3 instanceof String) {
                     context.value3 = value3;
                     if (value4 instanceof Object[]) {
                        context.value4 = value4;
                        context.proc = proc;
                        context.pc = 4;
                        return 0;
                     } else {
                        return NO_MATCH_BAD_TYPE | 4;
                     }
                  } else {
                     return NO_MATCH_BAD_TYPE | 3;
                  }
               } else {
                  return NO_MATCH_BAD_TYPE | 2;
               }
            } else {
               return NO_MATCH_BAD_TYPE | 1;
            }
         case 15:
            if (value1 instanceof Component) {
               context.value1 = value1;
               if (value2 instanceof String) {
                  context.value2 = value2;
                  // Any value counts as the not-already-handled flag.
                  context.value3 = value3;
                  if (value4 instanceof Object[]) {
                     context.value4 = value4;
                     context.proc = proc;
                     context.pc = 4;
                     return 0;
                  } else {
                     return NO_MATCH_BAD_TYPE | 4;
                  }
               } else {
                  return NO_MATCH_BAD_TYPE | 2;
               }
            } else {
               return NO_MATCH_BAD_TYPE | 1;
            }
         default:
            return super.match4(proc, value1, value2, value3, value4, context);
      }
   }

   /**
    * Throws the given Throwable as if unchecked. The cast to the type variable T is erased at run
    * time, so a checked exception escapes without being wrapped. The declared RuntimeException
    * return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
