/*
 * Base activity that ties a presenter of type P to the activity lifecycle and switches one screen
 * between three states: a progress bar while loading, a nested scroll view holding content, and a
 * status layout shown on error. onCreate sets the layout, creates the presenter, attaches this
 * activity as its DataView, builds a custom action bar and starts loading. The presenter reports
 * back through setData or showError. Tapping the status layout starts the load again. The later
 * lifecycle callbacks are forwarded to the presenter, and onDestroy drops its view reference.
 */
package com.sankuai.moviepro.views.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;

/**
 * Subclasses supply createPresenter, and D is the data type the presenter hands to setData.
 */
public abstract class MvpBasicActivity<D, P extends BasePresenter> extends BaseActivity implements DataView<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the window has no support action bar; updateTitle uses it without a null
     * check.
     */
    public ActionBar actionBar;
    /**
     * These four annotated fields are filled by MvpBasicActivity_ViewBinding, and statusLayout
     * must be non-null by the time onCreate registers the retry listener.
     */
    @BindView(R.id.hn)
    public LinearLayout contentLayout;
    public View divider;
    /**
     * Set once in onCreate; the lifecycle methods below call it without a null check, so they rely
     * on onCreate having run first.
     */
    public P presenter;
    /**
     * These title-bar widgets are assigned only when initActionBar finds an action bar; otherwise
     * they stay null.
     */
    public ImageView ivBack;
    public ImageView ivRight;
    public TextView tvTitle;
    @BindView(R.id.axz)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.b6p)
    public ProgressBar progressBar;
    @BindView(R.id.bja)
    public View statusLayout;

    public abstract P createPresenter();

    /**
     * Returns a colour resource id, not a colour value, used as the title bar background;
     * subclasses can override it to recolour the bar.
     */
    public int getActionBarColor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 681323)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 681323)).intValue();
        }
        return R.color.gb;
    }

    /**
     * The layout set in onCreate must contain every id that MvpBasicActivity_ViewBinding looks up.
     */
    private int getLayoutRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4443406)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4443406)).intValue();
        }
        return R.layout.c5;
    }

    private P getPresenter() {
        return this.presenter;
    }

    /**
     * Returns the activity itself, so the presenter receives this activity as its view.
     */
    private DataView getView() {
        return this;
    }

    private void initActionBar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7737290)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7737290);
            return;
        }
        this.actionBar = getSupportActionBar();
        ActionBar actionBar2 = this.actionBar;
        if (actionBar2 != null) {
            // Home, up and the default title are all switched off, so the inflated custom view is
            // the only thing the bar shows.
            actionBar2.setDisplayShowHomeEnabled(false);
            this.actionBar.setDisplayHomeAsUpEnabled(false);
            this.actionBar.setDisplayShowTitleEnabled(false);
            this.actionBar.setDisplayShowCustomEnabled(true);
            View titleView = LayoutInflater.from(this).inflate(R.layout.ax, null);
            this.tvTitle = (TextView) titleView.findViewById(R.id.tv_title);
            this.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            this.tvTitle.setLines(1);
            this.ivRight = (ImageView) titleView.findViewById(R.id.afq);
            this.ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the right icon is hidden and has no action
                }
            });
            this.divider = titleView.findViewById(R.id.c3);
            // INVISIBLE rather than GONE, so the right icon still takes its layout space and the
            // title stays placed as if it were there.
            this.ivRight.setVisibility(View.INVISIBLE);
            this.ivBack = (ImageView) titleView.findViewById(R.id.a8x);
            this.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    // Goes through the activity's normal back handling, so the title-bar arrow and
                    // the system back key behave the same way.
                    MvpBasicActivity.this.getActivity().onBackPressed();
                }
            });
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.actionBar.setCustomView(titleView, layoutParams);
            // When the action bar is backed by a Toolbar, its content insets are zeroed so the
            // custom view spans the full width.
            if (titleView.getParent() instanceof Toolbar) {
                ((Toolbar) titleView.getParent()).setContentInsetsAbsolute(0, 0);
            }
            // getActionBarColor is read here, so an override takes effect when the bar is built;
            // getColor turns the resource id into the actual colour.
            titleView.setBackgroundColor(getResources().getColor(getActionBarColor()));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3901449)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3901449);
            return;
        }
        super.onCreate(bundle);
        setContentView(getLayoutRes());
        // The presenter is created and given this view before its own onCreate runs, so it already
        // holds the view at that point.
        this.presenter = createPresenter();
        getPresenter().attachView(getView());
        getPresenter().onCreate(bundle);
        initActionBar();
        // Retry hides the content and error views, shows the spinner and repeats the same
        // setLoading(true) call used at startup.
        this.statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                MvpBasicActivity.this.nestedScrollView.setVisibility(View.INVISIBLE);
                MvpBasicActivity.this.statusLayout.setVisibility(View.INVISIBLE);
                MvpBasicActivity.this.progressBar.setVisibility(View.VISIBLE);
                MvpBasicActivity.this.presenter.setLoading(true);
            }
        });
        // Starts the first load only after the action bar and retry handler exist; results come
        // back through setData or showError.
        getPresenter().setLoading(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {requestCode, resultCode, intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 241717)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 241717);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3096106)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3096106);
            return;
        }
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15185305)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15185305);
            return;
        }
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1711635)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1711635);
            return;
        }
        super.onStop();
        getPresenter().onPause();
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11390784)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11390784);
            return;
        }
        super.onDestroy();
        // The presenter's onDestroy runs first and clearViewRef runs last, so the presenter still
        // holds its view during its own teardown.
        getPresenter().onDestroy();
        getPresenter().clearViewRef();
    }

    @Override
    public final void showError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3875232)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3875232);
            return;
        }
        // The error state hides the content and the spinner and shows the status layout, which is
        // also the tap-to-retry target.
        this.nestedScrollView.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
        this.statusLayout.setVisibility(View.VISIBLE);
        // Only a RetrofitException whose kind is 1 swaps the status image; every other error keeps
        // the layout's default image and text.
        if ((th instanceof RetrofitException) && ((RetrofitException) th).kind == 1) {
            ((ImageView) this.statusLayout.findViewById(R.id.bj9)).setImageResource(R.drawable.zh);
            ((TextView) this.statusLayout.findViewById(R.id.bj_)).setText("");
        }
    }

    @Override
    public void setData(D data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 32506)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 32506);
            return;
        }
        // Subclasses that override this without calling super leave the spinner or the error
        // layout on screen.
        this.progressBar.setVisibility(View.INVISIBLE);
        this.statusLayout.setVisibility(View.INVISIBLE);
    }

    public final void releasePresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10218747)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10218747);
            return;
        }
        // Does nothing before onCreate has created the presenter, and it cancels subscriptions
        // without detaching the view.
        P p = this.presenter;
        if (p != null) {
            p.clearSubscriptions();
        }
    }

    public final void updateTitle(String color) {
        Object[] objArr = {color};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1690514)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1690514);
            return;
        }
        // A null or empty colour string is replaced by an empty string before parsing.
        if (TextUtils.isEmpty(color)) {
            color = "";
        }
        int statusBarColor = MovieChartUtils.parseColor(color + "");
        // The parsed colour goes to the status bar; the same string then drives a two-colour
        // gradient on the custom action bar view and on the scroll view, so actionBar must be
        // non-null here.
        getWindow().setStatusBarColor(statusBarColor);
        MovieDetailUtils.setTwoColorGradient(color, this.actionBar.getCustomView(), "", "", null);
        MovieDetailUtils.setTwoColorGradient(color, this.nestedScrollView, "", "", null);
    }
}
