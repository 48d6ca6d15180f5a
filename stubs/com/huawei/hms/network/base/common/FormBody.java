package com.huawei.hms.network.base.common;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public class FormBody {

    /** Collects form fields in order. */
    public static class Builder {
        public final List<String> names = new ArrayList<>();
        public final List<String> values = new ArrayList<>();

        public Builder add(String name, String value) {
            names.add(name);
            values.add(value);
            return this;
        }
    }
}
