/*
 * Collects telephony and connectivity readings from Android system services and returns each one
 * as a short string, or as an int for connection status. The constructor caches a TelephonyManager
 * from the manager's context in mTelmgr, and most getters read from it. The network, call-state
 * and data-activity methods look up their own services through mContext. Every public method first
 * runs a patch dispatch check, then checks context, runtime permission and the cached manager, and
 * for IMEI, IMSI and SIM serial also the SDK level, before calling the platform API. Failures come
 * back as "ret_null", "nopermission" or EMPTY_STRING. Several methods pass caught Throwables to
 * report, while others swallow them silently.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.dfingerprint.interfaces.IDFPManager;
import com.meituan.android.common.dfingerprint.utils.Permissions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TelephonyWorker extends BaseWorker {
    /**
     * Shared static patch hook passed to every PatchProxy check in this class; instance methods
     * pass this and false, while the static getDataActivity passes null and true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Telephony service cached once at construction; it stays null when the constructor's dispatch
     * branch returns early or the lookup yields null, which is why the getters that read it either
     * test it first or rely on their catch block.
     */
    public TelephonyManager mTelmgr = null;

    public TelephonyWorker(IDFPManager manager) {
        super(manager);
        // When isSupport accepts these arguments, the patched code runs instead and the
        // constructor returns before mTelmgr is assigned.
        Object[] args = {manager};
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9aff5f45193f46d4b353dd6390097100",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9aff5f45193f46d4b353dd6390097100");
            return;
        }
        // The lookup uses the manager's context rather than mContext, and nothing catches here, so
        // a null context throws out of the constructor.
        mTelmgr = ((TelephonyManager)(manager.getContext().getSystemService(Context.TELEPHONY_SERVICE)));
    }

    @SuppressLint("MissingPermission")
    public String IMEI() {
        // Same dispatch preamble as every method below: when the patch check passes, its result
        // replaces the whole body.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d3163aeb10423235f8ce72ff3e78cf15",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "d3163aeb10423235f8ce72ff3e78cf15");
        }
        // Guards run in a fixed order: a null context yields "ret_null", a missing
        // READ_PHONE_STATE grant yields "nopermission", then a null manager or Android Q and later
        // yield "ret_null" without calling getDeviceId.
        String s = "";
        if(mContext==null)
            return "ret_null";
        try {
            if(!Permissions.isPermissionGranted(Manifest.permission.READ_PHONE_STATE,mContext))
                return "nopermission";
            if (mTelmgr == null) {
                return "ret_null";
            }
            //未启用
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                return "ret_null";
            }
            String imei = mTelmgr.getDeviceId();
            if (imei == null) {
                return "ret_null";
            }
            if (imei.length() <= 0) {
                return "ret_null";
            }
            // All-zero identifiers count as absent, so "000000000000000" returns "ret_null"
            // instead of a value.
            if (imei.matches("0+")) {
                return "ret_null";
            }

            // Length decides the handling: a 15-character value is only stripped of '=' and '&'; a
            // 14-digit value first goes through StringUtils.parse; a 16-digit value has only its
            // first 14 digits parsed, e.g. "1234567890123456" passes "12345678901234" on; anything
            // else, including 14- or 16-character values with non-digits, is only stripped.
            if (imei.length() == 15) {
                s = imei.replace("=", "").replace("&", "");
            } else if (imei.length() == 14 && imei.matches("[0-9]+")) {
                s = StringUtils.parse(imei).replace("=", "").replace("&", "");
            } else if (imei.length() == 16 && imei.matches("[0-9]+")) {
                s = StringUtils.parse(imei.substring(0, 14)).replace("=", "").replace("&", "");
            } else {
                s = imei.replace("=", "").replace("&", "");
            }

        } catch (Throwable th) {
            // Any failure, including one thrown inside StringUtils.parse, is reported and the
            // result becomes "ret_null".
            report(th);
            s = "ret_null";
        }

		return s;
    }

    @SuppressLint("MissingPermission")
    public String IMSI() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b8d1253c3b440a2d2452dcf18a8db652",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "b8d1253c3b440a2d2452dcf18a8db652");
        }
        // Unlike IMEI, a null context, a null manager or a null subscriber id leave EMPTY_STRING
        // as the result, and a caught failure is reported but still returns whatever str held.
        String str = EMPTY_STRING;
		try {
		    if(mContext == null)
		        return str;
		    if(!Permissions.isPermissionGranted(Manifest.permission.READ_PHONE_STATE,mContext))
		        return "nopermission";
            //未启用
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return "ret_null";
            }
			if(mTelmgr != null)
			{
				String imsi = mTelmgr.getSubscriberId();
				if(imsi != null)
                    str = imsi.replace("=", "").replace("&", "");
			}
		} catch (Throwable th) {
            report(th);
		}
		return str;
    }

    public String simCountryIso() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "04623b8c666c308fb23f753d2a4948a3",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "04623b8c666c308fb23f753d2a4948a3");
        }
        // No permission check and no SDK cut-off here; a null manager, a null or empty ISO value,
        // or a failure produce "ret_null", and any other value goes through StringUtils.change.
        String str = "";
        try {
            if(mTelmgr == null) {
                return "ret_null";
            }
            String simCountryIso = mTelmgr.getSimCountryIso();
            if (simCountryIso == null) {
                return "ret_null";
            }
            if (simCountryIso.equals("")) {
                return "ret_null";
            }
            str = StringUtils.change(simCountryIso);

        } catch (Throwable th) {
            report(th);
            str = "ret_null";
        }  return str;
    }

    @SuppressLint("MissingPermission")
    public String simSerialNumber() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6d8990302b44e27b0bc3d2c7c33a72e9",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6d8990302b44e27b0bc3d2c7c33a72e9");
        }
        String str = "";
        try 
        {
            // Same guard order as IMEI but with no separate null-context check; the context goes
            // straight into the permission check inside the try, so anything thrown there also
            // yields "ret_null".
            if(!Permissions.isPermissionGranted(Manifest.permission.READ_PHONE_STATE,mContext))
                return "nopermission";
            if(mTelmgr == null)
            {
                return "ret_null";
            }
            //未启用
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return "ret_null";
            }
            String simSerialNumber = mTelmgr.getSimSerialNumber();
            if (simSerialNumber == null) {
                return "ret_null";
            }
            if (simSerialNumber.equals("")) {
                return "ret_null";
            }
            str = StringUtils.change(simSerialNumber);

        } catch (Throwable th) {
            report(th);
            str = "ret_null";
        }  return str;
    }

    @SuppressLint("MissingPermission")
    public String voiceMailNumber() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "07d196aa1e58555748cf1e3fc90ec5d3",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "07d196aa1e58555748cf1e3fc90ec5d3");
        }
        String str = "";
        try {
            // A missing permission gives EMPTY_STRING here, not "nopermission" as in the IMEI and
            // SIM readers, and there is no SDK-level cut-off.
            if(!Permissions.isPermissionGranted(Manifest.permission.READ_PHONE_STATE,mContext))
                return EMPTY_STRING;
            if(mTelmgr == null)
                return "ret_null";
            
            String voiceMailNumber = mTelmgr.getVoiceMailNumber();
            if (voiceMailNumber == null) {
                return "ret_null";
            }
            if (voiceMailNumber.equals("")) {
                return "ret_null";
            }
            str = StringUtils.change(voiceMailNumber);

        } catch (Throwable th) {
            report(th);
            str = "ret_null";
        }
  return str;
    }

    public String getDataState() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4fe96d5aa8d89e417e3150e306942ed2",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4fe96d5aa8d89e417e3150e306942ed2");
        }
        String s = EMPTY_STRING;
        try {
            // A null mTelmgr throws here, and the empty catch turns that into EMPTY_STRING without
            // reporting; otherwise the platform's integer data state is returned as decimal text.
            int dataState = mTelmgr.getDataState();
            s = Integer.toString(dataState);
        } catch (Throwable localThrowable){
        }
            return s;
    }

    public String networkCountryIso() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "508b0064e894c7764411424ec8ff82e8",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "508b0064e894c7764411424ec8ff82e8");
        }
        String str = "";
        try {
            // No explicit manager check: a null mTelmgr throws, is reported, and becomes
            // "ret_null", the same result as a null or empty ISO value.
            String networkCountryIso = mTelmgr.getNetworkCountryIso();
            if (networkCountryIso == null) {
                return "ret_null";
            }
            if (networkCountryIso.equals("")) {
                return "ret_null";
            }
            str = StringUtils.change(networkCountryIso);

        } catch (Throwable th) {
            report(th);
            str = "ret_null";
        }  return str;
    }

    @SuppressLint("MissingPermission")
    public String networkType() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c2d2d5098d8a015317268cf8ddc21427",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c2d2d5098d8a015317268cf8ddc21427");
        }
        String str = EMPTY_STRING;

        // The permission check sits outside the try, so a failure inside it, or a null mContext,
        // reaches the caller instead of yielding a sentinel.
        if(!Permissions.isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE,mContext))
            return "nopermission";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connectivityManager == null)
                return "ret_null";
            NetworkInfo   info = connectivityManager.getActiveNetworkInfo();
            if(info == null)
                return "ret_null";
            // Wi-Fi is checked first; for mobile links the subtype maps to a generation label, and
            // any other connection type or unlisted subtype falls through to EMPTY_STRING, e.g. an
            // active Ethernet link returns EMPTY_STRING.
            if(info.getType() == ConnectivityManager.TYPE_WIFI)
                return "WIFI";
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    // NETWORK_TYPE_NR is a compile-time int constant, so it is inlined into the
                    // switch and needs no runtime SDK check to be referenced.
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return "5G";
                    default:
                        break;
                }
            }
        } catch (Throwable th) {
        }

            return str;
    }

    @SuppressLint("MissingPermission")
    public int networkConnected() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9d7aa0a1e6c695a5f02a11396ed1f6c8",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "9d7aa0a1e6c695a5f02a11396ed1f6c8");
        }
        // Status codes: 0 means no usable active connection, 1 means connected, and 2 means
        // ACCESS_NETWORK_STATE is not granted; nothing here is wrapped in a try, so exceptions
        // reach the caller.
        int nwStatus = 0;
        if (!Permissions.isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE, mContext)) {
            nwStatus = 2;
        } else {
            ConnectivityManager conn = ((ConnectivityManager)(mContext.getSystemService(Context.CONNECTIVITY_SERVICE)));
            if(conn != null){
                NetworkInfo activeInfo = conn.getActiveNetworkInfo();
                // The code requires both isConnected and an explicit CONNECTED state; a network
                // that is still connecting leaves the status at 0.
                if(activeInfo != null && activeInfo.isConnected() && activeInfo.getState() == NetworkInfo.State.CONNECTED){
                    nwStatus = 1;
                }
            }
        }
        return nwStatus;

    }

    public String networkOperator() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f3c79c7b5f36a380135d7b8a0a5146ed",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f3c79c7b5f36a380135d7b8a0a5146ed");
        }
        String str = EMPTY_STRING;
        try {
            // Failures here collapse into EMPTY_STRING, not "ret_null": a null or empty operator,
            // or a null mTelmgr, which throws and is reported.
            String networkOperator = mTelmgr.getNetworkOperator();
            if (networkOperator == null) {
                return EMPTY_STRING;
            }
            if (networkOperator.equals("")) {
                return EMPTY_STRING;
            }
            str = StringUtils.change(networkOperator);

        } catch (Throwable th) {
            report(th);
        }  return str;
    }

    public String phoneType() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0d4d6344c126ec41b54a8099dc636e66",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0d4d6344c126ec41b54a8099dc636e66");
        }
        String str = EMPTY_STRING;
        try 
        {
            if(mTelmgr == null) 
            {
                return EMPTY_STRING;
            }
            // 5 is the platform's SIM_STATE_READY value, so the phone type is read only when the
            // SIM is ready; in any other SIM state the result stays EMPTY_STRING.
            if (mTelmgr.getSimState() == 5) 
            {
                // Concatenating with the empty string turns the integer type code into decimal
                // text before StringUtils.change runs.
                String phoneType = "" + mTelmgr.getPhoneType();
                if (!phoneType.equals("")) 
                {
                    str = StringUtils.change(phoneType);
                }
                else
                    return str;
            }
        } catch (Throwable th) {
            report(th);
        }  return str;
    }

    @SuppressLint("MissingPermission")
    public String phoneNumber() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1e7b2a3900286ba9ad33c8790493bf48",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1e7b2a3900286ba9ad33c8790493bf48");
        }
        // A null context, a missing permission, a null manager and a null number all return
        // EMPTY_STRING; only a present number comes back, stripped of '=' and '&'.
        String str = EMPTY_STRING;
		try {
		    if(mContext == null)
		        return str;
		    if(!Permissions.isPermissionGranted(Manifest.permission.READ_PHONE_STATE,mContext))
		        return str;
			if(mTelmgr != null)
			{
				String line1Number = mTelmgr.getLine1Number();
				if(line1Number != null)
					str = line1Number.replace("=", "")	.replace("&", "");
			}
		} catch (Throwable th) {
            report(th);
		}
		return str;
    }

    public String getRoam() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "aced3683b603a75ed543e4b52b380878",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "aced3683b603a75ed543e4b52b380878");
        }
        // Defaults to not roaming, so a null manager or any caught Exception yields "0"; only a
        // true roaming flag yields "1".
        boolean isRoaming = false;
        try {
            isRoaming = mTelmgr.isNetworkRoaming();
        }catch (Exception e){}
        if(isRoaming) return "1";
        else return "0";
    }

    /**
     * Uses a fresh TelephonyManager from the given context instead of mTelmgr; an idle call state
     * yields "0", any other call state yields "1", a null manager yields "ret_null" and an
     * Exception yields EMPTY_STRING.
     */
    private String getTelState(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c35e8f256c88ed9d79882719534837e5",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c35e8f256c88ed9d79882719534837e5");
        }
        String state;
        TelephonyManager telephonyManager;
        try {
            telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if(telephonyManager == null)
                return "ret_null";
            state = telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE ? "0" : "1";
        }catch (Exception e){
            state = EMPTY_STRING;
        }
        return state;
    }

    public String getTelState(){
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3c6aff2fa98df922e50c49c7b7de8b3e",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3c6aff2fa98df922e50c49c7b7de8b3e");
        }
        // A null mContext throws inside the private overload, where it is caught and comes back as
        // EMPTY_STRING.
        return getTelState(mContext);
    }

    /**
     * Static, so it can run without a worker; a null context or null manager return the empty
     * string, otherwise the platform's integer data activity comes back as decimal text, and
     * exceptions are not caught here.
     */
    public static String getDataActivity(Context context){
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "67064898210f0ad0efc0d209078f2392",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "67064898210f0ad0efc0d209078f2392");
        }
        String dataActivity = "";
        if(context == null){
            return dataActivity;
        }
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if(telephonyManager == null){
            return dataActivity;
        }
        dataActivity = Integer.toString(telephonyManager.getDataActivity());
        return dataActivity;
    }

    public String getDataActivity(){
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "662ea972ee20e5ac9b0b9254c6a14fe6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "662ea972ee20e5ac9b0b9254c6a14fe6");
        }
        // Delegates with the worker's context, so a null mContext gives the empty string through
        // the static overload's guard.
        return getDataActivity(mContext);
    }

    public String getAndroidId(){
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4d6146bdba2e0b8d0ee1c4f882fff437",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4d6146bdba2e0b8d0ee1c4f882fff437");
        }
        // Reads the ANDROID_ID key through Settings.System; there is no try or null check, so a
        // null mContext or a resolver failure reaches the caller.
        return Settings.System.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
