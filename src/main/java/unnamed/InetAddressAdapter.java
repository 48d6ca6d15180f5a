package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Writes an {@link InetAddress} as its literal host address and reads it back via
 * {@code InetAddress.getByName}; null is written and read as JSON null.
 */
public class InetAddressAdapter extends JsonTypeAdapter {
    @Override
    public final void write(yv2 out, Object value) throws IOException {
        InetAddress address = (InetAddress) value;
        out.o0(address == null ? null : address.getHostAddress());
    }

    @Override
    public final Object read(uv2 in) throws UnknownHostException {
        if (in.F0() == 9) {
            in.B0();
            return null;
        }
        return InetAddress.getByName(in.D0());
    }
}
