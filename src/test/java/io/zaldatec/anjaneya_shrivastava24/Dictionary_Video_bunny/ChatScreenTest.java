/*
 * Robolectric tests that launch chat_screen and drive it the way a device would: the web view
 * finishing its page, the network going away, the main looper's clock moving on, the back key, and
 * handlers that fail. The static helpers share one pattern. launch builds the activity so its
 * onCreate has already run, and idle moves the paused main looper on so the Clock's delayed ticks
 * run. network swaps the active NetworkInfo that Network.IsConnected reads, and opened pops the
 * next started screen. Tests that set the runtime's static live-mode flag rely on the After method
 * to clear it.
 */
package io.zaldatec.anjaneya_shrivastava24.Dictionary_Video_bunny;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.youngandroid.runtime;
import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
   /**
    * The address the screen loads at start; finishPage also reports it as the finished page, so
    * PageLoaded arguments can be compared with it.
    */
   static final String HOME = "https://apps.example/For-Apps/dictionary/index.html";
   /**
    * Compared with the class name of the next started intent, which is how a switch to the offline
    * screen shows up.
    */
   static final String NO_NETWORK = no_netwrok.class.getName();

   /** A handler that keeps the arguments it was applied to. */
   static class Recorder extends Procedure {
      Object[] args;

      /**
       * Kawa's Procedure sends the fixed-arity apply calls to applyN by default, so this one
       * method catches a call of any arity; each call overwrites args, so only the last call is
       * kept and null means it was never called.
       */
      @Override
      public Object applyN(Object[] args) {
         this.args = args;
         return null;
      }
   }

   /**
    * readResolve swaps the new symbol for the interned one of that name, so every call with one
    * name returns the instance the screen's environments are keyed on, which the assertSame checks
    * rely on.
    */
   static SimpleSymbol symbol(String name) {
      return (SimpleSymbol) new SimpleSymbol(name).readResolve();
   }

   /**
    * setup takes the activity through create, start and resume, so the returned screen has already
    * built its components, raised Initialize and started its timer.
    */
   static chat_screen launch() {
      return Robolectric.buildActivity(chat_screen.class).setup().get();
   }

   /**
    * Runs every post that falls due within the given time, so idle(3000) lets a 3000 ms timer tick
    * exactly once, its next tick then being due at 6000.
    */
   static void idle(long milliseconds) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
   }

   /**
    * A null NetworkInfo means no active network, which Network.IsConnected reports as offline.
    */
   static void network(chat_screen screen, NetworkInfo info) {
      shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
   }

   /**
    * Robolectric's WebView loads nothing, so a finished page is simulated by calling the screen's
    * own WebViewClient directly.
    */
   static void finishPage(chat_screen screen) {
      WebView web = (WebView) screen.Web_Viewer1.getView();
      shadowOf(web).getWebViewClient().onPageFinished(web, HOME);
   }

   /**
    * getNextStartedActivity removes the intent it returns, so each started screen is seen once and
    * a later call gives null unless something new was started.
    */
   static String opened(chat_screen screen) {
      Intent intent = shadowOf(screen).getNextStartedActivity();
      return intent == null ? null : intent.getComponent().getClassName();
   }

   static String alertTitle() {
      return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
   }

   /**
    * The live-mode flag is a static of the runtime, so without this reset a test that sets it
    * would change how later tests build their screens.
    */
   @After
   public void leaveLiveMode() {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   }

   @Test
   public void openingTheScreenBuildsItAndRunsInitialize() {
      chat_screen screen = launch();

      // The screen publishes itself in a static field as it is built.
      assertSame(screen, chat_screen.chat_screen);
      assertEquals("chat_screen", screen.getTitle().toString());
      assertFalse(screen.getActionBar().isShowing());
      assertEquals("Chat_Video_bunny", screen.AppName());
      assertEquals(-33364226, screen.PrimaryColor());
      assertEquals(-1118482, screen.getWindow().getNavigationBarColor());
      LinearLayout arrangement = (LinearLayout) screen.Vertical_Arrangement1.getView();
      assertEquals(Gravity.CENTER, arrangement.getGravity());
      assertSame(arrangement, screen.Loading.getView().getParent());
      assertSame(arrangement, screen.Web_Viewer1.getView().getParent());
      assertEquals(View.VISIBLE, screen.Loading.getView().getVisibility());
      assertEquals("8707-loading.json", screen.Loading.Source());
      WebView web = (WebView) screen.Web_Viewer1.getView();
      assertEquals(View.GONE, web.getVisibility());
      // The page is requested at start-up while the viewer itself stays hidden until the page
      // finishes.
      assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
      assertFalse(web.getSettings().supportZoom());
      // Robolectric starts with a connected active network, so the screen begins online.
      assertTrue(screen.Network_checker.IsConnected());
      assertTrue(screen.Network_connection_timer.TimerEnabled());
      assertTrue(screen.Network_connection_timer.TimerAlwaysFires());
      assertEquals(3000, screen.Network_connection_timer.TimerInterval());
      // The design's global procedure is bound as a ModuleMethod, and the runtime's null-value
      // name is bound to null.
      assertTrue(screen.globalVarEnvironment.get(symbol("p$Network_Check")) instanceof ModuleMethod);
      assertNull(screen.globalVarEnvironment.get(symbol("*the-null-value*")));
   }

   @Test
   public void finishedPageShowsTheWebViewerAndHidesLoading() {
      chat_screen screen = launch();
      Recorder generic = new Recorder();
      // Registered under the generic key for every WebViewer, so it is applied after the specific
      // Web_Viewer1 handler.
      screen.addToFormEnvironment(symbol("any$WebViewer$PageLoaded"), generic);

      finishPage(screen);

      assertEquals(View.VISIBLE, screen.Web_Viewer1.getView().getVisibility());
      assertEquals(View.GONE, screen.Loading.getView().getVisibility());
      // The middle argument is notAlreadyHandled: the specific handler ran to its end, so
      // EventDispatcher passes !true, that is false.
      assertArrayEquals(new Object[] {screen.Web_Viewer1, Boolean.FALSE, HOME}, generic.args);
   }

   @Test
   public void timerOpensNoNetwrokOnlyWhenOffline() {
      chat_screen screen = launch();
      // First tick at 3000 ms while online: nothing opens and the timer keeps running.
      idle(3000);
      assertNull(opened(screen));
      assertTrue(screen.Network_connection_timer.TimerEnabled());

      network(screen, null);
      // With no network the next tick, at 6000 ms, opens no_netwrok and switches off both the
      // timer and its firing while paused.
      idle(3000);
      assertFalse(screen.Network_connection_timer.TimerEnabled());
      assertFalse(screen.Network_connection_timer.TimerAlwaysFires());
      assertEquals(NO_NETWORK, opened(screen));
      // Nine more seconds would be three ticks; none runs, because switching the timer off removed
      // the queued tick.
      idle(9000);
      assertNull(opened(screen));
   }

   @Test
   public void pausedScreenHearsTheTimerOnlyWhenItAlwaysFires() {
      ActivityController<chat_screen> controller = Robolectric.buildActivity(chat_screen.class).setup();
      chat_screen screen = controller.get();
      // Offline and paused, so only TimerAlwaysFires decides whether a tick reaches the screen.
      network(screen, null);
      controller.pause();

      screen.Network_connection_timer.TimerAlwaysFires(false);
      // The tick at 3000 ms still queues the next one but skips the dispatch because the screen is
      // paused.
      idle(3000);
      assertNull(opened(screen));
      screen.Network_connection_timer.TimerAlwaysFires(true);
      // The tick at 6000 ms fires despite the pause and opens no_netwrok.
      idle(3000);
      assertEquals(NO_NETWORK, opened(screen));
   }

   @Test
   public void backRunsTheNetworkCheckAndKeepsTheScreen() {
      chat_screen screen = launch();
      // Online, the BackPressed handler runs to its end, so Form skips Activity's onBackPressed
      // and the screen stays open.
      screen.onBackPressed();
      assertFalse(screen.isFinishing());
      assertNull(opened(screen));

      // An active NetworkInfo that is not connected, rather than null; IsConnected reports offline
      // all the same.
      network(screen, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
            true, NetworkInfo.State.DISCONNECTED));
      screen.onBackPressed();
      assertFalse(screen.isFinishing());
      assertFalse(screen.Network_connection_timer.TimerEnabled());
      assertEquals(NO_NETWORK, opened(screen));
   }

   @Test
   public void backClosesAScreenWithoutABackPressedHandler() {
      no_netwrok screen = Robolectric.buildActivity(no_netwrok.class).setup().get();
      // no_netwrok defines no handlers, so Form.dispatchEvent answers false, the event counts as
      // unhandled, and Activity's onBackPressed finishes the screen.
      screen.onBackPressed();
      assertTrue(screen.isFinishing());
   }

   @Test
   public void failingHandlersAreAlertedAndTheAlertEndsTheScreen() {
      chat_screen screen = launch();
      Clock timer = screen.Network_connection_timer;
      // Applying the Timer handler to an extra argument fails; the failure shows as a Runtime
      // Error alert and the dispatch answers false because no handler ran to its end.
      assertFalse(screen.dispatchEvent(timer, "Network_connection_timer", "Timer", new Object[] {"extra"}));
      assertEquals("Runtime Error", alertTitle());

      screen.addToFormEnvironment(symbol("Web_Viewer1$PageLoaded"), new Procedure() {
         @Override
         public Object applyN(Object[] args) {
            // Coercing the string "maybe" to boolean fails, which is reported under the title Bad
            // argument rather than Runtime Error.
            return runtime.setAndCoerceProperty$Ex(symbol("Loading"), symbol("Visible"), "maybe", symbol("boolean"));
         }
      });
      finishPage(screen);
      assertEquals("Bad argument", alertTitle());
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
      alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
      // The button's click reaches the dialog through a message on the main looper, so the looper
      // is run before checking that the screen finished.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(screen.isFinishing());
   }

   @Test
   public void permissionFailuresGoToPermissionDeniedButTheFormsOwnPermissionNeededIsAlerted() {
      chat_screen screen = launch();
      Procedure refuse = new Procedure() {
         @Override
         public Object applyN(Object[] args) {
            throw new PermissionException("android.permission.CAMERA");
         }
      };
      Recorder denied = new Recorder();
      // PermissionDenied is an event of the screen itself, registered under the screen's own name
      // so the dispatcher delivers it.
      screen.addToFormEnvironment(symbol("chat_screen$PermissionDenied"), denied);
      EventDispatcher.registerEventForDelegation(screen, "chat_screen", "PermissionDenied");
      // PermissionDenied receives the component whose handler failed, the event in which the
      // failure happened, and the permission.
      Object[] expected = {screen.Web_Viewer1, "PageLoaded", "android.permission.CAMERA"};

      screen.addToFormEnvironment(symbol("Web_Viewer1$PageLoaded"), refuse);
      finishPage(screen);
      assertArrayEquals(expected, denied.args);
      // Cleared so the next assertion can only pass if the second dispatch reached
      // PermissionDenied again.
      denied.args = null;
      // The specific handler now succeeds, so only the generic any$WebViewer handler throws.
      screen.addToFormEnvironment(symbol("Web_Viewer1$PageLoaded"), new Recorder());
      screen.addToFormEnvironment(symbol("any$WebViewer$PageLoaded"), refuse);
      finishPage(screen);
      assertArrayEquals(expected, denied.args);
      assertNull(ShadowAlertDialog.getLatestAlertDialog());

      // A throwing PermissionNeeded handler of the screen itself is not turned into
      // PermissionDenied but is alerted as a Runtime Error.
      screen.addToFormEnvironment(symbol("chat_screen$PermissionNeeded"), refuse);
      EventDispatcher.registerEventForDelegation(screen, "chat_screen", "PermissionNeeded");
      EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
      assertEquals("Runtime Error", alertTitle());
   }

   @Test
   public void eventsFromUnknownNamesOrOtherInstancesAreNotRun() {
      chat_screen screen = launch();
      Clock timer = screen.Network_connection_timer;
      Recorder ghost = new Recorder();
      // Ghost is registered for Timer but names no component of the screen, so dispatching under
      // it answers false.
      EventDispatcher.registerEventForDelegation(screen, "Ghost", "Timer");
      assertFalse(screen.dispatchEvent(timer, "Ghost", "Timer", new Object[0]));
      // Even with Ghost bound to the real timer and a handler under Ghost$Timer, a Timer event
      // from that timer leaves the handler unrun.
      screen.addToFormEnvironment(symbol("Ghost"), timer);
      screen.addToFormEnvironment(symbol("Ghost$Timer"), ghost);
      EventDispatcher.dispatchEvent(timer, "Timer");
      assertNull(ghost.args);

      network(screen, null);
      // A new Clock is not the instance bound to Network_connection_timer, so its event under that
      // name is refused and, though the device is offline, nothing opens.
      assertFalse(screen.dispatchEvent(new Clock(screen), "Network_connection_timer", "Timer", new Object[0]));
      assertNull(opened(screen));
   }

   @Test
   public void aFailureInRunIsAlertedAndSetupGoesOn() {
      // Live mode with no live form: the screen's run fails, the failure is alerted, and setup
      // still goes on.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      runtime.$Stthis$Mnform$St = null;
      chat_screen screen = launch();
      assertEquals("Runtime Error", alertTitle());
      assertSame(screen, chat_screen.chat_screen);
      assertSame(screen, screen.lookupInFormEnvironment(symbol("chat_screen")));
   }

   @Test
   public void liveModeAppliesAnotherScreenRunToTheLiveForm() {
      chat_screen live = launch();
      Clock oldTimer = live.Network_connection_timer;
      // Changed first so the check below shows that the rerun set the title back.
      live.Title("changed");
      // With the launched screen as the live form, running a fresh, never-created instance applies
      // its definitions to that form rather than to itself.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      runtime.$Stthis$Mnform$St = live;
      chat_screen other = new chat_screen();
      other.run();

      assertEquals("chat_screen", live.getTitle().toString());
      // The rerun creates a new timer component and rebinds the name to it.
      assertNotSame(oldTimer, live.Network_connection_timer);
      assertSame(live.Network_connection_timer, live.lookupInFormEnvironment(symbol("Network_connection_timer")));
      assertSame(live.Vertical_Arrangement1.getView(), live.Loading.getView().getParent());
      assertSame(live.Vertical_Arrangement1.getView(), live.Web_Viewer1.getView().getParent());
      assertEquals("8707-loading.json", live.Loading.Source());
      assertEquals(HOME, shadowOf((WebView) live.Web_Viewer1.getView()).getLastLoadedUrl());
      assertEquals(3000, live.Network_connection_timer.TimerInterval());
      assertFalse(live.Network_connection_timer.TimerEnabled());
      // Handlers come from the instance that ran: the live form's environment holds other's
      // timerHandler.
      assertSame(other.timerHandler, live.lookupInFormEnvironment(symbol("Network_connection_timer$Timer")));

      network(live, null);
      // Raising Timer on the new timer directly while offline shows that the rebound handler still
      // switches to no_netwrok.
      EventDispatcher.dispatchEvent(live.Network_connection_timer, "Timer");
      assertEquals(NO_NETWORK, opened(live));
   }
}
