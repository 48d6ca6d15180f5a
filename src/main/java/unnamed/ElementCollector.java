package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class ElementCollector implements Function2 {
    public final InterceptedScope cursor;
    public final CoroutineContext[] elements;

    public ElementCollector(CoroutineContext[] elements, InterceptedScope cursor) {
        this.elements = elements;
        this.cursor = cursor;
    }

    @Override // unnamed.Function2
    public Object invoke(Object o1, Object o2) {
        Unit unit = (Unit) o1;
        CoroutineElement element = (CoroutineElement) o2;
        unit.getClass();
        element.getClass();
        int i = cursor.position;
        cursor.position = i + 1;
        elements[i] = element;
        return Unit.INSTANCE;
    }
}
