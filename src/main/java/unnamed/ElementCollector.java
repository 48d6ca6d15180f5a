/*
 * Acts as a fold step over coroutine context elements. Each call stores the element at the shared
 * cursor position and then advances the cursor, so successive calls fill the array in order. The
 * array must be large enough, or the write throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class ElementCollector implements Function2 {
    public final Ref.IntRef cursor;
    public final CoroutineContext[] elements;

    public ElementCollector(CoroutineContext[] elements, Ref.IntRef cursor) {
        this.elements = elements;
        this.cursor = cursor;
    }

    @Override // unnamed.Function2
    public Object invoke(Object o1, Object o2) {
        Unit unit = (Unit) o1;
        CoroutineContext.Element element = (CoroutineContext.Element) o2;
        // These getClass calls act as null checks: a null argument throws NullPointerException
        // here.
        unit.getClass();
        element.getClass();
        int i = cursor.element;
        cursor.element = i + 1;
        elements[i] = element;
        return Unit.INSTANCE;
    }
}
