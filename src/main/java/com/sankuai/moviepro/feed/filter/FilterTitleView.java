/*
 * Shows a Position's name as a fixed-height, non-interactive section header in a list. Every
 * constructor ends in init, which sets the layout params, padding, gravity and text color once, so
 * setData only swaps the text.
 */
package com.sankuai.moviepro.feed.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.feed.adapter.FeedItemView;
import com.sankuai.moviepro.feed.adapter.FilterItem;
import com.sankuai.moviepro.feed.adapter.ItemListener;
import com.sankuai.moviepro.model.entities.meta.Position;

import java.util.List;

public class FilterTitleView extends TextView implements FeedItemView<Position> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FilterTitleView(Context context) {
        super(context);
        init();
    }

    public FilterTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // As with setData, a redirect reported by PatchProxy replaces this whole setup.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11057, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11057, new Class[0], Void.TYPE);
            return;
        }
        // Full width, with a height from DensityUtils.dp(25.0f). The AbsListView params type
        // assumes the header sits directly in a list-based parent.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(25.0f)));
        setPadding(DensityUtils.dp(14.5f), 0, 0, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        // Turning off clicks, focus and the enabled state keeps the header from reacting to
        // touches the way a selectable row would.
        setClickable(false);
        setFocusable(false);
        setEnabled(false);
        setTextColor(getResources().getColor(R.color.hex_8F9296));
    }

    @Override
    public void setListener(ItemListener listener) {
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public void setData(Position position) {
        // A redirected call replaces the setText below entirely.
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 11058, new Class[]{Position.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 11058, new Class[]{Position.class}, Void.TYPE);
        } else {
            setText(position.getName());
        }
    }

    @Override
    public void setList(List<FilterItem> list) {
    }
}
