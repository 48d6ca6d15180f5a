package com.huawei.hms.network.inner.api;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public interface NetworkReceiver {

    void onReceiveMsg(Context context, Intent intent);
}
