/*
 * A two-option toggle row. Clicking dayTv colors it jz and firstTv hl, and clicking firstTv does
 * the reverse, so after any click exactly one of them carries jz. The fields and the click routing
 * come from DayLayout_ViewBinding. Both handlers first defer to PatchProxy when
 * changeQuickRedirect takes over their method id.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class DayLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.vm)
    public TextView dayTv;
    @BindView(R.id.a3i)
    public TextView firstTv;

    public DayListener listener;

    public interface DayListener {
    }

    public void setListener(DayListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.vm)
    public void requestDay(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10988072)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10988072);
            return;
        }
        // Both colors are set on every call, so repeated clicks on the same view leave the same
        // state.
        dayTv.setTextColor(getResources().getColor(R.color.jz));
        firstTv.setTextColor(getResources().getColor(R.color.hl));
    }

    @OnClick(R.id.a3i)
    public void requestYear(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 6509923)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 6509923);
            return;
        }
        // Mirror image of requestDay: the same two colors, swapped between the views.
        dayTv.setTextColor(getResources().getColor(R.color.hl));
        firstTv.setTextColor(getResources().getColor(R.color.jz));
    }

    public DayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
