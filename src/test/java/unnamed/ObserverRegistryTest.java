/*
 * Checks that ObserverRegistry.notifyObservers invokes each listed ObserverMethod reflectively on
 * the observer, once per list entry. An exception thrown inside an observer method comes back as a
 * RuntimeException that carries that exception as its cause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ObserverRegistryTest {

    /**
     * onStart records each call, and onStop throws one shared exception so the test can check the
     * cause by identity.
     */
    public static class Observer {
        final List<String> calls = new ArrayList<>();
        static final IllegalStateException FAILURE = new IllegalStateException("observer failed");

        void onStart() {
            calls.add("start");
        }

        void onStop() {
            throw FAILURE;
        }
    }

    @Test
    public void observerMethodsAreCalledAndTheirFailureSurfacesWithItsCause() throws Exception {
        Observer observer = new Observer();
        ObserverMethod start = new ObserverMethod(0, Observer.class.getDeclaredMethod("onStart"));
        // The same method listed twice runs twice, so list entries are not deduplicated.
        ObserverRegistry.notifyObservers(Arrays.asList(start, start), null, Lifecycle.Event.ON_START, observer);
        assertEquals(Arrays.asList("start", "start"), observer.calls);

        ObserverMethod stop = new ObserverMethod(0, Observer.class.getDeclaredMethod("onStop"));
        RuntimeException thrown = assertThrows(RuntimeException.class,
                () -> ObserverRegistry.notifyObservers(Arrays.asList(stop), null, Lifecycle.Event.ON_STOP, observer));
        // The wrapper carries a fixed message, and its cause is the observer's own exception
        // object, not a copy.
        assertEquals("Failed to call observer method", thrown.getMessage());
        assertSame(Observer.FAILURE, thrown.getCause());
    }
}
