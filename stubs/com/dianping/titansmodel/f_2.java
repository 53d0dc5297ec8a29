// Stand-in for the web container's bridge result model: the common result fields a page receives.
package com.dianping.titansmodel;

import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {
    public int result;
    public String errorMsg;
    public String status;
    public int errorCode;

    /** Writes this result's fields into the JSON answer sent to the page. */
    public void writeToJSON(JSONObject json) {
        try {
            json.put("result", result);
            json.put("errorMsg", errorMsg);
            json.put("status", status);
            json.put("errorCode", errorCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
