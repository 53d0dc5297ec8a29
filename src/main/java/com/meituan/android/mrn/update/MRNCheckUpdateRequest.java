package com.meituan.android.mrn.update;

import java.util.List;

/** What the bundle update service is told about the app: platform, app, version, channel, device and the bundles it has. */
public class MRNCheckUpdateRequest {
    public String platform;
    public String app;
    public String appVersionCode;
    public String channel;
    public String appVersion;
    public String uuid;
    public List<Bundle> bundles;

    public MRNCheckUpdateRequest(String platform, String app, String appVersionCode, String channel, String appVersion, String uuid, List<Bundle> bundles) {
        this.platform = platform;
        this.app = app;
        this.appVersionCode = appVersionCode;
        this.channel = channel;
        this.appVersion = appVersion;
        this.uuid = uuid;
        this.bundles = bundles;
    }
}
