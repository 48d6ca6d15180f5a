package unnamed;

public final class ExceptionThrowingBiConsumer implements ErrorHandler {
    public static final ExceptionThrowingBiConsumer INSTANCE = new ExceptionThrowingBiConsumer();

    static {
        Registry.register(Registry.describe(SimpleModel.class, new SimpleModelReader(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
