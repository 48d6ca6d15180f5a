/*
 * Builder tied to a ProtoMessageBase delegate; it reports the inherited default instance and
 * defers cloning to its superclass.
 */
package unnamed;

public final class ProxyMessage extends AbstractMessageBuilder implements MessageLiteOrBuilder {

  public ProxyMessage(ProtoMessageBase delegate) {
    super(delegate);
  }

  @Override
  public ProtoMessageBase getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Object clone() {
    return super.clone();
  }
}
