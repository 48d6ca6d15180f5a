/*
 * Loads or refreshes a ProductsFragment's product list, with the mode byte choosing the step. Mode
 * 3 builds a key from batch stats for the filter, reuses the static cache entry when the key
 * matches or else queries, merges and sorts products, caches and stores them, then posts mode 0 or
 * 1 to the UI thread. The last mode rechecks whether the fragment's list is still current and
 * posts mode 2 with the answer. Modes 0 and 1 refresh only while pendingOnly still matches the
 * flag, so results for a filter that has since changed are dropped.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public final class ProductLoadTask implements Runnable {
    public final byte mode;
    public final ProductsFragment fragment;
    public final boolean flag;

    /**
     * Any nonzero i becomes flag true; callers pass the filter number 0 or 1.
     */
    public ProductLoadTask(ProductsFragment productsFragment, int i, byte mode) {
        this.mode = mode;
        this.fragment = productsFragment;
        this.flag = i != 0;
    }

    /**
     * Always builds mode 2, where flag means the fragment's list is stale.
     */
    public ProductLoadTask(ProductsFragment productsFragment, boolean flag) {
        this.mode = 2;
        this.fragment = productsFragment;
        this.flag = flag;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        // Starts true so the last mode treats a failed check or any mismatch as stale.
        boolean stale = true;
        switch (mode) {
            case 0:
                ProductsFragment productsFragment = this.fragment;
                boolean expected = this.flag;
                ThreadLocal threadLocal = ProductsFragment.dateFormat;
                // Refreshes only if pendingOnly still matches the filter the load used; e.g. a
                // load posted for filter 1 is ignored once pendingOnly is false.
                if (productsFragment.pendingOnly == expected) {
                    productsFragment.refreshAsync();
                    return;
                }
                return;
            case 1:
                ProductsFragment productsFragment2 = this.fragment;
                boolean expected2 = this.flag;
                ThreadLocal threadLocal2 = ProductsFragment.dateFormat;
                if (productsFragment2.pendingOnly == expected2) {
                    productsFragment2.refreshAsync();
                    return;
                }
                return;
            case 2:
                ProductsFragment productsFragment3 = this.fragment;
                boolean reload = this.flag;
                ThreadLocal threadLocal3 = ProductsFragment.dateFormat;
                // A stale list is dropped and fully reloaded, while a current one only gets a new
                // change time and a refresh.
                if (reload) {
                    productsFragment3.dataLoaded = false;
                    productsFragment3.startLoading();
                    return;
                }
                productsFragment3.lastChangeTime = System.currentTimeMillis();
                productsFragment3.refreshAsync();
                return;
            case 3:
                ProductsFragment productsFragment4 = this.fragment;
                // The flag becomes filter 1 or 0, which keys the static cache and is stored in
                // cacheFilter.
                int filter = this.flag ? 1 : 0;
                ThreadLocal threadLocal4 = ProductsFragment.dateFormat;
                try {
                    ProductBatchStatsQuery productBatchStatsQuery = new ProductBatchStatsQuery(filter);
                    ProductSnapshot snapshot = (ProductSnapshot) DbTransactions.runQuery((AppDatabase_Impl) productsFragment4.productDao.source, true, false, productBatchStatsQuery);
                    // entryName is the cache key derived from the filter and stats snapshot, so a
                    // change in stats makes older entries miss.
                    String entryName = ProductsFragment.formatLogEntry(filter, snapshot);
                    Object lock = ProductsFragment.cacheLock;
                    ProductCacheEntry cached;
                    // Lookup holds cacheLock; an entry whose key differs from entryName counts as
                    // a miss.
                    synchronized (lock) {
                        cached = (ProductCacheEntry) ProductsFragment.cache.get(filter);
                        if (cached == null || !cached.key.equals(entryName)) {
                            cached = null;
                        }
                    }
                    List products;
                    if (cached != null) {
                        // The cached list is copied so the fragment and the shared cache entry
                        // hold separate lists.
                        ArrayList list = new ArrayList(cached.products);
                        productsFragment4.reloadCount = cached.totalCount;
                        productsFragment4.products = list;
                        productsFragment4.cacheDirty = true;
                        productsFragment4.dataLoaded = true;
                        productsFragment4.cacheFilter = filter;
                        productsFragment4.cacheKey = entryName;
                        productsFragment4.lastChangeTime = System.currentTimeMillis();
                        productsFragment4.loading = false;
                        Activity activity = productsFragment4.getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            // Posts mode 0 with the filter number so the UI-side refresh can check
                            // pendingOnly against it.
                            activity.runOnUiThread(new ProductLoadTask(productsFragment4, filter, (byte) 0));
                        }
                    } else {
                        // In pending-only mode a failed query falls back to an empty list;
                        // otherwise a failed getAllEntries falls back to getAllPending, whose own
                        // failure reaches the outer catch.
                        if (productsFragment4.pendingOnly) {
                            try {
                                products = (List) DbTransactions.runQuery((AppDatabase_Impl) productsFragment4.productDao.source, true, false, new BatchQueryTask((byte) 19));
                            } catch (Exception e) {
                                products = new ArrayList();
                            }
                        } else {
                            try {
                                products = productsFragment4.productDao.getAllEntries();
                            } catch (Exception e) {
                                products = productsFragment4.productDao.getAllPending();
                            }
                        }
                        // The total prefers the snapshot's count and uses the list size only when
                        // no snapshot was returned.
                        if (snapshot != null) {
                            productsFragment4.reloadCount = snapshot.totalCount;
                        } else {
                            productsFragment4.reloadCount = products.size();
                        }
                        // Duplicates are merged before sorting, and the same sorted list is both
                        // cached and shown.
                        ArrayList mergeDuplicates = ProductsFragment.mergeDuplicates(products);
                        mergeDuplicates.sort(new ProductComparator(productsFragment4, (byte) 2));
                        int totalCount = productsFragment4.reloadCount;
                        // Written under the same lock as the lookup, keyed by the entryName
                        // computed before the product query.
                        synchronized (ProductsFragment.cacheLock) {
                            ProductsFragment.cache.put(filter, new ProductCacheEntry(totalCount, entryName, mergeDuplicates));
                        }
                        productsFragment4.products = mergeDuplicates;
                        productsFragment4.cacheDirty = true;
                        productsFragment4.dataLoaded = true;
                        productsFragment4.cacheFilter = filter;
                        productsFragment4.cacheKey = entryName;
                        productsFragment4.lastChangeTime = System.currentTimeMillis();
                        productsFragment4.loading = false;
                        Activity activity2 = productsFragment4.getActivity();
                        if (activity2 != null && !activity2.isFinishing()) {
                            activity2.runOnUiThread(new ProductLoadTask(productsFragment4, filter, (byte) 1));
                        }
                    }
                    return;
                } catch (Exception e) {
                    Log.e("ProductsFragment", "加载商品列表失败", e);
                    productsFragment4.products = new ArrayList();
                    productsFragment4.dataLoaded = true;
                    productsFragment4.cacheDirty = false;
                    productsFragment4.cacheFilter = -1;
                    productsFragment4.cacheKey = null;
                    productsFragment4.loading = false;
                    Activity activity3 = productsFragment4.getActivity();
                    if (activity3 != null && !activity3.isFinishing()) {
                        activity3.runOnUiThread(new ProductsUiTask(productsFragment4, (byte) 1));
                        return;
                    }
                    return;
                }
            default:
                ProductsFragment productsFragment5 = this.fragment;
                int filter2 = this.flag ? 1 : 0;
                ThreadLocal threadLocal5 = ProductsFragment.dateFormat;
                try {
                    // Recomputes the key from current stats without loading any products.
                    String entryName2 = ProductsFragment.formatLogEntry(filter2, (ProductSnapshot) DbTransactions.runQuery((AppDatabase_Impl) productsFragment5.productDao.source, true, false, new ProductBatchStatsQuery(filter2)));
                    // The cached list is still valid only when both the filter and the key match
                    if (productsFragment5.cacheFilter == filter2) {
                        String cachedKey = productsFragment5.cacheKey;
                        if (cachedKey != null && cachedKey.equals(entryName2)) {
                            stale = false;
                        }
                    }
                } catch (Exception e) {
                    // A failed check leaves stale true, so the list gets reloaded.
                    Log.e("ProductsFragment", "校验商品列表缓存失败", e);
                }
                Activity activity4 = productsFragment5.getActivity();
                // Nothing is posted when the activity is gone or finishing.
                if (activity4 != null && !activity4.isFinishing()) {
                    activity4.runOnUiThread(new ProductLoadTask(productsFragment5, stale));
                    return;
                }
                return;
        }
    }
}
