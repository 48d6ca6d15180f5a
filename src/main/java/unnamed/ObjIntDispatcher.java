package unnamed;

import com.zaxxer.sparsebits.SparseBitSet;
import java.util.function.ObjIntConsumer;

public final class ObjIntDispatcher implements ObjIntConsumer {
    /**
     * obj must be a SparseBitSet or ClassCastException is thrown; the int is passed on unchanged.
     */
    @Override // java.util.function.ObjIntConsumer
    public final void accept(Object obj, int i) {
        ((SparseBitSet) obj).set(i);
    }
}
