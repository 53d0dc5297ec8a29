/*
 * Shows one actor's honorary events in a recycler view, with a header text giving the event count.
 * newInstance packs actorId and isOnlyFragment into the arguments, onCreate reads them back, the
 * presenter is built with actorId, and the header is added once the view exists. Results arrive
 * through setData or showError, and both first notify the optional RefreshDoneListener, so the
 * listener hears of each finished request whether it succeeded or failed. Each method first asks
 * PatchProxy whether a replacement is registered for its id and, if so, dispatches to it and skips
 * its own body.
 */
package com.sankuai.moviepro.views.fragments.actordetail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.model.entities.actordetail.HonoraryEvent;
import com.sankuai.moviepro.mvp.presenters.moviedetail.HonoraryEventPresenter;
import com.sankuai.moviepro.mvp.views.moviedetail.MovieDetailPageView;
import com.sankuai.moviepro.ptrbase.fragment.PageNoRefreshRcFragment;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.views.adapter.actordetail.HonoraryEventAdapter;
import com.sankuai.moviepro.views.fragments.movie.RefreshDoneListener;

import java.util.List;

public class HonoraryEventFragment extends PageNoRefreshRcFragment<HonoraryEvent.Item, HonoraryEventPresenter> implements MovieDetailPageView<List<HonoraryEvent.Item>>, PullViewPager.ScrollableContainer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the arguments in onCreate; stays 0 when no arguments were set, and is passed to
     * the presenter.
     */
    public int actorId;
    /**
     * Header view; null until addCountView runs with a context, and showTab skips the update while
     * it is null.
     */
    public TextView countView;
    /**
     * When true, the header gets a layered background in addCountView.
     */
    public boolean isOnlyFragment;
    public RefreshDoneListener callback; // 请求完成回调

    /**
     * These keys must match the ones onCreate reads; the boolean is boxed as a byte only for the
     * PatchProxy argument array.
     */
    public static HonoraryEventFragment newInstance(int actorId, boolean isOnlyFragment) {
        Object[] objArr = {Integer.valueOf(actorId), Byte.valueOf(isOnlyFragment ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6805628)) {
            return (HonoraryEventFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6805628);
        }
        HonoraryEventFragment honoraryEventFragment = new HonoraryEventFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_actorId", actorId);
        bundle.putBoolean("bundle_is_only_fragment", isOnlyFragment);
        honoraryEventFragment.setArguments(bundle);
        return honoraryEventFragment;
    }

    @Override
    public void setData(List<HonoraryEvent.Item> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 996879)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 996879);
            return;
        }
        // The listener is told before the base class handles the data, in the same order as in
        // showError.
        notifyCallback();
        super.setData(data);

    }

    public final void addCountView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7303795)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7303795);
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A new TextView is built on each call and returned early with no header when the fragment
        // has no context.
        countView = new TextView(context);
        countView.setTextSize(12);
        countView.setTextColor(context.getResources().getColor(R.color.gm));
        countView.setPadding(DisplayUtils.dpToPx(15), DisplayUtils.dpToPx(15), DisplayUtils.dpToPx(15), DisplayUtils.dpToPx(10));
        // Only a standalone fragment gets a background: a solid color layer with a drawable drawn
        // over it.
        if (isOnlyFragment) {
            Drawable[] drawables = new Drawable[]{new ColorDrawable(getResources().getColor(R.color.gu)), ResourcesCompat.getDrawable(context.getResources(), R.drawable.f0, context.getTheme())};
            countView.setBackground(new LayerDrawable(drawables));
        }
        // The header goes onto this.adapter, so this must run after the adapter exists;
        // onViewCreated calls it only after super.onViewCreated.
        this.adapter.addHeaderView(countView);
    }

    @Override
    public void showError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7109094)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7109094);
            return;
        }
        notifyCallback();
        super.showError(e);

    }

    public final void notifyCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10719438)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10719438);
            return;
        }
        if (callback != null) {
            callback.onRefreshDone();
        }
    }

    @Override
    public void showTab(int count) {
        Object[] objArr = {Integer.valueOf(count)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14622535)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14622535);
            return;
        }
        if (countView != null) {
            // For count 12 the header reads 共12个事件; %s turns the boxed Integer into its decimal
            // text.
            countView.setText(String.format("共%s个事件", Integer.valueOf(count)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4669998)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4669998);
            return;
        }
        // Arguments are read before super.onCreate, so actorId and isOnlyFragment already hold
        // their values during whatever the base class does in its onCreate.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.actorId = arguments.getInt("bundle_actorId");
            this.isOnlyFragment = arguments.getBoolean("bundle_is_only_fragment", false);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6114519)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6114519);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup so the header is added to a ready adapter and a live
        // context.
        addCountView();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2005970)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2005970);
        }

        return new HonoraryEventAdapter();
    }


    @NonNull
    @Override
    public HonoraryEventPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Builds the presenter from actorId, so it gets the right id only after onCreate has read
        // the arguments.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12212291) ? (HonoraryEventPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12212291) : new HonoraryEventPresenter(this.actorId);
    }

    @Override
    public View getScrollableView() {
        // Hands the recycler view to PullViewPager as this page's scrollable view.
        return recyclerView;
    }

}
