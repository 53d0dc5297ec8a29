// Stand-in for the web container's user-info result model (login, getUserInfo).
package com.dianping.titansmodel;

import org.json.JSONException;
import org.json.JSONObject;

public class h_2 extends f_2 {
    public String userId;
    public String token;
    public String userName;
    public String phoneNumber;
    public int hasPassword;
    public String unionId;

    @Override
    public void writeToJSON(JSONObject json) {
        super.writeToJSON(json);
        try {
            json.put("userId", userId);
            json.put("token", token);
            json.put("userName", userName);
            json.put("phoneNumber", phoneNumber);
            json.put("hasPassword", hasPassword);
            json.put("unionId", unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
