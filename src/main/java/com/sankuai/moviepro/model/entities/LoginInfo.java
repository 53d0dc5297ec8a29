/*
 * Holds a user's login record: id, token, name, contact details, city, an app-user flag, save
 * counters, growth and point values, and avatar settings. Every field is private with plain
 * getters and setters, so the object is filled field by field without checks. The one derived
 * value is isAppUser, which interprets the stored int flag.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.city.City;

@ParseNodePath(path = ":user")
public class LoginInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int id;
    private String token;
    private String username;
    private String email;
    private String mobile;
    /**
     * Stored as an int. getIsAppUser returns the raw number, while isAppUser turns it into a
     * boolean.
     */
    private int isAppUser;

    // 城市
    private City city;

    private int saveTimes;
    private boolean needSetPassword;
    /**
     * saveAmount is a float while saveTimes is an int, so amounts can carry fractions and counts
     * cannot.
     */
    private float saveAmount;
    /**
     * loginTimes is a string rather than a number like saveTimes, so any arithmetic on it needs
     * parsing first.
     */
    private String loginTimes;
    private int growthlevel;
    private int growthvalue;
    private int pointvalue;
    private int avatartype;
    private String avatarurl;

    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIsAppUser() {
        return isAppUser;
    }

    public void setIsAppUser(int isAppUser) {
        this.isAppUser = isAppUser;
    }

    /**
     * Returns true only when the stored flag is 0; any other value gives false. With isAppUser = 0
     * it returns true, and with isAppUser = 1 it returns false.
     */
    public boolean isAppUser() {
        return isAppUser == 0;
    }

    public int getSaveTimes() {
        return saveTimes;
    }

    public void setSaveTimes(int saveTimes) {
        this.saveTimes = saveTimes;
    }

    public boolean isNeedSetPassword() {
        return needSetPassword;
    }

    public void setNeedSetPassword(boolean needSetPassword) {
        this.needSetPassword = needSetPassword;
    }

    public float getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(float saveAmount) {
        this.saveAmount = saveAmount;
    }

    public int getGrowthlevel() {
        return growthlevel;
    }

    public void setGrowthlevel(int growthlevel) {
        this.growthlevel = growthlevel;
    }

    public int getGrowthvalue() {
        return growthvalue;
    }

    public void setGrowthvalue(int growthvalue) {
        this.growthvalue = growthvalue;
    }

    public int getPointvalue() {
        return pointvalue;
    }

    public void setPointvalue(int pointvalue) {
        this.pointvalue = pointvalue;
    }

    public int getAvatartype() {
        return avatartype;
    }

    public void setAvatartype(int avatartype) {
        this.avatartype = avatartype;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLoginTimes() {
        return loginTimes;
    }

    public void setLoginTimes(String loginTimes) {
        this.loginTimes = loginTimes;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }
}
