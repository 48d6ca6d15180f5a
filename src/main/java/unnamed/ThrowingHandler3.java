package unnamed;

public final class ThrowingHandler3 implements cm3 {
    static {
        qv6.j(qv6.e(nv6.class, new bv6(1)));
    }

    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    @Override
    public final void a(Object obj, Object obj2) {
        throw ExceptionFactory.i(obj);
    }
}
