package unnamed;

/**
 * What the main screen's background save hands back: the stored batch, the message that names it,
 * the expiry date that was stored, and whether that date was filled in automatically. As the source
 * of a QR code's segments it holds the text being encoded and its charsets.
 */
public final class DecodedPayload {
    public final Object item;
    public final Object note;
    public final Object expiryDate;
    public final boolean autoFilled;
    public Object text;
    public Object charsets;

    public DecodedPayload(InventoryItem item, String note, String expiryDate, boolean autoFilled) {
        this.item = item;
        this.note = note;
        this.expiryDate = expiryDate;
        this.autoFilled = autoFilled;
    }
}
