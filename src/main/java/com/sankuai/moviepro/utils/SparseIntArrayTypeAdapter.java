/*
 * Converts a SparseIntArray to and from JSON as an array of objects, each holding integer key and
 * value fields. write emits the entries in index order. read rebuilds the array with put,
 * accepting key and value in either order within each object.
 */
package com.sankuai.moviepro.utils;

import android.util.SparseIntArray;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public class SparseIntArrayTypeAdapter extends TypeAdapter<SparseIntArray> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public SparseIntArray read(JsonReader jsonReader) throws IOException {
        if (PatchProxy.isSupport(new Object[]{jsonReader}, this, changeQuickRedirect, 13642806)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[]{jsonReader}, this, changeQuickRedirect, 13642806);
        }
        // A new array is made on each call, so an empty JSON array reads as an empty
        // SparseIntArray rather than null.
        SparseIntArray sparseIntArray = new SparseIntArray();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            // An entry lacking either field is skipped.
            int key = -1;
            int value = -1;
            boolean hasKey = false;
            boolean hasValue = false;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if ("key".equals(nextName)) {
                    // If one object names key twice, the later value overwrites the earlier one;
                    // the same holds for value.
                    key = jsonReader.nextInt();
                    hasKey = true;
                } else if ("value".equals(nextName)) {
                    value = jsonReader.nextInt();
                    hasValue = true;
                }
            }
            jsonReader.endObject();
            if (hasKey && hasValue) {
                // put replaces the value of a key that is already present, so when entries repeat
                // a key the later entry wins. The -1 starting values are never stored, because
                // both flags must be set.
                sparseIntArray.put(key, value);
            }
        }
        jsonReader.endArray();
        return sparseIntArray;
    }

    @Override
    public void write(JsonWriter jsonWriter, SparseIntArray sparseIntArray) throws IOException {
        if (PatchProxy.isSupport(new Object[]{jsonWriter, sparseIntArray}, this, changeQuickRedirect, 6768984)) {
            PatchProxy.accessDispatch(new Object[]{jsonWriter, sparseIntArray}, this, changeQuickRedirect, 6768984);
            return;
        }
        jsonWriter.beginArray();
        // keyAt and valueAt walk the entries by index, which SparseIntArray keeps in ascending key
        // order, so the output is sorted by key; an empty array writes [].
        for (int i = 0; i < sparseIntArray.size(); i++) {
            jsonWriter.beginObject();
            jsonWriter.name("key").value(sparseIntArray.keyAt(i));
            jsonWriter.name("value").value(sparseIntArray.valueAt(i));
            jsonWriter.endObject();
        }
        jsonWriter.endArray();
    }
}
