/*
 * Serializes an ImageLogEvent into a ChainedWriter as three nested objects. Each object is keyed
 * by a descriptor that is built once at class initialization and tagged with field number 1, 2 or
 * 3. The encoder holds no state, so the single INSTANCE can serve every call.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceEventEncoder implements ThrowingBiConsumer {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    public static final EventField inferenceLogEventDescriptor;
    public static final EventField imageInfoDescriptor;
    public static final EventField recognizerOptionsDescriptor;

    static {
        // Each descriptor pairs a field name with an immutable map holding its FieldNumber
        // annotation; that number is the key the writer uses for the field.
        HashMap map1 = ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1));
        inferenceLogEventDescriptor = new EventField("inferenceCommonLogEvent", ProtoRegistry.toImmutable(map1));
        HashMap map2 = ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(2));
        imageInfoDescriptor = new EventField("imageInfo", ProtoRegistry.toImmutable(map2));
        HashMap map3 = ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(3));
        recognizerOptionsDescriptor = new EventField("recognizerOptions", ProtoRegistry.toImmutable(map3));
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        ImageLogEvent imageLogEvent = (ImageLogEvent) obj;
        ChainedWriter chainedWriter = (ChainedWriter) obj2;
        // Fields are written in number order 1, 2, 3, and any IOException from the writer stops
        // encoding and propagates.
        chainedWriter.writeObject(inferenceLogEventDescriptor, imageLogEvent.inferenceCommonLogEvent);
        chainedWriter.writeObject(imageInfoDescriptor, imageLogEvent.imageInfo);
        chainedWriter.writeObject(recognizerOptionsDescriptor, imageLogEvent.recognizerOptions);
    }
}
