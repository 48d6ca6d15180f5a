package unnamed;

public final class ThrowingHandler2 implements ThrowingBiConsumer {
	public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

	static {
		ProtoRegistry.complete(ProtoRegistry.register(NodeArgs.class
				, ProtoRegistry.nest(ProtoRegistry.register(NodeArgs.class
				, ProtoRegistry.nest(ProtoRegistry.register(NodeArgs.class
				, ProtoRegistry.nest(ProtoRegistry.register(NodeArgs.class
				, ProtoRegistry.nest(ProtoRegistry.register(NodeArgs.class
				, ProtoRegistry.nest(ProtoRegistry.register(NodeArgs.class
				, ProtoRegistry.nest(ProtoRegistry.register(NodeArgs.class
				, ProtoRegistry.nest(ProtoRegistry.register(NodeArgs.class
				, ProtoRegistry.nest(ProtoRegistry.register(NodeArgs.class
				, ProtoRegistry.nest(ProtoRegistry.register(NodeArgs.class
				, ProtoRegistry.nest(ProtoRegistry.register(NodeArgs.class, new FieldInfoB(1)), 2)), 3)), 4)), 5))
				, 6)), 7)), 8)), 9)), 10)), 11)));
	}

	@Override
	public final void handle(Object arg0, Object arg1) {
		throw ExceptionFactory.exceptionFor(arg0);
	}
}
