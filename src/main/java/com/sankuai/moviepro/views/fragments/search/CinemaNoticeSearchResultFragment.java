/*
 * Lists the cinemas that match a search keyword within a city and province and lets the user
 * follow or unfollow one with a tap. readArguments takes the keyword, city and province from a
 * bundle and hands them to FocusCinemaPresenter. A tap stores the row in selectedCinema and asks
 * the presenter to flip that cinema's follow state. The presenter's answer arrives in
 * showCinemaPage, which writes the new state into that same stored row and redraws the list.
 * selectedCinema is the only link between the tap and the callback, so the tap must come first.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.mvp.presenters.cinema.FocusCinemaPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaResultView;
import com.sankuai.moviepro.views.activities.search.CinemaNoticeSearchActivity;
import com.sankuai.moviepro.views.adapter.cinema.FocusCinemaAdapter2;

import java.util.List;

public class CinemaNoticeSearchResultFragment extends BaseSearchResultFragment<FocusCinema, FocusCinemaPresenter> implements CinemaResultView<List<FocusCinema>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cityId;
    public int provinceCode;
    public String cinemaKey; // 搜索关键字
    public FocusCinema selectedCinema;  // 搜索后点击的focusCinema

    /**
     * 关注状态变更后 更新影院的focused状态
     *
     * @param focus 为0时置为已关注，否则置为未关注
     */
    @Override
    public void showCinemaPage(int focus) {
        Object[] objArr = {new Integer(focus)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is installed for this method, the patch runs instead and the body
        // below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10614762)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10614762);
            return;
        }
        Activity activity = getActivity();
        // A missing or finishing activity means the list may already be torn down, so the update
        // is dropped.
        if (activity != null && !activity.isFinishing()) {
            // selectedCinema stays null until a row has been tapped; in that case only the redraw
            // below happens.
            FocusCinema focusCinema = this.selectedCinema;
            if (focusCinema != null) {
                focusCinema.focused = focus == 0;
            }// 更新状态
            // selectedCinema is the same object held in the adapter's data list, so a plain redraw
            // shows the changed flag.
            this.adapter.notifyDataSetChanged();
            Fragment deskParent = getParentFragment();
            // The back button is hidden only when this fragment sits inside a
            // CinemaNoticeSearchFragment.
            if (deskParent instanceof CinemaNoticeSearchFragment) {
                ((CinemaNoticeSearchFragment) deskParent).backButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showResult(Object data) {
        // 满足接口, 实现接口方法
    }

    @Override
    public void showFailure(Throwable th) {
        // 满足接口, 实现接口方法
    }

    @Override
    public void readArguments(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12267132)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12267132);
            return;
        }
        // A null bundle leaves the keyword, city, province and presenter as they were.
        if (bundle != null) {
            // `created` lets the first load after creation skip clearing. That flag is cleared
            // here, so every later call empties the list and puts the empty view back first.
            if (!created) {
                setData(null);
                if (this.adapter != null && getContext() != null) {
                    this.adapter.setEmptyView(viewHelper.createContainer(getActivity(), recyclerView));
                }
            } else {
                created = false;
            }
            // A missing key gives null for the keyword and 0 for city and province.
            this.cinemaKey = bundle.getString("cinema_key");
            this.cityId = bundle.getInt("cityId");
            this.provinceCode = bundle.getInt("provinceCode");
            // Without a presenter the fields are still stored, but no search keyword reaches it.
            if (getPresenter() != null) {
                getPresenter().setSearchKeyword(this.cinemaKey, this.cityId, this.provinceCode);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13369636)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13369636);
            return;
        }
        // The empty-state text and icon are set on each view creation, before the empty view at
        // the end of this method is built.
        viewHelper.emptyText = getString(R.string.oh);
        viewHelper.emptyIcon = R.drawable.zw;
        // The adapter is used right after this call, so it must exist once the superclass setup
        // returns.
        super.onViewCreated(view, bundle);

        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CinemaNoticeSearchActivity.needRefresh = true;
                getHostActivity().keyboardHelper.dismissKeyboard();
                getHostActivity().keyboardHelper.hideKeyboard(getActivity());
                // The tapped row is kept so showCinemaPage can update it later. The request follows
                // a cinema not yet followed and unfollows one that is.
                selectedCinema = (FocusCinema) CinemaNoticeSearchResultFragment.this.adapter.getData().get(position);// 记录选择的影院信息

                // 不管关注或取关都请求接口
                CinemaNoticeSearchResultFragment.this.presenter.updateMonitor(!selectedCinema.focused, String.valueOf(selectedCinema.cinemaId));

            }
        });
        // The empty view is built only after emptyText and emptyIcon were set above, so it picks
        // up this screen's text and icon.
        this.adapter.setEmptyView(viewHelper.createContainer(getActivity(), recyclerView));
    }

    @Override
    public BaseQuickAdapter<FocusCinema, QuickViewHolder> createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6335324)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6335324);
        }
        return new FocusCinemaAdapter2();
    }

    @Override
    public FocusCinemaPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4793792)) {
            return (FocusCinemaPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4793792);
        }
        return new FocusCinemaPresenter();
    }

    @Override
    public String getFragmentName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11910579)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11910579);
        }
        return "c_d20uv47";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }
}
