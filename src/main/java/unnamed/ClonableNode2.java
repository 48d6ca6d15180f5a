/*
 * Builder over a message node that reports the defaultInstance it inherits as its default and
 * leaves cloning to the superclass.
 */
package unnamed;

public final class ClonableNode2 extends AbstractMessageBuilder implements MessageLiteOrBuilder {
  @Override
  public final ProtoMessageBase getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final Object clone() {
    return super.clone();
  }

  public ClonableNode2(ProtoMessageBase node) {
    super(node);
  }
}
