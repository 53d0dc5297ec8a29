/*
 * Service that routes intent actions to a shared PushConnection and PullScheduler. onCreate runs
 * before any onStartCommand: it publishes the static instance, starts keep-alive, registers
 * receivers, and initialises the prefs, config and package data the handlers use. Network changes
 * are classified against the last seen netType field. send_data turns tag and alias requests into
 * config objects for the connection. The stop action tears down the connection, daemon tasks and
 * receivers.
 */
package com.sankuai.mtmp.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.sankuai.android.mtdaemon.Daemon;
import com.sankuai.mtmp.core.AppPackageManager;
import com.sankuai.mtmp.core.NetChangeType;
import com.sankuai.mtmp.core.PullScheduler;
import com.sankuai.mtmp.core.PushConnection;
import com.sankuai.mtmp.event.EventBus;
import com.sankuai.mtmp.event.EventType;
import com.sankuai.mtmp.event.PushEvent;
import com.sankuai.mtmp.model.AliasConfig;
import com.sankuai.mtmp.model.AppInfo;
import com.sankuai.mtmp.model.TagConfig;
import com.sankuai.mtmp.receiver.ReceiverRegistrar;
import com.sankuai.mtmp.util.ConfigLoader;
import com.sankuai.mtmp.util.PrefsHelper;
import com.sankuai.mtmp.util.PushLogger;

/**
 * Push service. Handles start, stop, keep-alive, pull, network change,
 * package change and tag/alias actions.
 */
public class MtmpService extends Service {

    /**
     * Last network type reported. It starts at 0, so the first non-zero report counts as an
     * enable.
     */
    private int netType;
    private PushConnection connection;
    private PullScheduler pullScheduler;
    private PushLogger logger;

    /**
     * The static getContext and startForegroundNotification read this field, so they need the
     * service to have been created first.
     */
    static Service instance;

    public MtmpService() {
        super();
    }

    public final static Context getContext() {
        return instance.getApplicationContext();
    }

