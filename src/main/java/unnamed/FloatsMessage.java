/*
 * Message type with four float fields, using the same dynamicMethod pattern over a registered
 * default instance.
 */
package unnamed;

public final class FloatsMessage extends ProtoMessageBase
{
	private static final FloatsMessage DEFAULT_INSTANCE;
	private int bitField0;
	private float floatValue1;
	private float floatValue2;
	private float floatValue3;
	private float floatValue4;
	
	@Override
	public final Object dynamicMethod(final int n, final ProtoMessageBase protoMessageBase) {
		// For example, n = 3 lands on case 2 and returns message info for the default instance; n
		// = 2 and values outside 1 to 6 give null.
		switch (n - 1) {
			default: {
				return null;
			}
			case 0: {
				return (byte)1;
			}
			case 2: {
				return new RawMessageInfo2(
					FloatsMessage.DEFAULT_INSTANCE,
					"",
					new Object[] { "", "", "", "", "" }
				);
			}
			case 3: {
				return new FloatsMessage();
			}
			case 4: {
				return new MessageBuilder(FloatsMessage.DEFAULT_INSTANCE);
			}
			case 5: {
				return FloatsMessage.DEFAULT_INSTANCE;
			}
		}
	}
	
	static {
		// This runs at class initialization wherever it sits in the source, so the default
		// instance exists before any dynamicMethod call.
		ProtoMessageBase.registerDefaultInstance(FloatsMessage.class, DEFAULT_INSTANCE = new FloatsMessage());
	}
}
