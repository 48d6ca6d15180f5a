package unnamed;

import java.nio.file.Path;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipExtraField;
import org.apache.commons.compress.archivers.zip.ZipShort;
import org.apache.commons.compress.archivers.zip.ZipSplitReadOnlySeekableByteChannel;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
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
                return XWPFParagraph.e((CTHyperlink) this.target, (XWPFRun) object);
            }
            case 1: {
                return ZipArchiveEntry.a((ZipShort) this.target, (ZipExtraField) object);
            }
            default: {
                return ZipSplitReadOnlySeekableByteChannel.e((Pattern) this.target, (Path) object);
            }
        }
    }
}
