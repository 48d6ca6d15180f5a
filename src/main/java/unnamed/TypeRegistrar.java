package unnamed;

/** Registers the factory that builds view models of one class. */
public interface TypeRegistrar {
    TypeRegistrar registerFactory(Class modelClass, ViewModelFactoryHolder vmFactory);
}
