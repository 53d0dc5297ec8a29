/*
 * A title bar view with a back icon, back text, title, right icon, right container and divider,
 * all bound by id, plus two colour schemes. Clicks on the back icon and the right icon both reach
 * onViewClicked. That method passes the icon to a caller-set Action1 when one exists. With no back
 * listener set, a back click finishes the hosting Activity instead. The bound fields are null
 * until a view binding fills them.
 */
package com.sankuai.moviepro.views.customviews.common;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

import rx.functions.Action1;

public class ActionBarCustomView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @OnClick({R.id.acn, R.id.afr})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7732767)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7732767);
            return;
        }

        // One method serves both icons, so the view id selects the branch.
        int id = view.getId();
        if (id == R.id.acn) {
            // With no back listener, the context is cast to Activity and finished. This fallback
            // therefore needs the view to live in an Activity context.
            if (backClickListener != null) {
                backClickListener.call(ivBack);
            } else {
                ((Activity) getContext()).finish();
            }
        } else if (id == R.id.afr) {
            // The right icon does nothing unless rightClickListener has been assigned.
            if (rightClickListener != null) {
                rightClickListener.call(ivRight1);
            }
        }
    }

    @BindView(R.id.acn)
    public ImageView ivBack;
    @BindView(R.id.bud)
    public TextView tvBackText;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.afr)
    public ImageView ivRight1;
    @BindView(R.id.aol)
    public LinearLayout llRight;
    @BindView(R.id.cc4)
    public View viewLine;
    /**
     * Callers assign both listeners directly. Each listener receives the matching bound ImageView,
     * not the clicked view argument.
     */
    public Action1<View> rightClickListener;
    public Action1<View> backClickListener;

    /**
     * true gives background kw with gm text. false gives the inverse and also switches the back
     * icon to abu. The true branch leaves the back icon unchanged.
     */
    public void setBackgroudColor(boolean b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 243229)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 243229);
            return;
        }
        if (b) {
            setBackgroundColor(getResources().getColor(R.color.kw));
            tvBackText.setTextColor(getResources().getColor(R.color.gm));
            tvTitle.setTextColor(getResources().getColor(R.color.gm));
        } else {
            setBackgroundColor(getResources().getColor(R.color.gm));
            tvBackText.setTextColor(getResources().getColor(R.color.kw));
            tvTitle.setTextColor(getResources().getColor(R.color.kw));
            ivBack.setImageResource(R.drawable.abu);
        }
    }

    protected ActionBarCustomView() {
        super(null);
    }
}
