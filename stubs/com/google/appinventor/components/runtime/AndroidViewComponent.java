// Stand-in for the app builder's AndroidViewComponent: a visible component, an Android view placed
// in its container, with Visible, Width and Height (-1 automatic, -2 fill parent, -10NN NN
// percent of the screen, else pixels).
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
   private final ComponentContainer container;
   private final View view;

   protected AndroidViewComponent(ComponentContainer container, View view) {
      this.container = container;
      this.view = view;
      // Adds itself to its container here, whereas App Inventor's base constructor does not and
      // each component's own constructor calls $add.
      container.$add(this);
   }

   public View getView() {
      return view;
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return container.$form();
   }

   public void Visible(boolean visible) {
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   public void Width(int width) {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      params.width = size(width, view.getResources().getDisplayMetrics().widthPixels);
      view.setLayoutParams(params);
   }

   public void Height(int height) {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      params.height = size(height, view.getResources().getDisplayMetrics().heightPixels);
      view.setLayoutParams(params);
   }

   private static int size(int value, int screen) {
      if (value == -1) {
         return ViewGroup.LayoutParams.WRAP_CONTENT;
      } else if (value == -2) {
         return ViewGroup.LayoutParams.MATCH_PARENT;
      }
      return value <= -1000 ? screen * (-value - 1000) / 100 : value;
   }
}
