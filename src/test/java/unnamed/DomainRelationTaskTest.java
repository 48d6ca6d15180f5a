/*
 * Checks DomainRelationTask against the shared cache entry domainRelation.model. Kind 0 takes the
 * cached relations, and enables the model, only when the cached value is a map. Kind 1 cancels the
 * model's refresh timer.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;

public class DomainRelationTaskTest {

    @After
    public void clearCache() {
        // CacheHolder.cache is static, so the entry is removed to keep it out of other tests.
        CacheHolder.cache.entries.remove("domainRelation.model");
    }

    @Test
    public void initTakesTheCachedRelationsOnlyWhenTheyAreAMapAndCancelStopsTheRefresh() {
        CacheEntry entry = new CacheEntry();
        entry.value = "not a map";
        CacheHolder.cache.entries.put("domainRelation.model", entry);
        DomainModel model = new DomainModel();
        new DomainRelationTask(model, (byte) 0).run();
        assertNull(model.domainRelations);
        // Cancelling before any relations were taken must return normally.
        new DomainRelationTask(model, (byte) 1).run();

        Map<String, Object> relations = new HashMap<>();
        relations.put("a.example", new ArrayList<>());
        entry.value = relations;
        new DomainRelationTask(model, (byte) 0).run();
        assertSame(relations, model.domainRelations);
        assertTrue(model.enabled);

        // A cancelled java.util.Timer refuses schedule with IllegalStateException, and that is how
        // the test detects the cancel.
        new DomainRelationTask(model, (byte) 1).run();
        try {
            model.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1L);
            fail("the refresh timer should be cancelled");
        } catch (IllegalStateException expected) {
            // a cancelled timer takes no more tasks
        }
    }
}
