/*
 * Contract that supplies a map of string parameters through getParams.
 */
package com.meituan.android.mrn.config;

import java.util.Map;

public interface ParamsProvider {
    /**
     * @return custom params
     */
    Map<String, String> getParams();
}
