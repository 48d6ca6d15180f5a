/*
 * Dialog click listener that keeps the batch arguments and, on click, runs a BatchOperationTask
 * built from them on ArchTaskExecutor's disk-IO executor, so the work runs off the main thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import android.content.Context;
import android.content.DialogInterface;

import cn.ixmetec.hxhapp.BatchOperationActivity;

import java.util.ArrayList;

public final class BatchOperationClickListener2 implements DialogInterface.OnClickListener {
	public final BatchOperationActivity activity;
	public final Context context;
	public final ArrayList items;
	public final boolean skipExisting;
	public final boolean confirm;
	public final String path;
	
	public BatchOperationClickListener2(BatchOperationActivity activity, Context context, ArrayList items, boolean skipExisting, boolean confirm, String path) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.skipExisting = skipExisting;
		this.confirm = confirm;
		this.path = path;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		i = BatchOperationActivity.DEFAULT_MODE;
		// Each click queues a separate task built from the same captured fields.
		ArchTaskExecutor.getInstance().executeOnDiskIO(new BatchOperationTask(this.activity, this.context, this.items, this.skipExisting, this.confirm, this.path));
	}
}
