package unnamed;

/** A value given to a deferred provider. */
public final class ProvidedValue {
    public final Object value;

    public ProvidedValue(Object value) {
        this.value = value;
    }
}
