/*
 * Limits what video components can reach on the hosting fragment; getNetworkState may return null
 * unless create is true.
 */
package com.drarevel.android.videoplayer.lifecycle;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * ReportFragment 实例隔离接口,外部只能访问这些方法
 */

public interface FragmentHost {

    FragmentActivity getActivity();

    Context getContext();

    boolean isShown();

    Configuration getConfiguration2();

    @Nullable
    NetworkStateNotifier getNetworkState(boolean create);
}
