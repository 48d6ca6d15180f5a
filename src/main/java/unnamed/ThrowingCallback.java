/*
 * A callback whose accept always throws the exception that ExceptionFactory builds from the value;
 * the static block registers a FieldNumber(1) annotation when the class loads.
 */
package unnamed;

public final class ThrowingCallback implements ThrowingBiConsumer
{
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }

    @Override
    public final void accept(Object value, Object extra)
    {
        throw ExceptionFactory.create(value);
    }
}
