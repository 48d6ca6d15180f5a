package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * Rebuilds the domain model's relations from what it has counted: for each url the domains that
 * followed it, best first, each scored 0 to 100 against the most frequent one. Kind 1 runs on
 * the model's timer.
 */
public final class RelationRefreshTask extends TimerTask {
    public final DomainModel model;
    public final byte kind;

    public RelationRefreshTask(DomainModel model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        HashMap<String, List<Map.Entry<String, Integer>>> relations = new HashMap<>();
        synchronized (model) {
            for (Map.Entry<String, HashMap<String, Integer>> url : model.relationCounts.entrySet()) {
                int max = 0;
                for (int count : url.getValue().values()) {
                    max = Math.max(max, count);
                }
                List<Map.Entry<String, Integer>> scored = new ArrayList<>();
                for (Map.Entry<String, Integer> domain : url.getValue().entrySet()) {
                    scored.add(new AbstractMap.SimpleEntry<>(domain.getKey(), max == 0 ? 0 : domain.getValue() * 100 / max));
                }
                scored.sort((a, b) -> b.getValue() - a.getValue());
                relations.put(url.getKey(), scored);
            }
        }
        model.domainRelations = relations;
    }
}
