package unnamed;

public final class CloneableWrapper extends BaseFactoryHolder implements Cloneable2 {
   @Override
   public final FactoryNode getType() {
      return type;
   }

   @Override
   public final Object clone() {
      return copy();
   }

   public CloneableWrapper(FactoryNode node) {
      super(node);
   }
}
