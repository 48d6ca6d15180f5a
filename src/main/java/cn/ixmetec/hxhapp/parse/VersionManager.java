/*
 * Keeps a version counter per object id and mirrors it as JSON under the version_map key of the
 * version_manager SharedPreferences. One instance per process is built lazily, and its constructor
 * reloads the stored map. Each incrementVersion call raises the counter, stamps the item with the
 * new version and the current time, and writes the whole map back.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.EventBus;
import unnamed.InventoryItem;

/**
 * 版本管理器
 * 负责管理对象版本号
 */
public class VersionManager {
    
    public static VersionManager instance;
    public final ConcurrentHashMap<String, Long> versionMap = new ConcurrentHashMap<>();
    public final EventBus jsonCodec = new EventBus((byte) 4);
    public final Context context;

    
    private VersionManager(Context context) {
        // Only the application context is kept. Later getInstance calls ignore their context
        // argument.
        this.context = context.getApplicationContext();
        // 从SharedPreferences恢复版本映射
        SharedPreferences prefs = this.context.getSharedPreferences("version_manager", Context.MODE_PRIVATE);
        String versionMapJson = prefs.getString("version_map", null);
        if (versionMapJson != null) {
            // When nothing is stored, the map starts empty.
            Map<String, Long> restored = (Map<String, Long>) jsonCodec.fromJson(versionMapJson, new VersionManager$1(this).type);
            versionMap.clear();
            versionMap.putAll(restored);
        }
    }
    
    public static synchronized VersionManager getInstance(Context context) {
        if (instance == null) {
            instance = new VersionManager(context);
        }
        return instance;
    }
    
    /**
     * 递增对象版本号并持久化版本映射
     */
    public final synchronized void incrementVersion(InventoryItem object) {
        // The counter comes from versionMap, not from the item's own version. An unknown id gets
        // 1, and an id stored at 3 gets 4. An item without an object id is left untouched.
        String objectId = object.getObjectId();
        if (objectId == null) {
            return;
        }
        
        // 获取当前版本号
        Long currentVersion = versionMap.getOrDefault(objectId, 0L);
        
        // 递增版本号
        long newVersion = currentVersion + 1;
        
        // A failure while stamping the item is swallowed, and the map is still updated and saved.
        try {
            object.setVersion(newVersion);
            object.setLastModified(new Date());
        } catch (Exception e) {
            // 版本更新失败时忽略
        }
        
        // 更新本地版本映射
        versionMap.put(objectId, newVersion);
        
        // 持久化版本映射
        SharedPreferences prefs = context.getSharedPreferences("version_manager", Context.MODE_PRIVATE);
        String versionMapJson = jsonCodec.toJson(versionMap);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().putString("version_map", versionMapJson).apply();
    }
    
    /**
     * 冲突解决策略
     */
    public enum ConflictResolutionStrategy {
        LOCAL_WINS,     // 本地优先
        REMOTE_WINS,    // 远程优先
        NEWEST_WINS,    // 最新优先
        MERGE           // 合并
    }
    
}
