/*
 * Mutable row of offline_operations; a new instance starts PENDING with no retries, data version 0
 * and createdAt set when it is built.
 */
package cn.ixmetec.hxhapp.parse;

public class OfflineOperationEntity {
    public long id;
    
    public String operationType;

    public String teamId;
    
    public String jsonData;
    
    public long createdAt = System.currentTimeMillis();

    public int retryCount = 0;
    
    public long lastRetryAt = 0;

    public int dataVersion = 0;

    public String status = "PENDING"; // Default to PENDING
}
