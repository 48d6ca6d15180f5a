package com.facebook.login.widget;

import android.content.Context;
import android.widget.Toast;

import unnamed.SdkButton;

/** Stand-in for the social SDK's login button: sign-in is not available, it shows its tooltip as a toast. */
public class LoginButton extends SdkButton {
    public LoginButton(Context context) {
        super(context);
    }

    public void showToolTip(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }
}
