/*
 * The launcher activity is found from the app's manifest rather than named in code, and it must be
 * a chat_screen because the test casts it. Each token then changes one piece of Robolectric state:
 * the web view client, the connectivity shadow, the back key or the main looper's clock. After
 * each change, show reads the screen back. Tokens that match none of the cases are skipped without
 * a printed line.
 */
package io.zaldatec.anjaneya_shrivastava24.Dictionary_Video_bunny;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start: launches the app's main screen under Robolectric as Android launches it, then plays the
 * host's events named in the system property "events", in order: page (the web view finishes its
 * page), offline, online, back (the back key), or a number of milliseconds passing. It prints what
 * the screen shows after the launch and after each event.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
   @Test
   public void start() throws Exception {
      Context app = RuntimeEnvironment.getApplication();
      // Null when the manifest declares no launcher activity, which then fails on the next line.
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
      // Passing the launch intent makes getIntent return it, as on a device.
      chat_screen screen = (chat_screen) Robolectric.buildActivity(main, launch).setup().get();
      ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
      WebView web = (WebView) screen.Web_Viewer1.getView();
      show("launch", screen);
      // An unset property gives an empty string, which splits into one empty token that is
      // skipped, so only the launch line prints; "page 3000 offline 3000" prints four more lines.
      for (String event : System.getProperty("events", "").trim().split("\\s+")) {
         if (event.equals("page")) {
            // The last loaded URL is the screen's start page.
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
         } else if (event.equals("offline")) {
            shadowOf(connectivity).setActiveNetworkInfo(null);
         } else if (event.equals("online")) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                  ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
         } else if (event.equals("back")) {
            screen.onBackPressed();
         } else if (event.matches("\\d+")) {
            // Only digits pass the match; a number too large for a long makes parseLong throw.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(event)));
         } else {
            continue;
         }
         show(event, screen);
      }
   }

   private static void show(String event, chat_screen screen) {
      // getNextStartedActivity removes what it returns, so each opened screen prints once; if one
      // event started two screens, only the first appears now.
      Intent opened = shadowOf(screen).getNextStartedActivity();
      // For a class in the app's package the short class name starts with a dot, which
      // substring(1) drops, so the offline screen prints as no_netwrok.
      System.out.printf("after %s: title \"%s\" (title bar %s); Loading %s, Web_Viewer1 %s at %s; timer %s, %d ms; "
            + "screen %s; opened %s%n", event, screen.getTitle(), screen.getActionBar().isShowing() ? "shown" : "hidden",
            visibility(screen.Loading.getView()), visibility(screen.Web_Viewer1.getView()),
            shadowOf((WebView) screen.Web_Viewer1.getView()).getLastLoadedUrl(),
            screen.Network_connection_timer.TimerEnabled() ? "on" : "off", screen.Network_connection_timer.TimerInterval(),
            screen.isFinishing() ? "closed" : "open", opened == null ? "nothing" : opened.getComponent().getShortClassName().substring(1));
   }

   /**
    * Both INVISIBLE and GONE print as hidden.
    */
   private static String visibility(View view) {
      return view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
   }
}
