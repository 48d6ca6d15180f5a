/*
 * Runs batch and product queries on a background thread and applies the resulting list on the main
 * thread; kind picks both the query in doInBackground and the handling in onPostExecute.
 * Activities are held weakly: a collected one yields an empty list, and a collected or finishing
 * one makes onPostExecute return. Kind 0 rate-limits an expiry query and then sets or cancels the
 * expiry alarm, kind 2 refreshes the batch adapter, and kind 4 searches into the search adapter.
 * The other kinds pass pending batches to DeletionScheduler.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.SearchActivity;
import cn.ixmetec.hxhapp.ViewBatchesActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Background loading of batches. Kind 0 checks for expiring products for
 * {@link MainActivity}; kinds 1 to 3 load batches for {@link ViewBatchesActivity}; kind 4 finds
 * the batches whose barcode, name or return note holds the search text for {@link SearchActivity}.
 */
public final class LoadTask extends AsyncTask<Object, Void, List> {
	/**
	 * 0 from the MainActivity constructor, 4 from the SearchActivity one, and the caller's byte
	 * otherwise; values other than 0, 1, 2 and 4 take the default branches.
	 */
	public final byte kind;
	public final WeakReference activityRef;
	/**
	 * Set only for kind 4, whose background search reads it.
	 */
	public final AppDatabase database;

	public LoadTask(MainActivity activity) {
		this.kind = 0;
		this.activityRef = new WeakReference<>(activity);
		this.database = null;
	}

	public LoadTask(SearchActivity activity, AppDatabase database) {
		this.kind = 4;
		this.activityRef = new WeakReference<>(activity);
		this.database = database;
	}

	public LoadTask(ViewBatchesActivity activity, byte kind) {
		this.kind = kind;
		this.database = null;
		switch (kind) {
			case 2:
				this.activityRef = new WeakReference<>(activity);
				break;
			case 3:
				this.activityRef = new WeakReference<>(activity);
				break;
			default:
				this.activityRef = new WeakReference<>(activity);
				break;
		}
	}

	@Override
	public final List doInBackground(Object... params) {
		switch (kind) {
			case 0: {
				// Expiring products, checked at most once per suppression window
				MainActivity activity = (MainActivity) activityRef.get();
				if (activity == null) return new ArrayList<>();

				// The window is 900000 ms, and a missing stored time reads as 0, so the first run
				// always queries. A run 10 minutes after the last check gives 600000 < 900000 and
				// returns an empty list, which onPostExecute treats like no expiring products, so
				// it cancels the alarm.
				final long SUPPRESSION_MS = 1000 * 60 * 15; // 15 minutes
				SharedPreferences prefs = activity.getSharedPreferences("TaskPrefs", Context.MODE_PRIVATE);
				long lastCheck = prefs.getLong("last_check_expiring_time", 0);
				long now = System.currentTimeMillis();

				if (now - lastCheck < SUPPRESSION_MS) {
					return new ArrayList<>();
				}

				final FragmentStore dao = AppDatabase.getInstance(activity.getApplicationContext()).productDao();
				final int daysThreshold = ExpiryDaysConfig.getExpiryDays(activity.getApplicationContext());
				final Pattern p = MainActivity.quantityPattern;

				String currentTeamId = activity.getCurrentTeamId();
				List results;

				// Team query when in a team, otherwise the general query
				if (currentTeamId != null && !currentTeamId.isEmpty()) {
					results = (List) DbTransactions.run((AppDatabase_Impl) dao.source, true, false,
							new DbQueryTask(currentTeamId, daysThreshold, (byte) 0));
				} else {
					results = (List) DbTransactions.run((AppDatabase_Impl) dao.source, true, false,
							new OfflineDatabaseTask(daysThreshold, (byte) 4));
				}

				// Written only after a query has run, so suppressed calls do not push the window
				// forward.
				prefs.edit().putLong("last_check_expiring_time", now).apply();
				return results;
			}
			case 1: {
				ViewBatchesActivity activity = (ViewBatchesActivity) activityRef.get();
				if (activity == null) return new ArrayList<>();
				return activity.batchDao.getAllPending();
			}
			case 2: {
				// Batches filtered by the selected type and label
				ViewBatchesActivity activity = (ViewBatchesActivity) activityRef.get();
				if (activity == null) {
					return new ArrayList<>();
				}

				// Without a label there is no filter to apply; an empty list comes back and no
				// cache time is written.
				if (activity.allLabel == null) {
					return new ArrayList<>();
				}

				SharedPreferences prefs = activity.getSharedPreferences("query_cache", Context.MODE_PRIVATE);
				String queryKey = activity.selectedType + "_" + activity.allLabel;
				Long lastModified = prefs.getLong(queryKey + "_time", 0L);
				long now = System.currentTimeMillis();

				List results;
				boolean typeEmpty = activity.selectedType.equals("");
				String label = activity.allLabel;

				// An empty type with an empty label loads all pending batches directly. An empty
				// type with a label, a type with no label, and both set each run their own query
				// task inside DbTransactions.run.
				if (typeEmpty) {
					if (label.equals("")) {
						results = activity.batchDao.getAllPending();
					} else {
						boolean labelEmpty = activity.allLabel.equals("");
						FragmentStore dao = activity.batchDao;
						results = labelEmpty
								? (List) DbTransactions.run((AppDatabase_Impl) dao.source, true, false, new BatchQueryTask((byte) 16))
								: (List) DbTransactions.run((AppDatabase_Impl) dao.source, true, false, new BatchQueryTask((byte) 18));
					}
				} else if (label.equals("")) {
					FragmentStore dao = activity.batchDao;
					String type = activity.selectedType;
					results = (List) DbTransactions.run((AppDatabase_Impl) dao.source, true, false, new CountTask(type, (byte) 7));
				} else {
					boolean labelEmpty = activity.allLabel.equals("");
					FragmentStore dao = activity.batchDao;
					String type = activity.selectedType;
					results = labelEmpty
							? (List) DbTransactions.run((AppDatabase_Impl) dao.source, true, false, new CountTask(type, (byte) 10))
							: (List) DbTransactions.run((AppDatabase_Impl) dao.source, true, false, new CountTask(type, (byte) 9));
				}
				// The run time is stored in query_cache under type_label_time, e.g. type A and
				// label B give "A_B_time".
				prefs.edit().putLong(queryKey + "_time", now).apply();
				return results;
			}
			case 4: {
				// The caller must pass the search text as the first execute argument; "milk"
				// reaches the query task as "%milk%".
				String pattern = "%" + params[0] + "%";
				return (List) DbTransactions.runQuery((AppDatabase_Impl) database.productDao().source, true, false, new CountTask(pattern, (byte) 23));
			}
			// Kind 3 and unlisted kinds load all pending batches like kind 1, but the default
			// branch of onPostExecute handles them.
			default: {
				ViewBatchesActivity activity = (ViewBatchesActivity) activityRef.get();
				if (activity == null) return new ArrayList<>();
				return activity.batchDao.getAllPending();
			}
		}
	}

