/*
 * A builder for ProtoMessageBase messages whose clone defers to the parent and whose default
 * instance is the inherited defaultInstance.
 */
package unnamed;

public final class MessageBuilder extends AbstractMessageBuilder
  implements MessageLiteOrBuilder
{
  @Override
  public final Object clone()
{
    return super.clone();
}

  @Override
  public final ProtoMessageBase getDefaultInstanceForType()
{
    return defaultInstance;
}

  public MessageBuilder(ProtoMessageBase message)
{
    super(message);
}
}
