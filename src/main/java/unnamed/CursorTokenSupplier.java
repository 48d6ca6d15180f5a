/*
 * Defers one operation on an XMLBeans store cursor behind a Supplier, with the operation chosen by
 * the kind byte given at construction. Each get() call runs that operation again on the same
 * shared cursor and returns its result boxed. Kinds that call the _to… methods act on the cursor
 * itself on every call, while the _is…/_has… kinds only report on its current place.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.store.Cursor;

public final class CursorTokenSupplier implements Supplier {
    public final byte kind;
    public final Cursor cursor;

    public CursorTokenSupplier(Cursor cursor, byte kind) {
        this.kind = kind;
        this.cursor = cursor;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: return cursor._currentTokenType();
            case 1: return cursor._toLastChild();
            case 2: return cursor._toFirstChild();
            case 3: return cursor._monitor();
            case 4: return cursor._toLastAttribute();
            case 5: return cursor._newReader();
            case 6: return cursor._toPrevToken();
            case 7: return cursor._isNamespace();
            case 8: return cursor._hasNextToken();
            case 9: return cursor._isAnyAttr();
            case 10: return cursor._toParent();
            case 11: return cursor._isStartdoc();
            case 12: return cursor._toNextToken();
            case 13: return cursor._newCursor();
            case 14: return cursor._isFinish();
            case 15: return cursor._toNextAttribute();
            case 16: return cursor._getName();
            case 17: return cursor._newXMLStreamReader();
            // Kinds 18 and above, and negative kinds, all run _isStart.
            default: return cursor._isStart();
        }
    }
}
