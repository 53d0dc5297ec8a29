/*
 * Tracking URLs for an ad: single view and click URLs, plus lists of each for cases that carry
 * several.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * desc 监测地址
 */

@Keep
public class Monitor implements Serializable {
    public String viewUrl;
    public String clickUrl;

    //宣传类传过来的 List监测
    public List<String> viewUrlList;
    //点击的list监测
    public List<String> clickUrlList;
}
