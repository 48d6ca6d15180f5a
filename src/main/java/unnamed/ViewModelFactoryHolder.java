package unnamed;

/** Builds the view models of the class it is registered for. */
public interface ViewModelFactoryHolder {
    Object create(Class modelClass);
}
