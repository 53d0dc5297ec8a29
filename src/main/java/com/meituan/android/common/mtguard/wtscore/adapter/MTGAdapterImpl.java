/*
 * Puts request signing, device-fingerprint retrieval, SIUA data, an encrypted key-value store,
 * symmetric crypt, environment and UI-automation detection, and accessibility queries behind one
 * adapter. Most overrides build or fetch a helper and pass a single call to it. Initialization
 * runs through onInit in a fixed order: beforeInit checks the app key, doInit starts the native
 * side and sets the shared MTGuard.initSuccess flag, and afterInit runs only when that flag has
 * just become true. afterInit schedules a recurring background job that registers a config
 * callback, settles a local ID, turns environment-check results into JSON, and hands them with the
 * cypher and default DFPManager to the fingerprint collector.
 */
package com.meituan.android.common.mtguard.wtscore.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.common.dfingerprint.DFPDataCallBack;
import com.meituan.android.common.dfingerprint.DFPIdCallBack;
import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.meituan.android.common.dfingerprint.DFPManager;
import com.meituan.android.common.dfingerprint.collection.utils.AccessibilityUtils;
import com.meituan.android.common.dfingerprint.collection.utils.BatteryHelper;
import com.meituan.android.common.dfingerprint.store.SyncStoreManager;
import com.meituan.android.common.dfingerprint.utils.log.DFPLog;
import com.meituan.android.common.dfingerprint.v3.DFPCollector;
import com.meituan.android.common.dfingerprint.v3.DFPTest;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.mtguard.MTGConfigs;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.mtguard.NBridge;
import com.meituan.android.common.mtguard.utils.MTGUtils;
import com.meituan.android.common.mtguard.wtscore.plugin.collection.Additional;
import com.meituan.android.common.mtguard.wtscore.plugin.collection.siua.SIUA;
import com.meituan.android.common.mtguard.wtscore.plugin.collection.siua.SIUACallBack;
import com.meituan.android.common.mtguard.wtscore.plugin.detection.Env;
import com.meituan.android.common.mtguard.wtscore.plugin.detection.EnvCheck;
import com.meituan.android.common.mtguard.wtscore.plugin.detection.uiautomator.Processor;
import com.meituan.android.common.mtguard.wtscore.plugin.encryption.WTCrypt;
import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.CommonCandyInterceptor;
import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.Ok3CandyInterceptor;
import com.meituan.android.common.mtguard.wtscore.plugin.store.WTStore;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.sankuai.android.jarvis.b;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Concrete adapter that keeps the context and keys through the superclass constructor and adds the
 * MTGInterfaces bundle used by the fingerprint and detection paths.
 */
public class MTGAdapterImpl extends MTGAdapter {

    /**
     * Supplies the env checker, cypher, ID callback and default DFPManager shared by the
     * fingerprint methods, onDetectDyn and the background job; it is built from mContext only
     * after the superclass constructor has run.
     */
    public MTGConfigs.MTGInterfaces mInterfaces;

    public MTGAdapterImpl(Context context, String appKey, String appSecret, String appId, String token) {
        super(context, appKey, appSecret, appId, token);
        mInterfaces = new MTGConfigs.MTGInterfaces(mContext);
    }

    @Override
    public Map<String, String> sig4babel(String method, String url, String contentType, String contentEncoding, String postData, byte[] postDataStream) {
        // URI.create throws on a null or malformed url and nothing here catches it, so the
        // exception reaches the caller; sig4webview catches the same failures and returns null
        // instead.
        return requestSignatureForBabel(method, URI.create(url), contentType, contentEncoding, postData, postDataStream);
    }

    @Override
    public Map<String, String> sig4webview(String method, String url, String contentType, String contentEncoding, String postData, byte[] postDataStream) {
        // A null url gives null at once rather than a signature.
        if (url == null) return null;
        Map<String, String> mtHeaders = null;
        try {
            String ce = null;
            // GET requests are signed without a body; a null method throws here and ends in the
            // catch below, returning null.
            if (method.equalsIgnoreCase("get")) {
                postData = null;
            } else {
                // For other methods only gzip is passed on, in lowercase: "GZIP" becomes "gzip",
                // while "br" or null becomes null.
                if ("gzip".equalsIgnoreCase(contentEncoding)) {
                    ce = "gzip";
                }
            }
            mtHeaders = requestSignatureForBabel(method, URI.create(url), contentType, ce, postData, postDataStream);
            if (mtHeaders != null) {
                mtHeaders.put("", "");
            }
        } catch (Throwable e) {
            // Any failure, such as a malformed URL or a signer error, is logged and turns into a
            // null header map.
            MTGuardLog.error(e);
            mtHeaders = null;
        }
        return mtHeaders;
    }

