package unnamed;

import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okio.Buffer;

/**
 * A request task's interceptor; the kind picks the role: 2 sends the request over the task's client and
 * reads the answer.
 */
public final class RequestAction extends Interceptor {
    public final RequestTask task;
    public final byte kind;

    public RequestAction(RequestTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Response<ResponseBody> intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.RequestBody body = null;
        if (request.getBody() != null) {
            Buffer buffer = new Buffer();
            request.getBody().writeTo(buffer.outputStream());
            String type = request.getBody().contentType();
            body = okhttp3.RequestBody.create(type == null ? null : MediaType.parse(type), buffer.readByteArray());
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl()).method(request.getMethod(), body);
        for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
            for (String value : header.getValue()) {
                builder.addHeader(header.getKey(), value);
            }
        }
        okhttp3.Response answer = task.client.httpClient.newCall(builder.build()).execute();
        return new HttpAnswer(answer);
    }

    /** An OkHttp response as the network kit's. */
    static final class HttpAnswer extends Response<ResponseBody> {
        final okhttp3.Response answer;

        HttpAnswer(okhttp3.Response answer) {
            this.answer = answer;
        }

        @Override
        public int getCode() {
            return answer.code();
        }

        @Override
        public String getMessage() {
            return answer.message();
        }

        @Override
        public Map<String, List<String>> getHeaders() {
            return answer.headers().toMultimap();
        }

        @Override
        public String getUrl() {
            return answer.request().url().toString();
        }

        @Override
        public ResponseBody getBody() {
            okhttp3.ResponseBody body = answer.body();
            return new ResponseBody() {
                @Override
                public InputStream getInputStream() {
                    return body.byteStream();
                }

                @Override
                public void close() {
                    body.close();
                }
            };
        }
    }
}
