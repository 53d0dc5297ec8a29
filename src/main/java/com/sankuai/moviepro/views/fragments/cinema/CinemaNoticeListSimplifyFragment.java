/*
 * Shows the user's followed cinemas as a list that cannot be pulled to refresh, with a search
 * header on top, pinned ("top") cinemas ahead of the rest, and a multi-select mode controlled by a
 * parent CinemaNoticeSimplifyFragment. A full load arrives through setData, which splits the rows
 * into topCinemas and normalCinemas. Later pin or unpin results arrive in onAttentionChanged,
 * which moves one cinema between those two lists and rebuilds allCinemas as top rows followed by
 * normal rows before handing it to the base class. The adapter built in createAdapter is kept in
 * selectableCinemaAdapter, so the click handler, the selection listener and setSelectMode all work
 * on that one instance. Two event-bus events switch the presenter's loading flag on and off.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.eventbus.events.EmptyEvent1;
import com.sankuai.moviepro.eventbus.events.FlagValueEvent;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaAttentionPresenter;
import com.sankuai.moviepro.mvp.views.cinema.attention.FocusCinemaView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.cinema.CinemaNoticeActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.search.CinemaNoticeSearchActivity;
import com.sankuai.moviepro.views.adapter.cinema.SelectableCinemaAdapter;
import com.sankuai.moviepro.views.block.cinema.TopSettingView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Paged list of FocusCinema backed by CinemaAttentionPresenter; rows report pin-toggle taps
 * through TopSettingClickListener, and onAttentionChanged applies the resulting pin changes
 * locally without reloading.
 */
public class CinemaNoticeListSimplifyFragment extends PageRcFragment<FocusCinema, CinemaAttentionPresenter> implements TopSettingView.TopSettingClickListener, FocusCinemaView {
    /**
     * Patch hook: a method that checks PatchProxy.isSupport hands its arguments to the installed
     * patch and skips its own body when that check succeeds.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectableCinemaAdapter selectableCinemaAdapter;

    /**
     * Unpinned cinemas, in the order the last full load gave them, with unpinned rows inserted by
     * orderIndex.
     */
    public LinkedList<FocusCinema> normalCinemas;

    /**
     * Pinned cinemas, with the most recently pinned one at the head.
     */
    public LinkedList<FocusCinema> topCinemas;

    /**
     * List passed to the base class after a pin or unpin; it is cleared and refilled in place each
     * time, always top rows first and normal rows after them.
     */
    public List<FocusCinema> allCinemas;

