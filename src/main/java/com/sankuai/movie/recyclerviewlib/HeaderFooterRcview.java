/*
 * A RecyclerView subclass that accepts only a LoadableRecyclerAdapter and routes header and footer
 * work to it. setAdapter stores the accepted adapter in headerFooterAdapter, and every header,
 * footer and count method then calls through that field, so setAdapter with such an adapter must
 * come first. moveToPosition counts the headers in when it scrolls. Each non-constructor method
 * first asks PatchProxy whether it supports the call; if so, it hands the call to
 * PatchProxy.accessDispatch and returns without running its own body.
 */
package com.sankuai.movie.recyclerviewlib;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.LoadableRecyclerAdapter;

public class HeaderFooterRcview extends BaseRecyclerView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setAdapter receives a LoadableRecyclerAdapter. The header, footer and count
     * methods dereference it, so calling them earlier throws NullPointerException.
     */
    protected LoadableRecyclerAdapter headerFooterAdapter;

    public HeaderFooterRcview(Context context) {
        super(context);
    }

    public HeaderFooterRcview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderFooterRcview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, 7609, new Class[]{RecyclerView.Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, 7609, new Class[]{RecyclerView.Adapter.class}, Void.TYPE);
            return;
        }
        // A null adapter goes to super.setAdapter unchanged, and the early return keeps it away
        // from the type check below.
        if (null == adapter) {
            super.setAdapter(null);
            return;
        }
        // The adapter is set on the view before the field is updated; any other adapter type falls
        // through to the exception below.
        if (adapter instanceof LoadableRecyclerAdapter) {
            super.setAdapter(adapter);
            headerFooterAdapter = (LoadableRecyclerAdapter) adapter;
            return;
        }
        throw new UnsupportedOperationException("HeaderFooterRcview only support HeaderFooterAdapter!");
    }

    /**
     * Hands the scroll to RecyclerViewUtils with the orientation, the layout manager and the
     * header count, passing itemCount before positionStart. Because getHeaderCount reads
     * headerFooterAdapter, this also needs an adapter set first.
     */
    @Override
    public void moveToPosition(int positionStart, int itemCount) {

        if (PatchProxy.isSupport(new Object[]{positionStart, itemCount}, this, changeQuickRedirect, false, 7610, new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{positionStart, itemCount}, this, changeQuickRedirect, false, 7610, new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        // 位置需计入Header的数量
        RecyclerViewUtils.moveToPosition(this, getOritation(), layoutManager, itemCount, positionStart, getHeaderCount());

    }

    /**
     * 添加一个Header
     */
    public void addHeaderView(View header) {
        if (PatchProxy.isSupport(new Object[]{header}, this, changeQuickRedirect, false, 7611, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{header}, this, changeQuickRedirect, false, 7611, new Class[]{View.class}, Void.TYPE);
            return;
        }
        headerFooterAdapter.addHeaderView(header);
    }

    /**
     * 添加一个Footer
     */
    public void addFooterView(View footer) {
        if (PatchProxy.isSupport(new Object[]{footer}, this, changeQuickRedirect, false, 7612, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{footer}, this, changeQuickRedirect, false, 7612, new Class[]{View.class}, Void.TYPE);
            return;
        }
        headerFooterAdapter.addFooterView(footer);
    }

    /**
     * 移除一个Header
     */
    public void removeHeaderView(View header) {
        if (PatchProxy.isSupport(new Object[]{header}, this, changeQuickRedirect, false, 7613, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{header}, this, changeQuickRedirect, false, 7613, new Class[]{View.class}, Void.TYPE);
            return;
        }
        headerFooterAdapter.removeHeaderView(header);
    }

    /**
     * 移除一个Footer
     */
    public void removeFooterView(View footer) {
        if (PatchProxy.isSupport(new Object[]{footer}, this, changeQuickRedirect, false, 7614, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{footer}, this, changeQuickRedirect, false, 7614, new Class[]{View.class}, Void.TYPE);
            return;
        }
        headerFooterAdapter.removeFooterView(footer);
    }

    /**
     * 得到Header的数量
     */
    public int getHeaderCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7615, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7615, new Class[0], Integer.TYPE)).intValue();
        }
        // Counts are read from the adapter at call time, so they reflect headers added or removed
        // since the adapter was set.
        return headerFooterAdapter.getHeaderCount();
    }

    /**
     * 得到Footer的数量
     */
    public int getFooterCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7616, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7616, new Class[0], Integer.TYPE)).intValue();
        }
        return headerFooterAdapter.getFooterCount();
    }
}
