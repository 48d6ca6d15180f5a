/*
 * Supplies the concrete hooks for AppDatabase: an invalidation tracker over six named tables, an
 * open delegate built from OpenHelperImpl, and empty collections from the remaining overrides.
 * Each call builds a fresh object, and nothing is stored on the instance.
 */
package com.example.hxhcheckapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import unnamed.ArchiveRepository;
import unnamed.CompositeHandler;
import unnamed.ContactListWriter;
import unnamed.DialogActionHandler;
import unnamed.OpenHelperImpl;
import unnamed.TokenStore;
import unnamed.TypedDelegate;

public final class AppDatabase_Impl extends AppDatabase {
    @Override
    public final InvalidationTracker d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps are empty, so no table name is redirected to another table or view, and
        // invalidation covers exactly these six tables.
        return new InvalidationTracker(this, hashMap, hashMap2, "products", "product_batches", "inventory_snapshots", "retail_orders", "retail_order_items", "retail_order_payments");
    }

    @Override
    public final RoomOpenDelegate e() {
        return new OpenHelperImpl(this, (byte) 1);
    }

    @Override
    public final List f(LinkedHashMap map) {
        return new ArrayList<>();
    }

    @Override
    public final Set j() {
        return new HashSet();
    }

    @Override
    public final Map l() {
        HashMap hashMap = new HashMap();
        // Each of the six classes is registered with an empty list, so the map always has six keys
        // and nothing under any of them.
        hashMap.put(TokenStore.class, Collections.emptyList());
        hashMap.put(DialogActionHandler.class, Collections.emptyList());
        hashMap.put(TypedDelegate.class, Collections.emptyList());
        hashMap.put(ArchiveRepository.class, Collections.emptyList());
        hashMap.put(CompositeHandler.class, Collections.emptyList());
        hashMap.put(ContactListWriter.class, Collections.emptyList());
        return hashMap;
    }
}
