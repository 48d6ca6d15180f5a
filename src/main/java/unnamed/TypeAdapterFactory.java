package unnamed;

/**
 * Makes the JSON adapter for a type, or returns null when the type is not one it handles.
 */
public interface TypeAdapterFactory {
    JsonTypeAdapter create(EventBus gson, TypeToken type);
}
