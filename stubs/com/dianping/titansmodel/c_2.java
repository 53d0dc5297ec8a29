// Stand-in for the web container's city-info result model: a city name, b city id, d located city id.
package com.dianping.titansmodel;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 extends f_2 {
    public String a;
    public String b;
    public String d;

    @Override
    public void writeToJSON(JSONObject json) {
        super.writeToJSON(json);
        try {
            json.put("cityName", a);
            json.put("cityId", b);
            json.put("locCityId", d);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
