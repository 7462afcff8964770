// Stand-in for the app builder's Clock: raises Timer every TimerInterval milliseconds while
// TimerEnabled; while its screen is paused, only when TimerAlwaysFires.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component {
   private final Form form;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final Runnable tick = this::tick;
   private int interval = 1000;
   private boolean enabled = true;
   private boolean alwaysFires = true;

   public Clock(ComponentContainer container) {
      form = container.$form();
      restart();
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return form;
   }

   private void tick() {
      // The next tick is queued first, so a handler that switches the timer off also cancels it.
      handler.postDelayed(tick, interval);
      if (alwaysFires || !form.paused) {
         EventDispatcher.dispatchEvent(this, "Timer");
      }
   }

   private void restart() {
      handler.removeCallbacks(tick);
      if (enabled) {
         handler.postDelayed(tick, interval);
      }
   }

   public int TimerInterval() {
      return interval;
   }

   public void TimerInterval(int milliseconds) {
      interval = milliseconds;
      restart();
   }

   public boolean TimerEnabled() {
      return enabled;
   }

   public void TimerEnabled(boolean on) {
      enabled = on;
      restart();
   }

   public boolean TimerAlwaysFires() {
      return alwaysFires;
   }

   public void TimerAlwaysFires(boolean always) {
      alwaysFires = always;
   }
}
