package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceEventEncoder implements ThrowingBiConsumer {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    public static final EventField inferenceLogEventDescriptor;
    public static final EventField imageInfoDescriptor;
    public static final EventField recognizerOptionsDescriptor;

    static {
        HashMap map1 = ProtoRegistry.newFieldMap(LogEvent2.class, new ConfigOption(1));
        inferenceLogEventDescriptor = new EventField("inferenceCommonLogEvent", ProtoRegistry.descriptorOf(map1));
        HashMap map2 = ProtoRegistry.newFieldMap(LogEvent2.class, new ConfigOption(2));
        imageInfoDescriptor = new EventField("imageInfo", ProtoRegistry.descriptorOf(map2));
        HashMap map3 = ProtoRegistry.newFieldMap(LogEvent2.class, new ConfigOption(3));
        recognizerOptionsDescriptor = new EventField("recognizerOptions", ProtoRegistry.descriptorOf(map3));
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        ImageLogEvent imageLogEvent = (ImageLogEvent) obj;
        ChainedWriter chainedWriter = (ChainedWriter) obj2;
        chainedWriter.writeObject(inferenceLogEventDescriptor, imageLogEvent.inferenceCommonLogEvent);
        chainedWriter.writeObject(imageInfoDescriptor, imageLogEvent.imageInfo);
        chainedWriter.writeObject(recognizerOptionsDescriptor, imageLogEvent.recognizerOptions);
    }
}
