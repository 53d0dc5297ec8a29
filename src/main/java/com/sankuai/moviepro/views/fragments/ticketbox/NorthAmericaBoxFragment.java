/*
 * Shows a pull-to-refresh list of box-office rows backed by a BoxOfficePresenter, with a
 * date-choice block as the list header. onCreateView wraps the base list in a FrameLayout holding
 * a column-title row, which a scroll listener shows or hides. onViewCreated builds the date block
 * and links it to the presenter: a date change triggers a new request and relabels the columns for
 * the date type. The BoxView methods below add or remove the header, set the update-time text and
 * start or end the block's refresh state. onDestroyView removes the scroll listener, and onDestroy
 * releases the date block.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficePresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.BoxView;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;
import com.sankuai.moviepro.views.adapter.boxoffice.NorthAmericaAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.block.BigDateChoiceBlock;
import com.sankuai.moviepro.views.block.BoxDateChoiceBlock;

public class NorthAmericaBoxFragment extends PullToRefreshRcFragment implements BoxView {
    public static ChangeQuickRedirect patchRedirect14;
    /**
     * Header block for picking the date. It is null until onViewCreated, so the methods that use
     * it without a null check assume the view already exists.
     */
    private BoxDateChoiceBlock dateChoiceBlock;

    /**
     * Column-title row laid over the list. It is created in wrapWithTitle and read by
     * updateColumnTitles and by the scroll listener.
     */
    private View columnTitleView;

    /**
     * Kept so onDestroyView can remove the exact listener instance that was added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter(), which builds a BoxOfficePresenter. Several methods cast
        // getPresenter() to that type.
        return newPresenter();
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the base class's pull-to-refresh view wrapped in a frame that also holds the
        // title row.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect14, false, 12380, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect14, false, 12380, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : wrapWithTitle(container, super.onCreateView(inflater, container, savedInstanceState), inflater);
    }

    private View wrapWithTitle(ViewGroup userParent, View content, LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{userParent, content, inflater}, this, patchRedirect14, false, 12381, new Class[]{ViewGroup.class, View.class, LayoutInflater.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{userParent, content, inflater}, this, patchRedirect14, false, 12381, new Class[]{ViewGroup.class, View.class, LayoutInflater.class}, View.class);
        }

        // The container is used only to produce layout params; the row is not attached to it. It
        // starts GONE and appears only when the scroll listener shows it.
        columnTitleView = inflater.inflate(R.layout.title_north_america, userParent, false);
        columnTitleView.setVisibility(View.GONE);
        // FrameLayout draws later children on top. The list comes first, the column titles sit
        // over its top edge, and the action-bar bottom line is drawn above both.
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView(content);
        frameLayout.addView(columnTitleView);
        frameLayout.addView(inflater.inflate(R.layout.line_action_bar_bottom, userParent, false));
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect14, false, 12382, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect14, false, 12382, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }

        super.onViewCreated(view, savedInstanceState);

        // The block receives the presenter directly, so the presenter must already exist here. The
        // cast fails if createPresenter ever returns another type.
        dateChoiceBlock = new BoxDateChoiceBlock(getContext(), (BoxOfficePresenter) getPresenter());
        dateChoiceBlock.setmActivity(getHostActivity());
        dateChoiceBlock.setSwitchEnabled(false);
        dateChoiceBlock.setOnDateChangeListener(new BigDateChoiceBlock.DateChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onDateChanged(String result, boolean selected) {
                if (PatchProxy.isSupport(new Object[]{result, new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12376, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result, new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12376, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }

                ((BoxOfficePresenter) getPresenter()).requestData(false);

                // Titles are refreshed after the request is issued, because the newly chosen date
                // type may switch the labels between week and day wording.
                updateColumnTitles();
            }

            @Override
            public void onDateError(Throwable e, boolean selected) {
            }

            @Override
            public void onLoading() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12377, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12377, new Class[0], Void.TYPE);
                    return;
                }

                // While a date loads, the list footer shows a loading indicator.
                showFooterLoading();
            }
        });

        // Added as a list header, the date block scrolls away with the rows, unlike the title row
        // fixed in the frame.
        getRecyclerView().addHeader(dateChoiceBlock);
        addScrollListener(view);

        // Sets the first titles from the presenter's starting date. columnTitleView already exists
        // because onCreateView ran first.
        updateColumnTitles();
    }

    public void addScrollListener(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect14, false, 12383, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect14, false, 12383, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Registered on the whole view's tree observer, so it fires on any scroll change inside
        // the view, not only on list scrolls.
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12375, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12375, new Class[0], Void.TYPE);
                    return;
                }

                // Show the pinned column titles once the list has scrolled past the header rows
                LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                // Recomputed on every scroll change. When l() returns 2 or more the title row
                // shows, and 0 or 1 hides it; for example, 3 shows it and a later 1 hides it
                // again.
                if (layoutManager.l() >= 2) {
                    columnTitleView.setVisibility(View.VISIBLE);
                } else {
                    columnTitleView.setVisibility(View.GONE);
                }
            }
        };
        view.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    private void updateColumnTitles() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect14, false, 12384, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect14, false, 12384, new Class[0], Void.TYPE);
            return;
        }

        // Skipped until onCreateView has created the title row.
        if (columnTitleView != null) {
            TextView column1 = (TextView) columnTitleView.findViewById(R.id.tv_column1);
            TextView column3 = (TextView) columnTitleView.findViewById(R.id.tv_column3);

            // Type 1 gives columns 1 and 3 the per-week wording, and any other type, for example
            // 0, gives the per-day wording. Column 2 keeps whatever text the layout gives it.
            if (((BoxOfficePresenter) this.presenter).getSelectedDate().getType() == 1) {
                column1.setText("本周票房");
                column3.setText("上映周数");
            } else {
                column1.setText("当日票房");
                column3.setText("上映天数");
            }
        }
    }

    public BoxOfficePresenter newPresenter() {
        // Creates a new BoxOfficePresenter on each call unless a PatchProxy replacement supplies
        // the result.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect14, false, 12385, new Class[0], BoxOfficePresenter.class) ? (BoxOfficePresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect14, false, 12385, new Class[0], BoxOfficePresenter.class) : new BoxOfficePresenter();
    }

    public BaseBlockAdapter newAdapter() {
        // The adapter gets this fragment as its view and the same presenter instance the date
        // block uses.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect14, false, 12386, new Class[0], BaseBlockAdapter.class) ? (BaseBlockAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect14, false, 12386, new Class[0], BaseBlockAdapter.class) : new NorthAmericaAdapter(getContext(), this, ((BoxOfficePresenter) getPresenter()));
    }

    @Override
    public void showContent2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect14, false, 12387, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect14, false, 12387, new Class[0], Void.TYPE);
            return;
        }

        // Removing the block before adding it means repeated content updates do not leave a second
        // copy of the block in the list.
        getRecyclerView().removeHeader(dateChoiceBlock);
        getRecyclerView().addHeader(dateChoiceBlock);
    }

    @Override
    public void handleStatusError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect14, false, 12388, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect14, false, 12388, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }

        // The date block is dropped for the error state; showContent2 puts it back when content is
        // shown again.
        getRecyclerView().removeHeader(dateChoiceBlock);
        showError(e);
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect14, false, 12389, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect14, false, 12389, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }

        super.showError(e);

        // The null check covers errors reported before onViewCreated. The empty string clears the
        // update-time text.
        if (dateChoiceBlock != null) {
            dateChoiceBlock.setTvUpdateTime("");
        }
    }

    @Override
    public void setUpdateTime(String updateTime) {
        if (PatchProxy.isSupport(new Object[]{updateTime}, this, patchRedirect14, false, 12390, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{updateTime}, this, patchRedirect14, false, 12390, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // The update-time text lives in the date block.
        dateChoiceBlock.setTvUpdateTime(updateTime);
    }

    @Override
    public void dispatchState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect14, false, 12391, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect14, false, 12391, new Class[0], Void.TYPE);
            return;
        }

        // beginRefresh here pairs with endRefresh in initRecyclerView.
        dateChoiceBlock.beginRefresh();
    }

    @Override
    public void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect14, false, 12392, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect14, false, 12392, new Class[0], Void.TYPE);
            return;
        }

        dateChoiceBlock.endRefresh();
    }

    @Override
    public String getShareInterval() {
        // A fixed label naming this board for sharing, the same whichever date is selected.
        return "北美票房";
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so the view still exists. A dead observer is skipped
        // because removing a listener from it throws, and the field is cleared so a repeated call
        // does nothing.
        View view = getView();
        if (view != null && scrollChangedListener != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnScrollChangedListener(scrollChangedListener);
            }
            scrollChangedListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect14, false, 12393, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect14, false, 12393, new Class[0], Void.TYPE);
            return;
        }

        if (dateChoiceBlock != null) {
            // Releases the block before the base class tears the fragment down. The block is null
            // if the view was never created.
            dateChoiceBlock.destroy();
        }

        super.onDestroy();
    }
}
