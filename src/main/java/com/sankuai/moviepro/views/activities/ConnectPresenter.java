/*
 * Keeps the connectx SDK's shared connection client in step with a server config. fetchConfig
 * requests the config, verifies it and caches it as JSON in private SharedPreferences. On the
 * first accepted config it starts the client through initConnectx; on later changed configs it
 * pushes new endpoints and heartbeat to the running client. A rejected config or a failed request
 * clears the cache, closes the client and resets initialized. scheduleClose closes the client
 * after a 3000 ms timer, unless onAppForeground cancels that timer first and fetches again.
 */
package com.sankuai.moviepro.views.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.drarevel.android.service.environment.IEnvironment;
import com.drarevel.android.service.login.ILoginSession;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.connectx.ConnectXFacade;
import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.log.AppLogger;
import com.drarevel.connectx.log.EventLogger;
import com.drarevel.connectx.logwatcher.ConnectionWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.connectx.log.DrarevelCodeLogger;
import com.sankuai.moviepro.connectx.log.LoganLogger;
import com.sankuai.moviepro.connectx.monitor.MayConnectEventReporter;
import com.sankuai.moviepro.model.entities.myconnect.ConnectSignVerifier;
import com.sankuai.moviepro.model.entities.myconnect.MYConnectModel;
import com.sankuai.moviepro.modules.ResponseTransformer;
import com.sankuai.moviepro.myconnect.MYConnectApi;

import java.util.Vector;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 长连（MYConnect）封装 connectx SDK：拉取配置后初始化连接；
 * 主页面退出后延迟关闭。
 */
public class ConnectPresenter {
    /**
     * Every method first asks PatchProxy whether this field holds a patch for its id; if it does,
     * the patched call's result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public MYConnectApi connectRepository;
    public ILoginSession loginSession;
    public IEnvironment environment;
    public CityLocator cityManager;
    /**
     * True once initConnectx has run for the current connection and cleared whenever the client is
     * closed; fetchConfig uses it to choose between a full init and an incremental update.
     */
    public boolean initialized;
    /**
     * Pending delayed close from scheduleClose, or null when none is pending; cancelCloseTimer and
     * the timer's own callbacks set it back to null.
     */
    public Subscription closeTimer;
    /**
     * The in-flight config request; a new fetch unsubscribes the previous one so only the latest
     * response is applied.
     */
    public Subscription configSubscription;
    public Gson gson;
    public SharedPreferences prefs;
    
    public static class ConnectPresenterHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Instance is built when the holder class is first loaded, which the JVM does once, so
         * getInstance always returns the same lazily created presenter.
         */
        public static final ConnectPresenter Instance = new ConnectPresenter();

