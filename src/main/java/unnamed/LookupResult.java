package unnamed;

import java.util.ArrayList;

/**
 * Outcome of a product lookup: the matching entries, whether one is taken without asking, and the
 * product found.
 */
public class LookupResult {
    public ArrayList matches = new ArrayList();
    public boolean autoSelect;
    public Product product;
}
