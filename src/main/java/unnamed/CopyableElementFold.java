package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Fold steps over a coroutine context's elements: kind 2 tells whether any element is copyable
 * (folded from Boolean.FALSE), kinds 3 and 4 build a context with each copyable element replaced
 * by its copy for a child coroutine.
 */
public final class CopyableElementFold implements Function2<Object, CoroutineContext.Element, Object> {
    public final byte kind;

    public CopyableElementFold(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result, CoroutineContext.Element element) {
        switch (kind) {
            case 2:
                return (Boolean) result || element instanceof CopyableThreadContextElement;
            default:
                CoroutineContext context = (CoroutineContext) result;
                if (element instanceof CopyableThreadContextElement) {
                    return context.plus(((CopyableThreadContextElement<?>) element).copyForChild());
                }
                return context.plus(element);
        }
    }
}
