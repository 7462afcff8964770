// Stand-in for the app builder's VerticalArrangement: components one under another.
// AlignHorizontal: 1 left, 3 centre, 2 right; AlignVertical: 1 top, 2 centre, 3 bottom.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.LinearLayout;

public class VerticalArrangement extends AndroidViewComponent implements ComponentContainer {
   public VerticalArrangement(ComponentContainer container) {
      super(container, new LinearLayout(container.$form()));
      ((LinearLayout) getView()).setOrientation(LinearLayout.VERTICAL);
   }

   @Override
   public Form $form() {
      return (Form) getDispatchDelegate();
   }

   @Override
   public void $add(AndroidViewComponent component) {
      ((LinearLayout) getView()).addView(component.getView());
   }

   public void AlignHorizontal(int alignment) {
      alignHorizontal((LinearLayout) getView(), alignment);
   }

   public void AlignVertical(int alignment) {
      alignVertical((LinearLayout) getView(), alignment);
   }

   static void alignHorizontal(LinearLayout layout, int alignment) {
      // Any value but 2 or 3 falls back to left here, and to top in alignVertical; App Inventor's
      // arrangement instead raises an ErrorOccurred event for an invalid alignment.
      int gravity = alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT;
      layout.setGravity(layout.getGravity() & ~Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK | gravity);
   }

   static void alignVertical(LinearLayout layout, int alignment) {
      int gravity = alignment == 2 ? Gravity.CENTER_VERTICAL : alignment == 3 ? Gravity.BOTTOM : Gravity.TOP;
      layout.setGravity(layout.getGravity() & ~Gravity.VERTICAL_GRAVITY_MASK | gravity);
   }
}
