/*
 * Converter that returns the toString result of any input; a null input throws
 * NullPointerException.
 */
package unnamed;

import com.huawei.hms.network.restclient.Converter;

public final class ToStringConverter extends Converter {
    public static final ToStringConverter INSTANCE = new ToStringConverter();

    @Override
    public final Object convert(Object obj) {
        return obj.toString();
    }
}
