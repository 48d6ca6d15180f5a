package cn.ixmetec.hxhapp;

import java.util.Map;

import unnamed.TypeToken;

/**
 * Subclass fixes Map<String, Object> as the type argument of TypeToken.
 */
public class MapTypeToken extends TypeToken<Map<String, Object>> {
    public MapTypeToken() {
    }
}
