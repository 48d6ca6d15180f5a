/*
 * Keeps the config client and scope, and gives each numbered object id of the camera graph its own
 * provider that points back to this holder. Most providers are made by CommonUtils.launchBatch.
 * Ids 7 and 19 are wrapped by hand in a DeferredHolder, ids 6 and 17 go through LazyFactory, and
 * id 4 stays a bare BatchLauncher.
 */
package unnamed;

import android.content.Context;

/** The camera pipe's component: the providers of its camera graph's objects, each made once. */
public final class ViewModelHolder2 {
    public final ViewModelHolder2 self;
    public final CameraPipeConfig client;
    public final AlertBuilder scope;
    public final BatchCallback provider1;
    public final BatchCallback provider0;
    public final BatchCallback provider5;
    public final BatchCallback provider7;
    public final BatchCallback provider9;
    public final BatchCallback provider10;
    public final BatchCallback provider8;
    public final BatchCallback provider11;
    public final DeferredHolder delegate6;
    public final BatchCallback provider12;
    public final BatchCallback provider13;
    public final BatchCallback provider17;
    public final BatchCallback provider16;
    public final BatchCallback provider18;
    public final BatchCallback provider19;
    public final BatchCallback provider20;
    public final BatchCallback provider15;
    public final BatchCallback provider21;
    public final BatchCallback provider14;
    public final BatchLauncher provider4;
    public final BatchCallback provider3;
    public final BatchCallback provider2;
    public final BatchCallback provider22;
    public final BatchCallback provider23;
    public final BatchCallback provider24;
    public final BatchCallback provider25;

    /**
     * delegate6 is created before providers 12 and 13 but gets its LazyFactory provider only after
     * them, so the holder object already exists while those two are built.
     */
    public ViewModelHolder2(CameraPipeConfig client, AlertBuilder scope) {
        // This one marker seeds the value of the hand-built holders for ids 7 and 19.
        Object uninitialized = DeferredHolder.UNINITIALIZED;
        this.self = this;
        this.client = client;
        this.scope = scope;
        this.provider1 = CommonUtils.launchBatch(this, 1);
        this.provider0 = CommonUtils.launchBatch(this, 0);
        this.provider5 = CommonUtils.launchBatch(this, 5);
        // Id 7 is wrapped by hand: a launcher for the id becomes the provider of a new holder.
        BatchLauncher callback7 = new BatchLauncher(this, 7);
        DeferredHolder holder7 = new DeferredHolder();
        holder7.value = uninitialized;
        holder7.provider = callback7;
        this.provider7 = holder7;
        this.provider9 = CommonUtils.launchBatch(this, 9);
        this.provider10 = CommonUtils.launchBatch(this, 10);
        this.provider8 = CommonUtils.launchBatch(this, 8);
        this.provider11 = CommonUtils.launchBatch(this, 11);
        this.delegate6 = new DeferredHolder();
        this.provider12 = CommonUtils.launchBatch(this, 12);
        this.provider13 = CommonUtils.launchBatch(this, 13);
        // Ids 6 and 17 go through LazyFactory rather than launchBatch.
        this.delegate6.provider = LazyFactory.create(new BatchLauncher(this, 6));
        this.provider17 = LazyFactory.create(new BatchLauncher(this, 17));
        this.provider16 = CommonUtils.launchBatch(this, 16);
        this.provider18 = CommonUtils.launchBatch(this, 18);
        BatchLauncher callback19 = new BatchLauncher(this, 19);
        DeferredHolder holder19 = new DeferredHolder();
        holder19.value = uninitialized;
        holder19.provider = callback19;
        this.provider19 = holder19;
        this.provider20 = CommonUtils.launchBatch(this, 20);
        this.provider15 = CommonUtils.launchBatch(this, 15);
        this.provider21 = CommonUtils.launchBatch(this, 21);
        this.provider14 = CommonUtils.launchBatch(this, 14);
        // Id 4 gets no holder or lazy wrapper.
        this.provider4 = new BatchLauncher(this, 4);
        this.provider3 = CommonUtils.launchBatch(this, 3);
        this.provider2 = CommonUtils.launchBatch(this, 2);
        this.provider22 = CommonUtils.launchBatch(this, 22);
        this.provider23 = CommonUtils.launchBatch(this, 23);
        this.provider24 = CommonUtils.launchBatch(this, 24);
        this.provider25 = CommonUtils.launchBatch(this, 25);
    }

    /**
     * The context comes from the client config.
     */
    public final Context getContext() {
        return this.client.context;
    }

    /**
     * The camera graph's object for a provider id. This host has no camera device (see
     * CameraPipeFactory), so the graph makes none.
     */
    public final Object provide(int id) {
        // Every id fails in the same way, and the message carries the id and the context.
        throw new UnsupportedOperationException("No camera device: no camera graph object " + id + " for " + getContext());
    }
}
