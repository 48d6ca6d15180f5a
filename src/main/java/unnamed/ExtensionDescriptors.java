/*
 * A shared map-entry default that pairs int32 keys, defaulting to 0, with FloatMessage values.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract
class ExtensionDescriptors {
    public static final
    MapEntryLite INFO = MapEntryLite.newDefaultInstance(
            FieldType.INT32, 0, FieldType.MESSAGE, FloatMessage.getDefaultInstance());
}
