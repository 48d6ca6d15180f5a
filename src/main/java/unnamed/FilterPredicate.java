/*
 * Predicate whose test is chosen by the mode byte. Mode 0 checks Bloom filters against a layered
 * filter, and mode 1 matches a reflected Method. Modes 2 to 5 compare strings under a case rule
 * that is read by reflection from the target file filter.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.function.Predicate;

import org.apache.commons.collections4.bloomfilter.BloomFilter;
import org.apache.commons.collections4.bloomfilter.LayeredBloomFilter;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.reflect.FieldUtils;

public final class FilterPredicate implements Predicate {
    public final byte mode;
    public final Object target;
    public final Serializable argument;
    
    public FilterPredicate(Object instance, Serializable argument, byte mode) {
        this.mode = mode;
        this.target = instance;
        this.argument = argument;
    }

    @Override
    public final boolean test(Object item) {
        final byte mode = this.mode;
        final Serializable argument = this.argument;
        final Object target = this.target;
        
        switch (mode) {
            case 0: {
                final var filter = (BloomFilter) item;
                final var result = (boolean[]) argument;
                // The one-element array is shared across calls and only ever ANDed, so once a
                // filter is missing the result stays false; for filter A (contained) and then B
                // (not contained), the returns are true, then false.
                result[0] &= ((LayeredBloomFilter) target).contains(filter);
                return result[0];
            }
                
            case 1: {
                final var method = (Method) item;
                // Target is the wanted method name; parameter types match with autoboxing, so an
                // int argument accepts add(Integer).
                return method.getName().equals(target) && ClassUtils.isAssignable((Class[]) argument, method.getParameterTypes(), true);
            }

            case 2: {
                final var name = (String) item;
                final var targetName  = (String) argument;
                // Every IOCase check below gets the argument first and the item second: startsWith
                // and endsWith test whether the argument begins or ends with the item.
                return ioCase(target, "ioCase").checkEquals(targetName, name);
            }

            case 3: {
                final var name = (String) item;
                final var targetName  = (String) argument;
                return ioCase(target, "isCase").checkStartsWith(targetName, name);
            }

            case 4: {
                final var name = (String) item;
                final var targetName  = (String) argument;
                return ioCase(target, "ioCase").checkEndsWith(targetName, name);
            }
                
            default: {
                final var name = (String) item;
                final var wildcard = (String) argument;
                // The item is the pattern and the argument is the text matched: item *.txt with
                // argument notes.txt matches.
                return FilenameUtils.wildcardMatch(wildcard, name, ioCase(target, "ioCase"));
            }
        }
    }

    /** The case rule a commons-io file filter keeps in a private field. */
    private static IOCase ioCase(Object filter, String field) {
        try {
            // Forces access to the private field, and rethrows IllegalAccessException unchecked so
            // that test keeps the Predicate signature.
            return (IOCase) FieldUtils.readField(filter, field, true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
