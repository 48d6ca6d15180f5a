package unnamed;

/** A shelf life read from an import: the count as written and its unit (天, 个月 or 年). */
public final class ShelfLife {

    public final String value;
    public final String unit;

    public ShelfLife(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
