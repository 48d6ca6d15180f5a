/*
 * Chooses Kotlin's reflection factory once at class load: the full implementation when it can be
 * loaded and instantiated, else the basic ReflectionFactory. createKClass builds a new KClassImpl
 * on every call.
 */
package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

public abstract class ReflectionFactoryHolder {
    public static final ReflectionFactory factory;

    public static KClassImpl createKClass(Class jClass) {
        return new KClassImpl(jClass);
    }

    static {
        ReflectionFactory factoryImpl = null;
        try {
            factoryImpl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) { }

        factory = factoryImpl != null ? factoryImpl : new ReflectionFactory();
    }
}
