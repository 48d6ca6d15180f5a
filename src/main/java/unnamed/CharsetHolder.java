package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset that message strings are encoded in.
 */
public final class CharsetHolder {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
