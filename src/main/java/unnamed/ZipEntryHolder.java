/*
 * Groups a name, a path and a ZipEntry in mutable fields, all null until set.
 */
package unnamed;

import java.util.zip.ZipEntry;

public final class ZipEntryHolder {
    public String name;
    public ZipEntry entry;
    public String path;
}