    @Override
    public void uploadDeviceInfo(DFPInfoProvider dfpInfoProvider, DFPIdCallBack dfpIdCallBack, boolean isOneTime) {
        // A new DFPManager is built on every call with the caller's provider and callback; the two
        // trailing constructor slots are left null here.
        DFPManager dfpManager = new DFPManager(mContext, dfpInfoProvider, mInterfaces.getAdditionalEnvChecker(),
                new Ok3CandyInterceptor(), MTGConfigs.getMtgVN(), mInterfaces.getDfpCypher(), dfpIdCallBack, null, null);
        dfpManager.fetchDfpId(isOneTime);
    }

    @Override
    public String dfpdata(DFPInfoProvider dfpInfoProvider) {
        // The synchronous variant uses the shared ID callback from mInterfaces and returns dfpData
        // directly.
        DFPManager dfpManager = new DFPManager(mContext, dfpInfoProvider, mInterfaces.getAdditionalEnvChecker(), new Ok3CandyInterceptor(),
                MTGConfigs.getMtgVN(), mInterfaces.getDfpCypher(), mInterfaces.getDfpIdCallback(), null, null);
        return dfpManager.dfpData();
    }

    @Override
    public void dfpdata(DFPInfoProvider dfpInfoProvider, DFPDataCallBack dfpDataCallBack) {
        // The asynchronous variant fills the data-callback slot that the synchronous one leaves
        // null, and asyncDfpData reports through it.
        DFPManager dfpManager = new DFPManager(mContext, dfpInfoProvider, mInterfaces.getAdditionalEnvChecker(), new Ok3CandyInterceptor(),
                MTGConfigs.getMtgVN(), mInterfaces.getDfpCypher(), mInterfaces.getDfpIdCallback(), dfpDataCallBack, null);
        dfpManager.asyncDfpData();
    }

    @Override
    public void dfpid(DFPInfoProvider dfpInfoProvider, DFPIdCallBack dfpIdCallBack) {
        // Same as uploadDeviceInfo with isOneTime set to false.
        uploadDeviceInfo(dfpInfoProvider, dfpIdCallBack, false);
    }

    @Override
    public byte[] siua() {
        // All three SIUA methods go through the instance that getSiuaInstance returns for
        // mContext.
        SIUA siuaInstance = SIUA.getSiuaInstance(mContext);
        return siuaInstance.siua();
    }

    @Override
    public byte[] siuaCache() {
        SIUA siuaInstance = SIUA.getSiuaInstance(mContext);
        return siuaInstance.siuaCache();
    }

    @Override
    public void siua(SIUACallBack siuaCallBack) {
        SIUA siuaInstance = SIUA.getSiuaInstance(mContext);
        siuaInstance.siua(siuaCallBack);
    }

    @Override
    public boolean encStore(String key, byte[] data, String uid) {
        // Saving and loading are static WTStore calls that take the key and uid.
        return WTStore.save(key, data, uid);
    }

    @Override
    public byte[] encLoad(String key, String uid) {
        return WTStore.load(key, uid);
    }

    @Override
    public void beforeInit() {
        // A null mAppKey throws NullPointerException here; each failed check below only logs and
        // returns, so onInit still goes on to doInit.
        if (mAppKey.isEmpty()) {
            MTGuardLog.error(new NullPointerException("appKey is not valid"));
            return;
        }

        // Canonical UUID text is 32 hex digits in groups of 8-4-4-4-12 plus four hyphens, giving
        // 36 characters.
        if (mAppKey.length() != 36) {
            MTGuardLog.error(new RuntimeException("appKey len(" + mAppKey.length() + ") not match, appKey should be a uuid format which length is 36."));
            return;
        }
        // 验证 id 是否符合 uuid 规则
        Pattern uuidPattern = Pattern.compile("");
        if (!uuidPattern.matcher(mAppKey).matches()) {
            MTGuardLog.error(new RuntimeException("appKey should be a uuid, check appKey seed please."));
            return;
        }
        // Reached only when every check passes; the returned instance is not kept.
        BatteryHelper.getInstance(mContext);
    }

    @Override
    public void doInit() {
        // Acts only while initSuccess is false; it becomes true only when the native library is
        // loaded and initNative reports success, and any other outcome leaves it false.
        if (!MTGuard.initSuccess) {
            if (MTGuard.isLoaded) {
                if (initNative()) {
                    MTGuard.initSuccess = true;
                } else {
                    MTGuard.initSuccess = false;
                }
            } else {
                MTGuard.initSuccess = false;
            }
        }
    }

