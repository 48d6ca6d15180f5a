/*
 * create returns null whenever the requested type does not apply, which lets the caller try other
 * factories.
 */
package unnamed;

/** Adapter factory for a single type (matched by ==) or for a type hierarchy. */
public final class SimpleTypeAdapterFactory implements TypeAdapterFactory {

  public final Class baseClass;
  public final JsonTypeAdapter adapter;
  /**
   * 0 means an exact raw-type match, and any other value means baseClass or any subtype.
   */
  public final byte kind;

  public SimpleTypeAdapterFactory(
    Class baseClass, JsonTypeAdapter adapter, byte kind) {

    this.kind = kind;
    this.baseClass = baseClass;
    this.adapter = adapter;
  }

  @Override
  public JsonTypeAdapter create(EventBus gson, TypeToken type) {
    switch (kind) {
      case 0:
        // Kind 0 returns the shared adapter only on an identical Class. With Number as baseClass,
        // a request for Integer gets null.
        return type.rawType == baseClass ? (JsonTypeAdapter) adapter : null;
      default:
        // The hierarchy case builds a new TypeDispatchAdapter on each call. It passes this factory
        // and the concrete raw type, so Integer under Number gets a dispatcher.
        return baseClass.isAssignableFrom(type.rawType)
            ? new TypeDispatchAdapter(this, type.rawType)
            : null;
    }
  }

  @Override
  public String toString() {
    switch (kind) {
      case 0:
        return "Factory[type=" + baseClass.getName() + ",adapter=" + adapter + "]";
      default:
        return "Factory[typeHierarchy="
            + baseClass.getName()
            + ",adapter="
            + adapter
            + "]";
    }
  }
}
