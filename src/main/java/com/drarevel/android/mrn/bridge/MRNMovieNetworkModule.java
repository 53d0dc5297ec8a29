/*
 * Exposes one promise-based React Native method that performs an HTTP call described by a JS map
 * and resolves with the JSON object in the response. may_http turns the map into JSON and
 * deserializes it into MRNMovieHttpArguments with the Gson instance shared from
 * MRNMovieShareModule. It hands the result to MRNMovieRequestFactory, which builds an API proxy
 * from the INetService provider and picks the call by HTTP method name. The response string then
 * passes through three transformers and is observed on the io scheduler, where results and errors
 * become promise outcomes with numeric codes. Each live subscription is tracked in a
 * CompositeSubscription, removed when it terminates and cleared when the host is destroyed.
 */
package com.drarevel.android.mrn.bridge;

import android.content.Context;

import androidx.annotation.Keep;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.drarevel.android.mrn.utils.ReactJsonConverter;
import com.drarevel.android.service.net.INetService;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.DELETE;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.PUT;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Registered under the same name that getName returns; implementing LifecycleEventListener lets
 * the module cancel pending requests when the host is destroyed.
 */
@ReactModule(name = "MAYNetwork")
@Keep
public class MRNMovieNetworkModule extends ReactContextBaseJavaModule implements LifecycleEventListener{
    public static class MRNMovieRequestFactory {

        /**
         * Builds the request Observable without starting it; the network call runs only once
         * something subscribes. The proxy is created per call with the cache policy and with
         * cacheTime as a decimal string, so 300 becomes "300".
         */
        public static Observable<String> request(Context context, MRNMovieHttpArguments arguments) {
            INetService netService = ProviderLoader.getProvider(context, INetService.class);
            MRNMovieNetworkApi networkApi = netService.create(MRNMovieNetworkApi.class, arguments.cachePolicy, arguments.cacheTime + "");
            // Null maps are replaced on the arguments object itself, so the caller's instance is
            // changed and the API methods always get non-null maps.
            if (arguments.queryParams == null) {
                arguments.queryParams = new HashMap<>();
            }
            if (arguments.headers == null) {
                arguments.headers = new HashMap<>();
            }
            if (arguments.body == null) {
                arguments.body = new HashMap<>();
            }
            // The name is upper-cased first, so "get" and "Get" both take the GET branch. A name
            // such as "PATCH" gives an error Observable rather than a throw. A null method throws
            // NullPointerException here, which may_http rejects as 1002.
            switch (arguments.method.toUpperCase()) {
                case GET:
                    return networkApi.get(arguments.url, arguments.headers, arguments.queryParams).compose(responseBodyToString);
                case POST:
                    return networkApi.post(arguments.url, arguments.headers, arguments.queryParams, arguments.body).compose(responseBodyToString);
                case PUT:
                    return networkApi.put(arguments.url, arguments.headers, arguments.queryParams, arguments.body).compose(responseBodyToString);
                case DELETE:
                    return networkApi.delete(arguments.url, arguments.headers, arguments.queryParams).compose(responseBodyToString);
                default:
                    return Observable.error(new UnsupportedOperationException("不支持的HTTP方法！"));
            }
        }

    }

    public interface MRNMovieNetworkApi {

