/*
 * Plain mutable holder of public fields, with no methods or validation of its own.
 */
package unnamed;

public final class SyncRecord {
    public long id;

    public String code;
    public String name;
    public String extra;
    public String note;
    public int count;
    public String detail;
    public String title;
    public long startTime;
}
