/*
 * Message with an int version as field 1 and a MessageParams params as field 2. Parsing, building,
 * the schema and the parser are all served by dynamicMethod for each operation code that
 * ExceptionFactory.methodOrdinal maps to it. The single default instance is registered with
 * FactoryNode when the class loads.
 */
package unnamed;

public final class ParamsMessage2 extends FactoryNode {
	private int version_;

	public static final int VERSION_FIELD_NUMBER = 1;

	public final int getVersion() {
		return version_;
	}

	public final void clearVersion() {
		version_ = 0;
	}

	private MessageParams params_;

	public static final ParamsMessage2 parseFrom(
		ByteString2 data,
		ExtensionRegistry extensionRegistry) throws InvalidMessageException {
		return (ParamsMessage2) FactoryNode.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static final ParamsMessage2Builder newBuilder() {
		return (ParamsMessage2Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static final int PARAMS_FIELD_NUMBER = 2;

	public final MessageParams getParams() {
		MessageParams result = params_;
		// Never returns null; when params was never set, the MessageParams default instance is
		// returned instead.
		return (result == null) ? MessageParams.getDefaultInstance() : result;
	}

	public final void setParams(MessageParams value) {
		// Calling getClass on the value throws NullPointerException for null, so params_ cannot be
		// set to null here.
		value.getClass();
    	params_ = value;
  	}

	private static volatile MessageParser PARSER;

	@Override
	public final Object dynamicMethod(int method) {
		switch (ExceptionFactory.methodOrdinal(method)) {
			case 0 : return Byte.valueOf((byte) 1);
			case 1 : return null;
			// The field names are listed in field-number order, version_ and then params_.
			case 2 : return new MessageSchema(DEFAULT_INSTANCE, "", new Object[] {
				"version_", "params_" });
  			case 3 : return new ParamsMessage2();
			case 4 : return new ParamsMessage2Builder(DEFAULT_INSTANCE);
			case 5 : return DEFAULT_INSTANCE;
			case 6 : {
				// Double-checked locking on the volatile PARSER means only one parser is created
				// and published, even when several threads arrive at once.
				MessageParser parser = PARSER;
				if (parser == null) {
					synchronized (ParamsMessage2.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultMessageParser();
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			default : break;
		}
		// Any ordinal other than 0 to 6 reaches this line; the null return is reached only if
		// unreachable() itself returns.
		ErrorReporter.unreachable();
		return null;
	}

	private static final ParamsMessage2 DEFAULT_INSTANCE = new ParamsMessage2();
	static { 
		FactoryNode.registerDefaultInstance(ParamsMessage2.class, DEFAULT_INSTANCE);
	}
}
