package unnamed;

public final class ThrowingBiActionA implements ThrowingBiConsumer {

	@Override
	public final void accept(Object object, Object object2) {
		throw ExceptionFactory.unexpected(object);
	}

	public static final ThrowingBiActionA INSTANCE;

	// Registers the nested type chain when the class is loaded.
	static { 
		INSTANCE = new ThrowingBiActionA();
		Class q = ProtoMessageType.class;
		ProtoRegistry.register(FipsMode.bind(q, FipsMode.wrap(FipsMode.bind(q, FipsMode.wrap(FipsMode.bind(q, new IntKeyHolder(1)), 2)), 3)));
	}
}
