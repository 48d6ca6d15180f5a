/*
 * Runs one of many small UI or wrapper actions, chosen by the action code given at construction.
 * run() switches on that code and casts target and argument to the types that case expects, so the
 * code and both objects must match or a ClassCastException follows. Cases 0 to 12 apply server
 * results or error messages to the team legacy-watch and notification-settings screens. Cases 13
 * to 18 clear session state, cancel scopes, or run a task with a latch, release or thread-local
 * flag. Case 19, case 20 and any other code handle dialogs and view tags.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.ViewBatchesActivity;
import cn.ixmetec.hxhapp.WebLoginScannerActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class TaskRunnable6 implements Runnable {
    /**
     * Picks the switch branch. Any value outside 0 to 20 goes to the default branch, which expects
     * a WebLoginScannerActivity.
     */
    public final byte action;
    public final Object target;
    public final Object argument;

    public TaskRunnable6(Object target, Object argument, byte action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int enabled = 0;

        switch (action) {
            case 0: {
                LegacyLoadCallback callback = (LegacyLoadCallback) target;
                Map res = (Map) argument;
                TeamLegacyWatchActivity act = (TeamLegacyWatchActivity) callback.owner;
                act.initialized = false;
                // Only a real Boolean.TRUE counts as enabled. A null map, a missing key or a
                // non-Boolean value all leave the toggle off.
                if (res != null && Boolean.TRUE.equals(res.get("legacyWatchEnabled"))) {
                    enabled = 1;
                }
                act.legacyToggle.setChecked(enabled == 1);
                act.legacyToggle.setEnabled(true);
                act.hintLabel.setText(enabled == 1 ? R.string.team_legacy_watch_status_enabled : R.string.team_legacy_watch_status_not_enabled);
                act.hintLabel.setTextColor(enabled == 1 ? -13730510 : act.getColor(R.color.dark_gray));
                break;
            }
            case 1: {
                MultiTypeHandler handler = (MultiTypeHandler) target;
                String message = (String) argument;
                TeamLegacyWatchActivity act = (TeamLegacyWatchActivity) handler.target;
                act.initialized = false;
                act.legacyToggle.setChecked(false);
                act.legacyToggle.setEnabled(true);
                // A message containing the fixed marker text shows the requires-enable status. Any
                // other message, null included, is formatted into the load-failed status.
                act.hintLabel.setText(message != null && message.contains("请先启用") ? act.getString(R.string.team_legacy_watch_status_requires_enable) : act.getString(R.string.team_legacy_watch_status_load_failed, message));
                break;
            }
            case 2: {
                MultiTypeHandler handler = (MultiTypeHandler) target;
                Map res = (Map) argument;
                TeamLegacyWatchActivity act = (TeamLegacyWatchActivity) handler.target;
                act.initialized = false;
                // Same test as case 0, but a success toast is shown only when the result is
                // enabled.
                boolean isEnabled = res != null && Boolean.TRUE.equals(res.get("legacyWatchEnabled"));
                act.legacyToggle.setChecked(isEnabled);
                act.legacyToggle.setEnabled(true);
                act.hintLabel.setText(isEnabled ? R.string.team_legacy_watch_status_enabled : R.string.team_legacy_watch_status_not_enabled);
                if (isEnabled) {
                    Toast.makeText(act, R.string.team_legacy_watch_enable_success, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                MultiTypeHolder holder = (MultiTypeHolder) target;
                Map res = (Map) argument;
                TeamLegacyWatchActivity act = (TeamLegacyWatchActivity) holder.target;
                // The pending list and the key set are both cleared and rebuilt together, so they
                // always describe the same server items.
                ArrayList pending = act.allItems;
                pending.clear();
                HashSet keys = act.duplicateKeys;
                keys.clear();
                Object items = null;
                if (res != null) items = res.get("items");
                if (items instanceof List) {
                    for (Object entry : (List) items) {
                        // Entries that are not maps are skipped, and the title count reflects only
                        // the maps kept.
                        if (entry instanceof Map) {
                            Map itemMap = (Map) entry;
                            pending.add(itemMap);
                            keys.add(TeamLegacyWatchActivity.buildItemKey(itemMap));
                        }
                    }
                }
                act.titleLabel.setText(act.getString(R.string.team_legacy_watch_pending_title, Integer.valueOf(pending.size())));
                act.pendingLayout.removeAllViews();
                int color = act.getColor(R.color.dark_gray);
                if (pending.isEmpty()) {
                    TextView empty = act.createLabel(act.getString(R.string.team_legacy_watch_pending_empty), 12.5f, false, color);
                    empty.setPadding(0, act.dpToPx(8.0f), 0, act.dpToPx(8.0f));
                    act.pendingLayout.addView(empty);
                } else {
                    for (Map item : (ArrayList<Map>) pending) {
                        LinearLayout row = new LinearLayout(act);
                        // Horizontal row with vertically centred children. The info column below
                        // uses width 0 with weight 1 to take the space left by the delete label.
                        row.setOrientation(0);
                        row.setGravity(16);
                        row.setPadding(0, act.dpToPx(8.0f), 0, act.dpToPx(8.0f));
                        LinearLayout info = new LinearLayout(act);
                        info.setOrientation(1);
                        String name = TeamLegacyWatchActivity.nullToEmpty(item.get("productName"));
                        if (name.isEmpty()) {
                            name = act.getString(R.string.team_legacy_watch_unknown_product);
                        }
                        info.addView(act.createLabel(name, 14.5f, true, 0));
                        info.addView(act.createLabel(act.buildItemDetail(item), 12f, false, color));
                        row.addView(info, new LinearLayout.LayoutParams(0, -2, 1f));
                        TextView del = act.createLabel(act.getString(R.string.team_legacy_watch_delete_item), 13f, true, act.getColor(android.R.color.holo_red_dark));
                        del.setPadding(act.dpToPx(10.0f), act.dpToPx(6.0f), act.dpToPx(4.0f), act.dpToPx(6.0f));
                        // The delete label is bound to the item's objectId, or to an empty string
                        // when nullToEmpty finds none.
                        String objectId = TeamLegacyWatchActivity.nullToEmpty(item.get("objectId"));
                        del.setOnClickListener(new ActionClickListener(act, objectId, (byte) 1));
                        row.addView(del);
                        act.pendingLayout.addView(row, new LinearLayout.LayoutParams(-1, -2));
                    }
                }
                // The result view is redrawn only when a result exists and its container is
                // visible, so it reflects the newly loaded pending data.
                if (act.currentMode && act.currentResult != null) {
                    View container = act.resultContainer;
                    if (container != null && container.getVisibility() == View.VISIBLE) {
                        act.renderResult(act.currentResult);
                    }
                }
                break;
            }
            case 4: {
                MultiTypeHolder holder = (MultiTypeHolder) target;
                Object[] args = new Object[]{(String) argument};
                Context act = (TeamLegacyWatchActivity) holder.target;
                Toast.makeText(act, act.getString(R.string.team_legacy_watch_delete_item_fail, args), Toast.LENGTH_SHORT).show();
                break;
            }
            case 5: {
                DiffListCallback callback = (DiffListCallback) target;
                Object[] args = new Object[]{(String) argument};
                TeamLegacyWatchActivity act = (TeamLegacyWatchActivity) callback.target;
                // Clears the in-flight flag and hides loading before the toast, so the screen can
                // accept another request.
                act.requestInFlight = false;
                act.setLoadingVisible(false);
                Toast.makeText(act, act.getString(2131888859, args), Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                ModelRegistry registry = (ModelRegistry) target;
                Object[] args = new Object[]{(String) argument};
                TeamLegacyWatchActivity act = (TeamLegacyWatchActivity) registry.value;
                int flag = TeamLegacyWatchActivity.DEFAULT_FLAG;
                act.setLoadingVisible(false);
                Toast.makeText(act, act.getString(R.string.team_legacy_watch_load_snapshot_fail, args), Toast.LENGTH_SHORT).show();
                break;
            }
            case 7:
                {
                    ModelRegistry registry = (ModelRegistry) target;
                    Map res = (Map) argument;
                    TeamLegacyWatchActivity act = (TeamLegacyWatchActivity) registry.value;
                    int flag = TeamLegacyWatchActivity.DEFAULT_FLAG;
                    act.setLoadingVisible(false);
                    // recordsAll is filled from the "missing" list and missingRecords from the
                    // "duplicated" list. Non-map entries are skipped, and a null result leaves
                    // both empty.
                    ArrayList all = act.recordsAll;
                    all.clear();
                    ArrayList dup = act.missingRecords;
                    dup.clear();
                    Object missing = null;
                    if (res != null) missing = res.get("missing");
                    if (missing instanceof List) {
                        for (Object entry : (List) missing) {
                            if (entry instanceof Map) all.add((Map) entry);
                        }
                    }
                    Object duplicated = null;
                    if (res != null) duplicated = res.get("duplicated");
                    if (duplicated instanceof List) {
                        for (Object entry : (List) duplicated) {
                            if (entry instanceof Map) dup.add((Map) entry);
                        }
                    }
                    Object snapshot = null;
                    if (res != null) snapshot = res.get("snapshot");
                    // The snapshot label is taken only when "snapshot" is a map, and is otherwise
                    // an empty string.
                    act.snapshotLabelText = snapshot instanceof Map ? TeamLegacyWatchActivity.nullToEmpty(((Map) snapshot).get("label")) : "";
                    // A null result passes null counts to renderResult.
                    act.renderResult(res != null ? res.get("counts") : null);
                    break;
                }
            case 8: {
                BatchingCallback callback = (BatchingCallback) target;
                Map res = (Map) argument;
                TeamLegacyWatchActivity act = (TeamLegacyWatchActivity) callback.owner;
                act.requestInFlight = false;
                int added = 0;
                int dupCount = 0;
                if (res != null) {
                    // Counts default to 0 unless the value is a Number. For example, added 5 and
                    // duplicated 2 pick the with-dup message; duplicated 0 picks the plain one.
                    if (res.get("added") instanceof Number) {
                        added = ((Number) res.get("added")).intValue();
                    }
                    if (res.get("duplicated") instanceof Number) {
                        dupCount = ((Number) res.get("duplicated")).intValue();
                    }
                }
                (act.currentMode ? act.currentSelectedKeys : act.selectedKeys).clear();
                // The selection set cleared is the one matching currentMode, and the submit button
                // is refreshed only after that clear.
                act.updateSubmitButton();
                String msg = dupCount > 0 ? act.getString(R.string.team_legacy_watch_add_success_with_dup, Integer.valueOf(added), Integer.valueOf(dupCount)) : act.getString(R.string.team_legacy_watch_add_success, Integer.valueOf(added));
                Toast.makeText(act, msg, Toast.LENGTH_LONG).show();
                // The summary is reloaded after every successful add. The current result is also
                // redrawn when in currentMode.
                act.loadSummary();
                if (act.currentMode) {
                    Object currentResult = act.currentResult;
                    if (currentResult != null) {
                        act.renderResult(currentResult);
                    }
                }
                break;
            }
            case 9: {
                BatchingCallback callback = (BatchingCallback) target;
                Object[] args = new Object[]{(String) argument};
                TeamLegacyWatchActivity act = (TeamLegacyWatchActivity) callback.owner;
                // A failed add clears the in-flight flag and refreshes the submit button but
                // leaves the selection intact.
                act.requestInFlight = false;
                act.updateSubmitButton();
                Toast.makeText(act, act.getString(R.string.team_legacy_watch_add_fail, args), Toast.LENGTH_SHORT).show();
                break;
            }
            case 10: {
                UnbindTask task = (UnbindTask) target;
                Object[] args = new Object[]{(String) argument};
                TeamLegacyWatchActivity act = (TeamLegacyWatchActivity) task.owner;
                act.requestInFlight = false;
                Toast.makeText(act, act.getString(R.string.team_legacy_watch_unbind_fail, args), Toast.LENGTH_SHORT).show();
                break;
            }
            case 11: {
                AnimationHolder holder = (AnimationHolder) target;
                Object[] args = new Object[]{(String) argument};
                TeamLegacyWatchActivity act = (TeamLegacyWatchActivity) holder.activity;
                act.requestInFlight = false;
                Toast.makeText(act, act.getString(2131888848, args), Toast.LENGTH_SHORT).show();
                break;
            }
            case 12: {
                SettingsHolder holder = (SettingsHolder) target;
                Map res = (Map) argument;
                TeamNotificationSettingsActivity act = (TeamNotificationSettingsActivity) holder.owner;
                act.isSaving = false;
                boolean isEnabled = false;
                Boolean val = null;
                // This cast requires the value to be a Boolean or null. Any other type throws,
                // unlike cases 0 and 2, which compare with equals.
                if (res != null) val = (Boolean) res.get("legacyWatchEnabled");
                if (val != null && val) isEnabled = true;
                // isLoadingData is raised only around setChecked, then lowered before
                // refreshEnabledState runs.
                act.isLoadingData = true;
                act.reminderSwitch.setChecked(isEnabled);
                act.isLoadingData = false;
                // The toast tells whether the setting was synced (enabled) or kept only locally.
                act.refreshEnabledState(act.enabledSwitch.isChecked(), isEnabled);
                Toast.makeText(act, isEnabled ? R.string.settings_saved_and_synced : R.string.settings_saved_local_only, Toast.LENGTH_SHORT).show();
                break;
            }
            case 13: {
                SessionHolder holder = (SessionHolder) target;
                Session session = (Session) argument;
                Session current = holder.current;
                // State is cleared only if the holder still points at this same session object. A
                // newer session set in the meantime is kept. The task is released either way.
                if (current != null && current == session) {
                    holder.current = null;
                    holder.pending = null;
                }
                Releasable task = holder.task;
                if (task != null) {
                    task.release();
                    holder.task = null;
                }
                break;
            }
            case 14: {
                ResultHolder first = (ResultHolder) target;
                ResultHolder second = (ResultHolder) argument;
                // Both scopes are cancelled, even though only their values are passed, not the
                // holders themselves.
                Closer.cancelScope((kotlinx.coroutines.CoroutineScope) first.value);
                Closer.cancelScope((kotlinx.coroutines.CoroutineScope) second.value);
                break;
            }
            case 15: {
                CallbackRunnable callback = (CallbackRunnable) target;
                CountDownLatch latch = (CountDownLatch) argument;
                try {
                    callback.run();
                } finally {
                    // countDown runs in finally, so a thread waiting on the latch is released even
                    // when the callback throws.
                    latch.countDown();
                }
                break;
            }
            case 16: {
                TaskEntry entry = (TaskEntry) target;
                TaskWork work = (TaskWork) argument;
                ((TypedHolder) entry.owner).executeWithPriority(work, 3);
                break;
            }
            case 17: {
                Runnable runnable = (Runnable) target;
                Releasable releasable = (Releasable) argument;
                try {
                    runnable.run();
                } finally {
                    // release runs in finally, so the releasable is freed even if the runnable
                    // throws.
                    releasable.release();
                }
                break;
            }
            case 18: {
                FlagHolder holder = (FlagHolder) target;
                Runnable runnable = (Runnable) argument;
                ThreadLocal flag = holder.executingFlag;
                // The flag is set only for the duration of the run. It is removed, not set to
                // false, so no value stays attached to the thread afterward.
                flag.set(Boolean.TRUE);
                try {
                    runnable.run();
                } finally {
                    flag.remove();
                }
                break;
            }
            case 19: {
                ViewBatchesActivity act = (ViewBatchesActivity) target;
                Dialog dialog = (AlertDialog) argument;
                int mode = ViewBatchesActivity.DEFAULT_MODE;
                dialog.dismiss();
                ToastUtil.show(act, act.getString(R.string.import_success));
                // After the dialog closes and the success toast shows, a LoadTask with mode 2 is
                // started.
                new LoadTask(act, (byte) 2).execute(new Void[0]);
                break;
            }
            case 20: {
                TagHolder holder = (TagHolder) target;
                View[] views = (View[]) argument;
                // A key of -1 disables that step. keyA stamps every view with the current
                // System.nanoTime, and keyB clears its tag on every view.
                if (holder.keyA != -1) {
                    for (int index = 0; index < views.length; index++) {
                        views[index].setTag(holder.keyA, Long.valueOf(System.nanoTime()));
                    }
                }
                if (holder.keyB != -1) {
                    for (int index = 0; index < views.length; index++) {
                        views[index].setTag(holder.keyB, null);
                    }
                }
                break;
            }
            default: {
                WebLoginScannerActivity act = (WebLoginScannerActivity) target;
                AlertDialog2 dialog = (AlertDialog2) argument;
                int mode = WebLoginScannerActivity.DEFAULT_MODE;
                // The pending flag is cleared before the scanner relaunches, so a new login
                // attempt can begin.
                dialog.dismiss();
                act.loginPending = false;
                ToastUtil.show(act, act.getString(R.string.webserver_error_not_logged_in));
                act.launchScanner();
                break;
            }
        }
    }
}
