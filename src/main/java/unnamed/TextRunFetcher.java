/*
 * Character-property fetcher that forwards each call to a private static colour fetch in
 * XSLFTextRun. Kind 0 selects fetchFontColor and any other kind selects fetchHighlightColor. The
 * shape and flag fixed at construction are passed unchanged alongside each call's properties and
 * consumer.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import org.apache.poi.xslf.model.CharacterPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;

public final class TextRunFetcher implements CharacterPropertyFetcher.CharPropFetcher {
    public final byte kind;
    public final XSLFTextShape shape;
    public final boolean flag;

    public TextRunFetcher(XSLFTextShape shape, boolean z, byte b1) {
        this.kind = b1;
        this.shape = shape;
        this.flag = z;
    }

    @Override
    public final void fetch(CTTextCharacterProperties cTTextCharacterProperties, Consumer consumer) {
        byte b = this.kind;
        boolean z = this.flag;
        XSLFTextShape xSLFTextShape = this.shape;
        switch (b) {
            case 0:
                fetchColor("fetchFontColor", cTTextCharacterProperties, consumer, xSLFTextShape, z);
                return;
            default:
                fetchColor("fetchHighlightColor", cTTextCharacterProperties, consumer, xSLFTextShape, z);
                return;
        }
    }

    /** Runs XSLFTextRun's private colour fetch of that name. */
    private static void fetchColor(String name, CTTextCharacterProperties props, Consumer consumer, XSLFTextShape shape, boolean flag) {
        try {
            // The lookup needs this exact parameter list and is repeated on every call, with
            // nothing cached. A changed signature surfaces as NoSuchMethodException.
            Method method = XSLFTextRun.class.getDeclaredMethod(name, CTTextCharacterProperties.class, Consumer.class, XSLFShape.class, boolean.class);
            method.setAccessible(true);
            // The null receiver works only because the target is static. Exceptions thrown inside
            // it arrive as InvocationTargetException, which is a ReflectiveOperationException, so
            // they also end up wrapped in IllegalStateException.
            method.invoke(null, props, consumer, shape, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
