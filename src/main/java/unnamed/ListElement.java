package unnamed;

import java.util.List;

/** An element that holds the list it stands for. */
public abstract class ListElement {
    public final List list;

    public ListElement(List list) {
        this.list = list;
    }
}
