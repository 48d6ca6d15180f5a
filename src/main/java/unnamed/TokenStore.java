package unnamed;

import java.lang.reflect.Modifier;

/**
 * Access to the retail order items of the check database: the database and the adapter that
 * inserts item rows.
 */
public class TokenStore {
    public final BaseRoomDatabase database;
    public final EntityDao dao;

    public TokenStore(BaseRoomDatabase database) {
        this.database = database;
        this.dao = new EntityDao((byte) 10);
    }

    /** Why instances of cls can't be made without a constructor, or null when they can. */
    public static String checkInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "interface " + cls.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "abstract class " + cls.getName();
        }
        return null;
    }
}
