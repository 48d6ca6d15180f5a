package unnamed;

import java.util.function.Function;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.xmlbeans.XmlCursor;

public final class ParagraphCursorMapper implements Function
{
    public final byte kind;
    public final XWPFParagraph paragraph;
    
    public ParagraphCursorMapper(final XWPFParagraph paragraph, final byte kind) {
        this.kind = kind;
        this.paragraph = paragraph;
    }
    
    @Override
    public final Object apply(final Object o) {
        final byte kind = this.kind;
        final XWPFParagraph paragraph = this.paragraph;
        final XmlCursor cursor = (XmlCursor)o;
        switch (kind) {
            case 0: {
                return XWPFParagraph.b(paragraph, cursor);
            }
            case 1: {
                return XWPFParagraph.c(paragraph, cursor);
            }
            default: {
                return XWPFParagraph.d(paragraph, cursor);
            }
        }
    }
}
