/*
 * Base activity for screens whose data comes from a presenter. onCreate sets the layout, finds the
 * loading, content and error views, creates the presenter and attaches itself to it, restores
 * state, builds a custom action bar, and starts loading unless shouldAutoLoad returns false. The
 * presenter answers through setData or showError, which switch visibility among those three views,
 * and tapping the error view starts a new load. Lifecycle calls and activity results are passed on
 * to the presenter, and applyThemeColor tints the status bar, action bar and content from one
 * color string.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;

public abstract class PresenterDataActivity<D, P extends BasePresenter> extends MovieProBaseActivity implements DataView<D> {
    /**
     * Fallback used by applyThemeColor when it is given a null or empty color.
     */
    private static final String EMPTY_THEME_COLOR = "#191724";
    public ActionBar actionBar;
    public TextView titleView;
    public ImageView actionIcon;
    public ImageView backButton;
    public View divider;

    public NestedScrollView contentScrollView;
    public LinearLayout contentContainer;
    public View loadingView;
    public View errorView;
    /**
     * Null until onCreate assigns it; the lifecycle methods below call it without a check.
     */
    public P presenter;

    /**
     * Called once in onCreate after the views are found but before initActionBar, so the header
     * fields are still null at that point.
     */
    @NonNull
    public abstract P createPresenter();

    /**
     * An override must supply a layout containing the four ids initViews looks up, since later
     * methods use those views without null checks.
     */
    public int getLayoutRes() {
        return R.layout.c5;
    }

    private void initViews() {
        loadingView = findViewById(R.id.b6p);
        contentScrollView = (NestedScrollView) findViewById(R.id.axz);
        contentContainer = (LinearLayout) findViewById(R.id.hn);
        errorView = findViewById(R.id.bja);
    }

    /**
     * Replaces the default title, home and logo with an inflated custom bar; with no support
     * action bar every header field stays null.
     */
    private void initActionBar() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            View view = LayoutInflater.from(this).inflate(R.layout.ax, null);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setLines(1);
            actionIcon = (ImageView) view.findViewById(R.id.afq);
            actionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            divider = view.findViewById(R.id.c3);
            actionIcon.setVisibility(View.INVISIBLE);
            backButton = (ImageView) view.findViewById(R.id.a8x);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAppCompatActivity().onBackPressed();
                }
            });
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.actionBar.setCustomView(view, layout);
            // Removes the toolbar's content insets so the custom view spans the full width and its
            // background reaches both edges.
            if (view.getParent() instanceof Toolbar) {
                ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
            }
            view.setBackgroundColor(getResources().getColor(getThemeColorRes()));
        }
    }

    public int getThemeColorRes() {
        return R.color.gb;
    }

    @Override
    public void setData(D data) {
        // Hides only the overlays and leaves contentScrollView as it is, even though showError and
        // the retry click hide it.
        loadingView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
    }

    public void applyThemeColor(String color) {
        if (TextUtils.isEmpty(color)) {
            color = EMPTY_THEME_COLOR;
        }
        // The suffixes chain from top to bottom: status bar 0.85, action bar 0.85 to 0.91, content
        // 0.91 to 1, so each band starts where the one above ends; actionBar must be non-null
        // here.
        int statusBarColor = MovieChartUtils.parseColor(color + " 0.85");
        getWindow().setStatusBarColor(statusBarColor);
        MovieDetailUtils.setTwoColorGradient(color, actionBar.getCustomView(), "0.85", "0.91", null);
        MovieDetailUtils.setTwoColorGradient(color, contentScrollView, "0.91", "1", null);
    }

    @Override
    public void showError(Throwable e) {
        contentScrollView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
        // Only a RetrofitException whose kind is 1 gets its own image and message; other errors
        // keep the ones from the layout.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            ((ImageView) errorView.findViewById(R.id.bj9)).setImageResource(R.drawable.zh);
            ((TextView) errorView.findViewById(R.id.bj_)).setText("小喵现在很忙，请稍后重试");
        }
    }

    /**
     * onCreate passes this to attachView, so an override changes what the presenter reports to.
     */
    public DataView getViewInterface() {
        return this;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        initViews();
        presenter = createPresenter();
        // The view is attached before state is restored and before any setLoading call, so the
        // presenter has a target by the time loading starts.
        getPresenter().attachView(getViewInterface());
        getPresenter().onRestoreState(savedInstanceState);
        initActionBar();
        // Retry puts the screen back in its loading state before asking the presenter to load
        // again.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentScrollView.setVisibility(View.INVISIBLE);
                errorView.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                presenter.setLoading(true);
            }
        });
        if (shouldAutoLoad()) {
            getPresenter().setLoading(true);
        }
    }

    /**
     * Returning false means nothing loads until presenter.setLoading(true) is called elsewhere.
     */
    public boolean shouldAutoLoad() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls onStop and then onDestroyView on the presenter.
        getPresenter().onStop();
        getPresenter().onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().onStart();
    }

    @Override
    public void onDialogCancelled() {
        super.onDialogCancelled();
        // The check covers a presenter that onCreate has not yet assigned; cancelling the dialog
        // drops the presenter's pending subscriptions.
        if (presenter != null) {
            presenter.clearSubscriptions();
        }
    }
}
