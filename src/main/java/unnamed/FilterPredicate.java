package unnamed;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.function.Predicate;

import org.apache.commons.collections4.bloomfilter.BloomFilter;
import org.apache.commons.collections4.bloomfilter.LayeredBloomFilter;
import org.apache.commons.io.filefilter.NameFileFilter;
import org.apache.commons.io.filefilter.PrefixFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.filefilter.WildcardFileFilter;
import org.apache.commons.lang3.reflect.MethodUtils;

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
                return LayeredBloomFilter.e((LayeredBloomFilter) target, (boolean[]) argument, filter);
            }
                
            case 1: {
                return MethodUtils.a((String) target, (Class[]) argument, (Method) item);
            }

            case 2: {
                final var name = (String) item;
                final var targetName  = (String) argument;
                return NameFileFilter.a((NameFileFilter) target, targetName, name);
            }

            case 3: {
                final var name = (String) item;
                final var targetName  = (String) argument;
                return PrefixFileFilter.a((PrefixFileFilter) target, targetName, name);
            }

            case 4: {
                final var name = (String) item;
                final var targetName  = (String) argument;
                return SuffixFileFilter.a((SuffixFileFilter) target, targetName, name);
            }
                
            default: {
                final var name = (String) item;
                final var wildcard = (String) argument;
                return WildcardFileFilter.a((WildcardFileFilter) target, wildcard, name);
            }
        }
    }
}
