/*
 * Carries one Lua script and its arguments for a single run. Instances are either filled field by
 * field after the public no-argument constructor, or made through Builder, whose build never
 * leaves args null.
 */
package com.meituan.android.common.moon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LuaRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * lua script
     */
    public String luaScript;
    /**
     * lua args
     */
    public Object[] args;

    /**
     * Leaves both fields null, unlike Builder.build, which at least sets args to an empty array.
     */
    public LuaRequest() {
    }

    /**
     * Copies the builder's references, so the args array is shared with the builder, not
     * duplicated.
     */
    private LuaRequest(Builder builder) {
        Object[] params = {builder};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "ad434da2d17bfc5a064194551c5db326", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "ad434da2d17bfc5a064194551c5db326");
            // The return keeps the field copy from running after a patched dispatch has handled
            // construction.
            return;
        }
        this.luaScript = builder.luaScript;
        this.args = builder.args;
    }

    /**
     * Package-private builder whose setters return this so calls can be chained before build.
     */
    static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Object[] args;
        public String luaScript;

        public Builder() {
        }

        public Builder luaScript(String script) {
            this.luaScript = script;
            return this;
        }

        public Builder args(Object[] args) {
            this.args = args;
            return this;
        }

        public LuaRequest build() {
            Object[] params = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "cb825b6113008275dc3cec5c04b9784c", 4611686018427387904L)) {
                return (LuaRequest) PatchProxy.accessDispatch(params, this, redirect, false, "cb825b6113008275dc3cec5c04b9784c");
            }
            // Replaces a null args array, including one set through args(null), with an empty
            // array so readers can use args.length. This also changes the builder itself.
            if (this.args == null) {
                this.args = new Object[0];
            }
            return new LuaRequest(this);
        }
    }
}
