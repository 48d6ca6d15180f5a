package unnamed;

public final class MessageBuilder extends BaseFactoryHolder
  implements Cloneable2
{
  @Override
  public final Object clone()
{
    return cloneBuilder();
}

  @Override
  public final Descriptor getDefaultInstance()
{
    return defaultInstance;
}

  public MessageBuilder(Descriptor message)
{
    super(message);
}
}
