// Stand-in for the app builder's EventDispatcher: which component names each form has asked to
// hear each event from, and the dispatch of a component's event to its form: to every name
// registered for the event, then as the generic event.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
   private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new WeakHashMap<>();

   public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
      registry.computeIfAbsent(dispatcher, d -> new HashMap<>()).computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
   }

   public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
      registry.getOrDefault(dispatcher, Map.of()).getOrDefault(eventName, new LinkedHashSet<>()).remove(componentName);
   }

   public static String makeFullEventName(String componentName, String eventName) {
      return componentName + "$" + eventName;
   }

   /** Answers whether a handler of the event ran to its end. */
   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      // Dispatches without first asking the form's canDispatchEvent, unlike App Inventor, whose
      // dispatcher skips events the form refuses, such as those raised before its Initialize.
      HandlesEventDispatching dispatcher = component.getDispatchDelegate();
      boolean handled = false;
      Set<String> names = registry.getOrDefault(dispatcher, Map.of()).getOrDefault(eventName, Set.of());
      for (String componentName : new ArrayList<>(names)) {
         handled |= dispatcher.dispatchEvent(component, componentName, eventName, args);
      }
      dispatcher.dispatchGenericEvent(component, eventName, !handled, args);
      return handled;
   }
}
