/*
 * Protobuf-style message holding two int fields, keySize_ and version_, whose reflection and
 * construction needs are served through dynamicMethod. A static initialiser creates and registers
 * the shared default instance, which newBuilder and parseFrom both start from.
 */
package unnamed;

public final class KeyFormatProto extends Descriptor {
	public static final int KEY_SIZE_FIELD_NUMBER = 2;
	private static volatile MessageParser PARSER;
	public static final int VERSION_FIELD_NUMBER = 3;
	private static final KeyFormatProto DEFAULT_INSTANCE;
	private int keySize_;
	private int version_;

	public static KeyFormatProtoBuilder newBuilder() {
		return (KeyFormatProtoBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static KeyFormatProto parseFrom(ByteString2 data, ParseExtensions extension) throws InvalidProtoException {
		return (KeyFormatProto) Descriptor.parseMessage(DEFAULT_INSTANCE, data, extension);
	}

	public final void setKeySize(int keySize) {
		this.keySize_ = keySize;
	}

	@Override
	public final Object dynamicMethod(int method) {
		switch (ExceptionFactory.toMethodOrdinal(method)) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
			case 3:
				return new KeyFormatProto();
			case 4:
				return new KeyFormatProtoBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// The volatile PARSER is read again inside the lock so only one parser is stored
				// when threads race here.
				MessageParser parser = PARSER;
				if (parser == null) {
					synchronized (KeyFormatProto.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultMessageParser();
							PARSER = parser;
						}
					}
				}

				return parser;
			default:
				ProtoErrors.unsupported();
				return null;
		}
	}

	public KeyFormatProto() {
	}

	public final int getKeySize() {
		return this.keySize_;
	}

	static {
		KeyFormatProto defInstance = new KeyFormatProto();
		DEFAULT_INSTANCE = defInstance;
		Descriptor.registerDefaultInstance(KeyFormatProto.class, defInstance);
	}
}
