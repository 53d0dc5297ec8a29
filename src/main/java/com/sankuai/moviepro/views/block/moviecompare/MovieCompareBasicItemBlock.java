/*
 * Builds one 60 dp horizontal row that shows a single MovieComparisonOverview. The constructor
 * calls init, which inflates the row layout into this view and binds the six TextView fields
 * through ButterKnife. setData then copies the name, category, three column values and release
 * flag into those views. setData depends on init having bound the fields, so it is usable only
 * after a construction that went through init.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonOverview;

public class MovieCompareBasicItemBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bwe)
    public TextView tvColum1;
    @BindView(R.id.bwf)
    public TextView tvColum2;
    @BindView(R.id.bwg)
    public TextView tvColum3;
    @BindView(R.id.bxu)
    public TextView tvDingying;
    @BindView(R.id.c1y)
    public TextView tvName;
    @BindView(R.id.c7a)
    public TextView tvType;

    public MovieCompareBasicItemBlock(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes over the constructor, init is skipped here, so the fields stay
        // null unless the dispatched code sets them up.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16565268)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16565268);
        } else {
            init();
        }
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 814887)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 814887);
            return;
        }
        // Passing this as the root attaches the inflated children directly to the row, which is
        // why ButterKnife.bind(this) below can find them.
        inflate(getContext(), R.layout.ey, this);
        // The height is fixed: DensityUtils.dp2px turns 60 dp into pixels for the display, while
        // the width fills the parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(60.0f)));
        setOrientation(LinearLayout.HORIZONTAL);
        ButterKnife.bind(this);
    }

    public void setData(MovieComparisonOverview movieComparisonOverview) {
        Object[] objArr = {movieComparisonOverview};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10852415)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10852415);
            return;
        }
        this.tvName.setText(movieComparisonOverview.name);
        // Commas in the category become slashes, so "Drama,Romance" shows as "Drama/Romance".
        // category must not be null here, or replace throws.
        this.tvType.setText(movieComparisonOverview.category.replace(",", "/"));
        this.tvColum1.setText(movieComparisonOverview.sumBoxInfo);
        this.tvColum2.setText(movieComparisonOverview.score);
        this.tvColum3.setText(movieComparisonOverview.wishNum);
        // tvDingying is visible only while release is false. GONE, rather than INVISIBLE, also
        // frees its space once the movie is released.
        this.tvDingying.setVisibility(movieComparisonOverview.release ? View.GONE : View.VISIBLE);
    }
}
