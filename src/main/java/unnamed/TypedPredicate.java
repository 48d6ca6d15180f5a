/*
 * Puts three test rules in one Predicate, chosen by kind, and each compares its argument with the
 * stored target. The target is a hyperlink run's link object, a zip extra field's header id, or a
 * regular expression for a path's file name.
 */
package unnamed;

import java.nio.file.Path;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.apache.commons.compress.archivers.zip.ZipExtraField;
import org.apache.commons.compress.archivers.zip.ZipShort;
import org.apache.poi.xwpf.usermodel.XWPFHyperlinkRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHyperlink;

public final class TypedPredicate implements Predicate {
    public final byte kind;

    public TypedPredicate(Object object, byte kind) {
        this.kind = kind;
        this.target = object;
    }

    public final Object target;

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 0: {
                // Identity comparison: only a run holding exactly the target CTHyperlink object
                // passes, and any non-run argument yields false.
                return object instanceof XWPFHyperlinkRun && ((XWPFHyperlinkRun) object).getCTHyperlink() == this.target;
            }
            case 1: {
                // There is no type check, so an argument that is not a ZipExtraField throws
                // ClassCastException.
                return ((ZipShort) this.target).equals(((ZipExtraField) object).getHeaderId());
            }
            default: {
                // matches requires the whole file name to fit the pattern, not just part of it.
                return ((Pattern) this.target).matcher(((Path) object).getFileName().toString()).matches();
            }
        }
    }
}