    public CinemaNoticeListSimplifyFragment() {
        // The three lists are created only on the unpatched path; every later method assumes they
        // exist.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 8826023;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
            return;
        }
        this.normalCinemas = new LinkedList<>();
        this.topCinemas = new LinkedList<>();
        this.allCinemas = new ArrayList<>();
    }

    /**
     * Asks the presenter to flip the pin state by sending the opposite of enabled, so a pinned row
     * requests unpinning; is_positive is logged as 1 for a pin request and 0 for an unpin. The
     * list itself changes only later, when onAttentionChanged reports the result.
     */
    @Override
    public void onTopSettingClick(View view, TopSettingView.TopSettingData topSettingData) {
        Object[] objArr = {view, topSettingData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 12046348;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
        } else {
            presenter.updateTop(topSettingData.id, !topSettingData.enabled);
            EventTracker.writeClickWithArgs("c_9yj7vpf", "b_moviepro_iokao18w_mc", "is_positive", topSettingData.enabled ? 0 : 1);
        }
    }

    @Override
    public void onAdapterReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 10986538;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
            return;
        }
        super.onAdapterReady();
        // Installs the row click handler after the base class has prepared the adapter.
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                FocusCinema focusCinema = (FocusCinema) CinemaNoticeListSimplifyFragment.this.adapter.getData().get(position);
                // In selection mode, only a click whose view is a TopSettingView toggles that
                // cinema's selection; a click on any other view does nothing and never opens the
                // detail page.
                if (CinemaNoticeListSimplifyFragment.getAdapterOf(CinemaNoticeListSimplifyFragment.this).isSelectionMode()) {
                    if (view instanceof TopSettingView) {
                        CinemaNoticeListSimplifyFragment.getAdapterOf(CinemaNoticeListSimplifyFragment.this).toggleSelection((TopSettingView) view, focusCinema);
                        return;
                    }
                    return;
                }
                // Outside selection mode, a click opens the cinema detail page through the module
                // router, passing the cinema's id and name.
                CinemaNoticeListSimplifyFragment.getNavigatorOf(CinemaNoticeListSimplifyFragment.this).openCinemaDetail(CinemaNoticeListSimplifyFragment.this.getContext(), focusCinema.cinemaId, focusCinema.cinemaName);
            }
        });
    }

    /**
     * Handles full loads. The bottom button is hidden for a null or empty list and shown
     * otherwise, and the top/normal split happens only when the parent is
     * CinemaNoticeSimplifyFragment. The base class gets the list exactly as received, so a full
     * load shows server order, not a rebuilt top-first order.
     */
    @Override
    public void setData(List<FocusCinema> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 10708899;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (getParentFragment() instanceof CinemaNoticeSimplifyFragment) {
            CinemaNoticeSimplifyFragment cinemaNoticeSimplifyFragment = (CinemaNoticeSimplifyFragment) parentFragment;
            if (ListUtils.isEmpty(list)) {
                cinemaNoticeSimplifyFragment.hideBottomButton();
            } else {
                cinemaNoticeSimplifyFragment.showBottomButton();
                splitCinemas(list);
            }
        }
        super.setData(list);
    }

    /**
     * Lets the base class show the error first, then hides the parent's bottom button, since there
     * are no rows it could act on.
     */
    @Override
    public void showError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 14509470;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
            return;
        }
        super.showError(th);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CinemaNoticeSimplifyFragment) {
            ((CinemaNoticeSimplifyFragment) parentFragment).hideBottomButton();
        }
    }

    /**
     * Moves a cinema from the pinned list back into the normal list. For example, with top [X, B]
     * and normal [A(1), C(5)], unpinning X with orderIndex 3 gives top [B], normal [A, X, C], and
     * the list shows B, A, X, C.
     */
    public final void unpinCinema(long cinemaId) {
        Object[] objArr = {new Long(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 7380399;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
            return;
        }
        // An id that is not in topCinemas changes nothing, so a repeated unpin is ignored.
        int indexOfCinema = indexOfCinema(this.topCinemas, cinemaId);
        if (indexOfCinema != -1) {
            FocusCinema focusCinema = this.topCinemas.get(indexOfCinema);
            focusCinema.top = false;
            // Inserting before removing is safe here because the index belongs to topCinemas, not
            // to the list being inserted into.
            insertNormalCinemaSorted(focusCinema);
            this.topCinemas.remove(indexOfCinema);
            // Rebuilds the displayed list. super.setData is called directly so the split in this
            // class's setData does not run again and the bottom button is left alone.
            this.allCinemas.clear();
            this.allCinemas.addAll(this.topCinemas);
            this.allCinemas.addAll(this.normalCinemas);
            super.setData(this.allCinemas);
        }
    }

    /**
     * Inserts a cinema before the first normal cinema with a strictly larger orderIndex. For
     * example, inserting 4 into [1, 3, 5] lands at index 2, giving [1, 3, 4, 5]. An equal
     * orderIndex goes after the existing equal entries, and a value larger than all of them is
     * appended. The result stays sorted only if normalCinemas was already in ascending orderIndex.
     */
    public final void insertNormalCinemaSorted(FocusCinema focusCinema) {
        Object[] objArr = {focusCinema};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 12514766;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
            return;
        }
        for (int i2 = 0; i2 < this.normalCinemas.size(); i2++) {
            FocusCinema normalCinema = this.normalCinemas.get(i2);
            if (focusCinema.orderIndex < normalCinema.orderIndex) {
                this.normalCinemas.add(i2, focusCinema);
                return;
            }
        }
        this.normalCinemas.addLast(focusCinema);
    }

    /**
     * A FlagValueEvent puts the presenter into its loading state; the EmptyEvent1 handler below
     * clears it.
     */
    public void onEventMainThread(final FlagValueEvent flagValueEvent) {
        Object[] objArr = {flagValueEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 8219816;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
        } else {
            presenter.setLoading(true);
        }
    }

    /**
     * Order matters: super.onViewCreated runs first so that ptrFrameLayout and the adapter exist
     * before the refresh handler and the header are attached.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 12279304;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
            return;
        }
        super.onViewCreated(view, bundle);
        // Pull-to-refresh is disabled for this list
        this.ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
            }
        });
        this.adapter.addHeaderView(createHeaderView());
        // The parent is cast without a type check, and the selection wiring below runs only when a
        // parent exists.
        final CinemaNoticeSimplifyFragment cinemaNoticeSimplifyFragment = (CinemaNoticeSimplifyFragment) getParentFragment();
        if (cinemaNoticeSimplifyFragment != null) {
            SelectableCinemaAdapter selectableCinemaAdapter = this.selectableCinemaAdapter;
            // selectableCinemaAdapter is assigned in createAdapter. If it is still null, no selection listener is
            // set.
            if (selectableCinemaAdapter != null) {
                selectableCinemaAdapter.setSelectionListener(new SelectableCinemaAdapter.SelectionListener() {
                    @Override
                    public void onSelectionChanged(int selectedCount) {
                        // Keeps the parent's edit button in step with the selection. With 3 rows
                        // selected, the button is selected, clickable and shows R.string.nb
                        // formatted with 3. With 0 rows selected, it is deselected, made
                        // unclickable and shows R.string.na.
                        if (selectedCount > 0) {
                            cinemaNoticeSimplifyFragment.editButton.setSelected(true);
                            cinemaNoticeSimplifyFragment.editButton.setClickable(true);
                            cinemaNoticeSimplifyFragment.editButton.setText(CinemaNoticeListSimplifyFragment.this.getString(R.string.nb, Integer.valueOf(selectedCount)));
                            return;
                        }
                        cinemaNoticeSimplifyFragment.editButton.setSelected(false);
                        cinemaNoticeSimplifyFragment.editButton.setClickable(false);
                        cinemaNoticeSimplifyFragment.editButton.setText(R.string.na);
                    }
                });
            }
            // Passes the parent's own editing flag back to setEditing, so whatever that method
            // applies runs again now that this list's view and listener exist.
            cinemaNoticeSimplifyFragment.setEditing(cinemaNoticeSimplifyFragment.editing);
        }
    }

    /**
     * Builds the header row: a title plus a search entry. The layout is inflated without a parent
     * and attached by the adapter as a header view.
     */
    public View createHeaderView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 11827786;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dr, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.bxn)).setText(getString(R.string.qp));
        inflate.findViewById(R.id.bby).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the saved city id, which falls back to 0 when none has been stored.
                int cityId = SharedPrefUtils.getInt("data_set", "city_id", 0);
                Context context = CinemaNoticeListSimplifyFragment.this.getContext();
                // getContext returns null once the fragment is detached, so the clicked view's
                // context is used instead.
                if (context == null) {
                    context = view.getContext();
                }
                // No city chosen yet: pick a city before searching
                if (cityId == 0) {
                    Intent intent = new Intent();
                    intent.setClass(context, CityListActivity.class);
                    intent.putExtra("page", 8);
                    context.startActivity(intent);
                    return;
                }
                context.startActivity(new Intent(context, CinemaNoticeSearchActivity.class));
            }
        });
        return inflate;
    }

    /**
     * Applies a confirmed pin change. When the host is CinemaNoticeActivity, it first sets
     * needRefresh so the activity knows the followed list changed, then moves the cinema locally.
     */
    @Override
    public void onAttentionChanged(long cinemaId, boolean pinned) {
        Object[] objArr = {new Long(cinemaId), new Byte(pinned ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 3409414;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
            return;
        }
        FragmentActivity activity = getActivity();
        if ((activity instanceof CinemaNoticeActivity) && !((CinemaNoticeActivity) activity).needRefresh) {
            ((CinemaNoticeActivity) activity).needRefresh = true;
        }
        if (pinned) {
            pinCinema(cinemaId);
        } else {
            unpinCinema(cinemaId);
        }
    }

    /**
     * Linear search that returns the index of the first row with a matching cinemaId, or -1 when
     * the list is null, empty or has no match.
     */
    public final int indexOfCinema(List<FocusCinema> list, long cinemaId) {
        Object[] objArr = {list, new Long(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 10224646;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i)).intValue();
        } else if (ListUtils.isEmpty(list)) {
            return -1;
        } else {
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (list.get(i2).cinemaId == cinemaId) {
                    return i2;
                }
            }
            return -1;
        }
    }

    /**
     * Rebuilds both lists from a full load and keeps the relative order within each. For example,
     * [A top, B, C top] gives top [A, C] and normal [B].
     */
    public final void splitCinemas(List<FocusCinema> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 5364903;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
            return;
        }
        if (!ListUtils.isEmpty(this.topCinemas)) {
            this.topCinemas.clear();
        }
        if (!ListUtils.isEmpty(this.normalCinemas)) {
            this.normalCinemas.clear();
        }
        for (FocusCinema focusCinema : list) {
            if (focusCinema.top) {
                this.topCinemas.add(focusCinema);
            } else {
                this.normalCinemas.add(focusCinema);
            }
        }
    }

    /**
     * Turns selection mode on the adapter on or off; this does nothing if createAdapter has not
     * run yet.
     */
    public void setSelectMode(boolean selectMode) {
        Object[] objArr = {new Byte(selectMode ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 11397567;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
            return;
        }
        SelectableCinemaAdapter selectableCinemaAdapter = this.selectableCinemaAdapter;
        if (selectableCinemaAdapter != null) {
            selectableCinemaAdapter.setSelectionMode(selectMode);
        }
    }

    /**
     * Moves a cinema from the normal list to the head of the pinned list. For example, with top
     * [X] and normal [A, B, C], pinning B gives top [B, X], normal [A, C], and the list shows B,
     * X, A, C. An id not found in normalCinemas changes nothing.
     */
    public final void pinCinema(long cinemaId) {
        Object[] objArr = {new Long(cinemaId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 240550;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
            return;
        }
        int indexOfCinema = indexOfCinema(this.normalCinemas, cinemaId);
        if (indexOfCinema != -1) {
            FocusCinema focusCinema = this.normalCinemas.get(indexOfCinema);
            focusCinema.top = true;
            this.topCinemas.addFirst(focusCinema);
            this.normalCinemas.remove(indexOfCinema);
            this.allCinemas.clear();
            this.allCinemas.addAll(this.topCinemas);
            this.allCinemas.addAll(this.normalCinemas);
            super.setData(this.allCinemas);
        }
    }

    /**
     * Clears the loading state that the FlagValueEvent handler set.
     */
    public void onEventMainThread(EmptyEvent1 emptyEvent1) {
        Object[] objArr = {emptyEvent1};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 13090726;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
        } else {
            presenter.setLoading(false);
        }
    }

    /**
     * Returns the same instance the base class uses as its adapter; it is null until createAdapter
     * has run.
     */
    public SelectableCinemaAdapter getAdapter() {
        return this.selectableCinemaAdapter;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * Static accessor that lets the anonymous click listener reach the selectable adapter.
     */
    public static SelectableCinemaAdapter getAdapterOf(CinemaNoticeListSimplifyFragment cinemaNoticeListSimplifyFragment) {
        return cinemaNoticeListSimplifyFragment.selectableCinemaAdapter;
    }

    /**
     * Static accessor that exposes the inherited moduleManager as the router used to open cinema
     * details.
     */
    public static ActivityRouter getNavigatorOf(CinemaNoticeListSimplifyFragment cinemaNoticeListSimplifyFragment) {
        return cinemaNoticeListSimplifyFragment.moduleManager;
    }

    /**
     * Page id for analytics, the same id onTopSettingClick logs its clicks under.
     */
    @Override
    public String getFragmentName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 9958353;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i) : "c_9yj7vpf";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    /**
     * Keeps the created adapter in selectableCinemaAdapter as well as returning it, which is how
     * the selection calls elsewhere in this class reach it.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 12450543;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i);
        }
        SelectableCinemaAdapter selectableCinemaAdapter = new SelectableCinemaAdapter(this);
        this.selectableCinemaAdapter = selectableCinemaAdapter;
        return selectableCinemaAdapter;
    }

    /**
     * Creates a new presenter each time this is called on the unpatched path.
     */
    @Override
    public CinemaAttentionPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 9212565;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, i) ? (CinemaAttentionPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, i) : new CinemaAttentionPresenter();
    }
}
