/*
 * Single click listener whose byte kind, fixed at construction, picks one of the actions for cases
 * 0 to 21 or the default, with target cast to whatever type that action needs; a target of another
 * type makes the cast throw ClassCastException. The actions open or close screens, clear or unmask
 * input fields, reload lists unless a load is already running, and restyle a tapped expense
 * category. The largest action reads the date-barcode settings form and checks every field against
 * fixed ranges. It then either shows all failures in one error toast or sends the values through
 * ApiClient.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;
import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixmetec.hxhapp.DataBackupActivity;
import cn.ixmetec.hxhapp.ProductBatchRoundListActivity;
import cn.ixmetec.hxhapp.SmartQRCodeScannerActivity;
import cn.ixmetec.hxhapp.ViewBatchesActivity;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;
import cn.ixmetec.hxhapp.ui.authenticator.AuthenticatorActivity;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;
import cn.ixmetec.hxhcheck.BatchHistoryActivity;
import cn.ixmetec.hxhcheck.MainActivityWithNav;
import cn.ixmetec.hxhcheck.SplashScreenActivity;

import androidx.appcompat.widget.PopupMenu;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * Shared click listener; {@code kind} picks which action runs on {@code target}.
 */
public final class ClickActionListener2 implements View.OnClickListener {

    /**
     * Values 0 to 21 select their own case; any other byte value, including negatives, falls to
     * the default branch.
     */
    public final byte kind;
    /**
     * Its runtime type depends on kind, for example AuthenticatorActivity for 0, InputFieldHolder
     * for 2 and a Runnable array for 19.
     */
    public final Object target;

