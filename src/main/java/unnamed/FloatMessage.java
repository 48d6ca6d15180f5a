/*
 * Message type holding a string, two floats and an int. It is built around one default instance
 * that is registered with ProtoMessageBase when the class loads.
 */
package unnamed;

public final class FloatMessage extends ProtoMessageBase
{
	private static final FloatMessage DEFAULT_INSTANCE;
	private int bitField0;
	private String stringValue = "";
	private float floatValue1;
	private float floatValue2;
	private int intValue;
	
	public static FloatMessage getDefaultInstance() {
		return FloatMessage.DEFAULT_INSTANCE;
	}
	
	static {
		ProtoMessageBase.registerDefaultInstance(FloatMessage.class, DEFAULT_INSTANCE = new FloatMessage());
	}
	
	@Override
	public final Object dynamicMethod(final int n, final ProtoMessageBase protoMessageBase) {
		// Cases are keyed on n - 1: n = 1 gives the byte 1, n = 3 message info, n = 4 a new
		// instance, n = 5 a builder, n = 6 the default instance, and anything else null.
		switch (n - 1) {
			default: {
				return null;
			}
			case 0: {
				return (byte)1;
			}
			case 2: {
				return new RawMessageInfo2(
					FloatMessage.DEFAULT_INSTANCE,
					"",
					new Object[] { "", "", FlagValidator.OPEN, "", "", "" }
				);
			}
			case 3: {
				return new FloatMessage();
			}
			case 4: {
				return new MessageBuilder(FloatMessage.DEFAULT_INSTANCE);
			}
			case 5: {
				return FloatMessage.DEFAULT_INSTANCE;
			}
		}
	}
}
