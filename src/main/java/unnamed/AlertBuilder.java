/*
 * Serves several unrelated roles, each set up by the constructor that fills target and code: a
 * dialog builder over AlertParams, a reader and lookup table for ConstraintLayout state sets kept
 * in a SparseArray, a small int slot store with a bitmask of filled slots, a response handler for
 * DateBarcodeManageActivity, a bridge from SupportSQLite callbacks to SqliteCallbackHolder, and a
 * 1-based min-heap of TimeoutTask ordered by deadline. Instance methods cast target to the type
 * their role needs, so a method from another role throws ClassCastException. Dialog setters only
 * record values in AlertParams; build or show later copies them into a new AlertDialog2.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

public class AlertBuilder implements ActionListener {

    /**
     * Role-dependent payload whose runtime type decides which methods may be called, for example
     * AlertParams for the dialog setters, SparseArray for resolveState, int[] for the slot methods
     * and TimeoutTask[] for the heap methods.
     */
    public Object target;
    /**
     * Meaning follows the role: dialog theme, bitmask of filled slots, request sequence, state-set
     * id read from XML, or, for the heap, the task count, which with 1-based slots is also the
     * index of the last task.
     */
    public int code;
    /** The dialog params, the same object target holds in the dialog role. */
    public Object params;

    /**
     * For onSuccess and onError, target must be a DateBarcodeManageActivity and i the request
     * sequence they compare with its requestSeq.
     */
    public AlertBuilder(Object target, int i) {
        this.target = target;
        this.code = i;
    }

    public AlertBuilder(ConnectionResult target, int i) {
        // Rejects null right away with NullPointerException instead of storing it.
        Objects.requireNonNull(target);
        this.target = target;
        this.code = i;
    }

    public AlertBuilder() {
        // Slot-store role: ten int slots, all unfilled because code starts at 0.
        target = new int[10];
    }

    public AlertBuilder(int i, byte _byte) {
        // Only byte 11 creates a target, an empty HashMap; every other value leaves target null
        // and stores just i.
        switch (_byte) {
            case 11: {
                this.code = i;
                this.target = new HashMap();
                break;
            }
            default: {
                this.code = i;
                break;
            }
        }
    }

    public AlertBuilder(SqliteCallbackHolder target, int i) {
        // Goes through the non-11 branch, so only code is set there; target is then the holder
        // that the SupportSQLite callbacks forward to.
        this(i, (byte) 5);
        this.target = target;
    }

    public AlertBuilder(Context target) {
        // Resolves the theme with 0 and passes that result on as the requested theme, so code ends
        // up holding the resolved id rather than 0.
        this(target, AlertDialog2.resolveDialogTheme(target, 0));
    }

    public AlertBuilder(Context target, int i) {
        // Wrapping the context in the resolved theme makes resources that the setters load through
        // params.context follow that theme; build hands code on to AlertDialog2.
        this.target = new AlertParams(new ContextThemeWrapper(target, AlertDialog2.resolveDialogTheme(target, i)));
        this.params = this.target;
        this.code = i;
    }

    /**
     * Reads one StateSet element: the attribute at styleable index 0 gives code (kept at -1 when
     * absent), then the pull loop files each State under its id and attaches each Variant to the
     * most recent State.
     */
    public AlertBuilder(Context context, XmlResourceParser xmlResourceParser) {
        this.code = -1;
        this.target = new SparseArray();
        StateSetEntry stateSetEntry = null;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), androidx.constraintlayout.widget.R.styleable.StateSet);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                this.code = obtainStyledAttributes.getResourceId(index, this.code);
            }
        }
        // recycle returns the TypedArray to the framework pool; it must not be read after this.
        obtainStyledAttributes.recycle();
        try {
            // In XmlPullParser, event 1 is END_DOCUMENT, 2 START_TAG and 3 END_TAG; the loop ends
            // at the document end or on the closing StateSet tag, leaving the parser on that tag.
            int eventType = xmlResourceParser.getEventType();
            while (true) {
                if (eventType == 1) {
                    return;
                }
                if (eventType == 2) {
                    String name = xmlResourceParser.getName();
                    String str = name;
                    // Switches on the tag's String hash and then confirms with equals, since
                    // different names can share a hash.
                    switch (name.hashCode()) {
                        case 80204913:
                            if (str.equals("State")) {
                                // stateSetEntry tracks the latest State so following Variant tags
                                // join it; a State whose id repeats replaces the earlier one in
                                // the SparseArray.
                                StateSetEntry state = new StateSetEntry(context, xmlResourceParser);
                                stateSetEntry = state;
                                ((SparseArray) this.target).put(state.id, state);
                            }
                            break;
                        case 1301459538:
                            // "LayoutDescription" needs no handling
                            break;
                        case 1382829617:
                            // "StateSet" needs no handling
                            break;
                        case 1901439077:
                            if (str.equals("Variant")) {
                                VariantEntry variantEntry = new VariantEntry(context, xmlResourceParser);
                                // A Variant met before any State is parsed and then dropped.
                                if (stateSetEntry != null) {
                                    stateSetEntry.variants.add(variantEntry);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } else if (eventType == 3 && "StateSet".equals(xmlResourceParser.getName())) {
                    return;
                }
                eventType = xmlResourceParser.next();
            }
        } catch (XmlPullParserException e) {
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e);
        } catch (IOException e) {
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e);
        }
    }

    public AlertBuilder(int i) {}

    /**
     * Skips in-memory databases and names that are blank after trimming, then deletes the file
     * through SQLiteDatabase.deleteDatabase, logging a warning instead of throwing when that
     * fails.
     */
    public static void deleteDatabase(String name) {
        if (!name.equalsIgnoreCase(":memory:")) {
            int start = 0;
            int end = name.length() - 1;
            boolean checkNext = false;
            // Trims any char at or below code 32 from both ends: start moves past leading ones,
            // then checkNext switches to moving end back. Example: "  db " gives start 2 and end
            // 3, the text "db"; an all-blank name pushes start past end and yields an empty
            // result.
            while (start <= end) {
                boolean isSpace = Integer.compare(name.charAt(!checkNext ? start : end), 32) <= 0;
                if (checkNext) {
                    if (!isSpace) {
                        break;
                    }
                    end--;
                } else if (!isSpace) {
                    checkNext = true;
                } else {
                    start++;
                }
            }
            if (name.subSequence(start, end + 1).toString().length() == 0) {
                return;
            }
            // The untrimmed name is logged and deleted; trimming only decides whether to go on.
            Log.w("SupportSQLite", "deleting the database file: ".concat(name));
            try {
                SQLiteDatabase.deleteDatabase(new File(name));
            } catch (Exception e) {
                Log.w("SupportSQLite", "delete failed: ", e);
            }
        }
    }

    // Stores a value in its slot and marks the slot as set.
    public void setValueAt(int index, int value) {
        // Indexes outside 0 to length-1 are ignored. Bit index of code marks the slot, so
        // setValueAt(7, v) ORs in 128, the bit resolveValue tests.
        if (index >= 0) {
            int[] values = (int[]) this.target;
            if (index < values.length) {
                this.code = (1 << index) | this.code;
                values[index] = value;
                return;
            }
        }
    }

    @Override
    public void onSuccess(Map map) {
        DateBarcodeManageActivity dateBarcodeManageActivity = (DateBarcodeManageActivity) this.target;
        // Drops the response when a newer request has been issued (code no longer equals
        // requestSeq) or the activity is finishing or destroyed, so late results never touch its
        // views.
        if (this.code != dateBarcodeManageActivity.requestSeq || dateBarcodeManageActivity.isFinishing() || dateBarcodeManageActivity.isDestroyed()) {
            return;
        }
        // isLoading takes canManage (default false) and later decides both which tabs exist and
        // whether emptyText shows.
        dateBarcodeManageActivity.isLoading = BarcodeRules.getBoolean("canManage", map, false);
        dateBarcodeManageActivity.settingsMap = BarcodeRules.asMap(map.get("settings"));
        dateBarcodeManageActivity.itemList = BarcodeRules.asList(map.get("devices"));
        dateBarcodeManageActivity.entryMap = BarcodeRules.asMap(map.get("gate"));
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. An empty gate map hides the summary
        // card and skips every gate value.
        dateBarcodeManageActivity.errorContainer.setVisibility(8);
        if (dateBarcodeManageActivity.entryMap.isEmpty()) {
            dateBarcodeManageActivity.summaryCard.setVisibility(8);
        } else {
            dateBarcodeManageActivity.summaryCard.setVisibility(0);
            boolean webPrintEnabled = BarcodeRules.getBoolean("webPrintEnabled", dateBarcodeManageActivity.entryMap, true);
            // The mode counts as strict when the key is missing, because the default passed is
            // "strict"; webPrintEnabled likewise defaults to true.
            boolean strictMode = "strict".equals(BarcodeRules.getString(dateBarcodeManageActivity.entryMap, "mode", "strict"));
            int deviceCount = BarcodeRules.getInt(dateBarcodeManageActivity.entryMap, "deviceCount", 0);
            int enabledCount = BarcodeRules.getInt(dateBarcodeManageActivity.entryMap, "enabledCount", 0);
            int onlineCount = BarcodeRules.getInt(dateBarcodeManageActivity.entryMap, "onlineCount", 0);
            int policyMismatchCount = BarcodeRules.getInt(dateBarcodeManageActivity.entryMap, "policyMismatchCount", 0);
            int versionOutdatedCount = BarcodeRules.getInt(dateBarcodeManageActivity.entryMap, "versionOutdatedCount", 0);
            Object rawReasons = dateBarcodeManageActivity.entryMap.get("reasons");
            // Non-list reasons give an empty list; a list is copied, keeping trimmed text of
            // entries that are non-null and non-blank. Example: [" a ", null, " "] yields ["a"].
            List reasons = !(rawReasons instanceof List) ? Collections.emptyList() : new ArrayList();
            if (rawReasons instanceof List) {
                for (Object reason : (List) rawReasons) {
                    if (reason != null && !String.valueOf(reason).trim().isEmpty()) {
                        reasons.add(String.valueOf(reason).trim());
                    }
                }
            }
            // Each badge takes its text and two style resources from one of the two booleans.
            dateBarcodeManageActivity.totalCountText.setText(webPrintEnabled ? 2131887000 : 2131886996);
            ViewFactory.styleBadge(dateBarcodeManageActivity.totalCountText, webPrintEnabled ? 2131100849 : 2131099844, webPrintEnabled ? 2131099909 : 2131099907);
            dateBarcodeManageActivity.validCountText.setText(strictMode ? 2131886999 : 2131886998);
            ViewFactory.styleBadge(dateBarcodeManageActivity.validCountText, strictMode ? 2131099678 : 2131100853, strictMode ? 2131099676 : 2131100867);
            dateBarcodeManageActivity.expiredCountText.setText(dateBarcodeManageActivity.getString(2131886997, Integer.valueOf(deviceCount), Integer.valueOf(enabledCount), Integer.valueOf(onlineCount)));
            // The mismatch line shows only when at least one of the two counts is positive.
            if (policyMismatchCount > 0 || versionOutdatedCount > 0) {
                dateBarcodeManageActivity.scanCountText.setVisibility(0);
                dateBarcodeManageActivity.scanCountText.setText(dateBarcodeManageActivity.getString(2131887002, Integer.valueOf(policyMismatchCount), Integer.valueOf(versionOutdatedCount)));
            } else {
                dateBarcodeManageActivity.scanCountText.setVisibility(8);
            }
            if (reasons.isEmpty()) {
                dateBarcodeManageActivity.lastScanText.setVisibility(8);
            } else {
                dateBarcodeManageActivity.lastScanText.setVisibility(0);
                // Reasons are joined with a full-width semicolon into one formatted string.
                dateBarcodeManageActivity.lastScanText.setText(dateBarcodeManageActivity.getString(2131887001, TextUtils.join("；", reasons)));
            }
        }
        // The empty text shows exactly when isLoading is false.
        dateBarcodeManageActivity.emptyText.setVisibility(dateBarcodeManageActivity.isLoading ? 8 : 0);
        ArrayList currentKeys = dateBarcodeManageActivity.pendingItems;
        ArrayList keys = new ArrayList();
        ArrayList titles = new ArrayList();
        // keys and titles stay index-aligned, titles being string resources: seven tabs when
        // isLoading is true, only the scans tab otherwise.
        if (dateBarcodeManageActivity.isLoading) {
            keys.add("devices");
            titles.add(2131887082);
            keys.add("settings");
            titles.add(2131887086);
            keys.add("scans");
            titles.add(2131887084);
            keys.add("batch");
            titles.add(2131887081);
            keys.add("print_jobs");
            titles.add(2131887083);
            keys.add("stock_watch");
            titles.add(2131887087);
            keys.add("security");
            titles.add(2131887085);
        } else {
            keys.add("scans");
            titles.add(2131887084);
        }
        // Tabs are rebuilt only on the first response or when the key list differs from the one
        // kept in pendingItems, so a refresh with the same keys leaves the selected tab alone.
        if (!dateBarcodeManageActivity.hasLoaded || !keys.equals(currentKeys)) {
            currentKeys.clear();
            currentKeys.addAll(keys);
            dateBarcodeManageActivity.hasLoaded = true;
            // isReloading stays true during the rebuild; finally clears it even if rebuilding
            // throws.
            dateBarcodeManageActivity.isReloading = true;
            try {
                dateBarcodeManageActivity.tabLayout.removeAllTabs();
                for (int i = 0; i < keys.size(); i++) {
                    TabLayout tabLayout = dateBarcodeManageActivity.tabLayout;
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText((Integer) titles.get(i));
                    tabLayout.addTab(tab);
                }
                // Mode 0 is TabLayout.MODE_SCROLLABLE and 1 MODE_FIXED: seven tabs scroll, a
                // single tab is fixed.
                dateBarcodeManageActivity.tabLayout.setTabMode(keys.size() > 2 ? 0 : 1);
                // Keeps the current tab if still present, else uses initialTab if present, else
                // the first key; initialTab is cleared either way, so it applies at most once.
                String selected = dateBarcodeManageActivity.currentTab;
                if (!keys.contains(selected)) {
                    String initialTab = dateBarcodeManageActivity.initialTab;
                    selected = (initialTab != null && keys.contains(initialTab)) ? dateBarcodeManageActivity.initialTab : (String) keys.get(0);
                }
                dateBarcodeManageActivity.initialTab = null;
                int max = Math.max(0, keys.indexOf(selected));
                TabLayout.Tab selectedTab = dateBarcodeManageActivity.tabLayout.getTabAt(max);
                if (selectedTab != null) {
                    selectedTab.select();
                }
                dateBarcodeManageActivity.showTab((String) keys.get(max));
            } finally {
                dateBarcodeManageActivity.isReloading = false;
            }
        }
        // Runs on every accepted response, rebuilt or not, after the activity fields are updated.
        androidx.fragment.app.Fragment fragment = dateBarcodeManageActivity.getSupportFragmentManager().findFragmentById(2131296890);
        if (fragment instanceof RecordsView) {
            ((RecordsView) fragment).refresh();
        }
    }

    @Override
    public void onError(String str) {
        DateBarcodeManageActivity dateBarcodeManageActivity = (DateBarcodeManageActivity) this.target;
        // Same staleness guard as onSuccess. Before the first successful load the error goes to
        // showStatus; afterwards it is only shown as a toast.
        if (this.code != dateBarcodeManageActivity.requestSeq || dateBarcodeManageActivity.isFinishing() || dateBarcodeManageActivity.isDestroyed()) {
            return;
        }
        if (!dateBarcodeManageActivity.hasLoaded) {
            dateBarcodeManageActivity.showStatus(str, true);
        } else {
            ToastUtil.show(dateBarcodeManageActivity, str);
        }
    }

    /**
     * Both this and setNotCancelable only clear the flag; build then skips enabling cancel on
     * outside touch.
     */
    public AlertBuilder notCancelable() {
        ((AlertParams) this.target).cancelable = false;
        return this;
    }

    public AlertBuilder setNotCancelable() {
        return notCancelable();
    }

    public AlertBuilder setTitle(int i) {
        AlertParams alertParams = (AlertParams) this.target;
        // The resource is resolved now through the themed context, so the text, not the id, is
        // stored.
        alertParams.title = alertParams.context.getText(i);
        return this;
    }

    public AlertBuilder setMessage(int i) {
        AlertParams alertParams = (AlertParams) this.target;
        alertParams.message = alertParams.context.getText(i);
        return this;
    }

    public AlertBuilder setPositiveButtonRes(int i, DialogInterface.OnClickListener onClickListener) {
        return setPositiveButton(i, onClickListener);
    }

    public AlertBuilder setView(View view) {
        return setCustomView(view);
    }

    public AlertDialog2 create() {
        return build();
    }

    public AlertBuilder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = (AlertParams) this.target;
        // Button setters overwrite any earlier text and listener for that button; a null listener
        // is stored as given.
        alertParams.negativeButtonText = alertParams.context.getText(i);
        alertParams.negativeButtonListener = onClickListener;
        return this;
    }

    public AlertBuilder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = (AlertParams) this.target;
        alertParams.negativeButtonText = charSequence;
        alertParams.negativeButtonListener = onClickListener;
        return this;
    }

    public AlertBuilder setNeutralButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = (AlertParams) this.target;
        alertParams.neutralButtonText = charSequence;
        alertParams.neutralButtonListener = onClickListener;
        return this;
    }

    public AlertBuilder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = (AlertParams) this.target;
        alertParams.positiveButtonText = alertParams.context.getText(i);
        alertParams.positiveButtonListener = onClickListener;
        return this;
    }

    public AlertBuilder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AlertParams alertParams = (AlertParams) this.target;
        alertParams.positiveButtonText = charSequence;
        alertParams.positiveButtonListener = onClickListener;
        return this;
    }

    public AlertBuilder setCustomView(View view) {
        AlertParams alertParams = (AlertParams) this.target;
        alertParams.view = view;
        // Clearing viewLayoutResId keeps the view and a layout id from both being recorded; build
        // prefers a non-null view anyway.
        alertParams.viewLayoutResId = 0;
        return this;
    }

    public AlertDialog2 show() {
        // Builds a fresh dialog on each call, so calling show twice gives two dialogs from the
        // same params.
        AlertDialog2 dialog = build();
        dialog.show();
        return dialog;
    }

    // Returns the value in slot 7 when that slot has been set, otherwise 65535.
    public int resolveValue() {
        // 128 is bit 7; target is read only when that bit is set.
        if ((this.code & 128) != 0) {
            return ((int[]) this.target)[7];
        }
        return 65535;
    }

    /**
     * Looks up the state with id i and returns the constraintId of its first variant matching with
     * both dimensions -1, or the state's own constraintId if none matches; an unknown id gives -1.
     * For i equal to -1 it takes the first entry and returns a matching variant's constraintId, or
     * -1 when none matches.
     */
    public int resolveState(int i) {
        SparseArray sparseArray = (SparseArray) this.target;
        if (-1 != i) {
            StateSetEntry stateSetEntry = (StateSetEntry) sparseArray.get(i);
            if (stateSetEntry != null) {
                ArrayList variants = stateSetEntry.variants;
                // Linear scan; variantIndex becomes -1 when the list ends without a match.
                int variantIndex = 0;
                while (true) {
                    if (variantIndex >= variants.size()) {
                        variantIndex = -1;
                        break;
                    } else if (((VariantEntry) variants.get(variantIndex)).matches(-1.0f, -1.0f)) {
                        break;
                    } else {
                        variantIndex++;
                    }
                }
                return variantIndex == -1 ? stateSetEntry.constraintId : ((VariantEntry) variants.get(variantIndex)).constraintId;
            }
            return -1;
        }
        StateSetEntry defaultEntry = i != -1 ? (StateSetEntry) sparseArray.get(-1) : (StateSetEntry) sparseArray.valueAt(0);
        if (defaultEntry != null) {
            ArrayList defaultVariants = defaultEntry.variants;
            int defaultIndex = 0;
            while (true) {
                if (defaultIndex >= defaultVariants.size()) {
                    defaultIndex = -1;
                    break;
                } else if (((VariantEntry) defaultVariants.get(defaultIndex)).matches(-1.0f, -1.0f)) {
                    break;
                } else {
                    defaultIndex++;
                }
            }
            if (-1 == defaultIndex) {
                return -1;
            }
            return defaultIndex == -1 ? defaultEntry.constraintId : ((VariantEntry) defaultVariants.get(defaultIndex)).constraintId;
        }
        return -1;
    }

    public AlertDialog2 build() {
        // Copies recorded params into the new dialog's controller; only values that were set are
        // copied, so the controller keeps its own defaults for the rest.
        AlertDialog2 dialog = new AlertDialog2(((AlertParams) this.target).context, this.code);
        AlertParams params = (AlertParams) this.target;
        AlertControllerParams controller = dialog.alert;
        View customTitleView = params.customTitleView;
        // A custom title view takes precedence, and the title and icon are then not applied at
        // all.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
                controller.window.setTitle(title);
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(0);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        CharSequence message = params.message;
        if (message != null) {
            controller.message = message;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL;
        // unset buttons are never added.
        CharSequence positiveText = params.positiveButtonText;
        if (positiveText != null) {
            controller.setButton(-1, positiveText, params.positiveButtonListener);
        }
        CharSequence negativeText = params.negativeButtonText;
        if (negativeText != null) {
            controller.setButton(-2, negativeText, params.negativeButtonListener);
        }
        CharSequence neutralText = params.neutralButtonText;
        if (neutralText != null) {
            controller.setButton(-3, neutralText, params.neutralButtonListener);
        }
        // A list is set up when items or an adapter were given; a supplied adapter wins and items
        // are then ignored, otherwise an ArrayAdapter binds items to text1 of the chosen row
        // layout.
        if (params.items != null || params.adapter != null) {
            ListView listView = (ListView) params.inflater.inflate(controller.listLayout, null);
            int itemLayout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            ListAdapter listAdapter = params.adapter;
            if (listAdapter == null) {
                listAdapter = new ArrayAdapter(params.context, itemLayout, android.R.id.text1, params.items);
            }
            controller.adapter = listAdapter;
            controller.checkedItem = params.checkedItem;
            if (params.onItemsClickListener != null) {
                // A tap hands the position to the items listener; a plain list then closes.
                listView.setOnItemClickListener((parent, itemView, position, id) -> {
                    params.onItemsClickListener.onClick(dialog, position);
                    if (!params.isSingleChoice) {
                        dialog.dismiss();
                    }
                });
            }
            if (params.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so the list keeps one checked row.
                listView.setChoiceMode(1);
            }
            controller.listView = listView;
        }
        // A view object beats a layout id; with neither, the controller's content view is left as
        // it was.
        View customView = params.view;
        if (customView != null) {
            controller.view = customView;
            controller.viewLayoutResId = 0;
            controller.viewSpacingSpecified = false;
        } else {
            int layoutResId = params.viewLayoutResId;
            if (layoutResId != 0) {
                controller.view = null;
                controller.viewLayoutResId = layoutResId;
                controller.viewSpacingSpecified = false;
            }
        }
        // Outside-touch cancelling is enabled here only for cancelable dialogs.
        dialog.setCancelable(params.cancelable);
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(params.onCancelListener);
        // The dismiss listener is cleared on every build, while the cancel listener is set even
        // when null.
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = params.onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    // Moves a task towards the root of the min-heap ordered by deadline.
    public void siftUp(int index, TimeoutTask task) {
        while (true) {
            // Slots are 1-based: the parent of i is i/2, and reaching index 1 ends the climb. Each
            // later parent moves down into the hole and task is written once at the end, keeping
            // heapIndex in step with the array.
            int parentIndex = index >> 1;
            if (parentIndex == 0) {
                break;
            }
            TimeoutTask[] tasks = (TimeoutTask[]) this.target;
            TimeoutTask parent = tasks[parentIndex];
            // Deadlines are compared by the sign of their difference, so order holds across long
            // overflow while deadlines lie within half the long range of each other. Example:
            // parent 100, task 90 gives -10 and the task climbs; equal deadlines stop it.
            if (Long.compare(0L, task.deadline - parent.deadline) <= 0) {
                break;
            }
            parent.heapIndex = index;
            tasks[index] = parent;
            index = parentIndex;
        }
        ((TimeoutTask[]) this.target)[index] = task;
        task.heapIndex = index;
    }

    /**
     * Each SupportSQLite callback wraps the database in a SupportSQLiteConnection before handing
     * it to the holder.
     */
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        ((SqliteCallbackHolder) this.target).create(new SupportSQLiteConnection(supportSQLiteDatabase));
    }

    public void onUpgrade(SupportSQLiteDatabase supportSQLiteDatabase, int oldVersion, int newVersion) {
        // Upgrades take the same migrate path as onMigrate.
        onMigrate(supportSQLiteDatabase, oldVersion, newVersion);
    }

    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        SqliteCallbackHolder holder = (SqliteCallbackHolder) this.target;
        holder.open(new SupportSQLiteConnection(supportSQLiteDatabase));
        // The raw database is stored on the holder only after its open hook has run.
        holder.database = supportSQLiteDatabase;
    }

    public void onMigrate(SupportSQLiteDatabase supportSQLiteDatabase, int oldVersion, int newVersion) {
        ((SqliteCallbackHolder) this.target).migrate(new SupportSQLiteConnection(supportSQLiteDatabase), oldVersion, newVersion);
    }

    // Removes a task from the min-heap ordered by deadline; the last task fills its slot.
    public void removeNode(TimeoutTask timeoutTask) {
        int index = timeoutTask.heapIndex;
        // heapIndex -1 marks a task not in the heap; that case goes to Checks.fail and the heap is
        // left unchanged if it returns.
        if (index == -1) {
            Checks.fail("Failed requirement.");
            return;
        }
        TimeoutTask[] tasks = (TimeoutTask[]) this.target;
        int last = this.code;
        // The last task is detached and the count shrunk first; if the removed task was the last
        // one, nothing more is needed.
        TimeoutTask lastTask = tasks[last];
        timeoutTask.heapIndex = -1;
        tasks[last] = null;
        this.code = last - 1;
        if (timeoutTask == lastTask) {
            return;
        }
        // The last task fills the hole and sifts down if its deadline is later than the removed
        // one, up if earlier, or stays when equal. Example: removing deadline 50 when the last is
        // 80 moves 80 down past earlier children.
        int c = Long.compare(0L, lastTask.deadline - timeoutTask.deadline);
        if (c == 0) {
            tasks[index] = lastTask;
            lastTask.heapIndex = index;
        } else if (c < 0) {
            while (true) {
                int left = index << 1;
                int right = left + 1;
                TimeoutTask minTimeoutTask;
                // Only children within the shrunk count are considered; the earlier child is
                // chosen, the right one on ties.
                if (right <= this.code) {
                    minTimeoutTask = tasks[left];
                    TimeoutTask rightTask = tasks[right];
                    if (Long.compare(0L, rightTask.deadline - minTimeoutTask.deadline) >= 0) {
                        minTimeoutTask = rightTask;
                    }
                } else if (left <= this.code) {
                    minTimeoutTask = tasks[left];
                } else {
                    break;
                }
                // Stops once the earlier child is not before lastTask; otherwise that child moves
                // up into the hole and the hole moves to its old slot.
                if (Long.compare(0L, minTimeoutTask.deadline - lastTask.deadline) <= 0) {
                    break;
                }
                int childIndex = minTimeoutTask.heapIndex;
                minTimeoutTask.heapIndex = index;
                tasks[index] = minTimeoutTask;
                index = childIndex;
            }
            tasks[index] = lastTask;
            lastTask.heapIndex = index;
        } else {
            siftUp(index, lastTask);
        }
    }
}
