package unnamed;

import java.util.ArrayList;

/**
 * A list filled item by item and then handed on as it is.
 */
public final class ArrayListBuilder extends ArrayList {
}
