/*
 * An image view whose setAlpha does nothing, so opacity changes made through that method leave the
 * image as it is; everything else, both constructors included, defers to AppCompatImageView.
 */
package com.sankuai.moviepro.views.custom_views.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;

public class PhotoBrowserImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhotoBrowserImageView(Context context) {
        super(context);
    }

    public PhotoBrowserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void setAlpha(float alpha) {
        //忽略透明度变化
    }
}
