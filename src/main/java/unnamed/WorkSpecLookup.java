package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for the newer WorkManager's lookup of a work item's spec, which also collects its tags. */
public final class WorkSpecLookup implements Callable<WorkSpec> {
    public final WorkProcessor processor;
    public final List tags;
    public final String id;

    public WorkSpecLookup(WorkProcessor processor, List tags, String id) {
        this.processor = processor;
        this.tags = tags;
        this.id = id;
    }

    @Override
    public WorkSpec call() {
        tags.addAll(processor.database.workTagDao().getTagsForWorkSpecId(id));
        return processor.database.workSpecDao().getWorkSpec(id);
    }
}
