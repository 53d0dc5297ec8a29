package com.drarevel.android.image.service.quality;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自动获取裁剪位置
 */
@Retention(RetentionPolicy.CLASS)
public @interface ImageCutType {

    //上
    public static final String GRAVITY_TOP = "/gravity/north";
    //中
    public static final String GRAVITY_CENTER = "/gravity/center";
    //下
    public static final String GRAVITY_BOTTOM = "/gravity/south";
}