    @Override
    public void afterInit() {
        postDfp();
    }

    @Override
    public void onInit() {
        // Guarded so that calls after a successful init do nothing; afterInit, and so the
        // background schedule, runs only on the call that turns initSuccess to true.
        if (!MTGuard.initSuccess) {
            beforeInit();
            doInit();
            if (MTGuard.initSuccess) {
                afterInit();
            }
        }
    }

    @Override
    public byte[] onCrypt(byte[] data, String password, int mode) {
        byte[] result;
        try {
            // mode is compared with enum ordinals: ENC.ordinal() encrypts and DEC.ordinal()
            // decrypts. Any other value, or any throwable from crypt, gives null, so callers
            // cannot tell the cause.
            if (mode == WTCrypt.MODE.ENC.ordinal()) {
                result = WTCrypt.crypt(data, password, WTCrypt.MODE.ENC);
            } else if (mode == WTCrypt.MODE.DEC.ordinal()) {
                result = WTCrypt.crypt(data, password, WTCrypt.MODE.DEC);
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = null;
        }
        return result;
    }

    @Override
    public int onDetect(Env env) {
        // Returns EnvCheck's raw int; postDfp reads nonzero as detected for every Env except SIG,
        // where zero is reported as true.
        return EnvCheck.checkEnv(env);
    }

    @Override
    public String onDetectDyn(Env env) {
        // Returns the empty string when there is no default manager, no ID store, no stored value,
        // or a throwable; checkEnvDyn runs only with a non-empty stored fingerprint.
        String result = "";
        try {
            DFPManager dfpManager = mInterfaces.getDefaultDfpManager();
            if (dfpManager != null) {
                SyncStoreManager idStore = dfpManager.getIdStore();
                if (idStore != null) {
                    String dfp = idStore.getValue("");
                    if (TextUtils.isEmpty(dfp)) {
                        result = "";
                    } else {
                        result = EnvCheck.checkEnvDyn(env, dfp);
                    }
                }
            }
        } catch (Throwable e) {
        }
        return result;
    }

    @Override
    public void uiAutomatorCheck(View view) {
        Processor.uiAutomatorDetection(view);
    }

    @Override
    public void uiAutomatorCheck(Activity activity) {
        Processor.uiAutomatorDetection(activity);
    }

    @Override
    public boolean accStatus() {
        return AccessibilityUtils.isAccessibilityEnable(mContext);
    }

    @Override
    public String accInfo() {
        return AccessibilityUtils.getAccessibilityInfos(mContext);
    }

    private Map<String, String> requestSignatureForBabel(String requestMethod, URI uri, String contentType, String contentEncoding, String postData, byte[] postDataStream) {
        // A new interceptor and a new mutable HashMap with one entry on each call, which lets
        // sig4webview add to the map.
        CommonCandyInterceptor commonCandyInterceptor = new CommonCandyInterceptor();
        Map<String, String> mtHeader = new HashMap<>();
        mtHeader.put("", commonCandyInterceptor.getRequestSignature(requestMethod, uri, contentType, contentEncoding, postData, postDataStream));
        return mtHeader;
    }

    private boolean initNative() {
        boolean result = false;
        // Success needs a non-null result whose first element is the Integer 0. A null result
        // fails without logging, and a nonzero code is logged with its number. The cast throws if
        // the element is null or not an Integer, and nothing here catches that.
        Object[] ret = NBridge.main(111, new Object[1]);
        if (ret != null) {
            int resultValue = (Integer) ret[0];
            if (resultValue == 0) {
                result = true;
            } else {
                RuntimeException e = new RuntimeException("MTGuard init native failed: errno " + resultValue);
                MTGuardLog.error(e);
            }
        }
        return result;
    }

    private void postDfp() {
        // Work happens only when verify passes, in the main process, and while isDaemon is false.
        if (MTGuard.verify()) {
            try {
                if (MTGUtils.isMainProcess(mContext)) {
                    if (!MTGuard.isDaemon.get()) {
                        // The EGL init runs on the calling thread, before the job is scheduled.
                        DFPCollector.initEGL();
                        // First run after 20 * 1000 = 20000 ms, then a delay of 24 * 60 * 60 *
                        // 1000 = 86400000 ms between runs; this product still fits in an int.
                        b.b("", 2)
                                .scheduleWithFixedDelay(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            try {
                                                Horn.init(mContext);
                                                Horn.register("", new HornCallback() {
                                                    // Each run registers a new callback, and this flag
                                                    // lets each callback store at most one ID. It is set
                                                    // on the first success even when data is empty, so
                                                    // that callback ignores later updates.
                                                    private boolean hasSuccessGet = false;

                                                    @Override
                                                    public void onChanged(boolean isSucess, String data) {
                                                        try {
                                                            if (isSucess && !hasSuccessGet) {
                                                                hasSuccessGet = true;
                                                                if (!TextUtils.isEmpty(data)) {
                                                                    JSONObject dfpObj = new JSONObject(data);
                                                                    // getString throws when "data" is missing; the catch
                                                                    // drops the error and nothing is saved.
                                                                    String dfpId = dfpObj.getString("data");
                                                                    DFPManager dfpManager = mInterfaces.getDefaultDfpManager();
                                                                    if (dfpManager != null) {
                                                                        SyncStoreManager idStore = dfpManager.getIdStore();
                                                                        if (idStore != null) {
                                                                            idStore.saveValue("", dfpId);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                            }
                                            try {
                                                // The default manager is not null-checked here; a
                                                // null throws NullPointerException, which this catch
                                                // absorbs, so the job still goes on to the
                                                // environment checks.
                                                DFPManager dfpManager = mInterfaces.getDefaultDfpManager();
                                                SyncStoreManager idStore = dfpManager.getIdStore();
                                                if (idStore != null) {
                                                    String data = idStore.getLocalId();
                                                    // An existing local ID is written back unchanged,
                                                    // and an empty one is replaced by the interface21
                                                    // result only when that result is non-empty.
                                                    if (TextUtils.isEmpty(data)) {
                                                        String localId = DFPTest.interface21();
                                                        if (!TextUtils.isEmpty(localId)) {
                                                            idStore.setLocalId(localId);
                                                        }
                                                    } else {
                                                        idStore.setLocalId(data);
                                                    }
                                                }
                                            } catch (Exception e) {
                                            }
                                            // black info
                                            String blackInfo = "";
                                            try {
                                                JSONObject env = new JSONObject();
                                                // Each check becomes "true" or "false". For every
                                                // Env except SIG a nonzero result means "true"; for
                                                // SIG a zero result does.
                                                env.put("", String.valueOf((onDetect(Env.EMU) != 0)));
                                                env.put("", String.valueOf((onDetect(Env.ROOT) != 0)));
                                                env.put("", String.valueOf((onDetect(Env.MAL) != 0)));
                                                env.put("", String.valueOf((onDetect(Env.ROM) != 0)));
                                                env.put("", String.valueOf((onDetect(Env.REMOTE) != 0)));
                                                env.put("", String.valueOf((onDetect(Env.SIG) == 0)));
                                                env.put("", String.valueOf((onDetect(Env.SANDBOX) != 0)));
                                                env.put("", String.valueOf((onDetect(Env.XPOSED) != 0)));
                                                env.put("", String.valueOf((onDetect(Env.DEBUG) != 0)));
                                                env.put("", String.valueOf((onDetect(Env.PROXY) != 0)));
                                                env.put("", String.valueOf((onDetect(Env.CAMERA) != 0)));
                                                blackInfo = env.toString();
                                            } catch (Throwable e) {
                                            }
                                            // Device info is gathered only when needUpdatePkl says
                                            // so; otherwise null is passed. The outer catch logs
                                            // any throwable, so exceptions from a run stay out of
                                            // the scheduler.
                                            DFPCollector.initDPFV3(mContext.getApplicationContext(), mInterfaces.getDfpCypher(), mInterfaces.getDefaultDfpManager(),
                                                    DFPCollector.needUpdatePkl(mInterfaces.getDefaultDfpManager()) ? Additional.deviceInfo() : null, blackInfo);
                                        } catch (Throwable e) {
                                            DFPLog.error(e);
                                        }
                                    }
                                }, 20 * 1000, 24 * 60 * 60 * 1000, TimeUnit.MILLISECONDS);
                        // Runs on the calling thread right after scheduling, before the first job
                        // run, and copies a non-empty stored DFP ID into MTGuard.DfpId.
                        SyncStoreManager idStore = mInterfaces.getDefaultDfpManager().getIdStore();
                        String dfpId = idStore.getLocalDFPId();
                        if (!TextUtils.isEmpty(dfpId)) {
                            MTGuard.DfpId = dfpId;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception on this path is logged and sets isDaemon to true, which makes
                // later postDfp calls skip the whole block.
                MTGuardLog.error(e);
                MTGuard.isDaemon.set(true);
            }
        }
    }

}
