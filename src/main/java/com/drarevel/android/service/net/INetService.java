/*
 * Provider creating instances of a service interface with cache policy, expiry seconds and
 * optional error mapper.
 */
package com.drarevel.android.service.net;

import com.drarevel.android.serviceloader.IProvider;

public interface INetService extends IProvider {
    <T> T create(Class<T> serviceClass, String cachePolicy, String expireSeconds);

    <T> T create(Class<T> serviceClass, String cachePolicy, String expireSeconds, ResultMapper<Throwable, Throwable> resultMapper);
}