        @GET
        Observable<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> parameters);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> parameters, @FieldMap Map<String, String> body);

        @FormUrlEncoded
        @PUT
        Observable<ResponseBody> put(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> parameters, @FieldMap Map<String, String> body);

        @DELETE
        Observable<ResponseBody> delete(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> parameters);

    }

    /**
     * Filled by Gson from the JSON form of the JS map, so these field names are the keys the JS
     * caller must use; a missing key leaves its field null, or cacheTime 0.
     */
    @Keep
    public static class MRNMovieHttpArguments {
        public String method;
        public String url;
        public Map<String, String> headers;
        public Map<String, String> queryParams;
        public Map<String, String> body;
        public String cachePolicy;
        public long cacheTime;
    }

    private static final String TAG = "MAYNetwork";

    private static final String GET = "GET";
    private static final String POST = "POST";
    private static final String PUT = "PUT";
    private static final String DELETE = "DELETE";

    /**
     * Stateless and shared by every request: reads each ResponseBody fully into a String in
     * memory, so later steps work on plain text.
     */
    private static final Observable.Transformer<ResponseBody, String> responseBodyToString = new Observable.Transformer<ResponseBody, String>() {
        @Override
        public Observable<String> call(Observable<ResponseBody> responseBodyObservable) {
            return responseBodyObservable.map(new Func1<ResponseBody, String>() {
                @Override
                public String call(ResponseBody responseBody) {
                    return responseBody.string();
                }
            });
        }
    };

    public MRNMovieNetworkModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Needed so that onHostDestroy is called and can clear in-flight requests.
        getReactApplicationContext().addLifecycleEventListener(this);
    }


    /**
     * Holds the subscription of every in-flight may_http call; entries are removed on termination,
     * so the set does not grow with finished calls.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Rejection codes: 1000 for a null map; 1002 for argument parsing, response parsing or
     * connectivity failures; 1001 for any other stream error, which carries the throwable's own
     * message.
     */
    @ReactMethod
    public void may_http(ReadableMap args, final Promise promise) {
        if (args == null) {
            promise.reject("1000", "输入参数错误");
            return;
        }
        try {
            // Converts to JSON text so that Gson can map the bridge's ReadableMap onto the
            // arguments class. A RuntimeException from either step is caught below.
            JSONObject jsonObject = ReactJsonConverter.toJsonObject(args);
            String json = jsonObject.toString();
            MRNMovieHttpArguments arguments = MRNMovieShareModule.GSON.fromJson(json, MRNMovieHttpArguments.class);
            // A one-element array lets the doAfterTerminate callback, created before subscribe
            // returns, read the Subscription assigned after it. It is still null if the stream
            // ends synchronously inside subscribe.
            final Subscription[] subscriptionHolder = new Subscription[1];
            // The transformers wrap the request in this order, each built with the current
            // Activity, which can be null when none is attached. Results are observed on
            // Schedulers.io, so the promise callbacks run off the UI thread.
            Subscription subscription = MRNMovieRequestFactory.request(getReactApplicationContext(), arguments)
                    .compose(new YodaRetryTransformer(getCurrentActivity()))
                    .compose(new VerifyUrlTransformer(getCurrentActivity()))
                    .compose(new ExpireRetryTransformer(getCurrentActivity()))
                    .observeOn(Schedulers.io())
                    .doAfterTerminate(new Action0() {
                        @Override
                        public void call() {
                            // Removes the finished request from the tracking set. Null means
                            // termination came before subscriptionHolder was filled, a case
                            // handled after subscribe.
                            Subscription done = subscriptionHolder[0];
                            if (done != null) {
                                compositeSubscription.remove(done);
                            }
                        }
                    })
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String response) {
                            try {
                                // The body must be a JSON object: a JSON array such as "[1,2]" or
                                // plain text throws JSONException and is rejected with 1002.
                                promise.resolve(ReactJsonConverter.toWritableMap(new JSONObject(response)));
                            } catch (JSONException e) {
                                promise.reject("1002", "网络解析错误", e);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Any of these socket, DNS, connect or timeout types found by
                            // hasCauseOfType is reported with a fixed network message under 1002.
                            // Other errors, including the unsupported-method error, go to 1001.
                            if (ReactJsonConverter.hasCauseOfType(throwable, SocketException.class)
                                    || ReactJsonConverter.hasCauseOfType(throwable, UnknownHostException.class)
                                    || ReactJsonConverter.hasCauseOfType(throwable, ConnectTimeoutException.class)
                                    || ReactJsonConverter.hasCauseOfType(throwable, ConnectException.class)
                                    || ReactJsonConverter.hasCauseOfType(throwable, SocketTimeoutException.class)) {
                                promise.reject("1002", "网络异常，请稍后再试", throwable);
                            } else {
                                promise.reject("1001", throwable.getMessage(), throwable);
                            }
                        }
                    });
            subscriptionHolder[0] = subscription;
            compositeSubscription.add(subscription);
            // When the stream finished during subscribe, doAfterTerminate ran while the holder was
            // still null. The subscription is then already unsubscribed and is taken out of the
            // set here.
            if (subscription.isUnsubscribed()) {
                compositeSubscription.remove(subscription);
            }
        } catch (RuntimeException e) {
            // Covers failures before subscribing, such as JSON conversion, Gson mapping or a null
            // method; the exception is not passed to JS.
            promise.reject("1002", "网络解析错误");
        }
    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {
        // clear unsubscribes every pending request but keeps the set usable; promises of cancelled
        // requests are never settled.
        compositeSubscription.clear();
    }
}
