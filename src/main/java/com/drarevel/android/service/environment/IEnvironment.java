/*
 * Read-only accessors for values the host supplies; as an IProvider, an implementation is
 * initialised with a context before use.
 */
package com.drarevel.android.service.environment;

import android.content.Context;

import com.drarevel.android.serviceloader.IProvider;

/**
 * The host app's device, user and city environment, provided through the service config.
 */
public interface IEnvironment extends IProvider {
    /**
     * Position comes as latitude and longitude; the city is offered as a numeric id, a string id
     * and a name.
     */
    double getLat();
    double getLng();
    long getLocateCityId();
    String getPushToken();
    String getUuid();
    int getUserFrom();
    String getChannel();
    String getCityName();
    String getCityId();
    String getLocationCitySync();
    int getLoginType();
    String getDeviceId();
    String getDeviceModel();
    String getLaunch();
    String getMovieStid();
    String getOaid();
    long getChannelId();
    int getNetworkTypeId();
    boolean isDebug();
    String getFingerprint();
}
