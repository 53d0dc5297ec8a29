// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): turns an annotated service interface into a
// dynamic proxy whose methods build HTTP requests, send them through a raw call factory (OkHttp 3 by default) and
// convert the responses (converter factories) into the declared return type (call adapter factories, e.g. RxJava 1).
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.http.*;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.d_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okio.Buffer;

public final class Retrofit {
    private final String baseUrl;
    private final RawCall.Factory callFactory;
    private final List<Converter.Factory> converterFactories;
    private final List<e_2.a_2> adapterFactories;
    private final List<z> interceptors;
    private final Executor callbackExecutor;
    private final Map<Method, ServiceMethod> cache = new ConcurrentHashMap<>();

    private Retrofit(Builder b) {
        baseUrl = b.baseUrl;
        callFactory = b.callFactory != null ? b.callFactory : OkHttp3CallFactory.create(new okhttp3.OkHttpClient());
        converterFactories = Collections.unmodifiableList(new ArrayList<>(b.converterFactories));
        adapterFactories = Collections.unmodifiableList(new ArrayList<>(b.adapterFactories));
        interceptors = Collections.unmodifiableList(new ArrayList<>(b.interceptors));
        callbackExecutor = b.callbackExecutor != null ? b.callbackExecutor : Executors.newCachedThreadPool();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public RawCall.Factory callFactory() {
        return callFactory;
    }

    public List<Converter.Factory> converterFactories() {
        return converterFactories;
    }

    public List<e_2.a_2> callAdapterFactories() {
        return adapterFactories;
    }

    public Builder newBuilder() {
        Builder b = new Builder();
        b.baseUrl = baseUrl;
        b.callFactory = callFactory;
        b.converterFactories.addAll(converterFactories);
        b.adapterFactories.addAll(adapterFactories);
        b.interceptors.addAll(interceptors);
        b.callbackExecutor = callbackExecutor;
        return b;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) throw new IllegalArgumentException("API declarations must be interfaces.");
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        case "toString": return service.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                        default: return method.invoke(this, args);
                    }
                }
                ServiceMethod sm = cache.get(method);
                if (sm == null) {
                    sm = new ServiceMethod(method);
                    cache.put(method, sm);
                }
                return sm.adapter.a(new OkCall<Object>(sm, args == null ? new Object[0] : args));
            }
        });
    }

    private e_2<?> callAdapter(Type returnType, Annotation[] annotations) {
        for (e_2.a_2 f : adapterFactories) {
            e_2<?> a = f.a(returnType, annotations, this);
            if (a != null) return a;
        }
        if (Types.rawType(returnType) == Call.class && returnType instanceof ParameterizedType) {
            final Type responseType = Types.parameterUpperBound(0, (ParameterizedType) returnType);
            return new e_2<Call<?>>() {
                @Override
                public Type b() {
                    return responseType;
                }

                @Override
                public <R> Call<?> a(Call<R> call) {
                    return call;
                }
            };
        }
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
    }

    @SuppressWarnings("unchecked")
    private Converter<ResponseBody, ?> responseConverter(Type type, Annotation[] annotations) {
        if (type == ResponseBody.class) return (Converter<ResponseBody, ?>) (Converter<ResponseBody, ResponseBody>) v -> v;
        for (Converter.Factory f : converterFactories) {
            Converter<ResponseBody, ?> c = f.responseBodyConverter(type, annotations, this);
            if (c != null) return c;
        }
        if (type == String.class) return (Converter<ResponseBody, String>) ResponseBody::string;
        if (type == Void.class) return v -> {
            v.close();
            return null;
        };
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }

    @SuppressWarnings("unchecked")
    private Converter<Object, RequestBody> requestConverter(Type type, Annotation[] paramAnnotations, Annotation[] methodAnnotations) {
        if (type == RequestBody.class || (type instanceof Class && RequestBody.class.isAssignableFrom((Class<?>) type))) {
            return v -> (RequestBody) v;
        }
        for (Converter.Factory f : converterFactories) {
            Converter<?, RequestBody> c = f.requestBodyConverter(type, paramAnnotations, methodAnnotations, this);
            if (c != null) return (Converter<Object, RequestBody>) c;
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
    }

    private String stringOf(Object value, Type type, Annotation[] annotations) throws IOException {
        for (Converter.Factory f : converterFactories) {
            @SuppressWarnings("unchecked")
            Converter<Object, String> c = (Converter<Object, String>) f.stringConverter(type, annotations, this);
            if (c != null) return c.convert(value);
        }
        return String.valueOf(value);
    }

    /** One parsed service method: its HTTP method, relative URL, fixed headers, parameters, adapter and converter. */
    final class ServiceMethod {
        final Method method;
        String httpMethod;
        String relativeUrl;
        boolean hasBody;
        boolean formEncoded;
        boolean multipart;
        final List<String[]> fixedHeaders = new ArrayList<>();
        final Annotation[][] paramAnnotations;
        final Type[] paramTypes;
        final e_2<?> adapter;
        final Type responseType;
        Converter<ResponseBody, ?> responseConverter;

        ServiceMethod(Method method) {
            this.method = method;
            for (Annotation a : method.getAnnotations()) {
                if (a instanceof GET) set("GET", ((GET) a).value(), false);
                else if (a instanceof POST) set("POST", ((POST) a).value(), true);
                else if (a instanceof PUT) set("PUT", ((PUT) a).value(), true);
                else if (a instanceof DELETE) set("DELETE", ((DELETE) a).value(), false);
                else if (a instanceof FormUrlEncoded) formEncoded = true;
                else if (a instanceof Multipart) multipart = true;
                else if (a instanceof Headers) {
                    for (String h : ((Headers) a).value()) {
                        int colon = h.indexOf(':');
                        fixedHeaders.add(new String[]{h.substring(0, colon).trim(), h.substring(colon + 1).trim()});
                    }
                }
            }
            if (httpMethod == null) throw new IllegalArgumentException("HTTP method annotation is required on " + method);
            paramAnnotations = method.getParameterAnnotations();
            paramTypes = method.getGenericParameterTypes();
            adapter = callAdapter(method.getGenericReturnType(), method.getAnnotations());
            responseType = adapter.b();
        }

        private void set(String m, String url, boolean body) {
            httpMethod = m;
            relativeUrl = url;
            hasBody = body;
        }

        synchronized Converter<ResponseBody, ?> converter() {
            if (responseConverter == null) responseConverter = responseConverter(responseType, method.getAnnotations());
            return responseConverter;
        }

        Request toRequest(Object[] args) throws IOException {
            String rel = relativeUrl;
            String fullUrl = null;
            List<String[]> queries = new ArrayList<>();
            List<String[]> headers = new ArrayList<>(fixedHeaders);
            FormBody.Builder form = formEncoded ? new FormBody.Builder() : null;
            MultipartBody.Builder parts = multipart ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
            RequestBody body = null;
            for (int i = 0; i < args.length; i++) {
                Object v = args[i];
                for (Annotation a : paramAnnotations[i]) {
                    if (a instanceof Url) {
                        fullUrl = String.valueOf(v);
                    } else if (a instanceof Path) {
                        String s = stringOf(v, paramTypes[i], paramAnnotations[i]);
                        rel = rel.replace("{" + ((Path) a).value() + "}", ((Path) a).encoded() ? s : encodePath(s));
                    } else if (a instanceof Query) {
                        addAll(queries, ((Query) a).value(), v, i);
                    } else if (a instanceof QueryMap && v != null) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                            if (e.getValue() != null) queries.add(new String[]{String.valueOf(e.getKey()), String.valueOf(e.getValue())});
                        }
                    } else if (a instanceof com.sankuai.meituan.retrofit2.http.Header) {
                        if (v != null) headers.add(new String[]{((com.sankuai.meituan.retrofit2.http.Header) a).value(), stringOf(v, paramTypes[i], paramAnnotations[i])});
                    } else if (a instanceof HeaderMap && v != null) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                            if (e.getValue() != null) headers.add(new String[]{String.valueOf(e.getKey()), String.valueOf(e.getValue())});
                        }
                    } else if (a instanceof Field) {
                        List<String[]> fs = new ArrayList<>();
                        addAll(fs, ((Field) a).value(), v, i);
                        for (String[] f : fs) {
                            if (((Field) a).encoded()) form.addEncoded(f[0], f[1]);
                            else form.add(f[0], f[1]);
                        }
                    } else if (a instanceof FieldMap && v != null) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                            if (e.getValue() != null) form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                        }
                    } else if (a instanceof Part && v != null) {
                        if (v instanceof g0.b_2) {
                            parts.addPart(((g0.b_2) v).part);
                        } else {
                            RequestBody rb = requestConverter(paramTypes[i], paramAnnotations[i], method.getAnnotations()).convert(v);
                            parts.addFormDataPart(((Part) a).value(), null, toOkBody(rb));
                        }
                    } else if (a instanceof Body) {
                        body = requestConverter(paramTypes[i], paramAnnotations[i], method.getAnnotations()).convert(v);
                    }
                }
            }
            HttpUrl url;
            if (fullUrl != null) {
                HttpUrl base = HttpUrl.parse(baseUrl);
                url = base != null ? base.resolve(fullUrl) : HttpUrl.parse(fullUrl);
            } else {
                url = HttpUrl.get(baseUrl).resolve(rel);
            }
            if (url == null) throw new IllegalArgumentException("Malformed URL: base " + baseUrl + ", relative " + (fullUrl != null ? fullUrl : rel));
            HttpUrl.Builder ub = url.newBuilder();
            for (String[] q : queries) ub.addQueryParameter(q[0], q[1]);
            if (form != null) body = form.build();
            if (parts != null) body = fromOkBody(parts.build());
            if (body == null && hasBody) body = RequestBodyBuilder.build(new byte[0], null);
            Request.Builder rb = new Request.Builder().url(ub.build().toString()).method(httpMethod).body(body);
            for (String[] h : headers) rb.addHeader(h[0], h[1]);
            return rb.build();
        }

        private void addAll(List<String[]> out, String name, Object v, int i) throws IOException {
            if (v == null) return;
            if (v instanceof Iterable) {
                for (Object o : (Iterable<?>) v) if (o != null) out.add(new String[]{name, String.valueOf(o)});
            } else if (v.getClass().isArray()) {
                for (int k = 0; k < java.lang.reflect.Array.getLength(v); k++) {
                    Object o = java.lang.reflect.Array.get(v, k);
                    if (o != null) out.add(new String[]{name, String.valueOf(o)});
                }
            } else {
                out.add(new String[]{name, stringOf(v, paramTypes[i], paramAnnotations[i])});
            }
        }
    }

    private static String encodePath(String s) {
        return HttpUrl.get("http://h/").newBuilder().addPathSegment(s).build().encodedPath().substring(1);
    }

    static okhttp3.RequestBody toOkBody(RequestBody body) throws IOException {
        if (body == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(out);
        String ct = body.contentType();
        return okhttp3.RequestBody.create(ct == null ? null : okhttp3.MediaType.parse(ct), out.toByteArray());
    }

    static RequestBody fromOkBody(final okhttp3.RequestBody ok) throws IOException {
        Buffer buffer = new Buffer();
        ok.writeTo(buffer);
        okhttp3.MediaType mt = ok.contentType();
        return RequestBodyBuilder.build(buffer.readByteArray(), mt == null ? null : mt.toString());
    }

    /** A typed call: builds the request, runs it through the interceptors and the raw call factory, converts the body. */
    final class OkCall<T> implements Call<T> {
        private final ServiceMethod sm;
        private final Object[] args;
        private volatile boolean canceled;
        private volatile RawCall raw;
        private Request request;

        OkCall(ServiceMethod sm, Object[] args) {
            this.sm = sm;
            this.args = args;
        }

        @Override
        public synchronized Request request() {
            if (request == null) {
                try {
                    request = sm.toRequest(args);
                } catch (IOException e) {
                    throw new RuntimeException("Unable to create request.", e);
                }
            }
            return request;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Response<T> execute() throws IOException {
            if (canceled) throw new IOException("Canceled");
            d_2 rawResponse = proceed(request(), 0);
            int code = rawResponse.code();
            ResponseBody body = rawResponse.body();
            if (code < 200 || code >= 300) {
                ResponseBody error = body == null ? null : ResponseBody.create(body.bytes(), body.contentType());
                return Response.error(error, rawResponse);
            }
            if (code == 204 || code == 205) {
                if (body != null) body.close();
                return Response.success(null, rawResponse);
            }
            return Response.success((T) sm.converter().convert(body), rawResponse);
        }

        private d_2 proceed(final Request req, final int index) throws IOException {
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new z.a_2() {
                    @Override
                    public Request request() {
                        return req;
                    }

                    @Override
                    public d_2 a(Request next) throws IOException {
                        return proceed(next, index + 1);
                    }
                });
            }
            raw = callFactory.get(req);
            if (canceled) raw.cancel();
            return raw.execute();
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            callbackExecutor.execute(() -> {
                Response<T> response;
                try {
                    response = execute();
                } catch (Throwable t) {
                    callback.onFailure(this, t);
                    return;
                }
                callback.onResponse(this, response);
            });
        }

        @Override
        public void cancel() {
            canceled = true;
            RawCall r = raw;
            if (r != null) r.cancel();
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new OkCall<>(sm, args);
        }
    }

    public static final class Builder {
        private String baseUrl;
        private RawCall.Factory callFactory;
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private final List<e_2.a_2> adapterFactories = new ArrayList<>();
        private final List<z> interceptors = new ArrayList<>();
        private Executor callbackExecutor;

        public Builder() {
        }

        public Builder baseUrl(String baseUrl) {
            if (baseUrl == null) throw new NullPointerException("baseUrl == null");
            this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
            return this;
        }

        public Builder callFactory(RawCall.Factory factory) {
            this.callFactory = factory;
            return this;
        }

        /** Every j_2.a_2 made by this fork is a Converter.Factory. */
        public Builder addConverterFactory(j_2.a_2 factory) {
            converterFactories.add((Converter.Factory) factory);
            return this;
        }

        public Builder addCallAdapterFactory(e_2.a_2 factory) {
            adapterFactories.add(factory);
            return this;
        }

        public Builder addInterceptor(z interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder addInterceptors(List<? extends z> list) {
            if (list != null) interceptors.addAll(list);
            return this;
        }

        public Builder callbackExecutor(Executor executor) {
            this.callbackExecutor = executor;
            return this;
        }

        /** Names the caller (a label only). */
        public Builder from(String from) {
            return this;
        }

        public Retrofit build() {
            if (baseUrl == null) throw new IllegalStateException("Base URL required.");
            return new Retrofit(this);
        }
    }
}
