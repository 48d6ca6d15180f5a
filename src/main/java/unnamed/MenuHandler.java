package unnamed;

/** A presenter of a menu's items: its id, and whether it lets an item be dragged or dropped. */
public interface MenuHandler {
    int getId();

    boolean canDrag(Owner owner);

    boolean canDrop(Owner owner);
}
