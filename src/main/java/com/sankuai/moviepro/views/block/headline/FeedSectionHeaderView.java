/*
 * Section header laid out as a LinearLayout that holds a title, a vertical RecyclerView and a
 * "more" label with a small trailing drawable. The constructor inflates and configures all three.
 * Callers fill them through the public fields, including setting the list's adapter.
 * TopSpacingDecoration puts 10dp above every row except the first.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class FeedSectionHeaderView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public RecyclerView itemList;
    public TextView moreView;

    public FeedSectionHeaderView(Context context) {
        super(context);
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1252737)) {
            initViews();
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1252737);
        }
    }

    public final void initViews() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3153286)) {
            // The layout is inflated into this view, so the lookups below search its children.
            View itemView = inflate(getContext(), R.layout.pn, this);
            titleView = itemView.findViewById(R.id.title);
            itemList = itemView.findViewById(R.id.b_d);
            // The layout manager is set here because a RecyclerView lays out no rows without one.
            itemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // The decoration is added once per view; adding it again would double the spacing.
            itemList.addItemDecoration(new TopSpacingDecoration());
            moreView = itemView.findViewById(R.id.y2);
            Drawable drawable = getResources().getDrawable(R.drawable.x2);
            // setCompoundDrawables draws the drawable at its current bounds, so the bounds are set
            // first. That gives a 6dp square placed 2.5dp after the text.
            drawable.setBounds(0, 0, DensityUtils.dp2px(6.0F), DensityUtils.dp2px(6.0F));
            moreView.setCompoundDrawablePadding(DensityUtils.dp2px(2.5f));
            moreView.setCompoundDrawables(null, null, drawable, null);

        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3153286);
        }
    }

    /**
     * Inner, non-static class tied to the enclosing header. It adds top spacing only and draws
     * nothing.
     */
    public class TopSpacingDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (!PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 11101381)) {
                // Example: adapter positions 0, 1 and 2 get top offsets of 0, 10dp and 10dp. A
                // view whose position is NO_POSITION (-1) is not 0, so it also gets the spacing.
                if (parent.getChildAdapterPosition(view) != 0) {// 第一项无需顶部间距
                    outRect.top = DensityUtils.dp2px(10.0F);
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 11101381);
            }
        }

        public TopSpacingDecoration() {
            // The body runs only when PatchProxy reports a replacement, and the enclosing header
            // is passed along to it.
            if (PatchProxy.isSupport(new Object[]{FeedSectionHeaderView.this}, this, changeQuickRedirect, 5659071)) {
                PatchProxy.accessDispatch(new Object[]{FeedSectionHeaderView.this}, this, changeQuickRedirect, 5659071);
            }
        }
    }
}
