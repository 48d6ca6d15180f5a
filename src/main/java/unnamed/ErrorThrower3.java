/*
 * Throws the exception that ExceptionFactory builds from the first argument and ignores the
 * second; its static block registers nested FieldNumber annotations with ProtoRegistry when the
 * class loads.
 */
package unnamed;

public final class ErrorThrower3 implements ThrowingBiConsumer {
	public static final ErrorThrower3 INSTANCE = new ErrorThrower3();

	static {
		Class<FieldNumber> targetClass1 = FieldNumber.class;

		ProtoRegistry.register(
				ProtoRegistry.annotate(targetClass1,
						ProtoRegistry.withTag(
								ProtoRegistry.annotate(targetClass1,
										ProtoRegistry.withTag(
												ProtoRegistry.annotate(targetClass1,
														ProtoRegistry.withTag(
																ProtoRegistry.annotate(targetClass1, new FieldNumber(1)),
																2)),
												3)),
								4)));
	}

	@Override
	public final void accept(Object ex, Object handler) {
		throw ExceptionFactory.create(ex);
	}
}
