/*
 * Holds three process-wide switches as static fields: use-fake-app, use-logger and a
 * create-between time, with defaults true, false and 60000. init starts Horn, registers a callback
 * for the "mrn_fakeapp" key, then starts MonitorStarter. Each callback run first resets all three
 * fields to those defaults. If the fetch succeeded with non-empty text, it then parses the text as
 * JSON into the nested Config and copies Config's values over the defaults. The getters just
 * return the static fields, so readers see the defaults until a callback applies remote values.
 */
package com.meituan.android.mrn.engine;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mrn.monitor.MonitorStarter;
import com.meituan.android.mrn.monitor.MrnLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNHornConfig {
    /**
     * Every method in the class checks this through PatchProxy.isSupport; when a patch is
     * installed, the call goes to PatchProxy.accessDispatch and the body here is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Gson gson;
    private static boolean useFakeApp;
    private static boolean useLogger;
    private static int createBetweenTime;

    static {
        // If a patch takes over this initializer, none of the assignments below run, leaving the
        // fields at Java defaults: false, false, 0 and a null Gson.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1c3e52d86e0b88eaeaeb02afee5484e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1c3e52d86e0b88eaeaeb02afee5484e3", new Class[0], Void.TYPE);
        } else {
            gson = new Gson();
            useFakeApp = true;
            useLogger = false;
            createBetweenTime = 60000;
        }
    }

    /**
     * Setters return the value they stored and have no patch check; the Horn callback uses them to
     * overwrite state.
     */
    public static int setCreateBetweenTime(int value) {
        createBetweenTime = value;
        return value;
    }

    public static boolean setUseFakeApp(boolean value) {
        useFakeApp = value;
        return value;
    }

    public static boolean setUseLogger(boolean value) {
        useLogger = value;
        return value;
    }

    public static Gson getGson() {
        return gson;
    }


    public static void init(final Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, (Object)null, changeQuickRedirect, true, "f58c4b5496c4c45c23aa3801f9df7e38", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, (Object)null, changeQuickRedirect, true, "f58c4b5496c4c45c23aa3801f9df7e38", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Horn is initialised with the context before the key is registered;
            // MonitorStarter.start runs after registration whether or not the callback has fired
            // yet.
            Horn.init(context);
            Horn.register("mrn_fakeapp", new HornCallback() {
                @Override
                public void onChanged(boolean success, String result) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, "4e662d62499bae8ddedc78687a94efa0", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, "4e662d62499bae8ddedc78687a94efa0", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
                    } else {
                        // Resetting first means a failed or empty fetch returns to the defaults
                        // instead of keeping values from an earlier callback.
                        MRNHornConfig.setUseFakeApp(true);
                        MRNHornConfig.setUseLogger(false);
                        MRNHornConfig.setCreateBetweenTime(60000);
                        // TextUtils.isEmpty treats both null and "" as empty, so either leaves the
                        // defaults in place.
                        if (success && !TextUtils.isEmpty(result)) {
                            try {
                                MrnLogger.log("MRNLogan", "mrn_fakeapp_hornresult:" + result);

                                // Gson fills Config's fields from the JSON keys fakeapp, uselogger
                                // and createBetweenTime, and missing keys stay false, false and 0;
                                // so {"fakeapp":false} gives useFakeApp false, useLogger false and
                                // createBetweenTime 0, not 60000.
                                Config config = MRNHornConfig.getGson().fromJson(result, Config.class);
                                // fromJson gives null for a JSON null literal, and then the
                                // defaults set above stay.
                                if (config != null) {
                                    MRNHornConfig.setUseFakeApp(config.useFakeApp());
                                    MRNHornConfig.setUseLogger(config.useLogger());
                                    MRNHornConfig.setCreateBetweenTime(config.getCreateBetweenTime());
                                }
                            } catch (Throwable throwable) {
                                // Malformed JSON or a type mismatch lands here; it is logged and
                                // the defaults set above remain.
                                MrnLogger.logError("MrnFakeAppInit", throwable);
                            }

                        }
                    }
                }
            });
            MonitorStarter.start();
        }
    }

    public static boolean isUseFakeApp() {
        return PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "04ca07920dc50296ad0a134152581b4b", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "04ca07920dc50296ad0a134152581b4b", new Class[0], Boolean.TYPE)).booleanValue() : useFakeApp;
    }

    public static boolean isUseLogger() {
        return PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "d22e3ed5f3feb9d86634e4f2def884a4", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "d22e3ed5f3feb9d86634e4f2def884a4", new Class[0], Boolean.TYPE)).booleanValue() : useLogger;
    }

    public static int getCreateBetweenTime() {
        return PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "6a9b2a45362605edab084a8c860a358b", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "6a9b2a45362605edab084a8c860a358b", new Class[0], Integer.TYPE)).intValue() : createBetweenTime;
    }

    /**
     * Keep stops shrinking tools from renaming or removing this class, so Gson's reflective field
     * lookup still matches the JSON keys.
     */
    @Keep
    private static class Config {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These field names are the JSON keys read from the Horn result.
         */
        private boolean fakeapp;
        private boolean uselogger;
        private int createBetweenTime;

        public Config() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39aa5ed30dbc273159669dba610a930e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39aa5ed30dbc273159669dba610a930e", new Class[0], Void.TYPE);
            }
        }

        public boolean useFakeApp() {
            return this.fakeapp;
        }

        public boolean useLogger() {
            return this.uselogger;
        }

        public int getCreateBetweenTime() {
            return this.createBetweenTime;
        }
    }
}
