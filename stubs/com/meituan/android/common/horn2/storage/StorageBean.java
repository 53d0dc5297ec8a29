// Stand-in for the maker's Horn config SDK storage: one stored config of a type, with what the server said about it.
package com.meituan.android.common.horn2.storage;

import java.util.Map;

public class StorageBean {
    public String type;
    public int source;
    public long version;
    public String eTags;
    public String query;
    /** The config itself (JSON), as the server sent it. */
    public String customer;
    public boolean fromOldDomain;
    /** A debug copy of the config, when one is set. */
    public String debug;
    /** Minutes the stored config stays fresh. */
    public long cacheDuration;
    public String token;
    public long pollDuration;
    public boolean overTime;

    public StorageBean(String type, int source) {
        this.type = type;
        this.source = source;
    }

    /** Takes the fields of a server answer. */
    public void fromServer(Map<String, String> map) {
        if (map == null) {
            return;
        }
        version = parse(map.get("version"), version);
        cacheDuration = parse(map.get("cacheDuration"), cacheDuration);
        pollDuration = parse(map.get("pollDuration"), pollDuration);
        if (map.containsKey("token")) {
            token = map.get("token");
        }
        if (map.containsKey("customer")) {
            customer = map.get("customer");
        }
    }

    private static long parse(String value, long otherwise) {
        try {
            return value == null ? otherwise : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
