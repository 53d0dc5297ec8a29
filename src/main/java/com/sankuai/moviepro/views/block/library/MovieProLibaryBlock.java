/*
 * A RelativeLayout row for a library list. It inflates its own layout, binds the child views
 * through the generated binding, and then sizes the avatar and text according to two overridable
 * flags. Callers fill the public view fields directly. They use the helper methods to style a rank
 * badge, to pad the inner container by list position, and to colour the top-right value together
 * with its unit. Each method with a PatchProxy check first asks PatchProxy whether a replacement
 * is registered; if so, it dispatches to that replacement and skips its own body.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.views.block.actorauth.ActorAuthedBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class MovieProLibaryBlock extends RelativeLayout {
    /**
     * Static patch hook passed to every PatchProxy check below, shared by all instances of the
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_topright)
    public TextView mTvTopRight;
    @BindView(R.id.tv_topright_unit)
    public TextView mTvTopRightUnit;
    @BindView(R.id.tv_topleft)
    public TextView mTvCenterInfo;
    @BindView(R.id.tv_center_right_info)
    public TextView mTvCenterRightInfo;
    @BindView(R.id.tv_bottomleft)
    public TextView mTvBottomInfo;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_bottom_right_info)
    public TextView mTvBottomRightInfo;
    @BindView(R.id.ll_line)
    public View mLineView;
    @BindView(R.id.ll_poster)
    public RelativeLayout mLlPoster;
    @BindView(R.id.item_layout)
    public ConstraintLayout mInfoContainer;
    @BindView(R.id.tv_imgname)
    public APTextView mTvImgName;
    /**
     * Set by both constructors, but only when the patch branch is not taken.
     */
    public Context context;

    @BindView(R.id.iv_bg)
    public ImageView ivRankBg;

    @BindView(R.id.item_container)
    public RelativeLayout container;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.authed_logo)
    public ActorAuthedBlock authedLogo;

    @BindView(R.id.tv_img)
    public RoundImageView mTvAvatar;
    @BindView(R.id.tv_imgnum)
    public TextView mTvAvatarNum;

    public MovieProLibaryBlock(Context context) {
        super(context);
        // If a patch handles this constructor, the body is skipped: context stays null and
        // initView never runs, so none of the bound fields are assigned.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13192844)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13192844);
            return;
        }
        this.context = context;
        this.initView();
    }

    public MovieProLibaryBlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, 6140765)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, 6140765);
            return;
        }
        this.context = context;
        this.initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15835972)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15835972);
            return;
        }
        // Inflation must come before ButterKnife.bind, because the binding looks up each child by
        // id and throws if one is absent.
        inflate(getContext(), R.layout.jb, this);
        setBackgroundColor(getContext().getResources().getColor(R.color.un));
        setGravity(Gravity.CENTER_VERTICAL);
        // Only the left edge gets a 15dp inset; top, right and bottom stay at zero.
        setPadding(DensityUtils.dp2px(15f), 0, 0, 0);
        ButterKnife.bind(this);
        // The 5-pixel corner radius is applied whatever size the avatar ends up with below.
        mTvAvatar.setRadius(5.0f);

        // Both flags are read while the superclass constructor is still running, so an override
        // must not depend on fields of its own subclass, which are not yet initialized.
        if (isLargeAvatar()) {
            ViewGroup.LayoutParams lp = mLlPoster.getLayoutParams();
            lp.width = DensityUtils.dp2px(64f);
            lp.height = DensityUtils.dp2px(64f);
            // The cast requires the info container's parent to be a RelativeLayout. Dropping
            // ALIGN_BOTTOM stops the container being pinned to the poster's bottom edge once the
            // poster grows to 64dp.
            RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) mInfoContainer.getLayoutParams();
            rllp.removeRule(RelativeLayout.ALIGN_BOTTOM);
            // A fresh params object replaces any rules the layout file gave the avatar, leaving a
            // plain 64 by 64 dp box with a 1-wide g7 border.
            mTvAvatar.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dp2px(64f), DensityUtils.dp2px(64f)));
            mTvAvatar.setBorderResInt(R.color.g7, 1);
        }

        // Compact rows trade the time line for a second line of bottom info; non-compact rows show
        // the time and keep bottom info to one line.
        if (isCompact()) {
            mTvTime.setVisibility(View.GONE);
            mTvBottomInfo.setMaxLines(2);
        } else {
            mTvTime.setVisibility(View.VISIBLE);
            mTvBottomInfo.setMaxLines(1);
        }
        // The same typeface goes to the top-right value and to the avatar number.
        Typeface typeface = FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_h1_h1.otf");
        mTvTopRight.setTypeface(typeface);
        mTvAvatarNum.setTypeface(typeface);
    }

    /**
     * Hook for subclasses. The base row answers false, so time stays visible and bottom info is
     * one line.
     */
    public boolean isCompact() {
        return false;
    }

    /**
     * Hook for subclasses. False keeps the poster and avatar at their layout-file sizes.
     */
    public boolean isLargeAvatar() {
        return false;
    }

    public void setChildContainerViewPadding(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 7305216)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 7305216);
            return;
        }
        // Position 0 gets only a 15dp bottom inset. Any other position, e.g. 3, gets 15dp above
        // and below.
        if (position == 0) {
            container.setPadding(0, 0, 0, DensityUtils.dp2px(15f));
        } else {
            container.setPadding(0, DensityUtils.dp2px(15f), 0, DensityUtils.dp2px(15f));
        }
    }

    public final void setRankStyle(TextView textView, int position) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(position)}, this, changeQuickRedirect, 14319678)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(position)}, this, changeQuickRedirect, 14319678);
            return;
        }
        // A zero or negative rank leaves the text view and badge exactly as they were, so a reused
        // row keeps whatever rank it showed before.
        if (position <= 0) {
            return;
        }

        RelativeLayout.LayoutParams bgixlp = (RelativeLayout.LayoutParams) ivRankBg.getLayoutParams();
        RelativeLayout.LayoutParams tvlp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        textView.setText(String.valueOf(position));
        // Ranks up to two digits use a 23dp badge with 19dp text. For example, rank 2 shows "2" in
        // colour kw on drawable adt.
        if (position <= 99) {
            textView.setTextColor(getResources().getColor(R.color.kw));
            bgixlp.width = DensityUtils.dp2px(23f);
            tvlp.width = DensityUtils.dp2px(19f);
            if (position == 1) {
                ivRankBg.setBackground(getContext().getResources().getDrawable(R.drawable.adr));
            } else if (position == 2) {
                ivRankBg.setBackground(getContext().getResources().getDrawable(R.drawable.adt));
            } else if (position == 3) {
                ivRankBg.setBackground(getContext().getResources().getDrawable(R.drawable.adv));
            } else {
                // Ranks 4 to 99 share one badge and switch the text to colour hl, overriding the
                // kw set above; ranks 1, 2 and 3 keep kw.
                ivRankBg.setBackground(getContext().getResources().getDrawable(R.drawable.adx));
                textView.setTextColor(getResources().getColor(R.color.hl));
            }
        } else {
            // Three or more digits, e.g. 100, widen the badge to 32dp and the text to 28dp, with
            // drawable adq and colour hl.
            bgixlp.width = DensityUtils.dp2px(32f);
            tvlp.width = DensityUtils.dp2px(28f);
            ivRankBg.setBackground(getContext().getResources().getDrawable(R.drawable.adq));
            textView.setTextColor(getResources().getColor(R.color.hl));
        }
    }

    public void setTopRightTextColor(String colorStr) {
        if (PatchProxy.isSupport(new Object[]{colorStr}, this, changeQuickRedirect, 1141153)) {
            PatchProxy.accessDispatch(new Object[]{colorStr}, this, changeQuickRedirect, 1141153);
            return;
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // value fails here before either view changes.
        mTvTopRight.setTextColor(Color.parseColor(colorStr));
        mTvTopRightUnit.setTextColor(Color.parseColor(colorStr));
    }

    /**
     * Takes a colour resource id, not a colour value; ContextCompat resolves it to the colour
     * applied to both views.
     */
    public void setTopRightTextColor(int colorRes) {
        if (PatchProxy.isSupport(new Object[]{colorRes}, this, changeQuickRedirect, 3098767)) {
            PatchProxy.accessDispatch(new Object[]{colorRes}, this, changeQuickRedirect, 3098767);
            return;
        }
        Context context = getContext();
        mTvTopRight.setTextColor(ContextCompat.getColor(context, colorRes));
        mTvTopRightUnit.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Restores colour b4 on both value and unit, undoing either setTopRightTextColor overload.
     */
    public final void resetTopRightTextColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3199646)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3199646);
            return;
        }
        mTvTopRight.setTextColor(getResources().getColor(R.color.b4));
        mTvTopRightUnit.setTextColor(getResources().getColor(R.color.b4));
    }

    /**
     * Sets value and unit together to colour kn, so the two never show different colours.
     */
    public final void setTopRightTextColorMuted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14386365)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14386365);
            return;
        }

        mTvTopRight.setTextColor(getResources().getColor(R.color.kn));
        mTvTopRightUnit.setTextColor(getResources().getColor(R.color.kn));
    }
}
