/*
 * Holds one shared protobuf map-entry default, for maps with string keys and message values. The
 * value default is the instance from DefaultInstanceFactory.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class ProtoDescriptors {
    public static final MapEntryLite defaultInfo;

    static {
        FieldType keyType = FieldType.STRING;
        FieldType valueType = FieldType.MESSAGE;
        DefaultInstanceFactory defaultValue = DefaultInstanceFactory.getDefaultInstance();
        defaultInfo = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultValue);
    }
}
