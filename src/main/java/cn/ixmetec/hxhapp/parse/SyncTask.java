/*
 * Runs one of two blocking Parse sync jobs, chosen by kind. Kind 0 uploads every local product
 * entity through uploadPersonalProducts while holding a ParseManager request slot, and reports to
 * an OfflineOperationProcessor$8. Every other kind upserts TeamMember records into TeamMemberParse
 * rows matched on userId, and reports to an OfflineOperationProcessor$3.
 */
package cn.ixmetec.hxhapp.parse;

import android.util.Log;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.TeamMember;

public final class SyncTask implements Runnable {
	public final byte kind;
	public final ParseSyncManager.SyncCallback callback;
	public final Object data;

	public SyncTask(Object data, ParseSyncManager.SyncCallback callback, byte kind) {
		this.kind = kind;
		this.data = data;
		this.callback = callback;
	}

	@Override
	public final void run() {
		String str;
		byte kind = this.kind;
		ParseSyncManager.SyncCallback syncCallback = this.callback;
		Object obj = this.data;
		switch (kind) {
			case 0:
				ParseSyncManager parseSyncManager = (ParseSyncManager) obj;
				try {
					ParseManager.getInstance().tryAcquireRequestSlot();
					Map result = parseSyncManager.uploadPersonalProducts(parseSyncManager.database.productDao().getAllEntities(), true);
					Objects.toString(result.get("success"));
					Objects.toString(result.get("serverCount"));
					((OfflineOperationProcessor$8) syncCallback).onSuccess();
				} catch (ParseException e) {
					Log.e("ParseSyncManager", "个人全量同步(离线补传)失败: " + e.getMessage(), e);
					str = e.getMessage();
					((OfflineOperationProcessor$8) syncCallback).onError(str);
				} catch (Exception e2) {
					Log.e("ParseSyncManager", "个人全量同步(离线补传)异常: " + e2.getMessage(), e2);
					str = e2.getMessage();
					((OfflineOperationProcessor$8) syncCallback).onError(str);
				} finally {
					// Runs on every exit from the upload, so the slot is released after both
					// success and failure.
					ParseManager.getInstance().releaseRequestSlot();
				}
				return;
			default:
				List list = (List) obj;
				try {
					// The query uses the team of the first element only. An empty list throws
					// IndexOutOfBoundsException, which the ParseException handler does not catch.
					String teamId = ((TeamMember) list.get(0)).getTeamId();
					ParseQuery query = ParseQuery.getQuery(TeamMemberParse.class);
					query.whereEqualTo("teamId", teamId);
					List find = query.find();
					// The cloud userIds are collected first, so each incoming member can be
					// classed as existing or new.
					ArrayList arrayList = new ArrayList();
					Iterator it = find.iterator();
					while (it.hasNext()) {
						arrayList.add(((TeamMemberParse) it.next()).getString("userId"));
					}
					Iterator it2 = list.iterator();
					while (it2.hasNext()) {
						TeamMember teamMember = (TeamMember) it2.next();
						// 已存在的成员更新字段，否则新建
						if (arrayList.contains(teamMember.getUserId())) {
							// For an existing member, a linear scan finds the row, and only name,
							// role, lastActive and online are overwritten.
							Iterator it3 = find.iterator();
							while (it3.hasNext()) {
								ParseObject parseObject2 = (TeamMemberParse) it3.next();
								if (parseObject2.getString("userId").equals(teamMember.getUserId())) {
									parseObject2.put("name", teamMember.getName());
									parseObject2.put("role", teamMember.getRole());
									parseObject2.put("lastActive", teamMember.getLastActive());
									parseObject2.put("online", teamMember.isOnline());
									parseObject2.save();
									break;
								}
							}
						} else {
							TeamMemberParse.fromMember(teamMember).save();
						}
					}
					((OfflineOperationProcessor$3) syncCallback).onSuccess();
					return;
				} catch (ParseException e3) {
					// Members are saved one at a time, so a ParseException partway through leaves
					// earlier members saved and later ones untouched.
					str = e3.getMessage();
					((OfflineOperationProcessor$3) syncCallback).onError(str);
					return;
				}
		}
	}
}
