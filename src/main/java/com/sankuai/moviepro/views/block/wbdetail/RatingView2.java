/*
 * Shows a rating summary as a tappable card. Construction inflates the title-item layout into this
 * view and gives it margins, 12dp padding and the same d8 card background used by the heat card.
 * bindRating fills the labels from a SummaryInfo.Rating and wires the tap. A tap opens the
 * rating's jumpUrl through KnbNavigator and logs a click event. Each method first lets PatchProxy
 * take the call over when isSupport says so.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.databinding.TitleItemBinding2;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.SummaryInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;

public class RatingView2 extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by initViews; bindRating returns early while it is null.
     */
    public TitleItemBinding2 binding;

    public RatingView2(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 10147832)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 10147832);
        }
    }

    public RatingView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 4453443)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 4453443);
        }
    }

    public RatingView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 14148834)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 14148834);
            return;
        }
        initViews(context);
    }

    public final void initViews(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2394141)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2394141);
            return;
        }
        // Inflates with this view as parent, so the layout's views become its children.
        binding = TitleItemBinding2.inflate(LayoutInflater.from(context), this);

        // These LinearLayout params set this view's own place in its parent: full width, 10dp at
        // each side and 5dp below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtils.dp(10);
        params.rightMargin = DensityUtils.dp(10);
        params.bottomMargin = DensityUtils.dp(5);
        setLayoutParams(params);
        int margin = DensityUtils.dp(12);
        setPadding(margin, margin, margin, margin);
        setBackground(ContextCompat.getDrawable(context,R.drawable.d8));
    }

    public void bindRating(SummaryInfo.Rating rating,boolean showTab) {
        if (PatchProxy.isSupport(new Object[]{rating,new Byte(showTab ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7628666)) {
            PatchProxy.accessDispatch(new Object[]{rating,new Byte(showTab ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7628666);
            return;
        }
        // A null rating leaves the earlier content and click listener untouched.
        if (binding == null || rating == null) {
            return;
        }
        // INVISIBLE under showTab keeps the icon's space, so the other views do not shift.
        binding.iconImage.setVisibility(showTab? View.INVISIBLE: View.VISIBLE);

        // content, value and breakMark each go to one label through HeadLineUtils.setTextOrGone.
        HeadLineUtils.setTextOrGone(rating.content, binding.tvTitlePopular);
        HeadLineUtils.setTextOrGone(rating.value, binding.subtitleText);
        // The gradient from #F7D798 to #FEB84C is rebuilt on every bind and placed behind the
        // breakMark label.
        Drawable drawable = DrawableUtils.createGradientShapeDrawable("#F7D798", "#FEB84C", 0, DensityUtils.dp(22), 0, 0, DensityUtils.dp(2));
        binding.tvHotMoreTitle.setBackground(drawable);
        HeadLineUtils.setTextOrGone(rating.breakMark, binding.tvHotMoreTitle);

        // Each bind replaces the listener, so a tap always uses the latest rating.
        setOnClickListener(view -> onRatingClicked(rating, view));
    }

    private void onRatingClicked(SummaryInfo.Rating rating, View view) {
        if (PatchProxy.isSupport(new Object[]{rating, view}, this, changeQuickRedirect, 7741156)) {
            PatchProxy.accessDispatch(new Object[]{rating, view}, this, changeQuickRedirect, 7741156);
            return;
        }
        // Navigation comes first, then the click event, which carries no extra arguments, unlike
        // the hot-search click.
        KnbNavigator.getInstance().openLink(getContext(), rating.jumpUrl);
        EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_mdfi37c0_mc");
    }
}
