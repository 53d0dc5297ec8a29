/*
 * Shows a white, vertical card of comparison rows built from a list of MoviePreSellVO: the first
 * three rows by default, or all of them once the user expands the card. setData stores the list,
 * resets the card to collapsed and calls refreshItems. refreshItems clears the row container, then
 * either rebuilds the rows through createItemView or, for a null or empty list, falls into
 * showError. A click on the expand frame flips the expanded flag and rebuilds the rows the same
 * way. showError hides the content and fills a shared empty view whose icon, message and retry
 * button depend on the error, and a retry tap goes to the listener field.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.movieboard.MoviePreSellVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.modules.knb.JumpHandler;

import java.util.List;

/**
 * Each method first asks PatchProxy whether changeQuickRedirect holds a replacement for it; if so
 * the call is handed to accessDispatch, and where a return follows, the rest of the body is
 * skipped.
 */
public final class PresellCompareBlock extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否展开
     */
    public boolean expanded = false;

    /**
     * 数据
     */
    public List<MoviePreSellVO> data;

    /**
     * RetryListener
     */
    public RetryListener listener;

    /**
     * LayoutInflater
     */
    public LayoutInflater inflater;

    /**
     * Fields marked with BindView are filled by ButterKnife.bind in the constructor and nulled by
     * the binding's unbind, so they are unusable before binding and after unbinding.
     */
    @BindView(R.id.an_)
    public LinearLayout llItemContainer;
    @BindView(R.id.a4b)
    public FrameLayout flExpand;
    @BindView(R.id.byb)
    public TextView tvExpand;

    @BindView(R.id.a18)
    public View emptyView;

    @BindView(R.id.am3)
    public LinearLayout llContent;

    /**
     * Passes a null attribute set, so XML attributes never reach this view; the PatchProxy check
     * here runs only after the chained constructors have inflated and bound the layout.
     */
    public PresellCompareBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 7163270)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 7163270);
        }
    }

    /**
     * Ignores attrs and forwards null with a zero style.
     */
    private PresellCompareBlock(Context context, AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, 4018076)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, 4018076);
        }
    }

    /**
     * When dispatched, this returns before inflating, so the layout is not added and no view
     * fields are bound.
     */
    private PresellCompareBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, 0}, this, changeQuickRedirect, 3763316)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, 0}, this, changeQuickRedirect, 3763316);
            return;
        }
        // Inflates into this view itself, so every bound id must exist in this layout before bind
        // runs; ButterKnife.bind uses the matching _ViewBinding class, whose required lookups
        // throw when an id is absent.
        inflate(getContext(), R.layout.a4z, this);
        ButterKnife.bind(this);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        // Cached once for createItemView, which inflates a new row for each shown entry on every
        // refresh.
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Reached through the debounced click listener that the binding installs on the expand frame.
     */
    @OnClick(R.id.a4b)
    public final void flExpandOnClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12531251)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12531251);
            return;
        }
        // The click is logged before the toggle, whichever state it leads to.
        AnalyseTracker.trackClick("c_qoics0e2", "b_dq239v1v", new Object[0]);
        // Flipping the flag and then rebuilding means a collapse drops rows past the third: with 5
        // items, expanded shows 5 rows and collapsed shows 3.
        expanded = !expanded;
        refreshItems();
    }

    /**
     * New data always starts collapsed; null or an empty list ends in the empty state through
     * refreshItems.
     */
    public final void setData(List<MoviePreSellVO> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 6888967)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 6888967);
            return;
        }
        this.data = data;
        expanded = false;
        refreshItems();
    }

    /**
     * Hides the row content, shows emptyView and first hides the retry button, so only the generic
     * branch leaves it visible; the other branches set only their own icon and message.
     */
    public final void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 9047221)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 9047221);
            return;
        }
        llContent.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        emptyView.findViewById(R.id.ba1).setVisibility(GONE);
        // Only a RetrofitException whose kind is 1 takes this branch; any other kind falls through
        // to the generic message with retry.
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        } else {
            if (throwable instanceof EmptyDataException) {
                ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
                ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.oq));
                // Empty data gets its own icon and message and no retry button.
                return;
            }
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.aak));
            // Any other throwable ends here, including null, since instanceof is false for null.
            emptyView.findViewById(R.id.ba1).setVisibility(VISIBLE);
            emptyView.findViewById(R.id.ba1).setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // With no listener set, tapping retry does nothing; otherwise the listener's
                    // onRetry gets 4.
                    if (listener != null) {
                        listener.onRetry(4);
                    }
                }
            });
        }
    }

    //刷新条目列表
    private void refreshItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14237074)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14237074);
            return;
        }

        // Clearing first keeps rows from piling up across toggles and data changes.
        llItemContainer.removeAllViews();
        if (data == null || data.isEmpty()) {
            // The empty case goes through showError so that it shares the empty view and hides
            // llContent.
            showError(new EmptyDataException());

        } else {
            // Undoes an earlier showError, since the error view and the content share this block.
            llContent.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            // With three items or fewer the collapsed list already shows everything, so the toggle
            // is hidden.
            if (data.size() <= 3) {
                flExpand.setVisibility(GONE);
            } else {
                flExpand.setVisibility(VISIBLE);
            }

            // The label and the right-hand arrow icon follow the current state, and this loop adds
            // a row for every item.
            if (expanded) {
                tvExpand.setText(R.string.in);
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ww, 0);

                for (int i = 0; i < data.size(); i++) {
                    llItemContainer.addView(createItemView(data.get(i), i));
                }

            } else {
                tvExpand.setText(R.string.a2e);
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wy, 0);

                // Math.min caps the loop: 2 items give rows 0 and 1, and 7 items give rows 0 to 2.
                for (int i = 0; i < Math.min(3, data.size()); i++) {
                    llItemContainer.addView(createItemView(data.get(i), i));
                }
            }
        }
    }

    //根据索引，创建条目View
    private View createItemView(final MoviePreSellVO item, int index) {
        if (PatchProxy.isSupport(new Object[]{item, index}, this, changeQuickRedirect, 16578321)) {
            return (View) PatchProxy.accessDispatch(new Object[]{item, index}, this, changeQuickRedirect, 16578321);
        }

        // Passing the container as parent with attachToRoot false gives the row its layout params
        // and leaves the adding to refreshItems.
        View view = inflater.inflate(R.layout.a50, llItemContainer, false);
        // Odd indexes (1, 3, ...) get a fixed light background, so rows alternate; even rows keep
        // the layout's own background.
        if (index % 2 != 0) {
            view.setBackgroundColor(0xFFFBFBFB);
        }

        ((TextView) view.findViewById(R.id.tv_title)).setText(item.name);
        ((TextView) view.findViewById(R.id.bxe)).setText(item.releaseInfo);

        ((TextView) view.findViewById(R.id.buw)).setText(item.boxDesc);
        ((TextView) view.findViewById(R.id.c4s)).setText(item.showNumDesc);
        ((TextView) view.findViewById(R.id.c2l)).setText(item.showRate);
        ((TextView) view.findViewById(R.id.c72)).setText(item.sumBoxDesc);

        ((TextView) view.findViewById(R.id.buw)).setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
        ((TextView) view.findViewById(R.id.c4s)).setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
        ((TextView) view.findViewById(R.id.c2l)).setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
        ((TextView) view.findViewById(R.id.c72)).setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));

        // Each listener captures its own item, so a tap logs and opens that row's movieId, sent to
        // the tracker as a Long.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                AnalyseTracker.trackClick("c_qoics0e2", "b_s0xygtrs", new Object[]{"movie_id", Long.valueOf(item.movieId)});
                JumpHandler.getInstance().openMovieDetail(getContext(), item.movieId);
            }
        });

        return view;
    }
}
