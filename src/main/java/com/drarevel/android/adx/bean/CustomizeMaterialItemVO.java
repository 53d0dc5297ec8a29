package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * `network` uses the same 0 to 4 codes as `MaterialContent.network`.
 */
@Keep
public class CustomizeMaterialItemVO implements Serializable {
    //素材类型
    public int type;
    //素材url
    public String value;
    //对应表达式的key
    public String code;
    // 0 表示未知网络 ,1 表示WIFI, 2表示2g网络， 3表示3g网络， 4表示4g网络
    public int network;
}
