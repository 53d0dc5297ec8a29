/*
 * Builds a card for one honor moment: a header that can open a link, an optional war-report row,
 * an amount text with an arrow, and a vertical list of item rows, one inflated per item. The
 * constructor inflates the layout, sets margins and background and creates the binding, which bind
 * then fills from a SummaryInfo.HonorMoment. The lambdas set in bind capture the navigator, the
 * moment or item and the movie id, and pass them to the private click handlers. Those handlers
 * open a URL through KnbNavigator or start MovieWarReportActivity, and some also log a click.
 * Every method first asks PatchProxy whether a patch replaces it; if so, the call goes to the
 * patch and the method's own body is skipped.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.HeaderItemBinding;
import com.sankuai.moviepro.databinding.HonorMomentBinding;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.SummaryInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.activities.movie.MovieWarReportActivity;

public class HonorMomentView extends ConstraintLayout {
    /**
     * Static hook that every PatchProxy check in this class passes along with the method's
     * arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in initView from the inflated layout, and read by bind for every child view it
     * fills.
     */
    public HonorMomentBinding binding;

    public HonorMomentView(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered, the dispatch replaces initView, so binding stays unset
        // unless the patch sets it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12783827)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12783827);
        } else {
            initView();
        }
    }

    public final void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11651169)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11651169);
            return;
        }
        // Because this view is passed as the root, the layout's children are attached to this view
        // and the returned view is this view itself, which is what the binding is built on.
        View inflate = View.inflate(getContext(), R.layout.ac7, this);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins in order left, top, right, bottom: 10dp on each side, none on top and 5dp below,
        // so stacked cards get a small gap.
        marginLayoutParams.setMargins(DensityUtils.dp2px(10.0f), 0, DensityUtils.dp2px(10.0f), DensityUtils.dp2px(5.0f));
        setLayoutParams(marginLayoutParams);
        this.binding = HonorMomentBinding.bind(inflate);
        setBackground(getResources().getDrawable(R.drawable.d8));
    }

    /**
     * Binds one honor moment; a null honorMoment leaves the view untouched. interactive gates the
     * war-report row, the amount arrow and the per-item clicks, and movieId is the movie the war
     * report opens with. Rows are appended to itemContainer and never cleared, so binding the
     * same view twice adds the items again.
     */
    public void bind(SummaryInfo.HonorMoment honorMoment, KnbNavigator knbNavigator, boolean interactive, long movieId) {
        // The boolean is packed as a Byte of 1 or 0 and the long as a Long, so every argument fits
        // the Object array handed to the patch dispatcher.
        Object[] objArr = {honorMoment, knbNavigator, new Byte(interactive ? (byte) 1 : (byte) 0), new Long(movieId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13418348)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13418348);
        } else if (honorMoment != null) {
            // An empty moduleName leaves whatever title text the layout already has.
            if (!TextUtils.isEmpty(honorMoment.moduleName)) {
                this.binding.titleText.setText(honorMoment.moduleName);
            }
            if (!TextUtils.isEmpty(honorMoment.jumpUrl)) {
                // The header gets a listener only when jumpUrl is non-empty; otherwise bind
                // attaches none to it.
                this.binding.headerLayout.setOnClickListener(v -> onMomentClick(knbNavigator, honorMoment, v));
            }
            // The row is shown only when a war report exists and interactive is true. Otherwise its
            // visibility stays as set in the layout.
            if (honorMoment.warReport != null && interactive) {
                this.binding.actionLayout.setVisibility(View.VISIBLE);
                this.binding.infoText.setText(honorMoment.warReport.infoDesc);
                // The icon URL is built for a 16 by 16 size before the image loads.
                this.binding.coverImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(honorMoment.warReport.iconUrl, 16, 16)).loadImage();
                // The click is attached only when iconUrl is non-empty, although it opens the
                // report by movieId.
                if (!TextUtils.isEmpty(honorMoment.warReport.iconUrl)) {
                    this.binding.actionLayout.setOnClickListener(v -> onWarReportClick(movieId, v));
                }
            }
            // With null or empty items, no rows are added, the amount text is not set and the
            // arrow is not attached.
            if (!ListUtils.isEmpty(honorMoment.items)) {
                int size = honorMoment.items.size();
                // With exactly one item, the amount text is pinned to the parent's top and right
                // edges (0 is the parent id). The new params replace the constraints the layout
                // gave it.
                if (size == 1) {
                    ConstraintLayout.LayoutParams amountParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    amountParams.topToTop = 0;
                    amountParams.rightToRight = 0;
                    this.binding.actionText.setLayoutParams(amountParams);
                }
                if (interactive) {
                    // setCompoundDrawables draws a drawable at its own bounds, so the 9dp square
                    // bounds must be set first or the arrow would have no size.
                    Drawable drawable = getResources().getDrawable(R.drawable.aj4);
                    int iconSize = DensityUtils.dp2px(9.0f);
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    this.binding.actionText.setCompoundDrawables((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                    // Tapping the amount opens the same jumpUrl as the header, but this path also
                    // logs a click.
                    this.binding.actionText.setOnClickListener(v -> onMomentJumpClick(knbNavigator, honorMoment, v));
                }
                LinearLayout linearLayout = this.binding.infoContainer;
                // Orientation is forced to vertical so the rows stack.
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < size; i++) {
                    SummaryInfo.HonorItem honorItem = honorMoment.items.get(i);
                    // Inflated without a parent, so the row's layout params come from the addView
                    // call below.
                    View itemView = View.inflate(getContext(), R.layout.pl, null);
                    HeaderItemBinding itemBinding = HeaderItemBinding.bind(itemView);
                    itemBinding.titleText.setText(honorItem.title);
                    itemBinding.valueText.setText(honorItem.timeDesc);
                    itemBinding.subtitleText.setText(honorItem.subTitle);
                    if (!TextUtils.isEmpty(honorItem.subTitle)) {
                        // Leave room on the row for the subtitle and the time
                        float subtitleWidth = itemBinding.subtitleText.getPaint().measureText(honorItem.subTitle);
                        float timeWidth = itemBinding.valueText.getPaint().measureText(honorItem.timeDesc);
                        // Room left for the title is the screen width minus 117dp, the subtitle
                        // width and the time width. On a 1080px screen where 117dp is 351px, with
                        // a subtitle of 120px and a time of 150px, the cap is 1080 - 351 - 120 -
                        // 150 = 459px.
                        float maxWidth = (((float) DensityUtils.getScreenWidth()) - ((float) DensityUtils.dp2px(117.0f))) - subtitleWidth;
                        itemBinding.titleText.setMaxWidth((int) (maxWidth - timeWidth));
                    }
                    // A row with an icon shows the avatar and hides the subtitle, yet the width
                    // cap above still reserves the subtitle's space. A row without an icon removes
                    // the avatar and keeps the subtitle.
                    if (!TextUtils.isEmpty(honorItem.iconUrl)) {
                        itemBinding.avatarImage.setImageUrl(honorItem.iconUrl).loadImage();
                        itemBinding.subtitleText.setVisibility(View.GONE);
                    } else {
                        itemBinding.avatarImage.setVisibility(View.GONE);
                    }
                    if (interactive) {
                        // Each row opens its own item's jumpUrl, not the moment's.
                        itemBinding.getRoot().setOnClickListener(v -> onItemClick(knbNavigator, honorItem, v));
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The first row gets no top margin, and each later row gets a 5dp gap above
                    // it.
                    if (i > 0) {
                        layoutParams.topMargin = DensityUtils.dp2px(5.0f);
                        linearLayout.addView(itemView, layoutParams);
                    } else {
                        linearLayout.addView(itemView, layoutParams);
                    }
                }
                // The amount text is set only after the rows are built, and only when there is at
                // least one item.
                this.binding.actionText.setText(honorMoment.amountDesc);
            }
        }
    }

    /**
     * Header tap: opens the moment's jumpUrl without logging a click.
     */
    private void onMomentClick(KnbNavigator knbNavigator, SummaryInfo.HonorMoment honorMoment, View view) {
        Object[] objArr = {knbNavigator, honorMoment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5299239)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5299239);
        } else {
            knbNavigator.openUrl(getContext(), honorMoment.jumpUrl);
        }
    }

    private void onMomentJumpClick(KnbNavigator knbNavigator, SummaryInfo.HonorMoment honorMoment, View view) {
        Object[] objArr = {knbNavigator, honorMoment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3805762)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3805762);
            return;
        }
        knbNavigator.openUrl(getContext(), honorMoment.jumpUrl);
        // The click is logged after the URL has been handed to the navigator.
        EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_ay6vm92w_mc");
    }

    /**
     * Logs the click with the movie id, then opens the war report for movieId with movieType 1.
     */
    private void onWarReportClick(long movieId, View view) {
        Object[] objArr = {new Long(movieId), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14317221)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14317221);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_048wgspc_mc", "movie_id", movieId);
        Intent intent = new Intent(getContext(), MovieWarReportActivity.class);
        intent.putExtra("movieId", movieId);
        intent.putExtra("movieType", 1);
        getContext().startActivity(intent);
    }

    /**
     * Row tap: opens the tapped item's own jumpUrl, with no click logged.
     */
    private void onItemClick(KnbNavigator knbNavigator, SummaryInfo.HonorItem honorItem, View view) {
        Object[] objArr = {knbNavigator, honorItem, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10361345)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10361345);
        } else {
            knbNavigator.openUrl(getContext(), honorItem.jumpUrl);
        }
    }
}
