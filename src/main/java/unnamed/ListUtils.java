package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** Builds the lists that schema and message readers fill. */
public abstract class ListUtils {

    public static ArrayListBuilder newBuilder() {
        return new ArrayListBuilder();
    }

    public static ArrayListBuilder createBuilder() {
        return new ArrayListBuilder();
    }

    /** Ends the filling of a builder; the list itself is returned. */
    public static ArrayListBuilder build(ArrayListBuilder builder) {
        return builder;
    }

    public static ArrayList listOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }
}
