/*
 * Builds one App Inventor screen: a vertical arrangement holding a loading animation and a web
 * viewer, plus a Network component and a repeating Clock. run(CallContext) queues components,
 * event registrations, global variables and property thunks on list fields, or applies them at
 * once when the runtime's REPL flag is set. $define then runs run, registers the queued events,
 * creates components by reflection, binds globals, forces the after-creation promise and runs each
 * component's property thunk. The constructor must come first, because it builds the ModuleMethods
 * that run reads. Kawa reaches every method through chat_screen$frame by selector number.
 */
package io.zaldatec.anjaneya_shrivastava24.Dictionary_Video_bunny;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.KodularLottie;
import com.google.appinventor.components.runtime.Network;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * At run time, Initialize shows the Loading animation, hides the web viewer and enables the clock,
 * and PageLoaded reverses both visibilities. Each clock tick and each BackPressed calls the global
 * p$Network_Check, which disables the clock and opens the no_netwrok screen when the device
 * reports no connection. The Runnable run() is the entry point that wraps run(CallContext).
 */
public class chat_screen extends Form implements Runnable {
   public Clock Network_connection_timer;
   public Network Network_checker;
   public KodularLottie Loading;
   public WebViewer Web_Viewer1;
   public VerticalArrangement Vertical_Arrangement1;
   /**
    * Static handle on the live screen. It is cleared at the start of run and set to this by
    * $define once run has finished, so it is null while the screen is being described.
    */
   public static chat_screen chat_screen;
   public Boolean debugForm;
   /**
    * Keys are symbols: component names, handler names such as Web_Viewer1$PageLoaded, and the
    * screen's own name, which $define binds to this.
    */
   public Environment formEnvironment;
   /**
    * After $define this holds p$Network_Check and *the-null-value*.
    */
   public Environment globalVarEnvironment;
   public Symbol formNameSymbol;
   public final ModuleMethod getSimpleNameMethod;
   public final ModuleMethod androidLogFormMethod;
   public final ModuleMethod addToFormEnvironmentMethod;
   public final ModuleMethod lookupInFormEnvironmentMethod;
   public final ModuleMethod isBoundInFormEnvironmentMethod;
   public final ModuleMethod addToGlobalVarEnvironmentMethod;
   public final ModuleMethod addToEventsMethod;
   public final ModuleMethod addToComponentsMethod;
   public final ModuleMethod addToGlobalVarsMethod;
   public final ModuleMethod addToFormDoAfterCreationMethod;
   public final ModuleMethod sendErrorMethod;
   public final ModuleMethod processExceptionMethod;
   public final ModuleMethod dispatchEventMethod;
   public final ModuleMethod dispatchGenericEventMethod;
   /**
    * Pairs of component symbol and event symbol, newest first, because addToEvents conses each one
    * onto the front.
    */
   public LList eventsToRegister;
   public final ModuleMethod lookupHandlerMethod;
   /**
    * Four-element lists of container symbol, component type name, component symbol, and property
    * thunk (or Boolean.FALSE for none), newest first. $define reverses the list so components are
    * built in the order run declared them.
    */
   public LList componentsToCreate;
   public LList globalVarsToCreate;
   /**
    * Promises forced by $define after the globals are bound; outside the REPL, run queues one,
    * wrapping applyScreenProperties.
    */
   public LList formDoAfterCreation;
   public final ModuleMethod defineMethod;
   /**
    * The static thunks are assigned only in the constructor, so they are null until a chat_screen
    * exists. Each new instance replaces them with ModuleMethods bound to its own frame.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod networkCheckReplThunk = null;
   static ModuleMethod networkCheckProcThunk = null;
   static ModuleMethod formAfterCreationThunk = null;
   public final ModuleMethod initializeHandler;
   public final ModuleMethod backPressedHandler;
   static ModuleMethod verticalArrangementLayoutReplThunk = null;
   static ModuleMethod verticalArrangementLayoutThunk = null;
   static ModuleMethod loadingSourceReplThunk = null;
   static ModuleMethod loadingSourceThunk = null;
   static ModuleMethod webViewerDefaultsReplThunk = null;
   static ModuleMethod webViewerDefaultsThunk = null;
   public final ModuleMethod pageLoadedHandler;
   static ModuleMethod timerDefaultsReplThunk = null;
   static ModuleMethod timerDefaultsThunk = null;
   public final ModuleMethod timerHandler;
   static ModuleMethod networkCheckThunk = null;
   static final SimpleSymbol SYM_ANY;
   static final SimpleSymbol SYM_LOOKUP_HANDLER;
   static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
   static final SimpleSymbol SYM_DISPATCH_EVENT;
   static final SimpleSymbol SYM_SEND_ERROR;
   static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
   static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
   static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
   static final SimpleSymbol SYM_ADD_TO_EVENTS;
   static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
   static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
   static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
   static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
   static final SimpleSymbol SYM_ANDROID_LOG_FORM;
   static final SimpleSymbol SYM_GET_SIMPLE_NAME;
   static final SimpleSymbol SYM_TIMER;
   static final SimpleSymbol SYM_TIMER_HANDLER;
   static final FString CLOCK_TYPE;
   static final IntNum TIMER_INTERVAL_VALUE;
   static final SimpleSymbol SYM_TIMER_INTERVAL;
   static final FString CLOCK_TYPE_REPL;
   static final FString NETWORK_TYPE;
   static final FString NETWORK_TYPE_REPL;
   static final SimpleSymbol SYM_PAGE_LOADED;
   static final SimpleSymbol SYM_PAGE_LOADED_HANDLER;
   static final FString WEB_VIEWER_TYPE;
   static final SimpleSymbol SYM_ZOOM_ENABLED;
   static final FString WEB_VIEWER_TYPE_REPL;
   static final FString LOTTIE_TYPE;
   static final SimpleSymbol SYM_SOURCE;
   static final FString LOTTIE_TYPE_REPL;
   static final FString VERTICAL_ARRANGEMENT_TYPE;
   static final IntNum WIDTH_VALUE;
   static final SimpleSymbol SYM_WIDTH;
   static final IntNum HEIGHT_VALUE;
   static final SimpleSymbol SYM_HEIGHT;
   static final SimpleSymbol SYM_VERTICAL_ARRANGEMENT1;
   static final FString VERTICAL_ARRANGEMENT_TYPE_REPL;
   static final SimpleSymbol SYM_BACK_PRESSED;
   static final SimpleSymbol SYM_BACK_PRESSED_HANDLER;
   static final SimpleSymbol SYM_INITIALIZE;
   static final SimpleSymbol SYM_INITIALIZE_HANDLER;
   static final SimpleSymbol SYM_HOME_URL;
   static final SimpleSymbol SYM_WEB_VIEWER1;
   static final SimpleSymbol SYM_VISIBLE;
   static final SimpleSymbol SYM_LOADING;
   static final SimpleSymbol SYM_TITLE_VISIBLE;
   static final SimpleSymbol SYM_TITLE;
   static final SimpleSymbol SYM_SPLASH_ENABLED;
   static final SimpleSymbol SYM_SHOW_OPTIONS_MENU;
   static final SimpleSymbol SYM_RECEIVE_SHARED_TEXT;
   static final IntNum PRIMARY_COLOR_VALUE;
   static final SimpleSymbol SYM_PRIMARY_COLOR;
   static final IntNum NAVIGATION_BAR_COLOR_VALUE;
   static final SimpleSymbol SYM_NAVIGATION_BAR_COLOR;
   static final SimpleSymbol SYM_APP_NAME;
   static final SimpleSymbol SYM_TEXT;
   static final SimpleSymbol SYM_APP_ID;
   static final IntNum ALIGN_VERTICAL_VALUE;
   static final SimpleSymbol SYM_ALIGN_VERTICAL;
   static final SimpleSymbol SYM_NUMBER;
   static final IntNum ALIGN_HORIZONTAL_VALUE;
   static final SimpleSymbol SYM_ALIGN_HORIZONTAL;
   static final PairWithPosition OPEN_SCREEN_ARG_TYPES;
   static final PairWithPosition EQUAL_ARG_TYPES;
   static final PairWithPosition OPEN_SCREEN_ARG_TYPES_REPL;
   static final SimpleSymbol SYM_TIMER_ALWAYS_FIRES;
   static final SimpleSymbol SYM_BOOLEAN;
   static final SimpleSymbol SYM_TIMER_ENABLED;
   static final SimpleSymbol SYM_NETWORK_CONNECTION_TIMER;
   static final PairWithPosition EQUAL_ARG_TYPES_REPL;
   static final SimpleSymbol SYM_IS_CONNECTED;
   static final SimpleSymbol SYM_NETWORK_CHECKER;
   static final SimpleSymbol SYM_NETWORK_CHECK;
   static final SimpleSymbol SYM_THE_NULL_VALUE;
   static final SimpleSymbol SYM_GET_MESSAGE;
   static final SimpleSymbol SYM_CHAT_SCREEN;

   static {
      try {
         SYM_ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
         SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
         SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
         SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
         SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
         SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
         SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
         SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
         SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
         SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
         SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
         SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
         SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
         SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
         SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
         SYM_TIMER = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
         SYM_TIMER_HANDLER = (SimpleSymbol) new SimpleSymbol("Network_connection_timer$Timer").readResolve();
         CLOCK_TYPE = new FString("com.google.appinventor.components.runtime.Clock");
         // Used by the clock thunks as the TimerInterval property, so the network check repeats on
         // that interval once Initialize enables the clock.
         TIMER_INTERVAL_VALUE = IntNum.make(3000);
         SYM_TIMER_INTERVAL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
         CLOCK_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Clock");
         NETWORK_TYPE = new FString("com.google.appinventor.components.runtime.Network");
         NETWORK_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Network");
         SYM_PAGE_LOADED = (SimpleSymbol) new SimpleSymbol("PageLoaded").readResolve();
         SYM_PAGE_LOADED_HANDLER = (SimpleSymbol) new SimpleSymbol("Web_Viewer1$PageLoaded").readResolve();
         WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
         SYM_ZOOM_ENABLED = (SimpleSymbol) new SimpleSymbol("ZoomEnabled").readResolve();
         WEB_VIEWER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
         LOTTIE_TYPE = new FString("com.google.appinventor.components.runtime.KodularLottie");
         SYM_SOURCE = (SimpleSymbol) new SimpleSymbol("Source").readResolve();
         LOTTIE_TYPE_REPL = new FString("com.google.appinventor.components.runtime.KodularLottie");
         VERTICAL_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
         WIDTH_VALUE = IntNum.make(-2);
         SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
         HEIGHT_VALUE = IntNum.make(-1099);
         SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
         SYM_VERTICAL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("Vertical_Arrangement1").readResolve();
         VERTICAL_ARRANGEMENT_TYPE_REPL = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
         SYM_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
         SYM_BACK_PRESSED_HANDLER = (SimpleSymbol) new SimpleSymbol("chat_screen$BackPressed").readResolve();
         SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
         SYM_INITIALIZE_HANDLER = (SimpleSymbol) new SimpleSymbol("chat_screen$Initialize").readResolve();
         SYM_HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
         SYM_WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
         SYM_VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
         SYM_LOADING = (SimpleSymbol) new SimpleSymbol("Loading").readResolve();
         SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
         SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
         SYM_SPLASH_ENABLED = (SimpleSymbol) new SimpleSymbol("SplashEnabled").readResolve();
         SYM_SHOW_OPTIONS_MENU = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
         SYM_RECEIVE_SHARED_TEXT = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
         // Two words, so the high word of zero keeps the colour a positive number
         int[] primaryColorWords = new int[2];
         primaryColorWords[0] = -33364226;
         PRIMARY_COLOR_VALUE = IntNum.make(primaryColorWords);
         SYM_PRIMARY_COLOR = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
         int[] navigationBarColorWords = new int[2];
         navigationBarColorWords[0] = -1118482;
         NAVIGATION_BAR_COLOR_VALUE = IntNum.make(navigationBarColorWords);
         SYM_NAVIGATION_BAR_COLOR = (SimpleSymbol) new SimpleSymbol("NavigationBarColor").readResolve();
         SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
         SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
         SYM_APP_ID = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
         ALIGN_VERTICAL_VALUE = IntNum.make(2);
         SYM_ALIGN_VERTICAL = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
         SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
         ALIGN_HORIZONTAL_VALUE = IntNum.make(3);
         SYM_ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
         // These lists give the argument types passed to callYailPrimitive: one text argument for
         // open another screen, and two any arguments for the equality test. The string and number
         // after each only record a source position.
         OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1644849208685_0.3690119617013523-0/youngandroidproject/../src/io/zaldatec/sample_user/Dictionary_Video_bunny/chat_screen.yail", 33195);
         EQUAL_ARG_TYPES = PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, LList.Empty, "/tmp/1644849208685_0.3690119617013523-0/youngandroidproject/../src/io/zaldatec/sample_user/Dictionary_Video_bunny/chat_screen.yail", 32940), "/tmp/1644849208685_0.3690119617013523-0/youngandroidproject/../src/io/zaldatec/sample_user/Dictionary_Video_bunny/chat_screen.yail", 32935);
         OPEN_SCREEN_ARG_TYPES_REPL = PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1644849208685_0.3690119617013523-0/youngandroidproject/../src/io/zaldatec/sample_user/Dictionary_Video_bunny/chat_screen.yail", 33195);
         SYM_TIMER_ALWAYS_FIRES = (SimpleSymbol) new SimpleSymbol("TimerAlwaysFires").readResolve();
         SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
         SYM_TIMER_ENABLED = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
         SYM_NETWORK_CONNECTION_TIMER = (SimpleSymbol) new SimpleSymbol("Network_connection_timer").readResolve();
         EQUAL_ARG_TYPES_REPL = PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, LList.Empty, "/tmp/1644849208685_0.3690119617013523-0/youngandroidproject/../src/io/zaldatec/sample_user/Dictionary_Video_bunny/chat_screen.yail", 32940), "/tmp/1644849208685_0.3690119617013523-0/youngandroidproject/../src/io/zaldatec/sample_user/Dictionary_Video_bunny/chat_screen.yail", 32935);
         SYM_IS_CONNECTED = (SimpleSymbol) new SimpleSymbol("IsConnected").readResolve();
         SYM_NETWORK_CHECKER = (SimpleSymbol) new SimpleSymbol("Network_checker").readResolve();
         SYM_NETWORK_CHECK = (SimpleSymbol) new SimpleSymbol("p$Network_Check").readResolve();
         SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
         SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
         SYM_CHAT_SCREEN = (SimpleSymbol) new SimpleSymbol("chat_screen").readResolve();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Describes the screen without creating anything. Each top-level block either acts at once when
    * the REPL flag is not FALSE, writing its result to the context's consumer, or queues the same
    * work on a list field for $define. Outside the REPL the queues end up with one global, one
    * after-creation promise, four handler bindings with four events, and five components.
    */
   public final void run(CallContext context) {
      Consumer result = context.consumer;
      // The runtime module is run before the REPL flag and the current-form value below are read.
      runtime.$instance.run();
      this.debugForm = Boolean.FALSE;
      // The two environments are named from the screen symbol: chat_screen for components and
      // handlers, and chat_screen-global-vars, built by string append, for global variables.
      this.formEnvironment = Environment.make(misc.symbol$To$String(SYM_CHAT_SCREEN));
      Object[] nameParts = new Object[2];
      nameParts[0] = misc.symbol$To$String(SYM_CHAT_SCREEN);
      nameParts[1] = "-global-vars";
      FString globalVarsName = strings.stringAppend(nameParts);
      this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      chat_screen = null;
      this.formNameSymbol = SYM_CHAT_SCREEN;
      this.eventsToRegister = LList.Empty;
      this.componentsToCreate = LList.Empty;
      this.globalVarsToCreate = LList.Empty;
      this.formDoAfterCreation = LList.Empty;
      runtime.$instance.run();
      // Outside the REPL the value queued is networkCheckProcThunk. Its result, not the thunk
      // itself, becomes p$Network_Check when $define applies it.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SYM_NETWORK_CHECK, networkCheckReplThunk), result);
      } else {
         this.addToGlobalVars(SYM_NETWORK_CHECK, networkCheckProcThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_APP_NAME, "Chat_Video_bunny", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_NAVIGATION_BAR_COLOR, NAVIGATION_BAR_COLOR_VALUE, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_PRIMARY_COLOR, PRIMARY_COLOR_VALUE, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_SPLASH_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_TITLE, "chat_screen", SYM_TEXT);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN), result);
      } else {
         // Wrapping applyScreenProperties in a Promise delays the screen property settings until
         // $define forces it, after the components and globals exist. The REPL branch above
         // applies the same settings immediately.
         this.addToFormDoAfterCreation(new Promise(formAfterCreationThunk));
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_INITIALIZE_HANDLER, this.initializeHandler);
      } else {
         // The handler is bound under the name chat_screen$Initialize. dispatchEvent finds it
         // again through lookupHandler, so the bound name and the event registered just below must
         // agree.
         this.addToFormEnvironment(SYM_INITIALIZE_HANDLER, this.initializeHandler);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "chat_screen", "Initialize");
      } else {
         this.addToEvents(SYM_CHAT_SCREEN, SYM_INITIALIZE);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_BACK_PRESSED_HANDLER, this.backPressedHandler);
      } else {
         this.addToFormEnvironment(SYM_BACK_PRESSED_HANDLER, this.backPressedHandler);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "chat_screen", "BackPressed");
      } else {
         this.addToEvents(SYM_CHAT_SCREEN, SYM_BACK_PRESSED);
      }

      // The field is cleared here and filled by $define through SlotSet, using the component
      // symbol as the field name. Each component field must therefore be spelled exactly like its
      // symbol.
      this.Vertical_Arrangement1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_CHAT_SCREEN, VERTICAL_ARRANGEMENT_TYPE_REPL, SYM_VERTICAL_ARRANGEMENT1, verticalArrangementLayoutReplThunk), result);
      } else {
         // Vertical_Arrangement1 goes in the screen itself. Loading and Web_Viewer1 below name it
         // as their container, so it must be queued before them for $define's container lookup to
         // succeed.
         this.addToComponents(SYM_CHAT_SCREEN, VERTICAL_ARRANGEMENT_TYPE, SYM_VERTICAL_ARRANGEMENT1, verticalArrangementLayoutThunk);
      }

      this.Loading = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_ARRANGEMENT1, LOTTIE_TYPE_REPL, SYM_LOADING, loadingSourceReplThunk), result);
      } else {
         this.addToComponents(SYM_VERTICAL_ARRANGEMENT1, LOTTIE_TYPE, SYM_LOADING, loadingSourceThunk);
      }

      this.Web_Viewer1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_ARRANGEMENT1, WEB_VIEWER_TYPE_REPL, SYM_WEB_VIEWER1, webViewerDefaultsReplThunk), result);
      } else {
         this.addToComponents(SYM_VERTICAL_ARRANGEMENT1, WEB_VIEWER_TYPE, SYM_WEB_VIEWER1, webViewerDefaultsThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_PAGE_LOADED_HANDLER, this.pageLoadedHandler);
      } else {
         this.addToFormEnvironment(SYM_PAGE_LOADED_HANDLER, this.pageLoadedHandler);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Web_Viewer1", "PageLoaded");
      } else {
         this.addToEvents(SYM_WEB_VIEWER1, SYM_PAGE_LOADED);
      }

      this.Network_checker = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_CHAT_SCREEN, NETWORK_TYPE_REPL, SYM_NETWORK_CHECKER, Boolean.FALSE), result);
      } else {
         // Boolean.FALSE in the thunk position means no property thunk; $define's thunk loop skips
         // such entries.
         this.addToComponents(SYM_CHAT_SCREEN, NETWORK_TYPE, SYM_NETWORK_CHECKER, Boolean.FALSE);
      }

      this.Network_connection_timer = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_CHAT_SCREEN, CLOCK_TYPE_REPL, SYM_NETWORK_CONNECTION_TIMER, timerDefaultsReplThunk), result);
      } else {
         // The clock's thunk leaves it disabled with its interval set; nothing fires until
         // Initialize enables it.
         this.addToComponents(SYM_CHAT_SCREEN, CLOCK_TYPE, SYM_NETWORK_CONNECTION_TIMER, timerDefaultsThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_TIMER_HANDLER, this.timerHandler);
      } else {
         this.addToFormEnvironment(SYM_TIMER_HANDLER, this.timerHandler);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Network_connection_timer", "Timer");
      } else {
         this.addToEvents(SYM_NETWORK_CONNECTION_TIMER, SYM_TIMER);
      }

      runtime.initRuntime();
   }

   /**
    * One-argument form: an unbound name yields Boolean.FALSE, which is why dispatchGenericEvent
    * tests its result against FALSE.
    */
   public Object lookupInFormEnvironment(Symbol symbol) {
      return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
   }

   // Stops the timer and opens the no-network screen when the device is offline
   static Object networkCheckRepl() throws Throwable {
      Object result;
      // IsConnected's result is compared with false through the YAIL equality primitive, with both
      // arguments typed any. For example, a false result makes the test true and the offline
      // branch runs, while a true result yields Values.empty.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callComponentMethod(SYM_NETWORK_CHECKER, SYM_IS_CONNECTED, LList.Empty, LList.Empty), Boolean.FALSE), EQUAL_ARG_TYPES_REPL, "=") != Boolean.FALSE) {
         // The clock is disabled before the screen switch. Left enabled, each later tick would run
         // this check again and open the screen again while the device stays offline.
         runtime.setAndCoerceProperty$Ex(SYM_NETWORK_CONNECTION_TIMER, SYM_TIMER_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_NETWORK_CONNECTION_TIMER, SYM_TIMER_ALWAYS_FIRES, Boolean.FALSE, SYM_BOOLEAN);
         result = runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("no_netwrok"), OPEN_SCREEN_ARG_TYPES_REPL, "open another screen");
      } else {
         result = Values.empty;
      }
      return result;
   }

   /**
    * Returns the network-check procedure without calling it. $define applies
    * networkCheckProcThunk, which lands here, and binds the result as p$Network_Check.
    */
   static Procedure networkCheckProcGetter() {
      return networkCheckThunk;
   }

   /**
    * Same check as networkCheckRepl; this one is the copy bound outside the REPL.
    */
   static Object networkCheck() throws Throwable {
      Object result;
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callComponentMethod(SYM_NETWORK_CHECKER, SYM_IS_CONNECTED, LList.Empty, LList.Empty), Boolean.FALSE), EQUAL_ARG_TYPES, "=") != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(SYM_NETWORK_CONNECTION_TIMER, SYM_TIMER_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_NETWORK_CONNECTION_TIMER, SYM_TIMER_ALWAYS_FIRES, Boolean.FALSE, SYM_BOOLEAN);
         result = runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("no_netwrok"), OPEN_SCREEN_ARG_TYPES, "open another screen");
      } else {
         result = Values.empty;
      }
      return result;
   }

   /**
    * Forced once by $define through the promise queued in run, after every component exists. It
    * returns the result of the last setter, TitleVisible.
    */
   static Object applyScreenProperties() {
      runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_APP_NAME, "Chat_Video_bunny", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_NAVIGATION_BAR_COLOR, NAVIGATION_BAR_COLOR_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_PRIMARY_COLOR, PRIMARY_COLOR_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_SPLASH_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_TITLE, "chat_screen", SYM_TEXT);
      return runtime.setAndCoerceProperty$Ex(SYM_CHAT_SCREEN, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
   }

   /**
    * HomeUrl is set while the viewer is hidden, so only the Loading animation shows until
    * PageLoaded swaps the two. Enabling the clock here starts the repeating network check that the
    * clock thunk left off.
    */
   public Object chat_screen$Initialize() {
      runtime.setThisForm();
      runtime.setAndCoerceProperty$Ex(SYM_LOADING, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://apps.example/For-Apps/dictionary/index.html", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_NETWORK_CONNECTION_TIMER, SYM_TIMER_ALWAYS_FIRES, Boolean.TRUE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_NETWORK_CONNECTION_TIMER, SYM_TIMER_ENABLED, Boolean.TRUE, SYM_BOOLEAN);
   }

   /**
    * Looks up p$Network_Check in the current form's globals, with *the-null-value* as the default,
    * and calls it with no arguments; the check is this handler's only effect.
    */
   public Object chat_screen$BackPressed() throws Throwable {
      runtime.setThisForm();
      return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_NETWORK_CHECK, runtime.$Stthe$Mnnull$Mnvalue$St));
   }

   /**
    * Applied by $define through the component's queued thunk. The alignment values are shared with
    * the screen's own AlignHorizontal and AlignVertical.
    */
   static Object setVerticalArrangementLayoutRepl() {
      runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_HEIGHT, HEIGHT_VALUE, SYM_NUMBER);
      return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_WIDTH, WIDTH_VALUE, SYM_NUMBER);
   }

   static Object setVerticalArrangementLayout() {
      runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_HEIGHT, HEIGHT_VALUE, SYM_NUMBER);
      return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_WIDTH, WIDTH_VALUE, SYM_NUMBER);
   }

   /**
    * Same value as setLoadingSourceRepl; that thunk is used in the REPL and this one when the
    * screen is built normally.
    */
   static Object setLoadingSource() {
      return runtime.setAndCoerceProperty$Ex(SYM_LOADING, SYM_SOURCE, "8707-loading.json", SYM_TEXT);
   }

   static Object setLoadingSourceRepl() {
      return runtime.setAndCoerceProperty$Ex(SYM_LOADING, SYM_SOURCE, "8707-loading.json", SYM_TEXT);
   }

   /**
    * Initialize sets the same HomeUrl again; ZoomEnabled stays off.
    */
   static Object setWebViewerDefaultsRepl() {
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://apps.example/For-Apps/dictionary/index.html", SYM_TEXT);
      return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_ZOOM_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
   }

   static Object setWebViewerDefaults() {
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://apps.example/For-Apps/dictionary/index.html", SYM_TEXT);
      return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_ZOOM_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
   }

   /**
    * The url argument is only passed to sanitizeComponentData. The handler then shows the viewer
    * and hides the Loading animation, undoing what Initialize set.
    */
   public Object Web_Viewer1$PageLoaded(Object url) {
      runtime.sanitizeComponentData(url);
      runtime.setThisForm();
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_LOADING, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
   }

   /**
    * The clock starts disabled; Initialize turns it on.
    */
   static Object setTimerDefaultsRepl() {
      runtime.setAndCoerceProperty$Ex(SYM_NETWORK_CONNECTION_TIMER, SYM_TIMER_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_NETWORK_CONNECTION_TIMER, SYM_TIMER_INTERVAL, TIMER_INTERVAL_VALUE, SYM_NUMBER);
   }

   static Object setTimerDefaults() {
      runtime.setAndCoerceProperty$Ex(SYM_NETWORK_CONNECTION_TIMER, SYM_TIMER_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_NETWORK_CONNECTION_TIMER, SYM_TIMER_INTERVAL, TIMER_INTERVAL_VALUE, SYM_NUMBER);
   }

   /**
    * Each tick runs the same p$Network_Check lookup and call as BackPressed.
    */
   public Object Network_connection_timer$Timer() throws Throwable {
      runtime.setThisForm();
      return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_NETWORK_CHECK, runtime.$Stthe$Mnnull$Mnvalue$St));
   }

   /**
    * Returns the runtime class name without its package, for example WebViewer for a WebViewer
    * component. A null argument throws NullPointerException.
    */
   public String getSimpleName(Object component) {
      return component.getClass().getSimpleName();
   }

   public void androidLogForm(Object message) {
   }

   /**
    * Logs through androidLogForm, then binds; put replaces any earlier value under the same
    * symbol.
    */
   public void addToFormEnvironment(Symbol symbol, Object object) {
      Object[] formatArgs = new Object[4];
      formatArgs[0] = "Adding ~A to env ~A with value ~A";
      formatArgs[1] = symbol;
      formatArgs[2] = this.formEnvironment;
      formatArgs[3] = object;
      this.androidLogForm(Format.formatToString(0, formatArgs));
      this.formEnvironment.put(symbol, object);
   }

   // Returns the default when the environment is missing or the name is unbound
   public Object lookupInFormEnvironment(Symbol symbol, Object object) {
      return this.formEnvironment != null && this.formEnvironment.isBound(symbol) ? this.formEnvironment.get(symbol) : object;
   }

   /**
    * Requires formEnvironment to have been created by run.
    */
   public boolean isBoundInFormEnvironment(Symbol symbol) {
      return this.formEnvironment.isBound(symbol);
   }

   /**
    * Same logging and binding as addToFormEnvironment, but into the global-variable environment
    * that $define fills from globalVarsToCreate.
    */
   public void addToGlobalVarEnvironment(Symbol symbol, Object object) {
      Object[] formatArgs = new Object[4];
      formatArgs[0] = "Adding ~A to env ~A with value ~A";
      formatArgs[1] = symbol;
      formatArgs[2] = this.globalVarEnvironment;
      formatArgs[3] = object;
      this.androidLogForm(Format.formatToString(0, formatArgs));
      this.globalVarEnvironment.put(symbol, object);
   }

   /**
    * Each queue method conses onto the front, so its list holds entries newest first. $define
    * reverses the component, global and after-creation lists, but walks events in stored order.
    */
   public void addToEvents(Object component, Object eventName) {
      this.eventsToRegister = lists.cons(lists.cons(component, eventName), this.eventsToRegister);
   }

   /**
    * Stored as a four-element list that $define reads back by position: car container, cadr type,
    * caddr name, cadddr thunk.
    */
   public void addToComponents(Object container, Object componentType, Object componentName, Object init) {
      this.componentsToCreate = lists.cons(LList.list4(container, componentType, componentName, init), this.componentsToCreate);
   }

   public void addToGlobalVars(Object var, Object value) {
      this.globalVarsToCreate = lists.cons(LList.list2(var, value), this.globalVarsToCreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
   }

   /**
    * Converts the error to its string form, passing null through unchanged, before handing it to
    * RetValManager.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Reads the message by calling the exception's getMessage through Kawa's named-part lookup. It
    * then shows an alert titled with the YailRuntimeError's error type, or Runtime Error for any
    * other exception, with an End Application button.
    */
   public void processException(Object exception) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, SYM_GET_MESSAGE));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
      boolean result;
      if (this.isBoundInFormEnvironment(registeredObject)) {
         if (this.lookupInFormEnvironment(registeredObject) == component) {
            Object handler = this.lookupHandler(componentName, eventName);

            try {
               // LList.makeList turns the array into a Scheme list and Scheme.apply spreads it, so
               // a PageLoaded event with one url element calls the handler with one argument.
               Scheme.apply.apply2(handler, LList.makeList(args, 0));
               result = true;
            } catch (PermissionException e) {
               e.printStackTrace();
               // Only a PermissionNeeded raised by the form itself becomes an error alert. Every
               // other permission failure goes to PermissionDenied.
               if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                  this.processException(e);
               } else {
                  this.PermissionDenied(component, eventName, e.getPermissionNeeded());
               }

               result = false;
            } catch (Throwable e) {
               // Any other failure is logged and reported through processException, and the event
               // counts as not handled.
               this.androidLogForm(e.getMessage());
               e.printStackTrace();
               this.processException(e);
               result = false;
            }
         } else {
            result = false;
         }
      } else {
         // A name that is not bound at all has its delegation removed from EventDispatcher. A name
         // bound to a different object returns false above but stays registered.
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         result = false;
      }

      return result;
   }

   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      Object[] handlerNameParts = new Object[4];
      handlerNameParts[0] = "any$";
      handlerNameParts[1] = this.getSimpleName(component);
      handlerNameParts[2] = "$";
      handlerNameParts[3] = eventName;
      SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(handlerNameParts));
      Object handler = this.lookupInFormEnvironment(handlerSymbol);
      if (handler != Boolean.FALSE) {
         try {
            // The handler receives the component first, then the notAlreadyHandled flag as a
            // Boolean, then the event's own arguments.
            Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (PermissionException e) {
            e.printStackTrace();
            if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
               this.processException(e);
            } else {
               this.PermissionDenied(component, eventName, e.getPermissionNeeded());
            }
         } catch (Throwable e) {
            this.androidLogForm(e.getMessage());
            e.printStackTrace();
            this.processException(e);
         }
      }
   }

   /**
    * Builds the key through EventDispatcher.makeFullEventName, which must yield the names run
    * binds handlers under, such as Web_Viewer1$PageLoaded. Null names are passed on as null, and
    * an unbound key returns Boolean.FALSE.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
   }

   @Override
   public void $define() {
      try {
         // Scheme becomes the default language before run evaluates anything.
         Language.setDefaults(Scheme.getInstance());

         try {
            // An Exception from run is reported through processException, and $define carries on
            // with whatever run managed to queue.
            this.run();
         } catch (Exception e) {
            this.androidLogForm(e.getMessage());
            this.processException(e);
         }

         // Binding the screen's own symbol lets components whose container is chat_screen, such as
         // Vertical_Arrangement1, find it during creation.
         chat_screen = this;
         this.addToFormEnvironment(SYM_CHAT_SCREEN, this);
         LList events = this.eventsToRegister;

         Pair eventPair;
         for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
            try {
               eventPair = (Pair) rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }

            Object eventInfo = eventPair.getCar();
            // Each entry is a pair, car the component symbol and cdr the event symbol, both
            // converted to strings for EventDispatcher.
            Object componentName = lists.car.apply1(eventInfo);
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
         }

         try {
            // run queued Vertical_Arrangement1, Loading, Web_Viewer1, Network_checker and
            // Network_connection_timer, and consing stored them in reverse. Reversing restores
            // that order, so Vertical_Arrangement1 exists before Loading and Web_Viewer1 look it
            // up as their container. The same list drives the two later loops.
            LList components = lists.reverse(this.componentsToCreate);
            // Added after run, so after the reverse below *the-null-value* is bound after
            // p$Network_Check; its thunk returns null.
            this.addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);

            // Create every component and bind it to its field and name
            Pair componentPair;
            for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
               try {
                  componentPair = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = componentPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);

               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol) containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               Object container = this.lookupInFormEnvironment(containerSymbol);
               // Invoke.make constructs the type named by the string, with the container as
               // constructor argument. SlotSet then stores it in the public field of the same
               // name, for example Web_Viewer1.
               Object component = Invoke.make.apply2(componentType, container);
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);

               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol) componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }

               // Binding by name is what lets later components use this one as their container.
               this.addToFormEnvironment(componentSymbol, component);
            }

            LList globalVars = lists.reverse(this.globalVarsToCreate);

            Pair varPair;
            for (Object rest = globalVars; rest != LList.Empty; rest = varPair.getCdr()) {
               try {
                  varPair = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object varInfo = varPair.getCar();
               Object varName = lists.car.apply1(varInfo);
               Object valThunk = lists.cadr.apply1(varInfo);

               Symbol varSymbol;
               try {
                  varSymbol = (Symbol) varName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, varName);
               }

               // Each stored value is a thunk, and its result is what gets bound:
               // networkCheckProcThunk yields the network-check procedure and nullValueThunk
               // yields null.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
            }

            Pair afterPair;
            for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = afterPair.getCdr()) {
               try {
                  afterPair = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               // misc.force runs each promise's thunk; here that applies the screen properties
               // once all components exist.
               misc.force(afterPair.getCar());
            }

            Pair initPair;
            for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
               try {
                  initPair = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = initPair.getCar();
               Object initOrFalse = lists.cadddr.apply1(componentInfo);
               // Entries queued with Boolean.FALSE, such as Network_checker, have no property
               // thunk and are skipped.
               if (initOrFalse != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initOrFalse);
               }
            }

            Pair initializePair;
            for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr()) {
               try {
                  initializePair = (Pair) rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = initializePair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               // Initializers run only after every component has its properties, reading each
               // component back from its field by name.
               this.callInitialize(SlotGet.field.apply2(this, componentName));
            }

            return;
         } catch (YailRuntimeError ex) {
            this.processException(ex);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Joins the names of symbols into one symbol: given symbols a and bc, it returns the symbol
    * abc. Names are consed in reverse while walking the arguments, then reversed in place before
    * string-append. A non-symbol argument raises WrongType for symbol->string.
    */
   public static SimpleSymbol symbolAppend(Object[] args) {
      try {
         LList parts = LList.makeList(args, 0);
         LList names = LList.Empty;

         Object rest = parts;
         while (rest != LList.Empty) {
            Pair pair;
            try {
               pair = (Pair) rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }

            rest = pair.getCdr();
            Object part = pair.getCar();

            Symbol partSymbol;
            try {
               partSymbol = (Symbol) part;
            } catch (ClassCastException e) {
               throw new WrongType(e, "symbol->string", 1, part);
            }

            names = Pair.make(misc.symbol$To$String(partSymbol), names);
         }

         Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));

         CharSequence joinedText;
         try {
            joinedText = (CharSequence) joined;
         } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
         }

         return misc.string$To$Symbol(joinedText);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Value thunk for *the-null-value*, the default that the handlers pass when looking up
    * p$Network_Check.
    */
   static Object nullValue() {
      return null;
   }

   /**
    * Creates the frame that routes Kawa calls back to this instance, and one ModuleMethod per
    * selector. The selector numbers here must match the cases in chat_screen$frame. Selector 4 is
    * served by both apply1 and apply2, giving lookup-in-form-environment one- and two-argument
    * forms.
    */
   public chat_screen() {
      ModuleInfo.register(this);
      chat_screen$frame frame = new chat_screen$frame();
      // Linked before any ModuleMethod is built, since every instance-method case in the frame
      // dereferences screen.
      frame.screen = this;
      this.getSimpleNameMethod = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
      this.androidLogFormMethod = new ModuleMethod(frame, 2, SYM_ANDROID_LOG_FORM, 4097);
      this.addToFormEnvironmentMethod = new ModuleMethod(frame, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
      this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
      this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
      this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
      this.addToEventsMethod = new ModuleMethod(frame, 8, SYM_ADD_TO_EVENTS, 8194);
      this.addToComponentsMethod = new ModuleMethod(frame, 9, SYM_ADD_TO_COMPONENTS, 16388);
      this.addToGlobalVarsMethod = new ModuleMethod(frame, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
      this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
      this.sendErrorMethod = new ModuleMethod(frame, 12, SYM_SEND_ERROR, 4097);
      this.processExceptionMethod = new ModuleMethod(frame, 13, "process-exception", 4097);
      this.dispatchEventMethod = new ModuleMethod(frame, 14, SYM_DISPATCH_EVENT, 16388);
      this.dispatchGenericEventMethod = new ModuleMethod(frame, 15, SYM_DISPATCH_GENERIC_EVENT, 16388);
      this.lookupHandlerMethod = new ModuleMethod(frame, 16, SYM_LOOKUP_HANDLER, 8194);
      // Anonymous thunks carry no name; only handlers and the named helpers get a symbol.
      ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
      nullValueMethod.setProperty("source-location", "/tmp/runtime4723774522319478700.scm:615");
      nullValueThunk = nullValueMethod;
      this.defineMethod = new ModuleMethod(frame, 18, "$define", 0);
      networkCheckReplThunk = new ModuleMethod(frame, 19, null, 0);
      networkCheckThunk = new ModuleMethod(frame, 20, null, 0);
      networkCheckProcThunk = new ModuleMethod(frame, 21, null, 0);
      formAfterCreationThunk = new ModuleMethod(frame, 22, null, 0);
      this.initializeHandler = new ModuleMethod(frame, 23, SYM_INITIALIZE_HANDLER, 0);
      this.backPressedHandler = new ModuleMethod(frame, 24, SYM_BACK_PRESSED_HANDLER, 0);
      verticalArrangementLayoutReplThunk = new ModuleMethod(frame, 25, null, 0);
      verticalArrangementLayoutThunk = new ModuleMethod(frame, 26, null, 0);
      loadingSourceReplThunk = new ModuleMethod(frame, 27, null, 0);
      loadingSourceThunk = new ModuleMethod(frame, 28, null, 0);
      webViewerDefaultsReplThunk = new ModuleMethod(frame, 29, null, 0);
      webViewerDefaultsThunk = new ModuleMethod(frame, 30, null, 0);
      this.pageLoadedHandler = new ModuleMethod(frame, 31, SYM_PAGE_LOADED_HANDLER, 4097);
      timerDefaultsReplThunk = new ModuleMethod(frame, 32, null, 0);
      timerDefaultsThunk = new ModuleMethod(frame, 33, null, 0);
      this.timerHandler = new ModuleMethod(frame, 34, SYM_TIMER_HANDLER, 0);
   }

   @Override
   public void run() {
      CallContext context = CallContext.getInstance();
      Consumer result = context.consumer;
      context.consumer = VoidConsumer.instance;

      Throwable error;
      try {
         this.run(context);
         error = null;
      } catch (Throwable e) {
         error = e;
      }

      ModuleBody.runCleanup(context, error, result);
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
