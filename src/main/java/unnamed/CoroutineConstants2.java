package unnamed;

/**
 * 读取 kotlinx.coroutines.flow.defaultConcurrency 系统属性；读取结果未保存，常量恒为 0。
 */
public abstract class CoroutineConstants2 {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        SystemPropertyReader.readLong(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency");
    }

}
