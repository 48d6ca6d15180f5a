/*
 * Runs one of three deferred jobs chosen by the mode byte set in its constructor: applying a
 * session check result to a member-management screen, uploading one inventory item to a Parse
 * cloud function, or refreshing a team screen's buttons and status. Each constructor stores its
 * arguments in the same five generic fields, and run casts them back to the types that constructor
 * took, so mode and field types must match. The upload job holds a ParseManager request slot for
 * its whole run and reports through a sync callback, either directly or via checkBatchStatus.
 */
package unnamed;

import android.content.Context;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

import com.parse.ParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class ProductTaskRunnable implements Runnable {
    /**
     * Selects the branch of run: 0 session result, 1 inventory upload, 2 (and any other value)
     * team screen refresh; the other five fields mean different things per mode.
     */
    public final byte mode;
    public final Object host;
    public final Object subject;
    public final String text;
    public final boolean flag;
    public final Object extra;

    /**
     * Mode 0: the session check result; runnable may be null and runs only when the session is
     * invalid.
     */
    public ProductTaskRunnable(MemberManagementActivity memberManagementActivity, boolean valid, String userId, UserIdCallback sessionCallback, Runnable runnable) {
        this.mode = 0;
        this.host = memberManagementActivity;
        this.flag = valid;
        this.text = userId;
        this.subject = sessionCallback;
        this.extra = runnable;
    }

    /**
     * Mode 2: team screen refresh; team may be null, in which case only buttons and status change.
     */
    public ProductTaskRunnable(TeamFragment teamFragment, TeamMember teamMember, boolean rejected, Team team, String value) {
        this.mode = 2;
        this.host = teamFragment;
        this.subject = teamMember;
        this.flag = rejected;
        this.extra = team;
        this.text = value;
    }

    /**
     * Mode 1: uploads inventoryItem under uploaderName, with results delivered to syncCallback.
     */
    public ProductTaskRunnable(ParseSyncManager parseSyncManager, InventoryItem inventoryItem, String uploaderName, boolean isAdmin, ParseSyncManager.SyncCallback syncCallback) {
        this.mode = 1;
        this.host = parseSyncManager;
        this.subject = inventoryItem;
        this.text = uploaderName;
        this.flag = isAdmin;
        this.extra = syncCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MemberManagementActivity memberManagementActivity = (MemberManagementActivity) this.host;
                boolean valid = this.flag;
                String userId = this.text;
                UserIdCallback sessionCallback = (UserIdCallback) this.subject;
                Runnable runnable = (Runnable) this.extra;
                int i = MemberManagementActivity.DEFAULT_MODE;
                // A finishing or destroyed activity gets no update, and neither the callback nor
                // the runnable runs.
                if (!memberManagementActivity.isFinishing() && !memberManagementActivity.isDestroyed()) {
                    if (valid) {
                        String teamId = memberManagementActivity.teamId;
                        // A null team id is cached as the empty string, so the session cache never
                        // holds null for it.
                        if (teamId == null) {
                            teamId = "";
                        }
                        memberManagementActivity.sessionTeamId = teamId;
                        memberManagementActivity.sessionUserId = userId;
                        memberManagementActivity.lastSessionTime = System.currentTimeMillis();
                        sessionCallback.onUserId(userId);
                        return;
                    }
                    // On an invalid session the cache is cleared first, then the optional runnable
                    // runs, then the toast shows.
                    memberManagementActivity.resetSessionCache();
                    if (runnable != null) {
                        runnable.run();
                    }
                    ToastUtil.show(memberManagementActivity, memberManagementActivity.getString(R.string.session_expired_logout));
                    return;
                }
                return;
            }
            case 1: {
                ParseSyncManager parseSyncManager = (ParseSyncManager) this.host;
                InventoryItem inventoryItem = (InventoryItem) this.subject;
                String uploaderName = this.text;
                boolean isAdmin = this.flag;
                ParseSyncManager.SyncCallback syncCallback = (ParseSyncManager.SyncCallback) this.extra;
                Context context = parseSyncManager.appContext;
                try {
                    ParseManager instance = ParseManager.getInstance();
                    // The slot taken here is released in the finally block on every exit from this
                    // try, including the early returns.
                    instance.tryAcquireRequestSlot();
                    // Deleted items take a separate path: a soft-delete payload goes to a
                    // different cloud function and the result is reported at once rather than
                    // through checkBatchStatus.
                    if (inventoryItem.isDeleted()) {
                        Map<String, Object> callCloudFunction = parseSyncManager.callCloudFunction("syncProductBatchOperation", parseSyncManager.buildSoftDeletePayload(inventoryItem, uploaderName, isAdmin), "", (String) null);
                        // A null response counts as success; a response whose success is not TRUE
                        // fails with its message, or the sync_save_failed string when it has none.
                        if (callCloudFunction == null || Boolean.TRUE.equals(callCloudFunction.get("success"))) {
                            syncCallback.onSuccess();
                            return;
                        }
                        Object responseMessage = callCloudFunction.get("message");
                        String errorMessage;
                        if (responseMessage != null) {
                            errorMessage = String.valueOf(responseMessage);
                        } else {
                            errorMessage = context.getString(R.string.sync_save_failed);
                        }
                        syncCallback.onError(errorMessage);
                        return;
                    }
                    // Builds one batch entry; objectId is added only when non-null and non-blank,
                    // so a value like "  " is left out, and shelfLife and quantity are sent as
                    // strings.
                    HashMap hashMap = new HashMap();
                    hashMap.put("localId", inventoryItem.getId());
                    if (inventoryItem.getObjectId() != null && !inventoryItem.getObjectId().trim().isEmpty()) {
                        hashMap.put("objectId", inventoryItem.getObjectId());
                    }
                    hashMap.put("barcode", inventoryItem.getBarcode());
                    hashMap.put("productName", inventoryItem.getProductName());
                    hashMap.put("manufactureDate", inventoryItem.getManufactureDate());
                    hashMap.put("shelfLife", String.valueOf(inventoryItem.getShelfLife()));
                    hashMap.put("shelfLifeUnit", inventoryItem.getShelfLifeUnit());
                    hashMap.put("expirationDate", inventoryItem.getExpirationDate());
                    hashMap.put("returnable", inventoryItem.getReturnable());
                    hashMap.put("quantity", String.valueOf(inventoryItem.getQuantity()));
                    hashMap.put("area", inventoryItem.getArea());
                    hashMap.put("category", inventoryItem.getCategory());
                    hashMap.put("saveTime", inventoryItem.getSaveTime());
                    hashMap.put("note", inventoryItem.getNote());
                    hashMap.put("isChecked", inventoryItem.isChecked());
                    hashMap.put("teamId", "");
                    hashMap.put("uploaderName", uploaderName);
                    hashMap.put("uploaderRole", isAdmin ? "" : "");
                    hashMap.put("isAdmin", Boolean.valueOf(isAdmin));
                    hashMap.put("compositeKey", ContactUtils.buildDedupKey(inventoryItem, ""));
                    if (inventoryItem.isDeleted()) {
                        hashMap.put("isDeleted", Boolean.TRUE);
                        hashMap.put("deletedBy", inventoryItem.getDeletedBy());
                        hashMap.put("deletedAt", inventoryItem.getDeletedAt());
                    } else {
                        hashMap.put("isDeleted", Boolean.FALSE);
                        hashMap.put("deletedBy", null);
                        hashMap.put("deletedAt", null);
                    }
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(hashMap);
                    // Request id is req_, the current millis and a random 0 to 999, e.g. millis
                    // 5000 and draw 42 give req_5000_42; it and deviceId are later used to poll
                    // the batch status.
                    String requestId = "req_" + System.currentTimeMillis() + "_" + new Random().nextInt(1000);
                    String uploadId = "" + UUID.randomUUID().toString();
                    String deviceId = instance.getDeviceId();
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("batches", arrayList);
                    hashMap2.put("teamId", "");
                    hashMap2.put("isAdmin", Boolean.valueOf(isAdmin));
                    hashMap2.put("deviceId", deviceId);
                    hashMap2.put("requestId", requestId);
                    hashMap2.put("uploadId", uploadId);
                    hashMap2.put("uploaderName", uploaderName);
                    hashMap2.put("uploaderRole", isAdmin ? "" : "");
                    try {
                        // Failures here do not reach the callback: the item is queued for offline
                        // saving with the server message, and control still goes on to the status
                        // check.
                        Map map = (Map) parseSyncManager.invokeCloudFunction("batchSaveProductBatches", "", hashMap2);
                        boolean success = map != null && Boolean.TRUE.equals(map.get("success"));
                        Object failedItems = map != null ? map.get("failedItems") : null;
                        // A success flag of TRUE with a non-empty failedItems list still counts as
                        // failure; a failedItems value that is not a List is ignored.
                        boolean hasFailedItems = (failedItems instanceof List) && !((List) failedItems).isEmpty();
                        if (!success || hasFailedItems) {
                            String failureMessage;
                            if (map != null && map.get("message") != null) {
                                failureMessage = String.valueOf(map.get("message"));
                            } else {
                                failureMessage = "";
                            }
                            parseSyncManager.queueOfflineSave(Collections.singletonList(inventoryItem), "", failureMessage);
                        }
                    } catch (ParseException saveError) {
                        parseSyncManager.queueOfflineSave(Collections.singletonList(inventoryItem), "", saveError.getMessage());
                    }
                    try {
                        // Waits one second before polling; an interrupt cuts the wait short and
                        // the interrupt flag is restored for callers.
                        Thread.sleep(1000);
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                    }
                    // For non-deleted items, the outcome reaches syncCallback only through this
                    // status check.
                    parseSyncManager.checkBatchStatus(requestId, deviceId, syncCallback);
                } catch (ParseException e) {
                    // For code 137, four specific messages such as duplicate_composite_key count
                    // as success; any other message with that code, and any other code, goes to
                    // onError.
                    if (e.getCode() == 137) {
                        String message = e.getMessage();
                        if ("soft_deleted_record_restored".equals(message) || "soft_delete_handled".equals(message) || "duplicate_composite_key".equals(message) || "duplicate_handled".equals(message)) {
                            syncCallback.onSuccess();
                            return;
                        }
                        syncCallback.onError(message);
                        return;
                    }
                    syncCallback.onError(e.getMessage());
                } catch (Exception error) {
                    // Any other exception is reported through the sync_save_error format string
                    // filled with the exception message.
                    syncCallback.onError(context.getString(R.string.sync_save_error, new Object[]{error.getMessage()}));
                } finally {
                    ParseManager.getInstance().releaseRequestSlot();
                }
                return;
            }
            default: {
                TeamFragment teamFragment = (TeamFragment) this.host;
                TeamMember teamMember = (TeamMember) this.subject;
                boolean rejected = this.flag;
                Team team = (Team) this.extra;
                String value = this.text;
                // 8 and 0 are View.GONE and View.VISIBLE: the status text, edit, scan and hidden
                // buttons are hidden while the options layout is shown.
                teamFragment.passwordStatusText.setVisibility(8);
                teamFragment.layoutOptions.setVisibility(0);
                teamFragment.btnEditTeam.setVisibility(8);
                teamFragment.btnEditAdmin.setVisibility(8);
                teamFragment.btnScan.setVisibility(8);
                // A role equal to the empty string decides which extra buttons show and whether
                // submit reads submit or apply_join.
                boolean equals = "".equals(teamMember.getRole());
                teamFragment.btnHidden.setVisibility(8);
                teamFragment.btnAddMember.setVisibility(equals ? 0 : 8);
                teamFragment.btnExtraA.setVisibility(equals ? 0 : 8);
                teamFragment.btnExtraB.setVisibility(equals ? 0 : 8);
                teamFragment.btnShare.setVisibility(equals ? 0 : 8);
                teamFragment.btnSubmit.setVisibility(0);
                teamFragment.btnSubmit.setText(equals ? R.string.submit : R.string.apply_join);
                teamFragment.btnRefresh.setVisibility(0);
                teamFragment.btnStatus.setVisibility(0);
                // A rejected member gets status 4 with the rejected text; otherwise status 1 is
                // set unless the current status is 7 or 8, which are kept.
                if (rejected) {
                    teamFragment.updateStatus(4, teamFragment.getString(R.string.rejected));
                } else {
                    int currentStatus = teamFragment.currentStatus;
                    if (currentStatus != 7 && currentStatus != 8) {
                        teamFragment.updateStatus(1, (String) null);
                    }
                }
                // Team details, the background TeamRunnable for value and the team id check run
                // only when a team is given.
                if (team != null) {
                    teamFragment.tvTeamName.setText(team.getName());
                    teamFragment.tvInviteCode.setText(team.getInviteCode());
                    teamFragment.tvAdminName.setText(teamMember.getRole());
                    TeamFragment.runInBackground(new TeamRunnable(teamFragment, value, (byte) 9));
                    teamFragment.checkTeamId();
                    return;
                }
                return;
            }
        }
    }
}
