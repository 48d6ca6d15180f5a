/*
 * Protobuf-style message with two int fields, version_ and keySize_, whose shared DEFAULT_INSTANCE
 * is created and registered in the static block. dynamicMethod maps the selector through
 * ExceptionFactory.classify to the initialized flag, a null, the layout naming both fields, a new
 * instance, a builder, the default instance or the parser. newBuilder and parseFrom both start
 * from DEFAULT_INSTANCE.
 */
package unnamed;

/**
 * Message holding a version and a key size.
 */
public final class KeyConfig extends FactoryNode {

	private int version_;

	private int keySize_;

	private static final KeyConfig DEFAULT_INSTANCE;

	private static volatile MessageParser PARSER;

	/**
	 * field number of the message version.
	 */
	public static final int VERSION_FIELD_NUMBER = 1;

	/**
	 * field number of key_size.
	 */
	public static final int KEY_SIZE_FIELD_NUMBER = 2;

	@Override
	public final Object dynamicMethod(int methodToInvoke) {
		switch (ExceptionFactory.classify(methodToInvoke)) {
			case 0: {
				return Byte.valueOf((byte) 1);
			}
			case 1: {
				return null;
			}
			case 2: {
				Object[] objects = {
					"version_", 
					"keySize_", 
				};
				return new ProtoLayout(DEFAULT_INSTANCE, "", objects);
			}
			case 3: {
				return new KeyConfig();
			}
			case 4: {
				return new CloneableWrapper4(DEFAULT_INSTANCE);
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
			case 6: {
				// Double-checked locking: PARSER is volatile, so the unlocked first read sees a
				// fully built parser, and the second read under the class lock keeps two threads
				// from each creating one.
				MessageParser field = PARSER;
				if (field == null) {
					synchronized (KeyConfig.class) {
						field = PARSER;
						if (field == null) {
							PARSER = new InstanceParser();
							field = PARSER;
						}
					}
				}
				return field;
			}
		}
		ErrorReporter.reportUnreachable();
		return null;
	}

	public final int getKeySize() {
		return this.keySize_;
	}

	public final void setKeySize(int keySize) {

		this.keySize_ = keySize;
	}

	public static CloneableWrapper4 newBuilder() {
		return (CloneableWrapper4) DEFAULT_INSTANCE.createBuilder();
	}

	public static KeyConfig parseFrom(ByteString2 data, ExtensionTable extensionRegistry) throws ProtoParseException {
		return (KeyConfig) FactoryNode.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	static {
		DEFAULT_INSTANCE = new KeyConfig();
		FactoryNode.registerDefaultInstance(KeyConfig.class, DEFAULT_INSTANCE);
	}

}
