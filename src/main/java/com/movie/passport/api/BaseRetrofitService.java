/*
 * Builds and caches one Retrofit client per environment and hands out API proxies from it. getApi
 * compares the stored env with the config's current env and drops the cached client on a change.
 * getRetrofit then rebuilds the client lazily from the subclass's base URL and the config's
 * interceptors. Errors from the created API pass through a mapper that unwraps PassportException.
 */
package com.movie.passport.api;

import com.movie.passport.converter.ErrorMapper;
import com.movie.passport.converter.RxServiceCreator;
import com.movie.passport.converter.GsonConverterFactory;
import com.movie.passport.exception.PassportException;
import com.movie.passport.plugins.AppConfig;
import com.movie.passport.plugins.PluginManager;
import com.movie.passport.utils.NetworkUtils;
import com.movie.passport.utils.Utils;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.z;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseRetrofitService<T> {
    public AtomicReference<Retrofit> retrofitRef;
    public AppConfig config;
    public int envVersion = 1;

    public BaseRetrofitService() {
        retrofitRef = new AtomicReference<>();
        // The config object is read once here; getApi later sees env changes through this same
        // object.
        config = PluginManager.getInstance().getAppConfig();
    }

    /**
     * Returns the wrapped PassportException instead of the retrofit wrapper exception.
     */
    public static Throwable unwrapError(Throwable e) {
        // Only a RetrofitFlowException whose direct cause is a PassportException is unwrapped; any
        // other error, including a PassportException nested deeper, is returned as is.
        if (e instanceof com.sankuai.meituan.retrofit2.exception.RetrofitFlowException
                && e.getCause() instanceof PassportException) {
            Throwable throwable = e.getCause();
            return throwable;
        }
        return e;
    }

    public T getApi() {
        // Example: envVersion starts at 1; if the config now reports 3, the field becomes 3 and
        // the cached client is cleared, so getRetrofit rebuilds it against the base URL for 3.
        if (this.envVersion != config.getEnv()) {
            this.envVersion = config.getEnv();
            clearRetrofit();
        }
        return RxServiceCreator.from(getRetrofit()).setErrorHandler(createErrorConverter()).create(getApiClass());
    }

    public final List<z> getInterceptors() {
        List<z> interceptors = new ArrayList<>();
        interceptors.addAll(config.getInterceptors());

        return interceptors;
    }

    public Retrofit getRetrofit() {
        if (this.retrofitRef.get() == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(getBaseUrl(this.envVersion))
                    .callFactory(NetworkUtils.httpFallbackFactory(config))
                    .addCallAdapterFactory(RetrofitCallAdapterFactory.create())
                    .addConverterFactory(createConverterFactory());
            if (!Utils.isEmpty(getInterceptors())) {
                builder.addInterceptors(getInterceptors());
            }

            // If another thread stored a client first, compareAndSet fails, this build is dropped,
            // and the stored client is returned below.
            this.retrofitRef.compareAndSet(null, builder.build());
        }
        return this.retrofitRef.get();
    }

    public void clearRetrofit() {
        this.retrofitRef.set(null);
    }

    public abstract String getBaseUrl(int envVersion);

    public Converter.Factory createConverterFactory() {
        return GsonConverterFactory.create();
    }

    public abstract Class<T> getApiClass();

    public final ErrorMapper createErrorConverter() {
        return new ErrorMapper() {
            @Override
            public Throwable transform(Throwable e) {
                return unwrapError(e);
            }
        };
    }

}
