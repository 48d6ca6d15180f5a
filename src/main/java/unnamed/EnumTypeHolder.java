/*
 * Serialized form of an enum list that stores only the enum class; on deserialization, readResolve
 * rebuilds an EnumList from all of that class's constants.
 */
package unnamed;

import java.io.Serializable;

public final class EnumTypeHolder implements Serializable {
	public final Class enumType;

	private final Object readResolve() {
		Object[] enums = enumType.getEnumConstants();
		enums.getClass();
		return new EnumList((Enum[]) enums);
	}

	public EnumTypeHolder(Enum[] enums) {
		Class s = enums.getClass().getComponentType();
		s.getClass();
		enumType = s;
	}

	private static final long serialVersionUID = 0L;
}
