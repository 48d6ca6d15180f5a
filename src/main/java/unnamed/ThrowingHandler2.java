/*
 * Shared stateless handler whose accept always throws. Its static block registers a chain of
 * FieldNumber annotations once, when the class loads.
 */
package unnamed;

public final class ThrowingHandler2 implements ThrowingBiConsumer {
	public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

	static {
		// Built inside out: FieldNumber(1) is annotated first, then tags 2 through 11 are applied
		// outward, each followed by another annotation, before the result is registered.
		ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class
				, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class
				, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class
				, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class
				, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class
				, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class
				, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class
				, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class
				, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class
				, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class
				, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)), 5))
				, 6)), 7)), 8)), 9)), 10)), 11)));
	}

	@Override
	public final void accept(Object arg0, Object arg1) {
		// The second argument is ignored, and the exception thrown comes from
		// ExceptionFactory.create applied to the first.
		throw ExceptionFactory.create(arg0);
	}
}
