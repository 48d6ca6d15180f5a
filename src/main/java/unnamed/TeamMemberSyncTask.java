/*
 * Runnable that copies a list of team inventory items into local storage and then reloads the
 * member list. First it runs a transaction on the member database with the SyncRecord and inserts
 * the items converted to ProductData. It then runs one of three queries on the app database,
 * chosen by team type and cache time. Finally it reads a list through RetailReportQuery; a
 * non-empty result replaces and refreshes the members held by MemberHost. Every step is a blocking
 * database call made on the calling thread.
 */
package unnamed;

import androidx.room.RoomDatabase;

import cn.ixmetec.hxhapp.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TeamMemberSyncTask implements Runnable {
    public final ArchiveRepository session;
    public final SyncRecord repository;
    public final List members;
    public final String teamId;
    public final String teamType;
    public final long cacheTime;
    public final String teamPassword;

    public TeamMemberSyncTask(ArchiveRepository session, SyncRecord repository, List members, String teamId, String teamType, long cacheTime, String teamPassword) {
        this.session = session;
        this.repository = repository;
        this.members = members;
        this.teamId = teamId;
        this.teamType = teamType;
        this.cacheTime = cacheTime;
        this.teamPassword = teamPassword;
    }

    @Override
    public final void run() {
            long localMax;
            ArchiveRepository session = this.session;
            FragmentStore productDao = (FragmentStore) session.archiveDao;
            MemberHost memberHost = (MemberHost) session.dataDao;
            RoomDatabase db = (RoomDatabase) memberHost.database;
            DbTransactions.runInTransaction(db, false, true, new SqlCallbackFunction(memberHost, this.repository, (byte) 9));
            ArrayList productDataList = new ArrayList();
            // Each member must be an InventoryItem. roundId is taken from this task's teamId,
            // while the row's teamId field is copied from the item itself.
            for (Object member : this.members) {
                InventoryItem inventoryItem = (InventoryItem) member;
                ProductData data = new ProductData();
                data.roundId = teamId;
                data.sourceLocalId = inventoryItem.getId();
                data.barcode = inventoryItem.getBarcode();
                data.productName = inventoryItem.getProductName();
                data.manufactureDate = inventoryItem.getManufactureDate();
                data.shelfLife = inventoryItem.getShelfLife();
                data.shelfLifeUnit = inventoryItem.getShelfLifeUnit();
                data.expirationDate = inventoryItem.getExpirationDate();
                data.returnable = inventoryItem.getReturnable();
                data.quantity = inventoryItem.getQuantity();
                data.area = inventoryItem.getArea();
                data.category = inventoryItem.getCategory();
                data.saveTime = inventoryItem.getSaveTime();
                data.note = inventoryItem.getNote();
                data.isChecked = inventoryItem.isChecked();
                data.teamId = inventoryItem.getTeamId();
                data.uploaderRole = inventoryItem.getUploaderRole();
                data.uploaderName = inventoryItem.getUploaderName();
                data.version = inventoryItem.getVersion();
                // A missing last-modified date is stored as 0, the epoch.
                data.lastModifiedMs = (inventoryItem.getLastModified() != null ? inventoryItem.getLastModified() : new Date(0L)).getTime();
                data.objectId = inventoryItem.getObjectId();
                productDataList.add(data);
            }
            // An empty member list skips the insert transaction but still runs the queries below.
            if (!productDataList.isEmpty()) {
                DbTransactions.runInTransaction(db, false, true, new SqlCallbackFunction(memberHost, productDataList, (byte) 10));
            }
            String type = this.teamType;
            boolean isTeam = "TEAM".equals(type);
            String password = this.teamPassword;
            AppDatabase_Impl appDatabase = (AppDatabase_Impl) productDao.source;
            // Examples: type TEAM with cacheTime 5000 runs SqlQueryTask action 2 with that time;
            // TEAM with 0 runs CountTask action 11; any other type, null included, runs
            // BatchQueryTask action 26.
            if (isTeam && (localMax = this.cacheTime) > 0) {
                DbTransactions.runInTransaction(appDatabase, false, true, new SqlQueryTask(password, localMax, (byte) 2));
            } else {
                if ("TEAM".equals(type)) {
                    DbTransactions.runInTransaction(appDatabase, false, true, new CountTask(password, (byte) 11));
                } else {
                    DbTransactions.runInTransaction(appDatabase, false, true, new BatchQueryTask((byte) 26));
                }
            }
            // The final query reads from the member database with the same type and password; a
            // null or empty result leaves the members untouched.
            final List list = (List) DbTransactions.runInTransaction(db, true, false, new RetailReportQuery((byte) 1, type, password));
            if (list != null && !list.isEmpty()) {
                memberHost.replaceMembers(list);
                memberHost.refreshMembers(list);
            }
    }
}
