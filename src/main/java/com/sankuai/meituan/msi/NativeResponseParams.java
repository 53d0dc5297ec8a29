/*
 * Response body carrying a map of native-side flags back to the MSI caller.
 */
package com.sankuai.meituan.msi;

import com.meituan.msi.annotations.MsiSupport;

import java.util.Map;

@MsiSupport
public class NativeResponseParams {
    // native属性
    public Map<String, Object> nativeParams;
}
