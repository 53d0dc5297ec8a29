/*
 * Wraps an IPLocateSearchImpl built from the given Context and forwards the asynchronous query,
 * the listener registration and the synchronous query to it. Each forwarding call is skipped when
 * the delegate field is null. Results of asynchronous queries reach the caller through the nested
 * OnSearchListener interface.
 */
package com.sankuai.meituan.mapsdk.search.locate;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sankuai.meituan.mapsdk.internal.IPLocateSearchImpl;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.IIPLocateSearch;

/**
 * IP定位搜索类
 */
public final class IPLocateSearch implements IIPLocateSearch {
    public IIPLocateSearch mIPLocateSearch;

    public IPLocateSearch(@NonNull Context context) {
        // The field is still null during construction, so this check always passes here; the null
        // guards in the other methods matter only if the public field is later cleared.
        if(mIPLocateSearch == null){
            mIPLocateSearch = new IPLocateSearchImpl(context);
        }
    }

    @Override
    public void getIPLocateAsync(@NonNull IPLocateQuery query) {
        if(mIPLocateSearch != null){
            mIPLocateSearch.getIPLocateAsync(query);
        }
    }

    @Override
    public void setOnSearchListener(OnSearchListener onSearchListener) {
        if(mIPLocateSearch != null){
            mIPLocateSearch.setOnSearchListener(onSearchListener);
        }
    }

    @Override
    public IPLocateResult getIPLocate(@NonNull IPLocateQuery query) throws MTMapException {
        // Returns null instead of throwing when there is no delegate, so callers must handle a
        // null result.
        return (mIPLocateSearch != null) ? mIPLocateSearch.getIPLocate(query) : null;
    }

    //-------------------------------------监听回调------------------------------
    /**
     * IP定位回调
     */
    public interface OnSearchListener {
        /**
         * 获取ip定位结果状态
         *
         * @param query            IP地址查询类
         * @param ipLocateResult   IP定位结果信息类
         * @param returnCode       返回码
         */
        void onIPLocateSearched(IPLocateQuery query, IPLocateResult ipLocateResult, int returnCode);
    }

}
