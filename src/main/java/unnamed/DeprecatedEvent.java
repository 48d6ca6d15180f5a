package unnamed;

import java.util.List;

/** An app event whose listed parameters are deprecated and dropped before sending. */
public final class DeprecatedEvent {
    public String name;
    public List<String> params;
}
