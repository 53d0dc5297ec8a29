/*
 * Shows a row of hot-index cells, one for each entry of a DrarevelHot's indexList, side by side in
 * the inherited container. The constructor sets the click handler and the container layout once.
 * bindHot then stores the navigator, link and movie id that the click handler reads, sets the
 * title and optional tip icon, and rebuilds the row. updateValues later rewrites only the numbers
 * of cells that are already bound, so it does nothing until bindHot has run with a non-empty list.
 */
package com.sankuai.moviepro.views.block.movienetdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.wbmoviedetail.DrarevelHot;
import com.sankuai.moviepro.model.entities.wbmoviedetail.DrarevelRealHot;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.block.detail.DetailBlockView;

import java.util.List;

public class HotIndexView extends DetailBlockView {
    /**
     * Set by bindHot and read at click time; a click does nothing while this or jumpUrl is unset.
     */
    public KnbNavigator jumpHandler;

    public String jumpUrl;

    public long movieId;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Can be longer than indexList, because bindHot keeps a longer array from an earlier bind.
     * Only the first indexList.size() cells are in the container.
     */
    public IncreaseNumberView[] indexViews;

    public List<DrarevelRealHot> indexList;

    public HotIndexView(Context context) {
        super(context);
        // When a replacement for this method is registered on changeQuickRedirect, accessDispatch
        // runs it and the body below is skipped; every method in this file starts with the same
        // guard.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12816910)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12816910);
            return;
        }
        initLayout();
    }

    private void initLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9627442)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9627442);
            return;
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link and the click event are both skipped until bindHot has supplied a
                // handler and a non-empty URL.
                if (jumpHandler != null && !TextUtils.isEmpty(jumpUrl)) {
                    jumpHandler.openLink(getContext(), jumpUrl);
                    EventTracker.writeClickWithArgs("c_moviepro_fx01q33u", "b_moviepro_lj5htf0q_mc", "movie_id", movieId);
                }
            }
        });

        container.setOrientation(LinearLayout.HORIZONTAL);

        container.setPadding(DensityUtils.dpToPx(2), 0, 0, DensityUtils.dpToPx(12));
    }

    public final IncreaseNumberView createIndexView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11687884)) {
            return (IncreaseNumberView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11687884);
        }

        IncreaseNumberView indexView = new IncreaseNumberView(getContext());
        // A width of 0 with weight 1 gives each cell an equal share of the horizontal container.
        // For example, three cells each get a third of the width left after margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;

        params.leftMargin = DensityUtils.dpToPx(10);
        indexView.setLayoutParams(params);

        return indexView;
    }

    /**
     * update indexViews
     */
    public void updateValues(String[] values) {
        if (PatchProxy.isSupport(new Object[]{values}, this, changeQuickRedirect, 1733933)) {
            PatchProxy.accessDispatch(new Object[]{values}, this, changeQuickRedirect, 1733933);
            return;
        }
        // The values are matched to cells by position, so the counts must agree exactly. If
        // indexList has 3 entries and values has 2, nothing is updated.
        if (indexViews == null || ListUtils.isEmpty(indexList) || values == null || values.length != indexList.size())
            return;
        for (int i = 0; i < values.length; i++) {
            // The length check covers a longer array reused from an earlier bind. Only visible
            // cells are updated, and each keeps the diff flag from the bound list.
            if (indexViews.length > i && indexViews[i].getVisibility() == VISIBLE) {
                indexViews[i].setNumber(values[i], indexList.get(i).diff);
            }
        }
    }

    public void bindHot(final DrarevelHot info, KnbNavigator handler, long movieId) {
        if (PatchProxy.isSupport(new Object[]{info, handler, new Long(movieId)}, this, changeQuickRedirect, 15357160)) {
            PatchProxy.accessDispatch(new Object[]{info, handler, new Long(movieId)}, this, changeQuickRedirect, 15357160);
            return;
        }
        // On an empty bind the block is hidden, but the handler, URL, movie id and indexList from
        // the previous bind are kept.
        if (info == null || ListUtils.isEmpty(info.indexList)) {
            setVisibility(GONE);
            return;
        }

        jumpHandler = handler;
        jumpUrl = info.jumpUrl;
        this.movieId = movieId;

        setVisibility(VISIBLE);

        setAvatarResource(R.drawable.ah5).setTitle(info.title);

        setContent("");

        // The tip icon and its footer click are only set up when tipInfo is present; this branch
        // has no else.
        if (!TextUtils.isEmpty(info.tipInfo)) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.aj7));
            footerLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MovieProUtils.showPopupWithOffset(getContext(), iconView, HotIndexView.this, info.tipInfo, false, 1, true);
                }
            });
        }
        // Saved here so that updateValues can pair later values with these entries and their diff
        // flags.
        this.indexList = info.indexList;

        showContainer();
        // The container is cleared before cells are added, so a reused cell is never added twice.
        container.removeAllViews();
        int size = info.indexList.size();
        // Cells are created on the first bind and again when a later list is longer; otherwise
        // they are reused.
        if (indexViews == null || indexViews.length < size) {
            indexViews = new IncreaseNumberView[size];
            for (int i = 0; i < size; i++) {
                indexViews[i] = createIndexView();
            }
        }
        for (int i = 0; i < size; i++) {
            DrarevelRealHot hot = info.indexList.get(i);
            // Without a navigator the number is always shown with diff set to false.
            if (handler == null) {
                indexViews[i].setTitle(hot.title).setNumber(hot.valueDesc, false);
            } else {
                indexViews[i].setTitle(hot.title).setNumber(hot.valueDesc, hot.diff);
            }

            container.addView(indexViews[i]);
        }

    }
}
