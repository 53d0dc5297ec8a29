/*
 * Builds cache-wrapped service instances. The constructor sets defaults over one process-wide
 * storage: prefer-cache policy, a 300-second timeout, a Gson serializer, NetErrorHandler as error
 * mapper, and keys that include user and city for user-dependent requests. The fluent setters may
 * then replace policy, mapper and timeout before wrapService applies them. Storage is a 16 MiB
 * disk cache in the app files area, or FallbackStorage when that cannot be opened.
 */
package com.drarevel.android.serviceimpl.cachednet;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.drarevel.android.service.environment.IEnvironment;
import com.drarevel.android.service.login.ILoginSession;
import com.drarevel.android.service.net.CacheDuration;
import com.drarevel.android.service.net.ResultMapper;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.utils.StorageUtils;
import com.meituan.android.movie.cache.CacheBuilder;
import com.meituan.android.movie.cache.CachePolicy;
import com.meituan.android.movie.cache.CacheRequest;
import com.meituan.android.movie.cache.FallbackStorage;
import com.meituan.android.movie.cache.GsonSerializer;
import com.meituan.android.movie.cache.Persister;
import com.meituan.android.movie.cache.Serializer;
import com.meituan.android.movie.cache.Storage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import rx.functions.Func1;

public class CacheRequestBuilder {

    /**
     * Shared with the Retrofit converter in CachedNetServiceProviderImpl, so cached and network
     * bodies use one Gson.
     */
    public static Gson gson = new Gson();

    public CacheBuilder builder;

    public CacheRequestBuilder(Context context) {
        builder = new CacheBuilder()
                .setStorage(obtainCache(context))
                .setPolicy(CachePolicy.PREFER_CACHE)
                .setTimeout(Long.parseLong(CacheDuration.FIVE_MINUTES), TimeUnit.SECONDS)
                .setSerializer(CacheSerializer.getInstance(context))
                .setErrorMapper(NetErrorHandler.getInstance(context))
                .setPersister(new Persister() {
                    // isUserIndependent, createBaseKey and createCommonKey come from Persister.
                    // User id and city id are appended with no separator, so the same request made
                    // by another user or in another city yields a different key.
                    @Override
                    public String createKey(CacheRequest request) {
                        // keys of user-dependent requests also carry the user id and city id
                        if (!isUserIndependent(request)) {
                            return createBaseKey(request) + ((ILoginSession) ProviderLoader.getProvider(context.getApplicationContext(), ILoginSession.class)).getUserId()
                                    + ((IEnvironment) ProviderLoader.getProvider(context.getApplicationContext(), IEnvironment.class)).getCityId();
                        } else {
                            return createCommonKey(request);
                        }
                    }
                });
    }

    /**
     * Shared by every CacheRequestBuilder; initCache only assigns it while null, so a
     * FallbackStorage, once chosen, is kept for the process.
     */
    public static Storage sharedCache;

    public final void initCache(Context context) {
        // if there is already a Cache object, stick with it
        if (sharedCache == null) {
            try {
                // The package versionCode is passed to DiskCache as its app version; 16 * 1024 *
                // 1024 is 16,777,216 bytes.
                int appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
                sharedCache = new DiskCache(createCacheDir(context.getApplicationContext(), "movie_cache"),
                        appVersion, 16 * 1024 * 1024);
            } catch (Throwable t) {
                // fall back to the alternative storage when the disk cache cannot be opened
                sharedCache = new FallbackStorage();
            }
        }
    }

    /**
     * Prefers the external files directory and falls back to internal storage when that is null.
     * Every failure, including the IOException thrown for a failed mkdirs, is rewrapped in a new
     * IOException, so callers only ever catch IOException.
     */
    public static File createCacheDir(Context cx, String suggestedDirName) throws IOException {
        try {
            File dir = StorageUtils.getExternalFilePath(cx, null);
            if (dir == null) {
                dir = StorageUtils.getFilePath(cx, null);
            }

            dir = new File(dir, suggestedDirName);

            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Can not make a directory from either external or internal storage.");
            }

            return dir;
        } catch (Throwable t) {
            throw new IOException(t);
        }
    }

    public final Storage obtainCache(Context context) {
        initCache(context);
        return sharedCache;
    }


    /**
     * Null keeps the NetErrorHandler set by the constructor; otherwise the mapper is adapted to an
     * rx Func1 and passed to the same setErrorMapper.
     */
    public CacheRequestBuilder mapError(final ResultMapper<Throwable, Throwable> mapFunc) {
        if (mapFunc == null) return this;

        Func1<Throwable, Throwable> f = new Func1<Throwable, Throwable>() {
            @Override
            public Throwable call(Throwable throwable) {
                return mapFunc.call(throwable);
            }
        };

        builder.setErrorMapper(f);

        return this;
    }

    /**
     * Null or empty keeps the current policy. Matching is exact and case-sensitive:
     * "force_network" selects STORE_ONLY, and unknown text such as "Prefer_Network" falls to
     * PREFER_CACHE.
     */
    public CacheRequestBuilder setCachePolicy(String policy) {
        if (TextUtils.isEmpty(policy))
            return this;

        CachePolicy cachePolicy;
        switch (policy) {
            case "prefer_network":
                cachePolicy = CachePolicy.PREFER_NETWORK;
                break;
            case "force_network":
                cachePolicy = CachePolicy.STORE_ONLY;
                break;
            case "prefer_cache":
            default:
                cachePolicy = CachePolicy.PREFER_CACHE;
                break;
        }

        builder.setPolicy(cachePolicy);
        return this;
    }


    /**
     * Call last: the wrapper gets whatever settings the builder holds at this point.
     */
    public <T> T wrapService(Class<T> clazz, T service) {
        return builder.wrap(clazz, service);
    }

    public CacheRequestBuilder setExpireSeconds(String expireSeconds) {
        long t = parseExpireSeconds(expireSeconds);
        builder.setTimeout(t, TimeUnit.SECONDS);
        return this;
    }

    /**
     * "3600" gives 3600; null or non-numeric text like "abc" gives 300. There is no range check,
     * so "-5" stays -5.
     */
    public final long parseExpireSeconds(String expireSeconds) {
        long time;
        try {
            time = Long.parseLong(expireSeconds);
        } catch (Exception ignored) {
            time = Long.parseLong(CacheDuration.FIVE_MINUTES);
        }
        return time;
    }

    /**
     * Delegates both directions to a GsonSerializer over the shared gson; getInstance lazily
     * creates one instance.
     */
    public static final class CacheSerializer implements Serializer {

        public static CacheSerializer instance;

        public GsonSerializer cache;

        public CacheSerializer(Context context){

            cache = new GsonSerializer(gson);
        }

        public static CacheSerializer getInstance(Context ctx) {
            if (instance == null)
                instance = new CacheSerializer(ctx);
            return instance;
        }

        @Override
        public void serialize(OutputStream outputStream, CacheRequest request, Object object) throws Exception {
                cache.serialize(outputStream, request, object);
        }

        @Override
        public Object deserialize(InputStream inputStream, CacheRequest request) throws Exception {
            return cache.deserialize(inputStream, request);
        }
    }
}
