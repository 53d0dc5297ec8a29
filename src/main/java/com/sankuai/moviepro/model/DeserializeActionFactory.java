/*
 * Gson factory that wraps the adapter Gson would otherwise use for any type implementing
 * IAfterDeserializeAction, so that doAfterDeserialize is called on each freshly read object;
 * writing passes straight through. Other types get the normal adapter unchanged.
 */
package com.sankuai.moviepro.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public class DeserializeActionFactory implements TypeAdapterFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
        if (PatchProxy.isSupport(new Object[]{gson, type}, this, changeQuickRedirect, 6382930)) {
            return (TypeAdapter<T>) PatchProxy.accessDispatch(new Object[]{gson, type}, this, changeQuickRedirect, 6382930);
        }
        // getDelegateAdapter skips this factory and returns the next matching adapter, so the
        // wrapper never wraps itself and there is no recursion.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        if (shouldWrap(type.getRawType())) {
            return new TypeAdapter<T>() {
                @Override
                public T read(JsonReader in) throws IOException {
                    // The hook fires after the delegate has filled the object; a JSON null gives
                    // null, which fails the instanceof check, so no hook runs.
                    T result = delegate.read(in);
                    if (result instanceof IAfterDeserializeAction) {
                        ((IAfterDeserializeAction) result).doAfterDeserialize();
                    }
                    return result;
                }

                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }
            };
        } else {
            return delegate;
        }
    }

    private boolean shouldWrap(Class clazz) {
        if (PatchProxy.isSupport(new Object[]{clazz}, this, changeQuickRedirect, 73073)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{clazz}, this, changeQuickRedirect, 73073);
        }
        // True for the interface itself and for any class that implements it, directly or through
        // a superclass.
        return IAfterDeserializeAction.class.isAssignableFrom(clazz);
    }
}
