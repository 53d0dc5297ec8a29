/*
 * Shows cinema search results inside a comparison picker whose parent is a CompareSearchFragment,
 * where tapping a row toggles that cinema in the parent's selection. The search keyword, city id
 * and province code arrive in the argument bundle and are passed on to the FocusCinemaPresenter.
 * The adapter is built over the parent's selectedIds, so the parent must already be attached when
 * createAdapter runs. After each toggle the list is redrawn and the parent's confirm button is
 * refreshed.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.FocusCinemaPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaResultView;
import com.sankuai.moviepro.views.adapter.cinema.FocusCinemaAdapter3;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

public class CompareSearchResultFragment extends BaseSearchResultFragment<FocusCinema, FocusCinemaPresenter> implements CinemaResultView<List<FocusCinema>> {
    public String keyword;
    public int cityId;
    public int provinceCode;


    @Override
    public void readArguments(Bundle bundle) {
        // A null bundle keeps the previous keyword and location fields as they were.
        if (bundle == null) {
            return;
        }
        keyword = bundle.getString("cinema_key");
        // getInt returns 0 for an absent key, so a missing city or province reaches the presenter
        // as 0.
        cityId = bundle.getInt("cityId");
        provinceCode = bundle.getInt("provinceCode");
        // If the presenter does not exist yet, the values are only stored in the fields and are
        // not sent to a presenter here.
        if (getPresenter() != null) {
            getPresenter().setSearchKeyword(keyword, cityId, provinceCode);
        }

    }

    // Empty-state text and icon are set before the base view setup runs.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewHelper.emptyText = getString(R.string.oh);
        viewHelper.emptyIcon = R.drawable.zw;
        super.onViewCreated(view, savedInstanceState);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyboard is closed before the selection changes, so the list is not left
                // behind the keyboard.
                getHostActivity().keyboardHelper.dismissKeyboard();
                getHostActivity().keyboardHelper.hideKeyboard(getActivity());
                // The position indexes the adapter's data list directly, with no header offset.
                FocusCinema cinema = (FocusCinema) CompareSearchResultFragment.this.adapter.getData().get(position);
                ArrayMap<String, Object> hashMap = new ArrayMap<>();
                hashMap.put("keyword", CompareSearchResultFragment.this.keyword);
                hashMap.put("search_id", presenter.requestTime);
                hashMap.put("stype", cinema.stype);
                hashMap.put("item_id", cinema.cinemaId);
                hashMap.put("position", position);
                // Both position fields carry the same row index.
                hashMap.put("all_position", position);
                EventTracker.writeClick("c_relrgft", "b_bu95i31s", hashMap);
                // Only a parent-hosted list can change the selection. A tap with no parent still
                // logs the click but changes nothing.
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null) {
                    // The cast expects a CompareSearchFragment parent. toggleCinema changes the
                    // selectedIds that the adapter shares, so the redraw that follows shows the
                    // new row state.
                    CompareSearchFragment fragment = (CompareSearchFragment) parentFragment;
                    fragment.toggleCinema(cinema);
                    CompareSearchResultFragment.this.adapter.notifyDataSetChanged();
                    fragment.updateConfirmButton();
                }
            }
        });
    }

    @Override
    public void showCinemaPage(int page) {

    }

    @Override
    public void showResult(Object data) {

    }

    @SuppressFBWarnings(value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    @Override
    public BaseQuickAdapter<FocusCinema, QuickViewHolder> createAdapter() {
        // The adapter holds the parent's selectedIds, so picks made through toggleCinema appear on
        // the next redraw.
        return new FocusCinemaAdapter3(((CompareSearchFragment) getParentFragment()).selectedIds, true);
    }

    @Override
    public FocusCinemaPresenter createPresenter() {
        return new FocusCinemaPresenter();
    }

    @Override
    public void showFailure(Throwable e) {

    }
}
