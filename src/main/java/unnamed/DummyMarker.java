package unnamed;

/**
 * A factory that stands for "no factory" in JsonAdapterFactory; it is never asked for an adapter.
 */
public final class DummyMarker implements TypeAdapterFactory {
    public DummyMarker(int kind) {
    }

    @Override
    public JsonTypeAdapter create(EventBus gson, TypeToken type) {
        throw new AssertionError("Factory should not be used");
    }
}
