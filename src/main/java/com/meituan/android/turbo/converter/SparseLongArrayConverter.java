/*
 * Converts an Android SparseLongArray to and from a JSON object with three fields: an entry count
 * "mSize", an int array "mKeys" and a long array "mValues", where equal indexes pair a key with
 * its value. write emits the three fields in that order. read accepts them in any order, buffers
 * the arrays into lists, skips unknown names and builds the array only after the object closes.
 * JSON null maps to Java null both ways, and both methods first hand the call to PatchProxy when
 * it reports support.
 */
package com.meituan.android.turbo.converter;

import android.annotation.SuppressLint;
import android.util.SparseLongArray;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.exceptions.ConverterException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SparseLongArrayConverter extends JsonConverter {
    public static final JsonConverter INSTANCE = new SparseLongArrayConverter();

    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressLint("NewApi")
    @Override
    public <T> T read(Type type, JsonReader jsonReader) throws IOException, ConverterException {
        if (PatchProxy.isSupport(new Object[]{type, jsonReader}, this, changeQuickRedirect, 16416671)) {
            return (T) PatchProxy.accessDispatch(new Object[]{type, jsonReader}, this, changeQuickRedirect, 16416671);
        }
        if (JsonToken.NULL == jsonReader.peek()) {
            jsonReader.nextNull();
            return null;
        }
        SparseLongArray sparseArray = null;
        String name;
        // size stays 0 when "mSize" is absent, so such input yields an empty array even if keys
        // and values were read.
        int size = 0;
        List<Integer> keys = new ArrayList<>();
        List<Long> values = new ArrayList<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            name = jsonReader.nextName();
            if ("mSize".equals(name)) {
                size = jsonReader.nextInt();
            } else if ("mKeys".equals(name)) {
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    keys.add(jsonReader.nextInt());
                }
                jsonReader.endArray();
            } else if ("mValues".equals(name)) {
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    values.add(jsonReader.nextLong());
                }
                jsonReader.endArray();
            } else {
                // Unknown fields are consumed whole so the reader stays positioned on the next
                // name.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Only the first size entries of each list are used, and extra elements are ignored:
        // {"mSize":2,"mKeys":[3,9,12],"mValues":[5,7,8]} gives 3→5 and 9→7. A size larger than
        // either list makes get throw IndexOutOfBoundsException.
        sparseArray = new SparseLongArray(size);
        int i;
        for (i = 0; i < size; i++) {
            // put keeps keys sorted and replaces a duplicate key's value, so key order in the JSON
            // does not matter.
            sparseArray.put(keys.get(i), values.get(i));
        }
        return (T) sparseArray;
    }

    @SuppressLint("NewApi")
    @Override
    public <T> void write(T value, JsonWriter jsonWriter) throws IOException, ConverterException {
        if (PatchProxy.isSupport(new Object[]{value, jsonWriter}, this, changeQuickRedirect, 15893382)) {
            PatchProxy.accessDispatch(new Object[]{value, jsonWriter}, this, changeQuickRedirect, 15893382);
            return;
        }
        SparseLongArray sparseArray = (SparseLongArray) value;
        if (sparseArray == null) {
            jsonWriter.nullValue();
            return;
        }

        // size() is read once, and both loops below reuse it so the two arrays have the same
        // length.
        int size = sparseArray.size();

        jsonWriter.beginObject();

        jsonWriter.name("mSize");
        jsonWriter.value(size);

        jsonWriter.name("mKeys");
        jsonWriter.beginArray();
        // keyAt walks indexes in ascending key order, so the written "mKeys" array is sorted.
        for (int i = 0; i < size; i++) {
            jsonWriter.value(sparseArray.keyAt(i));
        }
        jsonWriter.endArray();

        jsonWriter.name("mValues");
        jsonWriter.beginArray();
        for (int i = 0; i < size; i++) {
            jsonWriter.value(sparseArray.valueAt(i));
        }
        jsonWriter.endArray();

        jsonWriter.endObject();
    }
}
