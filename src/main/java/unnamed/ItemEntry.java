package unnamed;

/**
 * An entry of a short list: a payment line (label and amount) or a quick action (id and title).
 */
public class ItemEntry {
    public String label;
    public double amount;
    public String id;
    public int titleRes;

    public ItemEntry(String label, double amount) {
        this.label = label;
        this.amount = amount;
    }
}
