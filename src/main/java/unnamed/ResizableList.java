package unnamed;

/** A message list of the kind its name gives. */
public interface ResizableList {
}
