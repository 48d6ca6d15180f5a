package unnamed;

/** The Java class standing for the package a callable reference's top-level function is declared in. */
public final class ReflectionAdapter implements TypeAdapter {
    public final Class jClass;

    public ReflectionAdapter(Class jClass) {
        this.jClass = jClass;
    }
}
