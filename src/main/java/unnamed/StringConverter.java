/*
 * Converts between HMS network bodies and Java strings, with kind choosing the direction. Kind 0
 * drains a ResponseBody into a UTF-8 string, and any other kind turns a String into a text/plain
 * request body. convert takes and returns Object, so the caller must pass a ResponseBody for kind
 * 0 and a String otherwise, or the cast throws.
 */
package unnamed;

import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.restclient.Converter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Converts between strings and bodies. Kind 0 reads a response body as UTF-8 text; kind 1 makes a
 * text/plain request body of a string.
 */
public final class StringConverter extends Converter {
    public final byte kind;

    public StringConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        switch (kind) {
            case 0:
                // try-with-resources closes both the stream and the body, even when a read throws.
                try (ResponseBody body = (ResponseBody) value; InputStream in = body.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // Copies 8 KB at a time until read returns -1. The text is decoded only after
                    // every byte is collected, so a multi-byte character split across two chunks
                    // still decodes whole.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    return out.toString("UTF-8");
                }
            default:
                // Encoding happens once, up front, so contentLength and writeTo agree and the body
                // can be written more than once. The length counts UTF-8 bytes rather than chars,
                // so "é" gives 2.
                final byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
                return new RequestBody() {
                    @Override
                    public long contentLength() {
                        return bytes.length;
                    }

                    @Override
                    public String contentType() {
                        return "text/plain; charset=UTF-8";
                    }

                    @Override
                    public void writeTo(OutputStream outputStream) throws IOException {
                        outputStream.write(bytes);
                    }
                };
        }
    }
}
