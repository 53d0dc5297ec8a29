/*
 * Supplies Retrofit with Gson-backed converters: response bodies are parsed into the requested
 * type, and request values are written as JSON bodies. Both converters share the single Gson held
 * by the factory. create() builds a fresh Gson, while createWithGson() takes one from the caller.
 * Every method first asks PatchProxy whether a replacement is registered under
 * changeQuickRedirect; if so, it returns that result and skips its own body.
 */
package com.movie.passport.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * A 'global' converter factory to process JSON data to the Bean.
 * AND to create a `Request Body` with a `json` type.
 */
public class GsonConverterFactory extends Converter.Factory {

    /**
     * Handed to every PatchProxy.isSupport check in this class, together with a numeric id for
     * each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Gson gson;

    public GsonConverterFactory(Gson gson) {
        // When PatchProxy reports a replacement, the call goes to accessDispatch and the
        // assignment below is skipped.
        if (PatchProxy.isSupport(new Object[]{gson}, this, changeQuickRedirect, 3823239)) {
            PatchProxy.accessDispatch(new Object[]{gson}, this, changeQuickRedirect, 3823239);
            return;
        }
        // Rejects a null Gson here, with the message "gson == null", instead of failing later
        // inside a converter.
        this.gson = Objects.requireNonNull(gson, "gson == null");
    }

    public static GsonConverterFactory create() {
        // Uses a default-configured Gson, so no custom type adapters are registered.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 16192256) ? (GsonConverterFactory) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 16192256) : createWithGson(new Gson());
    }

    public static GsonConverterFactory createWithGson(Gson gson) {
        return PatchProxy.isSupport(new Object[]{gson}, null, changeQuickRedirect, 7152756) ? (GsonConverterFactory) PatchProxy.accessDispatch(new Object[]{gson}, null, changeQuickRedirect, 7152756) : new GsonConverterFactory(gson);
    }

    // 返回一个把 ResponseBody 转换为目标类型的转换器
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each call makes a new GsonResponseBodyConverter for the given type; the annotations and
        // the Retrofit instance are not consulted.
        return PatchProxy.isSupport(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, 15367646) ? (Converter) PatchProxy.accessDispatch(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, 15367646) : new GsonResponseBodyConverter(this.gson, type);
    }

    // 返回一个请求参数的转换器
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] annotations2, Retrofit retrofit) {
        // The TypeAdapter is looked up once, when Retrofit asks for a converter, and is reused by
        // every convert call on it; both annotation arrays are ignored.
        return PatchProxy.isSupport(new Object[]{type, annotations, annotations2, retrofit}, this, changeQuickRedirect, 8146867) ? (Converter) PatchProxy.accessDispatch(new Object[]{type, annotations, annotations2, retrofit}, this, changeQuickRedirect, 8146867) : new GsonRequestBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }
}
