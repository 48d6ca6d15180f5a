package com.huawei.hms.network.httpclient.config;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public class NetworkConfig {
    public final JSONObject configObj;

    public NetworkConfig(String options) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(options == null || options.isEmpty() ? "{}" : options);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.configObj = parsed;
    }

    /** Whether the options ask for connections opened without a body. */
    public boolean enableInnerConnectEmptyBody() {
        return configObj.optBoolean("enableInnerConnectEmptyBody", false);
    }

    @Override
    public String toString() {
        return configObj.toString();
    }
}
