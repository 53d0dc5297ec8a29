/*
 * Assigns a RequestPriority to outgoing requests and keeps a bitmask of conditions that is handed
 * to StrategyDispatcher whenever it changes. createRequest branches on the tunnel name: cronet and
 * okhttp tunnels with short link enabled get a priority from TunnelConfig's device lists, while
 * shark tunnels with strategies first refresh the key and flags and then ask
 * ConcurrencyPriorityURLManager. The singleton's currentKey, urlList and flags are updated under
 * its own monitor, and dispatchRequest reports finished shark requests back to the URL manager.
 */
package com.sankuai.meituan.kernel.net.controller;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.nvnetwork.shark.monitor.f_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.net.request.NetRequest;
import com.sankuai.meituan.common.net.request.RequestPriority;
import com.sankuai.meituan.common.net.request.RequestWrapper;
import com.sankuai.meituan.kernel.net.controller.strategy.ConcurrencyPriorityURLManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络层调度控制器，负责网络请求的并发优先级
 */
public class NetworkRouteController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile for the double-checked locking in getInstance, so no thread sees a partly built
     * controller.
     */
    public static volatile NetworkRouteController instance;

    public Context context;
    /**
     * Only its emptiness matters here: a non-empty list sets flag 2 in updateFlags.
     */
    public List<String> urlList;

    /**
     * Last bitmask given to StrategyDispatcher, starting at 0; the values 1, 2, 8 and 32 are set
     * in updateFlags.
     */
    public int flags;
    /**
     * A non-empty key sets flag 1; clearKeyIfActivityDisallowed empties it when the foreground
     * activity is not allowed.
     */
    public String currentKey;

    public NetworkRouteController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8393413)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8393413);
            return;
        }
        this.urlList = new ArrayList<>();
        this.flags = 0;
        this.currentKey = "";
    }

    public static NetworkRouteController getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 9564382)) {
            return (NetworkRouteController) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 9564382);
        }

        if (instance == null) {
            synchronized (NetworkRouteController.class) {
                if (instance == null) {
                    instance = new NetworkRouteController();
                }
            }
        }
        return instance;
    }

    public final void clearKeyIfActivityDisallowed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 691318)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 691318);
            return;
        }
        // Nothing to clear when the key is already empty, and an unknown foreground activity keeps
        // the key.
        if (TextUtils.isEmpty(currentKey)) {
            return;
        }

        String currentActivity = ForegroundActivityTracker.getCurrentActivityName();
        if (TextUtils.isEmpty(currentActivity)) {
            return;
        }

        if (!ForegroundActivityTracker.isAllowedActivity(currentActivity)) {
            // setCurrentKey re-enters updateFlags, which locks this monitor again; Java monitors
            // are reentrant, so the nested lock does not block.
            synchronized (this) {
                setCurrentKey("");
            }
        }
    }

    public final RequestPriority resolvePriority(NetRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, 328523)) {
            return (RequestPriority) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, 328523);
        }

        // Tags are matched as plain strings; with no tags, no device config or an empty limit list
        // the result is Medium.
        List<String> requestUrls = request.getTags();
        if (requestUrls == null || requestUrls.isEmpty()) {
            return RequestPriority.Medium;
        }

        com.sankuai.meituan.kernel.net.tunnel.TunnelConfig.DeviceNetConfig config = com.sankuai.meituan.kernel.net.tunnel.TunnelConfig.getDeviceNetConfig();
        if (config == null) {
            return RequestPriority.Medium;
        }

        List<String> limitUrls = config.limitColorList;
        if (limitUrls == null || limitUrls.isEmpty()) {
            return RequestPriority.Medium;
        }

        RequestPriority result = RequestPriority.Medium;
        
        List<String> whiteBundles = config.bundleWhiteList;
        String matchedBundle = null;

        // Any tag in limitColorList lowers the result to Low, but any bundle tag whose name is in
        // bundleWhiteList restores Medium regardless of order. Example: tags ["a", "bundle=b"]
        // with limit ["a"] give Medium when the white list is ["b"] and Low when it is empty.
        for (String url : requestUrls) {
            if (!TextUtils.isEmpty(url)) {
                if (limitUrls.contains(url)) {
                    result = RequestPriority.Low;
                }
                if (url.startsWith("bundle=")) {
                    String bundleName = url.substring("bundle=".length());
                    if (whiteBundles != null && whiteBundles.contains(bundleName)) {
                        matchedBundle = bundleName;
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(matchedBundle)) {
            return RequestPriority.Medium;
        }

        return result;
    }

    public final void updateFlags(Uri reqUrl) {
        if (PatchProxy.isSupport(new Object[]{reqUrl}, this, changeQuickRedirect, 14804530)) {
            PatchProxy.accessDispatch(new Object[]{reqUrl}, this, changeQuickRedirect, 14804530);
            return;
        }

        // Flags are rebuilt from 0 on each call, so a condition that no longer holds drops its
        // flag.
        int updatedFlags = 0;
        boolean pathMatch = false;
        synchronized (this) {
            if (currentKey != null && !currentKey.isEmpty()) {
                updatedFlags = BitMaskUtils.combineFlags(updatedFlags, 1);
            }
            if (!urlList.isEmpty()) {
                updatedFlags = BitMaskUtils.combineFlags(updatedFlags, 2);
            }
            if (reqUrl != null) {
                pathMatch = true;
                updatedFlags = BitMaskUtils.combineFlags(updatedFlags, 32);
            }
        }

        // Flag 8 needs both short link enabled and a BAD quality reading; this check runs outside
        // the lock.
        if (com.sankuai.meituan.kernel.net.tunnel.TunnelConfig.isShortLinkEnabled() && com.sankuai.meituan.kernel.net.controller.strategy.NetworkQualityChecker.getNetworkQuality() == f_2.BAD) {
            updatedFlags = BitMaskUtils.combineFlags(updatedFlags, 8);
        }

        synchronized (this) {
            // Example: key "k", empty urlList, no URI and short link off give 1; from flags 0 this
            // dispatches (0, 1, null) and stores 1, and a second identical call dispatches
            // nothing. A non-null URI always dispatches.
            if (flags != updatedFlags || pathMatch) {
                com.sankuai.meituan.kernel.net.controller.strategy.StrategyDispatcher.getInstance().dispatchStrategies(
                        flags,
                        updatedFlags,
                        pathMatch ? new com.sankuai.meituan.kernel.net.controller.strategy.StrategyDispatcher.RequestUri(reqUrl) : null);
                flags = updatedFlags;
            }
        }
    }

    public void setCurrentKey(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 11117586)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 11117586);
            return;
        }
        // A null key is ignored and an equal key is a no-op; only a real change recomputes flags.
        if (key == null) {
            return;
        }
        if (!key.equals(currentKey)) {
            currentKey = key;
            updateFlags(null);
        }
    }

    public void dispatchRequest(NetRequest request, String tail) {
        if (PatchProxy.isSupport(new Object[]{request, tail}, this, changeQuickRedirect, 12704178)) {
            PatchProxy.accessDispatch(new Object[]{request, tail}, this, changeQuickRedirect, 12704178);
            return;
        }
        if (TextUtils.isEmpty(tail)) {
            return;
        }

        // Only shark tails with at least one strategy notify the URL manager that the request
        // finished; empty tails and other tunnels do nothing.
        if (tail.contains("shark")) {
            com.sankuai.meituan.kernel.net.controller.strategy.StrategyDispatcher dispatcher = 
                    com.sankuai.meituan.kernel.net.controller.strategy.StrategyDispatcher.getInstance();
            
            if (dispatcher.hasNoStrategies()) {
                return;
            }
            ConcurrencyPriorityURLManager.getInstance(context).notifyRequestFinished(request);
        }
    }

    public RequestWrapper createRequest(NetRequest request, String tunnel) {
        if (PatchProxy.isSupport(new Object[]{request, tunnel}, this, changeQuickRedirect, 267689)) {
            return (RequestWrapper) PatchProxy.accessDispatch(new Object[]{request, tunnel}, this, changeQuickRedirect, 267689);
        }
        if (TextUtils.isEmpty(tunnel)) {
            return null;
        }

        // Checked before shark, so with short link on, a tunnel name containing both okhttp and
        // shark takes this branch.
        if (com.sankuai.meituan.kernel.net.tunnel.TunnelConfig.isShortLinkEnabled() && (tunnel.contains("cronet") || tunnel.contains("okhttp"))) {
            RequestPriority priority = resolvePriority(request);
            return new RequestWrapper(priority);
        }

        if (tunnel.contains("shark")) {
            com.sankuai.meituan.kernel.net.controller.strategy.StrategyDispatcher dispatcher = 
                    com.sankuai.meituan.kernel.net.controller.strategy.StrategyDispatcher.getInstance();
            
            // Without strategies a shark request gets no wrapper, and key and flags are left as
            // they are.
            if (dispatcher.hasNoStrategies()) {
                return null;
            }
            
            // If the key gets cleared, setCurrentKey already recomputes flags; the explicit
            // updateFlags call also runs when the key stays, refreshing flag 8 from the current
            // network quality.
            clearKeyIfActivityDisallowed();
            updateFlags(null);

            RequestPriority targetPriority = ConcurrencyPriorityURLManager.getInstance(context).resolvePriority(request);
            return new RequestWrapper(targetPriority);
        }

        return null;
    }
}
