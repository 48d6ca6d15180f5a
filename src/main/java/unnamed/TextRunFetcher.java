package unnamed;

import java.util.function.Consumer;

import org.apache.poi.xslf.model.CharacterPropertyFetcher;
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
                XSLFTextRun.b(xSLFTextShape, z, cTTextCharacterProperties, consumer);
                return;
            default:
                XSLFTextRun.f(xSLFTextShape, z, cTTextCharacterProperties, consumer);
                return;
        }
    }
}
