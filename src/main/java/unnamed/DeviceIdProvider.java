package unnamed;

import android.content.Context;

import cn.ixmetec.hxhapp.parse.RequestSigner;

/** The id this device signs its cloud requests with. */
public abstract class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        return RequestSigner.getInstance(context).getDeviceId();
    }
}
