/*
 * Wraps a function. Kind 0 casts the argument to Enum and applies the function directly. Any other
 * kind runs it through FutureTasks.run and returns a Future that has already run on the calling
 * thread and holds either the result or the thrown exception.
 */
package unnamed;

import java.util.function.Function;
import org.apache.commons.lang3.concurrent.FutureTasks;


public final class MemoizingFunction implements Function {
    public final byte kind;
    public final Function function;

    public MemoizingFunction(Function function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.kind == 0) {
            return this.function.apply((Enum) obj);
        }
        final Function function = this.function;
        return FutureTasks.run(() -> function.apply(obj));
    }
}
