// Plain stand-in for the channel to the builder's live-testing companion, which is not rebuilt here:
// it keeps and logs what it is given.
package com.google.appinventor.components.runtime.util;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class RetValManager {
   public static final List<String> sentErrors = new ArrayList<>();

   public static void sendError(String error) {
      sentErrors.add(error);
      Log.w("RetValManager", "error for the companion: " + error);
   }
}
