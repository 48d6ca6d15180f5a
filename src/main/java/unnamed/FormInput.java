package unnamed;

/**
 * The values of an entry form as they are collected, before the record is built from them: the
 * batch form's fields, or the settings of a configurable input.
 */
public final class FormInput {
    public Object barcode;
    public Object batchName;
    public Object productionDate;
    public Object shelfLife;
    public Object shelfLifeUnit;
    public Object expirationDate;
    public Object quantity;
    public Object price;
    public Object spinnerValue;
    public Object category;
    public Object note;

    public Object code;
    public Object label;
    public Object hint;
    public Object name;
    public Object description;
    public Object minLength;
    public Object maxLength;
    public Object enabled;
    public Object required;
    public Object visible;
    public Object items;

    public FormInput(int kind) {
    }
}
