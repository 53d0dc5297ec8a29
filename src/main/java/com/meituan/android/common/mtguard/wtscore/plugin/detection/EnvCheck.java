/*
 * Runs native environment checks through NBridge request 301, with the Env's which value as the
 * first argument. checkEnvWithParams builds that argument array and returns the raw reply.
 * checkEnv and checkEnvDyn call it and read the first reply element as an Integer or a String.
 * When the reply is null, they fall back to 0 or an empty string. Each method first lets
 * PatchProxy dispatch to a patched version.
 */
package com.meituan.android.common.mtguard.wtscore.plugin.detection;

import com.meituan.android.common.mtguard.NBridge;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnvCheck {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Object[] checkEnvWithParams(Env env, Object[] param) {
        Object[] args = {env, param};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d1323397a7c7b5ac1a48b0a9bdca2538", 4611686018427387904L)) {
            return (Object[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d1323397a7c7b5ac1a48b0a9bdca2538");
        }
        if (param == null) {
            return NBridge.main(301, new Object[]{env.which});
        } else {
            // Example: a param of two elements gives a three-element array [which, param[0],
            // param[1]].
            Object[] params = new Object[1 + param.length];
            params[0] = env.which;
            System.arraycopy(param, 0, params, 1, param.length);
            return NBridge.main(301, params);
        }
    }

    public static int checkEnv(Env env) {
        Object[] args = {env};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1d514c6993c2a56b3f364eba5b37b988", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1d514c6993c2a56b3f364eba5b37b988");
        }
        // A null param sends only the which value, so the native side gets a one-element array.
        Object[] rst = checkEnvWithParams(env, null);
        if (rst != null) {
            return (Integer)rst[0];
        }
        return 0;
    }

    public static String checkEnvDyn(Env env, String path) {
        Object[] args = {env, path};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9156a4132f170fd4f7785789a2ad69c3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9156a4132f170fd4f7785789a2ad69c3");
        }
        // The path travels as the single extra argument after the which value.
        Object[] rst = checkEnvWithParams(env, new Object[]{path});
        if (rst != null) {
            return (String)rst[0];
        }
        return "";
    }
}
