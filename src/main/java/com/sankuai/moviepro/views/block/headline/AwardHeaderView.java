/*
 * Header view for an award detail page. The constructor inflates a layout into this
 * RelativeLayout, binds the child views, sets margins and styles the poster. Callers then pass an
 * AwardHeaderBasicInfo to setData, or to setContent for the text only, to fill the title, the
 * release line, the wish description and the poster. setFollowed restyles the follow button, and
 * setReleaseInfo rewrites the release line. Each constructor and method first asks PatchProxy
 * whether a replacement is registered for it, and if one is, forwards its arguments there instead
 * of running the body.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.customviews.CircleImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class AwardHeaderView extends RelativeLayout {
    /**
     * Static hook handed to every PatchProxy check and dispatch, together with a per-method
     * number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView posterView;
    public APTextView titleView;
    public CircleImageView avatarView;
    public APTextView releaseInfoView;
    public LinearLayout infoContainer;
    public APTextView wishDescView;
    public TextView followButton;

    /**
     * Builds the whole hierarchy at once, so the child fields can be used as soon as construction
     * returns.
     */
    public AwardHeaderView(Context context) {
        super(context);
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6194365)) {
            initView();
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6194365);
        }
    }

    /**
     * Must run after inflation. Until it does, every child field is null and the setters below
     * would throw NullPointerException.
     */
    public final void bindViews(View itemView) {
        if (!PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, 13304249)) {
            releaseInfoView = itemView.findViewById(R.id.bxn);
            wishDescView = itemView.findViewById(R.id.c7v);
            infoContainer = itemView.findViewById(R.id.an7);
            posterView = itemView.findViewById(R.id.aei);
            avatarView = itemView.findViewById(R.id.ad9);
            titleView = itemView.findViewById(R.id.tv_title);
            followButton = itemView.findViewById(R.id.bz3);
        } else {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, 13304249);
        }
    }

    /**
     * Both branches set text, color and background, so the button is fully restyled whatever state
     * it showed before. The labels read "Followed" and "Follow".
     */
    public void setFollowed(boolean followed) {
        if (!PatchProxy.isSupport(new Object[]{followed ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 2804941)) {
            if (followed) {
                followButton.setTextColor(getResources().getColor(R.color.hz));
                followButton.setText("已关注");
                followButton.setBackground(getResources().getDrawable(R.drawable.fh));
            } else {
                followButton.setText("关注");
                followButton.setTextColor(getResources().getColor(R.color.kw));
                followButton.setBackground(getResources().getDrawable(R.drawable.fj));
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{followed ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 2804941);
        }
    }

    public final void initView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6676005)) {
            // Inflating with this view as root attaches the layout's children here and returns
            // this view itself, so bindViews searches this view's own descendants.
            View itemView = inflate(getContext(), R.layout.zi, this);
            bindViews(itemView);
            // The margins are 9dp top, 3dp left and 10dp right, converted to pixels. They take
            // effect only when the parent is a LinearLayout, since these are LinearLayout params.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtils.dp2px(9.0F);
            params.leftMargin = DensityUtils.dp2px(3.0F);
            params.rightMargin = DensityUtils.dp2px(10.0F);
            setLayoutParams(params);

            // Gives the poster a corner radius of 4, a placeholder resource and a 0.6 border.
            posterView.setRadius(4f)
                    .setPlaceholderResId(R.drawable.alq);
            posterView.setBorderRes(R.color.g7, 0.6f);

            // The avatar is hidden at construction, and nothing in this class shows it again.
            avatarView.setVisibility(GONE);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6676005);
        }
    }

    /**
     * Fills only the text views. data must be non-null, because its fields are read directly. The
     * title goes through the HTML helper; the release line and the wish line each go through
     * setTextOrGone.
     */
    public void setContent(AwardDetail.AwardHeaderBasicInfo data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 13169772)) {
            HeadLineUtils.setHtmlTextOrHide(data.name, titleView);
            HeadLineUtils.setTextOrGone(data.releaseInfo, releaseInfoView);
            HeadLineUtils.setTextOrGone(data.boxScoreWishDesc, wishDescView);
            // When both secondary lines are empty, the title's bottom margin is set to 0 so no gap
            // is left under it. The cast requires titleView's layout params to be LinearLayout
            // params, otherwise it throws ClassCastException.
            if (TextUtils.isEmpty(data.releaseInfo) && TextUtils.isEmpty(data.boxScoreWishDesc)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                layoutParams.bottomMargin = 0;
                titleView.setLayoutParams(layoutParams);
            }

            // The color is applied only when a color string is present. Otherwise the view keeps
            // whatever color it already had.
            if (!TextUtils.isEmpty(data.boxScoreWishDescColor)) {
                wishDescView.setTextColor(MovieChartUtils.parseColor(data.boxScoreWishDescColor));
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 13169772);
        }
    }

    /**
     * Sets the text first, then the poster. An empty image string shows a local drawable.
     * Otherwise ImageUrlBuilder builds a URL for a 48 by 68 image and the poster loads it.
     */
    public void setData(AwardDetail.AwardHeaderBasicInfo data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 16720362)) {
            setContent(data);

            if (TextUtils.isEmpty(data.image)) {
                posterView.setImageResource(R.drawable.a0u);
            } else {
                String posterUrl = ImageUrlBuilder.buildDefaultImageUrl(data.image, 48, 68);
                posterView.setImageUrl(posterUrl)
                        .loadImage();
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 16720362);
        }
    }

    /**
     * resId serves only as a gate and its resource is never read. With 0 nothing changes; with any
     * other value, info is applied to the release line.
     */
    public void setReleaseInfo(int resId, String info) {
        if (!PatchProxy.isSupport(new Object[]{resId, info}, this, changeQuickRedirect, 4602270)) {
            if (resId != 0) {
                HeadLineUtils.setTextOrGone(info, releaseInfoView);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{resId, info}, this, changeQuickRedirect, 4602270);
        }
    }
}
