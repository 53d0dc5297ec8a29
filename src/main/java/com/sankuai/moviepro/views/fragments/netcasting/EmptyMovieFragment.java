/*
 * Shows a fixed placeholder page inside a pager. onCreateView inflates a layout whose root must be
 * a ScrollView and keeps that view. getScrollableView hands the same view to the pager through
 * PagerContract.PagerCallback. onViewCreated fills the empty-state text, so emptyTxt must already
 * be bound by EmptyMovieFragment_ViewBinding when it runs.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.viewpager.PagerContract;
import com.sankuai.moviepro.views.base.BaseFragment;

public class EmptyMovieFragment extends BaseFragment implements PagerContract.PagerCallback {

    @BindView(R.id.a17)
    public TextView emptyTxt;

    @BindView(R.id.aju)
    public TextView lineTxt;

    /**
     * Assigned only in onCreateView, so getScrollableView returns null until the view has been
     * created; nothing here clears it.
     */
    public ScrollView scrollView;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] objArr = {layoutInflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts this call, accessDispatch produces the view and the
        // inflation below is skipped; the same guard opens each method in these files.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3284446)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3284446);
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = layoutInflater.inflate(R.layout.lq, container, false);
        // The cast throws ClassCastException if the layout's root is not a ScrollView.
        this.scrollView = (ScrollView) rootView;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14390796)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14390796);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.emptyTxt.setText(getString(R.string.oc));
        // Clicks on the empty text are consumed without any action
        this.emptyTxt.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View clickedView) {
            }
        });
    }
}
