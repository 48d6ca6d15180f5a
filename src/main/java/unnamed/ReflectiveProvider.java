/*
 * Serializable Resolver that carries a value, its Class, a name, a description and a wrapped flag.
 * createAdapter builds a ReflectionAdapter for the type when wrapped is set, and otherwise asks
 * ReflectionFactoryHolder.createKClass for one.
 */
package unnamed;

import java.io.Serializable;

public abstract class ReflectiveProvider implements Resolver, Serializable {

  public final Object value;
  public final Class<?> type;
  public final String name;
  public final String description;
  public final boolean wrapped;
  /**
   * Because delegate is transient, it is not serialized and is null after deserialization.
   */
  public transient Resolver delegate;

  public ReflectiveProvider(
      Object obj, Class<?> type, String name, String description, boolean wrapped) {
    this.value = obj;
    this.type = type;
    this.name = name;
    this.description = description;
    this.wrapped = wrapped;
  }

  public Resolver resolve() {
    // getClass here only forces a NullPointerException if the shared factory is null; resolve then
    // returns this provider.
    ReflectionFactoryHolder.factory.getClass();
    return this;
  }

  public final TypeAdapter createAdapter() {
    if (this.wrapped) {
      ReflectionFactoryHolder.factory.getClass();
      return new ReflectionAdapter(this.type);
    }
    return ReflectionFactoryHolder.createKClass(this.type);
  }

}
