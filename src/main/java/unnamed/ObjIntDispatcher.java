package unnamed;

import java.util.function.ObjIntConsumer;

public final class ObjIntDispatcher implements ObjIntConsumer {
    /**
     * obj must be a Token or ClassCastException is thrown; the int is passed on unchanged.
     */
    @Override // java.util.function.ObjIntConsumer
    public final void accept(Object obj, int i) {
        ((Token) obj).consume(i);
    }
}
