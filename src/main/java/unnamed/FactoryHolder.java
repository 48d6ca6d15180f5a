/*
 * A message builder that passes its factory message to AbstractMessageBuilder, returns the
 * inherited defaultInstance as its default, and clones through the superclass.
 */
package unnamed;

public final class FactoryHolder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
  @Override
  public Object clone() {
    return super.clone();
  }

    @Override
    public ProtoMessageBase getDefaultInstanceForType() {
        return defaultInstance;
    }

    public FactoryHolder(ProtoMessageBase factory) {
    super(factory);
  }
}
