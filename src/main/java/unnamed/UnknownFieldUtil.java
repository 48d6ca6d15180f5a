/*
 * Stores protobuf fields read from a ProtoFieldReader in an UnknownFieldSet, keyed by tags rebuilt
 * from field number and wire type. getMutableUnknownFields supplies a message's set, and
 * parseUnknownField fills it, calling itself for groups.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;

public final class UnknownFieldUtil
{
	public static UnknownFieldSet getMutableUnknownFields(Object obj) {
		final ProtoMessageBase message = (ProtoMessageBase)obj;
		UnknownFieldSet b = message.unknownFields;
		// A message still holding the default set gets a new one first, so stored fields never go
		// into DEFAULT_INSTANCE.
		if (b == UnknownFieldSet.DEFAULT_INSTANCE) {
			b = UnknownFieldSet.newInstance();
			message.unknownFields = b;
		}
		return b;
	}
	
	public static boolean parseUnknownField(Object ob, final ProtoFieldReader reader) {
		try {
			final int tag = reader.tag;
			final CodedInputStream input = reader.input;
			// The low three bits of a tag are the wire type and the rest is the field number; for
			// example, tag 13 is field 1 with wire type 5.
			final int fieldNumber = tag >>> 3;
			switch (tag & 0x7) {
				default: {
					throw InvalidProtoException.invalidWireType();
				}
				case 5: {
					reader.requireWireType(5);
					final int fixed32 = input.readFixed32();
					((UnknownFieldSet)ob).storeField(fieldNumber << 3 | 0x5, fixed32);
					return true;
				}
				case 4: {
					// An end-group tag returns false, which stops the group loop below and leaves
					// the tag in reader.tag for the match check.
					return false;
				}
				case 3: {
					final UnknownFieldSet group = UnknownFieldSet.newInstance();
					final int shiftedNumber = fieldNumber << 3;
					final int endGroupTag = shiftedNumber | 0x4;
					// Nested fields are read until readFieldNumber returns Integer.MAX_VALUE or an
					// end-group tag is met; a group for field 2 must end with tag 20.
					while (reader.readFieldNumber() != Integer.MAX_VALUE && parseUnknownField(group, reader)) {}
					if (endGroupTag != reader.tag) {
						throw new InvalidProtoException("Protocol message end-group tag did not match expected tag.");
					}
					group.mutable = false;
					((UnknownFieldSet)ob).storeField(shiftedNumber | 0x3, group);
					return true;
				}
				case 2: {
					final ByteString2 bytes = reader.readBytes();
					((UnknownFieldSet)ob).storeField(fieldNumber << 3 | 0x2, bytes);
					return true;
				}
				case 1: {
					reader.requireWireType(1);
					final long fixed64 = input.readFixed64();
					((UnknownFieldSet)ob).storeField(fieldNumber << 3 | 0x1, fixed64);
					return true;
				}
				case 0: {
					reader.requireWireType(0);
					final long varint = input.readInt64();
					((UnknownFieldSet)ob).storeField(fieldNumber << 3, varint);
					return true;
				}
			}
		}
		catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}
	
	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
		throw (T) t;
	}
}
