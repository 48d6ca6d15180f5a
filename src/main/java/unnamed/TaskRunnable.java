/*
 * Packs several small jobs into one Runnable. The constructor stores a target, up to two extra
 * objects and a kind byte, and run() casts the target according to that kind. An
 * ExpenseStatsFragment target goes to runExpenseStats whatever the kind. Other targets pass
 * through the switch: a slow intent job, a callback run under a lock, messaging and instance-id
 * auto-init, a product request, and an automatic zoom reset. The expense jobs chain together: kind
 * 1 reloads categories and posts kind 2 to the UI thread, which rebuilds the tabs.
 */
package unnamed;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixmetec.hxhapp.AppDatabase_Impl;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    // fields
    public final byte kind;

    public final Object target;
    public final Object first;
    public final Object second;

    // constructors
    public TaskRunnable(Object target, byte kind) {
        this(target, null, null, kind);
    }

    public TaskRunnable(Object target, Object first, Object second, byte kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    // overridden methods
    @Override
    public final void run() {
        // This check must come before the switch, because kinds 0, 1 and 2 mean different jobs for
        // other targets.
        if (this.target instanceof ExpenseStatsFragment) {
            runExpenseStats((ExpenseStatsFragment) this.target, kind);
            return;
        }
        switch (kind) {
            case 0: {
                // Logs the intent's action and completes job.completion with a null result.
                // trySetResult leaves a completion that is already set unchanged.
                IntentJob job = (IntentJob) this.target;
                String action = job.intent.getAction();
                Log.w("FirebaseInstanceId", new StringBuilder(ExceptionFactory.sizeHint(61, action)).append("Service took too long to process intent: ").append(action).append(" App may get closed.").toString());
                job.completion.trySetResult(null);
                return;
            }
            case 1:
                // The callback runs while holding the holder's lock, so it cannot overlap other
                // code synchronized on that lock.
                synchronized (((GuardedCallback) this.target).lock) {
                    ((SyncAction) ((GuardedCallback) this.target).callback).execute();
                }
                return;
            case 2: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                // Only with auto-init enabled: if the topics subscriber has a pending entry and is
                // not already syncing, a sync is scheduled with zero delay. The nested
                // synchronized blocks use the same monitor and are reentrant.
                if (messaging.isAutoInitEnabled()) {
                    TopicsSubscriber scheduler = messaging.topicsSubscriber;
                    synchronized (scheduler) {
                        boolean pending;
                        synchronized (scheduler) {
                            pending = scheduler.nextPending() != null;
                        }
                        if (pending) {
                            synchronized (scheduler) {
                                if (!scheduler.syncing) {
                                    scheduler.scheduleSync(0L);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                FirebaseInstanceId instanceId = (FirebaseInstanceId) this.target;
                // Calls getInstanceId() only when FCM auto-init is enabled, and discards the
                // returned value.
                if (instanceId.isFcmAutoInitEnabled()) {
                    instanceId.getInstanceId();
                }
                return;
            }
            case 22:
                // A product holder's request runs for its host; second is the dispatcher it came with.
                ((ProductHost) ((TypedHolder) this.target).primary).onTaskRun((TaskRequest) this.first, false, 0);
                return;
            default: {
                ScaleSource source = (ScaleSource) this.target;
                // The test and the reset both happen under source.lock, so state, released and
                // pendingTask cannot change in between. Example: state 2, not released, a live
                // uncancelled pendingTask, zoomRatio 2.0 and elapsed time at or above
                // autoResetDelay leads to setZoom(1.0).
                synchronized (source.lock) {
                    if (source.state == 2 && !source.released.get()) {
                        Future pendingTask = source.pendingTask;
                        // Resets the zoom once it has stayed above 1 for the configured delay
                        if (pendingTask != null && !pendingTask.isCancelled() && (source.zoomRatio > 1.0F && source.elapsedSinceZoom() >= source.config.autoResetDelay)) {
                            ScaleSource.logger.info("Reset zoom = 1");
                            source.setZoom(1.0F, ZoomReason.SCANNER_AUTO_ZOOM_AUTO_RESET, null);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The expense statistics jobs, chosen by kind: 0 builds statistics, 1 reloads the category
     * list, and any other value rebuilds the category tabs. Kinds 0 and 1 reach views only through
     * runOnUiThread. The default branch builds views directly, and kind 1 posts it to the UI thread.
     */
    public static void runExpenseStats(final ExpenseStatsFragment fragment, final byte action) {
        switch (action) {
            case 0: {
                // 1. 获取数据
                List<InventoryItem> allItems = fragment.dao.getAllItems();
                // Batches are loaded with a BatchQueryTask of kind 24 and are only passed on to
                // the UI task.
                List allBatches = (List) DbTransactions.runQuery((AppDatabase_Impl) fragment.dao.source, true, false, new BatchQueryTask((byte) 24));

                // 2. 统计数据
                // 2.1 计算过期和有效期紧张的商品ID
                HashMap<String, List<InventoryItem>> expiryInfo = fragment.classifyItems(allItems);
                // classifyItems returns its lists under the keys "expired" and "expiring". A key
                // it did not fill comes back as null here.
                List<InventoryItem> expiredIds = expiryInfo.get("expired");
                List<InventoryItem> criticalIds = expiryInfo.get("expiring");

                // 2.2 其他统计（已选择数量、总数量、可退货/不可退货）
                int selectedCount = 0;
                int totalQuantity = 0;
                int returnableCount = 0;
                int nonReturnableCount = 0;
                for (InventoryItem item : allItems) {
                    if (item.isChecked()) {
                        selectedCount++;
                    }
                    totalQuantity += item.getQuantity();

                    String returnable = item.getReturnable();
                    // Blank or null text counts as non-returnable, as does any text containing
                    // "不可退货" or equal to "质量问题可退货". Otherwise the item is returnable if the text
                    // contains "可退货", contains both "非整件" and "退到仓库", or contains the full
                    // after-expiry phrase. For example, "非整件退到仓库" is returnable, while "退到仓库"
                    // alone is not.
                    if (returnable != null && !returnable.trim().isEmpty()) {
                        String trimmedReturnable = returnable.trim();
                        if (!trimmedReturnable.equals("不可退货") &&
                                !trimmedReturnable.equals("质量问题可退货") &&
                                !trimmedReturnable.equals("自有品牌，不可退货") &&
                                !trimmedReturnable.contains("不可退货") &&
                                ((trimmedReturnable.contains("非整件") && trimmedReturnable.contains("退到仓库")) ||
                                        trimmedReturnable.contains("非整件销售至过期后再退货") ||
                                        trimmedReturnable.equals("可退货") ||
                                        trimmedReturnable.contains("可退货"))) {
                            returnableCount++;
                        } else {
                            nonReturnableCount++;
                        }
                    } else {
                        nonReturnableCount++;
                    }
                }

                // 2.3 统计区域商品数量
                HashMap<String, Integer> areaStats = new HashMap<>();
                for (InventoryItem item : allItems) {
                    String area = item.getArea();
                    if (area != null && !area.trim().isEmpty()) {
                        // letterSet returns a TreeSet, so each distinct entry derived from one
                        // item's area adds at most one to that area's "区"-suffixed count.
                        for (String areaName : (TreeSet<String>) ContactUtils.letterSet(area)) {
                            areaStats.put(StringFormatter.concat(areaName, "区"),
                                    areaStats.getOrDefault(areaName + "区", 0) + 1);
                        }
                    }
                }

                // 2.4 按“、”拆分后统计各项商品数量
                HashMap<String, Integer> contributorStats = new HashMap<>();
                for (InventoryItem item : allItems) {
                    String contributors = item.getUploaderName();
                    if (contributors != null && !contributors.trim().isEmpty()) {
                        // Names are split on "、" and trimmed, and empty parts are skipped. For
                        // example, "A、、B " adds one to A and one to B. Text without "、" counts
                        // once under its trimmed form.
                        if (contributors.contains("、")) {
                            String[] parts = contributors.split("、");
                            for (String part : parts) {
                                String name = part.trim();
                                if (!name.isEmpty()) {
                                    contributorStats.put(name, contributorStats.getOrDefault(name, 0) + 1);
                                }
                            }
                        } else {
                            contributorStats.put(contributors.trim(),
                                    contributorStats.getOrDefault(contributors.trim(), 0) + 1);
                        }
                    }
                }

                // 3. 更新数据和UI
                fragment.pendingRefresh = true;
                fragment.lastRefreshTime = System.currentTimeMillis();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new UiUpdateTask(fragment, allItems, criticalIds, expiredIds,
                            selectedCount, allBatches, totalQuantity, returnableCount, nonReturnableCount,
                            areaStats, contributorStats));
                }
                break;
            }
            case 1: {
                // Reloads category names with a BatchQueryTask of kind 22. The list is then
                // rebuilt in place, always starting with "全部".
                List<String> itemNames = (List<String>) DbTransactions.runQuery((AppDatabase_Impl) fragment.dao.source, true, false, new BatchQueryTask((byte) 22));

                final ArrayList<String> expiringItems = fragment.expiringItems;
                expiringItems.clear();
                expiringItems.add("全部");

                if (itemNames != null && !itemNames.isEmpty()) {
                    for (final String name : itemNames) {
                        if (name != null && !name.trim().isEmpty()) {
                            expiringItems.add(name);
                        }
                    }
                }

                // If no usable name was found, the list would hold only "全部", so "其他" is added and
                // at least two tabs always exist.
                if (expiringItems.size() == 1) {
                    expiringItems.add("其他");
                }

                // 通知UI更新
                if (fragment.getActivity() != null) {
                    // Kind 2 on the fragment re-enters runExpenseStats through run() and takes the
                    // default branch, which rebuilds the tabs on the UI thread.
                    fragment.getActivity().runOnUiThread(new TaskRunnable(fragment, (byte) 2));
                }
                break;
            }
            default: {
                final ArrayList<String> expiringItems2 = fragment.expiringItems;
                final ArrayList<TextView> expiredItems = fragment.expiredItems;
                // Skips the rebuild when the fragment is detached or has no layout or context. In
                // that case the old views and expiredItems stay as they were.
                if (fragment.isAdded() && fragment.expiredLayout != null && fragment.getContext() != null) {
                    fragment.expiredLayout.removeAllViews();
                    expiredItems.clear();
                    for (int i = 0; i < expiringItems2.size(); ++i) {
                        final String category = expiringItems2.get(i);
                        final TextView tabView = new TextView(fragment.getContext());
                        // The "全部" entry shows a string resource and every other entry shows its
                        // raw text. The tag always holds the raw category.
                        tabView.setText("全部".equals(category) ? fragment.getString(2131886881) : category);
                        tabView.setTag(category);
                        tabView.setTextSize(14.0f);
                        tabView.setGravity(17);
                        // Padding, height and end margin are 16, 32 and 8 multiplied by display
                        // density. At density 2.0 they become 32, 64 and 16 pixels.
                        tabView.setPadding((int)(16.0f * fragment.getResources().getDisplayMetrics().density), 0, (int)(16.0f * fragment.getResources().getDisplayMetrics().density), 0);
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, (int)(32.0f * fragment.getResources().getDisplayMetrics().density));
                        layoutParams.setMarginEnd((int)(8.0f * fragment.getResources().getDisplayMetrics().density));
                        tabView.setLayoutParams(layoutParams);
                        // Only the first tab gets the selected background, colour and typeface
                        // style. Every later tab gets the plain set.
                        if (i == 0) {
                            tabView.setBackgroundResource(2131230890);
                            tabView.setTextColor(fragment.getResources().getColor(2131100876, null));
                            tabView.setTypeface(null, 1);
                        }
                        else {
                            tabView.setBackgroundResource(2131230891);
                            tabView.setTextColor(fragment.getResources().getColor(2131099815, null));
                            tabView.setTypeface(null, 0);
                        }
                        // Each tab gets a ClickActionListener2 of kind 17 and is recorded in
                        // expiredItems, which was cleared above, so the list matches the layout's
                        // children one for one.
                        tabView.setOnClickListener(new ClickActionListener2(fragment, (byte)17));
                        fragment.expiredLayout.addView(tabView);
                        expiredItems.add(tabView);
                    }
                }
                break;
            }
        }
    }
}
