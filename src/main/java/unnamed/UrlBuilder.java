package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

/** Checks an address typed by the user: it must be an absolute http or https address with a host. */
public final class UrlBuilder {

    public final byte kind;
    public String url;

    public UrlBuilder(byte kind) {
        this.kind = kind;
    }

    /** Parses input, resolved against base when one is given; throws IllegalArgumentException when it is no web address. */
    public UrlBuilder parse(ParsedUrl base, String input) {
        if (input == null) {
            throw new IllegalArgumentException("url == null");
        }
        try {
            URI uri = new URI(input.trim());
            if (base != null) {
                uri = new URI(base.url).resolve(uri);
            }
            String scheme = uri.getScheme();
            if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                throw new IllegalArgumentException("Expected URL scheme 'http' or 'https': " + input);
            }
            if (uri.getHost() == null || uri.getHost().isEmpty()) {
                throw new IllegalArgumentException("Invalid URL host: " + input);
            }
            url = uri.toString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid URL: " + input, e);
        }
        return this;
    }

    public ParsedUrl build() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new ParsedUrl(url);
    }
}
