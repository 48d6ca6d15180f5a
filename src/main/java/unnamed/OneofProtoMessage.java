/*
 * Protobuf-style message with a memoized initialisation flag, registered under a shared default
 * instance by its static initialiser. The constructor starts the flag at 2 and defaultString
 * empty.
 */
package unnamed;

public final class OneofProtoMessage extends ProtoMessageBase {
	private static final OneofProtoMessage DEFAULT_INSTANCE;
	private int bitField0;
	private Object objectValue;
	private int count;
	private int offset;
	private int limit;
	private int state;
	private byte memoizedIsInitialized;
	private String defaultString;

	@Override
	public final Object dynamicMethod(int method, ProtoMessageBase params) {
		// Shifted by one: method 1 reads the flag, 3 to 6 give schema, new message, builder and
		// default; any other number, 2 included, stores 1 if params is non-null, else 0, and
		// returns null.
		switch (method - 1) {
			case 0:
				return this.memoizedIsInitialized;
			case 2:
				return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
			case 3:
				return new OneofProtoMessage();
			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				this.memoizedIsInitialized = params == null ? (byte) 0 : (byte) 1;
				return null;
		}
	}

	static {
		OneofProtoMessage defInstance = new OneofProtoMessage();
		DEFAULT_INSTANCE = defInstance;
		ProtoMessageBase.registerDefaultInstance(OneofProtoMessage.class, defInstance);
	}

	public OneofProtoMessage() {
		this.state = 0;
		this.memoizedIsInitialized = 2;
		this.defaultString = "";
	}
}
