package com.meituan.android.common.dfingerprint;

/**
 * What the host app supplies to the device fingerprint: its source and business names, ids and tokens.
 */
public interface DFPInfoProvider {
    String source();

    String dpid();

    String optional();

    String business();

    String getUUID();

    String getChannel();

    String getPushToken();

    String getMagicNumber();
}
