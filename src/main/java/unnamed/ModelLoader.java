package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The address model: per host the last address that connected and how many times in a row, per
 * address its connect times; trained and saved at most every saveInterval ms.
 */
public final class ModelLoader {
    public final ConcurrentHashMap hostRecords = new ConcurrentHashMap();
    public final HashMap ipCounts = new HashMap();
    public final HashMap<String, List<Long>> trainData = new HashMap<>();
    public final ModelTrainer trainer = new ModelTrainer();
    public long lastSaveTime;
    public long saveInterval = 600000L;

    public void recordConnectTime(long connectTime, String ip) {
        List<Long> times = trainData.get(ip);
        if (times == null) {
            times = new ArrayList<>();
            trainData.put(ip, times);
        }
        times.add(connectTime);
    }
}