        public static ConnectPresenter get() {
            return Instance;
        }
    }
    
    /** 单例入口 */
    public static ConnectPresenter getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13478520)) {
            return (ConnectPresenter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13478520);
        }
        return ConnectPresenterHolder.get();
    }
    
    public ConnectPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16088927)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16088927);
            return;
        }
        // The cached config lives under key connect_key_object in this private preferences file;
        // an empty string there means no cached config.
        this.prefs = MovieProApplication.getAppContext().getSharedPreferences("connect_key", Context.MODE_PRIVATE);
        this.gson = new Gson();
        this.cityManager = CityLocator.getInstance(MovieProApplication.getAppContext());
        this.loginSession = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ILoginSession.class);
        this.environment = ProviderLoader.getProvider(MovieProApplication.getAppContext(), IEnvironment.class);
        this.connectRepository = new MYConnectApi();
    }
    
    /**
     * Returns the last cached config parsed from JSON, or null when nothing is stored or the
     * stored value is the empty string that failures write.
     */
    public final MYConnectModel loadCachedModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12989872)) {
            return (MYConnectModel) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12989872);
        }
        String json = this.prefs.getString("connect_key_object", "");
        if (!TextUtils.isEmpty(json)) {
            return this.gson.fromJson(json, MYConnectModel.class);
        }
        return null;
    }
    
    @SuppressLint({"ApplySharedPref"})
    public final void fetchConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9530829)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9530829);
            return;
        }
        Subscription subscription = this.configSubscription;
        if (subscription != null && !subscription.isUnsubscribed()) {
            this.configSubscription.unsubscribe();
        }
        // A city id of 0 is sent as 1, while any other id, e.g. 10, passes unchanged.
        this.configSubscription = this.connectRepository.loadConnectConfig(
                this.environment.getUuid(),
                this.loginSession.getUserId(),
                this.cityManager.getCityId() == 0 ? 1 : this.cityManager.getCityId(),
                this.environment.getChannelId())
                .compose(new ResponseTransformer<>())
                .subscribe(new Action1<MYConnectModel>() {
                    /**
                     * 配置拉取成功：首次初始化；后续若配置有变则增量推送 ConnectX。
                     */
                    @Override
                    public void call(MYConnectModel newModel) {
                        // A config is accepted only when it is non-null, passes the signature
                        // check, has useConnectx set and has non-empty endpoints and paths;
                        // anything else goes to the else branch, which tears the connection down.
                        if (newModel != null && ConnectSignVerifier.verify(newModel) && newModel.useConnectx
                                && !ListUtils.isEmpty(newModel.endpoints) && !ListUtils.isEmpty(newModel.paths)) {
                            AppLogger.info("建连", "config_fetch_success useConnectx=true endpoints=" + newModel.endpoints.size() + " heartbeatSec=" + (newModel.config != null ? newModel.config.heartbeatSec : "null"));
                            // The cached model is read before it is overwritten, so the change
                            // check below compares against what the running client was last given.
                            MYConnectModel oldModel = ConnectPresenter.this.loadCachedModel();
                            // First accepted config: set initialized before the init, cache the
                            // model, then start the client with it.
                            if (!ConnectPresenter.this.initialized) {
                                ConnectPresenter.this.initialized = true;
                                String newModelStr = ConnectPresenter.this.gson.toJson(newModel);
                                ConnectPresenter.this.prefs.edit().putString("connect_key_object", newModelStr).apply();
                                ConnectPresenter.this.initConnectx(newModel);
                            } else if (!newModel.equals(oldModel)) {
                                String newModelStr2 = ConnectPresenter.this.gson.toJson(newModel);
                                ConnectPresenter.this.prefs.edit().putString("connect_key_object", newModelStr2).commit();
                                ConnectionController client = ConnectXFacade.getClient();
                                Vector<String> eps = new Vector<>(newModel.endpoints);
                                AppLogger.info("建连", "update_ips endpoints=" + newModel.endpoints);
                                client.updateIps(eps);
                                client.onHeartbeatIntervalChanged(ConnectPresenter.this.heartbeatMsOf(newModel.config));
                            }
                        } else {
                            // Rejected config: log useConnectx (false when the model is null),
                            // clear the cache, close the client and reset initialized, so a later
                            // valid config does a full init.
                            AppLogger.warn("建连", "config_verify_fail useConnectx=" + (newModel != null ? newModel.useConnectx : false));
                            ConnectPresenter.this.prefs.edit().putString("connect_key_object", "").commit();
                            ConnectXFacade.getClient().close();
                            ConnectPresenter.this.initialized = false;
                        }
                    }
                }, new Action1<Throwable>() {
                    /**
                     * 配置拉取失败：清缓存 + 关闭连接。
                     */
                    @Override
                    public void call(Throwable error) {
                        // A request failure is handled like a rejected config and is also reported
                        // as an error event.
                        AppLogger.error("建连", "config_fetch_error", error);
                        EventLogger.reportError("长连-建连", "config_fetch_error", error);
                        ConnectPresenter.this.prefs.edit().putString("connect_key_object", "").commit();
                        ConnectXFacade.getClient().close();
                        ConnectPresenter.this.initialized = false;
                    }
                });
    }

    /**
     * Installs the SDK's app, event and connection-watch loggers, then initializes the shared
     * client with the device uuid and a copy of the endpoints. Port, heartbeat and packet limit
     * come from config, falling back to 443, 0 and 0 when config or the field is null. The model's
     * endpoints must be non-null; fetchConfig calls this only after checking that.
     */
    public final void initConnectx(MYConnectModel model) {
        Object[] objArr = new Object[]{model};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13556032)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13556032);
            return;
        }
        AppLogger.setLogger(new LoganLogger());
        EventLogger.setLogger(new DrarevelCodeLogger());
        ConnectionWatcher.setReporter(new MayConnectEventReporter());
        long heartbeatMs = heartbeatMsOf(model.config);
        ConnectionController client = ConnectXFacade.getClient();
        Vector<String> eps = new Vector<>(model.endpoints);
        int port = portOf(model.config);
        AppLogger.info("建连", "init_start endpoints=" + model.endpoints.size() + " port=" + port + " heartbeatMs=" + heartbeatMs);
        client.init(MovieProApplication.instance, this.environment.getUuid(), "8.14.0",
                eps, port,
                0, 0, 0,
                heartbeatMs, packetSizeLimitOf(model.config), "connect.example");
    }

    /**
     * Converts heartbeatSec to milliseconds, e.g. 45 gives 45000; a null config or a null field
     * gives 0.
     */
    public final long heartbeatMsOf(MYConnectModel.MYConnectConfigModel config) {
        Object[] objArr = new Object[]{config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 30170)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 30170)).longValue();
        }
        if (config == null) return 0;
        Long sec = config.heartbeatSec;
        if (sec == null) return 0;
        return sec * 1000L;
    }

    /**
     * Returns packetSizeLimit unchanged, or 0 when config or the field is null.
     */
    public final long packetSizeLimitOf(MYConnectModel.MYConnectConfigModel config) {
        Object[] objArr = new Object[]{config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 600911)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 600911)).longValue();
        }
        if (config == null) return 0;
        Long limit = config.packetSizeLimit;
        if (limit == null) return 0;
        return limit;
    }

    /**
     * Returns the configured port, defaulting to 443 when config or port is null.
     */
    public final int portOf(MYConnectModel.MYConnectConfigModel config) {
        Object[] objArr = new Object[]{config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13724617)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13724617)).intValue();
        }
        if (config == null) return 443;
        Integer p = config.port;
        if (p == null) return 443;
        return p;
    }

    /**
     * 主页面退出后延迟 3000ms 关闭长连；期间重建则取消。
     */
    public void scheduleClose() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11223825)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11223825);
            return;
        }
        // Stopping a pending fetch first keeps a late config response from re-initializing the
        // client after the close is scheduled. Any older timer is dropped silently through the
        // null reason, so only one close is ever pending.
        cancelFetch();
        cancelCloseTimer(null);
        AppLogger.info("建连", "MainActivity退出 3000ms后关闭长连（期间重建则取消）");
        // Fires once, on the main thread, after 3000 ms.
        this.closeTimer = Observable.timer(3000, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // Clearing closeTimer and initialized before closing means the next fetchConfig
                // starts with a full initConnectx.
                ConnectPresenter.this.closeTimer = null;
                ConnectPresenter.this.initialized = false;
                AppLogger.info("建连", "MainActivity真正退出 关闭长连并重置初始化状态");
                ConnectXFacade.getClient().close();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                // If the timer fails, the client is closed at once with the same state reset.
                AppLogger.error("建连", "延迟关闭长连异常 直接关闭", error);
                ConnectPresenter.this.closeTimer = null;
                ConnectPresenter.this.initialized = false;
                ConnectXFacade.getClient().close();
            }
        });
    }
    
    /**
     * 回前台：取消定时关闭并重新拉配置。
     */
    public void onAppForeground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4468645)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4468645);
            return;
        }
        // Cancelling first keeps a pending close from shutting the connection this fetch will
        // reuse; while initialized is still true, the fetch only updates the running client.
        cancelCloseTimer("APP回到前台");
        fetchConfig();
    }

    /**
     * 取消长连延迟关闭；仅取消定时器，不动连接。
     */
    public final void cancelCloseTimer(String reason) {
        Object[] objArr = new Object[]{reason};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2955454)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2955454);
            return;
        }
        // Returns without logging when no timer is pending; the reason is logged only when a timer
        // was actually cancelled.
        if (this.closeTimer == null) return;
        if (!this.closeTimer.isUnsubscribed()) {
            this.closeTimer.unsubscribe();
        }
        this.closeTimer = null;
        if (reason != null) {
            AppLogger.info("建连", "撤销长连关闭 原因=" + reason + " 通道继续复用");
        }
    }


    /** 取消获取配置 */
    public void cancelFetch() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 964504)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 964504);
            return;
        }
        // Unsubscribing drops any result still to arrive, so neither fetchConfig callback runs; a
        // subscription that has already finished is left as it is.
        Subscription subscription = this.configSubscription;
        if (subscription != null && !subscription.isUnsubscribed()) {
            this.configSubscription.unsubscribe();
            this.configSubscription = null;
        }
    }
}
