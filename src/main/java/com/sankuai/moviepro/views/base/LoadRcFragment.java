/*
 * Base fragment for a single list loaded through a presenter. Once the view exists, loadData
 * either replays the list kept in a soft reference or asks for a load, and results come back
 * through setData/showData or showError. showData turns null or empty lists into an
 * EmptyDataException, so those lists also end in showError's state mapping. A non-empty list is
 * cached, handed to setItems and marked state 2. refresh drops the cache and forces a load,
 * onDestroy releases the adapter and the cache, and the recycler view can be captured into a
 * bitmap for a lazily built ShareHelper.
 */
package com.sankuai.moviepro.views.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.LoadableRecyclerAdapter;
import com.sankuai.movie.recyclerviewlib.adapter.BaseRecyclerAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.model.entities.ListWrapper;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.share.helper.ShareHelper;
import com.sankuai.moviepro.utils.AccountDialogUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.lang.ref.SoftReference;
import java.util.List;

public abstract class LoadRcFragment<I, P extends BasePresenter> extends BaseRcFragment<P> implements DataView {
    public static ChangeQuickRedirect changeQuickRedirect2;

    private ShareHelper shareHelper;
    /**
     * Holds the last non-empty list shown; as a SoftReference it may be cleared by the garbage
     * collector under memory pressure, after which getCachedData reports null and loadData falls
     * back to a real load.
     */
    private SoftReference<List<I>> cachedData;

    public RecyclerView.LayoutManager getLayoutManager() {
        return createLayoutManager();
    }

