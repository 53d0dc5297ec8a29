/*
 * A pull-to-refresh header that only swaps the text of one TextView as the PtrFrame reports pull
 * states. The constructor inflates R.layout.ov into the view and keeps its R.id.b7n TextView in
 * statusText. Each PullHeader callback then writes one of three string resources into it. Starting
 * a pull or pulling back shows aej, passing the refresh offset while moving down shows aen, and
 * releasing or beginning a refresh shows acl. onReset leaves the text unchanged.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.pull.indicator.PullIndicator;

/**
 * 查询加载刷新视图
 */
public class RefreshHeaderView extends FrameLayout implements PullHeader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until initView runs. Every state callback writes to it.
     */
    public TextView statusText;

    public RefreshHeaderView(Context context) {
        super(context);
        // When a patch takes the constructor, initView is not called here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13397454)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13397454);
        } else {
            initView(null);
        }
    }

    @Override
    public void onPulling(PtrFrame frame, boolean movingDown, byte status, PullIndicator pullIndicator) {
        if (PatchProxy.isSupport(new Object[]{frame, new Byte(movingDown ? (byte) 1 : (byte) 0), new Byte(status), pullIndicator}, this, changeQuickRedirect, 8993870)) {
            PatchProxy.accessDispatch(new Object[]{frame, new Byte(movingDown ? (byte) 1 : (byte) 0), new Byte(status), pullIndicator}, this, changeQuickRedirect, 8993870);
            return;
        }
        //相对于下拉距离而言
        final int refreshPosition = frame.getOffsetToRefresh();
        //视图下拉位置
        final int currentPos = pullIndicator.getCurrentPosition();
        final int lastPos = pullIndicator.getLastPosition();

        // Both conditions must hold: the header is past the refresh offset and is still moving
        // down. With an offset of 120, going from 115 to 125 sets the text, but going back from
        // 130 to 125 does not.
        if (currentPos > refreshPosition && lastPos < currentPos) {
            statusText.setText(getContext().getString(R.string.aen));
        }
    }


    /**
     * Inflating with this as the root attaches the layout, so the returned view is this and the
     * lookup finds the child. The attrs argument is not read.
     */
    public void initView(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, 12358945)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, 12358945);
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ov, this);
        statusText = (TextView) view.findViewById(R.id.b7n);
    }

    /**
     * Does nothing, so the next callback's text replaces whatever is shown.
     */
    @Override
    public void onReset(PtrFrame frame) {

    }

    /**
     * Shows the same text as onPullBack.
     */
    @Override
    public void onStartPull(PtrFrame frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, 5511730)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, 5511730);
            return;
        }
        statusText.setText(getContext().getString(R.string.aej));
    }

    @Override
    public void onPullBack(PtrFrame frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, 8345419)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, 8345419);
            return;
        }
        statusText.setText(getContext().getString(R.string.aej));
    }

    /**
     * Shows the same text as showRefreshingText, so the text does not change when the refresh
     * begins.
     */
    @Override
    public void onReleaseToRefresh(PtrFrame frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, 5074534)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, 5074534);
            return;
        }
        statusText.setText(getContext().getString(R.string.acl));
    }

    /**
     * Delegates to showRefreshingText, which callers can also invoke directly.
     */
    @Override
    public void onRefreshBegin(PtrFrame frame) {
        if (PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, 1617026)) {
            PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, 1617026);
            return;
        }
        showRefreshingText();
    }

    public final void showRefreshingText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3472305)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3472305);
            return;
        }
        statusText.setText(getContext().getString(R.string.acl));
    }
}