	@Override
	public final void onPostExecute(List batches) {
		switch (kind) {
			case 4: {
				SearchActivity activity = (SearchActivity) activityRef.get();
				if (activity == null || activity.isFinishing()) return;
				// A copy of the result is kept. The diff is computed against the adapter's current
				// items before they are replaced, so dispatchUpdatesTo sends item-level changes
				// rather than a full refresh.
				activity.results = new ArrayList(batches);
				MixedListAdapter adapter = activity.resultAdapter;
				DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new RevisionDiffCallback((List) adapter.items, activity.results, (byte) 0));
				adapter.items = activity.results;
				diff.dispatchUpdatesTo(adapter);
				return;
			}
			case 0: {
				MainActivity activity = (MainActivity) activityRef.get();
				if (activity == null || activity.isFinishing()) return;

				// Any empty list cancels the expiry alarm, including the one returned while the
				// check was suppressed.
				if (batches.isEmpty()) {
					final Pattern p = MainActivity.quantityPattern;
					ExpiringNotificationScheduler.cancelAlarm(activity);
				} else {
					final Pattern p = MainActivity.quantityPattern;
					try {
						SharedPreferences prefs = activity.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE);
						// Notifications count as off unless the preference holds true. An
						// exception from the preferences or the scheduler is swallowed, so the
						// alarm may stay in its previous state.
						boolean enabled = prefs.getBoolean("notifications_enabled", false);

						if (!enabled) {
							ExpiringNotificationScheduler.cancelAlarm(activity);
						} else {
							ExpiringNotificationScheduler.scheduleExpiringCheck(activity);
						}
					} catch (Exception e) {
					}
				}
				return;
			}
			case 1: {
				ViewBatchesActivity activity = (ViewBatchesActivity) activityRef.get();
				if (activity == null || activity.isFinishing()) return;

				int mode = ViewBatchesActivity.DEFAULT_MODE;
				new DeletionScheduler(activity).execute(new List[]{batches});
				return;
			}
			case 2: {
				// Show the filtered results
				ViewBatchesActivity activity = (ViewBatchesActivity) activityRef.get();
				if (activity == null || activity.isFinishing()) return;

				activity.batches = batches;
				BatchListAdapter adapter = activity.adapter;
				List oldItems = adapter.batches;
				// With no previous list there is nothing to diff against, so the list is set, the
				// animation position is reset to -1 and the whole adapter is refreshed.
				if (oldItems != null) {
					DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new RevisionDiffCallback(oldItems, batches, (byte) 1));
					adapter.batches = batches;
					diff.dispatchUpdatesTo(adapter);
				} else {
					adapter.batches = batches;
					adapter.animationHelper.lastPosition = -1;
					adapter.notifyDataSetChanged();
				}
				// activity.batches was just set to the result, so the empty-filter view shows
				// exactly when the query found nothing.
				boolean isEmpty = activity.batches.isEmpty();

				View emptyFilter = activity.findViewById(R.id.emptyFilter);
				if (emptyFilter != null) {
					emptyFilter.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
				}
				return;
			}
			default: {
				// Open the progress dialog and process the loaded batches
				ViewBatchesActivity activity = (ViewBatchesActivity) activityRef.get();
				if (activity == null || activity.isFinishing()) return;

				int mode = ViewBatchesActivity.DEFAULT_MODE;
				// Sets the check_db_expiring title both on the field and through runOnMainThread
				// and sets the wait status text. It then calls dismissDialog and passes this
				// ConnectionFinder with the batches to DeletionScheduler.
				ConnectionFinder pm = new ConnectionFinder(activity, false);
				String msg0 = activity.getString(R.string.check_db_expiring);
				pm.title = msg0;
				pm.runOnMainThread(new TitleOrTextSetter(pm, msg0, (byte) 0));
				String wait = activity.getString(R.string.wait);
				pm.setStatusText(wait);
				pm.dismissDialog();

				new DeletionScheduler(activity, pm).execute(new List[]{batches});
				return;
			}
		}
	}
}
