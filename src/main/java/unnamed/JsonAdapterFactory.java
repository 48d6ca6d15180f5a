/*
 * Builds JSON type adapters for classes carrying Gson's JsonAdapter annotation. create reads the
 * annotation from the raw type, and resolveAdapter instantiates the named class through the
 * constructor helper and turns the instance into an adapter. Factory instances can be stored per
 * raw type in a concurrent map so later calls reuse the first one. The annotation's nullSafe flag
 * decides whether the result is wrapped.
 */
package unnamed;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;

import java.util.concurrent.ConcurrentHashMap;

public final class JsonAdapterFactory implements TypeAdapterFactory {
    /**
     * Shared marker instance, created when the class loads.
     */
    public static final DummyMarker DUMMY = new DummyMarker(0);
    public final ConstructorConstructor constructorConstructor;
    /**
     * Maps each raw class to the first factory stored for it; putIfAbsent keeps that first entry
     * even under concurrent calls.
     */
    public final ConcurrentHashMap adapterCache;

    static {
        new DummyMarker(0);
    }

    public JsonAdapterFactory(ConstructorConstructor tokenStore) {
        this.constructorConstructor = tokenStore;
        this.adapterCache = new ConcurrentHashMap();
    }

    @Override // unnamed.TypeAdapterFactory
    public final JsonTypeAdapter create(EventBus eventBus, TypeToken typeToken) {
        // An unannotated class gets null, meaning this factory does not handle the type.
        JsonAdapter jsonAdapterAnnotation = (JsonAdapter) typeToken.rawType.getAnnotation(JsonAdapter.class);
        if (jsonAdapterAnnotation == null) {
            return null;
        }
        return resolveAdapter(this.constructorConstructor, eventBus, typeToken, jsonAdapterAnnotation, true);
    }

    /**
     * The boolean decides whether a factory instance is stored by raw type; create always passes
     * true. A fresh instance of the annotated class is constructed on every call, even when a
     * stored factory ends up being used.
     */
    public final JsonTypeAdapter resolveAdapter(ConstructorConstructor tokenStore, EventBus eventBus, TypeToken typeToken, JsonAdapter jsonAdapterAnnotation, boolean z) {
        JsonTypeAdapter jsonTypeAdapter;
        Class<?> clsValue = jsonAdapterAnnotation.value();
        Object objConstruct = tokenStore.get(com.google.gson.reflect.TypeToken.get(clsValue)).construct();
        boolean zNullSafe = jsonAdapterAnnotation.nullSafe();
        if (objConstruct instanceof JsonTypeAdapter) {
            jsonTypeAdapter = (JsonTypeAdapter) objConstruct;
        } else if (objConstruct instanceof TypeAdapterFactory) {
            TypeAdapterFactory typeAdapterFactory = (TypeAdapterFactory) objConstruct;
            if (z) {
                // Reuse a factory already registered for this raw type
                Class cls = typeToken.rawType;
                // When two callers race, putIfAbsent hands back the earlier factory and the new
                // instance is dropped, so a single factory serves the type.
                TypeAdapterFactory previousFactory = (TypeAdapterFactory) this.adapterCache.putIfAbsent(cls, typeAdapterFactory);
                if (previousFactory != null) {
                    typeAdapterFactory = previousFactory;
                }
            }
            // The factory may itself return null, which then skips the null-safe wrapping below.
            jsonTypeAdapter = typeAdapterFactory.create(eventBus, typeToken);
        } else if (objConstruct instanceof JsonSerializer || objConstruct instanceof JsonDeserializer) {
            // Serializers and deserializers are valid values but have no adapter here, so they
            // yield null.
            return null;
        } else {
            // Objects of any other type are rejected with an exception.
            throw new IllegalArgumentException("Invalid attempt to bind an instance of " + objConstruct.getClass().getName() + " as a @JsonAdapter for " + $Gson$Types.typeToString(typeToken.type) + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
        }
        if (jsonTypeAdapter != null && zNullSafe) {
            jsonTypeAdapter = jsonTypeAdapter.nullSafe();
        }
        return jsonTypeAdapter;
    }
}
