/*
 * Builder around a ProtoMessageBase node. It reports the inherited defaultInstance as its default
 * type and leaves cloning to the superclass.
 */
package unnamed;

public final class CloneableWrapper extends AbstractMessageBuilder implements MessageLiteOrBuilder {
   @Override
   public final ProtoMessageBase getDefaultInstanceForType() {
      return defaultInstance;
   }

   @Override
   public final Object clone() {
      return super.clone();
   }

   public CloneableWrapper(ProtoMessageBase node) {
      super(node);
   }
}
