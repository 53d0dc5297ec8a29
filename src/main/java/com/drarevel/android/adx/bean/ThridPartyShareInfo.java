package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * desc 第三方媒体分享信息
 */

@Keep
public class ThridPartyShareInfo implements Serializable {
    /**
     * Compare `share` against this. Any other value, including 0 when the field is missing, means
     * no share slot.
     */
    public static final int CAN_SHARE = 1;

    public String iconUrl;//分享icon
    public String shareTitle;//分享标题
    public String shareContent;//分享内容
    public String srcUrl;//分享直接跳转连接
    public int share;//是否有分享位 1:有分享位
}
