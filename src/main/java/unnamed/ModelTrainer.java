/*
 * Turns the connect times recorded for each address into one average per address, stored in
 * averages.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Averages the connect times recorded per address; the fastest addresses are tried first. */
public final class ModelTrainer {
    public final HashMap<String, Long> averages = new HashMap<>();

    public void train(Map trainData) {
        for (Object entry : trainData.entrySet()) {
            Map.Entry item = (Map.Entry) entry;
            List times = (List) item.getValue();
            // Skipping empty lists avoids dividing by zero, and that address keeps any average it
            // had before.
            if (times.isEmpty()) {
                continue;
            }
            long sum = 0L;
            for (Object time : times) {
                sum += (Long) time;
            }
            // Integer division truncates: times 10, 15 and 16 sum to 41, which stores 13.
            averages.put((String) item.getKey(), sum / times.size());
        }
    }
}
