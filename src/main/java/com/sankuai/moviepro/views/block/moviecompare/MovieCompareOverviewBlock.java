/*
 * Shows a one-row summary of a compared movie. The constructor inflates a layout into this
 * horizontal LinearLayout and caches its six TextViews, and setData then copies a
 * MovieComparisonOverview into them. Each method first asks PatchProxy whether a redirect is
 * registered for it; when one is, it hands the call over and skips its own body. setData writes
 * through the cached views, so it only works after construction has bound them.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonOverview;

public class MovieCompareOverviewBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView nameText;

    public TextView categoryText;

    public TextView sumBoxText;

    public TextView scoreText;

    public TextView wishNumText;

    public TextView releaseText;

    public MovieCompareOverviewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 16565268)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 16565268);
        } else {
            initView();
        }
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 814887)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 814887);
            return;
        }
        // The layout is inflated with this block as its root, so bindViews can search the block
        // itself for the child ids.
        View.inflate(getContext(), R.layout.ey, this);
        bindViews(this);
        // Row height is fixed at 60dp converted to pixels. Because the params are set on the view
        // itself, a parent that adds it with addView(view) keeps them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(60.0f)));
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14462455)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14462455);
            return;
        }
        // Each lookup searches the given view's subtree. If the inflated layout lacks an id, that
        // field stays null and setData will fail on it.
        this.nameText = (TextView) view.findViewById(R.id.c1y);
        this.categoryText = (TextView) view.findViewById(R.id.c7a);
        this.sumBoxText = (TextView) view.findViewById(R.id.bwe);
        this.scoreText = (TextView) view.findViewById(R.id.bwf);
        this.wishNumText = (TextView) view.findViewById(R.id.bwg);
        this.releaseText = (TextView) view.findViewById(R.id.bxu);
    }

    public void setData(MovieComparisonOverview data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 10852415)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 10852415);
            return;
        }
        this.nameText.setText(data.name);
        // Comma-separated categories become slash-separated, so "Drama,Romance" shows as
        // "Drama/Romance". category must be non-null here.
        this.categoryText.setText(data.category.replace(",", "/"));
        this.sumBoxText.setText(data.sumBoxInfo);
        this.scoreText.setText(data.score);
        this.wishNumText.setText(data.wishNum);
        // The release view is shown only while data.release is false. It is removed from layout
        // (GONE) once release is true.
        this.releaseText.setVisibility(data.release ? View.GONE : View.VISIBLE);
    }
}
