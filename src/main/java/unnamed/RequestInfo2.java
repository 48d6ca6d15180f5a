package unnamed;

/**
 * The outcome of validating the main screen's batch form: whether it passed, the code of the
 * first failing field (1 barcode to 6, 7 for none) with its message, and the dates to store.
 */
public final class RequestInfo2 {
    public final boolean valid;
    public final int fieldType;
    public final String message;
    public final String productionDate;
    public final String expirationDate;
    public final boolean expirationDateWasAuto;

    public RequestInfo2(boolean valid, int fieldType, String message, String productionDate, String expirationDate, boolean expirationDateWasAuto) {
        this.valid = valid;
        this.fieldType = fieldType;
        this.message = message;
        this.productionDate = productionDate;
        this.expirationDate = expirationDate;
        this.expirationDateWasAuto = expirationDateWasAuto;
    }

    /** A failed validation of the given field. */
    public static RequestInfo2 of(int fieldType, String message) {
        return new RequestInfo2(false, fieldType, message, null, null, false);
    }
}
