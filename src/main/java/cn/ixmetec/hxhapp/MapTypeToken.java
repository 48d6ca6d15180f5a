package cn.ixmetec.hxhapp;

import java.util.Map;

import unnamed.GenericTypeHolder;

/**
 * Subclass fixes Map<String, Object> as the type argument of GenericTypeHolder.
 */
class MapTypeToken extends GenericTypeHolder<Map<String, Object>> {
    public MapTypeToken() {
    }
}
