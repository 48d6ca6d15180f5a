/*
 * Click handler for three kinds of dialog button, picked by the mode byte. The first constructor
 * stores a team fragment, four text inputs and a dialog, and serves modes 0 and 1. The second
 * always sets mode 2 and stores an activity, three one-element int arrays holding the picked year,
 * month and day, a feedback view and a dialog. onClick casts the generic Object fields back by
 * mode, so the mode must match the constructor's argument types. Any value other than 0 or 1 takes
 * the date branch.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixmetec.hxhapp.MainActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public final class DialogClickListener7 implements View.OnClickListener {

    // 0=submit team form, 1=admin login, 2=apply picked expiry date
    public final byte mode;
    /**
     * A TeamFragment in modes 0 and 1, a MainActivity in the date mode.
     */
    public final Object owner;
    /**
     * firstValue, secondValue and thirdValue hold EditTexts in modes 0 and 1, and one-element
     * year, month and day arrays in the date mode.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    /**
     * The fourth EditText in modes 0 and 1, the feedback label in the date mode.
     */
    public final TextView textView;
    public final Dialog dialog;

    public DialogClickListener7(
            TeamFragment fragment, EditText nameInput, EditText passwordInput,
            EditText confirmInput, EditText noteInput, AlertDialog2 dialog, byte mode) {
        this.mode = mode;
        this.owner = fragment;
        this.firstValue = nameInput;
        this.secondValue = passwordInput;
        this.thirdValue = confirmInput;
        this.textView = noteInput;
        this.dialog = dialog;
    }

    /**
     * The arrays are read only when clicked, so values written into them after construction are
     * the ones used.
     */
    public DialogClickListener7(
            MainActivity activity, int[] yearHolder, int[] monthHolder,
            int[] dayHolder, TextView feedbackView, AlertDialog dialog) {
        this.mode = (byte) 2;
        Locale locale = Locale.CHINA;
        this.owner = activity;
        this.firstValue = yearHolder;
        this.secondValue = monthHolder;
        this.thirdValue = dayHolder;
        this.textView = feedbackView;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte mode = this.mode;
        Dialog currentDialog = this.dialog;
        TextView feedback = this.textView;
        Object first = this.firstValue;
        Object target = this.owner;
        switch (mode) {
            case 0: {
                TeamFragment fragment = (TeamFragment) target;
                EditText nameInput = (EditText) first;
                EditText passwordInput = (EditText) this.secondValue;
                EditText confirmInput = (EditText) this.thirdValue;
                EditText noteInput = (EditText) feedback;
                AlertDialog2 dialog = (AlertDialog2) currentDialog;

                String teamName = CommonUtils.getTrimmedText((EditText) nameInput);
                String password = CommonUtils.getTrimmedText((EditText) passwordInput);
                String confirm = CommonUtils.getTrimmedText((EditText) confirmInput);
                String note = CommonUtils.getTrimmedText((EditText) noteInput);

                // The create button is disabled and relabelled before the background task starts,
                // so it cannot be tapped again while the task runs.
                fragment.btnCreate.setEnabled(false);
                fragment.btnCreate.setText(fragment.getString(2131888301));
                // TeamCreateTask gets the trimmed strings, the name and confirm inputs and the
                // dialog. Unlike mode 1, this branch does not dismiss the dialog itself.
                TeamFragment.runInBackground(new TeamCreateTask(
                        fragment, teamName, nameInput, confirm, confirmInput,
                        dialog, password, note));
                return;
            }

            case 1: {
                TeamFragment fragment2 = (TeamFragment) target;
                EditText codeInput = (EditText) first;
                EditText confirmPwInput = (EditText) this.secondValue;
                EditText loginPwInput = (EditText) this.thirdValue;
                EditText manufacturerInput = (EditText) feedback;
                AlertDialog2 dialog2 = (AlertDialog2) currentDialog;

                String teamCode = CommonUtils.getTrimmedText((EditText) codeInput);
                // The four trimmed values come from firstValue, secondValue, thirdValue and the
                // textView field in that order, and are passed on by position.
                String loginPassword = CommonUtils.getTrimmedText((EditText) confirmPwInput);
                String manufacturer = CommonUtils.getTrimmedText((EditText) loginPwInput);
                String role = CommonUtils.getTrimmedText((EditText) manufacturerInput);

                // The key is built from the team code and the third input's text. It indexes both
                // the pending and lastRun maps.
                String lockKey = ExceptionFactory.concat4(
                        "admin_login_", teamCode, "_", manufacturer);

                SyncTracker syncTracker = fragment2.syncTracker;
                TeamFragmentTask joinTask = new TeamFragmentTask(
                        fragment2, teamCode, role, loginPassword, manufacturer, (byte) 3);

                ConcurrentHashMap pending = (ConcurrentHashMap) syncTracker.pending;
                ConcurrentHashMap lastRunMap = (ConcurrentHashMap) syncTracker.lastRun;
                AtomicInteger count = (AtomicInteger) syncTracker.count;
                // at most 3 running logins, 1 s apart per key, each released after 30 s
                try {
                    // A login starts only if fewer than 3 are counted, the key never ran or ran at
                    // least 1000 ms ago, and it has no pending entry. A repeat 600 ms after the
                    // last one is dropped with no feedback.
                    if (count.get() < 3) {
                        Long lastRun = (Long) lastRunMap.get(lockKey);
                        long now = System.currentTimeMillis();
                        if ((lastRun == null || now - lastRun >= 1000L) &&
                                !pending.containsKey(lockKey)) {
                            // The pending entry, the count and the last-run time are all recorded
                            // before the thread starts. The runnable posted for later carries the
                            // same key.
                            OpenFileRunnable timeoutRunnable = new OpenFileRunnable(
                                    syncTracker, lockKey, (byte) 20);
                            pending.put(lockKey, new ChannelHolder(timeoutRunnable));
                            count.incrementAndGet();
                            lastRunMap.put(lockKey, now);
                            ((Handler) syncTracker.handler).postDelayed(timeoutRunnable, 30000L);

                            SwitchTask lockTask = new SwitchTask(
                                    syncTracker, joinTask, lockKey, (byte) 26);
                            // The login runs on a new thread through SwitchTask, which wraps the
                            // join task under the same key.
                            new Thread(lockTask).start();
                        }
                    }
                } catch (Exception ignored) {
                }
                // Exceptions from the throttle bookkeeping are swallowed, and the dialog closes
                // whether or not a login started.
                dialog2.dismiss();
                return;
            }

            default: {
                MainActivity activity = (MainActivity) target;
                Locale locale = Locale.CHINA;
                int[] year = (int[]) first;
                int[] month = (int[]) this.secondValue;
                int[] day = (int[]) this.thirdValue;
                Dialog dialog3 = (AlertDialog) currentDialog;
                Pattern pattern = MainActivity.quantityPattern;
                Object[] dateArgs = new Object[]{year[0], month[0], day[0]};
                // Month and day are zero-padded, so month 3 and day 7 give -03-07. That matches
                // the yyyy-MM-dd pattern parsed below.
                String selectedDate = String.format(locale, "%d-%02d-%02d", dateArgs);
                // A missing production input counts as empty, which skips the conflict check.
                String manufactureDate = (activity.productionDateInput == null)
                        ? "" : CommonUtils.getTrimmedText(activity.productionDateInput);

                if (!TextUtils.isEmpty(manufactureDate)) {
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
                    // Strict parsing rejects impossible dates. A ParseException on either string
                    // also skips the check, and the picked date is applied.
                    format.setLenient(false);
                    try {
                        Date prodDate = format.parse(manufactureDate);
                        Date selDate = format.parse(selectedDate);
                        // the expiry date has to be later than the production date
                        if (prodDate != null && selDate != null && !selDate.after(prodDate)) {
                            feedback.setText(
                                    "\u65e5\u671f\u6709\u51b2\u7a81\uff1a\u5230\u671f\u65e5\u671f\u5fc5\u987b\u665a\u4e8e\u751f\u4ea7\u65e5\u671f\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                            feedback.setTextColor(activity.getColor(2131099904));
                            feedback.announceForAccessibility(feedback.getText());
                            return;
                        }
                    } catch (ParseException ignored) {
                    }
                }

                // activeDateField is set before the silent text update. The production date is
                // recomputed from shelf life only when a shelf-life value has been typed.
                activity.activeDateField = 2;
                activity.setTextSilently(activity.expirationDateInput, selectedDate);

                String shelfLifeText = activity.shelfLifeInput.getText().toString();
                int selectedUnitId = activity.shelfLifeUnitGroup.getCheckedRadioButtonId();
                if (!shelfLifeText.isEmpty()) {
                    activity.calculateProductionDate(selectedUnitId, shelfLifeText);
                }

                // The snackbar shows the date through formatChineseDate, while the field holds the
                // numeric form.
                activity.showSnackbar("\u5df2\u586b\u5165\u5230\u671f\u65e5\u671f\uff1a"
                        .concat(MainActivity.formatChineseDate(year[0], month[0], day[0])));
                dialog3.dismiss();
                return;
            }
        }
    }
}
