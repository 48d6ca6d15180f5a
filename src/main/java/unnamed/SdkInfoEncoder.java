/*
 * Writes an SdkInfo through a ChainedWriter as three named fields tagged with field numbers 3, 4
 * and 5. The static block builds each EventField from its name and the map that
 * ProtoRegistry.toImmutable returns for that field's FieldNumber annotation. accept then writes
 * languageOption from the SdkInfo and null for the other two fields.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class SdkInfoEncoder implements ThrowingBiConsumer {
    /**
     * A single shared instance, since the encoder keeps no per-call state.
     */
    public static final SdkInfoEncoder INSTANCE = new SdkInfoEncoder();
    public static final EventField LANGUAGE_OPTION;
    public static final EventField IS_USING_LEGACY_API;
    public static final EventField SDK_VERSION;
    static {
        HashMap hashMap = ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(3));
        LANGUAGE_OPTION = new EventField("languageOption", ProtoRegistry.toImmutable(hashMap));
        HashMap hashMap2 = ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(4));
        IS_USING_LEGACY_API = new EventField("isUsingLegacyApi", ProtoRegistry.toImmutable(hashMap2));
        HashMap hashMap3 = ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(5));
        SDK_VERSION = new EventField("sdkVersion", ProtoRegistry.toImmutable(hashMap3));
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        SdkInfo sdkInfo = (SdkInfo) obj;
        ChainedWriter objectEncoderContext = (ChainedWriter) obj2;
        objectEncoderContext.writeObject(LANGUAGE_OPTION, sdkInfo.languageOption);
        objectEncoderContext.writeObject(IS_USING_LEGACY_API, null);
        objectEncoderContext.writeObject(SDK_VERSION, null);
    }
}
