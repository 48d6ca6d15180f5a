package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.huawei.hms.network.base.common.FormBody;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class ParameterHandlerTest {

    @Test
    public void headerMapsSetTheContentTypeApartAndRejectNullValues() {
        HttpRequestBuilder request = new HttpRequestBuilder(new MutableRequestBuilder());
        Map<String, Object> headers = new LinkedHashMap<>();
        headers.put("content-type", "text/plain");
        headers.put("X-Count", 3);
        new ParameterHandler(ToStringConverter.INSTANCE, (byte) 2).apply(request, headers);
        assertEquals("text/plain", request.contentType);
        assertEquals("{X-Count=[3]}", request.requestBuilder.headers.build().toMultimap().toString());

        headers.put("X-Empty", null);
        try {
            new ParameterHandler(ToStringConverter.INSTANCE, (byte) 2).apply(request, headers);
            fail("a null header value is rejected");
        } catch (IllegalArgumentException e) {
            assertEquals("Header map contained null value for key 'X-Empty'.", e.getMessage());
        }
    }

    @Test
    public void fieldMapsGoToTheFormAndRejectNullKeys() {
        HttpRequestBuilder request = new HttpRequestBuilder(new MutableRequestBuilder());
        request.formBuilder = new FormBody.Builder();
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("barcode", 690123);
        new ParameterHandler(ToStringConverter.INSTANCE, (byte) 1).apply(request, fields);
        assertEquals("[barcode]", request.formBuilder.names.toString());
        assertEquals("[690123]", request.formBuilder.values.toString());
        assertNull(request.body);

        fields.put(null, "x");
        try {
            new ParameterHandler(ToStringConverter.INSTANCE, (byte) 1).apply(request, fields);
            fail("a null field name is rejected");
        } catch (IllegalArgumentException e) {
            assertEquals("Field map contained null key.", e.getMessage());
        }
    }
}
