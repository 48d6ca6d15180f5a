/*
 * Drives one RecyclerView list whose row kind is fixed by viewType when the adapter is built.
 * Modes 0 to 7 each have their own item class and holder, and any other value binds ExpiryRule
 * items into a SettingsController. getItemCount, onCreateViewHolder and onBindViewHolder all
 * branch on the same value, so the holder created in a mode is the one its bind branch casts to.
 * host supplies strings or a Context to the modes that need them, and row listeners are built on
 * each bind with the bound item and a byte code. replaceItems swaps in a new list and dispatches
 * the updates DiffUtil computed, and isOnline decides presence for the member rows of mode 5.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import cn.ixmetec.hxhapp.R;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by getItemCount, onCreateViewHolder and onBindViewHolder to pick one of modes 0 to 7 or
     * the fallback. A mismatch between the holder a mode creates and the type its bind branch
     * casts to would throw ClassCastException.
     */
    public final byte viewType;
    /**
     * Cast per mode: to DateBarcodeFragment in mode 3 for its strings, and to Context in mode 6
     * for strings and layout inflation.
     */
    public Object host;
    public Object callback;
    /**
     * The element type depends on the mode: SyncRequest, CsvColumn, BackupRecord, Map, Choice,
     * JSONObject, BatchSummary, ProductInfo or ExpiryRule. Most branches cast the list to
     * ArrayList.
     */
    public List items;

    /**
     * Leaves host and items null. Every count path except mode 6 dereferences items, so a caller
     * must assign it before the adapter is used.
     */
    public MemberListAdapter(byte viewType) {
        this.viewType = viewType;
    }

    public MemberListAdapter(final DateBarcodeFragment dateBarcodeFragment) {
        this.viewType = 3;
        this.host = dateBarcodeFragment;
        this.items = new ArrayList();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so replaceItems later clears and refills
     * that same list.
     */
    public MemberListAdapter(final ArrayList items, final MemberManagementActivity memberManagementActivity) {
        this.viewType = 5;
        this.items = items;
        this.host = memberManagementActivity;
    }

    public MemberListAdapter(final DialogResult dialogResult) {
        this.viewType = 7;
        this.items = new ArrayList();
        this.host = dialogResult;
    }

    public MemberListAdapter(final ProgressCallback progressCallback) {
        this.viewType = 4;
        this.items = new ArrayList();
        this.host = progressCallback;
    }

    // 線上旗標為真，或最後活動時間在兩分鐘內，即視為在線
    public static boolean isOnline(final JSONObject o) {
        if (o == null) {
            return false;
        }
        // The online flag may arrive as a Boolean, a Number or a String. A false, zero or
        // unrecognised value does not decide the result; it falls through to the lastActive check.
        final Object opt = o.opt("online");
        if (opt instanceof Boolean) {
            if ((boolean)opt) {
                return true;
            }
        } else if (opt instanceof Number) {
            // intValue truncates, so a flag of 0.5 does not count as online here.
            if (((Number)opt).intValue() != 0) {
                return true;
            }
        } else if (opt instanceof String) {
            final String trim = ((String)opt).trim();
            if ("true".equalsIgnoreCase(trim) || "1".equals(trim)) {
                return true;
            }
        }
        // Worked case: online is false and lastActive is 60000 ms before now, so 60000 <= 120000
        // and the result is true. A missing or zero lastActive always gives false at this step.
        final long optLong = o.optLong("lastActive", 0L);
        return optLong > 0L && System.currentTimeMillis() - optLong <= 120000L;
    }

    /**
     * Every mode except 6 casts items to ArrayList and would throw if it were null. Mode 6 reports
     * 0 for a null list instead, and the fallback reads the list through the List interface.
     */
    @Override
    public final int getItemCount() {
        final int viewType = this.viewType;
        if (viewType == 0) {
            return ((ArrayList)items).size();
        }
        if (viewType == 1) {
            return ((ArrayList)items).size();
        }
        if (viewType == 2) {
            return ((ArrayList)items).size();
        }
        if (viewType == 3) {
            return ((ArrayList)items).size();
        }
        if (viewType == 4) {
            return ((ArrayList)items).size();
        }
        if (viewType == 5) {
            return ((ArrayList)items).size();
        }
        if (viewType == 6) {
            final List items = this.items;
            int size;
            if (items != null) {
                size = items.size();
            } else {
                size = 0;
            }
            return size;
        }
        if (viewType == 7) {
            return ((ArrayList)items).size();
        }
        return this.items.size();
    }

    /**
     * Branches on the adapter-wide viewType, not on position, so every row of one adapter is of
     * the same kind. The position indexes items directly.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int viewType = this.viewType;
        if (viewType == 0) {
            final SyncRequestHolder syncRequestHolder = (SyncRequestHolder)holder;
            final SyncRequest syncRequest = (SyncRequest)((ArrayList)items).get(position);
            syncRequestHolder.nameView.setText(syncRequest.batchName);
            syncRequestHolder.roleView.setText(syncRequest.saveTime);
            syncRequestHolder.detailView.setText(syncRequest.areas);
            syncRequestHolder.count1View.setText(String.valueOf(syncRequest.productCount));
            syncRequestHolder.count2View.setText(String.valueOf(syncRequest.recordCount));
            syncRequestHolder.count3View.setText(String.valueOf(syncRequest.totalQuantity));
            // Each of the four buttons gets its own listener instance, carrying the same request
            // and a distinct byte code from 0 to 3.
            syncRequestHolder.syncButton.setOnClickListener(new SyncRequestClickListener(this, syncRequest, (byte) 0));
            syncRequestHolder.pullButton.setOnClickListener(new SyncRequestClickListener(this, syncRequest, (byte) 1));
            syncRequestHolder.pushButton.setOnClickListener(new SyncRequestClickListener(this, syncRequest, (byte) 2));
            syncRequestHolder.removeButton.setOnClickListener(new SyncRequestClickListener(this, syncRequest, (byte) 3));
        } else if (viewType == 1) {
            final ImageRowHolder imageRowHolder = (ImageRowHolder)holder;
            final CsvColumn csvColumn = (CsvColumn)((ArrayList)items).get(position);
            imageRowHolder.labelView.setText(csvColumn.label);
            // The touch listener receives the adapter and the holder, not the CsvColumn.
            imageRowHolder.iconView.setOnTouchListener(new ColumnTouchListener(this, imageRowHolder));
        } else if (viewType == 2) {
            final ItemViewHolder3 itemViewHolder3 = (ItemViewHolder3)holder;
            final BackupRecord itemRow = (BackupRecord)((ArrayList)items).get(position);
            itemViewHolder3.titleView.setText(itemRow.title);
            itemViewHolder3.subtitleView.setText(itemRow.time);
            // The listener is built from the adapter and code 3 only; the bound BackupRecord is
            // not passed to it.
            itemViewHolder3.actionButton.setOnClickListener(new ClickActionListener2(this, (byte) 3));
        } else if (viewType == 3) {
            final MemberCardHolder memberCardHolder = (MemberCardHolder)holder;
            final Map map = (Map)((ArrayList)items).get(position);
            // The host is read through the holder's adapter reference, and in this mode it must be
            // a DateBarcodeFragment.
            final Fragment dateBarcodeFragment = (DateBarcodeFragment)memberCardHolder.adapter.host;
            final LinearLayout container = memberCardHolder.container;
            final Context context = container.getContext();
            // Holders are recycled, so all old children are removed before the card is rebuilt.
            // Without this, each rebind would append another copy of the rows.
            container.removeAllViews();
            final String string = BarcodeRules.getString(map, "objectId", "");
            final String string2 = BarcodeRules.getString(map, "name", "—");
            final String string3 = BarcodeRules.getString(map, "deviceId", "");
            final boolean b = BarcodeRules.getBoolean("enabled", map, true);
            // The default passed for a missing state depends on enabled: stale for enabled
            // members, disabled otherwise.
            String s;
            if (b) {
                s = "stale";
            } else {
                s = "disabled";
            }
            final String string4 = BarcodeRules.getString(map, "state", s);
            final boolean boolean1 = BarcodeRules.getBoolean("fingerprintBound", map, false);
            final String string5 = BarcodeRules.getString(map, "machineGuidTail", "");
            final String formatDate = BarcodeRules.formatDate(BarcodeRules.getString(map, "lastSeenAt", ""));
            String s2;
            // An empty version string is replaced by a dash as well.
            if ((s2 = BarcodeRules.getString(map, "lastAppVersion", "—")).isEmpty()) {
                s2 = "—";
            }
            final String string6 = BarcodeRules.getString(map, "lastIpMasked", "");
            // Tri-state value: it stays null when the key is missing or the value is not a
            // Boolean, so the caption can tell unknown apart from match and mismatch.
            Boolean b2 = null;
            if (map != null && map.containsKey("policyMatches")) {
                final Object value = map.get("policyMatches");
                if (value != null && value instanceof Boolean) {
                    b2 = (Boolean)value;
                }
            }
            final int int1 = BarcodeRules.getInt(map, "credentialAgeDays", 0);
            final LinearLayout linearLayout = new LinearLayout(context);
            // Orientation 0 is horizontal, and gravity 16 centers the children vertically.
            linearLayout.setOrientation(0);
            linearLayout.setGravity(16);
            final TextView textView = new TextView(context);
            textView.setText((CharSequence)string2);
            textView.setTextColor(context.getColor(2131100866));
            // Unit 2 is sp; style 1 on the next line is bold.
            textView.setTextSize(2, 15.0f);
            textView.setTypeface(textView.getTypeface(), 1);
            // A width of 0 with weight 1 lets the name take all leftover width, which pushes the
            // badge to the right edge.
            linearLayout.addView((View)textView, new LinearLayout.LayoutParams(0, -2, 1.0f));
            // Pair of color resources for the badge. policy_mismatch and version_outdated share
            // one pair, and every unlisted state, disabled included, gets the last pair.
            int[] array;
            if ("normal".equals(string4)) {
                array = new int[] { 2131100849, 2131099909 };
            } else if ("stale".equals(string4)) {
                array = new int[] { 2131100875, 2131099910 };
            } else if ("policy_mismatch".equals(string4) || "version_outdated".equals(string4)) {
                array = new int[] { 2131099844, 2131099907 };
            } else {
                array = new int[] { 2131100853, 2131100867 };
            }
            String str;
            if ("normal".equals(string4)) {
                str = context.getString(2131886983);
            } else if ("stale".equals(string4)) {
                str = context.getString(2131886985);
            } else if ("policy_mismatch".equals(string4)) {
                str = context.getString(2131886984);
            } else if ("version_outdated".equals(string4)) {
                str = context.getString(2131886986);
            } else if ("disabled".equals(string4)) {
                str = context.getString(2131886982);
            } else if (string4 == null || string4.isEmpty()) {
                str = "—";
            } else {
                str = string4;
            }
            linearLayout.addView(ViewFactory.createBadgeView(context, str, array[0], array[1]));
            container.addView((View)linearLayout);
            String s3;
            if (b2 == null) {
                s3 = dateBarcodeFragment.getString(2131886978);
            } else if (b2) {
                s3 = dateBarcodeFragment.getString(2131886977);
            } else {
                s3 = dateBarcodeFragment.getString(2131886976);
            }
            String s4;
            if (boolean1) {
                s4 = dateBarcodeFragment.getString(2131886970, string5);
            } else {
                s4 = dateBarcodeFragment.getString(2131886971);
            }
            container.addView(ViewFactory.createCaptionView(context, dateBarcodeFragment.getString(2131886973, string3) + " · " + s3));
            // The masked address is appended with its separator only when it is non-empty, so no
            // dangling dot appears.
            container.addView(ViewFactory.createCaptionView(context, dateBarcodeFragment.getString(2131886981, formatDate) + (string6.isEmpty() ? "" : (" · " + string6))));
            container.addView(ViewFactory.createCaptionView(context, dateBarcodeFragment.getString(2131886987, s2, s4)));
            // Credential age warning: 120 days adds a colored caption, while 89 days adds nothing.
            if (int1 >= 90) {
                final TextView captionView = ViewFactory.createCaptionView(context, dateBarcodeFragment.getString(2131886966, int1));
                captionView.setTextColor(context.getColor(2131099910));
                container.addView((View)captionView);
            }
            container.addView(ViewFactory.createDivider(context));
            final ViewGroup linearLayout2 = ViewFactory.createRow(context);
            linearLayout2.addView((View)MemberCardHolder.createActionButton(context, dateBarcodeFragment.getString(2131886957), new ViewClickListener(memberCardHolder, context, string2, string, (byte) 0)));
            // The middle action differs by enabled state: a confirm listener with code 0 when
            // enabled, and a toggle listener with code 0 when disabled.
            if (b) {
                linearLayout2.addView((View)MemberCardHolder.createActionButton(context, dateBarcodeFragment.getString(2131886954), new ConfirmClickListener(memberCardHolder, context, string, (byte) 0)));
            } else {
                linearLayout2.addView((View)MemberCardHolder.createActionButton(context, dateBarcodeFragment.getString(2131886955), new SyncToggleListener(memberCardHolder, string, (byte) 0)));
            }
            linearLayout2.addView((View)MemberCardHolder.createActionButton(context, dateBarcodeFragment.getString(2131886959), new ConfirmClickListener(memberCardHolder, context, string, (byte) 1)));
            container.addView((View)linearLayout2);
            // The second row always holds two actions for the same objectId, a confirm with code 2
            // and a toggle with code 1.
            final ViewGroup linearLayout3 = ViewFactory.createRow(context);
            linearLayout3.addView((View)MemberCardHolder.createActionButton(context, dateBarcodeFragment.getString(2131886958), new ConfirmClickListener(memberCardHolder, context, string, (byte) 2)));
            linearLayout3.addView((View)MemberCardHolder.createActionButton(context, dateBarcodeFragment.getString(2131886956), new SyncToggleListener(memberCardHolder, string, (byte) 1)));
            container.addView((View)linearLayout3);
        } else if (viewType == 4) {
            final ChoiceHolder choiceHolder = (ChoiceHolder)holder;
            final Choice choice = (Choice)((ArrayList)items).get(position);
            final TextView titleView = choiceHolder.titleView;
            final TextView detailView = choiceHolder.detailView;
            final View itemView = choiceHolder.itemView;
            final Context context2 = itemView.getContext();
            final String text = choice.title;
            final String text2 = choice.detail;
            final String query = choice.query;
            // A null title becomes an empty string, so the view still gets a Spannable.
            final SpannableString text3 = new SpannableString((CharSequence)((text != null) ? text : ""));
            if (!TextUtils.isEmpty((CharSequence)text) && !TextUtils.isEmpty((CharSequence)query)) {
                final Locale root = Locale.ROOT;
                // Matching is case-insensitive under Locale.ROOT, so the result does not change
                // with the device language, and only the first occurrence is highlighted. Example:
                // title Apple Juice with query juice gives index 6 and a span from 6 to 11.
                final int index = text.toLowerCase(root).indexOf(query.toLowerCase(root));
                // Lower-casing can change a string's length, so the index found in the lowered
                // text is checked against the original title before spanning. When it is out of
                // range, the title is left plain.
                if (index >= 0 && query.length() + index <= text.length()) {
                    final int color = context2.getColor(2131099765);
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and StyleSpan 1 on the next line is
                    // bold.
                    text3.setSpan((Object)new ForegroundColorSpan(color), index, query.length() + index, 33);
                    text3.setSpan((Object)new StyleSpan(1), index, query.length() + index, 33);
                }
            }
            titleView.setText((CharSequence)text3);
            // Visibility is set in both branches because a recycled holder may still carry the
            // state of its previous row. Visibility 0 is VISIBLE and 8 is GONE.
            if (!TextUtils.isEmpty((CharSequence)text2)) {
                detailView.setVisibility(0);
                detailView.setText((CharSequence)text2);
            } else {
                detailView.setVisibility(8);
            }
            // The whole row is clickable, and its listener receives the Choice with code 3.
            itemView.setOnClickListener(new ClickDispatchListener(this, choice, (byte) 3));
        } else if (viewType == 5) {
            final MemberRowHolder memberRowHolder = (MemberRowHolder)holder;
            final JSONObject jsonObject = (JSONObject)((ArrayList)items).get(position);
            String s5;
            // org.json's optString returns an empty string for a missing key, so a blank or absent
            // displayName falls back to name, which may itself be empty.
            if ((s5 = jsonObject.optString("displayName")) == null || s5.trim().isEmpty()) {
                s5 = jsonObject.optString("name");
            }
            final String optString = jsonObject.optString("role");
            final boolean online = isOnline(jsonObject);
            final TextView nameView = memberRowHolder.nameView;
            final TextView roleView = memberRowHolder.roleView;
            final View rowView = memberRowHolder.itemView;
            nameView.setText((CharSequence)s5);
            roleView.setText((CharSequence)optString);
            String value2;
            // The avatar letter is the first character of the trimmed name, or ? when the name is
            // blank; for example, " xy" gives x.
            if (s5 == null) {
                value2 = "?";
            } else {
                final String trim = s5.trim();
                if (trim.isEmpty()) {
                    value2 = "?";
                } else {
                    value2 = trim.substring(0, 1);
                }
            }
            memberRowHolder.initialView.setText((CharSequence)value2);
            TextView statusView;
            String text4;
            if (online) {
                text4 = rowView.getResources().getString(2131888710);
                statusView = memberRowHolder.statusView;
            }
            else {
                statusView = memberRowHolder.statusView;
                text4 = rowView.getResources().getString(2131888709);
            }
            statusView.setText((CharSequence)text4);
            boolean b3 = false;
            // The role counts as admin when its trimmed text equals 管理员 exactly, or admin or owner
            // ignoring case. This one flag picks both the badge text and the role background.
            label626: {
                if (optString != null) {
                    final String trim2 = optString.trim();
                    if ("管理员".equals(trim2) || "admin".equalsIgnoreCase(trim2) || "owner".equalsIgnoreCase(trim2)) {
                        b3 = true;
                        break label626;
                    }
                }
                b3 = false;
            }
            String s6;
            if (b3) {
                s6 = rowView.getResources().getString(2131888699);
            } else {
                s6 = rowView.getResources().getString(2131888700);
            }
            memberRowHolder.roleBadgeView.setText((CharSequence)s6);
            final ImageView statusIcon = memberRowHolder.statusIcon;
            int imageResource;
            // The presence icons are platform drawables, chosen by the same online flag as the
            // status text.
            if (online) {
                imageResource = android.R.drawable.presence_online;
            } else {
                imageResource = android.R.drawable.presence_invisible;
            }
            statusIcon.setImageResource(imageResource);
            int backgroundResource;
            if (b3) {
                backgroundResource = 2131231270;
            } else {
                backgroundResource = 2131231271;
            }
            roleView.setBackgroundResource(backgroundResource);
            // A long press hands this row's raw JSONObject to the listener.
            rowView.setOnLongClickListener(new MemberLongClickListener(this, jsonObject, (byte) 0));
        } else if (viewType == 6) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            itemViewHolder.reset();
            final TextView countText = itemViewHolder.countText;
            final BatchSummary batchSummary = (BatchSummary)((ArrayList)items).get(position);
            itemViewHolder.secondaryText.setText((CharSequence)batchSummary.productName);
            // Mode 6 needs host to be a Context. The labels are built by prefixing resource
            // strings to the barcode, the quantity and the specification.
            final Context hostContext = (Context)host;
            itemViewHolder.primaryText.setText(hostContext.getString(2131886660) + batchSummary.barcode);
            itemViewHolder.amountText.setText(hostContext.getString(2131886663) + batchSummary.quantity);
            final String batchNo = batchSummary.specification;
            // The specification line is hidden when it is null or empty. The action text below
            // shows only when catalogMissing is set.
            if (batchNo != null && !batchNo.isEmpty()) {
                countText.setText(hostContext.getString(2131886322) + batchNo);
                countText.setVisibility(0);
            } else {
                countText.setVisibility(8);
            }
            int visibility;
            if (batchSummary.catalogMissing) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            itemViewHolder.actionText.setVisibility(visibility);
        } else if (viewType == 7) {
            final ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2)holder;
            final View itemView = itemViewHolder2.itemView;
            final ProductInfo productInfo = (ProductInfo)((ArrayList)items).get(position);
            final String name = productInfo.name;
            final String code = productInfo.code;
            String trim3 = "";
            String string7;
            // Name, code and spec each fall back to a resource string when empty, and are trimmed
            // otherwise.
            if (TextUtils.isEmpty((CharSequence)name)) {
                string7 = itemView.getContext().getString(2131886533);
            } else {
                string7 = productInfo.name.trim();
            }
            String key;
            if (TextUtils.isEmpty((CharSequence)code)) {
                key = itemView.getContext().getString(2131886430);
            } else {
                key = code.trim();
            }
            String str2;
            if (TextUtils.isEmpty((CharSequence)productInfo.spec)) {
                str2 = itemView.getContext().getString(2131886446);
            } else {
                str2 = productInfo.spec.trim();
            }
            final String price = productInfo.price;
            String trim4 = trim3;
            if (price != null) {
                trim4 = price.trim();
            }
            boolean b4 = false;
            // The price counts as set only when it is non-empty after trimming and not exactly
            // 0.00, so 0 or 0.0 still count as priced. Example: 12.50 is shown with the yuan sign
            // in one color, while 0.00 shows the fallback text in the other color.
            if (!TextUtils.isEmpty((CharSequence)trim4) && !"0.00".equals(trim4)) {
                b4 = true;
            }
            final TextView firstText = itemViewHolder2.firstText;
            final TextView thirdText = itemViewHolder2.thirdText;
            firstText.setText((CharSequence)string7);
            // Code and spec share one line, joined by a middle dot.
            itemViewHolder2.secondText.setText((CharSequence)(key + " · " + str2));
            if (b4) {
                trim3 = CommonUtils.concat("￥", trim4);
            }
            else {
                trim3 = itemView.getContext().getString(2131886440);
            }
            thirdText.setText((CharSequence)trim3);
            thirdText.setTextColor(itemView.getContext().getColor(b4 ? 2131099767 : 2131099803));
            // The click listener receives the ProductInfo with code 13.
            itemView.setOnClickListener(new ClickDispatchListener(this, productInfo, (byte)13));
        }
        else {
            final SettingsController settingsController = (SettingsController)holder;
            // Fallback for any viewType outside 0 to 7. Items is read through List, and the holder
            // must be the SettingsController built by onCreateViewHolder.
            final ExpiryRule expiryRule = (ExpiryRule)items.get(position);
            final String name2 = expiryRule.name;
            String s7;
            // The title falls back from name, to the first option, to a resource string. An empty
            // options list gives an empty summary.
            if (name2 != null && !name2.isEmpty()) {
                s7 = expiryRule.name;
            }
            else if (!expiryRule.options.isEmpty()) {
                s7 = (String)expiryRule.options.get(0);
            }
            else {
                s7 = settingsController.itemView.getContext().getString(2131887909);
            }
            settingsController.titleView.setText((CharSequence)s7);
            settingsController.summaryView.setText((CharSequence)String.join((CharSequence)", ", (Iterable<? extends CharSequence>)expiryRule.options));
            settingsController.valueView.setText((CharSequence)String.valueOf(expiryRule.days));
            // Both listeners are built on the holder rather than the adapter, and the primary one
            // also receives the resolved title.
            settingsController.primaryActionView.setOnClickListener(new DispatchingClickListener(settingsController, expiryRule, s7, (byte) 5));
            settingsController.secondaryActionView.setOnClickListener(new ClickDispatchListener(settingsController, expiryRule, (byte) 16));
        }
    }

    /**
     * Creates the holder that the matching bind branch casts to. Inflated layouts use attachToRoot
     * false because RecyclerView attaches rows itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final int viewType = this.viewType;
        if (viewType == 0) {
            final View inflateView = CommonUtils.inflateView(viewGroup, 2131492944, viewGroup, false);
            final SyncRequestHolder syncRequestHolder = new SyncRequestHolder(inflateView);
            syncRequestHolder.nameView = (TextView)inflateView.findViewById(2131296728);
            syncRequestHolder.roleView = (TextView)inflateView.findViewById(2131296771);
            syncRequestHolder.detailView = (TextView)inflateView.findViewById(2131296726);
            syncRequestHolder.count1View = (TextView)inflateView.findViewById(2131296762);
            syncRequestHolder.count2View = (TextView)inflateView.findViewById(2131296768);
            syncRequestHolder.count3View = (TextView)inflateView.findViewById(2131296790);
            syncRequestHolder.syncButton = (Button)inflateView.findViewById(2131296558);
            syncRequestHolder.pullButton = (Button)inflateView.findViewById(2131296556);
            syncRequestHolder.pushButton = (Button)inflateView.findViewById(2131296586);
            syncRequestHolder.removeButton = (Button)inflateView.findViewById(2131296549);
            return syncRequestHolder;
        }
        if (viewType == 1) {
            final View inflateView2 = CommonUtils.inflateView(viewGroup, 2131492945, viewGroup, false);
            final ImageRowHolder imageRowHolder = new ImageRowHolder(inflateView2);
            imageRowHolder.iconView = (ImageView)inflateView2.findViewById(2131296650);
            imageRowHolder.labelView = (TextView)inflateView2.findViewById(2131296737);
            return imageRowHolder;
        }
        if (viewType == 2) {
            final View inflateView3 = CommonUtils.inflateView(viewGroup, 2131492913, viewGroup, false);
            final ItemViewHolder3 itemViewHolder3 = new ItemViewHolder3(inflateView3);
            itemViewHolder3.titleView = (TextView)inflateView3.findViewById(2131297655);
            itemViewHolder3.subtitleView = (TextView)inflateView3.findViewById(2131297654);
            itemViewHolder3.actionButton = (Button)inflateView3.findViewById(2131296421);
            return itemViewHolder3;
        }
        if (viewType == 3) {
            // Mode 3 builds its views in code: a card wrapping an empty column, which
            // onBindViewHolder refills for each member.
            final Context context = viewGroup.getContext();
            final MaterialCardView card = ViewFactory.createCard(context);
            final LinearLayout column = ViewFactory.createColumn(context);
            card.addView((View)column);
            return new MemberCardHolder(this, (View)card, column);
        }
        if (viewType == 4) {
            final View inflateView4 = CommonUtils.inflateView(viewGroup, 2131492946, viewGroup, false);
            final ChoiceHolder choiceHolder = new ChoiceHolder(inflateView4);
            choiceHolder.titleView = (TextView)inflateView4.findViewById(2131296751);
            choiceHolder.detailView = (TextView)inflateView4.findViewById(2131296752);
            return choiceHolder;
        }
        if (viewType == 5) {
            final View inflateView5 = CommonUtils.inflateView(viewGroup, 2131493036, viewGroup, false);
            final MemberRowHolder memberRowHolder = new MemberRowHolder(inflateView5);
            memberRowHolder.nameView = (TextView)inflateView5.findViewById(2131297726);
            memberRowHolder.roleView = (TextView)inflateView5.findViewById(2131297727);
            memberRowHolder.initialView = (TextView)inflateView5.findViewById(2131297725);
            memberRowHolder.statusView = (TextView)inflateView5.findViewById(2131297728);
            memberRowHolder.roleBadgeView = (TextView)inflateView5.findViewById(2131297724);
            memberRowHolder.statusIcon = (ImageView)inflateView5.findViewById(2131297094);
            return memberRowHolder;
        }
        if (viewType == 6) {
            // Mode 6 inflates with host as the Context instead of the parent's, so host must be a
            // Context here as well.
            final View inflate = LayoutInflater.from((Context)host).inflate(2131492956, viewGroup, false);
            final ItemViewHolder itemViewHolder = new ItemViewHolder(inflate);
            itemViewHolder.secondaryText = (TextView)inflate.findViewById(2131296763);
            itemViewHolder.primaryText = (TextView)inflate.findViewById(2131296727);
            itemViewHolder.amountText = (TextView)inflate.findViewById(2131296767);
            itemViewHolder.countText = (TextView)inflate.findViewById(2131296726);
            itemViewHolder.actionText = (TextView)inflate.findViewById(2131296791);
            return itemViewHolder;
        }
        if (viewType == 7) {
            final View inflateView6 = CommonUtils.inflateView(viewGroup, 2131492949, viewGroup, false);
            final ItemViewHolder2 itemViewHolder2 = new ItemViewHolder2(inflateView6);
            itemViewHolder2.firstText = (TextView)inflateView6.findViewById(2131296775);
            itemViewHolder2.secondText = (TextView)inflateView6.findViewById(2131296774);
            itemViewHolder2.thirdText = (TextView)inflateView6.findViewById(2131296776);
            return itemViewHolder2;
        }
        // Any other viewType builds a SettingsController from the adapter and the inflated row.
        final View inflateView7 = CommonUtils.inflateView(viewGroup, 2131493041, viewGroup, false);
        return new SettingsController(this, inflateView7);
    }

    public void replaceItems(final List list) {
        final ArrayList items2 = (ArrayList)this.items;
        // The input is copied, with null becoming an empty list, so later changes the caller makes
        // to the passed list do not touch the rows.
        final ArrayList list2 = (list != null) ? new ArrayList<>(list) : new ArrayList<>();
        // The diff is computed while items still holds the old rows. Only afterward is the list
        // swapped in place and the updates dispatched, so RecyclerView rebinds against the new
        // contents. calculateDiff runs on the calling thread.
        final DiffUtil.DiffResult calculate = DiffUtil.calculateDiff(new AdapterDataTask(this, list2, (byte) 2));
        // Items are replaced in place rather than reassigned, so in mode 5 the list the activity
        // passed in changes too.
        items2.clear();
        items2.addAll(list2);
        calculate.dispatchUpdatesTo(this);
    }
}
