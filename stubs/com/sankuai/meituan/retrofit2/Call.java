// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): a typed call of a service method.
package com.sankuai.meituan.retrofit2;

import java.io.IOException;

public interface Call<T> extends Cloneable {
    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    Request request();

    void cancel();

    boolean isCanceled();

    Call<T> clone();
}
