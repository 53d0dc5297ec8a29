/*
 * Drives two TextViews as the previous and next controls of a date bar. The text setters change
 * one view's visibility and text. The enabled setters hand that same view to TextDrawableStyler to
 * restyle its arrow. The getters return the stored views. Each method first asks PatchProxy
 * whether changeQuickRedirect holds a replacement under that method's number; if it does, the call
 * is dispatched there and the body is skipped.
 */
package com.sankuai.moviepro.views.customviews.dateview.listener;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.utils.TextDrawableStyler;

public class DateNavigatorImpl implements DateNavigator{
    /**
     * Static, so one redirect object covers every instance; it is passed to each PatchProxy check
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView preView;
    public TextView nextView;

    /**
     * Both views are stored as given and used by every later call, so they must be non-null before
     * any setter runs.
     */
    public DateNavigatorImpl(TextView preView, TextView nextView) {
        if (PatchProxy.isSupport(new Object[]{preView, nextView}, this, changeQuickRedirect, 7472789)) {
            PatchProxy.accessDispatch(new Object[]{preView, nextView}, this, changeQuickRedirect, 7472789);
            return;
        }
        this.preView = preView;
        this.nextView = nextView;
    }

    @Override
    public void setNextText(boolean showNext, String nextText){
        if (PatchProxy.isSupport(new Object[]{new Byte(showNext ? (byte) 1 : (byte) 0), nextText}, this, changeQuickRedirect, 1855238)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showNext ? (byte) 1 : (byte) 0), nextText}, this, changeQuickRedirect, 1855238);
            return;
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout, so the other side does
        // not shift; the text is still updated while hidden.
        nextView.setVisibility(showNext ? View.VISIBLE : View.INVISIBLE);
        nextView.setText(nextText);
    }

    @Override
    public void setPreText(boolean showPre, String preText){
        if (PatchProxy.isSupport(new Object[]{new Byte(showPre ? (byte) 1 : (byte) 0), preText}, this, changeQuickRedirect, 5494613)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showPre ? (byte) 1 : (byte) 0), preText}, this, changeQuickRedirect, 5494613);
            return;
        }
        preView.setVisibility(showPre ? View.VISIBLE : View.INVISIBLE);
        preView.setText(preText);
    }

    @Override
    public void setPreEnabled(boolean active){
        if (PatchProxy.isSupport(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 508732)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 508732);
            return;
        }
        // The app-wide context from MovieProApplication is used for styling, not the view's own
        // context.
        TextDrawableStyler.applyLeftArrowStyle(active, MovieProApplication.getAppContext(), preView);
    }

    @Override
    public void setNextEnabled(boolean active){
        if (PatchProxy.isSupport(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9247715)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9247715);
            return;
        }
        // Mirror of setPreEnabled, applying the right-arrow style to nextView.
        TextDrawableStyler.applyRightArrowStyle(active, MovieProApplication.getAppContext(), nextView);
    }

    @Override
    public View getNextView() {
        return nextView;
    }

    @Override
    public View getPreView() {
        return preView;
    }

}
