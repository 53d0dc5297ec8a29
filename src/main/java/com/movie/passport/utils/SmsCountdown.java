/*
 * Counts down seconds for an SMS code. A static map keyed by the start argument remembers when
 * each countdown began, so a new instance using the same cache key and constructor key picks up
 * the remaining time. start works out the seconds left and queues message 8, then handleMessage
 * ticks the listener once per interval until the count goes negative. The listener is held weakly,
 * and so is this object by its handler.
 */
package com.movie.passport.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SmsCountdown implements Handler.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static interface Listener {
        public void onTick(int n);

        public void onFinish();
    }

    public static Map<String, Entry2> cache;
    public Handler handler;
    public WeakReference<Listener> listenerRef;
    public int totalSeconds;
    public int intervalMillis;
    public Entry2 entry;
    public String key;
    public int remaining;

    public static class Entry2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public long timestamp;
    }

    public SmsCountdown(String key, Listener listener) {
        if (PatchProxy.isSupport(new Object[]{key, listener}, this, changeQuickRedirect, 10263247)) {
            PatchProxy.accessDispatch(new Object[]{key, listener}, this, changeQuickRedirect, 10263247);
            return;
        }
        totalSeconds = 60;
        intervalMillis = 1000;
        remaining = 0;
        this.listenerRef = new WeakReference<Listener>(listener);
        this.key = key;
        this.handler = WeakCallbackHandler.create(this);
    }

    /**
     * A new entry starts with an empty key and timestamp -1, meaning it was never started.
     */
    public static Entry2 getOrCreateEntry(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, 9979144)) {
            return (Entry2) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, 9979144);
        }
        if (cache == null) cache = new HashMap<>();
        Entry2 entry = cache.get(key);
        if (entry == null) {
            entry = new Entry2();
            entry.key = "";
            entry.timestamp = -1;
        }
        cache.put(key, entry);
        return entry;
    }

    /**
     * Counts whole seconds from the recorded start. With 60 total and a start 12.5 s ago,
     * 12500/1000 = 12, so 48 is returned. An entry stamped under another key is cleared first, and
     * 60 or more elapsed seconds yield the full 60 again.
     */
    public final int remainingSeconds(Entry2 entry) {
        if (PatchProxy.isSupport(new Object[]{entry}, this, changeQuickRedirect, 7157439)) {
            return (int) PatchProxy.accessDispatch(new Object[]{entry}, this, changeQuickRedirect, 7157439);
        }
        if (!TextUtils.equals(this.key, entry.key)) {
            entry.timestamp = -1;
            entry.key = this.key;
        }
        if (entry.timestamp < 0) {
            return totalSeconds;
        }
        long ms = System.currentTimeMillis() - entry.timestamp;
        int remaining = totalSeconds - (int) (ms / 1000);
        return remaining > 0 ? remaining : totalSeconds;
    }

    public void start(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 12724335)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 12724335);
            return;
        }
        entry = getOrCreateEntry(key);
        remaining = remainingSeconds(entry);
        // A full count means a fresh countdown, so the start time is stamped now. A restart within
        // the first second also lands here.
        if (remaining == totalSeconds) {
            entry.timestamp = System.currentTimeMillis();
            entry.key = this.key;
        }

        // Clearing pending 8 messages keeps repeated start calls from running two tick chains at
        // once.
        handler.removeMessages(8);
        handler.sendEmptyMessage(8);
    }

    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 426421)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 426421);
            return;
        }
        // Clears the shared cache for every key, not only this one, and stops pending ticks.
        if (cache != null && cache.size() > 0) {
            cache.clear();
        }
        handler.removeMessages(8);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, 6948525)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, 6948525);
        }
        Listener listener = listenerRef.get();
        // Ticks run down to 0 inclusive, so a 60-second count calls onTick 61 times before
        // onFinish. If the listener has been collected, the chain ends without onFinish.
        if (remaining >= 0 && listener != null) {
            listener.onTick(remaining);
            remaining -= 1;
            handler.sendEmptyMessageDelayed(8, intervalMillis);
        } else {
            if (listener != null) {
                listener.onFinish();
            }
        }
        return true;
    }
}
