/*
 * Stateless singleton whose accept always throws the exception that ExceptionFactory.create builds
 * from the first argument; the second argument is ignored.
 */
package unnamed;

public final class ThrowingConsumer6 implements ThrowingBiConsumer
{
	public static final ThrowingConsumer6 INSTANCE = new ThrowingConsumer6();
	
	@Override
	public final void accept(final Object o, final Object o2) {
		throw ExceptionFactory.create(o);
	}
	
	static {
		// Runs after INSTANCE is assigned, because static initializers run in source order. It
		// registers FieldNumber(1), wrapped with tag 2 and then with tag 3.
		ProtoRegistry.register(
			ProtoRegistry.annotate(
				FieldNumber.class,
				ProtoRegistry.withTag(
					ProtoRegistry.annotate(
						FieldNumber.class,
						ProtoRegistry.withTag(
							ProtoRegistry.annotate(
								FieldNumber.class,
								new FieldNumber(1)
							),
							2
						)
					),
					3
				)
			)
		);
	}
}
