package unnamed;

import java.util.List;

/**
 * Outcome of importing a catalog sheet: its name, the rows imported and the first row errors.
 */
public final class ImportResult {
    public String sheetName;
    public int importedCount;
    public List<String> errors;
}
