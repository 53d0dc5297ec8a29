/*
 * Binds actor videos into rows of a pull-to-refresh list built on PtrBaseAdapter. createItemView
 * builds each row once, sizing the cover frame to the width and height given to the constructor
 * and painting a dark bottom gradient. convertItem fills a row from one ActorVideo each time it is
 * shown. Taps on the row and on its second clickable view are forwarded to the VideoClickListener,
 * which is read at tap time. The constructor and each named method first ask PatchProxy whether a
 * redirect is registered for their id and, if so, return the dispatched result instead of running
 * their own body.
 */
package com.sankuai.moviepro.views.adapter.actordetail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideo;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.blur.RealtimeBlurView;

public class ActorVideoAdapter extends PtrBaseAdapter<ActorVideo> {
    /**
     * Static hook handed to PatchProxy at the top of the constructor and every named method;
     * nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cover size in pixels, since it is written straight into layout params; createItemView reads
     * both fields, so they must be set before rows are built.
     */
    public int coverHeight;
    public int coverWidth;
    /**
     * May be null; both click handlers check it at tap time, so a null listener makes taps do
     * nothing.
     */
    public VideoClickListener listener;

    public interface VideoClickListener {
        void onItemClick(ActorVideo actorVideo);

        void onMoreClick(View view, ActorVideo actorVideo);
    }

