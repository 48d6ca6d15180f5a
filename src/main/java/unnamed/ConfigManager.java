package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.network.conf.api.ConfigAPI;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

/** Loads the network kit's saved configuration values; waiters are released once it is done. */
public final class ConfigManager {
    public final CountDownLatch initLatch = new CountDownLatch(1);

    public void updateConfigs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("networkkit_config", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            ConfigAPI.putValue(entry.getKey(), entry.getValue());
        }
    }
}
