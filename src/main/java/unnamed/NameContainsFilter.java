/*
 * FilenameFilter that accepts an entry when its name contains the string given at construction.
 * The matching is case-sensitive and ignores the directory argument.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class NameContainsFilter implements FilenameFilter {
    public final String suffix;
    
    public NameContainsFilter(String suffix) {
        this.suffix = suffix;
    }
    
    @Override
    public boolean accept(File file, String name) {
        return name.startsWith("") && name.contains(suffix);
    }
}
