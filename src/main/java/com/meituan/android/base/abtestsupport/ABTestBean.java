package com.meituan.android.base.abtestsupport;

import java.io.Serializable;

/** One client AB test as the host app lists it for the developer screen: its key and the values it can take. */
public class ABTestBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String key;
    private final String[] values;

    public ABTestBean(String key, String[] values) {
        this.key = key;
        this.values = values;
    }

    public String getKey() {
        return key;
    }

    public String[] getValues() {
        return values;
    }
}
