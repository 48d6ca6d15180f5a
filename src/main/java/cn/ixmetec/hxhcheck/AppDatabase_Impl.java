/*
 * Concrete database that creates each of its six data-access objects lazily, at most once per
 * database instance, using double-checked locking on the database itself. Every accessor follows
 * one pattern: an unlocked read of a volatile field, then a locked recheck and construction.
 * Alongside them, e() hands out an OpenHelperImpl bound to this database, d() builds an
 * invalidation tracker over the six tables, and f(), j() and l() return empty collections or a map
 * from each data-access class to an empty list.
 */
package cn.ixmetec.hxhcheck;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ArchiveRepository;
import unnamed.CompositeHandler;
import unnamed.ContactListWriter;
import unnamed.DialogActionHandler;
import unnamed.EntityDao;
import unnamed.ItemDao;
import unnamed.OpenHelperImpl;
import unnamed.TokenStore;
import unnamed.TypedDelegate;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each cache field is volatile so the unlocked fast-path read in its accessor only sees null
     * or a fully initialized object. Once set, no shown code resets a field.
     */
    public volatile DialogActionHandler productDaoInstance;
    public volatile ArchiveRepository inventorySnapshotDaoInstance;
    public volatile TypedDelegate productBatchDaoInstance;
    public volatile CompositeHandler retailOrderDaoInstance;
    public volatile TokenStore retailOrderItemDaoInstance;
    public volatile ContactListWriter retailOrderPaymentDaoInstance;

    @Override
    public final RoomOpenDelegate e() {
        return new OpenHelperImpl(this, (byte) 0);
    }

    @Override
    public final InvalidationTracker d() {
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        // The tracker gets two empty maps and the six table names, so only these six tables are
        // watched for changes.
        return new InvalidationTracker(this, map, map2, "products", "product_batches", "inventory_snapshots", "retail_orders", "retail_order_items", "retail_order_payments");
    }

    /**
     * Returns a new empty list on every call; the map argument is not read.
     */
    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set j() {
        return new HashSet();
    }

    @Override
    public final Map l() {
        // All six data-access classes map to the same immutable empty list, so no per-class list
        // is allocated.
        HashMap map = new HashMap();
        List emptyList = Collections.emptyList();
        map.put(DialogActionHandler.class, emptyList);
        map.put(ArchiveRepository.class, emptyList);
        map.put(TypedDelegate.class, emptyList);
        map.put(CompositeHandler.class, emptyList);
        map.put(TokenStore.class, emptyList);
        map.put(ContactListWriter.class, emptyList);
        return map;
    }

    @Override
    public final DialogActionHandler productDao() {
        DialogActionHandler dialogActionHandler2;
        // Fast path: once the object exists, no lock is taken. The value is copied to a local
        // inside the lock so the method returns exactly what it saw there.
        if (this.productDaoInstance != null) {
            return this.productDaoInstance;
        }
        synchronized (this) {
            if (this.productDaoInstance == null) {
                this.productDaoInstance = new DialogActionHandler(this);
            }
            dialogActionHandler2 = this.productDaoInstance;
        }
        return dialogActionHandler2;
    }

    @Override
    public final CompositeHandler retailOrderDao() {
        CompositeHandler compositeHandler2;
        if (this.retailOrderDaoInstance != null) {
            return this.retailOrderDaoInstance;
        }
        synchronized (this) {
            if (this.retailOrderDaoInstance == null) {
                // The handler is filled in through a local before being stored, so a thread on the
                // unlocked fast path cannot see it with a null database or entityDao.
                CompositeHandler handler = new CompositeHandler();
                handler.database = this;
                handler.entityDao = new EntityDao((byte) 9);
                this.retailOrderDaoInstance = handler;
            }
            compositeHandler2 = this.retailOrderDaoInstance;
        }
        return compositeHandler2;
    }

    @Override
    public final TokenStore retailOrderItemDao() {
        TokenStore tokenStore2;
        if (this.retailOrderItemDaoInstance != null) {
            return this.retailOrderItemDaoInstance;
        }
        synchronized (this) {
            if (this.retailOrderItemDaoInstance == null) {
                this.retailOrderItemDaoInstance = new TokenStore(this);
            }
            tokenStore2 = this.retailOrderItemDaoInstance;
        }
        return tokenStore2;
    }

    @Override
    public final ContactListWriter retailOrderPaymentDao() {
        ContactListWriter contactListWriter2;
        if (this.retailOrderPaymentDaoInstance != null) {
            return this.retailOrderPaymentDaoInstance;
        }
        synchronized (this) {
            if (this.retailOrderPaymentDaoInstance == null) {
                this.retailOrderPaymentDaoInstance = new ContactListWriter(this);
            }
            contactListWriter2 = this.retailOrderPaymentDaoInstance;
        }
        return contactListWriter2;
    }

    @Override
    public final TypedDelegate productBatchDao() {
        TypedDelegate typedDelegate2;
        if (this.productBatchDaoInstance != null) {
            return this.productBatchDaoInstance;
        }
        synchronized (this) {
            if (this.productBatchDaoInstance == null) {
                this.productBatchDaoInstance = new TypedDelegate(this);
            }
            typedDelegate2 = this.productBatchDaoInstance;
        }
        return typedDelegate2;
    }

    @Override
    public final ArchiveRepository inventorySnapshotDao() {
        ArchiveRepository archiveRepository2;
        if (this.inventorySnapshotDaoInstance != null) {
            return this.inventorySnapshotDaoInstance;
        }
        synchronized (this) {
            if (this.inventorySnapshotDaoInstance == null) {
                // Built through a local, as in retailOrderDao. The database, one EntityDao and two
                // ItemDao objects (constructed with different byte arguments) are all set before
                // the volatile write publishes the repository.
                ArchiveRepository repository = new ArchiveRepository();
                repository.database = this;
                repository.entityDao = new EntityDao((byte) 3);
                repository.itemDao = new ItemDao((byte) 0);
                repository.historyDao = new ItemDao((byte) 2);
                this.inventorySnapshotDaoInstance = repository;
            }
            archiveRepository2 = this.inventorySnapshotDaoInstance;
        }
        return archiveRepository2;
    }
}
