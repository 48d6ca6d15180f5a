package com.huawei.secure.android.common.intent;

import android.content.Intent;

/** Stand-in for the Huawei secure intent: an Intent whose reads never throw; a failed read gives null. */
public class SafeIntent extends Intent {
    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }

    /** True when the extras cannot be read, as with a malformed or hostile parcel. */
    public boolean hasIntentBomb() {
        try {
            super.getStringExtra("ANYTHING");
            return false;
        } catch (Throwable e) {
            return true;
        }
    }

    @Override
    public String getAction() {
        try {
            return super.getAction();
        } catch (RuntimeException e) {
            return "";
        }
    }

    @Override
    public String getStringExtra(String name) {
        try {
            return super.getStringExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
