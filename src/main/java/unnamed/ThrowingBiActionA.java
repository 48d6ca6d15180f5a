/*
 * Shared consumer that ignores its second argument and throws the exception that ExceptionFactory
 * builds from its first. Loading the class also registers a FieldNumber chain tagged 1, 2 and 3.
 */
package unnamed;

public final class ThrowingBiActionA implements ThrowingBiConsumer {

	@Override
	public final void accept(Object object, Object object2) {
		throw ExceptionFactory.create(object);
	}

	public static final ThrowingBiActionA INSTANCE;

	// Registers the nested type chain when the class is loaded.
	static { 
		INSTANCE = new ThrowingBiActionA();
		Class q = FieldNumber.class;
		ProtoRegistry.register(ProtoRegistry.annotate(q, ProtoRegistry.withTag(ProtoRegistry.annotate(q, ProtoRegistry.withTag(ProtoRegistry.annotate(q, new FieldNumber(1)), 2)), 3)));
	}
}
