/*
 * Default flow concurrency, read once at class load from a system property; 16 unless set, with
 * Integer.MAX_VALUE passed as the upper limit.
 */
package unnamed;

/**
 * 读取 kotlinx.coroutines.flow.defaultConcurrency 系统属性（默认 16）作为常量。
 */
public abstract class CoroutineConstants2 {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = (int) SystemPropertyReader.readLong(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency");
    }

}
