/*
 * Static entry points that run a Lua script. Each call wraps the script, and optionally its
 * arguments, in a LuaRequest through the Builder. It then passes that request to a new executor
 * from LuaExecutor.newInstance and returns its LuaResult.
 */
package com.meituan.android.common.moon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LuaRuntime {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static LuaResult exec(String script) {
        Object[] params = {script};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "b1f1c991cf5ff7d14220bc8526ae436d", 4611686018427387904L)) {
            return (LuaResult) PatchProxy.accessDispatch(params, null, redirect, true, "b1f1c991cf5ff7d14220bc8526ae436d");
        }
        // No arguments are set, so build gives the request an empty args array.
        return LuaExecutor.newInstance().execute(new LuaRequest.Builder().luaScript(script).build());
    }

    /**
     * A call with only a script picks the single-argument overload above. A null array passed here
     * still becomes an empty array in build.
     */
    public static LuaResult exec(String script, Object... args) {
        Object[] params = {script, args};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "89faa7bdac10b6753db962d8ba0b4276", 4611686018427387904L)) {
            return (LuaResult) PatchProxy.accessDispatch(params, null, redirect, true, "89faa7bdac10b6753db962d8ba0b4276");
        }
        return LuaExecutor.newInstance().execute(new LuaRequest.Builder().luaScript(script).args(args).build());
    }
}
