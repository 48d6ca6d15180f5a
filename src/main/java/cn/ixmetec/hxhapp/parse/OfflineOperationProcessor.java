/*
 * Holds an EventBus in the jsonParser field and the ParseSyncManager that getInstance returns for
 * the given context; OpCallback reports one boolean outcome per operation.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;

import unnamed.EventBus;

/**
 * 离线操作队列处理器
 */
public class OfflineOperationProcessor {
    
    // 回调接口
    public interface OpCallback {
        void onResult(boolean success);
    }
    
    public final EventBus jsonParser;
    public final ParseSyncManager syncManager;
    
    /**
     * 构造函数
     * @param context 应用上下文
     */
    public OfflineOperationProcessor(Context context) {
        this.jsonParser = new EventBus((byte) 4);
        context.getApplicationContext();
        this.syncManager = ParseSyncManager.getInstance(context);
    }
}
