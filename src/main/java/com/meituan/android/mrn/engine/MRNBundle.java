package com.meituan.android.mrn.engine;

/** A JS bundle an engine has loaded: its name and version. */
public class MRNBundle {
    public String name;
    public String version;

    public MRNBundle(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }
}
