/*
 * Stateless singleton consumer whose accept always throws the exception ExceptionFactory builds
 * from its first argument, ignoring the second. Loading the class also registers a FieldNumber(1)
 * value wrapped alternately by annotate and by withTag for tags 2 to 5.
 */
package unnamed;

public final class ThrowingBiConsumer6 implements ThrowingBiConsumer {

	@Override
	public final void accept(Object obj1, Object obj2) {
		throw ExceptionFactory.create(obj1);
	}

	public static final ThrowingBiConsumer6 INSTANCE;

	static {
		INSTANCE = new ThrowingBiConsumer6();
		ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)), 5)));
	}
}
