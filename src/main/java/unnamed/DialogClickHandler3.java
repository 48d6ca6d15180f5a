/*
 * Implements one dialog button listener that runs one of several actions, chosen by the mode byte.
 * Its four untyped slots hold the arguments for that action, and onClick casts them back to the
 * types that action expects. Mode 0 checks an authenticator entry and saves it on the disk IO
 * executor. Modes 1 and 3 apply a picked date to a product form or the main screen. Mode 2 turns a
 * pick from the area list into either an add dialog or a delete confirmation, and each of these
 * builds a new handler in mode 4 or 5 that updates both saved storage and the shown list. Any
 * other mode resets two flags for a team fragment.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixmetec.hxhapp.EditProductActivity;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.ui.authenticator.AuthenticatorActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public final class DialogClickHandler3 implements DialogInterface.OnClickListener {
    // selects which dialog action this listener performs
    public final byte mode;
    /**
     * The meaning of each slot and its required runtime type depend on mode; a slot holding a
     * different type fails with ClassCastException when the button is clicked.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Takes the mode last and stores the slots as given; case 2 uses this constructor to build the
     * mode 4 and mode 5 handlers.
     */
    public DialogClickHandler3(Object first, Object second, Object third, Object fourth, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Mode 1 constructor: the date is read from element 0 of the three arrays at click time, so
     * values written into the arrays after construction are the ones used.
     */
    public DialogClickHandler3(int[] year, int[] month, int[] day, DatePickerHelper helper) {
        this.mode = 1;
        Locale locale = Locale.CHINA;
        this.first = year;
        this.second = month;
        this.third = day;
        this.fourth = helper;
    }

    /**
     * Mode 3 constructor: the activity goes in the first slot and the year, month and day arrays
     * follow in that order, which is the order case 3 reads them.
     */
    public DialogClickHandler3(MainActivity activity, int[] year, int[] month, int[] day) {
        this.mode = 3;
        Locale locale = Locale.CHINA;
        this.first = activity;
        this.second = year;
        this.third = month;
        this.fourth = day;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                AuthenticatorActivity authenticatorActivity = (AuthenticatorActivity) this.first;
                EditText editText = (EditText) this.second;
                EditText editText2 = (EditText) this.third;
                EditText editText3 = (EditText) this.fourth;
                int i = AuthenticatorActivity.DEFAULT_MODE;
                // Name and issuer are trimmed, while the secret text is taken raw and upper-cased
                // with the US locale so the result does not depend on the device locale.
                String name = CommonUtils.getTrimmedText(editText);
                String issuer = CommonUtils.getTrimmedText(editText3);
                String string = editText2.getText().toString();
                char[] alphabet = ShareTextFormatter.ALPHABET;
                String secret = string != null ? string.toUpperCase(Locale.US).replaceAll("", "") : "";
                // An empty secret stops here with a toast, before any decoding is tried.
                if (secret.isEmpty()) {
                    ToastManager.getInstance().show(authenticatorActivity, authenticatorActivity.getString(2131888835));
                    return;
                }
                try {
                    // Decoding only checks the secret; its result is discarded, and an
                    // IllegalArgumentException rejects the entry with a toast.
                    ShareTextFormatter.decode(secret);
                } catch (IllegalArgumentException e) {
                    ToastManager.getInstance().show(authenticatorActivity, authenticatorActivity.getString(2131888834));
                    return;
                }
                // A blank issuer falls back to a string resource.
                if (issuer.isEmpty()) {
                    issuer = authenticatorActivity.getString(2131888829);
                }
                // The last three arguments are fixed at "SHA1", 6 and 30; the dialog offers no
                // fields for them.
                DeviceInfo deviceInfo = new DeviceInfo(name, issuer, secret, "SHA1", 6, 30);
                String str = authenticatorActivity.teamId;
                // The save runs on the disk IO executor together with the activity's team id, so
                // onClick returns before the save finishes.
                ArchTaskExecutor.getInstance().executeOnDiskIO(new SwitchTask(authenticatorActivity, str, deviceInfo, (byte) 2));
                return;
            }
            case 1: {
                Locale locale = Locale.CHINA;
                // Builds the picked date text from element 0 of each of the three arrays.
                String str2 = String.format(locale, "", ((int[]) this.first)[0], ((int[]) this.second)[0], ((int[]) this.third)[0]);
                DatePickerHelper datePickerHelper = (DatePickerHelper) this.fourth;
                EditProductActivity editProductActivity = (EditProductActivity) datePickerHelper.activity;
                boolean isExpiry = datePickerHelper.isExpiry;
                TextView textView = (EditText) datePickerHelper.target;
                int i2 = EditProductActivity.NO_PRODUCT_ID;
                // An expiry date is always accepted, but a start date only if it sorts at or
                // before today's yyyy-MM-dd text; this text comparison follows date order only
                // when both strings have the same fixed-width shape.
                if (isExpiry || str2.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())) <= 0) {
                    textView.setText(str2);
                    if (isExpiry) {
                        // After an expiry pick, the shelf life is derived only if a start date has
                        // already been entered.
                        if (!editProductActivity.startDateInput.getText().toString().isEmpty()) {
                            String productionText = editProductActivity.startDateInput.getText().toString();
                            String expiryText = editProductActivity.expiryDateInput.getText().toString();
                            if (!productionText.isEmpty() && !expiryText.isEmpty()) {
                                try {
                                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    Date date = simpleDateFormat.parse(productionText);
                                    Date date2 = simpleDateFormat.parse(expiryText);
                                    if (date != null && date2 != null) {
                                        // The difference is in milliseconds; a negative value
                                        // means the expiry date is before the production date, so
                                        // only a toast is shown.
                                        long time = date2.getTime() - date.getTime();
                                        if (time < 0) {
                                            ToastUtil.show(editProductActivity, editProductActivity.getString(2131887232));
                                        } else {
                                            // Whole days are truncated at 86400000 ms per day. Up
                                            // to 30 days is shown as days, up to 365 as 30-day
                                            // months and above that as 365-day years; for example
                                            // 30 days gives 30, 90 gives 3 and 400 gives 1.
                                            long days = time / 86400000;
                                            if (days <= 30) {
                                                editProductActivity.quantityInput.setText(String.valueOf(days));
                                                editProductActivity.unitDropdown.setText("", false);
                                            } else if (days <= 365) {
                                                int months = (int) (days / 30);
                                                editProductActivity.quantityInput.setText(String.valueOf(months));
                                                editProductActivity.unitDropdown.setText("", false);
                                            } else {
                                                int years = (int) (days / 365);
                                                editProductActivity.quantityInput.setText(String.valueOf(years));
                                                editProductActivity.unitDropdown.setText("", false);
                                            }
                                        }
                                    }
                                } catch (Exception e2) {
                                    // A parse failure shows an error toast and leaves the quantity
                                    // and unit fields unchanged.
                                    ToastUtil.show(editProductActivity, editProductActivity.getString(2131887231));
                                }
                            }
                        }
                    } else if (!editProductActivity.quantityInput.getText().toString().isEmpty()) {
                        // After a start-date pick, the expiry date is recomputed only if a
                        // quantity has already been entered.
                        editProductActivity.computeExpiryDate();
                    }
                } else {
                    // A start date after today is rejected with a toast, and the field keeps its
                    // old text.
                    ToastUtil.show(editProductActivity, editProductActivity.getString(2131887236));
                }
                break;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                ArrayList arrayList2 = (ArrayList) this.third;
                ArrayAdapter arrayAdapter = (ArrayAdapter) this.fourth;
                Pattern pattern = MainActivity.quantityPattern;
                // The last list item opens an input dialog for a new area, and any other item
                // opens a delete confirmation for that item.
                if (which == arrayList.size() - 1) {
                    EditText editText4 = new EditText(mainActivity);
                    // Input type 1 is the plain text class.
                    editText4.setInputType(1);
                    editText4.setHint("");
                    editText4.setTextColor(mainActivity.getColor(2131100866));
                    AlertBuilder alertBuilder = new AlertBuilder(mainActivity, 2131951938);
                    ((AlertParams) alertBuilder.params).title = "";
                    alertBuilder.setView(editText4);
                    // Confirming passes the input field, the area list and its adapter to a mode 4
                    // handler.
                    alertBuilder.setPositiveButton("", new DialogClickHandler3(mainActivity, editText4, arrayList2, arrayAdapter, (byte) 4));
                    alertBuilder.setNegativeButton("", null);
                    AlertDialog2 alertDialog = alertBuilder.create();
                    alertDialog.show();
                    // The buttons are styled after show(); -1 and -2 match DialogInterface's
                    // positive and negative button ids.
                    alertDialog.getButton(-1).setTextColor(mainActivity.getColor(2131100772));
                    alertDialog.getButton(-1).setBackgroundResource(2131231017);
                    alertDialog.getButton(-1).setPadding(32, 16, 32, 16);
                } else {
                    // The area name is taken from arrayList2 at the same index; an entry equal to
                    // either compared string gets no dialog, so it cannot be deleted from here.
                    String str3 = (String) arrayList2.get(which);
                    if (!str3.equals("") && !str3.equals("")) {
                        AlertBuilder alertBuilder2 = new AlertBuilder(mainActivity, 2131951938);
                        AlertParams alertParams = (AlertParams) alertBuilder2.params;
                        alertParams.title = "";
                        // The message names the area and notes that product records already using
                        // that area are not changed.
                        alertParams.message = ExceptionFactory.concat("", str3, "\" 吗？\n\n注意：已使用该区域的商品记录不会被修改。");
                        // Confirming passes the area name, the area list and its adapter to a mode
                        // 5 handler.
                        alertBuilder2.setPositiveButton("", new DialogClickHandler3(mainActivity, str3, arrayList2, arrayAdapter, (byte) 5));
                        alertBuilder2.setNegativeButton("", null);
                        AlertDialog2 alertDialog2 = alertBuilder2.create();
                        alertDialog2.show();
                        alertDialog2.getButton(-1).setTextColor(mainActivity.getColor(2131100772));
                        alertDialog2.getButton(-1).setBackgroundResource(2131231016);
                        alertDialog2.getButton(-1).setPadding(32, 16, 32, 16);
                        alertDialog2.getButton(-2).setTextColor(mainActivity.getColor(2131100867));
                    }
                }
                break;
            }
            case 3: {
                MainActivity mainActivity2 = (MainActivity) this.first;
                Locale locale2 = Locale.CHINA;
                // Builds the date text from the picked values, marks the production date field as
                // the active one, then writes it without triggering its listeners.
                String str4 = String.format(locale2, "", ((int[]) this.second)[0], ((int[]) this.third)[0], ((int[]) this.fourth)[0]);
                Pattern pattern2 = MainActivity.quantityPattern;
                mainActivity2.activeDateField = 1;
                mainActivity2.setTextSilently(mainActivity2.productionDateInput, str4);
                String shelfLife = mainActivity2.shelfLifeInput.getText().toString();
                // The expiration date is recomputed from the current shelf life text and the
                // checked unit button.
                mainActivity2.calculateExpirationDate(mainActivity2.shelfLifeUnitGroup.getCheckedRadioButtonId(), shelfLife);
                // The confirmation shows the same picked values in Chinese date form, and pending
                // is cleared only after everything else is done.
                mainActivity2.showMessageIfAny("已填入生产日期：".concat(MainActivity.formatChineseDate(((int[]) this.second)[0], ((int[]) this.third)[0], ((int[]) this.fourth)[0])));
                mainActivity2.pending = false;
                break;
            }
            case 4: {
                MainActivity mainActivity3 = (MainActivity) this.first;
                EditText editText5 = (EditText) this.second;
                ArrayList arrayList3 = (ArrayList) this.third;
                ArrayAdapter arrayAdapter2 = (ArrayAdapter) this.fourth;
                Pattern pattern3 = MainActivity.quantityPattern;
                // A non-empty new name is saved to storage only if storage lacks it, then added to
                // the shown list, and the adapter is refreshed.
                String area = CommonUtils.getTrimmedText(editText5);
                if (!area.isEmpty() && !arrayList3.contains(area)) {
                    LegacyLoadCallback legacyLoadCallback = LegacyLoadCallback.getInstance(mainActivity3);
                    ArrayList savedAreas = legacyLoadCallback.loadAreas();
                    if (!savedAreas.contains(area)) {
                        savedAreas.add(area);
                        legacyLoadCallback.saveAreas(savedAreas);
                    }
                    arrayList3.add(area);
                    arrayAdapter2.notifyDataSetChanged();
                    ToastUtil.show(mainActivity3, "" + area);
                } else if (arrayList3.contains(area)) {
                    ToastUtil.show(mainActivity3, "该区域已存在");
                }
                break;
            }
            case 5: {
                MainActivity mainActivity4 = (MainActivity) this.first;
                String str5 = (String) this.second;
                ArrayList arrayList4 = (ArrayList) this.third;
                ArrayAdapter arrayAdapter3 = (ArrayAdapter) this.fourth;
                Pattern pattern4 = MainActivity.quantityPattern;
                LegacyLoadCallback legacyLoadCallback2 = LegacyLoadCallback.getInstance(mainActivity4);
                // Storage removal is skipped for the same names that case 2 protects, but the
                // shown list and the adapter are updated in every case.
                if (!str5.equals("") && !str5.equals("")) {
                    ArrayList savedAreas2 = legacyLoadCallback2.loadAreas();
                    savedAreas2.remove(str5);
                    legacyLoadCallback2.saveAreas(savedAreas2);
                }
                arrayList4.remove(str5);
                arrayAdapter3.notifyDataSetChanged();
                ToastUtil.show(mainActivity4, "" + str5);
                break;
            }
            default: {
                TeamFragment teamFragment = (TeamFragment) this.first;
                boolean[] zArr = (boolean[]) this.second;
                boolean[] zArr2 = (boolean[]) this.third;
                TextView textView2 = (TextView) this.fourth;
                // Clears element 0 of both boolean arrays, which the caller shares by reference,
                // and resets the label only when one was passed in.
                zArr[0] = false;
                zArr2[0] = false;
                if (textView2 != null) {
                    textView2.setText(teamFragment.getString(2131888361));
                }
                break;
            }
        }
    }
}
