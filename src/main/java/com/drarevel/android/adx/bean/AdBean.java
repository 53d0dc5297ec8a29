/*
 * Holds one ad position from the server response: its type code, position id and name, plus the
 * position's ads either as a typed list or as raw JSON in config. parlseRealAds turns config into
 * a list of the element class the caller passes, once; getAds then returns that list. Until that
 * call succeeds, getAds returns null unless the response already filled the list under the "ads"
 * key.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.drarevel.android.adx.net.AdListType;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@Keep
public class AdBean<AD extends BaseAdConfig> implements Serializable {

    /**
     * 广告类型
     */

    @IntDef({ADTYPE_BANNER, ADTYPE_FULL_SCREEN, ADTYPE_SINGLE_IMAGE, ADTYPE_POPUP, ADTYPE_DIRECT_ASSIGN_COUPON,
            ADTYPE_TEXT_LINK, ADTYPE_SECOND_FLOOR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdType {

    }
    //banner广告
    public static final int ADTYPE_BANNER = 1;
    //全屏广告
    public static final int ADTYPE_FULL_SCREEN = 2;
    //开场图广告
    public static final int ADTYPE_SINGLE_IMAGE = 3;
    //弹窗广告
    public static final int ADTYPE_POPUP = 4;
    //直接发券广告
    public static final int ADTYPE_DIRECT_ASSIGN_COUPON = 1001;
    //文本外链
    public static final int ADTYPE_TEXT_LINK = 5;
    //二楼活动页
    public static final int ADTYPE_SECOND_FLOOR = 6;
    /**
     * Ad type code; the ADTYPE_ constants above list the known values, which are not contiguous
     * (direct coupon is 1001, the rest run 1 to 6).
     */
    public int type;
    public int positionId;
    public String postionName;

    /**
     * Raw JSON for the ads, kept untyped because the element class is only known when a caller
     * invokes parlseRealAds.
     */
    private JsonElement config;
    /**
     * One Gson instance shared by every AdBean.
     */
    private static Gson gson = new Gson();

    /**
     * Filled either directly from the "ads" key during deserialization or later from config by
     * parlseRealAds.
     */
    @SerializedName("ads")
    private List<AD> realAdList = null;


    /**
     * Parses config at most once: an already filled list or a null config leaves the bean
     * unchanged, and any parse error is swallowed so the list stays null. Example: with new
     * AdListType<>(ImageAd.class), a config array of two objects becomes a list of two ImageAd
     * instances.
     */
    public void parlseRealAds(AdListType<AD> adListType) {
        if (realAdList == null && config != null) {
            try {
                realAdList = gson.fromJson(config, adListType);
            } catch (Throwable ignore) {

            }
        }
    }

    public List<AD> getAds() {
        return realAdList;
    }
}
