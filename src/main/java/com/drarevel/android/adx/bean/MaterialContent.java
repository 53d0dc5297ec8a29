/*
 * One piece of ad material: a media type, its URL and the network class it targets.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * desc 素材内容
 */

@Keep
public class MaterialContent implements Serializable{

    /**
     * Values of type: 0 marks an image, 1 a video.
     */
    public static final int TYPE_IMG = 0;
    public static final int TYPE_VIDEO = 1;

    public int type;

    public String url;

    // 0 表示未知网络 ,1 表示WIFI, 2表示2g网络， 3表示3g网络， 4表示4g网络
    public int network;
}
