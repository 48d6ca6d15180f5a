/*
 * Subclass of TypeToken whose type field lets VersionManager decode stored JSON as HashMap<String,
 * Long>.
 */
package cn.ixmetec.hxhapp.parse;

import java.util.HashMap;

import unnamed.TypeToken;

/**
 * 版本映射的泛型类型描述
 */
class VersionManager$1 extends TypeToken<HashMap<String, Long>> {
    public VersionManager$1(VersionManager manager) {}
}
