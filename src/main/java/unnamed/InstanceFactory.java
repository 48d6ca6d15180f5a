/*
 * Creates an instance of a class through its no-argument constructor and returns it as a
 * ManagedViewModel. It returns null after reporting to CrashReporter when the constructor is
 * missing, not public, or cannot be accessed or instantiated. Other throwables are rethrown
 * unchanged, such as an exception thrown by the constructor or a ClassCastException when the class
 * is not a ManagedViewModel.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public abstract class InstanceFactory
{
    public static ManagedViewModel createInstance(final Class clazz) {
        try {
            final Constructor declaredConstructor;
            try {
                declaredConstructor = clazz.getDeclaredConstructor((Class[])new Class[0]);
            }
            catch (final NoSuchMethodException ex) {
                CrashReporter.logException(CommonUtils.appendClass(clazz, "Cannot create an instance of "), (Throwable)ex);
                return null;
            }
            // Non-public constructors are not forced open; they end at the logged message below
            // and a null result.
            if (Modifier.isPublic(declaredConstructor.getModifiers())) {
                try {
                    final Object instance = declaredConstructor.newInstance(new Object[0]);
                    instance.getClass();
                    return (ManagedViewModel)instance;
                }
                catch (final IllegalAccessException ex3) {
                    CrashReporter.logException(CommonUtils.appendClass(clazz, "Cannot create an instance of "), (Throwable)ex3);
                    return null;
                }
                catch (final InstantiationException ex2) {
                    CrashReporter.logException(CommonUtils.appendClass(clazz, "Cannot create an instance of "), (Throwable)ex2);
                    return null;
                }
            }
            CrashReporter.logMessage(CommonUtils.appendClass(clazz, "Cannot create an instance of "));
            return null;
        }
        catch (final Throwable thrown) {
            // Rethrowing through sneakyThrow lets checked exceptions such as
            // InvocationTargetException leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
