/*
 * Sets up or tears down a domain-relation model's periodic refresh depending on mode. Mode 0 sets
 * timing values, loads cached relation maps and starts a timer that runs a RelationRefreshTask;
 * any other mode cancels that timer.
 */
package unnamed;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public final class DomainRelationTask implements Runnable {

    public final DomainModel model;
    public final byte mode;

    public DomainRelationTask(DomainModel model, byte mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // init

                DomainModel domainNameRelationModel = this.model;
                domainNameRelationModel.retryDelay = 60000;
                domainNameRelationModel.enabled = true;
                domainNameRelationModel.timeout = 30000;

                // Relation maps are copied from the cache entry only when it exists and holds a
                // Map, so otherwise the model keeps its current maps.
                ModelRegistry modelCache = CacheHolder.cache;
                CacheEntry dnrCacheEntry =
                        (CacheEntry) ((ConcurrentHashMap) modelCache.entries).get("domainRelation.model");
                if (dnrCacheEntry != null && dnrCacheEntry.getValue() instanceof Map) {
                    domainNameRelationModel.domainRelations = (Map<String, String>) dnrCacheEntry.getValue();
                }

                // The same entry is read again for its AI value, which fills aiRelations under the
                // same Map check.
                dnrCacheEntry = (CacheEntry) ((ConcurrentHashMap) modelCache.entries).get("domainRelation.model");
                if (dnrCacheEntry != null && dnrCacheEntry.getAiValue() instanceof Map) {
                    domainNameRelationModel.aiRelations = (Map<String, String>) dnrCacheEntry.getAiValue();
                }

                domainNameRelationModel.timer = new Timer("NetworkKit_AIModel_DomainRelationModel_Timer");
                long interval = 600000;
                RelationRefreshTask domainNameRelationModelAIResponseTask =
                        new RelationRefreshTask(domainNameRelationModel, (byte) 1);
                // First refresh after 600000 ms, then every 600000 ms until the timer is
                // cancelled.
                domainNameRelationModel.timer.schedule(domainNameRelationModelAIResponseTask, 600000L, interval);
                return;
            default:
                // A model whose timer was never started has a null timer and is left untouched.
                Timer timer = this.model.timer;
                if (timer != null) {
                    timer.cancel();
                }
        }
    }
}
