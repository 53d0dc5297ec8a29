// Stand-in for the Titans web container's JS event helper: builds the script that fires a KNB event with its data on the page.
package com.dianping.titans.utils;

public class JsEventUtils {
    public static String buildEventScript(String event, String data) {
        return "javascript:(function(){var e=document.createEvent('Events');e.initEvent('" + event.replace("'", "\\'")
                + "',true,true);e.data=" + (data == null ? "null" : data) + ";window.dispatchEvent(e);})()";
    }
}
