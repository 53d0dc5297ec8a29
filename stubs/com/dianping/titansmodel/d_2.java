// Stand-in for the web container's fingerprint result model: a the fingerprint.
package com.dianping.titansmodel;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 extends f_2 {
    public String a;

    @Override
    public void writeToJSON(JSONObject json) {
        super.writeToJSON(json);
        try {
            json.put("fingerprint", a);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
