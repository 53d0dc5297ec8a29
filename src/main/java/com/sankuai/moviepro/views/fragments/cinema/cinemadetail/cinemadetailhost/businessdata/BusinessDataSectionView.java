/*
 * Builds the business-data card for one TodayData: a title plus a row of BusinessDataItemView
 * cells, one per data item, each given equal width. bindData hides the card when the data is
 * missing or has no items. Otherwise it sets the title, makes the whole card open data.jumpUrl
 * through the KnbNavigator when that URL is present, and rebuilds the row. Items with tip text get
 * a click handler that shows the tip in a popup anchored on the tapped view. Card and tip clicks
 * are both logged through EventTracker.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinema.CinemaBusinessData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class BusinessDataSectionView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public APTextView titleView;
    public LinearLayout itemsContainer;

    public BusinessDataSectionView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13443606)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13443606);
            return;
        }
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5360575)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5360575);
            return;
        }
        inflate(context, R.layout.gm, this);
        this.setBackgroundResource(R.drawable.fo);
        titleView = findViewById(R.id.tv_title);
        itemsContainer = findViewById(R.id.amc);
    }

    public void bindData(final CinemaBusinessData.TodayData data, final KnbNavigator navigator) {
        if (PatchProxy.isSupport(new Object[]{data, navigator}, this, changeQuickRedirect, 8246812)) {
            PatchProxy.accessDispatch(new Object[]{data, navigator}, this, changeQuickRedirect, 8246812);
            return;
        }
        // Null data or an empty dataList sets the card to GONE and returns before touching the
        // title or children. A later bind with items makes it VISIBLE again.
        if(data == null || ListUtils.isEmpty(data.dataList)){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        final Context context = getContext();
        if(context == null){
            return;
        }
        // Falls back to a fixed string resource when data.title is null or empty.
        titleView.setText(TextUtils.isEmpty(data.title) ? context.getString(R.string.ap2) : data.title);
        // The card gets a click listener only when jumpUrl is non-empty. The click is logged
        // before the link is opened.
        if(!TextUtils.isEmpty(data.jumpUrl)){
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.writeClickWithArgs("c_moviepro_4275u6mb","b_moviepro_al97onlc_mc");
                    navigator.openLink(context, data.jumpUrl);
                }
            });
        }
        // Clearing first means repeated calls rebuild the row instead of appending to it.
        itemsContainer.removeAllViews();
        for (final CinemaBusinessData.TodayData.TodayDataItem item : data.dataList) {
            // Items without tip text get null, so their tip view has no click handler.
            OnClickListener clickListener = TextUtils.isEmpty(item.tip) ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tag is put on the tapped tip view before that view is passed to
                    // showSimpleTextPopup as the anchor, together with the root view and the tip
                    // text.
                    v.setTag("w:0:10");
                    MovieProUtils.showSimpleTextPopup(context,v,getRootView(), item.tip);
                    EventTracker.writeClickWithArgs("c_moviepro_4275u6mb","b_moviepro_ddxmvo8o_mc");
                }
            };
            BusinessDataItemView itemView = new BusinessDataItemView(context, item, clickListener);
            itemsContainer.addView(itemView);
            ((LinearLayout.LayoutParams)itemView.getLayoutParams()).width = 0;
            ((LinearLayout.LayoutParams)itemView.getLayoutParams()).weight = 1f;
        }
        itemsContainer.invalidate();
    }
}