    /**
     * Entry point for the DataView contract; the value must be a List or the cast throws
     * ClassCastException.
     */
    @Override
    public void setData(Object data) {
        showData((List) data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When PatchProxy reports a redirect for this method, the call goes through accessDispatch
        // and the body below is skipped; every such guard in this document works the same way.
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect2, false, 12188, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect2, false, 12188, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The first load is triggered only after the base class has finished its own view setup.
        loadData();
    }

    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 12189, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 12189, new Class[0], Void.TYPE);
            return;
        }
        // State 0 is set before the cache check, so even a cache hit passes through it before
        // showData moves on to state 2 or showError to state 1.
        setState(0);
        if (shouldLoad()) {
            // The cached list is replayed only when all three conditions hold; with the defaults
            // here (isUseCache false) this branch is never taken and each call ends in
            // setLoading(false).
            if (getCachedData() != null && !isForceRefresh() && isUseCache()) {
                showData(cachedData.get());
            } else {
                setLoading(isForceRefresh());
            }
        }
    }

    public boolean shouldLoad() {
        return true;
    }

    public boolean isForceRefresh() {
        return false;
    }

    public void clearCache() {
        cachedData = null;
    }

    public boolean isUseCache() {
        return false;
    }

    public List<I> getCachedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 12190, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 12190, new Class[0], List.class);
        }
        // A missing reference and one the collector has cleared both map to null, so callers need
        // a single null check.
        if (cachedData == null || cachedData.get() == null) {
            return null;
        }
        return cachedData.get();
    }

    public LinearLayoutManager createLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 12191, new Class[0], LinearLayoutManager.class)) {
            return (LinearLayoutManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 12191, new Class[0], LinearLayoutManager.class);
        }
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        return llm;
    }

    /**
     * Nothing happens while the fragment is not added; otherwise the cache is cleared first so a
     * later loadData cannot replay old items, then setLoading(true) starts a forced load.
     */
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 12192, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 12192, new Class[0], Void.TYPE);
        } else if (isAdded()) {
            clearCache();
            setLoading(true);
        }
    }

    public void showData(List<I> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect2, false, 12193, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect2, false, 12193, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The footer is hidden on every outcome, before any branching.
        hideFooter();
        // A null list, an empty ListWrapper or any other empty list becomes an EmptyDataException,
        // which showError maps to state 1; for example an empty ArrayList fails the second test
        // and never reaches the cache.
        if (data == null || ((data instanceof ListWrapper) && ((ListWrapper) data).isEmpty())) {
            showError(new EmptyDataException());
        } else if ((data instanceof List) && CollectionUtils.isEmpty(data)) {
            showError(new EmptyDataException());
        } else if (CollectionUtils.isEmpty(data)) {
            showError(new EmptyDataException());
        } else {
            // Only non-empty data is cached, so loadData never replays an empty list.
            cachedData = new SoftReference<>(data);
            setItems(data);
            setState(2);
        }
    }

    public LoadableRecyclerAdapter getRecyclerAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 12194, new Class[0], LoadableRecyclerAdapter.class)) {
            return (LoadableRecyclerAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 12194, new Class[0], LoadableRecyclerAdapter.class);
        }
        // The adapter held by the base class must be a LoadableRecyclerAdapter or this cast
        // throws; getAdapter routes through here so both accessors return the same object.
        return (LoadableRecyclerAdapter) super.getAdapter();
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        return getRecyclerAdapter();
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect2, false, 12195, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect2, false, 12195, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        hideFooter();
        // NETWORK and UNEXPECTED map to state 3 and SERVER to state 4; any other kind returns
        // without changing the state, so the previous view stays apart from the hidden footer.
        if (e instanceof RetrofitException) {
            RetrofitException realE = (RetrofitException) e;
            switch (realE.kind) {
                case RetrofitException.NETWORK:
                case RetrofitException.UNEXPECTED:
                    setState(3);
                    return;
                case RetrofitException.SERVER:
                    // For server codes that AuthErrorUtils treats as authorization errors an
                    // account dialog is shown for the host activity, and the state still moves to
                    // 4.
                    if (AuthErrorUtils.isAuthErrorCode(realE.serverCode)) {
                        AccountDialogUtils.showAccountDialogOnUi(getActivity(), realE.serverCode, ActivityRouter.getInstance(), null);
                    }
                    setState(4);
                    return;
                default:
                    return;
            }
        } else if (e instanceof EmptyDataException) {
            // EmptyDataException, including the one raised by showData, gives state 1; any other
            // throwable gives state 4.
            setState(1);
        } else {
            setState(4);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 12196, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 12196, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The adapter is released only if one exists, and the cache is dropped so the list is not
        // held past destruction.
        if (getRecyclerAdapter() != null) {
            getRecyclerAdapter().release();
        }
        cachedData = null;
    }

    public Bitmap createShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 12197, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 12197, new Class[0], Bitmap.class);
        }
        // Captures the recycler view at screen width and at the content height computed by
        // RecyclerViewUtils, on a #f5f5f5 background.
        return ShotImageUtils.captureViewWithColor(getRecyclerView(), DensityUtils.getScreenWidth(), RecyclerViewUtils.getContentHeight(getRecyclerView()), Color.parseColor("#f5f5f5"));
    }

    public Bitmap createShareImage(Bitmap raw) {
        if (PatchProxy.isSupport(new Object[]{raw}, this, changeQuickRedirect2, false, 12198, new Class[]{Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{raw}, this, changeQuickRedirect2, false, 12198, new Class[]{Bitmap.class}, Bitmap.class);
        }
        // Wraps the capture in layout_share with a caption made of the share_interval string
        // followed by getShareInterval(); with the default empty suffix the caption is the string
        // alone.
        return ShotImageUtils.buildLayoutBitmap(getHostActivity(), raw, R.layout.layout_share, getResources().getString(R.string.share_interval) + getShareInterval(), null, false);
    }

    public void share() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 12199, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 12199, new Class[0], Void.TYPE);
            return;
        }
        // The helper is built on the first share and reused afterwards, but a new bitmap is
        // captured on every call so the image matches the current list.
        if (shareHelper == null) {
            shareHelper = new ShareHelper(getHostActivity(), createShareImage(createShareBitmap()));
        } else {
            shareHelper.setBitmap(createShareImage(createShareBitmap()));
        }
        shareHelper.show();
    }

    /**
     * Default suffix for the share caption is empty; subclasses return text to append.
     */
    public String getShareInterval() {
        return "";
    }
}
