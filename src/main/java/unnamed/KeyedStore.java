/*
 * Keeps view models in insertion order under their keys and clears them as a group; toString shows
 * the class name, hash and current keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class KeyedStore {
    public final LinkedHashMap viewModels = new LinkedHashMap();

    
    public final void clear() {
        LinkedHashMap current = this.viewModels;
        // Clearing a snapshot lets each model's clear run on a copy, with the store already empty
        // while the models clear.
        Map snapshot = MapUtils2.copyToMap(current);
        current.clear();
        Iterator iterator = snapshot.values().iterator();

        while(iterator.hasNext()) {
            ((ManagedViewModel)iterator.next()).clear();
        }

    }

    @Override
    public final String toString() {
        String simpleName = Reflection.getOrCreateKotlinClass(KeyedStore.class).getSimpleName();
        String name = simpleName;
        // Falls back to a fixed name when the Kotlin class reports no simple name.
        if (simpleName == null) {
            name = "ViewModelStore";
        }

        int hashCode = this.hashCode();
        CharHelpersKt.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        String prefix = name + '@' + hex;
        Set keys = CollectionsKt.toSet(this.viewModels.keySet());
        return prefix + "(keys=" + keys + ')';
    }
}
