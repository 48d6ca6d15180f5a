package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One piece of database work: invoke gets the SQLiteConnection it runs on and returns its result.
 */
public interface ConnectionFunction extends Function1<Object, Object> {
}
