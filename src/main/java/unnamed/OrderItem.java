/*
 * Holds one order line with a price rounded to cents and a clamped quantity, and computes the line
 * total in BigDecimal.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class OrderItem {
    public final String sku;
    public final String name;
    public final String unit;
    public final double price;
    public int quantity;

    public OrderItem(String sku, String name, String unit, double price, int quantity) {
        this.sku = sku;
        this.name = name;
        this.unit = unit;
        // NaN, infinite or negative prices become 0. Other prices round half-up to two places; for
        // example, 1.005 becomes 1.01.
        this.price = (Double.isNaN(price) || Double.isInfinite(price) || price < 0.0d) ? 0.0d : BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).doubleValue();
        // Quantity is clamped to 1..99999 here only. Later writes to the field are not checked.
        this.quantity = quantity < 1 ? 1 : Math.min(quantity, 99999);
    }

    public final double total() {
        // Example: a price of 2.5 and a quantity of 3 give 7.50.
        return BigDecimal.valueOf(this.price).multiply(BigDecimal.valueOf(this.quantity)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
