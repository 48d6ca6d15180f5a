/*
 * A protobuf-lite style message with an int version, a byte-string key value and a KeyParams
 * field, numbered 1 to 3. A shared default instance is registered when the class loads; builders
 * start from it, and parseFrom decodes bytes against it. dynamicMethod answers the runtime's
 * requests by index with a fixed byte, null, schema info, a new message or builder, the default
 * instance, or a lazily made parser.
 */
package unnamed;

public final class VersionedKeyValue extends Descriptor
{
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  /**
   * Starts as ByteString2.EMPTY, so an unset key reads as empty rather than null.
   */
  private ByteString2 keyValue_ = ByteString2.EMPTY;
  public static final int PARAMS_FIELD_NUMBER = 3;
  private KeyParams params_;
  private static final VersionedKeyValue DEFAULT_INSTANCE = new VersionedKeyValue();
  private static volatile MessageParser PARSER;

  static
{
    Descriptor.registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
}

  public static VersionedKeyValueBuilder newBuilder()
{
  return (VersionedKeyValueBuilder)DEFAULT_INSTANCE.createBuilder();
}

  public static VersionedKeyValue parseFrom(ByteString2 bytes, ExtensionRegistryHolder registry)
    throws InvalidMessageException
{
    return (VersionedKeyValue)Descriptor.parseMessage(DEFAULT_INSTANCE, bytes, registry);
}

  public final void clearVersion()
{
    this.version_ = 0;
}

  public final void setKeyValue(ByteSlice keyValue)
{
    this.keyValue_ = keyValue;
}

  public final void setParams(KeyParams params)
{
    // getClass throws NullPointerException for a null argument, so params_ stays null only while
    // unset.
    params.getClass();
    this.params_ = params;
}

  @Override
  public final Object dynamicMethod(int method)
{
  switch (ExceptionFactory.methodIndex(method))
{
  case 0:
    return (byte) 1;
  case 1:
    return null;
  case 2:
  {
    // field names are resolved by name at runtime
    Object[] fieldNames = { "version_", "keyValue_", "params_" };
    return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldNames);
  }
  case 3:
    return new VersionedKeyValue();
  case 4:
    return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
  case 5:
    return DEFAULT_INSTANCE;
  case 6:
  {
    // Reads the volatile PARSER once outside the lock and again inside, so concurrent first calls
    // create and publish a single parser.
    MessageParser parser = PARSER;
    if (parser == null)
    {
      synchronized (VersionedKeyValue.class)
      {
        parser = PARSER;
        if (parser == null)
        {
          parser = new DefaultMessageParser();
          PARSER = parser;
        }
      }
    }
    return parser;
  }
  default:
    ErrorReporter.unsupportedMethod();
    return null;
}
}

  public final ByteString2 getKeyValue()
{
    return this.keyValue_;
}

  public final KeyParams getParams()
{
    KeyParams params = this.params_;
    // An unset params field reads as the KeyParams default instance rather than null.
    if (params == null)
      params = KeyParams.getDefaultInstance();
    return params;
}

  public final int getVersion()
{
    return this.version_;
}
}
