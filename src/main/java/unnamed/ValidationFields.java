package unnamed;

/** Maps the form validation's field codes (1 barcode to 6, 7 for none) to the form's field order. */
public abstract class ValidationFields {

    /** 0 barcode, 1 batch name, 2 production date, 3 shelf life, 4 expiry, 5 the sixth field; -1 for any other code. */
    public static int indexOf(int fieldCode) {
        return fieldCode >= 1 && fieldCode <= 6 ? fieldCode - 1 : -1;
    }
}
