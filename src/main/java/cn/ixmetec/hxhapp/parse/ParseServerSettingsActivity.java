/*
 * Builds a plain vertical form of three single-line fields, filled from the parse_settings
 * preferences and hinted with their keys. onPause trims and writes all three values back, then
 * forces ParseManager to initialize again, so each time the screen is left the SDK restarts on the
 * stored values, even when nothing was changed.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the Parse server address, app id and client key that ParseManager.initialize reads; what is
 * typed is stored when the screen is left, and the SDK starts again with it.
 */
public class ParseServerSettingsActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    public EditText serverUrlInput;
    public EditText appIdInput;
    public EditText clientKeyInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(ParseManager.PREFS, Context.MODE_PRIVATE);
        serverUrlInput = input("parse_server_url");
        appIdInput = input("parse_app_id");
        clientKeyInput = input("parse_client_key");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(serverUrlInput);
        layout.addView(appIdInput);
        layout.addView(clientKeyInput);
        setContentView(layout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the initialize call just below reads the new values.
        prefs.edit().putString("parse_server_url", serverUrlInput.getText().toString().trim())
                .putString("parse_app_id", appIdInput.getText().toString().trim())
                .putString("parse_client_key", clientKeyInput.getText().toString().trim()).apply();
        // force is needed, since otherwise the manager keeps its current set-up. If the address or
        // the app id is blank, initialize returns false and cloud calls are refused until they are
        // filled in.
        ParseManager.getInstance().initialize(this, true);
    }

    /**
     * A missing stored value shows as empty text with the key as hint.
     */
    private EditText input(String key) {
        EditText editText = new EditText(this);
        editText.setSingleLine(true);
        editText.setHint(key);
        editText.setText(prefs.getString(key, ""));
        return editText;
    }

    public void removePref(String key) {
        prefs.edit().remove(key).apply();
    }
}
