/*
 * Creates a `Typeface` from one font family by calling a `Typeface` method found through
 * reflection. `getCreateMethod` looks that method up by its exact parameter types and opens it for
 * access, while `createTypeface` uses the inherited `fontFamilyClass` and
 * `createFromFamiliesMethod` fields to build the argument array and invoke it.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceFactory
extends TypefaceFactory {
    private static final String createNameWithDefault = "createFromFamiliesWithDefault";

    @Override
    public final Typeface createTypeface(Object family) {
        try {
            // The method takes an array of families, so a one-element array of the family class is
            // created and filled; a plain `Object[]` would not match the parameter type.
            Object families = Array.newInstance(fontFamilyClass, 1);
            Array.set(families, 0, family);
            // A null receiver is passed because the method is static; the name and the two ints
            // that follow are fixed for every call.
            Object typeface = createFromFamiliesMethod.invoke(null, new Object[]{families, "sans-serif", -1, -1});
            return (Typeface)typeface;
        }
        catch (IllegalAccessException | InvocationTargetException exception) {
            // Reflective failures are reported and turned into a null result rather than thrown to
            // the caller.
            CrashReporter.report(exception);
            return null;
        }
    }

    @Override
    public final Method getCreateMethod(Class fontFamily) throws NoSuchMethodException {
        // `getDeclaredMethod` matches exact parameter types, so the array class of the given
        // family type is taken from a throwaway one-element array.
        Class<?> familyArrayClass = Array.newInstance(fontFamily, 1).getClass();
        Method method = Typeface.class.getDeclaredMethod(createNameWithDefault, familyArrayClass, String.class, Integer.TYPE, Integer.TYPE);
        // This lets `invoke` proceed even if the method is not public; if the method does not
        // exist, `NoSuchMethodException` reaches the caller instead.
        method.setAccessible(true);
        return method;
    }
}
