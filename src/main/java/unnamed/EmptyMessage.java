/*
 * Protobuf-style message with one list field and no other state, registered as the default
 * instance when the class loads. dynamicMethod subtracts one from the selector and returns the
 * initialized flag 1, the message info, a new instance, a builder or the shared default; every
 * other selector, including 2, returns null.
 */
package unnamed;

public final class EmptyMessage extends ProtoMessageBase {

	private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

	// read reflectively through the message info, so the field keeps its name
	private ProtoList zbd = ProtoArrayList.EMPTY;

	static {
		ProtoMessageBase.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg0) {
		switch (methodToInvoke - 1) {
			case 0: {
				return Byte.valueOf((byte) 1);
			}
			case 2: {
				Object[] objects = {
					"",
					FlagValidator.OPEN
				};
				return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
			}
			case 3: {
				return new EmptyMessage();
			}
			case 4: {
				return new MessageBuilder(DEFAULT_INSTANCE);
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
		}
		return null;
	}

}
