package unnamed;

import java.util.Set;

/** The container a component is built from: one dependency by its type, or all of a type. */
public interface ComponentLookup {
    Object get(Class type);

    Set getAll(Class type);
}
