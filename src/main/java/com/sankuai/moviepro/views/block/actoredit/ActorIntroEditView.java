/*
 * Shows an actor's introduction block on an edit screen: the intro text, an agency line and an
 * edit icon that links out. At construction initView inflates DetailHeaderBinding into this view
 * and sets a background and 12dp padding on every side. bindIntro then sets the text and
 * visibility of each label and wires the icon to onIntroClick. onIntroClick shows a toast when
 * disabled and, when enabled, logs a click and opens intro.jumpUrl through KnbNavigator.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.DetailHeaderBinding;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorIntro;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.movie.MovieImageUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActorIntroEditView extends ConstraintLayout {

    public DetailHeaderBinding binding;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Entry point for XML inflation. It delegates with defStyleAttr 0, so initView runs once,
     * inside the three-argument constructor.
     */
    public ActorIntroEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 3940213)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 3940213);
        }
    }

    public ActorIntroEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 10885255)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 10885255);
            return;
        }
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13983451)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13983451);
            return;
        }
        // Passing this as the root attaches the header layout directly as children of this view.
        binding = DetailHeaderBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundResource(R.drawable.d8);
        setPadding(DensityUtils.dpToPx(12), DensityUtils.dpToPx(12), DensityUtils.dpToPx(12), DensityUtils.dpToPx(12));
    }

    /**
     * With a null intro, only the subtitle placeholder and the icon are shown. The method returns
     * before a click listener is attached, so the icon keeps whatever listener an earlier bind
     * set.
     */
    public void bindIntro(ActorIntro intro, KnbNavigator knbNavigator, boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{intro, knbNavigator, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13285447)) {
            PatchProxy.accessDispatch(new Object[]{intro, knbNavigator, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13285447);
            return;
        }
        setVisibility(View.VISIBLE);
        if (intro == null) {
            binding.thirdLabel.setVisibility(GONE);
            binding.secondLabel.setVisibility(GONE);
            binding.firstLabel.setVisibility(GONE);
            binding.dividerView.setVisibility(GONE);
            binding.subtitleView.setVisibility(VISIBLE);
            binding.iconView.setVisibility(VISIBLE);
            return;
        }

        if (!TextUtils.isEmpty(intro.intro)) {
            // Collapse runs of blank lines, then turn the remaining line breaks into spaces
            String regex = "(\r?\n(\\s*\r?\n)+)";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(intro.intro);
            // A run of two or more line breaks, including lines holding only whitespace, collapses
            // to one \r\n. The next step turns each \n into a space, so "A\n\n\nB" becomes
            // "A\r\nB" and then "A\r B", while "A\nB" becomes "A B". The result is written back
            // into intro, so the caller's object holds the changed text afterward.
            intro.intro = m.replaceAll("\r\n");
            intro.intro = intro.intro.replaceAll("\n", " ");
            binding.thirdLabel.setText(intro.intro);
            binding.thirdLabel.setVisibility(VISIBLE);
            // The subtitle placeholder is shown only when there is no intro text.
            binding.subtitleView.setVisibility(GONE);
        } else {
            binding.thirdLabel.setVisibility(GONE);
            binding.subtitleView.setVisibility(VISIBLE);
        }
        // The agency text, its companion label and the divider are shown or hidden together.
        if (TextUtils.isEmpty(intro.agency)) {
            binding.secondLabel.setVisibility(GONE);
            binding.firstLabel.setVisibility(GONE);
            binding.dividerView.setVisibility(GONE);
        } else {
            binding.secondLabel.setVisibility(VISIBLE);
            binding.firstLabel.setVisibility(VISIBLE);
            binding.dividerView.setVisibility(VISIBLE);
            binding.secondLabel.setText(intro.agency);
        }
        // Disabled only dims the icon to 15% opacity. Clicks still reach onIntroClick, which then
        // shows the toast.
        binding.iconView.setAlpha(enabled ? 1f : 0.15f);
        binding.iconView.setVisibility(VISIBLE);
        // The lambda captures enabled, intro and knbNavigator, so each bind replaces the listener
        // with fresh values.
        binding.iconView.setOnClickListener(v -> onIntroClick(enabled, intro, knbNavigator, v));
        final int padding = DensityUtils.dpToPx(13);
        MovieImageUtils.expandTouchArea(binding.iconView, padding, padding, padding, padding);
    }

    /**
     * A missing context, or an empty jumpUrl when enabled, does nothing. When disabled, it shows
     * the R.string.avt toast without logging a click.
     */
    private void onIntroClick(boolean enabled, ActorIntro intro, KnbNavigator knbNavigator, View v) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), intro, knbNavigator, v}, this, changeQuickRedirect, 2605848)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), intro, knbNavigator, v}, this, changeQuickRedirect, 2605848);
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (!enabled) {
            ToastUtils.show(context, context.getString(R.string.avt));
            return;
        }
        if (!TextUtils.isEmpty(intro.jumpUrl)) {
            EventTracker.logClick("c_moviepro_c9283snw", "b_moviepro_7jou383s_mc");
            knbNavigator.openUrl(context, intro.jumpUrl);
        }
    }

}
