/*
 * A singleton encoder that writes a ServiceManager's errorCode through a ChainedWriter under a
 * descriptor named errorCode and tagged with field number 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements ThrowingBiConsumer {
    public static final ErrorCodeEncoder INSTANCE;
    public static final EventField ERROR_CODE_FIELD;

    static {
        ErrorCodeEncoder encoder = new ErrorCodeEncoder();
        INSTANCE = encoder;
        // The FieldNumber annotation map is made immutable before the field descriptor is built at
        // class load.
        HashMap map = ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1));
        ERROR_CODE_FIELD = new EventField("errorCode", ProtoRegistry.toImmutable(map));
    }

    @Override
    public final void accept(Object value, Object writer) throws IOException {
        ((ChainedWriter)writer).writeObject(ERROR_CODE_FIELD, ((ServiceManager)value).errorCode);
    }
}
