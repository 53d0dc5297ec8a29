/*
 * Wraps android.util.Log so that a message is written only when KiteFly.isDebug is true and
 * Log.isLoggable allows the level for the given tag. Each method takes the tag as its first
 * argument, msg, and the text as its second. It returns whatever Log returned, or -1 when nothing
 * was written. The overloads that take a Throwable pass it on, so its stack trace is added to the
 * entry. isLoggable is the shared gate, and it turns any exception from Log.isLoggable into false.
 */
package com.meituan.android.common.kitefly.utils;

import android.util.Log;

import com.meituan.android.common.kitefly.KiteFly;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 调试用Logger
 */
public class Logw {

	public static final String TAG = "FLY_DEBUG";
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * A result of -1 means nothing was logged; otherwise it is Log.v's return value, the number of
	 * bytes written.
	 */
	public static int v(String msg, String detail) {
		if (PatchProxy.isSupport(new Object[]{msg, detail}, null, changeQuickRedirect, true, "1baa0cdcb5ba5bcb6a7e59da3eff18e1", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msg, detail}, null, changeQuickRedirect, true, "1baa0cdcb5ba5bcb6a7e59da3eff18e1");
		}
		int result = -1;
		// Both conditions must hold. Under Android's default tag level of INFO, VERBOSE output is
		// filtered unless the tag's level has been lowered through a system property.
		if(isLoggable(msg, Log.VERBOSE) && KiteFly.isDebug){
			result = Log.v(msg, detail);
		}
		return result;
	}

	/**
	 * Uses the same gate as the two-argument form, with the Throwable's stack trace appended to
	 * the entry.
	 */
	public static int v(String msg, String detail, Throwable e) {
		if (PatchProxy.isSupport(new Object[]{msg, detail, e}, null, changeQuickRedirect, true, "cd8154ff01b285a89484f5b2360a32cc", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msg, detail, e}, null, changeQuickRedirect, true, "cd8154ff01b285a89484f5b2360a32cc");
		}
		int result = -1;
		if(isLoggable(msg, Log.VERBOSE) && KiteFly.isDebug){
			result = Log.v(msg, detail, e);
		}
		return result;
	}

	/**
	 * DEBUG is also below the default INFO threshold, so like v it usually needs the tag to be
	 * enabled.
	 */
	public static int d(String msg, String detail) {
		if (PatchProxy.isSupport(new Object[]{msg, detail}, null, changeQuickRedirect, true, "c4b1fff9c44cf1b1e228e111814ffa63", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msg, detail}, null, changeQuickRedirect, true, "c4b1fff9c44cf1b1e228e111814ffa63");
		}
		int result = -1;
		if(isLoggable(msg, Log.DEBUG) && KiteFly.isDebug){
			result = Log.d(msg, detail);
		}
		return result;
	}

	/**
	 * Same gate as the two-argument d, with the Throwable's trace appended.
	 */
	public static int d(String msg, String detail, Throwable e) {
		if (PatchProxy.isSupport(new Object[]{msg, detail, e}, null, changeQuickRedirect, true, "c329a1bdbe0c9b35d0e5c93424138585", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msg, detail, e}, null, changeQuickRedirect, true, "c329a1bdbe0c9b35d0e5c93424138585");
		}
		int result = -1;
		if(isLoggable(msg, Log.DEBUG) && KiteFly.isDebug){
			result = Log.d(msg, detail, e);
		}
		return result;
	}

	/**
	 * INFO meets the default threshold, so in debug mode these messages print unless the tag's
	 * level has been set higher.
	 */
	public static int i(String msg, String detail) {
		if (PatchProxy.isSupport(new Object[]{msg, detail}, null, changeQuickRedirect, true, "7ec4c9190584b38a3ee0a4b5f1cebf58", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msg, detail}, null, changeQuickRedirect, true, "7ec4c9190584b38a3ee0a4b5f1cebf58");
		}
		int result = -1;
		if(isLoggable(msg, Log.INFO) && KiteFly.isDebug){
			result = Log.i(msg, detail);
		}
		return result;
	}

	/**
	 * Same gate as the two-argument i, with the Throwable's trace appended.
	 */
	public static int i(String msg, String detail, Throwable e) {
		if (PatchProxy.isSupport(new Object[]{msg, detail, e}, null, changeQuickRedirect, true, "a932caf93bad6ad02ddbd557e4292153", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msg, detail, e}, null, changeQuickRedirect, true, "a932caf93bad6ad02ddbd557e4292153");
		}
		int result = -1;
		if(isLoggable(msg, Log.INFO) && KiteFly.isDebug){
			result = Log.i(msg, detail, e);
		}
		return result;
	}


	/**
	 * WARN passes the default threshold; the -1 convention for skipped output still applies.
	 */
	public static int w(String msg, String detail) {
		if (PatchProxy.isSupport(new Object[]{msg, detail}, null, changeQuickRedirect, true, "6ccbd899f4ee94270c109e5d3f4978ba", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msg, detail}, null, changeQuickRedirect, true, "6ccbd899f4ee94270c109e5d3f4978ba");
		}
		int result = -1;
		if(isLoggable(msg, Log.WARN) && KiteFly.isDebug){
			result = Log.w(msg, detail);
		}
		return result;
	}

	/**
	 * Same gate as the two-argument w, with the Throwable's trace appended.
	 */
	public static int w(String msg, String detail, Throwable e) {
		if (PatchProxy.isSupport(new Object[]{msg, detail, e}, null, changeQuickRedirect, true, "b2bfa5a5c1665f6a1e86c4b40161d494", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msg, detail, e}, null, changeQuickRedirect, true, "b2bfa5a5c1665f6a1e86c4b40161d494");
		}
		int result = -1;
		if(isLoggable(msg, Log.WARN) && KiteFly.isDebug){
			result = Log.w(msg, detail, e);
		}
		return result;
	}

	/**
	 * ERROR passes the default threshold, but output still appears only while KiteFly.isDebug is
	 * true.
	 */
	public static int e(String msg, String detail) {
		if (PatchProxy.isSupport(new Object[]{msg, detail}, null, changeQuickRedirect, true, "05422d3af9b21eecd9f231b9b10aebb6", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msg, detail}, null, changeQuickRedirect, true, "05422d3af9b21eecd9f231b9b10aebb6");
		}
		int result = -1;
		if(isLoggable(msg, Log.ERROR) && KiteFly.isDebug){
			result = Log.e(msg, detail);
		}
		return result;
	}

	/**
	 * Same gate as the two-argument e, with the Throwable's trace appended.
	 */
	public static int e(String msg, String detail, Throwable e) {
		if (PatchProxy.isSupport(new Object[]{msg, detail, e}, null, changeQuickRedirect, true, "28cc7d1d81d3fb7a74f7768d86a55f7c", 4611686018427387904L)) {
			return (int) PatchProxy.accessDispatch(new Object[]{msg, detail, e}, null, changeQuickRedirect, true, "28cc7d1d81d3fb7a74f7768d86a55f7c");
		}
		int result = -1;
		if(isLoggable(msg, Log.ERROR) && KiteFly.isDebug){
			result = Log.e(msg, detail, e);
		}
		return result;
	}

	/**
	 * On older Android versions, Log.isLoggable throws IllegalArgumentException for tags longer
	 * than 23 characters. Catching it turns such tags into false, so nothing is logged for them.
	 */
	private static boolean isLoggable(String msg, int level) {
		if (PatchProxy.isSupport(new Object[]{msg, level}, null, changeQuickRedirect, true, "046953d3a81b62b511dd1a99580acee5", 4611686018427387904L)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{msg, level}, null, changeQuickRedirect, true, "046953d3a81b62b511dd1a99580acee5");
		}
		boolean loggable = false;
		try{
			loggable = Log.isLoggable(msg, level);
		}catch(Exception e){
		}
		return loggable;
	}
}
