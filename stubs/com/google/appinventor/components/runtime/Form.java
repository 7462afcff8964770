// Stand-in for the app builder's Form: a screen of the app, an Android Activity. onCreate runs the
// screen's $define, then raises Initialize; the back key raises BackPressed and closes the screen
// only when no handler ran; other screens of the app open by name.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import java.lang.reflect.InvocationTargetException;

public class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
   private static Form activeForm;
   boolean paused;
   private LinearLayout layout;
   private String appName;
   private int primaryColor;

   public static Form getActiveForm() {
      return activeForm;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      activeForm = this;
      layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      setContentView(layout);
      $define();
      // Raises Initialize at once, whereas App Inventor's Form posts it to the main looper and
      // retries until the layout has a size.
      EventDispatcher.dispatchEvent(this, "Initialize");
   }

   @Override
   protected void onResume() {
      super.onResume();
      activeForm = this;
      paused = false;
   }

   @Override
   protected void onPause() {
      super.onPause();
      paused = true;
   }

   @Override
   public void onBackPressed() {
      if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
         super.onBackPressed();
      }
   }

   /** A screen's own code creates its components here; a screen with none has nothing to do. */
   public void $define() {
   }

   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      return false;
   }

   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return this;
   }

   @Override
   public Form $form() {
      return this;
   }

   @Override
   public void $add(AndroidViewComponent component) {
      layout.addView(component.getView());
   }

   public void PermissionDenied(Component component, String functionName, String permissionName) {
      // Nothing follows when no handler runs, unlike App Inventor's Form, which then raises
      // ErrorOccurred for the denied permission.
      EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
   }

   /** Runs the component's own Initialize, where it has one. */
   public void callInitialize(Object component) throws Throwable {
      try {
         component.getClass().getMethod("Initialize").invoke(component);
      } catch (NoSuchMethodException e) {
         // nothing to initialise
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
   }

   public void switchForm(String screenName) {
      startActivity(new Intent().setClassName(this, getPackageName() + "." + screenName));
   }

   public void AlignHorizontal(int alignment) {
      VerticalArrangement.alignHorizontal(layout, alignment);
   }

   public void AlignVertical(int alignment) {
      VerticalArrangement.alignVertical(layout, alignment);
   }

   public String AppName() {
      return appName;
   }

   public void AppName(String name) {
      appName = name;
   }

   public void NavigationBarColor(int color) {
      getWindow().setNavigationBarColor(color);
   }

   public int PrimaryColor() {
      return primaryColor;
   }

   public void PrimaryColor(int color) {
      primaryColor = color;
      ActionBar bar = getActionBar();
      if (bar != null) {
         bar.setBackgroundDrawable(new ColorDrawable(color));
      }
   }

   public void Title(String title) {
      setTitle(title);
   }

   public void TitleVisible(boolean visible) {
      ActionBar bar = getActionBar();
      if (bar != null) {
         if (visible) {
            bar.show();
         } else {
            bar.hide();
         }
      }
   }

   // AppId, ReceiveSharedText, ShowOptionsMenu and SplashEnabled serve the app store, sharing from
   // other apps, the options menu and a splash screen, none of which this host has.
   public void AppId(String appId) {
   }

   public void ReceiveSharedText(String mode) {
   }

   public void ShowOptionsMenu(boolean show) {
   }

   public void SplashEnabled(boolean enabled) {
   }
}