    public ClickActionListener2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String name;
        switch (kind) {
            case 0 -> {
                AuthenticatorActivity activity = (AuthenticatorActivity) target;
                int i = AuthenticatorActivity.DEFAULT_MODE;
                name = activity.getString(R.string.auth_input_hint);
                // The localized hint travels as the "hint" extra, and the scan result comes back
                // to the activity's onActivityResult under request code 9001.
                Intent intent = new Intent(activity, SmartQRCodeScannerActivity.class);
                intent.putExtra("hint", name);
                activity.startActivityForResult(intent, 9001);
            }
            case 1 -> {
                BatchHistoryActivity activity = (BatchHistoryActivity) target;
                int i = BatchHistoryActivity.NO_FLAGS;
                activity.finish();
            }
            case 2 -> {
                InputFieldHolder fieldHolder = (InputFieldHolder) target;
                EditText editText = fieldHolder.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // If the clicked view held focus, focus is moved to the field before the text
                    // is cleared, so it does not stay on the clicked view.
                    if (view.hasFocus()) {
                        fieldHolder.editText.requestFocus();
                    }
                    // getText can return null; clearing is then skipped, but refreshState still
                    // runs.
                    if (text != null) {
                        text.clear();
                    }
                    fieldHolder.refreshState();
                }
            }
            case 3 -> {
                MemberListAdapter adapter = (MemberListAdapter) target;
                // The adapter's host must be a DataBackupActivity; this tap only shows an
                // informational toast.
                Context context = (DataBackupActivity) adapter.host;
                ToastUtil.showInfo(context, context.getString(R.string.data_backup_feature_preparing));
            }
            case 4 -> {
                DateBarcodeFragment fragment = (DateBarcodeFragment) target;
                Context context = fragment.getContext();
                // A null context means the fragment is not attached; a save in progress also keeps
                // a second create dialog from opening.
                if (context != null && !fragment.saving) {
                    ViewFactory.showInputDialog(context, fragment.getString(R.string.date_barcode_create_title), fragment.getString(R.string.date_barcode_create_hint), null, true, fragment.getString(R.string.date_barcode_create_button), new BarcodeHostAdapter(fragment));
                }
            }
            case 5 -> ((RecordsView) target).refresh();
            case 6 -> {
                ListItemViewHolder viewHolder = (ListItemViewHolder) target;
                // Each tap inverts the current checked state.
                viewHolder.selTeamCb.setChecked(!viewHolder.selTeamCb.isChecked());
            }
            case 7 -> {
                MainActivityWithNav activity = (MainActivityWithNav) target;
                int i = MainActivityWithNav.DEFAULT_STATE;
                com.google.android.material.bottomnavigation.BottomNavigationView bottomNav = activity.bottomNav;
                if (bottomNav != null) {
                    // Selecting the scan item through the bottom navigation lets its own selection
                    // listener react as if the tab were tapped.
                    bottomNav.setSelectedItemId(R.id.nav_scan);
                }
            }
            case 8 -> {
                // The button group's overflow menu (material 1.13, not on this build's class path):
                // its items are brought up to date, then the popup shows at its anchor.
                try {
                    MethodUtils.invokeMethod(target, true, "updateOverflowMenuItems");
                    ((PopupMenu) FieldUtils.readField(target, "popupMenu", true)).show();
                } catch (ReflectiveOperationException e) {
                    // Any reflective failure is rethrown unchecked, because onClick cannot declare
                    // checked exceptions.
                    throw new IllegalStateException(e);
                }
            }
            case 9 -> {
                MemberManagementActivity activity = (MemberManagementActivity) target;
                int i = MemberManagementActivity.DEFAULT_MODE;
                activity.finish();
            }
            case 10 -> {
                PasswordFieldHolder fieldHolder = (PasswordFieldHolder) target;
                TextView textView = fieldHolder.passwordField;
                if (textView != null) {
                    // The cursor end is read before the transformation method changes, because
                    // changing it can move the cursor; -1 means no selection, and then nothing is
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    boolean hasTransform = fieldHolder.passwordField != null && (fieldHolder.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView view2 = fieldHolder.passwordField;
                    // Masked text becomes plain and plain text becomes masked. For example, a
                    // field that starts masked is plain after one tap and masked again after two.
                    if (hasTransform) {
                        view2.setTransformationMethod(null);
                    } else {
                        view2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        fieldHolder.passwordField.setSelection(selectionEnd);
                    }
                    // Runs last so the toggle reflects the transformation just applied.
                    fieldHolder.refreshToggleState();
                }
            }
            case 11 -> {
                AutoCompleteTextView dropdown = (AutoCompleteTextView) target;
                DecimalFormat decimalFormat2 = ExpenseEntryFragment.MONEY_FORMAT;
                // Opens the suggestion list on tap, even when nothing has been typed.
                dropdown.showDropDown();
            }
            case 12 -> {
                PrintJobListFragment fragment = (PrintJobListFragment) target;
                // Skipped while a load is running so requests do not overlap; cases 13 and 14 use
                // the same guard.
                if (!fragment.loading) {
                    fragment.loadPrintJobs(false);
                }
            }
            case 13 -> {
                DateBarcodeRecordsFragment fragment = (DateBarcodeRecordsFragment) target;
                if (!fragment.loading) {
                    fragment.loadRecords(false);
                }
            }
            case 14 -> {
                ToggleControlC control = (ToggleControlC) target;
                if (!control.loading) {
                    control.loadData(false);
                }
            }
            case 15 -> {
                DateBarcodeSettingsForm form = (DateBarcodeSettingsForm) target;
                FragmentActivity fragmentHost = form.getActivity();
                // The action proceeds only when the form is hosted by DateBarcodeManageActivity;
                // that activity's back-press holder later supplies the team id through its target.
                MultiTypeHolder backPressCallback = (fragmentHost instanceof DateBarcodeManageActivity) ? ((DateBarcodeManageActivity) fragmentHost).backPressedCallback : null;
                FragmentActivity host = form.getActivity();
                // The saving flag blocks a second submit while a save request is in flight.
                if (backPressCallback != null && host != null && !form.saving) {
                    String encodedPrefix = DateBarcodeSettingsForm.readText(form.encodedPrefixInput);
                    int minLen = DateBarcodeSettingsForm.readInt(form.minLengthInput);
                    int maxLen = DateBarcodeSettingsForm.readInt(form.maxLengthInput);
                    boolean blockExpired = form.blockExpiredSwitch.isChecked();
                    boolean allowSellOnExpiry = form.allowSellOnExpirySwitch.isChecked();
                    boolean bypassPayment = form.bypassPaymentSwitch.isChecked();
                    int warnDays = DateBarcodeSettingsForm.readInt(form.warnDaysInput);
                    // Spinner position 1 means "block"; any other position, including -1 when
                    // nothing is selected, means "allow_unverified".
                    String offlinePolicy = form.offlinePolicySpinner.getSelectedItemPosition() == 1 ? "block" : "allow_unverified";
                    boolean verifyOnline = form.verifyOnlineSwitch.isChecked();
                    int syncInterval = DateBarcodeSettingsForm.readInt(form.syncIntervalInput);
                    String minAppVersion = DateBarcodeSettingsForm.readText(form.minAppVersionInput);
                    String noteShort = DateBarcodeSettingsForm.readText(form.noteShortInput);
                    String noteFull = DateBarcodeSettingsForm.readText(form.noteFullInput);
                    // The spinner position is clamped to 0–2 before TEMPLATE_IDS is indexed. For
                    // example, -1 with no selection picks index 0, and 5 picks index 2.
                    String defaultTemplateId = BarcodeRules.TEMPLATE_IDS[Math.max(0, Math.min(form.templateSpinner.getSelectedItemPosition(), 2))];
                    int shelfLifeDays = DateBarcodeSettingsForm.readInt(form.shelfLifeInput);
                    int expiryWarnDays = DateBarcodeSettingsForm.readInt(form.expiryDaysInput);
                    int scanRetention = DateBarcodeSettingsForm.readInt(form.scanRetentionInput);
                    int printRetention = DateBarcodeSettingsForm.readInt(form.printRetentionInput);
                    int tokenRetention = DateBarcodeSettingsForm.readInt(form.tokenRetentionInput);
                    boolean bypassFormat = form.bypassFormat;
                    // Every failed check adds one message, so all problems are reported together
                    // rather than only the first.
                    ArrayList arrayList = new ArrayList();
                    // When bypassFormat is set, the prefix is not checked here and is left out of
                    // the request at the later put.
                    if (!bypassFormat && (encodedPrefix == null || !BarcodeRules.PREFIX_PATTERN.matcher(encodedPrefix.trim()).matches())) {
                        arrayList.add("编码前缀必须为 1–4 位数字");
                    }
                    if (minLen < 1 || minLen > 99) {
                        arrayList.add("原码最短长度需在 1–99 之间");
                    }
                    if (maxLen < 1 || maxLen > 99) {
                        arrayList.add("原码最长长度需在 1–99 之间");
                    }
                    // This check runs in addition to the range checks. For example, min 12 and max
                    // 8 each pass their own range check but fail here.
                    if (minLen > maxLen) {
                        arrayList.add("原码最短长度不能大于最长长度");
                    }
                    if (warnDays < 0 || warnDays > 365) {
                        arrayList.add("临期预警天数需在 0–365 之间");
                    }
                    // The interval is in seconds, from 3 to 300 inclusive.
                    if (syncInterval < 3 || syncInterval > 300) {
                        arrayList.add("同步间隔需在 3–300 秒之间");
                    }
                    // A null or blank minimum version is accepted; only a non-blank value must
                    // match VERSION_PATTERN.
                    if (minAppVersion != null && !minAppVersion.trim().isEmpty() && !BarcodeRules.VERSION_PATTERN.matcher(minAppVersion.trim()).matches()) {
                        arrayList.add("");
                    }
                    if (noteShort == null || noteShort.trim().isEmpty()) {
                        arrayList.add("合规短提示不能为空");
                    }
                    if (noteFull == null || noteFull.trim().isEmpty()) {
                        arrayList.add("合规完整提示不能为空");
                    }
                    if (shelfLifeDays < 1 || shelfLifeDays > 3650) {
                        arrayList.add("建议贴标保质期上限需在 1–3650 天之间");
                    }
                    if (expiryWarnDays < 0 || expiryWarnDays > 365) {
                        arrayList.add("长保商品到期前贴标天数需在 0–365 天之间");
                    }
                    // The lower bounds differ: 7 days for scan and token records, 30 for print
                    // records, with 3650 as the upper bound for all three.
                    if (scanRetention < 7 || scanRetention > 3650) {
                        arrayList.add("扫码记录保留天数需在 7–3650 之间");
                    }
                    if (printRetention < 30 || printRetention > 3650) {
                        arrayList.add("打印记录保留天数需在 30–3650 之间");
                    }
                    if (tokenRetention < 7 || tokenRetention > 3650) {
                        arrayList.add("二维码到期后保留天数需在 7–3650 之间");
                    }
                    if (!arrayList.isEmpty()) {
                        // All messages are joined into one string and shown as a single error
                        // toast; no request is sent.
                        ToastUtil.showError(host, TextUtils.join("", arrayList));
                    } else {
                        boolean bypassFormat2 = form.bypassFormat;
                        // String values are trimmed and nulls become empty strings, so these keys
                        // always carry a non-null value.
                        HashMap params = new HashMap();
                        if (!bypassFormat2 && encodedPrefix != null) {
                            params.put("encodedPrefix", encodedPrefix.trim());
                        }
                        params.put("minBarcodeLength", minLen);
                        params.put("maxBarcodeLength", maxLen);
                        params.put("warnDaysBefore", warnDays);
                        params.put("allowSellOnExpiryDate", allowSellOnExpiry);
                        params.put("blockExpired", blockExpired);
                        params.put("bypassPaymentCodes", bypassPayment);
                        // Normalizes the policy to exactly "block" or "allow_unverified".
                        params.put("qrOfflinePolicy", !"block".equals(offlinePolicy) ? "allow_unverified" : "block");
                        params.put("qrVerifyOnlineOnScan", verifyOnline);
                        params.put("minAppVersion", minAppVersion == null ? "" : minAppVersion.trim());
                        params.put("noteShort", noteShort == null ? "" : noteShort.trim());
                        params.put("noteFull", noteFull != null ? noteFull.trim() : "");
                        params.put("defaultTemplateId", defaultTemplateId == null ? "" : defaultTemplateId);
                        params.put("syncIntervalSeconds", syncInterval);
                        params.put("scanRetentionDays", scanRetention);
                        params.put("printRetentionDays", printRetention);
                        params.put("tokenRetentionDays", tokenRetention);
                        params.put("suggestedShelfLifeDays", shelfLifeDays);
                        params.put("suggestedExpiryDays", expiryWarnDays);
                        // The form enters its saving state before the request starts: the flag is
                        // set and the button is disabled and relabeled. SaveCallback2 receives the
                        // form, the host and the back-press holder so the response can act on
                        // them.
                        form.saving = true;
                        form.saveButton.setEnabled(false);
                        form.saveButton.setText(R.string.data_saving);
                        String teamId = ((DateBarcodeManageActivity) backPressCallback.target).teamId;
                        SaveCallback2 callback = new SaveCallback2();
                        callback.host = host;
                        callback.owner = backPressCallback;
                        callback.form = form;
                        Handler mainHandler = ApiClient.MAIN_HANDLER;
                        // The settings are sent wrapped under a single "settings" key.
                        HashMap body = new HashMap();
                        body.put("settings", params);
                        // Sends the wrapped settings for the team id taken from the managing
                        // activity.
                        ApiClient.call(host, "saveDateBarcodeSettings", teamId, body, true, callback);
                    }
                }
            }
            case 16 -> {
                SplashScreenActivity activity = (SplashScreenActivity) target;
                int i = SplashScreenActivity.INITIAL_STATE;
                // On tap, moves from the splash screen straight to the main activity.
                activity.openMainActivity();
            }
            case 17 -> {
                ExpenseStatsFragment fragment = (ExpenseStatsFragment) target;
                // The view's tag names the tapped category. Items with an equal tag get the
                // selected look and all others the normal look; a null tag leaves every item
                // unselected.
                String tag = (String) view.getTag();
                for (TextView textView2 : (ArrayList<TextView>) fragment.expiredItems) {
                    if (tag != null && tag.equals(textView2.getTag())) {
                        textView2.setBackgroundResource(R.drawable.bg_expense_category_item_selected);
                        textView2.setTextColor(fragment.getResources().getColor(R.color.expense_brand_blue_dark, null));
                        textView2.setTypeface(null, Typeface.BOLD);
                    } else {
                        textView2.setBackgroundResource(R.drawable.bg_expense_category_item_clickable);
                        textView2.setTextColor(fragment.getResources().getColor(R.color.expense_text_primary, null));
                        textView2.setTypeface(null, Typeface.NORMAL);
                    }
                }
                // After restyling, the choice is posted through EventBus as an ActionRunner of
                // kind 19 that carries the fragment and the tag.
                EventBus.getInstance().post(new ActionRunner(fragment, tag, (byte) 19));
            }
            case 18 -> ((AlertDialog2) target).dismiss();
            case 19 -> {
                // Reading slot 0 at click time lets the Runnable be set or replaced after this
                // listener is built; a null slot makes the tap do nothing.
                Runnable runnable = ((Runnable[]) target)[0];
                if (runnable != null) {
                    runnable.run();
                }
            }
            case 20 -> {
                Runnable runnable = (Runnable) target;
                int i = TeamLegacyWatchActivity.DEFAULT_FLAG;
                runnable.run();
            }
            // The view stores its selection as an Integer under the tag_hour_long key, and that
            // value is handed on unchanged.
            case 21 -> ((SelectionChangeListener) target).onSelectionChanged((Integer) view.getTag(R.id.tag_hour_long));
            // Any kind not matched above, not just 22, opens the batch round list from
            // ViewBatchesActivity.
            default -> {
                ViewBatchesActivity activity = (ViewBatchesActivity) target;
                int i = ViewBatchesActivity.DEFAULT_MODE;
                activity.startActivity(new Intent(activity, ProductBatchRoundListActivity.class));
            }
        }
    }
}
