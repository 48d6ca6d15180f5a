package unnamed;

import java.util.ArrayList;

/**
 * Holds an int value together with a list of items. The string form is the
 * label of the int value.
 */
public final class ValueList {
    public final int value;
    public final ArrayList items;

    public ValueList(int value, ArrayList items) {
        this.value = value;
        this.items = items;
    }

    @Override
    public final String toString() {
        return ValueLabels.label(this.value);
    }
}
