package unnamed;

public abstract class ReflectionFactoryHolder {
    public static final ReflectionFactoryBase factory;

    public static KClassImpl createKClass(Class jClass) {
        return new KClassImpl(jClass);
    }

    static {
        ReflectionFactoryBase factoryImpl = null;
        try {
            factoryImpl = (ReflectionFactoryBase) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) { }

        factory = factoryImpl != null ? factoryImpl : new ReflectionFactoryBase();
    }
}
