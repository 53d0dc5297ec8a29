/*
 * Collects tracing details for one node and renders them as an ampersand-separated key=value
 * string in toString. Callers wrap a node, then chain the setters and addExtra calls, each of
 * which returns the same instance. toString combines node.name, the two static fields shared by
 * every instance, the merged flag with either type or types, and the extra map. The constructor,
 * appendTypes, both addExtra overloads and toString first ask the Robust patch proxy whether a
 * patch replaces them, and if so they run that instead of their own body.
 */
package com.meituan.android.common.horn.log;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraceLog {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by all instances; toString appends it as process=... only when it is non-empty.
     */
    public static String sProcessName;
    public static boolean isNewPike;

    public TraceLogNode node;

    public static final String LOGIC_TYPE = "inner_logic";

    public String type;

    public List<String> types;

    public boolean isMerged = false;

    public Map<String, Object> extra;

    public TraceLog(TraceLogNode node) {
        // Robust hot-patch dispatch
        Object[] args = {node};
        ChangeQuickRedirect redirect = TraceLog.changeQuickRedirect;
        // Each method checks with its own constant; when a patch is present, the rest of the body
        // is skipped.
        if (PatchProxy.isSupport(args, this, redirect, 368360)) {
            PatchProxy.accessDispatch(args, this, redirect, 368360);
            return;
        }
        this.node = node;
    }

    private void appendTypes(StringBuilder builder) {
        Object[] args = {builder};
        ChangeQuickRedirect redirect = TraceLog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14831191)) {
            PatchProxy.accessDispatch(args, this, redirect, 14831191);
            return;
        }
        List<String> types = this.types;
        // A null list still gives types a value, as in types=null.
        if (types == null) {
            builder.append("null");
            return;
        }
        boolean first = true;
        for (String s : types) {
            if (first) {
                builder.append(s);
                first = false;
                continue;
            }
            // A comma goes before every entry after the first, so [a, b] becomes a,b, and an empty
            // list appends nothing.
            builder.append("," + s);
        }
    }

    public TraceLog addExtra(String key, Object value) {
        Object[] args = {key, value};
        ChangeQuickRedirect redirect = TraceLog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11551710)) {
            return (TraceLog) PatchProxy.accessDispatch(args, this, redirect, 11551710);
        }
        // The map is created on first use; putting a key that already exists overwrites its value.
        if (extra == null)
            extra = new HashMap<>();
        extra.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = TraceLog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12757967)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, 12757967);
        }
        // node must not be null here. With node name n, isNewPike false, not merged and type t,
        // the result is node=n&isNewPike=false&merge=0&type=t.
        StringBuilder builder = new StringBuilder("node=" + node.name + "&");
        builder.append("isNewPike=");
        builder.append(isNewPike);
        builder.append("&");
        if (isMerged) {
            builder.append("merge=1&");
            builder.append("types=");
            appendTypes(builder);
        } else {
            builder.append("merge=0&");
            builder.append("type=" + type);
        }
        if (!TextUtils.isEmpty(sProcessName)) {
            builder.append("&process=" + sProcessName);
        }
        Map<String, Object> extra = this.extra;
        if (extra != null) {
            // The iteration order of a HashMap is not fixed, so the order of the extra pairs can
            // vary.
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                builder.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }
        return builder.toString();
    }

    public TraceLog addExtra(Map<String, Object> map) {
        Object[] args = {map};
        ChangeQuickRedirect redirect = TraceLog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3508938)) {
            return (TraceLog) PatchProxy.accessDispatch(args, this, redirect, 3508938);
        }
        // A null or empty map leaves the instance unchanged and creates no map.
        if (map == null || map.isEmpty()) {
            return this;
        }
        if (extra == null) {
            extra = new HashMap<>();
        }
        extra.putAll(map);
        return this;
    }

    public TraceLog setExtra(Map map) {
        // The caller's map itself is stored, so later addExtra calls write into that same map.
        extra = map;
        return this;
    }

    public TraceLog setType(String type) {
        this.type = type;
        return this;
    }

    public TraceLog setTypes(List<String> types) {
        this.types = types;
        return this;
    }

    /**
     * This flag decides whether toString prints types (merge=1) or type (merge=0).
     */
    public TraceLog setIsMerged(boolean isMerged) {
        this.isMerged = isMerged;
        return this;
    }
}
