/*
 * Loads the configuration for one business type. loadConfig chooses between cache-only,
 * low-priority-process cache, no-network cache and a network fetch. The network path reads the
 * stored StorageBean and may stop at the interception check. Otherwise it builds a GET query
 * carrying the cached ETag, sends it through HornFetcherBatch.callWithRetry and turns the result
 * into a dispatch. A readable body is parsed, persisted and applied with applyFromNet, while null,
 * unreadable or error responses fall back to applyFromCache. Each outcome writes its mode into the
 * MonitorRecord created for the request.
 */
package com.meituan.android.common.horn2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.android.common.horn.Inner;
import com.meituan.android.common.horn.log.TraceLog;
import com.meituan.android.common.horn.log.TraceLogNode;
import com.meituan.android.common.horn2.bean.HornRefactorConfig;
import com.meituan.android.common.horn2.storage.HornDebugStorage;
import com.meituan.android.common.horn2.storage.ILocalStorage;
import com.meituan.android.common.horn2.storage.StorageBean;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.t;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理单个 HornConfig 请求
 * 核心类
 */
public class HornFetcher {

    /**
     * Shared by all instances; exceptions caught in loadConfig and while reading a response body
     * are reported through it.
     */
    public static final HornInnerReporter sExceptionReporter = new HornInnerReporter(HornFetcher.class.getSimpleName(), 5);

    public HornManager mHornManager;

    public ILocalStorage mStorage;

    /**
     * When true, the service is requested with the alternate base URL even without a debug
     * swimlane, and stored beans get fromOldDomain set to false.
     */
    public boolean useHorn3BaseUrl;

    /**
     * Read once in the constructor, so a later config change does not reach an existing fetcher;
     * it only decides the order in which a new bean gets its query and its server data.
     */
    public boolean enablePushPull;

    public HornFetcher(HornManager hornManager, ILocalStorage localStorage, boolean useHorn3BaseUrl) {
        mStorage = localStorage;
        mHornManager = hornManager;

        this.useHorn3BaseUrl = useHorn3BaseUrl;

        HornRefactorConfig config = HornRefactorConfig.getConfig();
        // A missing HornRefactorConfig means push-pull stays off.
        enablePushPull = config != null && config.isEnablePushPullStrategy();
    }

    /**
     * 加载单个业务的Horn配置
     *
     * @param req ConfigRequest
     */
    public void loadConfig(@NonNull HornConfigRequest req) {
        // Any throwable in the chosen path is logged with code 1 and reported, and no cache
        // fallback runs for this request from here.
        try {
            HornConfigController configController = req.configController;
            MonitorRecord record = new MonitorRecord(configController.mType);
            record.setSource(req.source);

            // 检查是否只从缓存加载
            if (req.isOnlyCache()) {
                record.setMode("cache");
                mHornManager.applyFromCache(record, req, false);
                return;
            }

            // 只有高优先级进程发起网络请求
            if (HornUtils.isHighPriorityProcess(InnerHorn.context)) {
                // The network is attempted only when both the process check and canRequestFromNet
                // for this source pass.
                if (HornUtils.canRequestFromNet(InnerHorn.context, req.source)) {
                    applyConfigFromNet(req, record);
                } else {
                    HornRefactorConfig config = HornRefactorConfig.getConfig();
                    // On the no-network path markNetFailed depends on enableNewPike, while a null
                    // response below calls it unconditionally.
                    if (config != null && config.enableNewPike) {
                        mHornManager.markNetFailed(req);
                    }
                    record.setMode("no_net");
                    mHornManager.applyFromCache(record, req, false);
                }
            } else {
                // Processes that fail the priority check never touch the network; they only apply
                // what is cached.
                record.setMode("cache_low_priority");
                mHornManager.applyFromCache(record, req, false);
            }
        } catch (Throwable t) {
            // Uses the same SINGLE_FETCH_NET node as the network path, with code 1 marking an
            // unexpected throw.
            TraceLog traceLog = new TraceLog(TraceLogNode.SINGLE_FETCH_NET).setType(req.configController.mType);
            traceLog.addExtra("code", 1).addExtra("info", t.toString());
            Inner.log(traceLog.toString());
            sExceptionReporter.reportException(t);
        }
    }

