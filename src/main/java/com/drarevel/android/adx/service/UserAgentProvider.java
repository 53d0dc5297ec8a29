package com.drarevel.android.adx.service;

import com.drarevel.android.serviceloader.IProvider;

/**
 * Supplies the user-agent header the ad module sends with its tracking pings.
 */
public interface UserAgentProvider extends IProvider {
    String userAgent();
}
