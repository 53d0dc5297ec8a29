/*
 * Unwraps a JSON envelope for Gson. deserialize takes the object's "data" member and parses it as
 * the requested type, so a response like {"data": {...}} yields the inner value directly.
 */
package com.sankuai.moviepro.model.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public class MovieResultsCharacterDeserialiser<T> implements JsonDeserializer<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MovieResultsCharacterDeserialiser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d61e0e73b6dbbc3b94137210a0c343f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d61e0e73b6dbbc3b94137210a0c343f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public T deserialize(JsonElement paramNodes, Type paramType, JsonDeserializationContext paramDeserializationContext)
            throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{paramNodes, paramType, paramDeserializationContext}, this, changeQuickRedirect, false, "d2eb3a7c0ddf0e2a70995e753e841795", 4611686018427387904L, new Class[]{JsonElement.class, Type.class,
                com.google.gson.JsonDeserializationContext.class}, Object.class)) {
            // When a replacement is registered, its result is returned instead of running the
            // parsing below.
            return (T) PatchProxy.accessDispatch(new Object[]{paramNodes, paramType, paramDeserializationContext}, this, changeQuickRedirect, false, "d2eb3a7c0ddf0e2a70995e753e841795", new Class[]{JsonElement.class, Type.class,
                    JsonDeserializationContext.class}, Object.class);
        } else {
            Type type = paramType;
            // The payload is wrapped in a "data" member
            JsonElement jsonElement = paramNodes.getAsJsonObject().get("data");
            // A fresh default Gson parses the inner element, so adapters registered on the calling
            // Gson, this deserializer included, are not applied to it. paramType, not T, decides
            // the result type, and a null element gives null.
            return new Gson().fromJson(jsonElement, type);
        }
    }
}
