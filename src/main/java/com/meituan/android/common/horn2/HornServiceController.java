/*
 * Builds and caches the Retrofit clients used to fetch Horn configs, and sends config fetch
 * requests to batch or single fetchers. Each client's transport comes from a call factory in
 * HornConfiguration if one is set. Otherwise it comes from tunnel codes in the stored
 * "horn_refactor" config, which are loaded lazily. Clients and settings are created once each,
 * under double-checked locking on this controller. Clients not built on the shark tunnel get a
 * mock interceptor. When storage reports mock mode, that interceptor redirects requests to the
 * mock host and adds headers describing the original target.
 */
package com.meituan.android.common.horn2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.meituan.android.common.horn.HornConfiguration;
import com.meituan.android.common.horn.Inner;
import com.meituan.android.common.horn.log.TraceLog;
import com.meituan.android.common.horn.log.TraceLogNode;
import com.meituan.android.common.horn2.bean.HornRefactorConfig;
import com.meituan.android.common.horn2.storage.ILocalStorage;
import com.meituan.android.common.horn2.storage.StorageBean;
import com.meituan.android.singleton.RetrofitCallFactorySingleton;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HornServiceController {
    /**
     * Tunnel codes that constructorService compares against; the int fields below hold one of
     * these, or -1 while still unloaded.
     */
    public static final int NET_TUNNEL_URL_CONNECTION = 1;
    public static final int NET_TUNNEL_SHARK = 2;
    public static final int NET_TUNNEL_OKHTTP = 3;

    public static final int HORN_SLEEP_MODE_SHORT = 0;
    public static final int HORN_SLEEP_MODE_LONG = 1;

    // mock host/scheme
    public static final String MOCK_HOST = "appmock.example";
    public static final String MOCK_SCHEME = "http";

    /**
     * Hook for the shark tunnel: supplies its call factory and receives the builder plus the mock
     * interceptor, since constructorService does not add that interceptor itself on this path.
     */
    public interface Horn3ServiceHelper {

        @NonNull
        RawCall.Factory callFactory();

        void constructBuilder(@NonNull Retrofit.Builder builder, @NonNull Interceptor mockInterceptor);

    }

    public HornInnerReporter mErrReporter = new HornInnerReporter("HornServiceController", Log.DEBUG);

    /**
     * Default helper returns the "defaultnvnetwork" factory and leaves the builder untouched, so
     * shark-built clients get no mock interceptor unless this static is replaced.
     */
    public static Horn3ServiceHelper s_serviceHelper = new Horn3ServiceHelper() {

        @NonNull
        @Override
        public RawCall.Factory callFactory() {
            return RetrofitCallFactorySingleton.getInstance("defaultnvnetwork");
        }

        @Override
        public void constructBuilder(@NonNull Retrofit.Builder builder, @NonNull Interceptor mockInterceptor) {

        }
    };

    public HornManager mHornManager;
    public ILocalStorage mStorage;

    /**
     * Four HornService clients exist: old or new domain crossed with single or batch tunnel.
     * Volatile lets the unsynchronized null check in the getters see a fully built instance.
     */
    @GuardedBy("this")
    public volatile HornService hornServiceOfOldDomain;

    @GuardedBy("this")
    public volatile HornService hornServiceOfNewDomain;

    @GuardedBy("this")
    public volatile HornService hornBatchServiceOfOldDomain;

    @GuardedBy("this")
    public volatile HornService hornBatchServiceOfNewDomain;

    @GuardedBy("this")
    public volatile IHorn3Service horn3Service;

    /**
     * -1 (or null for hornGzipSwitch) means not loaded; a single initHornConfig call fills all
     * five, whichever getter triggers it first.
     */
    public int hornNetTunnel = -1;
    public int hornBatchNetTunnel = -1;
    public int horn3NetTunnel = -1;
    public int hornSleepMode = -1;
    public Boolean hornGzipSwitch;

    public HornServiceController(HornManager hornManager, ILocalStorage mStorage) {
        mHornManager = hornManager;
        this.mStorage = mStorage;
    }

    /**
     * Parses the customer JSON of the stored config, with a per-key default for each missing key.
     * For example, {"hornNetTunnel":3} yields tunnels 3, 1, 2, long sleep and gzip on.
     */
    private void initHornConfig() {
        StorageBean storageBean = mStorage.loadConfig("horn_refactor", 0);
        try {
            if (storageBean != null && !TextUtils.isEmpty(storageBean.customer)) {
                JSONObject obj = new JSONObject(storageBean.customer);

                hornNetTunnel = obj.optInt("hornNetTunnel", NET_TUNNEL_URL_CONNECTION);
                // The batch tunnel is read from the "hornNewNetTunnel" key.
                hornBatchNetTunnel = obj.optInt("hornNewNetTunnel", NET_TUNNEL_URL_CONNECTION);
                horn3NetTunnel = obj.optInt("horn3NetTunnel", NET_TUNNEL_SHARK);
                hornSleepMode = obj.optInt("hornSleepMode", HORN_SLEEP_MODE_LONG);
                hornGzipSwitch = obj.optBoolean("hornGzip", true);
                return;
            }
        } catch (Throwable ignored) {
        }

        // Reached when nothing is stored, customer is empty, or parsing throws; the values equal
        // the optInt defaults, so bad config acts like an empty object.
        hornNetTunnel = NET_TUNNEL_URL_CONNECTION;
        hornBatchNetTunnel = NET_TUNNEL_URL_CONNECTION;
        horn3NetTunnel = NET_TUNNEL_SHARK;
        hornSleepMode = HORN_SLEEP_MODE_LONG;
        hornGzipSwitch = true;
    }

    /**
     * Defaults isNewDomain to false; only getHorn3Service uses this overload, and IHorn3Service
     * ignores that flag when choosing its base URL.
     */
    private <T> T constructorService(Class<T> cls, boolean isHornService) {
        return constructorService(cls, isHornService, false);
    }

    /**
     * A call factory set in HornConfiguration overrides every tunnel setting. Otherwise cls is
     * checked before isHornService, so IHorn3Service always uses the horn3 tunnel.
     */
    private <T> T constructorService(Class<T> cls, boolean isHornService, boolean isNewDomain) {
        boolean isSharkPackaged = false;
        RawCall.Factory callFactory;
        HornConfiguration config = InnerHorn.getConfig();
        if (config.callFactory() != null) {
            callFactory = config.callFactory();
        } else {
            int netTunnel;
            if (cls == IHorn3Service.class) {
                netTunnel = getHorn3NetTunnel();
            } else if (isHornService) {
                netTunnel = getHornNetTunnel();
            } else {
                netTunnel = getHornBatchNetTunnel();
            }
            switch (netTunnel) {
                case NET_TUNNEL_OKHTTP:
                    callFactory = RetrofitCallFactorySingleton.getInstance("defaultokhttp");
                    break;
                case NET_TUNNEL_SHARK:
                    callFactory = s_serviceHelper.callFactory();
                    isSharkPackaged = true;
                    break;
                // Unknown codes, e.g. 0 or 7, fall through to the URL connection factory.
                default:
                case NET_TUNNEL_URL_CONNECTION:
                    callFactory = UrlConnectionCallFactory.create();
                    break;
            }
        }
        // IHorn3Service and new-domain HornService clients share horn3BaseUrl; only old-domain
        // clients use baseUrl.
        String baseUrl = cls == IHorn3Service.class ? config.horn3BaseUrl()
                : (isNewDomain ? config.horn3BaseUrl() : config.baseUrl());
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).callFactory(callFactory).from("Horn")
                .addConverterFactory(GsonConverterFactory.create());

        // A HornConfiguration factory also leaves isSharkPackaged false, so such clients get the
        // mock interceptor too.
        if (!isSharkPackaged) {
            builder.addInterceptor(mMockInterceptor);
        } else {
            s_serviceHelper.constructBuilder(builder, mMockInterceptor);
        }
        return builder.build().create(cls);
    }

    /**
     * The check outside the lock skips synchronization once loaded; the recheck inside keeps two
     * racing threads from both calling initHornConfig.
     */
    public int getHorn3NetTunnel() {
        if (horn3NetTunnel == -1) {
            synchronized (this) {
                if (horn3NetTunnel == -1) {
                    initHornConfig();
                }
            }
        }
        return horn3NetTunnel;
    }

    public int getHornNetTunnel() {
        if (hornNetTunnel == -1) {
            synchronized (this) {
                if (hornNetTunnel == -1) {
                    initHornConfig();
                }
            }
        }
        return hornNetTunnel;
    }

    public int getHornBatchNetTunnel() {
        if (hornBatchNetTunnel == -1) {
            synchronized (this) {
                if (hornBatchNetTunnel == -1) {
                    initHornConfig();
                }
            }
        }
        return hornBatchNetTunnel;
    }

    /**
     * isHornService is false here, but the IHorn3Service class check runs first, so the horn3
     * tunnel is chosen.
     */
    public IHorn3Service getHorn3Service() {
        if (horn3Service == null) {
            synchronized (this) {
                if (horn3Service == null) {
                    horn3Service = constructorService(IHorn3Service.class, false);
                }
            }
        }
        return horn3Service;
    }

    /**
     * isNewDomain selects both the cached field and the base URL; isHornService true selects
     * hornNetTunnel.
     */
    public HornService getHornService(boolean isNewDomain) {
        if (isNewDomain) {
            if (hornServiceOfNewDomain == null) {
                synchronized (this) {
                    if (hornServiceOfNewDomain == null) {
                        hornServiceOfNewDomain = constructorService(HornService.class, true, true);
                    }
                }
            }
            return hornServiceOfNewDomain;
        } else {
            if (hornServiceOfOldDomain == null) {
                synchronized (this) {
                    if (hornServiceOfOldDomain == null) {
                        hornServiceOfOldDomain = constructorService(HornService.class, true, false);
                    }
                }
            }
            return hornServiceOfOldDomain;
        }
    }

    /**
     * Same HornService interface as getHornService, built with isHornService false so its
     * transport follows hornBatchNetTunnel.
     */
    public HornService getHornBatchService(boolean isNewDomain) {
        if (isNewDomain) {
            if (hornBatchServiceOfNewDomain == null) {
                synchronized (this) {
                    if (hornBatchServiceOfNewDomain == null) {
                        hornBatchServiceOfNewDomain = constructorService(HornService.class, false, true);
                    }
                }
            }
            return hornBatchServiceOfNewDomain;
        } else {
            if (hornBatchServiceOfOldDomain == null) {
                synchronized (this) {
                    if (hornBatchServiceOfOldDomain == null) {
                        hornBatchServiceOfOldDomain = constructorService(HornService.class, false, false);
                    }
                }
            }
            return hornBatchServiceOfOldDomain;
        }
    }

    /**
     * Returns 0 for short or 1 for long; long is the default when the key or config is absent.
     */
    public int getHornSleepMode() {
        if (hornSleepMode == -1) {
            synchronized (this) {
                if (hornSleepMode == -1) {
                    initHornConfig();
                }
            }
        }
        return hornSleepMode;
    }

    /**
     * Unboxing is reached only after initHornConfig, which sets a non-null value on each of its
     * paths.
     */
    public boolean getHornGzipSwitch() {
        if (hornGzipSwitch == null) {
            synchronized (this) {
                if (hornGzipSwitch == null) {
                    initHornConfig();
                }
            }
        }
        return hornGzipSwitch;
    }

    /**
     * 使用网络库拦截器形式进行Mock。
     */
    private static final String MK_HEADER_PREFIX = "MK";
    /**
     * Because the URL is rewritten, these headers carry the request's original host and scheme, a
     * fixed tunnel type of "http", and an app ID of "10".
     */
    private static final String HEADER_ORIGIN_HOST = MK_HEADER_PREFIX + "OriginHost";
    private static final String HEADER_SCHEME = MK_HEADER_PREFIX + "Scheme";
    private static final String HEADER_TUNNEL_TYPE = MK_HEADER_PREFIX + "TunnelType";
    private static final String HEADER_MKAPPID = MK_HEADER_PREFIX + "AppID";

    /**
     * One interceptor instance per controller, delegating to intercept so tests can drive the
     * logic directly.
     */
    public Interceptor mMockInterceptor = new Interceptor() {
        @Override
        public RawResponse intercept(Interceptor.Chain chain) throws IOException {
            return HornServiceController.this.intercept(chain);
        }
    };

    @VisibleForTesting
    public RawResponse intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            if (mStorage.isMock()) {
                String url = request.url();
                URI uri = new URI(url);
                HttpUrl.Builder httpUrlBuilder = new HttpUrl.Builder().scheme(MOCK_SCHEME).host(MOCK_HOST)
                        .encodedPath(uri.getRawPath()).encodedQuery(uri.getRawQuery());
                Request.Builder mockRequestBuilder = request.newBuilder().url(httpUrlBuilder.build().toString())
                        .addHeader(HEADER_ORIGIN_HOST, uri.getHost())
                        .addHeader(HEADER_SCHEME, uri.getScheme())
                        .addHeader(HEADER_TUNNEL_TYPE, "http")
                        .addHeader(HEADER_MKAPPID, "10");

                // The UUID header is added only when the lookup returns non-empty text.
                String unionid = InnerHorn.getConfig().uuidService().getUUID(InnerHorn.context);
                if (!TextUtils.isEmpty(unionid)) {
                    mockRequestBuilder.addHeader("mkunionid", unionid);
                }
                request = mockRequestBuilder.build();
            }
        } catch (Throwable t) {
            mErrReporter.reportException(t);
        }
        return chain.proceed(request);
    }

    /**
     * Splits requests into sync and async groups by config type, keeping input order within each
     * group, and loads the async group first. A group goes to one HornFetcherBatch unless
     * supportCallback is true and HornFetcherBatch.wasNetError is set; then each request is loaded
     * separately through one HornFetcher. An empty list does nothing.
     */
    @WorkerThread
    public void mergeFetch(@NonNull List<HornConfigRequest> requests, String triggerSource, boolean supportCallback) {
        List<HornConfigRequest> asynConfigRequests = new ArrayList<>();
        List<HornConfigRequest> syncConfigRequests = new ArrayList<>();
        HornRefactorConfig config = HornRefactorConfig.getConfig();
        // Trace logging happens only when the refactor config exists and enableNewPike is set.
        boolean newPikeScheme = config != null && config.enableNewPike;
        for (HornConfigRequest request : requests) {
            if (mHornManager.isSyncConfig(request.configController.mType)) {
                syncConfigRequests.add(request);
                if (newPikeScheme) {
                    logMergeRequest(TraceLogNode.MERGE_FETCH_SYNC, request, triggerSource);
                }
            } else {
                asynConfigRequests.add(request);
                if (newPikeScheme) {
                    logMergeRequest(TraceLogNode.MERGE_FETCH, request, triggerSource);
                }
            }
        }

        if (!asynConfigRequests.isEmpty()) {
            // The same condition gates both groups, so both use the batch fetcher or both fall
            // back to per-request loading.
            if (!supportCallback || !HornFetcherBatch.wasNetError) {
                new HornFetcherBatch(mStorage, mHornManager, InnerHorn.context, false).loadConfigs(asynConfigRequests, triggerSource);
            } else {
                HornFetcher hornFetcher = new HornFetcher(mHornManager, mStorage, false);
                for (HornConfigRequest request : asynConfigRequests) {
                    hornFetcher.loadConfig(request);
                }
            }
        }

        if (!syncConfigRequests.isEmpty()) {
            if (!supportCallback || !HornFetcherBatch.wasNetError) {
                new HornFetcherBatch(mStorage, mHornManager, InnerHorn.context, true)
                        .loadConfigs(syncConfigRequests, triggerSource);
            } else {
                HornFetcher hornFetcher = new HornFetcher(mHornManager, mStorage, true);
                for (HornConfigRequest request : syncConfigRequests) {
                    hornFetcher.loadConfig(request);
                }
            }
        }
    }

    /**
     * Uses the same sync test as mergeFetch, but always takes the single-request fetcher, whatever
     * the batch error state.
     */
    @WorkerThread
    public void singleFetch(@NonNull HornConfigRequest request) {
        boolean isSyncConfig = mHornManager.isSyncConfig(request.configController.mType);
        HornFetcher fetcher = new HornFetcher(mHornManager, mStorage, isSyncConfig);
        fetcher.loadConfig(request);
    }

    /**
     * Records the node, config type, request source and trigger source, then writes the trace text
     * through Inner.log.
     */
    private void logMergeRequest(@NonNull TraceLogNode node, @NonNull HornConfigRequest request, String triggerSource){
        TraceLog log = new TraceLog(node);
        log.setType(request.configController.mType);
        log.addExtra("source", request.source);
        log.addExtra("triggerSource", triggerSource);
        Inner.log(log.toString());
    }
}
