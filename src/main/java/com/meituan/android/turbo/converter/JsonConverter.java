package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.exceptions.ConverterException;

import java.io.IOException;
import java.lang.reflect.Type;

/** Reads one value of a type from a JSON stream and writes it back; each converter handles one type. */
public abstract class JsonConverter {

    public abstract <T> T read(Type type, JsonReader jsonReader) throws IOException, ConverterException;

    public abstract <T> void write(T value, JsonWriter jsonWriter) throws IOException, ConverterException;
}
