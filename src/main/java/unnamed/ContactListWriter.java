package unnamed;

import android.widget.EditText;

/**
 * Access to the retail order payments of the check database: the database and the adapter that
 * inserts payment rows. Built for an edit text, it holds the field and its emoji state instead.
 */
public class ContactListWriter {
    public final ma4 database;
    public final EntityDao dao;

    public final EditText editText;
    public final EmojiEditState state;

    public ContactListWriter(ma4 database) {
        this.database = database;
        this.dao = new EntityDao((byte) 11);
        this.editText = null;
        this.state = null;
    }

    public ContactListWriter(EditText editText) {
        this.database = null;
        this.dao = null;
        this.editText = editText;
        this.state = new EmojiEditState(editText);
    }
}
