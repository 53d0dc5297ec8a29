package com.drarevel.android.adx.popupads;

import android.graphics.Bitmap;

import com.drarevel.android.adx.bean.PopupAd;

/**
 * Popup ad data holder. Contains ad configuration and bitmap image.
 */
public class PopupAdData {
    public PopupAd popupAd;
    public Bitmap bitmap;

    /**
     * Passed unchanged to AdLinkUtils.handleClick when the image is tapped.
     */
    public long timestamp;

}
