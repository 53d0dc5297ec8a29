// Stand-in for the maker's code-log SDK: the configuration an app hands to it at start-up.
package com.dianping.codelog;

import org.json.JSONObject;

public interface a_2 {
    /** The app id, as a string. */
    String getAppId();

    /** The device uuid. */
    String a();

    /** The extras each custom log carries. */
    JSONObject b();
}
