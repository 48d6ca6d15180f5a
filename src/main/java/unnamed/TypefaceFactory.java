package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * Makes typefaces from font families through the platform's hidden FontFamily API, found by
 * reflection; both fields stay null where the platform lacks it.
 */
public abstract class TypefaceFactory {
    public final Class fontFamilyClass;
    public final Method createFromFamiliesMethod;

    public TypefaceFactory() {
        Class familyClass;
        Method createMethod;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            createMethod = getCreateMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            familyClass = null;
            createMethod = null;
        }
        this.fontFamilyClass = familyClass;
        this.createFromFamiliesMethod = createMethod;
    }

    public abstract Typeface createTypeface(Object family);

    public abstract Method getCreateMethod(Class fontFamily) throws NoSuchMethodException;
}