    /**
     * 从网络获取配置, 发动网络请求
     * <p>
     * 根据检查间隔以及网络请求的结果, 从网络或缓存分发配置
     *
     * @param req     HornConfigRequest
     * @param record  MonitorRecord Horn 加载过程记录
     */
    private void applyConfigFromNet(HornConfigRequest req, @NonNull MonitorRecord record) {

        // 日志
        TraceLog singleLog = new TraceLog(TraceLogNode.SINGLE_FETCH_NET).setType(req.configController.mType)
                .addExtra("callback", req.configController.mCallback.hashCode());

        // Loaded before the interception check because both that check and the If-None-Match
        // header use this stored bean.
        StorageBean storageBean = mStorage.loadConfig(req.configController.mType, 0);

        // 检查限制
        if (req.shouldCheckIntercept && mHornManager.shouldInterceptRequest(storageBean, record)) {
            // Log codes on this node are 0 success, 1 exception, 2 intercepted, 3 no response and
            // 4 HTTP error.
            singleLog.addExtra("code", 2).addExtra("info", "intercepted");
            Inner.log(singleLog.toString());
            record.mMode = "cache_duration";
            mHornManager.applyFromCache(record, req, false);
            return;
        }

        // Construct network request
        Map<String, String> map = new HashMap<String, String>();
        record.setETag(storageBean.eTags);
        // Sending the cached ETag lets the server answer 304 when nothing changed, which is then
        // dispatched from cache with modify set to true.
        map.put("If-None-Match", record.getETag());
        StringBuilder sb = new StringBuilder();
        sb.append("/horn?");

        QueryGenerator queryGenerator = new QueryGenerator();
        // The common query comes first, then from, os and any custom params, e.g.
        // "/horn?<common>&from=typeA&os=android&k=v" for a non-debug typeA whose custom params are
        // "k=v".
        sb.append(queryGenerator.fullCommonQuery(req.source));

        boolean typeDebug = mHornManager.isTypeDebug(req.configController.mType);
        // The single-argument URLEncoder.encode uses the platform default charset.
        sb.append('&').append("from=").append(URLEncoder.encode(req.configController.mType));
        sb.append('&').append("os=").append(typeDebug ? "android_test" : "android");

        // mCustomParams is appended verbatim, so it must already be an encoded query fragment
        // without a leading '&'.
        if (!TextUtils.isEmpty(req.configController.mCustomParams)) {
            sb.append('&').append(req.configController.mCustomParams);
        }

        // Starts from the constructor flag; a swimlane environment below forces it to true.
        boolean isDebugBaseUrl = useHorn3BaseUrl;
        // debug调试 泳道Horn
        if (InnerHorn.isDebugRunning && typeDebug) {
            String envName = HornDebugStorage.getTestEnvName(req.configController.mType);
            // When the test environment name differs from this fixed literal, that name is sent as
            // the swimlane parameter and the request switches to the debug base URL.
            if (!"\u591a\u4eba\u5f00\u53d1\u6d4b\u8bd5\u73af\u5883".equals(envName)) {
                sb.append('&').append("__horn_independent_swimlane__=").append(envName);
                isDebugBaseUrl = true;
            }
        }

        Call<ResponseBody> call;
        // The gzip switch only changes which service method is called; path and headers stay the
        // same.
        if (mHornManager.getHornGzipSwitch()) {
            call = mHornManager.getHornService(isDebugBaseUrl).singleHornUseGzip(sb.toString(), map);
        } else {
            call = mHornManager.getHornService(isDebugBaseUrl).singleHorn(sb.toString(), map);
        }
        Response<ResponseBody> response = null;
        // 重试机制 发起网络请求
        response = HornFetcherBatch.callWithRetry(call, mHornManager.getHornSleepMode());

        // callWithRetry returns null after three attempts that each threw an IOException or
        // returned an unsuccessful code other than 304 and below 500, so null means no usable
        // response.
        if (response == null) {
            singleLog.addExtra("code", 3).addExtra("info", "response null, client net error");
            Inner.log(singleLog.toString());

            mHornManager.markNetFailed(req);
            record.setMode("net_exception");
            mHornManager.applyFromCache(record, req, false);
            return;
        }

        // 日志处理
        boolean success = response.isSuccessful();
        // The log is written before dispatch, so it records the HTTP outcome even if reading the
        // body below fails.
        singleLog.addExtra("code", success ? 0 : 4);
        if (!success) {
            singleLog.addExtra("httpCode", response.code()).addExtra("info", "httpCode: " + response.code());
        }
        Inner.log(singleLog.toString());
        if (success) {
            String ETag = null;
            List<t> headers = response.headers();
            // Every header is scanned and the last one named exactly "ETag" wins; if none matches,
            // ETag stays null for the new bean while the record keeps the ETag that was sent.
            for (t header : headers) {
                if ("ETag".equals(header.a())) {
                    ETag = header.b();
                    record.setETag(ETag);
                }
            }
            String result;
            Map<String, String> fromServer;
            try {
                // Reading or parsing the body can throw; that case is handled like a network
                // failure: reported, marked failed and served from cache.
                result = ((ResponseBody) response.body()).string();
                fromServer = HornUtils.jsonToMap(result);
            } catch (Throwable e) {
                sExceptionReporter.reportException(e);
                mHornManager.markNetFailed(req);
                record.setMode("net_exception");
                mHornManager.applyFromCache(record, req, false);
                return;
            }

            // 下载成功则更新缓存 分发
            record.setMode("net_single");
            // The new bean is built from scratch; the loaded storageBean only supplied the ETag
            // sent with the request.
            StorageBean newBean = new StorageBean(req.configController.mType, 0);
            newBean.eTags = ETag;

            // The two branches differ only in whether the generated query is assigned before or
            // after fromServer copies the server map into the bean.
            if (enablePushPull) {
                // 优先存服务端参数
                newBean.fromServer(fromServer);
                newBean.query = queryGenerator.singlePersistQuery(req.configController.mCustomParams, typeDebug);
            } else {
                // 先设置 query 再写入服务端数据
                newBean.query = queryGenerator.singlePersistQuery(req.configController.mCustomParams, typeDebug);
                newBean.fromServer(fromServer);
            }
            // fromOldDomain is true only when neither the alternate base URL nor a swimlane debug
            // URL was used.
            newBean.fromOldDomain = !isDebugBaseUrl;
            // 持久化
            mStorage.storeConfig(newBean);
            // Stored before dispatch, so the cache already holds the new data when applyFromNet
            // runs.
            mHornManager.applyFromNet(newBean, record, req.configController);
        } else if (response.code() == 304) {
            // 本地缓存有效
            record.setMode("net_single_304");
            mHornManager.applyFromCache(record, req, true);
        } else if (response.code() == 404) {
            // Clears the stored config and unregisters the type, with no dispatch to the callback.
            mStorage.clearConfig(req.configController.mType);
            mHornManager.unRegisterHornMeta(storageBean.type);
        } else {
            // 接口非正常响应
            record.setMode("net_exception");
            // Other unsuccessful codes, such as a 5xx that callWithRetry returns at once, land
            // here; as on the no-network path, markNetFailed depends on enableNewPike.
            HornRefactorConfig config = HornRefactorConfig.getConfig();
            if (config != null && config.enableNewPike) {
                mHornManager.markNetFailed(req);
            }
            mHornManager.applyFromCache(record, req, false);
        }
    }
}
