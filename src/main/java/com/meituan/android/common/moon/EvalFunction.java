/*
 * Lua-callable function that walks its arguments from the second slot on and stores one value in
 * result, so after a call result holds what the last usable argument produced. Userdata and
 * boolean arguments are read in their own ways and every other type in a shared way. Any null
 * outcome falls back to the argument's type name. The body runs only when PatchProxy does not take
 * the call.
 */
package com.meituan.android.common.moon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.a;

/**
 * Lua-callable function that keeps the value of the arguments it receives in {@link #result};
 * a null value is replaced by the name of its Lua type.
 */
public class EvalFunction extends JavaFunction {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Object result;

    public EvalFunction(LuaState luaState) {
        super(luaState);
        Object[] params = {luaState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "1a98d1909f2768e0cf10e8a0647044a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "1a98d1909f2768e0cf10e8a0647044a0");
        }
    }

    @Override
    public int execute() throws a {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support for this method, it handles the call and the loop below
        // is skipped.
        if (PatchProxy.isSupport(params, this, redirect, false, "4c6169b064765438cdf80c98aff3d4b4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, false, "4c6169b064765438cdf80c98aff3d4b4")).intValue();
        }
        // Starts at index 2, so the first slot is never read. Each pass may overwrite result, so
        // later arguments win.
        for (int i = 2; i <= this.L.b(); i++) {
            int typeId = this.L.l(i);
            String type = this.L.m(typeId);
            if (type.equals("userdata")) {
                Object value = this.L.x(i);
                // A null userdata value leaves result as an earlier argument set it. Only if that
                // is also null does the fallback below store "userdata".
                if (value != null) {
                    this.result = value;
                }
            } else if (type.equals("boolean")) {
                this.result = this.L.o(i);
            } else {
                this.result = this.L.p(i);
            }
            // The type name replaces a null value. For example, a type name of "nil" with a null
            // value leaves result equal to "nil".
            if (this.result == null) {
                this.result = type;
            }
        }
        // Returns 0, so the Lua caller receives no values and the outcome is read from result in
        // Java.
        return 0;
    }
}
