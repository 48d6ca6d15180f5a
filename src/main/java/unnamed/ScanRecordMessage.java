/*
 * Message type with one repeated field of ScanRecordItem entries; dynamicMethod answers numbered
 * requests with the shared default instance, a fresh instance, a builder or a message description.
 */
package unnamed;

public final class ScanRecordMessage extends ProtoMessageBase {

	private static final ScanRecordMessage DEFAULT_INSTANCE = new ScanRecordMessage();

	// Repeated field holding ScanRecordItem entries.
	private ProtoList items = ProtoArrayList.EMPTY;

	static {
		ProtoMessageBase.registerDefaultInstance(ScanRecordMessage.class, DEFAULT_INSTANCE);
	}

    @Override
    public final Object dynamicMethod(int op, ProtoMessageBase self) {
        switch (op) {
			// Op 1 returns the byte 1, and any op not listed returns null.
			case 1:
				return (byte) 1;
            case 3: {
				Object[] objects = new Object[] {"", ScanRecordItem.class};
            	return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
			}
			case 4:
				return new ScanRecordMessage();
			case 5:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 6:
				return DEFAULT_INSTANCE;
			default:
				return null;
        }
    }
}
