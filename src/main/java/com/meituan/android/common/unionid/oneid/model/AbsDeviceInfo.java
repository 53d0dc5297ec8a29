/*
 * Builds a nested JSON snapshot of app, ID, environment, device and communication values gathered
 * through AppUtil, all collected once when the object is constructed. Each section is its own
 * JSONObject stored by reference in a root object, and the three device sections sit one level
 * deeper under "deviceInfo". The setters overwrite single keys inside those sections, so their
 * changes appear in what getJsonObj, getDeviceInfo and toString return later. getJsonObj also
 * retries the simulated ID whenever it is still empty.
 */
package com.meituan.android.common.unionid.oneid.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsDeviceInfo implements IDeviceInfo {

    /**
     * Shared by every PatchProxy check in this class; when PatchProxy reports support, a method
     * returns the dispatched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root object returned by getJsonObj; it holds the section objects below by reference, not
     * copies.
     */
    private JSONObject mJSONObject;
    private Context mContext;
    /**
     * These values are the literal JSON keys in the output, so changing one changes the produced
     * format for every reader of it.
     */
    public static final String APP = "app";
    public static final String VERSION = "version";
    public static final String SDK_VERSION = "sdkVersion";
    public static final String UNION_ID = "unionId";
    public static final String USER_ID = "userId";
    public static final String LOCAL_ID = "localId";
    public static final String LOCAL_UUID = "localUuid";
    public static final String DPID = "dpid";
    public static final String IMEI_1 = "imei1";
    public static final String IMEI_2 = "imei2";
    public static final String ANDROID_ID = "androidId";
    public static final String MEID = "meid";
    public static final String ADVERTISING_ID = "advertisingId";
    public static final String BLUETOOTH_MAC = "bluetoothMac";
    public static final String WIFI_MAC = "wifiMac";
    public static final String SERIAL_NUM = "serialNumber";
    public static final String BRAND = "brand";
    public static final String DEVICE_MODEL = "deviceModel";
    public static final String OS = "os";
    public static final String OS_VERSION = "osVersion";
    public static final String OS_NAME = "osName";
    public static final String IMSI = "jntj";
    public static final String ICCID = "jddje";
    public static final String MNO = "nop";
    public static final String SIMULATE_ID = "simulateId";
    public static final String CLIENT_TYPE = "clientType";

    /**
     * mKeyDeviceInfo, mSecondDeviceInfo and mBrandInfo are nested inside mDeviceInfo, not directly
     * in the root.
     */
    private JSONObject mAppInfo;
    private JSONObject mEnvironmentInfo;
    private JSONObject mDeviceInfo;
    private JSONObject mKeyDeviceInfo;
    private JSONObject mSecondDeviceInfo;
    private JSONObject mBrandInfo;
    private JSONObject mIdInfo;
    private JSONObject mCommunicationInfo;

    private static final String TAG = "DeviceInfo";

    /**
     * All AppUtil lookups run here, before any subclass constructor body, so subclass fields are
     * not yet set while init collects data.
     */
    public AbsDeviceInfo(Context context) {
        mContext = context;
        init();
    }

    private void init() {

        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1195, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1195, new Class[0], Void.TYPE);
        }else{
            // Every section is created before the try block, so even if a put throws part way, all
            // fields stay non-null for the setters and getJsonObj; only the remaining puts,
            // possibly including the root links, are skipped.
            mJSONObject = new JSONObject();
            mAppInfo = new JSONObject();
            mIdInfo = new JSONObject();
            mEnvironmentInfo = new JSONObject();
            mDeviceInfo = new JSONObject();
            mKeyDeviceInfo = new JSONObject();
            mSecondDeviceInfo = new JSONObject();
            mBrandInfo = new JSONObject();
            mCommunicationInfo = new JSONObject();

            try {
                /** App Info **/
                mAppInfo.put(APP, AppUtil.getApp(mContext));
                mAppInfo.put(VERSION, AppUtil.getVersion(mContext));
                mAppInfo.put(SDK_VERSION, AppUtil.getSdkVersion(mContext));
                mAppInfo.put(USER_ID, AppUtil.getUserId(mContext));

                /** ID Info **/
                mIdInfo.put(LOCAL_ID, AppUtil.getLocalId(mContext));
                mIdInfo.put(UNION_ID, AppUtil.getUnionId(mContext));
                mIdInfo.put(LOCAL_UUID, AppUtil.getLocalUUID(mContext));
                mIdInfo.put(DPID, AppUtil.getDPID(mContext));

                /** Environment Info **/
                mEnvironmentInfo.put(OS, AppUtil.getOS(mContext));
                mEnvironmentInfo.put(OS_NAME, AppUtil.getOSName(mContext));
                mEnvironmentInfo.put(OS_VERSION, AppUtil.getOSVersion(mContext));
                mEnvironmentInfo.put(CLIENT_TYPE, AppUtil.getClientType(mContext));

                /** Key device Info **/
                mKeyDeviceInfo.put(IMEI_1, AppUtil.getIMEI1(mContext));
                mKeyDeviceInfo.put(IMEI_2, AppUtil.getIMEI2(mContext));
                mKeyDeviceInfo.put(MEID, AppUtil.getMEID(mContext));
                mKeyDeviceInfo.put(ANDROID_ID, AppUtil.getAndroidId(mContext));
                mKeyDeviceInfo.put(ADVERTISING_ID, AppUtil.getAdId(mContext));

                /** Second device Info **/
                mSecondDeviceInfo.put(SERIAL_NUM, AppUtil.getSerialNumber(mContext));
                mSecondDeviceInfo.put(BLUETOOTH_MAC, AppUtil.getBluetoothMac(mContext));
                mSecondDeviceInfo.put(WIFI_MAC, AppUtil.getWifiMac(mContext));
                mSecondDeviceInfo.put(SIMULATE_ID, AppUtil.getSimulatedId(mContext));

                /** Brand Info **/
                mBrandInfo.put(BRAND, AppUtil.getBrand(mContext));
                mBrandInfo.put(DEVICE_MODEL, AppUtil.getDeviceModel(mContext));

                // Gives the shape
                // {"deviceInfo":{"keyDeviceInfo":{...},"secondaryDeviceInfo":{...},"brandInfo":{...}}}
                // once linked into the root.
                mDeviceInfo.put("keyDeviceInfo", mKeyDeviceInfo);
                mDeviceInfo.put("secondaryDeviceInfo", mSecondDeviceInfo);
                mDeviceInfo.put("brandInfo", mBrandInfo);

                /** Communication info **/
                mCommunicationInfo.put(IMSI, AppUtil.getIMSI(mContext));
                mCommunicationInfo.put(ICCID, AppUtil.getICCID(mContext));
                mCommunicationInfo.put(MNO, AppUtil.getMNO(mContext));

                // Linking happens after all sections are filled, but since they are references,
                // later puts into any section still show up through mJSONObject.
                mJSONObject.put("appInfo", mAppInfo);
                mJSONObject.put("idInfo", mIdInfo);
                mJSONObject.put("environmentInfo", mEnvironmentInfo);
                mJSONObject.put("deviceInfo", mDeviceInfo);
                mJSONObject.put("communicationInfo", mCommunicationInfo);
            } catch (JSONException e) {
                Log.e(TAG, "init: ", e);
            }
        }
    }

    public JSONObject getJsonObj() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1196, new Class[0], JSONObject.class)){
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1196, new Class[0], JSONObject.class);
        }else{
            try {
                // optString returns "" for a missing key, so an absent or empty simulated ID
                // triggers a fresh lookup on every call until a non-empty value is stored.
                if(TextUtils.isEmpty(mSecondDeviceInfo.optString(SIMULATE_ID))){
                    mSecondDeviceInfo.put(SIMULATE_ID, AppUtil.getSimulatedId(mContext));
                }
            }catch (JSONException e){
                Log.e(TAG, "getJsonObj: ", e);
            }
            // Returns the live root object, so a caller that modifies it changes this instance's
            // state too.
            return mJSONObject;
        }
    }

    @Override
    public String toString() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1197, new Class[0], String.class)){
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1197, new Class[0], String.class);
        }else{
            // Yields an empty string rather than "null" when no root object exists.
            return mJSONObject == null ? "" : mJSONObject.toString();
        }
    }

    @Override
    public JSONObject getDeviceInfo() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1198, new Class[0], JSONObject.class)){
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1198, new Class[0], JSONObject.class);
        }else{
            // Delegates to getJsonObj so callers of the interface method also get the simulated ID
            // retry.
            return getJsonObj();
        }
    }

    /**
     * Each setter overwrites one key in its section; like the constructor puts, passing null
     * removes that key.
     */
    public void setApp(String app) {
        if(PatchProxy.isSupport(new Object[]{app}, this, changeQuickRedirect, false, 1199, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{app}, this, changeQuickRedirect, false, 1199, new Class[]{String.class}, Void.TYPE);
        }else{
            try{
                // Lands in appInfo, replacing the value AppUtil.getApp supplied at construction.
                mAppInfo.put(APP, app);
            }catch (JSONException e){
                Log.e(TAG, "setApp: ", e);
            }
        }
    }

    public void setUserId(String userId) {
        if(PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 1200, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{userId}, this, changeQuickRedirect, false, 1200, new Class[]{String.class}, Void.TYPE);
        }else{
            try{
                // The user ID lives in appInfo, not in idInfo.
                mAppInfo.put(USER_ID, userId);
            }catch (JSONException e){
                Log.e(TAG, "setUserId: ", e);
            }
        }
    }

    public void setVersion(String version) {
        if(PatchProxy.isSupport(new Object[]{version}, this, changeQuickRedirect, false, 1201, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{version}, this, changeQuickRedirect, false, 1201, new Class[]{String.class}, Void.TYPE);
        }else{
            try{
                mAppInfo.put(VERSION, version);
            }catch (JSONException e){
                Log.e(TAG, "setVersion: ", e);
            }
        }
    }

    public void setUnionId(String unionId) {
        if(PatchProxy.isSupport(new Object[]{unionId}, this, changeQuickRedirect, false, 1202, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{unionId}, this, changeQuickRedirect, false, 1202, new Class[]{String.class}, Void.TYPE);
        }else{
            try{
                // Replaces the union ID gathered at construction inside idInfo.
                mIdInfo.put(UNION_ID, unionId);
            }catch (JSONException e){
                Log.e(TAG, "setUnionId: ", e);
            }
        }
    }

    public void setLocalUUID(String uuid) {
        if(PatchProxy.isSupport(new Object[]{uuid}, this, changeQuickRedirect, false, 1203, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{uuid}, this, changeQuickRedirect, false, 1203, new Class[]{String.class}, Void.TYPE);
        }else{
            try{
                mIdInfo.put(LOCAL_UUID, uuid);
            }catch (JSONException e){
                Log.e(TAG, "setLocalUUID: ", e);
            }
        }
    }

    public void setDpid(String dpid) {
        if(PatchProxy.isSupport(new Object[]{dpid}, this, changeQuickRedirect, false, 1204, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{dpid}, this, changeQuickRedirect, false, 1204, new Class[]{String.class}, Void.TYPE);
        }else{
            try{
                // Also written into idInfo, alongside the local and union IDs.
                mIdInfo.put(DPID, dpid);
            }catch (JSONException e){
                Log.e(TAG, "setDpid: ", e);
            }
        }
    }

    public void setAdvertisingId(String adId) {
        if(PatchProxy.isSupport(new Object[]{adId}, this, changeQuickRedirect, false, 1205, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{adId}, this, changeQuickRedirect, false, 1205, new Class[]{String.class}, Void.TYPE);
        }else{
            try{
                // Unlike the other IDs, the advertising ID is written under
                // deviceInfo.keyDeviceInfo, not idInfo.
                mKeyDeviceInfo.put(ADVERTISING_ID, adId);
            }catch (JSONException e){
                Log.e(TAG, "setAdvertisingId: ", e);
            }
        }
    }

    public void setLocalId(String localId) {
        if(PatchProxy.isSupport(new Object[]{localId}, this, changeQuickRedirect, false, 1206, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{localId}, this, changeQuickRedirect, false, 1206, new Class[]{String.class}, Void.TYPE);
        }else{
            try{
                mIdInfo.put(LOCAL_ID, localId);
            }catch (Exception e){
                Log.e(TAG, "setLocalId: ", e);
            }
        }
    }
}
