package com.meituan.android.common.locate;

import android.content.Context;

import com.sankuai.meituan.retrofit2.raw.c_2;

/** Builds the app's MasterLocator. The call factory and the extra options are for its network lookups. */
public class MasterLocatorFactoryImpl {

    public MasterLocator createMasterLocator(Context context, c_2.a_2 callFactory, Object options, String authKey,
                                             int locateMode, int cacheMode) {
        return new MasterLocator(context, authKey);
    }
}
