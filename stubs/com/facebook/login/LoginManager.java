package com.facebook.login;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the social SDK's login manager: nobody signs in here, so logging out clears its express login flag. */
public class LoginManager {
    public final SharedPreferences preferences;

    public LoginManager(Context context) {
        this.preferences = context.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    public void logOut() {
        preferences.edit().putBoolean("express_login_allowed", false).apply();
    }
}
