/*
 * Function from an Integer index to a schema location of a downloaded schema entry. Mode 0 returns
 * the XML-typed value at that index, mode 1 inserts a new one there and returns it, and any other
 * mode returns the plain value.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;

public final class SchemaLocationMapper implements Function {
    public final byte mode;
    public final DownloadedSchemaEntryImpl entry;

    public SchemaLocationMapper(DownloadedSchemaEntryImpl downloadedSchemaEntryImpl, byte b) {
        this.mode = b;
        this.entry = downloadedSchemaEntryImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Null input fails on unboxing.
        int i = ((Integer) obj).intValue();
        switch (SchemaLocationMapper.this.mode) {
            case 0:
                return SchemaLocationMapper.this.entry.xgetSchemaLocationArray(i);
            case 1:
                return SchemaLocationMapper.this.entry.insertNewSchemaLocation(i);
            default:
                return SchemaLocationMapper.this.entry.getSchemaLocationArray(i);
        }
    }
}
