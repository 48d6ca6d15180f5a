package unnamed;

/** Makes a new array container. */
public interface ArrayContainerFactory {
    ArrayContainer createArrayContainer();
}
