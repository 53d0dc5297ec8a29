/*
 * Paged list of followed cinemas, with rows from FocusCinemaPresenter2 drawn by
 * FocusCinemaListAdapter. Each setData stores the list, clears the failure flag, and toggles both
 * the parent's controls and a header notice. showError sets the flag so that a later onMessage
 * leaves the notice hidden. The header is built in onViewCreated, and an empty view built in
 * onCreate offers city selection or search. Two event-bus events turn the presenter's loading
 * state on, and tapping a row opens the cinema detail and logs the click.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.eventbus.events.EmptyEvent1;
import com.sankuai.moviepro.eventbus.events.FlagValueEvent;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.FocusCinemaPresenter2;
import com.sankuai.moviepro.mvp.views.cinema.attention.AttentionMessageView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.activities.search.CinemaNoticeSearchActivity;
import com.sankuai.moviepro.views.adapter.cinema.FocusCinemaListAdapter;
import com.sankuai.moviepro.views.block.cinema.TitleTextView;

import java.util.List;

public class CinemaNoticeListFragment extends PageRcFragment<FocusCinema, FocusCinemaPresenter2> implements AttentionMessageView<List<FocusCinema>> {

    /**
     * Header placed above the rows that holds noticeLayout and noticeText; it is null until
     * onViewCreated, which onMessage checks before using it.
     */
    public TitleTextView emptyView3 = null;
    public LinearLayout noticeLayout;
    public TextView noticeText;
    /**
     * Set by showError and cleared by setData; while it is true, onMessage does not show the
     * notice.
     */
    public boolean loadFailed2 = false;
    /**
     * Last list given to setData; the parent reads it for the analytics count and for the edit
     * screen.
     */
    public List<FocusCinema> cinemas;

    @Override
    public BaseQuickAdapter createAdapter() {
        return new FocusCinemaListAdapter();
    }

    @Override
    public FocusCinemaPresenter2 createPresenter() {
        return new FocusCinemaPresenter2();
    }

    @Override
    public void onAdapterReady() {
        super.onAdapterReady();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read through this fragment's adapter field, and rows of any other
                // type are ignored.
                if (CinemaNoticeListFragment.this.adapter.getData().get(position) instanceof FocusCinema) {

                    FocusCinema item = (FocusCinema) CinemaNoticeListFragment.this.adapter.getData().get(position);

                    moduleManager.openCinemaDetail(getContext(), item.cinemaId, item.cinemaName);

                    // The click is logged under the same page id that getFragmentName returns,
                    // with the cinema id as "item_id".
                    EventTracker.writeClickWithArgs("c_9ar9asg", "b_moviepro_aqvi0dcb_mc", "item_id", item.cinemaId);
                }
            }
        });
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public String getFragmentName() {
        return "c_9ar9asg";
    }

    @Override
    public void setData(List<FocusCinema> data) {
        super.setData(data);
        cinemas = data;
        loadFailed2 = false;
        // A non-empty list makes the parent show its bottom button and hint image, and an empty
        // one hides them; for example, zero cinemas sets the button to GONE.
        Fragment fragment = getParentFragment();
        if (fragment instanceof CinemaNoticeFragment) {
            CinemaNoticeFragment noticeFragment = (CinemaNoticeFragment) fragment;
            if (ListUtils.isEmpty((data))) {
                noticeFragment.hideEmptyView();
            } else {
                noticeFragment.showEmptyView();
            }
        }
        // The notice header is visible only when there is data; noticeText and noticeLayout are
        // assigned in onViewCreated, so this must not run before it.
        if (ListUtils.isEmpty(data)) {
            noticeText.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
        } else {
            noticeText.setVisibility(View.VISIBLE);
            noticeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        loadFailed2 = true;
        // A failed load hides the notice, and the flag keeps it hidden until the next setData.
        noticeText.setVisibility(View.GONE);
        noticeLayout.setVisibility(View.GONE);
    }

    public View createEmptyView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dr, null);
        ((TextView) v.findViewById(R.id.bxn)).setText(getString(R.string.qp));
        v.findViewById(R.id.bby).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int cityId = SharedPrefUtils.getInt("data_set", "city_id", 0);
                Context context = getContext();
                // getContext can be null when the fragment is detached, so the application context
                // is used instead, and only that case adds FLAG_ACTIVITY_NEW_TASK.
                if (context == null) {
                    context = MovieProApplication.getAppContext();
                }
                // Starting from an application context needs a new task
                if (cityId == 0) {
                    Intent intent = new Intent();
                    intent.setClass(context, CityListActivity.class);
                    intent.putExtra("page", 8);
                    if (context instanceof Application) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, CinemaNoticeSearchActivity.class);
                    if (context instanceof Application) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }
        });
        return v;
    }

    public int getCinemaCount() {
        // A null or empty list counts as 0; otherwise the count is the list's size.
        if (ListUtils.isEmpty(cinemas)) {
            return 0;
        } else {
            return cinemas.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty view is built in onCreate, before onViewCreated adds the header.
        viewHelper.emptyView = createEmptyView();
    }

    public void onEventMainThread(FlagValueEvent event) {
        // Both events only switch the presenter's loading state on.
        presenter.setLoading(true);
    }

    public void onEventMainThread(EmptyEvent1 event) {
        presenter.setLoading(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView3 = new TitleTextView(getActivity());
        emptyView3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        noticeLayout = (LinearLayout) emptyView3.findViewById(R.id.amz);
        noticeText = (TextView) emptyView3.findViewById(R.id.c3w);
        adapter.addHeaderView(emptyView3);
        // setHeaderAndEmpty(true) keeps the header visible alongside the empty view when there are
        // no rows.
        adapter.setHeaderAndEmpty(true);
        showEmptyView();
    }

    @Override
    public void onMessage(String msg) {
        // The notice is filled in only once the header exists and the last load has not failed;
        // msg is formatted into R.string.eh.
        if (emptyView3 != null && !loadFailed2) {
            noticeText.setVisibility(View.VISIBLE);
            noticeLayout.setVisibility(View.VISIBLE);
            emptyView3.setData(getString(R.string.eh, msg));
        }
    }

    public List<FocusCinema> getCinemas() {
        // Returns the list reference that setData stored, which is null before the first load.
        return cinemas;
    }
}
