/*
 * Supplies request and response JSON converters that share one Gson instance. The no-argument
 * create builds that Gson with DeserializeActionFactory registered, so response objects
 * implementing IAfterDeserializeAction get their post-read hook; a caller may pass its own Gson
 * instead. Request bodies go through GsonRequestBodyConverter with an adapter looked up here,
 * while MovieGsonResponseBodyConverter receives the Gson and the raw type.
 */
package com.sankuai.moviepro.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class MovieGsonConverterFactory extends Converter.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Gson gson;

    /**
     * Default setup; without the registered factory the after-deserialize hook would not run.
     */
    public static MovieGsonConverterFactory create() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, 16099327)) {
            return (MovieGsonConverterFactory) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, 16099327);
        }
        return create(new GsonBuilder().registerTypeAdapterFactory(new DeserializeActionFactory()).create());
    }


    /**
     * Fails at construction on null, so a missing Gson shows up here rather than on the first
     * request.
     */
    public MovieGsonConverterFactory(Gson gson) {
        if (PatchProxy.isSupport(new Object[]{gson}, this, changeQuickRedirect, 4894123)) {
            PatchProxy.accessDispatch(new Object[]{gson}, this, changeQuickRedirect, 4894123);
            return;
        }
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    public static MovieGsonConverterFactory create(Gson gson) {
        if (PatchProxy.isSupport(new Object[]{gson}, null, changeQuickRedirect, 12215988)) {
            return (MovieGsonConverterFactory) PatchProxy.accessDispatch(new Object[]{gson}, null, changeQuickRedirect, 12215988);
        }
        return new MovieGsonConverterFactory(gson);
    }

    /**
     * Never returns null: every type gets a converter.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                    Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (PatchProxy.isSupport(new Object[]{type, parameterAnnotations, methodAnnotations, retrofit}, this, changeQuickRedirect, 16725211)) {
            return (Converter<?, RequestBody>) PatchProxy.accessDispatch(new Object[]{type, parameterAnnotations, methodAnnotations, retrofit}, this, changeQuickRedirect, 16725211);
        }

        // getAdapter goes through the registered factories, so implementers of
        // IAfterDeserializeAction get the wrapping adapter, whose write only delegates.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (PatchProxy.isSupport(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, 15290681)) {
            return (Converter<ResponseBody, ?>) PatchProxy.accessDispatch(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, 15290681);
        }

        // Passes the Type rather than an adapter, which leaves the adapter lookup to that
        // converter.
        return new MovieGsonResponseBodyConverter<>(gson, type);
    }
}
