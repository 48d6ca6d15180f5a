/*
 * Implements AppDatabase's DAO accessors, creating each DAO on first request and caching it in a
 * volatile field for the life of this database object. Each accessor reads its field without
 * locking; only if the field is null does it lock on this, check again and build the DAO before
 * publishing it. The other overrides supply an invalidation tracker over eight table names, a new
 * OpenHelper per call, an empty list, an empty set, and a map that gives each of the seven DAO
 * classes an empty list.
 */
package cn.ixmetec.hxhapp;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import cn.ixmetec.hxhapp.parse.OfflineOperationDao;
import cn.ixmetec.hxhapp.parse.OfflineOperationDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DialogActionHandler;
import unnamed.EntityDao;
import unnamed.FragmentStore;
import unnamed.ItemDao;
import unnamed.MemberHost;
import unnamed.OpenHelper;
import unnamed.ProductSink;
import unnamed.ProductSyncer;
import unnamed.TeamDao;
import unnamed.TypedHolder;

public final class AppDatabase_Impl extends cn.ixmetec.hxhapp.AppDatabase {
    /**
     * Each field stays null until its accessor first runs and then holds that single instance; the
     * accessor's lock on this guards the write.
     */
    public volatile FragmentStore _productDao;
    public volatile DialogActionHandler _totpAccountDao;
    public volatile TeamDao _teamMemberDao;
    public volatile ProductSyncer _productBatchRoundDao;
    public volatile MemberHost _teamDao;
    public volatile TypedHolder _productBatchRoundSnapshotDao;
    public volatile OfflineOperationDao_Impl _offlineOperationDao;

    @Override
    public final FragmentStore productDao() {
        FragmentStore fragmentStore;
        if (this._productDao != null) {
            return this._productDao;
        }
        // The second null check under the lock keeps two threads that both missed the fast path
        // from building two FragmentStores.
        synchronized (this) {
            if (this._productDao == null) {
                FragmentStore dao = new FragmentStore();
                dao.source = this;
                dao.fragmentMap = new EntityDao((byte) 4);
                dao.callback = new ItemDao((byte) 1);
                dao.host = new ItemDao((byte) 3);
                // The field is written only after source and the three helpers are set, so a
                // thread that sees it non-null through the volatile read gets a fully wired DAO.
                this._productDao = dao;
            }
            fragmentStore = this._productDao;
        }
        return fragmentStore;
    }

    @Override
    public final MemberHost teamDao() {
        MemberHost memberHost;
        if (this._teamDao != null) {
            return this._teamDao;
        }
        synchronized (this) {
            if (this._teamDao == null) {
                // Same pattern as productDao: the database and two EntityDao helpers are wired
                // before the field is published.
                MemberHost dao = new MemberHost();
                dao.database = this;
                dao.helper = new EntityDao((byte) 5);
                dao.dao = new EntityDao((byte) 6);
                this._teamDao = dao;
            }
            memberHost = this._teamDao;
        }
        return memberHost;
    }

    @Override
    public final ProductSink totpAccountDao() {
        DialogActionHandler dialogActionHandler;
        if (this._totpAccountDao != null) {
            return this._totpAccountDao;
        }
        synchronized (this) {
            if (this._totpAccountDao == null) {
                // Here and in the accessors below, the DAO takes the database in its constructor,
                // so a single assignment publishes it.
                this._totpAccountDao = new DialogActionHandler(this);
            }
            dialogActionHandler = this._totpAccountDao;
        }
        return dialogActionHandler;
    }

    @Override
    public final TeamDao teamMemberDao() {
        TeamDao teamDao;
        if (this._teamMemberDao != null) {
            return this._teamMemberDao;
        }
        synchronized (this) {
            if (this._teamMemberDao == null) {
                TeamDao dao = new TeamDao();
                dao.database = this;
                dao.entityDao = new EntityDao((byte) 13);
                dao.itemDao = new ItemDao((byte) 6);
                dao.auxDao = new ItemDao((byte) 7);
                this._teamMemberDao = dao;
            }
            teamDao = this._teamMemberDao;
        }
        return teamDao;
    }

    @Override
    public final OfflineOperationDao offlineOperationDao() {
        OfflineOperationDao_Impl offlineOperationDao_Impl;
        if (this._offlineOperationDao != null) {
            return this._offlineOperationDao;
        }
        synchronized (this) {
            if (this._offlineOperationDao == null) {
                this._offlineOperationDao = new OfflineOperationDao_Impl(this);
            }
            offlineOperationDao_Impl = this._offlineOperationDao;
        }
        return offlineOperationDao_Impl;
    }

    @Override
    public final ProductSyncer productBatchRoundDao() {
        ProductSyncer productSyncer;
        if (this._productBatchRoundDao != null) {
            return this._productBatchRoundDao;
        }
        synchronized (this) {
            if (this._productBatchRoundDao == null) {
                this._productBatchRoundDao = new ProductSyncer(this);
            }
            productSyncer = this._productBatchRoundDao;
        }
        return productSyncer;
    }

    @Override
    public final TypedHolder productBatchRoundSnapshotDao() {
        TypedHolder typedHolder;
        if (this._productBatchRoundSnapshotDao != null) {
            return this._productBatchRoundSnapshotDao;
        }
        synchronized (this) {
            if (this._productBatchRoundSnapshotDao == null) {
                this._productBatchRoundSnapshotDao = new TypedHolder(this);
            }
            typedHolder = this._productBatchRoundSnapshotDao;
        }
        return typedHolder;
    }

    @Override
    public final InvalidationTracker d() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Passes this database, empty shadow-table and view maps (initial capacity 0), and the
        // eight table names.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "products", "product_batches", "teams", "team_members", "offline_operations", "product_batch_round_snapshots", "product_batch_round_records", "totp_accounts");
    }

    @Override
    public final RoomOpenDelegate e() {
        // Returns a new OpenHelper bound to this database on each call.
        return new OpenHelper(this);
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        // The map argument is ignored, and a new empty list is returned each time.
        return new ArrayList();
    }

    @Override
    public final Set j() {
        // Returns a new, empty set on each call.
        return new HashSet();
    }

    @Override
    public final Map l() {
        HashMap<Class<? extends Object>, List<Class<? extends Object>>> typeConvertersMap = new HashMap<>();
        // Every DAO class maps to this one Collections.emptyList(), which is immutable, so no
        // entries can be added through it.
        List<Class<? extends Object>> emptyList = Collections.emptyList();
        typeConvertersMap.put(ProductSink.class, emptyList);
        typeConvertersMap.put(FragmentStore.class, emptyList);
        typeConvertersMap.put(TeamDao.class, emptyList);
        typeConvertersMap.put(ProductSyncer.class, emptyList);
        typeConvertersMap.put(OfflineOperationDao.class, emptyList);
        typeConvertersMap.put(MemberHost.class, emptyList);
        typeConvertersMap.put(TypedHolder.class, emptyList);
        return typeConvertersMap;
    }
}
