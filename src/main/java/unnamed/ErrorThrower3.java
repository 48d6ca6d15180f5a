package unnamed;

/**
 * Registration runs once at class load, after INSTANCE exists. onError never returns normally and
 * ignores handler.
 */
public final class ErrorThrower3 implements ThrowingBiConsumer {
	public static final ErrorThrower3 INSTANCE = new ErrorThrower3();

	static {
		Class<ProtoMessageType> targetClass1 = ProtoMessageType.class;

		ProtoRegistry.register(
				FipsMode.bindClass(targetClass1,
						FipsMode.withTag(
								FipsMode.bindClass(targetClass1,
										FipsMode.withTag(
												FipsMode.bindClass(targetClass1,
														FipsMode.withTag(
																FipsMode.bindClass(targetClass1, new IntKeyHolder(1)),
																2)),
												3)),
								4)));
	}

	@Override
	public final void onError(Object ex, Object handler) {
		throw ExceptionFactory.create(ex);
	}
}
