/*
 * Shows a white, vertical card of comparison rows built from a list of WishNumVO, with two numeric
 * figures per row. By default it lists the first three rows and can be expanded to all of them.
 * setData stores the list, resets the card to collapsed and rebuilds through refreshItems, and a
 * click on the expand frame flips the flag and rebuilds in the same way. A null or empty list, or
 * an error passed to showError, replaces the rows with a shared empty view. Retry from that view
 * is handed to the listener field.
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
import com.sankuai.moviepro.model.entities.movieboard.WishNumVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.modules.knb.JumpHandler;

import java.util.List;

/**
 * Each method consults PatchProxy with changeQuickRedirect first; when a replacement is
 * registered, the call goes to accessDispatch and, where a return follows, the body is skipped.
 */
public final class WantCompareBlock extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否展开
     */
    public boolean expanded = false;

    /**
     * 数据
     */
    public List<WishNumVO> data;

    /**
     * RetryListener
     */
    public RetryListener listener;

    /**
     * LayoutInflater
     */
    public LayoutInflater inflater;

    /**
     * BindView fields are set by ButterKnife.bind in the constructor and nulled by
     * WantCompareBlock_ViewBinding.unbind.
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
     * Always passes a null attribute set, and the dispatch check runs only after the chained
     * constructors have finished.
     */
    public WantCompareBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2689237)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2689237);
        }
    }

    /**
     * The attrs parameter is not used; null and a zero style are forwarded.
     */
    private WantCompareBlock(Context context, AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, 9785803)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, 9785803);
        }
    }

    /**
     * When dispatched, this returns before inflating, so no layout is added and nothing is bound.
     */
    private WantCompareBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, 0}, this, changeQuickRedirect, 14913258)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, 0}, this, changeQuickRedirect, 14913258);
            return;
        }
        // Inflates straight into this view; bind then needs every required id to be present in
        // this layout.
        inflate(getContext(), R.layout.abu, this);
        ButterKnife.bind(this);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        // Kept for createItemView, which inflates a new row per shown entry on each refresh.
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Called through the binding's debounced listener on the expand frame.
     */
    @OnClick(R.id.a4b)
    public final void flExpandOnClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7807176)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7807176);
            return;
        }
        // The click is logged before toggling, whichever the resulting state.
        AnalyseTracker.trackClick("c_qoics0e2", "b_cuo9fec3", new Object[0]);
        // With 6 items, toggling from collapsed rebuilds 6 rows, and toggling back rebuilds 3.
        expanded = !expanded;
        refreshItems();
    }

    /**
     * Replacing the data always collapses the card; null or an empty list shows the empty state.
     */
    public final void setData(List<WishNumVO> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 1068335)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 1068335);
            return;
        }
        this.data = data;
        expanded = false;
        refreshItems();
    }

    /**
     * Hides the content and shows emptyView, hiding the retry button first so that only the
     * generic branch shows it.
     */
    public final void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 12434654)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 12434654);
            return;
        }
        llContent.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        emptyView.findViewById(R.id.ba1).setVisibility(GONE);
        // Only a RetrofitException with kind 1 lands here; other kinds get the generic message
        // with retry.
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        } else {
            // Empty data shows its own icon and message with no retry, and it is also what
            // refreshItems passes for an empty list.
            if (throwable instanceof EmptyDataException) {
                ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
                ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.os));
                return;
            }
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.aak));
            // Any other throwable, null included, reaches this generic branch with retry visible.
            emptyView.findViewById(R.id.ba1).setVisibility(VISIBLE);
            emptyView.findViewById(R.id.ba1).setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Without a listener the tap is ignored; otherwise the listener's onRetry gets
                    // 3.
                    if (listener != null) {
                        listener.onRetry(3);
                    }
                }
            });
        }
    }

    //刷新条目列表
    private void refreshItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5796029)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5796029);
            return;
        }

        // Removing the old rows first keeps each refresh from appending duplicates.
        llItemContainer.removeAllViews();
        // Null and empty lists both route to the empty-data state.
        if (data == null || data.isEmpty()) {
            showError(new EmptyDataException());

        } else {
            // Reverses a previous showError so the rows become visible again.
            llContent.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            // The toggle appears only when there are more than three items to reveal.
            if (data.size() <= 3) {
                flExpand.setVisibility(GONE);
            } else {
                flExpand.setVisibility(VISIBLE);
            }

            // The expanded label and arrow are shown, and every item gets a row.
            if (expanded) {
                tvExpand.setText(R.string.in);
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ww, 0);

                for (int i = 0; i < data.size(); i++) {
                    llItemContainer.addView(createItemView(data.get(i), i));
                }

            } else {
                tvExpand.setText(R.string.a2e);
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wy, 0);

                // Math.min limits the loop: 1 item gives row 0 only, and 5 items give rows 0 to 2.
                for (int i = 0; i < Math.min(3, data.size()); i++) {
                    llItemContainer.addView(createItemView(data.get(i), i));
                }
            }
        }
    }

    //根据索引，创建条目View
    private View createItemView(final WishNumVO item, int index) {
        if (PatchProxy.isSupport(new Object[]{item, index}, this, changeQuickRedirect, 14430886)) {
            return (View) PatchProxy.accessDispatch(new Object[]{item, index}, this, changeQuickRedirect, 14430886);
        }

        // Inflated against the container without attaching, so refreshItems controls the insertion
        // while the row still gets its layout params.
        View view = inflater.inflate(R.layout.abv, llItemContainer, false);
        // Odd indexes receive a fixed light background, so the rows alternate.
        if (index % 2 != 0) {
            view.setBackgroundColor(0xFFFBFBFB);
        }

        ((TextView) view.findViewById(R.id.tv_title)).setText(item.name);
        ((TextView) view.findViewById(R.id.bxe)).setText(item.releaseInfo);

        ((TextView) view.findViewById(R.id.c7u)).setText(item.sumWishNumDesc);
        ((TextView) view.findViewById(R.id.c27)).setText(item.yesterdayWishNumDesc);
        ((TextView) view.findViewById(R.id.c7u)).setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
        ((TextView) view.findViewById(R.id.c27)).setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));

        // Each row's listener holds its own item and sends its movieId to the tracker as an
        // Integer before opening the detail.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                AnalyseTracker.trackClick("c_qoics0e2", "b_1uomzvpq", new Object[]{"movie_id", Integer.valueOf(item.movieId)});
                JumpHandler.getInstance().openMovieDetail(getContext(), item.movieId);
            }
        });

        return view;
    }
}
