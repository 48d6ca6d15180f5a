/*
 * Like ThrowingSerializer, accept always throws the exception ExceptionFactory builds from its
 * first argument and ignores the second. Loading the class registers a FieldNumber chain that
 * starts at 1 and adds tags 2, 3 and 4.
 */
package unnamed;

public final class ThrowingSerializerTwo implements ThrowingBiConsumer {
   public static final ThrowingSerializerTwo INSTANCE = new ThrowingSerializerTwo();

   @Override
   public final void accept(Object first, Object second) {
      throw ExceptionFactory.create(first);
   }

   static {
      Class<FieldNumber> eventClass = FieldNumber.class;
      ProtoRegistry.register(ProtoRegistry.annotate(eventClass, ProtoRegistry.withTag(ProtoRegistry.annotate(eventClass, ProtoRegistry.withTag(ProtoRegistry.annotate(eventClass, ProtoRegistry.withTag(ProtoRegistry.annotate(eventClass, new FieldNumber(1)), 2)), 3)), 4)));
   }
}
