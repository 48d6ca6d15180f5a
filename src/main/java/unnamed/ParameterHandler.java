/*
 * Applies one parameter value to an HttpRequestBuilder, with kind choosing the target. Kind 0 sets
 * the request body, kind 1 adds each map entry to the form builder, and any other kind adds each
 * map entry as a header. Every value goes through the shared Converter first. Null input, null
 * keys and null values are passed to AbstractParameterHandler.fail. IOExceptions from the
 * converter leave as they are, without being wrapped.
 */
package unnamed;

import com.huawei.hms.network.base.common.FormBody;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.restclient.Converter;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class ParameterHandler extends AbstractParameterHandler {
    public final byte kind;
    public final Converter converter;

    public ParameterHandler(Converter converter, byte kind) {
        this.kind = kind;
        this.converter = converter;
    }

    @Override // unnamed.AbstractParameterHandler
    public final void apply(HttpRequestBuilder request, Object obj) {
        String convert;
        byte b = this.kind;
        Converter converter = this.converter;
        switch (b) {
            case 0:
                if (obj == null) {
                    AbstractParameterHandler.fail("Body parameter value must not be null.");
                    // If fail ever returned, throw null would raise a NullPointerException, so
                    // this path never goes on to convert.
                    throw null;
                }
                try {
                    request.body = (RequestBody) converter.convert(obj);
                    return;
                } catch (IOException e) {
                    // rethrow throws the IOException itself. The throw keyword here only satisfies
                    // flow analysis.
                    throw rethrow(e);
                }
            case 1:
                Map map = (Map) obj;
                if (map == null) {
                    AbstractParameterHandler.fail("Field map was null.");
                    throw null;
                }
                // Entries are checked and converted one at a time. A bad entry therefore stops the
                // loop after earlier entries have already been added.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String str = (String) entry.getKey();
                    if (str == null) {
                        AbstractParameterHandler.fail("Field map contained null key.");
                        throw null;
                    }
                    Object value = entry.getValue();
                    if (value == null) {
                        AbstractParameterHandler.fail("Field map contained null value for key '" + str + "'.");
                        throw null;
                    }
                    try {
                        String convert2 = (String) converter.convert(value);
                        // A null conversion is reported through fail. When formBuilder is null, a
                        // valid converted field is not added anywhere.
                        if (convert2 != null) {
                            FormBody.Builder builder = request.formBuilder;
                            if (builder != null) {
                                builder.add(str, convert2);
                            }
                        } else {
                            AbstractParameterHandler.fail("Field map value '" + value + "' converted to null by " + converter.getClass().getName() + " for key '" + str + "'.");
                            throw null;
                        }
                    } catch (IOException e2) {
                        throw rethrow(e2);
                    }
                }
                return;
            default:
                Map map2 = (Map) obj;
                if (map2 == null) {
                    AbstractParameterHandler.fail("Header map was null.");
                    throw null;
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                    String str2 = (String) entry2.getKey();
                    if (str2 == null) {
                        AbstractParameterHandler.fail("Header map contained null key.");
                        throw null;
                    }
                    Object value2 = entry2.getValue();
                    if (value2 == null) {
                        AbstractParameterHandler.fail("Header map contained null value for key '" + str2 + "'.");
                        throw null;
                    }
                    try {
                        convert = (String) converter.convert(value2);
                    } catch (IOException e3) {
                        throw rethrow(e3);
                    }
                    // A Content-Type key, matched case-insensitively, is stored on the builder
                    // instead of being added as a header. If the map holds it under two spellings,
                    // the entry visited last wins.
                    if ("Content-Type".equalsIgnoreCase(str2)) {
                        request.contentType = convert;
                    } else {
                        request.requestBuilder.addHeader(str2, convert);
                    }
                }
                return;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so th is thrown unchanged. The RuntimeException return type
        // only lets callers write throw.
        throw (T) th;
    }
}
