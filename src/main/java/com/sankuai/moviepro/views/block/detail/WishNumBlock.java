/*
 * Shows a wish-count block: a large number in a custom typeface and a unit line built from the
 * model's unit plus a fixed suffix. createContentView inflates the layout and keeps the two text
 * views, which setData later writes. setData hides the block for a null model and otherwise shows
 * it with a fixed title. Award views can be appended to the inherited container, and
 * updateBoxOfficeLayout asks it to lay out again.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.DrarevelPraise;

public class WishNumBlock extends DetailBlockView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView wishNumText;
    public TextView wishUnitText;

    public WishNumBlock(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8928638)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8928638);
        }
    }

    @Override
    public View createContentView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13225440)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13225440);
        }
        // Inflated without a parent; the typeface is applied once here, only to the number, so
        // setData needs to set only text.
        View view = FrameLayout.inflate(getContext(), R.layout.zc, null);
        this.wishNumText = (TextView) view.findViewById(R.id.c1t);
        this.wishUnitText = (TextView) view.findViewById(R.id.c1u);
        Typeface typeface = FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_h_h.otf");
        this.wishNumText.setTypeface(typeface);
        return view;
    }

    public void addAwardView(com.sankuai.moviepro.views.block.boxoffice.DynamicAwardView dynamicAwardView) {
        Object[] objArr = {dynamicAwardView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1056407)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1056407);
        } else if (dynamicAwardView.getVisibility() == View.VISIBLE && !dynamicAwardView.hasDynamicAwardChild(this.container)) {
            this.container.addView(dynamicAwardView);
            dynamicAwardView.setContentPadding(0);
            dynamicAwardView.setTopLeftRightMargin(10, 0, 0);
        }
    }

    /** Lays the block out again after an award row was added, so the container grows to fit it. */
    public void updateBoxOfficeLayout() {
        this.container.requestLayout();
    }

    public void setData(DrarevelPraise drarevelPraise) {
        Object[] objArr = {drarevelPraise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5879680)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5879680);
        } else if (drarevelPraise == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            setBlockTitle("猫眼想看").setTitleIcon(R.drawable.ah5);
            // Unlike PraiseScoreBlock there is no emptiness check here, so an empty wishNumValue
            // still shows the block with a blank number.
            this.wishNumText.setText(drarevelPraise.wishNumValue);
            // The unit line is wishNumUnit followed by the fixed suffix, so an empty unit leaves
            // only the suffix.
            this.wishUnitText.setText(drarevelPraise.wishNumUnit + "人想看");
        }
    }
}
