/*
 * Converts objects to and from streams; both methods take a SerializationContext and may throw any
 * Exception.
 */
package com.meituan.android.movie.cache;

import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {
    //将数据序列化到OutputStream中
    void serialize(OutputStream outputStream, SerializationContext context, Object obj) throws Exception;
    //将数据从InputStream中反序列化
    Object deserialize(InputStream inputStream, SerializationContext context) throws Exception;
}
