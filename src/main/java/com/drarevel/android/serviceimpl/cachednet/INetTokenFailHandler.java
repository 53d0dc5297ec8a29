/*
 * Token-failure listener made a provider so NetErrorHandler can load it through ProviderLoader.
 */
package com.drarevel.android.serviceimpl.cachednet;

import com.drarevel.android.net.utils.NetErrorUtils;
import com.drarevel.android.serviceloader.IProvider;

public interface INetTokenFailHandler extends NetErrorUtils.TokenFailListener, IProvider {

    @Override
    void onTokenFail();
}