    public ActorVideoAdapter(int height, int width, VideoClickListener videoClickListener) {
        Object[] params = {new Integer(height), new Integer(width), videoClickListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 10780098)) {
            PatchProxy.accessDispatch(params, this, redirect, 10780098);
            return;
        }
        this.listener = videoClickListener;
        this.coverHeight = height;
        this.coverWidth = width;
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] params = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 768641)) {
            return (View) PatchProxy.accessDispatch(params, this, redirect, 768641);
        }
        // Inflated with attachToRoot false so the parent's layout params apply but the list, not
        // the inflater, adds the row.
        View inflate = mLayoutInflater.inflate(R.layout.aei, viewGroup, false);
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.aak);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.width = this.coverWidth;
        layoutParams.height = this.coverHeight;
        frameLayout.setLayoutParams(layoutParams);
        // Gives this view the same width as the cover frame so the area below lines up with the
        // cover.
        inflate.findViewById(R.id.cuj).getLayoutParams().width = this.coverWidth;
        View findViewById = inflate.findViewById(R.id.crg);
        // Six ARGB stops from top to bottom, with alpha rising 00, 24, 42, 52, bf, ff, so the view
        // fades from fully transparent to opaque black.
        findViewById.setBackground(DrawableUtils.createGradientDrawableFromColors(GradientDrawable.Orientation.TOP_BOTTOM, 0.0f, new int[]{Color.parseColor("#00000000"), Color.parseColor("#24000000"), Color.parseColor("#42000000"), Color.parseColor("#52000000"), Color.parseColor("#bf000000"), Color.parseColor("#ff000000")}));
        return inflate;
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public void convertItem(QuickViewHolder quickViewHolder, final ActorVideo actorVideo, int position, int viewType) {
        Object[] params = {quickViewHolder, actorVideo, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 1910520)) {
            PatchProxy.accessDispatch(params, this, redirect, 1910520);
            return;
        }
        quickViewHolder.setVisible(R.id.ct0, actorVideo.top);
        quickViewHolder.setText(R.id.bly, actorVideo.typeDesc);
        quickViewHolder.setText(R.id.cuw, actorVideo.title);
        // uploadTime is treated as milliseconds and formatted with DATE_DOT_TIME_FORMAT, then a
        // fixed suffix is appended.
        quickViewHolder.setText(R.id.cpz, DateUtils.formatMillis(actorVideo.uploadTime, DateUtils.DATE_DOT_TIME_FORMAT) + "发布");
        quickViewHolder.setText(R.id.css, formatDuration(actorVideo.duration));
        // Shown only when op is exactly 1; any other value hides it.
        quickViewHolder.setVisible(R.id.co3, actorVideo.op == 1);
        RealtimeBlurView realtimeBlurView = (RealtimeBlurView) quickViewHolder.getView(R.id.che);
        // Both branches set visibility because a row view is reused for other items, so a non-top
        // item must undo what a top item set.
        if (actorVideo.top) {
            realtimeBlurView.setOutlineProvider(new ViewOutlineProvider() {
                @Override // android.view.ViewOutlineProvider
                public void getOutline(View view, Outline outline) {
                    // The outline is recomputed from the view's current size whenever it is
                    // queried, so it stays correct after layout changes; the 2 dp radius is
                    // converted to pixels.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(2.0f));
                }
            });
            realtimeBlurView.setClipToOutline(true);
            realtimeBlurView.setVisibility(View.VISIBLE);
        } else {
            realtimeBlurView.setVisibility(View.INVISIBLE);
        }
        final RoundImageView roundImageView = (RoundImageView) quickViewHolder.getView(R.id.car);
        // Only the top corners of the image keep the 6 radius, leaving the bottom edge square to
        // meet the area below it.
        roundImageView.setRadiusBottomRight(false);
        roundImageView.setRadiusBottomLeft(false);
        roundImageView.setRadius(6.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // setCornerRadii takes x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // here the top is square and the bottom corners are rounded by 8 dp, the reverse of the
        // image above.
        gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, DensityUtils.dp2px(8.0f), DensityUtils.dp2px(8.0f), DensityUtils.dp2px(8.0f), DensityUtils.dp2px(8.0f)});
        gradientDrawable.setColor(Color.parseColor("#f5f5f5"));
        quickViewHolder.getView(R.id.cuj).setBackground(gradientDrawable);
        // The item is captured as a final local, so each bind makes a new listener that reports
        // the item now in this row.
        quickViewHolder.getView(R.id.b57).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                VideoClickListener videoClickListener = ActorVideoAdapter.this.listener;
                if (videoClickListener != null) {
                    videoClickListener.onItemClick(actorVideo);
                }
            }
        });
        // The tapped view is passed along with the item, unlike the row tap.
        quickViewHolder.getView(R.id.cnh).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                VideoClickListener videoClickListener = ActorVideoAdapter.this.listener;
                if (videoClickListener != null) {
                    videoClickListener.onMoreClick(view, actorVideo);
                }
            }
        });
        // A new listener replaces the previous one on each bind; a failed load is ignored, and a
        // successful one puts the bitmap into the same image view.
        roundImageView.setLoadListener(new BezelImageView.ImageLoadListener() {
            @Override // com.sankuai.moviepro.views.customviews.BezelImageView.ImageLoadListener
            public void onFailed() {
            }

            @Override // com.sankuai.moviepro.views.customviews.BezelImageView.ImageLoadListener
            public void onSuccess(Bitmap bitmap) {
                AppCompatImageView appCompatImageView;
                if (bitmap == null || (appCompatImageView = roundImageView) == null) {
                    return;
                }
                appCompatImageView.setImageBitmap(bitmap);
            }
        });
        // With a null or empty URL no load is started; the listener and the other bindings above
        // are already applied.
        if (TextUtils.isEmpty(actorVideo.imgUrl)) {
            return;
        }
        // Drop the size placeholder segment from the image URL
        if (actorVideo.imgUrl.contains("/w.h/")) {
            // The stripped URL is written back into the model, so later binds of the same item
            // skip the replace; for example ".../w.h/a.jpg" becomes ".../a.jpg".
            actorVideo.imgUrl = actorVideo.imgUrl.replace("/w.h/", "/");
        }
        roundImageView.setImageUrl(actorVideo.imgUrl).loadImage();
    }

    /**
     * Minutes are taken modulo 60, so only minute and second fields are printed; for example 125
     * seconds gives minutes 2 and prints "02:05".
     */
    public String formatDuration(int seconds) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(seconds)}, this, redirect, 11772870)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(seconds)}, this, redirect, 11772870);
        }
        long minutes = seconds / 60;
        return String.format("%02d:%02d", Long.valueOf(minutes % 60), Long.valueOf(seconds % 60));
    }
}
