package unnamed;

/** Supplies the injector of an extension. */
public final class ExtensionProvider {

    public Injector get() {
        return new Injector();
    }
}
