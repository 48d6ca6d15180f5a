/*
 * Routes a dialog button click to one of several screen actions, chosen by the action code fixed
 * at construction. The target object is cast to whatever type that code expects, so a mismatched
 * pair fails with ClassCastException. Several actions only start background work, such as cloud
 * calls, executors or AsyncTasks jobs, and return at once. The which argument is never read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.ixmetec.hxhapp.LanSyncActivity;
import cn.ixmetec.hxhapp.ProductBatchRoundListActivity;
import cn.ixmetec.hxhapp.ProductDetailActivity;
import cn.ixmetec.hxhapp.SettingsActivity;
import cn.ixmetec.hxhapp.parse.PersonalDeviceSecret;
import cn.ixmetec.hxhapp.parse.RequestSigner;
import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;
import cn.ixmetec.hxhcheck.MainActivityWithNav;

import com.parse.ParseCloud;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final byte action;
    public final Object target;

    public DialogClickHandler(Object target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte selected = this.action;
        Object source = this.target;
        switch(selected) {
            // Runs the target directly on the click thread.
            case 0: {
                ((Runnable)source).run();
                return;
            }
            case 1: {
                LanSyncActivity lanSync = (LanSyncActivity)source;
                SecureRandom random = LanSyncActivity.secureRandom;
                lanSync.advertiseButton.setEnabled(true);
                return;
            }
            // One code serves two target types. A fragment opens the import chooser on its host
            // activity, and any other target is treated as a latch whose countDown releases a
            // thread waiting on it.
            case 2: {
                if (source instanceof ExpenseEntryFragment) {
                    ((MainActivityWithNav) ((ExpenseEntryFragment) source).requireActivity()).showImportChooser();
                    return;
                }
                ((CountDownLatch)source).countDown();
                return;
            }
            case 3: {
                PersonalNotificationSettingsActivity personal = (PersonalNotificationSettingsActivity)source;
                String[] labels = PersonalNotificationSettingsActivity.PROVIDER_KEYS;
                // The button is disabled before the cloud call so it cannot be pressed again while
                // the unbind is in flight.
                personal.clearButton.setEnabled(false);
                UnbindTask task = new UnbindTask(personal, (byte)14);
                HashMap<String, Object> params = new HashMap<>();
                params.put("deviceId", DeviceIdProvider.getDeviceId(personal));
                params.put("deviceSecret", PersonalDeviceSecret.getOrCreateDeviceSecret(personal));
                // The signature is attached only after deviceId and deviceSecret are both in the
                // map.
                RequestSigner.attachSignature(personal, params);
                ParseCloud.callFunctionInBackground("unbindPersonalNotificationConfig", params, new ParseCallback(task, (byte)1));
                return;
            }
            case 4: {
                ProductBatchRoundListActivity batchList = (ProductBatchRoundListActivity)source;
                int code = ProductBatchRoundListActivity.defaultCode;
                // Uses the activity's own executor, so the loader queues behind any work already
                // submitted there.
                batchList.executor.execute(new ProductBatchLoader(batchList, (byte)1));
                return;
            }
            case 5: {
                ProductDetailActivity detail = (ProductDetailActivity)source;
                int code = ProductDetailActivity.defaultCode;
                // A fresh single-thread executor is made on each click. shutdown() still lets the
                // one submitted task run, then lets the thread end, and no further tasks are
                // accepted.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new ProductDetailTask(detail, (byte)4));
                executor.shutdown();
                return;
            }
            case 6: {
                SettingsActivity settings = (SettingsActivity)source;
                int[] table = SettingsActivity.DAY_OPTIONS;
                // Restores the return-alert defaults: enabled, fuzzy matching, expired items
                // included, and five rules. Four keyword rules use 45, 75, 115 and 145 days, and
                // the default rule has no keywords and 7 days.
                SharedPreferences.Editor editor = PreferenceHelper.getPreferences(settings).edit();
                editor.putBoolean("return_alert_enabled", true);
                editor.putString("return_match_mode", "fuzzy");
                editor.putBoolean("return_include_expired", true);
                editor.putString("return_rules_json", "[{\"id\":\"one_month\",\"name\":\"到期前一个月退\",\"keywords\":[\"到期前一个月退\",\"到期前1个月退\",\"提前一个月退\",\"提前1个月退\"],\"days\":45},{\"id\":\"two_month\",\"name\":\"到期前两个月退\",\"keywords\":[\"到期前两个月退\",\"到期前二个月退\",\"到期前2个月退\",\"提前两个月退\",\"提前二个月退\",\"提前2个月退\"],\"days\":75},{\"id\":\"three_month\",\"name\":\"到期前三个月退\",\"keywords\":[\"到期前三个月退\",\"到期前3个月退\",\"提前三个月退\",\"提前3个月退\"],\"days\":115},{\"id\":\"four_month\",\"name\":\"到期前四个月退\",\"keywords\":[\"到期前四个月退\",\"到期前4个月退\",\"提前四个月退\",\"提前4个月退\"],\"days\":145},{\"id\":\"default\",\"name\":\"其他退货属性\",\"keywords\":[],\"days\":7}]");
                // apply() writes asynchronously. The widgets below are set directly to match,
                // rather than re-read from preferences.
                editor.apply();
                settings.returnAlertSwitch.setChecked(true);
                settings.includeExpiredSwitch.setChecked(true);
                settings.matchModeGroup.check(2131297406);
                settings.refreshRecordList();
                ToastUtil.show(settings, settings.getString(2131888045));
                return;
            }
            case 7: {
                ProductRecordFragment fragment = (ProductRecordFragment)source;
                // The status is shown before the three-step async job is started, so it is visible
                // while that job runs.
                fragment.showStatus(fragment.getString(2131886350));
                AsyncTasks.run(new DialogAction(fragment, (byte)3), new DialogAction(fragment, (byte)4), new DialogAction(fragment, (byte)5));
                return;
            }
            case 8: {
                TeamNotificationSettingsActivity team = (TeamNotificationSettingsActivity)source;
                String[] labels = TeamNotificationSettingsActivity.providers;
                team.logLinkText.setEnabled(false);
                String teamId = team.teamId;
                String deviceId = team.deviceId;
                MultiTypeHandler handler = new MultiTypeHandler(team, (byte)19);
                HashMap<String, Object> params = new HashMap<>();
                params.put("teamId", teamId);
                params.put("deviceId", deviceId);
                RequestSigner.attachSignature(team, params);
                ParseCloud.callFunctionInBackground("unbindTeamWebhookConfig", params, new ParseCallback(handler, (byte)3));
                return;
            }
            // Catches every action code above 8, not only 9. It passes null as the third
            // AsyncTasks step, unlike case 7.
            default: {
                ProductRecordFragment host = (ProductRecordFragment)source;
                AsyncTasks.run(new DialogAction(host, (byte)7), new DialogAction(host, (byte)8), null);
                return;
            }
        }
    }
}
