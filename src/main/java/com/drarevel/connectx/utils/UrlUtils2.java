/*
 * Returns the path part of a URL string, or a fixed Chinese message for null, empty or malformed
 * input, so callers always get a string and never an exception.
 */
package com.drarevel.connectx.utils;

import io.netty.util.internal.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils2 {
    public static String getUrlPath(String url) {
        if (StringUtil.isNullOrEmpty(url)) {
            return "短链：url 为空";
        }
        try {
            URL url1 = new URL(url);
            return url1.getPath();
        } catch (MalformedURLException  e) {
            return "短链：url 转换异常";
        }
    }
}
