// Stand-in for the maker's Titans web container protocol: the middle of the title bar (text or image title).
package com.sankuai.titans.protocol.webcompat.elements;

import android.graphics.Bitmap;
import android.view.View;

import org.json.JSONObject;

public interface ITitleContent {
    interface IImageTitleInterceptor {
        boolean intercept(Bitmap bitmap);
    }

    void setOnTitleClickListener(View.OnClickListener listener);

    void setOnTitleBarEventListener(OnTitleBarEventListener listener);

    void setTitleImageLayout(int width, int height);

    void setTitleContentParams(JSONObject params);

    boolean isDetachedFromWindow();

    int getCalculatedWidth();

    IImageTitleInterceptor getImageTitleInterceptor();

    void setImageTitleInterceptor(IImageTitleInterceptor interceptor);

    boolean setTitleImage(Bitmap bitmap);

    void runOnUiThread(Runnable runnable);

    void setTitleText(String text);

    String getTitleText();
}
