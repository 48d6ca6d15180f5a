/*
 * Runnable that holds an XML cursor and two strings, and when run makes exactly one insert or
 * begin call on that cursor, chosen by kind. Both strings go straight through as the call's first
 * and second arguments, so their meaning depends on the operation picked.
 */
package unnamed;

import org.apache.xmlbeans.impl.store.Cursor;

public final class CursorTask implements Runnable {
    public final byte kind;
    public final Cursor cursor;
    public final String firstArg;
    public final String secondArg;

    public CursorTask(Cursor cursor, String firstArg, String secondArg, byte kind) {
        this.kind = kind;
        this.cursor = cursor;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        // Kinds 0 to 5 each map to one cursor operation, and any other byte value, not only 6,
        // falls through to insertProcInst.
        switch (kind) {
            case 0:
                cursor.insertElement(firstArg, secondArg);
                break;

            case 1:
                cursor.beginElement(firstArg, secondArg);
                break;

            case 2:
                cursor.insertElementWithText(firstArg, secondArg);
                break;

            case 3:
                cursor.insertAttribute(firstArg, secondArg);
                break;

            case 4:
                cursor.insertAttributeWithValue(firstArg, secondArg);
                break;

            case 5:
                cursor.insertNamespace(firstArg, secondArg);
                break;

            default:
                cursor.insertProcInst(firstArg, secondArg);
                break;
        }
    }
}
