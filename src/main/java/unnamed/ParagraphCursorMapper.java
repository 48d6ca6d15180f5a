/*
 * Creates a new element at an XmlCursor's position inside a Word paragraph and wraps it in the
 * matching POI object. Kind 0 makes a plain run, kind 1 a hyperlink holding one new run, and any
 * other kind a simple field holding one new run. Each call moves the cursor it is given.
 */
package unnamed;

import java.util.function.Function;

import org.apache.poi.xwpf.usermodel.XWPFFieldRun;
import org.apache.poi.xwpf.usermodel.XWPFHyperlinkRun;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.xmlbeans.XmlCursor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;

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
                // beginElement leaves the cursor inside the new element, so toParent moves it onto
                // that element before getObject reads it.
                cursor.beginElement("r", CTR.type.getName().getNamespaceURI());
                cursor.toParent();
                return new XWPFRun((CTR) cursor.getObject(), paragraph);
            }
            case 1: {
                cursor.beginElement("hyperlink", CTHyperlink.type.getName().getNamespaceURI());
                cursor.toParent();
                CTHyperlink hyperlink = (CTHyperlink) cursor.getObject();
                // addNewR adds an empty run as the hyperlink's child, and that run becomes the
                // wrapper's run.
                return new XWPFHyperlinkRun(hyperlink, hyperlink.addNewR(), paragraph);
            }
            default: {
                cursor.beginElement("fldSimple", CTSimpleField.type.getName().getNamespaceURI());
                cursor.toParent();
                CTSimpleField field = (CTSimpleField) cursor.getObject();
                return new XWPFFieldRun(field, field.addNewR(), paragraph);
            }
        }
    }
}
