/*
 * Describes one rule for matching request URLs and checking cached resources. match() can drop the
 * query, then accepts a URL when its file name equals file (ignoring case), or else when the
 * urlRegular regex finds a hit anywhere in it. isValid() compares hash with a cache entry's hash.
 * Fields are filled from JSON through the Gson annotations, or by Builder, which sets only
 * headers, noQuery and file. The regex is compiled on first use and cached in mPattern, so
 * changing urlRegular after the first match() call has no effect.
 */
package com.dianping.titans.service;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBConfig;
import com.sankuai.meituan.android.knb.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public final class ServiceConfig {
    /**
     * Every method below that starts with PatchProxy.isSupport checks this redirect first. When a
     * redirect is present, the method returns PatchProxy.accessDispatch's result and its own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 静态资源应命中的正则
     */
    @SerializedName("url")
    @Expose
    public String urlRegular;

    @SerializedName("mime")
    @Expose
    public String mime;

    /**
     * The constructor starts this as an empty HashMap, so Builder.headers can merge into it
     * without a null check.
     */
    @SerializedName("headers")
    @Expose
    public Map<String, String> headers;

    @Expose
    public String scope;

    /**
     * 通过hash校验资源是否已更新
     */
    @SerializedName("hash")
    @Expose
    public String hash;

    /**
     * 匹配url时是否去掉url的参数
     */
    @SerializedName("noQuery")
    @Expose
    public boolean noQuery;

    /**
     * 正则时增加file条件，优先匹配file
     */
    @SerializedName("file")
    @Expose
    public String file;

    /**
     * Lazily compiled from urlRegular by getPattern() and then reused. It stays null while
     * urlRegular is null or empty.
     */
    private Pattern mPattern;

    public ServiceConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c1c371337cacdeccf84843ad6b4d54b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c1c371337cacdeccf84843ad6b4d54b", new Class[0], void.class);
            return;
        }
        // Gson normally builds this class through this no-arg constructor, so headers also starts
        // non-null for deserialized configs.
        headers = new HashMap<>();
    }

    public String getUrlRegular() {
        return urlRegular;
    }

    public String getMime() {
        return mime;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isNoQuery() {
        return noQuery;
    }

    /**
     * Compiles urlRegular only once; later calls return the cached Pattern. An invalid regex
     * throws PatternSyntaxException here, and match() catches it.
     */
    private Pattern getPattern() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41ad6106f52e541c1fecb89817e9c461", 4611686018427387904L, new Class[0], Pattern.class)) {
            return (Pattern) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41ad6106f52e541c1fecb89817e9c461", new Class[0], Pattern.class);
        }
        if (mPattern == null && !TextUtils.isEmpty(urlRegular)) {
            mPattern = Pattern.compile(urlRegular);
        }
        return mPattern;
    }

    /**
     * 比较缓存信息的hash，判断资源是否有变化
     *
     * @param info 该service对应的cache信息
     * @return hash是否相同，未配置hash时返回true
     */
    public boolean isValid(CacheInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "1ae82464737f37f62931c48f70a1908d", 4611686018427387904L, new Class[]{CacheInfo.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "1ae82464737f37f62931c48f70a1908d", new Class[]{CacheInfo.class}, boolean.class);
        }
        // Compared ignoring case, so a rule hash "AB12" accepts a cache entry whose hash is
        // "ab12". With no rule hash, info is never read and every cache entry counts as valid.
        // When hash is set, info must be non-null.
        if (!TextUtils.isEmpty(this.hash)) {
            if (ServiceWorker.debug) {
                Log.d("knb_sw", "cache valid: hash check " + this.hash.equalsIgnoreCase(info.hash) + "\n"
                        + "info: " + info.toString() + "\n"
                        + "rule: " + this.toString());
            }
            return this.hash.equalsIgnoreCase(info.hash);
        } else {
            return true;
        }
    }

    /**
     * 匹配url和file, 对url先处理了是否需要忽略参数
     *
     * @param url 请求的url
     * @return 是否命中file或正则
     */
    public boolean match(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "7d133fb6d31bf7059f154d58236282e8", 4611686018427387904L, new Class[]{String.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "7d133fb6d31bf7059f154d58236282e8", new Class[]{String.class}, boolean.class);
        }
        boolean res = false;
        try {
            // Strips the query before both the file check and the regex check, so neither sees
            // query parameters.
            if (this.noQuery) {
                url = UrlUtils.removeQuery(url);
            }
            // A file hit returns true right away, so the regex is never tried. A config with only
            // file set matches by file name alone.
            if (!TextUtils.isEmpty(this.file)) {
                String fileName = UrlUtils.getFileName(url);
                if (this.file.equalsIgnoreCase(fileName)) {
                    return true;
                }
            }
            Pattern pattern = getPattern();
            if (pattern != null) {
                Matcher matcher = pattern.matcher(url);
                // find() accepts a hit anywhere in the URL, not only a full match. For example,
                // the regex "\.js" hits ".../a.js?v=1" when noQuery is false.
                res = matcher.find();
            }

        } catch (Throwable e) {
            if (KNBConfig.isDebug()) {
                Log.e("knb_sw", null, e);
            }
        }
        return res;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c80e2ffecf8124043bb6c4cec7dea81", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c80e2ffecf8124043bb6c4cec7dea81", new Class[0], String.class);
        }
        // Serializes the config to JSON; isValid() uses this text in its debug log.
        return JsonUtils.toJson(this);
    }

    /**
     * Collects settings in one ServiceConfig created up front. build() returns that same instance,
     * so calling the setters after build() still changes it. urlRegular and hash stay null, so a
     * built config matches only by file and isValid() always returns true.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ServiceConfig config;


        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdf518aa3f60b34284ee5e38e45a92e1", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdf518aa3f60b34284ee5e38e45a92e1", new Class[0], void.class);
                return;
            }
            this.config = new ServiceConfig();
        }

        public Builder headers(Map<String, String> headers) {
            if (PatchProxy.isSupport(new Object[]{headers}, this, changeQuickRedirect, false, "64b5067a97f0b4da72ec485edab9c8f0", 4611686018427387904L, new Class[]{Map.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{headers}, this, changeQuickRedirect, false, "64b5067a97f0b4da72ec485edab9c8f0", new Class[]{Map.class}, Builder.class);
            }
            // A null map is ignored. Entries are added to the existing headers, and an entry whose
            // key is already present replaces the old value.
            if (headers != null) {
                this.config.headers.putAll(headers);
            }
            return this;
        }

        public Builder noQuery(boolean noQuery) {
            this.config.noQuery = noQuery;
            return this;
        }

        public Builder file(String file) {
            this.config.file = file;
            return this;
        }

        public ServiceConfig build() {
            return this.config;
        }
    }
}
