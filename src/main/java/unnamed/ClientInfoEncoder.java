/*
 * Encodes a client descriptor into a ChainedWriter as two named fields. The first is clientType,
 * which is always ModelSource.ANDROID_FIREBASE. The second is androidClientInfo, taken from the
 * descriptor's androidInfo. The static INSTANCE and the two EventField keys let one encoder serve
 * every call.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder
    implements ThrowingBiConsumer
{
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final EventField       CLIENT_TYPE_KEY = EventField.of("clientType");
    public static final EventField       ANDROID_CLIENT_INFO_KEY = EventField.of("androidClientInfo");

    public ClientInfoEncoder() {}

    @Override
    public final void accept(Object in, Object out)
            throws IOException {
        ClientDescriptor input = (ClientDescriptor) in;
        ChainedWriter output = (ChainedWriter) out;
        ClientDescriptorValue clientInfo = (ClientDescriptorValue) input;
        // getClass() is called only so that a null input throws a NullPointerException before
        // anything is written.
        clientInfo.getClass();

        ModelSource model_source = ModelSource.ANDROID_FIREBASE;
        EventField clientTypeField = CLIENT_TYPE_KEY;
        output.writeObject(clientTypeField, model_source);

        AndroidDescriptor androidClientInfo = clientInfo.androidInfo;
        EventField androidClientInfoField = ANDROID_CLIENT_INFO_KEY;
        output.writeObject(androidClientInfoField, androidClientInfo);
    }
}
