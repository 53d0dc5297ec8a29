/*
 * Shows a small badge made of an icon loaded from a URL next to a caption, inflated from
 * IconTextBinding into this LinearLayout. Construction inflates the layout and fetches an
 * ImageLoader provider. setAuthInfo then fills the badge or hides it, and
 * setBackgroundAndTextColor restyles it. Both setters rely on binding having been set by initView
 * first.
 */
package com.sankuai.moviepro.views.block.actorauth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.databinding.IconTextBinding;

public class ActorAuthedBlock extends LinearLayout {

    /**
     * Every method first asks PatchProxy whether a replacement is registered under its numeric id.
     * If one is, accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public IconTextBinding binding;
    public ImageLoader imageLoader;

    public ActorAuthedBlock(Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr -1, so inflation and the loader lookup happen in the
        // three-argument constructor.
        this(context, attrs, -1);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 8534769)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 8534769);
            return;
        }
    }

    public ActorAuthedBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 12613152)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 12613152);
            return;
        }
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3316448)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3316448);
            return;
        }
        // With attachToRoot true, the inflated root becomes a child of this layout.
        // binding.getRoot() is therefore the badge view that gets hidden or shown, not this block
        // itself.
        binding = IconTextBinding.inflate(LayoutInflater.from(context), this, true);
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
    }

    public void setAuthInfo(String url, String authInfo) {
        if (PatchProxy.isSupport(new Object[]{url, authInfo}, this, changeQuickRedirect, 13622851)) {
            PatchProxy.accessDispatch(new Object[]{url, authInfo}, this, changeQuickRedirect, 13622851);
            return;
        }
        // A URL and a caption are both required. If either is null or empty, the badge root is
        // hidden and no image load starts.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(authInfo)) {
            binding.getRoot().setVisibility(GONE);
            return;
        }

        // Visibility is reset explicitly because an earlier call may have hidden the root.
        binding.getRoot().setVisibility(VISIBLE);
        binding.textView.setText(authInfo);
        // Builds the request URL with a width and height of 14 each.
        String imgUrl = ImageUrlBuilder.buildDefaultImageUrl(url, 14, 14);
        imageLoader.loadIntoImageMWH(imgUrl, new ImageLoadCallback() {
            @Override
            public void onLoadFailed(Exception e) {
                // fall back to the bundled placeholder icon
                Bitmap placeHolderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ass);
                binding.imageView.setImageBitmap(placeHolderBitmap);
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                binding.imageView.setImageBitmap(bitmap);
            }
        });
    }

    public void setBackgroundAndTextColor(@Nullable Drawable background, @ColorInt int captionColor) {
        if (PatchProxy.isSupport(new Object[]{background, new Integer(captionColor)}, this, changeQuickRedirect, 1138211)) {
            PatchProxy.accessDispatch(new Object[]{background, new Integer(captionColor)}, this, changeQuickRedirect, 1138211);
            return;
        }
        // A null background leaves the current one in place. The caption color is applied in every
        // case.
        if (background != null) {
            binding.getRoot().setBackground(background);
        }
        binding.textView.setTextColor(captionColor);
    }
}
