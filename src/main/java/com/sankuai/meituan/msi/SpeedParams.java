/*
 * Request body shared by all speed-meter calls; each call reads only the fields it needs.
 */
package com.sankuai.meituan.msi;

import com.meituan.msi.annotations.MsiSupport;

import java.util.HashMap;

@MsiSupport
public class SpeedParams {
    public String identifier;
    public long startTime;
    public String stepName;
    public HashMap<String, Long> steps;
}
