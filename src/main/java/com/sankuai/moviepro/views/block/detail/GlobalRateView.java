/*
 * Shows one rating row as a horizontal LinearLayout. The constructor inflates a title-and-text
 * binding and gives it fixed dp size and margins. bindRate fills the title and primary text from a
 * GlobalRate. When the rate has a jump URL, bindRate also makes the whole view open that URL
 * through the given KnbNavigator. A null rate hides the view instead.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.TitleTextBinding3;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.GlobalRate;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

public class GlobalRateView extends LinearLayout {
    /**
     * Every method here first asks PatchProxy.isSupport with its own number; on a match the call
     * goes through accessDispatch and the method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TitleTextBinding3 binding;

    public GlobalRateView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5812568)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5812568);
            return;
        }
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12995202)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12995202);
            return;
        }
        setOrientation(HORIZONTAL);
        // Inflated with attachToRoot true, so the root is already a child of this LinearLayout and
        // its params are LinearLayout.LayoutParams, which the cast below relies on.
        binding = TitleTextBinding3.inflate(LayoutInflater.from(context), this, true);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) binding.getRoot().getLayoutParams();
        // Gives 42dp height, 5dp below and 10dp on each side; the params are set back on the root
        // so the new values are applied.
        layoutParams.height = DensityUtils.dp(42f);
        layoutParams.bottomMargin = DensityUtils.dp(5f);
        layoutParams.leftMargin = DensityUtils.dp(10f);
        layoutParams.rightMargin = DensityUtils.dp(10f);
        binding.getRoot().setLayoutParams(layoutParams);
    }

    public void bindRate(GlobalRate rate, KnbNavigator jumpHandler) {
        if (PatchProxy.isSupport(new Object[]{rate, jumpHandler}, this, changeQuickRedirect, 14908293)) {
            PatchProxy.accessDispatch(new Object[]{rate, jumpHandler}, this, changeQuickRedirect, 14908293);
            return;
        }
        if (rate != null) {
            binding.titleText.setText(rate.title);
            binding.primaryText.setText(rate.ratingContent);
            // No click listener is attached for a null or empty jumpUrl.
            if (!TextUtils.isEmpty(rate.jumpUrl)) {
                setOnClickListener(v -> onRateClick(jumpHandler, rate, v));
            }
        } else {
            // GONE, not INVISIBLE, so a missing rate takes no layout space.
            setVisibility(GONE);
        }
    }

    private void onRateClick(KnbNavigator jumpHandler, GlobalRate rate, View v) {
        if (PatchProxy.isSupport(new Object[]{jumpHandler, rate, v}, this, changeQuickRedirect, 4303103)) {
            PatchProxy.accessDispatch(new Object[]{jumpHandler, rate, v}, this, changeQuickRedirect, 4303103);
            return;
        }
        // jumpHandler is the one captured from bindRate, and jumpUrl is read from rate when the
        // click happens.
        jumpHandler.openLink(getContext(), rate.jumpUrl);
    }
}
