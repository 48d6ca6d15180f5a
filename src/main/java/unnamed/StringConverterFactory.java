/*
 * Supplies String converters to the REST client, one for request bodies and one for response
 * bodies, told apart by the byte passed to StringConverter.
 */
package unnamed;

import com.huawei.hms.network.restclient.Converter;
import com.huawei.hms.network.restclient.RestClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class StringConverterFactory extends Converter.Factory {
    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient restClient) {
        // Only the exact String type matches; for any other type the factory returns null and
        // offers no converter.
        return String.class.equals(type) ? new StringConverter((byte) 1) : null;
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, RestClient restClient) {
        return String.class.equals(type) ? new StringConverter((byte) 0) : null;
    }
}
