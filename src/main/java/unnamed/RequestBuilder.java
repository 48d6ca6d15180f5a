package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builds a request step by step: the address of an HTTP request, or for a background job its work
 * spec and tags (WorkerRequestBuilder fills those and builds the job).
 */
public class RequestBuilder {

    public final byte kind;
    public String url;
    public Object spec;
    public final Set<String> tags = new LinkedHashSet<>();

    public RequestBuilder(byte kind) {
        this.kind = kind;
    }

    public RequestBuilder url(String url) {
        if (url == null || url.trim().isEmpty()) {
            throw new IllegalArgumentException("url is empty");
        }
        this.url = url.trim();
        return this;
    }

    public Object build() {
        return this;
    }
}
