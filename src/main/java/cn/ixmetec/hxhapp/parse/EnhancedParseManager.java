/*
 * Its private constructor only gets the ParseManager instance and creates the NetworkMonitor
 * singleton if none exists.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;

public class EnhancedParseManager {
    private EnhancedParseManager(Context context) {
        Context appContext = context.getApplicationContext();
        ParseManager parseManager = ParseManager.getInstance();
        NetworkMonitor.getInstance(context);
    }
}
