package unnamed;

public final class ThrowingHandler implements ThrowingBiConsumer {
   public static final ThrowingHandler INSTANCE = new ThrowingHandler();

   static {
      TypeRegistry.register(
         TypeChain.link(ChainNode.class, TypeChain.withPosition(TypeChain.link(ChainNode.class, TypeChain.withPosition(TypeChain.link(ChainNode.class, TypeChain.withPosition(TypeChain.link(ChainNode.class, TypeChain.withPosition(TypeChain.link(ChainNode.class, new ChainRoot(1)), 2)), 3)), 4)), 5))
      );
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ExceptionFactory.unexpected(first);
   }
}
