/*
 * Binds list rows that show box-office text, a time label and, when the entry has a URL, a large
 * poster with download and share actions. convertItem sizes the row's views from ScreenConfig's
 * screen width, loads the image at a size derived from the screen, and attaches three click
 * handlers. Each handler closes over the item, its position and that row's RemoteImageView. Image
 * taps go to the ImageClickListener set through setClickListener; download and share both do
 * nothing until the view holds a loaded bitmap.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.utils.images.ShotImageUtils;

public class MilePosterPictureAdapter extends BaseTypeAdapter<MilePosterPictureAdapter.PosterInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to build the share session; loading and saving use the base class's mContext.
     */
    private Activity activity;
    /**
     * Optional; image taps are dropped while it is null.
     */
    private MilePosterPictureAdapter.ImageClickListener clickListener;

    public MilePosterPictureAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13356, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13356, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Inflated without attaching, leaving the base adapter to add it to the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mile_post, parent, false);
        return view;
    }

    @Override
    public void convertItem(BaseViewHolder holder, final MilePosterPictureAdapter.PosterInfo item, final int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13357, new Class[]{BaseViewHolder.class, MilePosterPictureAdapter.PosterInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13357, new Class[]{BaseViewHolder.class, MilePosterPictureAdapter.PosterInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // left margin scales with the screen width
        DensityUtils.setMargins(holder.getView(R.id.tv_overbox), (int) (ScreenConfig.screenWidth * 0.175), 0, 0, 0);
        // Entries without an image hide the action bar and shrink the white line to 10dp by 55dp.
        if (TextUtils.isEmpty(item.imageUrl)) {
            holder.getView(R.id.fl_action).setVisibility(View.GONE);
            DensityUtils.setSize(holder.getView(R.id.white_line), DensityUtils.dp2px(10.0F), DensityUtils.dp2px(55.0F));
        } else {
            holder.getView(R.id.fl_action).setVisibility(View.VISIBLE);
            // The poster is 65% of the screen width, with height 1.78 times that; a 1080px-wide
            // screen gives 702 by 1249px.
            DensityUtils.setSize(holder.getView(R.id.iv_pic), (int) (ScreenConfig.screenWidth * 0.65), (int) (ScreenConfig.screenWidth * 0.65 * 1.78));
            // The last row gets an 11dp line; other rows stretch it to the poster height plus
            // 55dp, e.g. 1249.56 + 165 = 1414px at density 3.
            if (position == getData().size() - 1) {
                DensityUtils.setSize(holder.getView(R.id.white_line), DensityUtils.dp2px(10.0F), DensityUtils.dp2px(11.0F));
            } else {
                DensityUtils.setSize(holder.getView(R.id.white_line), DensityUtils.dp2px(10.0F), (int) (ScreenConfig.screenWidth * 0.65 * 1.78 + DensityUtils.dp2px(55.0F)));
            }
        }
        holder.setText(R.id.tv_overbox, item.boxText);
        holder.setText(R.id.tv_time, item.timeText);
        // Captured by the handlers below so that each one reads this row's view and bitmap.
        final RemoteImageView imageView = (RemoteImageView) holder.getView(R.id.iv_pic);
        imageView.setFadeIn(false);
        if (!TextUtils.isEmpty(item.imageUrl)) {
            imageView.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
            // Width and height are the screen size in dp times 3/2 with integer division, e.g.
            // 360dp wide gives 540 and 640dp tall gives 960.
            int[] mSize = {DensityUtils.px2dp(ScreenConfig.screenWidth) * 3 / 2, DensityUtils.px2dp(ScreenConfig.screenHeight) * 3 / 2, 2};
            imageView.setUrl(ImageUrlBuilder.buildUrl(mContext, item.imageUrl, mSize));
        }
        // The listener field is read at click time, so one set after binding still receives taps;
        // the size passed is the view's laid-out size in pixels.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13365, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 13365, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (clickListener != null) {
                    clickListener.onImageClick(item.imageUrl, position, imageView.getWidth(), imageView.getHeight());
                }
            }
        });
        holder.setOnClickListener(R.id.fl_download, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13367, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 13367, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Nothing is saved until the image has loaded into the view's bitmap.
                if (imageView.bitmap == null) {
                    return;
                }
                AnalyticsTracker.trackClick("b_4su9xxa7");
                ShotImageUtils.saveBitmapAsync(mContext, imageView.bitmap);
            }
        });

        holder.setOnClickListener(R.id.fl_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13366, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 13366, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (imageView.bitmap == null) {
                    return;
                }
                AnalyticsTracker.trackClick("b_gebl2f2i");
                // Taken at tap time, so the share uses the image shown then even if the view later
                // loads another.
                final android.graphics.Bitmap bitmap = imageView.bitmap;
                // The provider hands that captured bitmap to a share session built on the
                // activity.
                new ImageShareSession.Builder(activity, new ImageShareSession.BitmapProvider() {
                    @Override
                    public android.graphics.Bitmap getBitmap() {
                        return bitmap;
                    }
                }).shareDefault();
            }
        });
    }

    /**
     * Replaces any earlier listener; null makes image taps do nothing.
     */
    public void setClickListener(MilePosterPictureAdapter.ImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the tapped row's URL and adapter position plus the image view's width and height in
     * pixels.
     */
    public interface ImageClickListener {
        void onImageClick(String imageUrl, int postion, int imgWidth, int imgHeight);
    }

    /**
     * One row's data; a null or empty imageUrl selects the image-less layout in convertItem.
     */
    public static class PosterInfo {
        public String imageUrl;
        public String boxText;
        public String timeText;

        public PosterInfo(String imageUrl, String boxText, String timeText) {
            this.imageUrl = imageUrl;
            this.boxText = boxText;
            this.timeText = timeText;
        }
    }
}
