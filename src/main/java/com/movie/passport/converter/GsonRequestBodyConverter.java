/*
 * Serializes a value to JSON with a prebuilt TypeAdapter and returns it as a request body. The
 * value is written through a JsonWriter over a UTF-8 OutputStreamWriter into an in-memory okio
 * Buffer. Both writers are closed in finally, and the buffer's bytes plus the type
 * "application/json; charset=UTF-8" go to m0.e, whose result is returned.
 */
package com.movie.passport.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.utils.NetworkUtils;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.m0;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

/**
 * A converter which used to build a `Request Body` with a `Json` format string
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Encoding for the writer; it matches the charset named in the media type string.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * gson is used only to create the JsonWriter, so its writer settings, such as pretty printing
     * or HTML escaping, shape the output; adapter does the serialization.
     */
    public Gson gson;
    public TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        if (PatchProxy.isSupport(new Object[]{gson, typeAdapter}, this, changeQuickRedirect, 6118762)) {
            PatchProxy.accessDispatch(new Object[]{gson, typeAdapter}, this, changeQuickRedirect, 6118762);
            return;
        }
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    @Override
    public RequestBody convert(T t) throws IOException {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, 6375026)) {
            return (RequestBody) PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, 6375026);
        }
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = null;
        Closeable closeable = null;
        try {
            outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter newJsonWriter = this.gson.newJsonWriter(outputStreamWriter);
            // Held in a variable declared outside the try, so the finally block can close the
            // JsonWriter even if adapter.write throws.
            closeable = newJsonWriter;
            this.adapter.write(newJsonWriter, t);
        } finally {
            // Closing the OutputStreamWriter pushes its pending encoded bytes into the buffer; the
            // JsonWriter then closes that same, already closed writer.
            NetworkUtils.closeQuietly(outputStreamWriter);
            NetworkUtils.closeQuietly(closeable);
        }
        // the writers are closed first so that everything is flushed into the buffer
        return m0.e(buffer.readByteString().toByteArray(), "application/json; charset=UTF-8");
    }
}
