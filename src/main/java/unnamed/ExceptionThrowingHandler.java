/*
 * Loading the class registers a FieldNumber description with ProtoRegistry; accept on the shared
 * INSTANCE never returns, throwing what ExceptionFactory.create builds from the first argument and
 * ignoring the second.
 */
package unnamed;

/**
 * 注册 FieldNumber 的字段描述；调用时总是抛出异常。
 */
public final class ExceptionThrowingHandler implements ThrowingBiConsumer {
    public static final ExceptionThrowingHandler INSTANCE = new ExceptionThrowingHandler();

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }

}
