/*
 * Response body holding the refresh rate read from SamplerManager.
 */
package com.sankuai.meituan.msi;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class RcfResponseParams {
    public double refreshRate;
}
