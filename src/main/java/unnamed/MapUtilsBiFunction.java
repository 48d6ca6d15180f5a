/*
 * Packs several unrelated two-argument operations into one BiFunction chosen by the mode byte.
 * Modes 1 to 10 are typed lookups through commons-collections MapUtils, with the map first and the
 * key second. Modes 11 to 13 build Visio sections from a section type and a sheet. Mode 0 casts
 * the second argument, and any other mode acts as a counter.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.SectionType;

import java.io.IOException;
import java.util.Map;
import java.util.function.BiFunction;

import org.apache.commons.collections4.MapUtils;
import org.apache.poi.xdgf.usermodel.XDGFSheet;
import org.apache.poi.xdgf.usermodel.section.CharacterSection;
import org.apache.poi.xdgf.usermodel.section.GenericSection;
import org.apache.poi.xdgf.usermodel.section.GeometrySection;

public final class MapUtilsBiFunction implements BiFunction
{
    public final byte mode;

    public MapUtilsBiFunction(final byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(final Object o, final Object o2) {
        switch (this.mode) {
            default:
                // Counter step: a missing value starts at 1, otherwise it adds one; for example o2
                // = 4 gives 5. A non-Integer o2 throws ClassCastException.
                return o2 == null ? 1 : (Integer)o2 + 1;
            case 13:
                return new CharacterSection((SectionType)o, (XDGFSheet)o2);
            case 12:
                return new GeometrySection((SectionType)o, (XDGFSheet)o2);
            case 11:
                return new GenericSection((SectionType)o, (XDGFSheet)o2);
            case 10:
                // Modes 1 to 10 cast the first argument to Map; anything else throws
                // ClassCastException.
                return MapUtils.getShort((Map)o, o2);
            case 9:
                return MapUtils.getByte((Map)o, o2);
            case 8:
                return MapUtils.getInteger((Map)o, o2);
            case 7:
                return MapUtils.getDouble((Map)o, o2);
            case 6:
                return MapUtils.getString((Map)o, o2);
            case 5:
                return MapUtils.getMap((Map)o, o2);
            case 4:
                return MapUtils.getLong((Map)o, o2);
            case 3:
                return MapUtils.getFloat((Map)o, o2);
            case 2:
                return MapUtils.getNumber((Map)o, o2);
            case 1:
                return MapUtils.getBoolean((Map)o, o2);
            case 0:
                // Returns the second argument unchanged, ignores the first, and throws
                // ClassCastException if it is not an IOException.
                return (IOException)o2;
        }
    }
}
