/*
 * A shared, stateless ThrowingBiConsumer whose accept always throws the exception ExceptionFactory
 * builds from the first argument; loading the class also registers a FieldNumber entry with
 * ProtoRegistry.
 */
package unnamed;

public final class ThrowingAction implements ThrowingBiConsumer {
    public static final ThrowingAction INSTANCE;

    static {
        ThrowingAction tempInstance = new ThrowingAction();
        INSTANCE = tempInstance;

        Class<FieldNumber> type = FieldNumber.class;
        // Runs once during class initialisation, right after INSTANCE is assigned.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(type, new FieldNumber(1)), 2)));
    }

    /**
     * 总是抛出由第一个参数生成的异常。
     *
     * @param input  传递给 ExceptionFactory.create() 的参数。
     * @param output 第二个参数（忽略）。
     */
    @Override
    public final void accept(Object input, Object output) {
        throw ExceptionFactory.create(input);
    }
}
