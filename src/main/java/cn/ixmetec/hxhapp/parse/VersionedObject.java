package cn.ixmetec.hxhapp.parse;

import java.util.Date;

/**
 * 版本化对象接口
 */
public interface VersionedObject {
    
    /**
     * 获取对象ID
     */
    String getObjectId();
    
    /**
     * 设置对象ID
     */
    void setObjectId(String objectId);
    
    /**
     * 获取版本号
     */
    long getVersion();
    
    /**
     * 设置版本号
     */
    void setVersion(long version);
    
    /**
     * 获取最后修改时间戳
     */
    java.util.Date getLastModified();
    
    /**
     * 设置最后修改时间戳
     */
    void setLastModified(java.util.Date lastModified);
}
