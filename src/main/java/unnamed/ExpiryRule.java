package unnamed;

import java.util.List;

/**
 * A reminder rule of the settings: products whose name holds one of the keywords get their own
 * number of days before expiry.
 */
public final class ExpiryRule {
    public final String id;
    public String name;
    public List options;
    public int days;

    public ExpiryRule(String id, String name, List options, int days) {
        this.id = id;
        this.name = name;
        this.options = options;
        this.days = days;
    }
}
