/*
 * Protobuf-style message with one repeated field that starts as the shared empty list, its schema
 * naming RepeatedEntry as the element type. dynamicMethod numbers match OneofProtoMessage: 1 reads
 * the memoized flag, 3 to 6 give schema, new instance, builder and default, others record whether
 * params is non-null.
 */
package unnamed;

public final class RepeatedProtoMessage extends ProtoMessageBase {
	private static final RepeatedProtoMessage DEFAULT_INSTANCE;
	private byte memoizedIsInitialized;
	private ProtoList fieldValues;

	@Override
	public final Object dynamicMethod(int method, ProtoMessageBase params) {
		switch (method - 1) {
			case 0:
				return this.memoizedIsInitialized;
			case 2:
				return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", RepeatedEntry.class});
			case 3:
				return new RepeatedProtoMessage();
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
		RepeatedProtoMessage defInstance = new RepeatedProtoMessage();
		DEFAULT_INSTANCE = defInstance;
		ProtoMessageBase.registerDefaultInstance(RepeatedProtoMessage.class, defInstance);
	}

	public RepeatedProtoMessage() {
		this.memoizedIsInitialized = 2;
		this.fieldValues = ProtoArrayList.EMPTY;
	}
}
