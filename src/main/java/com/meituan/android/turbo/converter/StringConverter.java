/*
 * Reads and writes a single JSON string. JSON null is read as Java null, and both methods first
 * defer to PatchProxy when it reports support.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.lang.reflect.Type;

public final class StringConverter extends JsonConverter {
    public static final JsonConverter INSTANCE = new StringConverter();

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public <T> T read(Type type, JsonReader jsonReader) throws IOException {
        if (PatchProxy.isSupport(new Object[]{type, jsonReader}, this, changeQuickRedirect, 9621053)) {
            return (T) PatchProxy.accessDispatch(new Object[]{type, jsonReader}, this, changeQuickRedirect, 9621053);
        }
        if (JsonToken.NULL == jsonReader.peek()) {
            jsonReader.nextNull();
            return null;
        }
        // Gson's nextString also accepts a number token and returns its text, so 42 reads as "42".
        return (T) jsonReader.nextString();
    }

    @Override
    public <T> void write(T value, JsonWriter jsonWriter) throws IOException {
        if (PatchProxy.isSupport(new Object[]{value, jsonWriter}, this, changeQuickRedirect, 7169267)) {
            PatchProxy.accessDispatch(new Object[]{value, jsonWriter}, this, changeQuickRedirect, 7169267);
            return;
        }
        // The cast throws ClassCastException for a non-String value, while a null value is written
        // as JSON null by JsonWriter.value(String).
        jsonWriter.value((String) value);
    }
}
