package unnamed;

import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * Access to the retail order payments of the check database: the database and the adapter that
 * inserts payment rows. Built for an edit text, it holds the field and its emoji state instead.
 * Kind 10 takes the answer to a stock watch write: the stock watch list reloads, or the error is
 * shown.
 */
public class ContactListWriter implements ActionListener {
    public final BaseRoomDatabase database;
    public final EntityDao dao;

    public final EditText editText;
    public final EmojiEditState state;

    public final RecordsView fragment;
    public final FragmentActivity host;

    /** Kind 3: the camera and the name of a camera graph to make. */
    public final RequestKey key;
    public final NameCounter graphName;

    public ContactListWriter(BaseRoomDatabase database) {
        this.database = database;
        this.dao = new EntityDao((byte) 11);
        this.editText = null;
        this.state = null;
        this.fragment = null;
        this.host = null;
        this.key = null;
        this.graphName = null;
    }

    public ContactListWriter(EditText editText) {
        this.database = null;
        this.dao = null;
        this.editText = editText;
        this.state = new EmojiEditState(editText);
        this.fragment = null;
        this.host = null;
        this.key = null;
        this.graphName = null;
    }

    public ContactListWriter(byte kind, RecordsView fragment, FragmentActivity host, boolean flag) {
        this.database = null;
        this.dao = null;
        this.editText = null;
        this.state = null;
        this.fragment = fragment;
        this.host = host;
        this.key = null;
        this.graphName = null;
    }

    public ContactListWriter(RequestKey key, NameCounter graphName, byte kind) {
        this.database = null;
        this.dao = null;
        this.editText = null;
        this.state = null;
        this.fragment = null;
        this.host = null;
        this.key = key;
        this.graphName = graphName;
    }

    @Override
    public void onSuccess(Map result) {
        if (((Fragment) fragment).isAdded()) {
            fragment.refresh();
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(host, error, Toast.LENGTH_LONG).show();
    }
}
