package unnamed;

/** The owner that a view model factory is built for. */
public class FactoryOwner {
}
