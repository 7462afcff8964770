// Stand-in for a Lottie animation component. Rendering an animation is not rebuilt here: the view
// is a plain one that shows or hides, and Source takes the name of an animation in the app's assets,
// which must be there.
package com.google.appinventor.components.runtime;

import android.view.View;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import java.io.IOException;

public class KodularLottie extends AndroidViewComponent {
   private String source;

   public KodularLottie(ComponentContainer container) {
      super(container, new View(container.$form()));
   }

   public String Source() {
      return source;
   }

   public void Source(String asset) {
      try {
         getView().getContext().getAssets().open(asset).close();
         source = asset;
      } catch (IOException e) {
         throw new YailRuntimeError("Cannot load the animation " + asset + ": " + e.getMessage(), "Lottie");
      }
   }
}
