/*
 * Lua-callable type test that reads an object from the second slot and a class name from the
 * third. It returns one boolean to Lua: whether the object's runtime class can be assigned to the
 * named class. A missing object, a name that is not a String, or any failure yields false rather
 * than an error.
 */
package com.meituan.android.common.moon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.a;

/**
 * Lua-callable function: instanceof(any instance, full name of a class/interface).
 * Pushes a boolean result.
 */
public class InstanceOfFunction extends JavaFunction {

    public static ChangeQuickRedirect changeQuickRedirect;

    public InstanceOfFunction(LuaState luaState) {
        super(luaState);
        Object[] params = {luaState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "4d23aadab0d76ce4a7c7c062fbdc011a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "4d23aadab0d76ce4a7c7c062fbdc011a");
        }
    }

    @Override
    public int execute() throws a {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "1913dddb6d3732d5f56c3b81739a969a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, false, "1913dddb6d3732d5f56c3b81739a969a")).intValue();
        }
        try {
            Object instance = this.L.x(2);
            Object className = this.L.x(3);
            if (!(className instanceof String)) {
                this.L.a(false);
            } else if (instance == null) {
                this.L.a(false);
            } else {
                // isAssignableFrom on the runtime class counts subclasses and implemented
                // interfaces, so an ArrayList checked against "java.util.List" gives true.
                this.L.a(Class.forName((String) className).isAssignableFrom(instance.getClass()));
            }
            // Reports one return value: the boolean pushed above.
            return 1;
        } catch (Throwable t) {
            t.printStackTrace();
            this.L.a(false);
            return 1;
        }
    }
}
