// Stand-in for the risk-verification SDK's verify settings type: how many tries, the time-out and whether the check is on.
package com.meituan.android.yoda.config.verify;

public interface VerifyConfig {
    int getCount();

    int getTimeout();

    boolean isEnabled();

    void copyFrom(VerifyConfig config);

    void reset();
}
