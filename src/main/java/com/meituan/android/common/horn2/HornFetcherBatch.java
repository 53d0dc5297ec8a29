/*
 * Fetches configs for many business types with one POST and dispatches each result. loadConfigs
 * serves cache-only, intercepted and low-priority-process requests from cache at once and groups
 * the rest by type into PairController lists. loadFromNet then sends a body built by constructBody
 * through call, then stores and applies every type present in the reply, removing each from the
 * map, and applies the leftovers from cache as unchanged. A missing or failed response marks every
 * pending request failed and falls back to cache. The static call, callWithRetry and sleepForNext
 * helpers are also used by the single fetch path.
 */
package com.meituan.android.common.horn2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.meituan.android.common.horn.Inner;
import com.meituan.android.common.horn.log.TraceLog;
import com.meituan.android.common.horn.log.TraceLogNode;
import com.meituan.android.common.horn2.bean.HornRefactorConfig;
import com.meituan.android.common.horn2.storage.HornDebugStorage;
import com.meituan.android.common.horn2.storage.ILocalStorage;
import com.meituan.android.common.horn2.storage.StorageBean;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.m0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批量拉取多个业务的 Horn 配置
 * 网络结果存储为 StorageBean 并分发; 网络不可用或失败时从缓存分发
 */
public class HornFetcherBatch {

    /**
     * Reports exceptions that escape the batch flow or its cache fallback.
     */
    public static final HornInnerReporter sErrReporter = new HornInnerReporter(HornFetcherBatch.class.getSimpleName(), 3);

    public ILocalStorage storage;
    public HornManager manager;
    public Context context;
    /**
     * Combined with isDebugRunning, either one selects the debug base URL for the batch request
     * and makes stored beans fromOldDomain false.
     */
    public boolean useHorn3BaseUrl;

    /**
     * Static and volatile, so one value is shared across instances and threads; set true when a
     * batch gets no usable response and false after a successful one, and left alone when the
     * network is skipped.
     */
    public static volatile boolean wasNetError = false;

    public HornFetcherBatch(ILocalStorage localStorage, HornManager hornManager, Context context, boolean useHorn3BaseUrl) {
        this.storage = localStorage;
        this.manager = hornManager;
        this.context = context;

        this.useHorn3BaseUrl = useHorn3BaseUrl;
    }

    /**
     * {@link #loadFromNet(Map, String)}, {@link #loadConfigs(List, String)}
     *
     * @param typeMap type to PairController map
     * @param mode    MonitorRecord mode
     * @param modify  HornCallback onChanged modify
     */
    private void applyFromCache(@NonNull Map<String, List<PairController>> typeMap, String mode, boolean modify) {
        // Every controller in every list is dispatched, so repeated requests for one type each get
        // their own callback and record mode.
        for (String type : typeMap.keySet()) {
            // typeMap.get cannot return null here because iteration runs over the map's own keys.
            for (PairController controller : typeMap.get(type)) {
                MonitorRecord record = controller.record;
                record.setMode(mode);
                manager.applyFromCache(record, controller.request, modify);
            }
        }
    }

