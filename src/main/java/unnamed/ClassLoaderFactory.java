/*
 * Creates a DelegateLastClassLoader over the given path with the given parent, so classes found in
 * that path are preferred over the parent's.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory {
    public static DelegateLastClassLoader createLoader(
            ClassLoader parentClassLoader, String path) {
        return new DelegateLastClassLoader(path, parentClassLoader);
    }

    public static void doNothing() {
    }

    public ClassLoaderFactory() {
    }
}
