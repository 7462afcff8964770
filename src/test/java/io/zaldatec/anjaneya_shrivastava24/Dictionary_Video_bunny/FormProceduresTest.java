/*
 * Checks the procedure objects that chat_screen exposes to its Scheme code, each a field that
 * calls back into the screen. Some are applied directly with apply1 to apply4; others go through
 * Scheme.apply, which spreads a list into the arguments. The second test shows that wrong argument
 * types or counts are refused with Kawa's errors naming the Scheme procedure.
 */
package io.zaldatec.anjaneya_shrivastava24.Dictionary_Video_bunny;

import static io.zaldatec.anjaneya_shrivastava24.Dictionary_Video_bunny.ChatScreenTest.HOME;
import static io.zaldatec.anjaneya_shrivastava24.Dictionary_Video_bunny.ChatScreenTest.launch;
import static io.zaldatec.anjaneya_shrivastava24.Dictionary_Video_bunny.ChatScreenTest.symbol;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.google.appinventor.components.runtime.util.RetValManager;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import kawa.lib.lists;
import kawa.standard.Scheme;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FormProceduresTest {
   /**
    * Takes the newest entry of a queue the screen builds; an empty list is not a Pair, so the cast
    * fails.
    */
   static Object head(LList queue) {
      return ((Pair) queue).getCar();
   }

   @Test
   public void proceduresReachTheScreenThroughTheFrame() throws Throwable {
      chat_screen screen = launch();
      Procedure apply = Scheme.apply;
      assertSame(screen.Loading, screen.lookupInFormEnvironmentMethod.apply1(symbol("Loading")));
      // Given a second argument, the lookup returns it as the default for an unbound name.
      assertEquals("none", apply.apply2(screen.lookupInFormEnvironmentMethod, LList.list2(symbol("Nothing"), "none")));
      apply.apply2(screen.addToFormEnvironmentMethod, LList.list2(symbol("x"), "y"));
      assertEquals(Boolean.TRUE, screen.isBoundInFormEnvironmentMethod.apply1(symbol("x")));
      screen.addToGlobalVarEnvironmentMethod.apply2(symbol("g"), 7);
      assertEquals(7, screen.globalVarEnvironment.get(symbol("g")));

      // Each add-to method pushes onto the front of its queue, so head gives the entry just added.
      screen.addToEventsMethod.apply2(symbol("A"), symbol("E"));
      // An event entry is a pair of component name and event name.
      assertSame(symbol("E"), ((Pair) head(screen.eventsToRegister)).getCdr());
      screen.addToComponentsMethod.apply4(symbol("chat_screen"), "T", symbol("C"), Boolean.FALSE);
      // A component entry is a list whose third element, taken with caddr, is the component's
      // name.
      assertSame(symbol("C"), lists.caddr.apply1(head(screen.componentsToCreate)));
      screen.addToGlobalVarsMethod.apply2(symbol("v"), screen.defineMethod);
      assertSame(symbol("v"), ((Pair) head(screen.globalVarsToCreate)).getCar());
      screen.addToFormDoAfterCreationMethod.apply1("later");
      assertEquals("later", head(screen.formDoAfterCreation));

      assertEquals("WebViewer", screen.getSimpleNameMethod.apply1(screen.Web_Viewer1));
      // The handler looked up by component and event name is the very procedure held in
      // pageLoadedHandler.
      assertSame(screen.pageLoadedHandler, screen.lookupHandlerMethod.apply2("Web_Viewer1", "PageLoaded"));
      assertEquals(Boolean.TRUE, apply.apply2(screen.dispatchEventMethod,
            LList.list4(screen.Web_Viewer1, "Web_Viewer1", "PageLoaded", new Object[] {HOME})));
      assertEquals(View.VISIBLE, screen.Web_Viewer1.getView().getVisibility());
      ChatScreenTest.Recorder generic = new ChatScreenTest.Recorder();
      screen.addToFormEnvironment(symbol("any$WebViewer$PageLoaded"), generic);
      // The notAlreadyHandled flag passes through unchanged as the generic handler's second
      // argument.
      apply.apply2(screen.dispatchGenericEventMethod, LList.list4(screen.Web_Viewer1, "PageLoaded", Boolean.TRUE, new Object[] {HOME}));
      assertArrayEquals(new Object[] {screen.Web_Viewer1, Boolean.TRUE, HOME}, generic.args);

      apply.apply2(screen.processExceptionMethod, LList.list1(new IllegalStateException("boom")));
      assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
      // sendError appends to RetValManager's static list, which other calls may also fill, so only
      // the last entry is checked.
      screen.sendErrorMethod.apply1("lost");
      assertEquals("lost", RetValManager.sentErrors.get(RetValManager.sentErrors.size() - 1));
   }

   @Test
   public void wrongArgumentsAreRefused() {
      chat_screen screen = launch();
      // A string where a symbol is needed fails with WrongType, whose message names the Scheme
      // procedure.
      assertTrue(assertThrows(WrongType.class, () -> screen.lookupInFormEnvironmentMethod.apply1("Loading"))
            .getMessage().contains("'lookup-in-form-environment'"));
      assertTrue(assertThrows(WrongType.class, () -> Scheme.apply.apply2(screen.addToFormEnvironmentMethod, LList.list2("x", 1)))
            .getMessage().contains("'add-to-form-environment'"));
      // More arguments than the procedure accepts fail with IllegalArgumentException rather than
      // WrongType.
      assertThrows(IllegalArgumentException.class, () -> screen.getSimpleNameMethod.apply2(1, 2));
      assertThrows(IllegalArgumentException.class, () -> Scheme.apply.apply2(screen.timerHandler, LList.list1("x")));

      // symbolAppend joins the names into the interned symbol, so a and b give the same instance
      // as symbol("ab"); a non-symbol fails in symbol->string.
      assertSame(symbol("ab"), chat_screen.symbolAppend(new Object[] {symbol("a"), symbol("b")}));
      assertTrue(assertThrows(WrongType.class, () -> chat_screen.symbolAppend(new Object[] {symbol("a"), "b"}))
            .getMessage().contains("'symbol->string'"));
   }
}
