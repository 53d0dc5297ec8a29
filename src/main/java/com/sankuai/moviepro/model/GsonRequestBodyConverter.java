/*
 * Turns a value into a UTF-8 JSON body. The adapter writes through a Gson-configured JsonWriter
 * into an in-memory okio Buffer, and the resulting bytes plus CONTENT_TYPE are passed to m0.e,
 * whose result is returned.
 */
package com.sankuai.moviepro.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.m0;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * The declared charset matches the UTF-8 writer used in convert.
     */
    public static final String CONTENT_TYPE = "application/json; charset=UTF-8";
    public static ChangeQuickRedirect changeQuickRedirect;
    public Gson gson;
    public TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        if (PatchProxy.isSupport(new Object[]{gson, adapter}, this, changeQuickRedirect, 14292597)) {
            PatchProxy.accessDispatch(new Object[]{gson, adapter}, this, changeQuickRedirect, 14292597);
            return;
        }
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, 12111761)) {
            return (RequestBody) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, 12111761);
        }
        Buffer buffer = new Buffer();
        // Setting UTF-8 explicitly keeps the bytes in line with CONTENT_TYPE whatever the
        // platform's default charset is.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = null;
        try {
            // newJsonWriter applies this Gson instance's settings, such as null serialization and
            // HTML escaping.
            jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Flushing pushes characters held in the OutputStreamWriter into the buffer; reading
            // before this could miss bytes.
            jsonWriter.flush();
            return m0.e(buffer.readByteString().toByteArray(), CONTENT_TYPE);
        } finally {
            if (jsonWriter != null) {
                jsonWriter.close();
            }
            buffer.close();
            writer.close();
        }
    }
}
