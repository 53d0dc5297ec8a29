/*
 * Base for detail screens that stack three layers in one FrameLayout: the subclass's content, an
 * EmptyStatusComponent for empty and error states, and a click-swallowing placeholder on top.
 * setStatus keeps the content visible only at status 1, while setData and showError turn a result
 * or a failure into a status. Loaded data is held through a SoftReference, so onActivityCreated
 * can reuse it when isCacheValid allows. onCreateView must run before setStatus, setData or
 * showError, because they use the views it creates.
 */
package com.sankuai.moviepro.views.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.EmptyStatusComponent;

import java.lang.ref.SoftReference;

public abstract class BaseDetailFragemnt<D, P extends BasePresenter> extends MvpFragment<P> implements DataView<D>, EmptyStatusComponent.ReloadListener {

    /**
     * The garbage collector may clear this reference under memory pressure, so it is read through
     * getCachedData, which returns null in that case.
     */
    public SoftReference<D> cachedData;
    public EmptyStatusComponent emptyStatus;

    public int status;
    public View contentView;
    public View placeholderView;


    public D getCachedData() {
        if (cachedData != null && cachedData.get() != null) {
            return cachedData.get();
        } else {
            return null;
        }
    }

    public final View createPlaceholderView() {
        placeholderView = LayoutInflater.from(getActivity()).inflate(R.layout.placeholder_view, null);
        placeholderView.setVisibility(View.GONE);
        // Swallows clicks so they do not reach the views underneath
        placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return placeholderView;
    }

    public void setStatus(int status) {
        this.status = status;
        // Values 0 to 5 are forwarded to the status view. Any other value is still stored and
        // hides the content, but leaves the status view as it was.
        switch (status) {
            case 2:
                emptyStatus.setStatus(2);
                break;
            case 0:
                emptyStatus.setStatus(0);
                break;
            case 3:
                emptyStatus.setStatus(3);
                break;
            case 4:
                emptyStatus.setStatus(4);
                break;
            case 1:
                emptyStatus.setStatus(1);
                break;
            case 5:
                emptyStatus.setStatus(5);
        }
        if (contentView != null) {
            contentView.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(Throwable e) {
        hidePlaceholderView();

        if (e instanceof RetrofitException) {
            // Retrofit failure kinds 0, 1 and 2 map to statuses 5, 4 and 3. Any other kind changes
            // no status, so the only effect is the hidden placeholder.
            switch (((RetrofitException) e).kind) {
                case 0:
                    setStatus(5);
                    break;
                case 1:
                    setStatus(4);
                    break;
                case 2:
                    setStatus(3);
                    break;
            }
        } else if (e instanceof EmptyDataException) {
            setStatus(2);
        } else {
            setStatus(5);
        }
    }

    public abstract View createContentView();

    /** The view shown as content; a pull-to-refresh base wraps createContentView() in its container here. */
    public View createRefreshView() {
        return createContentView();
    }

    public boolean shouldLoadOnCreate() {
        return true;
    }

    /**
     * When offline, nothing happens and the cache is kept. Otherwise the cache is dropped, so
     * getCachedData returns null, and the presenter load is started with true, unlike the false
     * passed on first load.
     */
    public void reloadData() {
        if (!MovieProUtils.isNetworkConnected()) {
            return;
        }
        clearCachedData();
        getPresenter().setLoading(true);
    }

    public void clearCachedData() {
        cachedData = null;
    }

    public String getEmptyMessage() {
        return getString(R.string.empty_message);
    }

    public int getEmptyImageRes() {
        return R.drawable.empty_image;
    }

    public int getServerErrorImageRes() {
        return R.drawable.server_error_image;
    }

    public int getImageMarginTop() {
        return 0;
    }

    public String getServerErrorMessage() {
        return getString(R.string.server_error_message);
    }


    public void hidePlaceholderView() {
        placeholderView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (shouldLoadOnCreate()) {
            // isCacheValid returns false here, so the base class always asks the presenter to
            // load; a subclass must override it for cached data to be shown without a request.
            if (getCachedData() != null && isCacheValid()) {
                setData(cachedData.get());
            } else {
                getPresenter().setLoading(false);
            }
        }
    }

    public boolean isCacheValid() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        FrameLayout frameLayout = new FrameLayout(activity);

        // contentView
        contentView = createRefreshView();
        frameLayout.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // List Empty UI
        emptyStatus = new EmptyStatusComponent(getContext());
        emptyStatus.setEmptyImage(getEmptyImageRes());
        emptyStatus.setEmptyString(getEmptyMessage());
        emptyStatus.setImageMarginTop(getImageMarginTop());
        emptyStatus.setServerErrorImage(getServerErrorImageRes());
        emptyStatus.setServerErrorString(getServerErrorMessage());
        emptyStatus.setReloadListener(this);
        frameLayout.addView(emptyStatus, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));


        // placeholderView
        FrameLayout.LayoutParams plhdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.MATCH_PARENT);
        // Added after the status view, so the placeholder draws above it when it is made visible.
        frameLayout.addView(createPlaceholderView(), plhdLayoutParams);

        return frameLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cachedData = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status 0 is set as soon as the views exist, so the content starts hidden until setData
        // or showError sets a new status.
        setStatus(0);
    }

    @Override
    public void onReload(View v) {
        // 无网络的时候禁止重新加载
        if (!MovieProUtils.isNetworkConnected()) {
            // The status view turned to loading on the tap; the current status is shown again.
            setStatus(status);
            return;
        }
        // Status 0 hides the content until the reload's result arrives through setData or
        // showError.
        setStatus(0);
        reloadData();
    }

    @Override
    public void setData(D data) {
        hidePlaceholderView();
        // A null result is treated as empty data (status 2) and leaves the existing cache in
        // place; non-null data replaces the cache and shows the content.
        if (data != null) {
            cachedData = new SoftReference<>(data);
            setStatus(1);
        } else {
            setStatus(2);
        }
    }
}