    public final static void startForegroundNotification() {
        instance.startForeground(Integer.MAX_VALUE, new Notification());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so the static helpers work from this point on.
        instance = this;
        startKeepAlive();
        ReceiverRegistrar.register(instance.getApplicationContext());
        logger = PushLogger.getInstance(getApplicationContext());
        logger.log("PUSH", "create");
        PrefsHelper.init(getApplicationContext());
        connection = PushConnection.getInstance(getApplicationContext());
        pullScheduler = PullScheduler.getInstance(getApplicationContext(), logger);
        ConfigLoader.init(getApplicationContext());
        AppPackageManager.init(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            logger.log("PUSH", "[action]" + action);
            if (TextUtils.equals(action, "com.sankuai.mtmp.service.start")) {
                // Pulling starts only when not already connected; connect is called either way.
                if (!connection.isConnected()) {
                    pullScheduler.start();
                }
                connection.connect();
            } else if (TextUtils.equals(action, "com.sankuai.mtmp.keepalive.send")) {
                //发送心跳包
                connection.connect();
                connection.sendKeepAlive();
            } else if (TextUtils.equals(action, "com.sankuai.mtmp.pull")) {
                pullScheduler.pull();
            } else if (TextUtils.equals(action, "com.sankuai.mtmp.service.stop")) {
                // stopSelf only requests destruction, so the following calls still run. onDestroy
                // then calls disconnect a second time.
                connection.disconnect();
                stopSelf();
                Daemon.stopAllTasks(this);
                ReceiverRegistrar.unregister(getApplicationContext());
            } else if (TextUtils.equals(action, "com.sankuai.mtmp.network_changed")) {
                connection.connect();
                // A missing extra defaults to 0, the same value as no network. Example with
                // netType 1: a new value of 0 gives disable, 2 gives switch, and 1 only logs. With
                // netType 0, any non-zero value gives enable.
                int newNetType = intent.getIntExtra("net_type", 0);
                //网络状态变更
                if (newNetType == 0) {
                    //无网络
                    EventBus.getDefault().post(new PushEvent(EventType.NET_DISABLE));
                    connection.onNetChanged(NetChangeType.NET_DISABLE);
                } else if (netType == 0 && newNetType != 0) {
                    //网络恢复
                    PushEvent event = new PushEvent(EventType.NET_ENABLE);
                    event.putExtra("net", newNetType);
                    EventBus.getDefault().post(event);
                    connection.onNetChanged(NetChangeType.NET_ENABLE);
                } else if (netType != newNetType) {
                    //切换网络
                    PushEvent event = new PushEvent(EventType.NET_SWITCH);
                    event.putExtra("net", newNetType);
                    EventBus.getDefault().post(event);
                    connection.onNetChanged(NetChangeType.NET_SWITCH);
                } else {
                    //net not changed
                    logger.log("PUSH", "[network] Network not changed! curNetType = " + netType + ", newNetType = " + newNetType);
                }
                // Stored after classifying, even when unchanged, so the next broadcast compares
                // against this one.
                netType = newNetType;
            } else if (TextUtils.equals(action, "com.sankuai.mtmp.package.added")) {
                String pkgName = intent.getStringExtra("package_name");
                AppInfo appInfo = AppPackageManager.getAppInfo(getApplicationContext(), pkgName);
                // A null AppInfo from getAppInfo or removeAppInfo skips onPackageChanged.
                if (appInfo != null) {
                    connection.onPackageChanged(appInfo);
                }
            } else if (TextUtils.equals(action, "com.sankuai.mtmp.package.removed")) {
                String pkgName = intent.getStringExtra("package_name");
                AppInfo appInfo = AppPackageManager.removeAppInfo(getApplicationContext(), pkgName);
                if (appInfo != null) {
                    connection.onPackageChanged(appInfo);
                }
            }else if (TextUtils.equals(action, "com.sankuai.mtmp.send_data")) {
                String type = intent.getStringExtra("action");

                // The action extra picks the request; an unknown or missing value does nothing.
                if (TextUtils.equals("add_tag", type)) {
                    String app = intent.getStringExtra("app");
                    String tags = intent.getStringExtra("tags");
                    TagConfig tagConfig = new TagConfig();
                    tagConfig.setApp(app);
                    // add_tag and del_tag each build a fresh TagConfig for the app that carries
                    // only the given tags string, as an add or a removal.
                    tagConfig.addTags(tags);
                    connection.handleTagConfig(tagConfig);
                } else if (TextUtils.equals("del_tag", type)) {
                    String app = intent.getStringExtra("app");
                    String tags = intent.getStringExtra("tags");
                    TagConfig tagConfig = new TagConfig();
                    tagConfig.setApp(app);
                    tagConfig.removeTags(tags);
                    connection.handleTagConfig(tagConfig);
                } else if (TextUtils.equals("set_alias", type)) {
                    String app = intent.getStringExtra("app");
                    String alias = intent.getStringExtra("alias");
                    // set_alias uses AliasConfig.create and remove_alias uses AliasConfig.removal.
                    // Both are scoped to the app extra before being handed to the connection.
                    AliasConfig config = AliasConfig.create(alias);
                    config.setApp(app);
                    connection.handleAliasConfig(config);
                } else if (TextUtils.equals("remove_alias", type)) {
                    String app = intent.getStringExtra("app");
                    AliasConfig config = AliasConfig.removal();
                    config.setApp(app);
                    connection.handleAliasConfig(config);
                }
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until a new start command arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        connection.disconnect();
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Runs from onCreate before the rest of setup. It attaches FakeService to this service and
     * starts a new KeepAliveRunnable thread each time the service is created.
     */
    private final void startKeepAlive() {
        FakeService.attach(this);
        new Thread(new KeepAliveRunnable(this)).start();
    }
}
