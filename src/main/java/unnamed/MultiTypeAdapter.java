/*
 * Serves five different lists through one RecyclerView adapter, picked by the kind byte:
 * EventLogActivity logs (0), PrintJobListFragment print jobs (1), DateBarcodeRecordsFragment scan
 * records (2), ToggleControlC log entries (3) and EventFragment expiry records (any other value).
 * getItemCount sizes the owner's list, and onCreateViewHolder builds either an inflated event row
 * or a card wrapping a column. onBindViewHolder casts the owner and holder to the types that match
 * the kind and fills the row from a Map entry. The owner must match the kind, or the casts throw
 * ClassCastException. Row and button clicks go to ClickDispatchListener or
 * DispatchingClickListener with this adapter and a numeric dispatch code.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.EventLogActivity;
import cn.ixmetec.hxhapp.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.time.Instant;
import java.util.List;
import java.util.Map;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    // The screen that owns the list; its type depends on kind.
    public final Object owner;
    // Selects which list and which row layout this adapter serves.
    public final byte kind;

    public MultiTypeAdapter(Object obj, byte b) {
        this.kind = b;
        this.owner = obj;
    }

    @Override
    public int getItemCount() {
        // The count comes from the same owner list that onBindViewHolder indexes, so positions
        // passed to bind stay within that list. Kinds above 3 and negative kinds all read
        // EventFragment.items.
        byte b = this.kind;
        Object obj = this.owner;
        switch (b) {
            case 0:
                return ((EventLogActivity) obj).logs.size();
            case 1:
                return ((PrintJobListFragment) obj).items.size();
            case 2:
                return ((DateBarcodeRecordsFragment) obj).records.size();
            case 3:
                return ((ToggleControlC) obj).items.size();
            default:
                return ((EventFragment) obj).items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int textColorRes;
        int typeLabelRes;
        int backgroundColorRes;
        int logTypeRes;
        int statusColor;
        byte b = this.kind;
        Object obj = this.owner;
        // Zero means "no string resource". It is assigned only for known operations in the
        // notification branch, and at 266 it decides between the localized label and the raw
        // operation text.
        int operationRes = 0;
        switch (b) {
            case 0: {
                EventViewHolder eventViewHolder = (EventViewHolder) holder;
                TextView tagView = eventViewHolder.tagView;
                TextView detailView = eventViewHolder.detailView;
                TextView titleView = eventViewHolder.titleView;
                TextView statusView = eventViewHolder.statusView;
                TextView expiryView = eventViewHolder.expiryView;
                TextView timeView = eventViewHolder.timeView;
                EventLogActivity eventLogActivity = (EventLogActivity) obj;
                Map map = (Map) eventLogActivity.logs.get(i);
                // Event logs have two shapes. Product logs, selected when the activity's type is
                // "product", show an action status and product details. All other logs are treated
                // as notifications with source, target and a delivery tag.
                if ("product".equals(eventLogActivity.type)) {
                    String action = EventLogActivity.getStringValue("action", map);
                    timeView.setText(EventLogActivity.formatTimestamp(EventLogActivity.getStringValue("processedAt", map)));
                    String statusAction = EventLogActivity.getStringValue("action", map);
                    byte statusIndex = -1;
                    // The action is mapped to an index and then to a status string. Every
                    // unmatched action, including -1, ends on the "updated" label. For example,
                    // "softDelete" gives index 3, which shows the soft-deleted label, and an
                    // unknown "archive" gives -1, which shows "updated".
                    switch (statusAction) {
                        case "create":
                            statusIndex = 0;
                            break;
                        case "delete":
                            statusIndex = 1;
                            break;
                        case "update":
                            statusIndex = 2;
                            break;
                        case "softDelete":
                            statusIndex = 3;
                            break;
                        default:
                            break;
                    }
                    statusView.setText(eventLogActivity.getString(statusIndex != 0 ? statusIndex != 1 ? statusIndex != 2 ? statusIndex != 3 ? R.string.event_action_status_updated : R.string.event_action_status_soft_deleted : R.string.event_action_status_updated : R.string.event_action_status_deleted : R.string.event_action_status_created));
                    byte colorIndex = -1;
                    // The color mapping differs from the text mapping. Delete uses the danger
                    // color, update uses info, softDelete uses the "updated" event color and
                    // unknown actions use the "unknown" color. A row can therefore read "updated"
                    // for an unknown action but carry the unknown color.
                    switch (action) {
                        case "create":
                            colorIndex = 0;
                            break;
                        case "delete":
                            colorIndex = 1;
                            break;
                        case "update":
                            colorIndex = 2;
                            break;
                        case "softDelete":
                            colorIndex = 3;
                            break;
                        default:
                            break;
                    }
                    statusView.setTextColor(eventLogActivity.getColor(colorIndex != 0 ? colorIndex != 1 ? colorIndex != 2 ? colorIndex != 3 ? R.color.event_action_color_unknown : R.color.event_action_color_updated : R.color.info : R.color.danger : R.color.event_action_color_created));
                    // The title falls back to the unknown-product string when productName is
                    // empty. A non-empty quantity is then combined after it with " ×".
                    String title = eventLogActivity.getString(R.string.event_unknown_product);
                    String productName = EventLogActivity.getStringValue("productName", map);
                    if (!productName.isEmpty()) {
                        title = productName;
                    }
                    String quantity = EventLogActivity.getStringValue("quantity", map);
                    if (!quantity.isEmpty()) {
                        title = CommonUtils.concat3(title, " ×", quantity);
                    }
                    titleView.setText(title);
                    // The detail line starts with the operator, or the unknown-operator string
                    // when the name is empty. An optional role follows in full-width parentheses,
                    // then area and barcode, each prefixed with " · ". For example, operator
                    // "op1", no role, area "A1" and barcode "123" give "op1 · A1 · 123".
                    StringBuilder detail = new StringBuilder();
                    String operator = eventLogActivity.getString(R.string.event_unknown_operator);
                    String operatorName = EventLogActivity.getStringValue("operatorName", map);
                    if (!operatorName.isEmpty()) {
                        operator = operatorName;
                    }
                    detail.append(operator);
                    String operatorRole = EventLogActivity.getStringValue("operatorRole", map);
                    if (!operatorRole.isEmpty()) {
                        ExceptionFactory.appendAll("（", operatorRole, "）", detail);
                    }
                    String area = EventLogActivity.getStringValue("area", map);
                    if (!area.isEmpty()) {
                        detail.append(" · ").append(area);
                    }
                    String barcode = EventLogActivity.getStringValue("barcode", map);
                    if (!barcode.isEmpty()) {
                        detail.append(" · ").append(barcode);
                    }
                    detailView.setText(detail.toString());
                    String expirationDate = EventLogActivity.getStringValue("expirationDate", map);
                    // The expiry line uses the same expirationDate value for its relative date
                    // text and for its color, so an empty date goes to both helpers.
                    expiryView.setText(eventLogActivity.getString(R.string.label_expiry_date) + " " + eventLogActivity.formatDateWithRelative(expirationDate));
                    expiryView.setTextColor(eventLogActivity.getDateColor(expirationDate));
                    // 8 is View.GONE, so product rows hide the tag. Notification rows set it back
                    // to 0 (View.VISIBLE) at 275, which matters because recycled holders keep the
                    // previous visibility.
                    tagView.setVisibility(8);
                } else {
                    // Notification rows are timed by createdAt, while product rows use
                    // processedAt.
                    timeView.setText(EventLogActivity.formatTimestamp(EventLogActivity.getStringValue("createdAt", map)));
                    String notificationType = EventLogActivity.getStringValue("notificationType", map);
                    // Known notification types get a localized label. typeLabelRes stays 0 for
                    // unknown types, and the raw notificationType string is shown instead.
                    switch (notificationType) {
                        case "team_member_changed":
                            typeLabelRes = R.string.event_notification_type_team_member_changed;
                            break;
                        case "product_batch_deleted":
                            typeLabelRes = R.string.event_notification_type_product_deleted;
                            break;
                        case "team_info_changed":
                            typeLabelRes = R.string.event_notification_type_team_changed;
                            break;
                        case "product_batch_changed":
                            typeLabelRes = R.string.event_notification_type_product_changed;
                            break;
                        case "team_member_left":
                            typeLabelRes = R.string.event_notification_type_member_left;
                            break;
                        default:
                            typeLabelRes = 0;
                            break;
                    }
                    if (typeLabelRes != 0) {
                        notificationType = eventLogActivity.getString(typeLabelRes);
                    }
                    statusView.setText(notificationType);
                    statusView.setTextColor(eventLogActivity.getColor(R.color.event_action_color_unknown));
                    // The title is "source → target". Source falls back to the unknown-operator
                    // string. Target prefers the user name, then the user id, then the
                    // unknown-target string.
                    String source = eventLogActivity.getString(R.string.event_unknown_operator);
                    String sourceUserName = EventLogActivity.getStringValue("sourceUserName", map);
                    if (!sourceUserName.isEmpty()) {
                        source = sourceUserName;
                    }
                    String target = eventLogActivity.getString(R.string.event_notification_target_unknown);
                    String targetUserName = EventLogActivity.getStringValue("targetUserName", map);
                    String targetUserId = EventLogActivity.getStringValue("targetUserId", map);
                    if (!targetUserName.isEmpty()) {
                        target = targetUserName;
                    } else if (!targetUserId.isEmpty()) {
                        target = targetUserId;
                    }
                    titleView.setText(source + " → " + target);
                    // "-" stands in when there is no product name, so the detail line always has a
                    // left part before " · ".
                    String productLabel = "-";
                    String productName = EventLogActivity.getStringValue("productName", map);
                    if (!productName.isEmpty()) {
                        productLabel = productName;
                    }
                    String operation = EventLogActivity.getStringValue("operation", map);
                    byte operationIndex = -1;
                    // "join" maps to the "involved" label, and create, delete and update map to
                    // the same status strings as product rows. Any other operation leaves
                    // operationRes at 0 and is shown raw. For example, product "Milk" with
                    // operation "join" gives "Milk · " followed by the involved label.
                    switch (operation) {
                        case "create":
                            operationIndex = 0;
                            break;
                        case "delete":
                            operationIndex = 1;
                            break;
                        case "update":
                            operationIndex = 2;
                            break;
                        case "join":
                            operationIndex = 3;
                            break;
                        default:
                            break;
                    }
                    switch (operationIndex) {
                        case 0:
                            operationRes = R.string.event_action_status_created;
                            break;
                        case 1:
                            operationRes = R.string.event_action_status_deleted;
                            break;
                        case 2:
                            operationRes = R.string.event_action_status_updated;
                            break;
                        case 3:
                            operationRes = R.string.event_action_status_involved;
                            break;
                        default:
                            break;
                    }
                    String operationLabel = operation;
                    if (operationRes != 0) {
                        operationLabel = eventLogActivity.getString(operationRes);
                    }
                    StringBuilder detail = new StringBuilder(productLabel);
                    detail.append(" · ").append(operationLabel);
                    detailView.setText(detail.toString());
                    String expirationDate = EventLogActivity.getStringValue("expirationDate", map);
                    expiryView.setText(eventLogActivity.getString(R.string.label_expiry_date) + " " + eventLogActivity.formatDateWithRelative(expirationDate));
                    expiryView.setTextColor(eventLogActivity.getDateColor(expirationDate));
                    tagView.setVisibility(0);
                    tagView.setText(eventLogActivity.getString(R.string.event_status_prefix) + "：" + eventLogActivity.describeStatus(map));
                    // Picks the tag color in order. A delivered notification gets the "created"
                    // color. An undelivered one whose expiresAt is an ISO-8601 instant in the past
                    // gets danger, and the break skips the fallback. An empty value, a value that
                    // Instant.parse rejects (the exception is swallowed) or a future instant ends
                    // on the "updated" color.
                    pickColor:
                    {
                        if (EventLogActivity.getBooleanValue("isDelivered", map)) {
                            statusColor = eventLogActivity.getColor(R.color.event_action_color_created);
                        } else {
                            String expiresAt = EventLogActivity.getStringValue("expiresAt", map);
                            if (!expiresAt.isEmpty()) {
                                try {
                                    if (Instant.parse(expiresAt).isBefore(Instant.now())) {
                                        statusColor = eventLogActivity.getColor(R.color.danger);
                                        break pickColor;
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            statusColor = eventLogActivity.getColor(R.color.event_action_color_updated);
                        }
                    }
                    tagView.setTextColor(statusColor);
                }
                // The listener is replaced on every bind, so a recycled row never keeps the click
                // target of its previous log entry.
                eventViewHolder.itemView.setOnClickListener(new ClickDispatchListener(this, map, (byte) 2));
                return;
            }
            // Print job rows build all their child views at bind time inside the card's column.
            case 1: {
                RecordViewHolder printJobViewHolder = (RecordViewHolder) holder;
                PrintJobListFragment printJobListFragment = (PrintJobListFragment) obj;
                Map job = (Map) printJobListFragment.items.get(i);
                LinearLayout container = printJobViewHolder.container;
                Context context = container.getContext();
                // Clearing first is required because the holder is recycled. Without it, each bind
                // would append another header and caption lines below the old ones.
                container.removeAllViews();
                // Missing fields get fixed defaults: empty id and user, template "20x20" and item
                // count 0. Token counts come from the nested "voided" map and default to 0.
                String objectId = BarcodeRules.getStringOr(job, "objectId", "");
                String printedAt = BarcodeRules.formatTime(BarcodeRules.getStringOr(job, "printedAt", ""));
                String userId = BarcodeRules.getStringOr(job, "userId", "");
                String templateId = BarcodeRules.getStringOr(job, "templateId", "20x20");
                int itemCount = BarcodeRules.getIntOr(job, "itemCount", 0);
                Map voided = BarcodeRules.asMap(job.get("voided"));
                int voidedTokens = BarcodeRules.getIntOr(voided, "tokens", 0);
                int activeTokens = BarcodeRules.getIntOr(voided, "activeTokens", 0);
                List items = BarcodeRules.asList(job.get("items"));
                LinearLayout header = new LinearLayout(context);
                // Orientation 0 is HORIZONTAL and gravity 16 is CENTER_VERTICAL. In setTextSize,
                // unit 2 is SP, and typeface style 1 is bold.
                header.setOrientation(0);
                header.setGravity(16);
                TextView timeView = new TextView(context);
                timeView.setText(printedAt);
                timeView.setTextColor(context.getColor(R.color.text_primary));
                timeView.setTextSize(2, 14.0f);
                timeView.setTypeface(timeView.getTypeface(), 1);
                // A width of 0 with weight 1 lets the time text take all space left beside the
                // badge. -2 is WRAP_CONTENT.
                header.addView(timeView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                // The job counts as voided only when some tokens were voided and none remain
                // active. For example, tokens 5 with active 0 is voided; tokens 5 with active 2 is
                // active; tokens 0 with active 0 is also active.
                boolean fullyVoided = voidedTokens > 0 && activeTokens == 0;
                header.addView(ViewFactory.createBadgeView(context, printJobListFragment.getText(fullyVoided ? R.string.qr_records_status_voided : R.string.qr_records_status_active), fullyVoided ? R.color.danger_background : R.color.success_background, fullyVoided ? R.color.danger : R.color.success));
                container.addView(header);
                // The meta caption fills the template string with template id, item count, active
                // and voided counts. The user id is added after " · " only when it is non-empty.
                container.addView(ViewFactory.createCaptionView(context, printJobListFragment.getString(R.string.print_jobs_meta_template, templateId, Integer.valueOf(itemCount), Integer.valueOf(activeTokens), Integer.valueOf(voidedTokens)) + (userId.isEmpty() ? "" : " · " + userId)));
                // Show at most three items; the rest are summarised by a count line.
                int min = Math.min(items.size(), 3);
                for (int index = 0; index < min; index++) {
                    Map item = (Map) items.get(index);
                    String productName = BarcodeRules.getStringOr(item, "productName", "");
                    // Each item accepts either naming scheme: barcode or "ob", and expirationDate
                    // or "exp". Quantity defaults to 1 rather than 0.
                    String barcode = BarcodeRules.getStringOr(item, "barcode", BarcodeRules.getStringOr(item, "ob", ""));
                    String expirationDate = BarcodeRules.getStringOr(item, "expirationDate", BarcodeRules.getStringOr(item, "exp", ""));
                    int quantity = BarcodeRules.getIntOr(item, "quantity", 1);
                    StringBuilder line = new StringBuilder("• ");
                    if (!productName.isEmpty()) {
                        // With a product name, the barcode part becomes "name (barcode)". Without
                        // one, the bare barcode is used.
                        barcode = ExceptionFactory.concatFour(productName, " (", barcode, ")");
                    }
                    StringFormatter.appendJoined(line, barcode, " · ", expirationDate, " ×");
                    line.append(quantity);
                    container.addView(ViewFactory.createCaptionView(context, line.toString()));
                }
                // For example, a job with 5 items shows three item lines and then "……共 5 组". With
                // 3 or fewer items, no summary line is added.
                if (items.size() > min) {
                    container.addView(ViewFactory.createCaptionView(context, "……共 " + items.size() + " 组"));
                }
                // The void-whole-job button appears only while active tokens remain. Its click
                // carries the job's objectId with dispatch code 12, and it sits 8dp below the
                // captions.
                if (activeTokens > 0) {
                    MaterialButton voidButton = new MaterialButton(context, null, R.attr.materialButtonOutlinedStyle);
                    voidButton.setText(R.string.print_jobs_void_whole);
                    voidButton.setTextColor(context.getColor(R.color.danger));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    params.topMargin = ViewFactory.dpToPx(context, 8);
                    voidButton.setLayoutParams(params);
                    voidButton.setOnClickListener(new ClickDispatchListener(this, objectId, (byte) 12));
                    container.addView(voidButton);
                    return;
                }
                return;
            }
            // Scan record rows show the barcode with a status badge, then a caption of scan time,
            // optional expiry date and optional device id.
            case 2: {
                RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
                Map record = (Map) ((DateBarcodeRecordsFragment) obj).records.get(i);
                LinearLayout container = recordViewHolder.container;
                Context context = container.getContext();
                container.removeAllViews();
                String originalBarcode = BarcodeRules.getStringOr(record, "originalBarcode", "");
                String expiryDate = BarcodeRules.getStringOr(record, "expiryDate", "");
                String status = BarcodeRules.getStringOr(record, "status", "");
                String deviceId = BarcodeRules.getStringOr(record, "deviceId", "");
                String scannedAt = BarcodeRules.formatTime(BarcodeRules.getStringOr(record, "scannedAt", ""));
                LinearLayout header = new LinearLayout(context);
                header.setOrientation(0);
                header.setGravity(16);
                TextView codeView = new TextView(context);
                // An empty originalBarcode falls back to rawCode, and to "—" when that is missing
                // too.
                codeView.setText(originalBarcode.isEmpty() ? BarcodeRules.getStringOr(record, "rawCode", "—") : originalBarcode);
                codeView.setTextColor(context.getColor(R.color.text_primary));
                codeView.setTextSize(2, 14.0f);
                codeView.setTypeface(codeView.getTypeface(), 1);
                header.addView(codeView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                if (status == null) {
                    backgroundColorRes = R.color.neutral_background;
                    textColorRes = R.color.text_secondary;
                } else if (status.startsWith("expired") || "revoked".equals(status) || "batch_disabled".equals(status) || "qr_token_expired".equals(status) || "scope_mismatch".equals(status)) {
                    backgroundColorRes = R.color.danger_background;
                    textColorRes = R.color.danger;
                } else if (status.startsWith("near_expiry") || "unverified".equals(status)) {
                    backgroundColorRes = R.color.warning_background;
                    textColorRes = R.color.warning;
                } else if (status.startsWith("ok")) {
                    backgroundColorRes = R.color.success_background;
                    textColorRes = R.color.success;
                } else if ("unknown_token".equals(status)) {
                    backgroundColorRes = R.color.info_background;
                    textColorRes = R.color.info;
                } else {
                    backgroundColorRes = R.color.neutral_background;
                    textColorRes = R.color.text_secondary;
                }
                header.addView(ViewFactory.createBadgeView(context, ViewFactory.describeTokenStatus(context, status), backgroundColorRes, textColorRes));
                container.addView(header);
                // The expiry date and device id are each appended only when non-empty, so a bare
                // record shows just the formatted scan time.
                StringBuilder caption = new StringBuilder().append(scannedAt);
                if (!expiryDate.isEmpty()) {
                    caption.append(" · 到期 ").append(expiryDate);
                }
                if (!deviceId.isEmpty()) {
                    caption.append(" · ").append(deviceId);
                }
                container.addView(ViewFactory.createCaptionView(context, caption.toString()));
                return;
            }
            // Security log rows show a typed badge with the time right-aligned beside it. A
            // caption follows with device, masked IP and action, and then an optional error line.
            case 3: {
                RecordViewHolder scanLogViewHolder = (RecordViewHolder) holder;
                Map entry = (Map) ((ToggleControlC) obj).items.get(i);
                LinearLayout container = scanLogViewHolder.container;
                Context context = container.getContext();
                container.removeAllViews();
                String eventType = BarcodeRules.getStringOr(entry, "eventType", "");
                String deviceId = BarcodeRules.getStringOr(entry, "deviceId", "");
                String ipMasked = BarcodeRules.getStringOr(entry, "ipMasked", "");
                String timestamp = BarcodeRules.formatTime(BarcodeRules.getStringOr(entry, "timestamp", ""));
                String action = BarcodeRules.getStringOr(entry, "action", "");
                String errorMessage = BarcodeRules.getStringOr(entry, "errorMessage", "");
                LinearLayout header = new LinearLayout(context);
                header.setOrientation(0);
                header.setGravity(16);
                // ADMIN_ACTION uses info colors and RATE_LIMIT_EXCEEDED uses warning colors. Every
                // other type, including a null one, uses danger colors. The colors are chosen from
                // the raw type before it is replaced by its label.
                int badgeBackground = "ADMIN_ACTION".equals(eventType) ? R.color.info_background : "RATE_LIMIT_EXCEEDED".equals(eventType) ? R.color.warning_background : R.color.danger_background;
                int badgeText = "ADMIN_ACTION".equals(eventType) ? R.color.info : "RATE_LIMIT_EXCEEDED".equals(eventType) ? R.color.warning : R.color.danger;
                // The null check is needed because a switch on a null String throws
                // NullPointerException. A null type is shown as "—".
                if (eventType != null) {
                    switch (eventType) {
                        case "ADMIN_ACTION":
                            logTypeRes = R.string.log_type_admin_action;
                            break;
                        case "DEVICE_DISABLED":
                            logTypeRes = R.string.log_type_device_disabled;
                            break;
                        case "DEVICE_FINGERPRINT_MISMATCH":
                            logTypeRes = R.string.log_type_device_fingerprint_mismatch;
                            break;
                        case "LOGIN_FAILURE":
                            logTypeRes = R.string.log_type_login_failure;
                            break;
                        case "RATE_LIMIT_EXCEEDED":
                            logTypeRes = R.string.log_type_rate_limit_exceeded;
                            break;
                        case "SUSPICIOUS_ACTIVITY":
                            logTypeRes = R.string.log_type_suspicious_activity;
                            break;
                        default:
                            logTypeRes = 0;
                            break;
                    }
                    // Unknown event types are shown as they are.
                    if (logTypeRes != 0) {
                        eventType = context.getString(logTypeRes);
                    }
                } else {
                    eventType = "—";
                }
                header.addView(ViewFactory.createBadgeView(context, eventType, badgeBackground, badgeText));
                TextView timeView = new TextView(context);
                timeView.setText(timestamp);
                timeView.setTextColor(context.getColor(R.color.text_secondary));
                timeView.setTextSize(2, 11.0f);
                // 8388613 is Gravity.END, which pushes the timestamp to the trailing edge of its
                // weighted space.
                timeView.setGravity(8388613);
                header.addView(timeView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                container.addView(header);
                // The caption always starts with the device id, or "—" when it is empty. The
                // masked IP and the action are added only when present.
                StringBuilder caption = new StringBuilder(deviceId.isEmpty() ? "—" : deviceId);
                if (!ipMasked.isEmpty()) {
                    caption.append(" · IP ").append(ipMasked);
                }
                if (!action.isEmpty()) {
                    caption.append(" · ").append(action);
                }
                container.addView(ViewFactory.createCaptionView(context, caption.toString()));
                // The error message gets its own caption line in the danger color, and only when
                // it is non-empty.
                if (!errorMessage.isEmpty()) {
                    TextView errorView = ViewFactory.createCaptionView(context, errorMessage);
                    errorView.setTextColor(context.getColor(R.color.danger));
                    container.addView(errorView);
                    return;
                }
                return;
            }
            // Expiry record rows show "ob · exp" with a status badge, a caption with quantity and
            // update time, an optional note, and a soft-delete button.
            default: {
                RecordViewHolder expiryViewHolder = (RecordViewHolder) holder;
                EventFragment eventFragment = (EventFragment) obj;
                Map record = (Map) eventFragment.items.get(i);
                LinearLayout container = expiryViewHolder.container;
                Context context = container.getContext();
                container.removeAllViews();
                String ob = BarcodeRules.getStringOr(record, "ob", "");
                String exp = BarcodeRules.getStringOr(record, "exp", "");
                int quantity = BarcodeRules.getIntOr(record, "quantity", 0);
                // Status defaults to "normal", so a record without a status gets the normal label
                // and success colors.
                String status = BarcodeRules.getStringOr(record, "status", "normal");
                String note = BarcodeRules.getStringOr(record, "note", "");
                String updatedAt = BarcodeRules.formatTime(BarcodeRules.getStringOr(record, "updatedAt", ""));
                LinearLayout header = new LinearLayout(context);
                header.setOrientation(0);
                header.setGravity(16);
                TextView titleView = new TextView(context);
                titleView.setText(ob + " · " + exp);
                titleView.setTextColor(context.getColor(R.color.text_primary));
                titleView.setTextSize(2, 14.0f);
                titleView.setTypeface(titleView.getTypeface(), 1);
                header.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                // Expired records use danger colors, near_expiry uses warning and deleted uses
                // neutral with secondary text. Every other status, "handled" and "normal"
                // included, uses success colors.
                int badgeBackground = "expired".equals(status) ? R.color.danger_background : "near_expiry".equals(status) ? R.color.warning_background : "deleted".equals(status) ? R.color.neutral_background : R.color.success_background;
                int badgeText = "expired".equals(status) ? R.color.danger : "near_expiry".equals(status) ? R.color.warning : "deleted".equals(status) ? R.color.text_secondary : R.color.success;
                // "handled" has its own label even though it shares the success colors of normal.
                // Any unrecognized status is labelled normal.
                header.addView(ViewFactory.createBadgeView(context, "near_expiry".equals(status) ? context.getString(R.string.expiry_status_near) : "expired".equals(status) ? context.getString(R.string.expiry_status_expired) : "handled".equals(status) ? context.getString(R.string.expiry_status_handled) : "deleted".equals(status) ? context.getString(R.string.expiry_status_deleted) : context.getString(R.string.expiry_status_normal), badgeBackground, badgeText));
                container.addView(header);
                container.addView(ViewFactory.createCaptionView(context, "数量：" + quantity + " · 更新：" + updatedAt));
                if (!note.isEmpty()) {
                    container.addView(ViewFactory.createCaptionView(context, "备注：" + note));
                }
                // Tapping the row passes the whole record with dispatch code 19.
                expiryViewHolder.itemView.setOnClickListener(new ClickDispatchListener(this, record, (byte) 19));
                // Records already marked deleted get no soft-delete button. For all others, the
                // button passes the record's ob and exp with dispatch code 6 and sits 6dp below
                // the captions.
                if (!"deleted".equals(status)) {
                    MaterialButton deleteButton = new MaterialButton(context, null, R.attr.materialButtonOutlinedStyle);
                    deleteButton.setText(R.string.expiry_soft_delete);
                    deleteButton.setTextColor(context.getColor(R.color.danger));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    params.topMargin = ViewFactory.dpToPx(context, 6);
                    deleteButton.setLayoutParams(params);
                    deleteButton.setOnClickListener(new DispatchingClickListener(this, ob, exp, (byte) 6));
                    container.addView(deleteButton);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored and only the kind decides the row layout. Kind 0
        // inflates the event log layout into an EventViewHolder. Every other kind gets the same
        // card wrapping a column, and onBindViewHolder clears and refills that column.
        byte b = this.kind;
        switch (b) {
            case 0:
                return new EventViewHolder(CommonUtils.inflateView(viewGroup, R.layout.item_event_log, viewGroup, false));
            case 1:
                Context context = viewGroup.getContext();
                MaterialCardView card = ViewFactory.createCard(context);
                LinearLayout column = ViewFactory.createColumn(context);
                card.addView(column);
                return new RecordViewHolder(card, column);
            case 2:
                Context context2 = viewGroup.getContext();
                MaterialCardView card2 = ViewFactory.createCard(context2);
                LinearLayout column2 = ViewFactory.createColumn(context2);
                card2.addView(column2);
                return new RecordViewHolder(card2, column2);
            case 3:
                Context context3 = viewGroup.getContext();
                MaterialCardView card3 = ViewFactory.createCard(context3);
                LinearLayout column3 = ViewFactory.createColumn(context3);
                card3.addView(column3);
                return new RecordViewHolder(card3, column3);
            default:
                Context context4 = viewGroup.getContext();
                MaterialCardView card4 = ViewFactory.createCard(context4);
                LinearLayout column4 = ViewFactory.createColumn(context4);
                card4.addView(column4);
                return new RecordViewHolder(card4, column4);
        }
    }
}
