/*
 * Stores and reads values in private SharedPreferences files through static calls that take a file
 * name and a key. Every access goes through getPrefs, which throws RuntimeException until init has
 * stored appContext, so init must run first, as the exception message says, when the Application
 * is created. Writes take an editor from getEditor, set or remove one key, and call apply. Every
 * method first dispatches through PatchProxy when changeQuickRedirect supplies a replacement.
 */
package com.sankuai.moviepro.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Store and retrieve values via SharedPreferences
 */
public class SharedPrefUtils {

    /**
     * Because the field is static, the context stored by init stays reachable for the life of the
     * process.
     */
    public static Context appContext = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    //获取SharedPreferences对象
    public static SharedPreferences getPrefs(String fileName) {
        if(PatchProxy.isSupport(new Object[]{fileName},null,changeQuickRedirect,8569244)){
            return (SharedPreferences)PatchProxy.accessDispatch(new Object[]{fileName},null,changeQuickRedirect,8569244);
        }
        // Without a prior init call, appContext is null, and every read and write ends here with
        // this exception.
        if (appContext == null) {
            throw new RuntimeException("You must call SharedPreferencesUtil.init(context) when your Application be created!");
        }
        // MODE_PRIVATE limits the file to this app. The platform keeps one SharedPreferences
        // instance per file name, so calls with the same fileName share the same data.
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    @SuppressFBWarnings("EI_EXPOSE_STATIC_REP2")
    public static void init(Context context) {
        if(PatchProxy.isSupport(new Object[]{context},null,changeQuickRedirect,1162)){
            PatchProxy.accessDispatch(new Object[]{context},null,changeQuickRedirect,1162);
            return;
        }
        // The first context stored wins; later init calls with a different context are ignored.
        if (appContext == null) {
            appContext = context;
        }
    }

    public static void putBoolean(String fileName, String key, boolean isFirstRun) {
        // The boolean is packed as a Byte of 1 or 0 to fit the PatchProxy argument array.
        if(PatchProxy.isSupport(new Object[]{fileName,key,new Byte(isFirstRun ? (byte)1 : (byte)0)},null,changeQuickRedirect,9127909)){
            PatchProxy.accessDispatch(new Object[]{fileName,key,new Byte(isFirstRun ? (byte)1 : (byte)0)},null,changeQuickRedirect,9127909);
            return;
        }
        SharedPreferences.Editor editor = getEditor(fileName);
        editor.putBoolean(key, isFirstRun);
        // apply updates the in-memory values at once, so reads in this process see the value right
        // away, and writes to disk in the background.
        editor.apply();
    }

    public static void putFloat(String fileName, String key, float value) {
        if(PatchProxy.isSupport(new Object[]{fileName,key,new Float(value)},null,changeQuickRedirect,3569344)){
            PatchProxy.accessDispatch(new Object[]{fileName,key,new Float(value)},null,changeQuickRedirect,3569344);
            return;
        }
        SharedPreferences.Editor editor = getEditor(fileName);
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putInt(String fileName, String key, int value) {
        if(PatchProxy.isSupport(new Object[]{fileName,key,new Integer(value)},null,changeQuickRedirect,605256)){
            PatchProxy.accessDispatch(new Object[]{fileName,key,new Integer(value)},null,changeQuickRedirect,605256);
            return;
        }
        SharedPreferences.Editor editor = getEditor(fileName);
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String fileName, String key, long value) {
        if(PatchProxy.isSupport(new Object[]{fileName,key,new Long(value)},null,changeQuickRedirect,2902222)){
            PatchProxy.accessDispatch(new Object[]{fileName,key,new Long(value)},null,changeQuickRedirect,2902222);
            return;
        }
        SharedPreferences.Editor editor = getEditor(fileName);
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putString(String fileName, String key, String value) {
        if(PatchProxy.isSupport(new Object[]{fileName,key,value},null,changeQuickRedirect,12589098)){
            PatchProxy.accessDispatch(new Object[]{fileName,key,value},null,changeQuickRedirect,12589098);
            return;
        }
        SharedPreferences.Editor editor = getEditor(fileName);
        editor.putString(key, value);
        editor.apply();
    }

    public static void remove(String fileName, String key) {
        if(PatchProxy.isSupport(new Object[]{fileName,key},null,changeQuickRedirect,11371536)){
            PatchProxy.accessDispatch(new Object[]{fileName,key},null,changeQuickRedirect,11371536);
            return;
        }
        SharedPreferences.Editor editor = getEditor(fileName);
        // Removing a key that is absent changes nothing; later get calls for that key return their
        // defValue.
        editor.remove(key);
        editor.apply();
    }

    public static boolean getBoolean(String fileName, String key, boolean defValue) {
        if(PatchProxy.isSupport(new Object[]{fileName,key,new Byte(defValue ? (byte)1 : (byte)0)},null,changeQuickRedirect,8976310)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{fileName,key,new Byte(defValue ? (byte)1 : (byte)0)},null,changeQuickRedirect,8976310);
        }
        // defValue is returned when the key is absent. A key stored under another type makes the
        // platform throw ClassCastException, and the same holds for every getter below.
        return getPrefs(fileName).getBoolean(key, defValue);
    }

    public static SharedPreferences.Editor getEditor(String fileName) {
        if(PatchProxy.isSupport(new Object[]{fileName},null,changeQuickRedirect,15867551)){
            return (SharedPreferences.Editor)PatchProxy.accessDispatch(new Object[]{fileName},null,changeQuickRedirect,15867551);
        }
        // Each call returns a new Editor whose changes are saved only after apply or commit, so
        // callers using it directly must finish with one of them.
        return getPrefs(fileName).edit();
    }

    public static float getFloat(String fileName, String key, float defValue) {
        if(PatchProxy.isSupport(new Object[]{fileName,key,new Float(defValue)},null,changeQuickRedirect,4360692)){
            return (float)PatchProxy.accessDispatch(new Object[]{fileName,key,new Float(defValue)},null,changeQuickRedirect,4360692);
        }
        return getPrefs(fileName).getFloat(key, defValue);
    }

    public static int getInt(String fileName, String key, int defValue) {
        if(PatchProxy.isSupport(new Object[]{fileName,key,new Integer(defValue)},null,changeQuickRedirect,16410851)){
            return (int)PatchProxy.accessDispatch(new Object[]{fileName,key,new Integer(defValue)},null,changeQuickRedirect,16410851);
        }
        return getPrefs(fileName).getInt(key, defValue);
    }

    public static long getLong(String fileName, String key, long defValue) {
        if(PatchProxy.isSupport(new Object[]{fileName,key,new Long(defValue)},null,changeQuickRedirect,6403973)){
            return (long)PatchProxy.accessDispatch(new Object[]{fileName,key,new Long(defValue)},null,changeQuickRedirect,6403973);
        }
        return getPrefs(fileName).getLong(key, defValue);
    }

    public static String getString(String fileName, String key, String defValue) {
        if(PatchProxy.isSupport(new Object[]{fileName,key,defValue},null,changeQuickRedirect,6017415)){
            return (String)PatchProxy.accessDispatch(new Object[]{fileName,key,defValue},null,changeQuickRedirect,6017415);
        }
        // When the key is absent, defValue comes back unchanged, and it may be null.
        return getPrefs(fileName).getString(key, defValue);
    }
}
