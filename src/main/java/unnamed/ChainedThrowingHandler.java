package unnamed;

public final class ChainedThrowingHandler implements cm3 {
    static {
        qv6.j(qv6.e(nv6.class, qv6.h(qv6.e(nv6.class, qv6.h(qv6.e(nv6.class, qv6.h(qv6.e(nv6.class, qv6.h(qv6.e(nv6.class, new bv6(1)), 2)), 3)), 4)), 5)));
    }

    public static final ChainedThrowingHandler INSTANCE = new ChainedThrowingHandler();

    @Override
    public final void a(Object obj, Object obj2) {
        throw ExceptionFactory.i(obj);
    }
}