    /**
     * 执行一次请求; 非成功、非 304 且非 5xx 的响应或异常时返回 null
     */
    @Nullable
    public static Response<ResponseBody> call(Call<ResponseBody> call) {
        // A single attempt with no retry, so on the batch path a transient IOException goes
        // straight to the cache fallback.
        try {
            Response<ResponseBody> response = call.execute();
            // 5xx responses are returned rather than null so callers can log their code; any other
            // unsuccessful code yields null, the same as an IOException.
            if (response.isSuccessful() || response.code() == 304 || response.code() >= 500) {
                return response;
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static Response<ResponseBody> callWithRetry(Call<ResponseBody> call, int sleepMode) {
        // At most three attempts; a success, a 304 or a 5xx returns at once, while other codes and
        // IOExceptions sleep and try again.
        int MAX_RETRY = 3;
        for (int i = 0; i < MAX_RETRY; i++) {
            try {
                // The call is cloned so that a fresh call executes on every attempt.
                Response<ResponseBody> response = call.clone().execute();
                if (response.isSuccessful() || response.code() == 304) {
                    return response;
                }
                if (response.code() >= 500) {
                    // 服务器侧原因, 不再重试
                    return response;
                }
                // With mode 0 the waits are 1000, 2000 and 3000 ms, so three failures take about
                // 6000 ms before null is returned; the other mode adds up to 55500 ms.
                sleepForNext(i, sleepMode);
            } catch (IOException e) {
                e.printStackTrace();
                sleepForNext(i, sleepMode);
            }
        }
        return null;
    }

    /**
     * {@link #loadFromNet(Map, String)}, {@link #loadConfigs(List, String)}
     *
     * @param typeMap type to PairController map
     */
    private void markNetFailed(@NonNull Map<String, List<PairController>> typeMap) {
        // markNetFailed runs once per controller, so repeated requests for a type are each marked.
        for (String type : typeMap.keySet()) {
            for (PairController controller : typeMap.get(type)) {
                manager.markNetFailed(controller.request);
            }
        }
    }

    @VisibleForTesting
    public String constructBody(@NonNull Map<String, List<PairController>> typeMap) throws JSONException {
        // The result maps each type to a string holding its own JSON, e.g.
        // {"typeA":"{\"etag\":\"e1\",\"query\":\"k=v&os=android\"}"}.
        JSONObject object = new JSONObject();
        for (Map.Entry<String, List<PairController>> entry : typeMap.entrySet()) {
            // 同一类型只使用最后一个保存的 PairController
            PairController controller = entry.getValue().get(entry.getValue().size() - 1);
            HornConfigController configController = controller.controller;
            JSONObject obj = new JSONObject();
            // With a null stored ETag, JSONObject.put removes the key, so the entry carries only
            // the query.
            obj.put("etag", controller.bean.eTags);
            StringBuilder sb = new StringBuilder();

            // 添加定义的参数
            String customParams = configController.mCustomParams;
            if (customParams != null) {
                sb.append(customParams);
            }

            // The '&' is added only after non-empty custom params, so a type without them starts
            // with "os=".
            if (sb.length() > 0) {
                sb.append('&');
            }

            // 调试类型使用 android_test, 其余使用 android
            controller.isTypeDebug = manager.isTypeDebug(entry.getKey());
            sb.append("os=").append(controller.isTypeDebug ? "android_test" : "android");
            // debug调试 泳道
            if (InnerHorn.isDebugRunning && controller.isTypeDebug) {
                String envName = HornDebugStorage.getTestEnvName(entry.getKey());
                // Same swimlane rule as the single fetch, but here it does not switch the base
                // URL; in response that choice follows isDebugRunning and useHorn3BaseUrl only.
                if (!"\u591a\u4eba\u5f00\u53d1\u6d4b\u8bd5\u73af\u5883".equals(envName)) {
                    sb.append('&').append("__horn_independent_swimlane__=").append(envName);
                }
            }

            obj.put("query", sb.toString());

            // obj.toString nests each type's object as a string value rather than as a child
            // object.
            object.put(entry.getKey(), obj.toString());
        }

        return object.toString();
    }

    /**
     * 批量加载配置
     *
     * @param requests Horn Request List
     * @param source   请求来源
     */
    public void loadConfigs(@NonNull List<HornConfigRequest> requests, String source) {
        // A low-priority process applies cache for every request with the given source and returns
        // before any grouping or storage read.
        if (!HornUtils.isHighPriorityProcess(context)) {
            // 低优先级进程, 只应用已经保存的缓存
            for (HornConfigRequest req : requests) {
                MonitorRecord record = new MonitorRecord(req.configController.mType);
                record.setSource(source);
                record.setMode("cache_low_priority");
                manager.applyFromCache(record, req, false);
            }
            return;
        }

        // Only requests that need the network go into typeMap; several requests for the same type
        // share one list and one body entry.
        Map<String, List<PairController>> typeMap = new HashMap<>();
        for (HornConfigRequest req : requests) {
            MonitorRecord record = new MonitorRecord(req.configController.mType);
            record.setSource(source);
            // 只从缓存加载配置
            if (req.isOnlyCache()) {
                record.setMode("cache");
                manager.applyFromCache(record, req, false);
                continue;
            }

            // Loaded per request; its ETag is later sent for the type in the body.
            StorageBean bean = storage.loadConfig(req.configController.mType, 0);
            // 检查限制
            if (req.shouldCheckIntercept && manager.shouldInterceptRequest(bean, record)) {
                record.setMode("cache_duration");
                manager.applyFromCache(record, req, false);
                continue;
            }

            List<PairController> list = typeMap.get(req.configController.mType);
            if (list == null) {
                list = new ArrayList<>(1);
                typeMap.put(req.configController.mType, list);
            }
            // The record travels with the request so that later dispatch writes the final mode
            // into it.
            list.add(new PairController(req, record, bean));
        }

        // cache内容不用批量请求
        if (typeMap.isEmpty()) {
            return;
        }

        try {
            // As in the single fetch, markNetFailed on the no-network path depends on
            // enableNewPike.
            if (!HornUtils.canRequestFromNet(context, source)) {
                HornRefactorConfig config = HornRefactorConfig.getConfig();
                if (config != null && config.enableNewPike) {
                    markNetFailed(typeMap);
                }
                applyFromCache(typeMap, "no_net", false);
            } else {
                loadFromNet(typeMap, source);
            }
        } catch (Throwable t) {
            // A throw here is reported and logged. Types not yet dispatched are served from
            // cache.
            sErrReporter.reportException(t);

            TraceLog log = new TraceLog(TraceLogNode.BATCH_FETCH_NET).setIsMerged(true).setTypes(new ArrayList<>(typeMap.keySet()));
            log.addExtra("code", 1).addExtra("info", t.toString());
            Inner.log(log.toString());
            try {
                // Guarded separately so that a throw from cache dispatch is reported instead of
                // escaping loadConfigs.
                applyFromCache(typeMap, "net_exception", false);
            } catch (Throwable e) {
                sErrReporter.reportException(e);
            }
        }
    }

    /**
     * {@link #loadConfigs(List, String)}
     *
     * @param typeMap type to PairController map
     */
    @VisibleForTesting
    public void loadFromNet(@NonNull Map<String, List<PairController>> typeMap, String source) throws JSONException {
        // One generator supplies both the common query of the request and the persisted query of
        // each stored bean.
        QueryGenerator queryGenerator = new QueryGenerator();

        // 发起请求
        Response<ResponseBody> response = response(typeMap, queryGenerator, source);

        // 请求日志
        boolean success = true;
        // Log codes on this node are 0 success, 1 exception in loadConfigs, 2 no response and 3
        // HTTP error.
        TraceLog log = new TraceLog(TraceLogNode.BATCH_FETCH_NET).setIsMerged(true).setTypes(new ArrayList<>(typeMap.keySet()));
        // Any response that is not isSuccessful, including a 5xx passed through by call, counts as
        // a failure.
        if (response == null) {
            log.addExtra("code", 2).addExtra("info", "response null, client net error");
            success = false;
        } else if (response.isSuccessful()) {
            log.addExtra("code", 0);
        } else {
            log.addExtra("code", 3).addExtra("httpCode", response.code())
                    .addExtra("info", "httpCode: " + response.code());
            success = false;
        }
        Inner.log(log.toString());

        if (!success) {
            // 网络失败, 使用缓存
            wasNetError = true;
            markNetFailed(typeMap);
            applyFromCache(typeMap, "net_exception", false);
            return;
        }

        wasNetError = false;

        // 遍历网络数据
        Map<String, String> fromServer = HornUtils.jsonToMap(response.body().string());
        Iterator<Map.Entry<String, String>> iterator = fromServer.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            Map<String, String> data = HornUtils.jsonToMap(next.getValue());
            String type = next.getKey();
            // Types returned but not requested are skipped and never stored.
            List<PairController> list = typeMap.get(type);
            if (list == null) {
                // 不在本次请求中的类型, 忽略
                continue;
            }

            String ETag = data.get("etag");
            String dataJson = data.get("data");
            // Every controller of the type gets its own new bean, storage write and dispatch from
            // the same data.
            for (PairController controller : list) {
                MonitorRecord record = controller.record;
                record.setETag(ETag);
                // 应用到业务方
                record.setMode("net_batch");
                StorageBean newBean = new StorageBean(type, 0);
                newBean.fromServer(HornUtils.jsonToMap(dataJson));
                newBean.eTags = ETag;

                newBean.query = queryGenerator.singlePersistQuery(controller.controller.mCustomParams, controller.isTypeDebug);
                // Unlike the single fetch, any debug run marks the bean as not from the old
                // domain, even without a swimlane.
                newBean.fromOldDomain = !InnerHorn.isDebugRunning && !useHorn3BaseUrl;

                storage.storeConfig(newBean);
                manager.applyFromNet(newBean, record, controller.controller);
            }
            // Removing each handled type leaves only those absent from the reply; this is fine
            // during iteration because the iterator walks fromServer, not typeMap.
            typeMap.remove(type);
        }

        if (!typeMap.isEmpty()) {

            // Types the server left out count as unchanged and are applied from cache with modify
            // true; e.g. a request for typeA and typeB whose reply holds only typeA sends typeB
            // down this path.
            applyFromCache(typeMap, "net_batch_304", true);
        }
    }

    /**
     * {@link #loadFromNet(Map, String)} 内部依赖数据, 不做不必要的参数传递
     * <p>
     * 以及测试用
     */
    @VisibleForTesting
    public Response<ResponseBody> response(@NonNull Map<String, List<PairController>> typeMap, @NonNull QueryGenerator generator, String source) throws JSONException {
        // 封装JSON数据
        String json = constructBody(typeMap);

        // Fill Body
        RequestBody body = m0.e(json.getBytes(), "application/json");
        // Either a debug run or the alternate base URL selects the debug service; a swimlane name
        // alone does not.
        boolean isDebugBaseUrl = InnerHorn.isDebugRunning || useHorn3BaseUrl;
        // Uses the single-attempt call, so the batch request is never retried.
        return call(manager.getHornBatchService(isDebugBaseUrl).mergeHorn("/hornNew?" + generator.fullCommonQuery(source), body));
    }

    /**
     * 请求失败, 递增式休眠时间
     *
     * @param retriedTime 已重试次数
     * @param sleepMode   休眠模式, 0 为线性递增
     */
    @VisibleForTesting
    public static void sleepForNext(int retriedTime, int sleepMode) {
        // Mode 0 waits (retriedTime + 1) seconds, e.g. 0 gives 1000 ms and 2 gives 3000 ms; any
        // other mode uses 500, 5000 and 50000 ms for retries 0 to 2 and 60000 ms beyond that.
        long sleep = 0;
        if (sleepMode == 0) {
            sleep = retriedTime * 1000L + 1000L;
        } else {
            switch (retriedTime) {
                case 0:
                    sleep = 500;
                    break;
                case 1:
                    sleep = 5000;
                    break;
                case 2:
                    sleep = 50000;
                    break;
                default:
                    sleep = 60000;
                    break;
            }
        }

        try {
            // Blocks the calling thread; an interrupt just ends the wait early.
            Thread.sleep(sleep);
        } catch (InterruptedException ignored) {

        }
    }

    /**
     * 网络请求与 HornConfigController、MonitorRecord、StorageBean 的对应关系
     */
    @VisibleForTesting
    public static class PairController {
        /**
         * Copied from request.configController in the constructor, so the two refer to the same
         * controller.
         */
        public HornConfigController controller;
        public MonitorRecord record;
        /**
         * The bean loaded from storage at grouping time; only its ETag is read, by constructBody.
         */
        public StorageBean bean;
        /**
         * Filled in by constructBody, then read by loadFromNet when building the persisted query.
         */
        public boolean isTypeDebug;

        /**
         * Kept whole because cache dispatch and markNetFailed take the full request.
         */
        public HornConfigRequest request;

        @VisibleForTesting
        public PairController(HornConfigRequest request, MonitorRecord record, StorageBean bean) {
            this.request = request;
            this.controller = request.configController;
            this.record = record;
            this.bean = bean;
        }
    }
}
