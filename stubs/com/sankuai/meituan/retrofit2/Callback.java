// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): result callback of an enqueued call.
package com.sankuai.meituan.retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
