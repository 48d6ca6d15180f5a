/*
 * Index of lifecycle observer methods, built from a map of each method to the Lifecycle.Event it
 * handles. The constructor inverts that map into per-event lists, and notifyObservers invokes one
 * such list on a target object.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ObserverRegistry {
   /**
    * Observer method to its event, exactly as passed in.
    */
   public final HashMap methodEvents;
   /**
    * Event to the methods that handle it. A list is created the first time an event appears, so
    * events with no methods have no entry.
    */
   public final HashMap eventMethods;


   public ObserverRegistry(HashMap methodEvents) {
      this.methodEvents = methodEvents;
      this.eventMethods = new HashMap();
      Iterator iterator = methodEvents.entrySet().iterator();

      // group the observer methods by the event they handle
      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Lifecycle.Event event = (Lifecycle.Event)entry.getValue();
         List existing = (List)this.eventMethods.get(event);
         List methods;
         if((methods = existing) == null) {
            methods = new ArrayList();
            this.eventMethods.put(event, methods);
         }

         methods.add((ObserverMethod)entry.getKey());
      }

   }

   /**
    * A null list, such as a lookup for an event with no entry, does nothing. Methods are called
    * from the last list position to the first.
    */
   public static void notifyObservers(List observerMethods, LifecycleOwner source, Lifecycle.Event event, Object target) {
      if(observerMethods != null) {
         int index = observerMethods.size() - 1;

         while(index >= 0) {
            ObserverMethod observerMethod;
            Method method = (observerMethod = (ObserverMethod)observerMethods.get(index)).method;

            try {
               // kind is the number of arguments the observer method takes
               switch(observerMethod.kind) {
                  case 0:
                     // Kind 0 passes no arguments, 1 the owner, 2 the owner and the event. Any
                     // other kind skips the call but still moves on.
                     method.invoke(target, (Object[])null);
                     break;
                  case 1:
                     method.invoke(target, new Object[]{source});
                     break;
                  case 2:
                     method.invoke(target, new Object[]{source, event});
                     break;
                  default:
               }

               // The index only advances after a successful call. On an exception the method
               // returns, so observers at lower positions are not called.
               --index;
            } catch (InvocationTargetException e) {
               // Logs the exception thrown inside the observer rather than the reflective wrapper.
               CrashReporter.logException("Failed to call observer method", e.getCause());
               return;
            } catch (IllegalAccessException e) {
               CrashReporter.logException(e);
               return;
            }
         }

      }
   }
}
