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
        switch (kind) {
            case 0:
                Cursor.V0(cursor, firstArg, secondArg);
                break;

            case 1:
                Cursor.Q(cursor, firstArg, secondArg);
                break;

            case 2:
                Cursor.x1(cursor, firstArg, secondArg);
                break;

            case 3:
                Cursor.d1(cursor, firstArg, secondArg);
                break;

            case 4:
                Cursor.u1(cursor, firstArg, secondArg);
                break;

            case 5:
                Cursor.X0(cursor, firstArg, secondArg);
                break;

            default:
                Cursor.b1(cursor, firstArg, secondArg);
                break;
        }
    }
}
