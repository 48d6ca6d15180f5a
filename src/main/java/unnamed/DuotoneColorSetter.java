/*
 * Adapts the indexed color setters of one duotone effect to a BiConsumer, so a caller can write an
 * element of any color-kind array through one interface. The mode byte picks the array: system,
 * scRGB, HSL, preset, sRGB, or scheme colors. accept takes the array index as an Integer first and
 * the color object second, each cast to the type that mode needs.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTHslColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPresetColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSRgbColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTScRgbColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSchemeColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSystemColor;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;

public final class DuotoneColorSetter implements BiConsumer {
    /**
     * Values 0 to 4 pick their own array, and every other value writes the scheme-color array.
     */
    public final byte mode;
    public final CTDuotoneEffectImpl effect;

    public DuotoneColorSetter(CTDuotoneEffectImpl cTDuotoneEffectImpl, byte mode) {
        this.mode = mode;
        this.effect = cTDuotoneEffectImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                this.effect.setSysClrArray(((Integer) obj).intValue(), (CTSystemColor) obj2);
                return;
            case 1:
                this.effect.setScrgbClrArray(((Integer) obj).intValue(), (CTScRgbColor) obj2);
                return;
            case 2:
                this.effect.setHslClrArray(((Integer) obj).intValue(), (CTHslColor) obj2);
                return;
            case 3:
                this.effect.setPrstClrArray(((Integer) obj).intValue(), (CTPresetColor) obj2);
                return;
            case 4:
                this.effect.setSrgbClrArray(((Integer) obj).intValue(), (CTSRgbColor) obj2);
                return;
            default:
                this.effect.setSchemeClrArray(((Integer) obj).intValue(), (CTSchemeColor) obj2);
                return;
        }
    }
}
