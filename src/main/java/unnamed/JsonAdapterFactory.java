package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class JsonAdapterFactory implements TypeAdapterFactory {
    public static final DummyMarker DUMMY = new DummyMarker(0);
    public final TokenStore constructorConstructor;
    public final ConcurrentHashMap adapterCache;

    static {
        new DummyMarker(0);
    }

    public JsonAdapterFactory(TokenStore tokenStore) {
        this.constructorConstructor = tokenStore;
        this.adapterCache = new ConcurrentHashMap();
    }

    @Override // unnamed.TypeAdapterFactory
    public final JsonTypeAdapter create(EventBus eventBus, TypeToken typeToken) {
        JsonAdapterAnnotation jsonAdapterAnnotation = (JsonAdapterAnnotation) typeToken.rawType.getAnnotation(JsonAdapterAnnotation.class);
        if (jsonAdapterAnnotation == null) {
            return null;
        }
        return resolveAdapter(this.constructorConstructor, eventBus, typeToken, jsonAdapterAnnotation, true);
    }

    public final JsonTypeAdapter resolveAdapter(TokenStore tokenStore, EventBus eventBus, TypeToken typeToken, JsonAdapterAnnotation jsonAdapterAnnotation, boolean z) {
        JsonTypeAdapter jsonTypeAdapter;
        Class<?> clsValue = jsonAdapterAnnotation.value();
        // The annotated class is instantiated through the token store, so it needs a constructor
        // that store can build.
        Object objConstruct = tokenStore.get(new TypeToken(clsValue), true).construct();
        boolean zNullSafe = jsonAdapterAnnotation.nullSafe();
        if (objConstruct instanceof JsonTypeAdapter) {
            jsonTypeAdapter = (JsonTypeAdapter) objConstruct;
        } else if (objConstruct instanceof TypeAdapterFactory) {
            TypeAdapterFactory typeAdapterFactory = (TypeAdapterFactory) objConstruct;
            // When z is true, putIfAbsent keeps one factory per raw type; the first stored wins,
            // even against concurrent calls.
            if (z) {
                // Reuse a factory already registered for this raw type
                Class cls = typeToken.rawType;
                TypeAdapterFactory previousFactory = (TypeAdapterFactory) this.adapterCache.putIfAbsent(cls, typeAdapterFactory);
                if (previousFactory != null) {
                    typeAdapterFactory = previousFactory;
                }
            }
            jsonTypeAdapter = typeAdapterFactory.create(eventBus, typeToken);
        } else {
            // Objects of any other type are logged and yield null instead of throwing.
            Logs.warn("Invalid attempt to bind an instance of ", objConstruct.getClass().getName(), " as a @JsonAdapter for ", TypeNames.rawName(typeToken.type), ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            return null;
        }
        // A factory may return null, so wrapping happens only for a real adapter.
        if (jsonTypeAdapter != null && zNullSafe) {
            jsonTypeAdapter = jsonTypeAdapter.nullSafe();
        }
        return jsonTypeAdapter;
    }
}
