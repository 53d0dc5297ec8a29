/*
 * Carries the settings for one cache operation: an origin mode, a valid time and an expiry time in
 * milliseconds, whether to save network results, and a key. The constructor is private, so
 * instances come only from Builder.build, which copies the builder's current values into a new
 * object. Later builder calls do not change objects already built, and with no setters a built
 * instance keeps its values.
 */
package com.sankuai.meituan.retrofit2.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.Origin;

/**
 * 缓存操作者类
 */
public class OperatorOrigin {

    /**
     * Passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //有效时间，毫秒
    private long validMillisTime;
    //过期时间，毫秒
    private long expiresMillisTime;
    //是否需要为网络请求操作缓存
    private boolean saveNet;

    private String key;

    /**
     * -1 is the starting value for both times in Builder, so it is what a built object holds when
     * the matching time setter is never called.
     */
    public static long DEFAULT_VALID_MILLIS_TIME = -1;
    public static long DEFAULT_EXPIRES_MILLIS_TIME = -1;
    public static boolean DEFAULT_SAVE_NET = false;

    private Origin.Mode mode;

    private OperatorOrigin(Origin.Mode mode, long validMillisTime, long expiresMillisTime, boolean saveNet, String key) {
        this.mode = mode;
        this.validMillisTime = validMillisTime;
        this.expiresMillisTime = expiresMillisTime;
        this.saveNet = saveNet;
        this.key = key;
    }

    public Origin.Mode mode() {
        return mode;
    }

    //单位是毫秒
    public long validMillisTime() {
        return validMillisTime;
    }

    //单位是毫秒
    public long expiresMillisTime() {
        return expiresMillisTime;
    }

    public boolean saveNet() {
        return saveNet;
    }

    public String key() {
        return key;
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Unless mode is called, built objects use Origin.Mode.NET; key has no default and stays
         * null.
         */
        private Origin.Mode mode = Origin.Mode.NET;
        private long validMillisTime = DEFAULT_VALID_MILLIS_TIME;
        private long expiresMillisTime = DEFAULT_EXPIRES_MILLIS_TIME;
        private boolean saveNet = DEFAULT_SAVE_NET;
        private String key;

        public Builder mode(Origin.Mode mode) {
            this.mode = mode;
            return this;
        }

        //单位是毫秒
        public Builder validMillisTime(long validMillisTime) {
            this.validMillisTime = validMillisTime;
            return this;
        }

        //单位是毫秒
        public Builder expiresMillisTime(long expiresMillisTime) {
            this.expiresMillisTime = expiresMillisTime;
            return this;
        }

        public Builder saveNet(boolean saveNet) {
            this.saveNet = saveNet;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public OperatorOrigin build() {
            // When PatchProxy reports support for this method, the object from
            // PatchProxy.accessDispatch is returned and the construction below is skipped.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4865, new Class[0], OperatorOrigin.class)) {
                return (OperatorOrigin) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4865, new Class[0], OperatorOrigin.class);
            }
            return new OperatorOrigin(mode, validMillisTime, expiresMillisTime, saveNet, key);
        }
    }
}
