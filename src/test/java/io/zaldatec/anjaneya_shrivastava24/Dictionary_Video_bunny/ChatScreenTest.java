package io.zaldatec.anjaneya_shrivastava24.Dictionary_Video_bunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import gnu.expr.ModuleMethod;
import gnu.mapping.SimpleSymbol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
   static final String HOME = "https://apps.example/For-Apps/dictionary/index.html";

   static SimpleSymbol symbol(String name) {
      return (SimpleSymbol) new SimpleSymbol(name).readResolve();
   }

   @Test
   public void openingTheScreenBuildsItAndRunsInitialize() {
      chat_screen screen = Robolectric.buildActivity(chat_screen.class).setup().get();

      assertSame(screen, chat_screen.chat_screen);
      assertEquals("chat_screen", screen.getTitle().toString());
      assertFalse(screen.TitleVisible());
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
      assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
      assertFalse(web.getSettings().supportZoom());
      assertTrue(screen.Network_checker.IsConnected());
      assertTrue(screen.Network_connection_timer.TimerEnabled());
      assertTrue(screen.Network_connection_timer.TimerAlwaysFires());
      assertEquals(3000, screen.Network_connection_timer.TimerInterval());
      assertTrue(screen.globalVarEnvironment.get(symbol("p$Network_Check")) instanceof ModuleMethod);
      assertNull(screen.globalVarEnvironment.get(symbol("*the-null-value*")));
   }
}
