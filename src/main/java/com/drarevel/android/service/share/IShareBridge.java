package com.drarevel.android.service.share;

import android.app.Activity;
import android.util.SparseArray;

import com.drarevel.android.serviceloader.IProvider;

import java.util.Map;
import java.util.Set;

/**
 * The host app's share service: shares the given content per channel and tells which channels
 * the host handles itself.
 */
public interface IShareBridge extends IProvider {
    void share(Activity context, SparseArray<ShareInfo> params);

    void share(Activity context, SparseArray<ShareInfo> params, Map<String, Object> keys);

    void share(Activity context, SparseArray<ShareInfo> params, boolean knbFallBack);

    void share(Activity context, int channel, ShareInfo info);

    Set<Integer> getHostAppChannelSet();

    Set<Integer> getHostAppImageChannelSet();

    String getMiniProgramId();
}
