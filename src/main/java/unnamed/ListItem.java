package unnamed;

/** An item shown in a list. */
public interface ListItem {
}
