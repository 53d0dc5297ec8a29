/*
 * Shows cinema search results inside SchCinemaSearchFragment and lets the user tick cinemas into
 * the static SchAddCinemaActivity.selectedFocusCinemas map, which the host activity and the
 * adapter's selected states share. readArguments pushes the search parameters to
 * FocusCinemaPresenter. Each tap toggles a cinema and refreshes the parent's bottom bar count.
 * submitSelected sends the chosen ids through presenter.updateMonitor. When showResult receives a
 * successful ResponseResult, it clears the shared map and finishes the activity, telling the
 * caller whether the selection changed.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.model.entities.cinema.MrnCinema;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.mvp.presenters.cinema.FocusCinemaPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaResultView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.views.activities.schedule.SchAddCinemaActivity;
import com.sankuai.moviepro.views.adapter.schedule.ScheduleFocusCinemaAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SchCinemaSearchResultFragment extends BaseSearchResultFragment<FocusCinema, FocusCinemaPresenter> implements CinemaResultView<List<FocusCinema>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cinemaKey;
    public int cityId;
    public int provinceCode;
    public boolean isSingle;
    public int businessType;
    /**
     * Holds the keys of the shared selection as they stood in onViewCreated. showResult compares
     * this list with the selection at submit time to work out needRefresh.
     */
    public List<FocusCinema> selectedCinemas;

    @Override
    public void setData(List<FocusCinema> list) {
        // If PatchProxy reports a redirect for this method, the call goes there and the body below
        // is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 10510952)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 10510952);
            return;
        }
        super.setData(list);
        Fragment parent = getParentFragment();
        // Keeps the parent's bottom bar count in step with the shared map after each data load.
        // The cap passed is 12 in single mode and 6 otherwise.
        if (parent instanceof SchCinemaSearchFragment) {
            ((SchCinemaSearchFragment) parent).bottomView.updateSelection(SchAddCinemaActivity.selectedFocusCinemas.size(), isSingle ? 12 : 6, false);
        }
    }

    @Override
    public void showResult(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, 1421531)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, 1421531);
            return;
        }
        dismissBlockingDialog();
        FragmentActivity activity = getActivity();
        // The activity is finished only when it is still attached and the object is a successful
        // ResponseResult. Anything else leaves the screen open with the dialog dismissed.
        if (activity != null && object instanceof ResponseResult && ((ResponseResult) object).success) {
            List<FocusCinema> selectCinemas = new ArrayList<>(SchAddCinemaActivity.selectedFocusCinemas.keySet());
            // needRefresh is false only when the set is unchanged. For example, a snapshot of
            // [A,B] against a current [A,C] has equal sizes but fails containsAll, so it gives
            // true. A snapshot of [A] against [A,B] differs in size and also gives true.
            boolean needRefresh = selectedCinemas.size() == selectCinemas.size() ? !selectedCinemas.containsAll(selectCinemas) : true;
            // The map is static, so it is cleared here to stop this selection from leaking into
            // the next time the activity is opened.
            SchAddCinemaActivity.selectedFocusCinemas.clear();
            Intent intent = new Intent();
            intent.putExtra("needRefresh", needRefresh);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void showCinemaPage(int resCode) {

    }

    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 10314004)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 10314004);
            return;
        }
        super.showError(throwable);
        Fragment parent = getParentFragment();
        // The bottom bar is hidden on error, so no selection count shows over the error view.
        if (parent != null) {
            ((SchCinemaSearchFragment) parent).bottomView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void readArguments(Bundle arguments) {
        if (PatchProxy.isSupport(new Object[]{arguments}, this, changeQuickRedirect, 8829846)) {
            PatchProxy.accessDispatch(new Object[]{arguments}, this, changeQuickRedirect, 8829846);
            return;
        }
        if (arguments != null) {
            // The first readArguments after creation only resets the flag. Later calls wipe the
            // old results and restore the empty view before the new search.
            if (!created) {
                setData(null);
                if (adapter != null && getContext() != null)
                    adapter.setEmptyView(viewHelper.createContainer(getActivity(), recyclerView));
            } else {
                created = false;
            }
            String cinemaKey = arguments.getString("cinema_key");
            cityId = arguments.getInt("cityId");
            provinceCode = arguments.getInt("provinceCode");
            // business_type defaults to 1 and single defaults to false when the arguments omit
            // them.
            businessType = arguments.getInt("business_type", 1);
            isSingle = arguments.getBoolean("single", false);
            this.cinemaKey = cinemaKey;
            // The presenter may not exist yet. The fields above still keep the values for later
            // use.
            if (getPresenter() != null)
                getPresenter().setSearchParams(cinemaKey, cityId, provinceCode, isSingle, businessType);
        }
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public BaseQuickAdapter<FocusCinema, QuickViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7461356)) {
            return (BaseQuickAdapter<FocusCinema, QuickViewHolder>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7461356);
        }
        ScheduleFocusCinemaAdapter adapter = new ScheduleFocusCinemaAdapter();
        return adapter;
    }

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6272739)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6272739);
        }
        return "c_4kldysuk";
    }

    @Override
    public void showFailure(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 1821169)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 1821169);
            return;
        }
        dismissBlockingDialog();
        // Auth errors produce no toast here; every other failure shows a short message.
        if (!AuthErrorUtils.isAuthError(throwable)) {
            ToastUtils.showShort(getActivity(), getString(R.string.a0x));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7875229)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 7875229);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        viewHelper.emptyText = getString(R.string.oh);
        viewHelper.emptyIcon = R.drawable.zw;
        // Tapping the error placeholder shows progress and retries, but only while the fragment is
        // still added.
        viewHelper.errorView = viewHelper.createPlaceholderView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) {
                    return;
                }
                viewHelper.showProgress(getChildFragmentManager());
                onRetry();
            }
        });
        // pull-to-refresh is disabled on the result list
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {

            }
        });
        FragmentActivity activity = getActivity();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The keyboard is dismissed on every tap, even when the host is not
                // SchAddCinemaActivity and nothing is toggled.
                getHostActivity().keyboardHelper.dismissKeyboard();
                if (activity instanceof SchAddCinemaActivity) {
                    getHostActivity().keyboardHelper.hideKeyboard(activity);
                    FocusCinema cinema = (FocusCinema) adapter.getItem(i);
                    View status = view.findViewById(R.id.l3);
                    // A disabled status view means the row cannot be toggled, so the tap only
                    // refreshes the bottom bar.
                    if (status.isEnabled()) {
                        boolean isChecked = false;

                        // Membership is found by a linear scan using equals, not a map lookup.
                        Set<Map.Entry<FocusCinema, Integer>> selected = SchAddCinemaActivity.selectedFocusCinemas.entrySet();
                        for (Map.Entry<FocusCinema, Integer> entry : selected) {
                            if (entry.getKey().equals(cinema)) {
                                isChecked = true;
                                break;
                            }
                        }
                        SchAddCinemaActivity addCinemaActivity = (SchAddCinemaActivity) activity;
                        if (isChecked) {
                            if (addCinemaActivity.redPackageMode) {
                                // In red-package mode the MrnCinema map is pruned by cinemaId,
                                // because its keys are separate objects from the FocusCinema
                                // entries.
                                Iterator<Map.Entry<MrnCinema, Integer>> iterator = addCinemaActivity.selectedCinemas.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<MrnCinema, Integer> entry = iterator.next();
                                    if (entry.getKey().cinemaId == cinema.cinemaId) {
                                        iterator.remove();
                                    }
                                }
                            }
                            SchAddCinemaActivity.selectedFocusCinemas.remove(cinema);
                        } else {
                            if (addCinemaActivity.redPackageMode) {
                                // The check is more than 9, so adding stops once 10 MrnCinema
                                // entries exist. The early return also skips the bottom bar
                                // update. Outside red-package mode this branch adds with no size
                                // check.
                                if (addCinemaActivity.selectedCinemas.size() > 9) {
                                    String tip = isSingle ? activity.getString(R.string.x0) : activity.getString(R.string.wy);
                                    ToastUtils.show(getContext(), tip, 0);
                                    return;
                                }
                                // This overwrites the cityId field itself, so a province-level
                                // search keeps provinceCode as cityId for every later tap.
                                if (cityId == 0) cityId = provinceCode;
                                Fragment parent = getParentFragment();
                                if (parent != null && cinema != null) {
                                    MrnCinema mrnCinema = new MrnCinema(cinema.cinemaName, cinema.cinemaId, cinema.address, cityId, ((SchCinemaSearchFragment) parent).cityName);
                                    addCinemaActivity.selectedCinemas.put(mrnCinema, 1);
                                }
                            }
                            // Only the keys matter to this code: the value is always 1, and
                            // removal and counting go by key.
                            SchAddCinemaActivity.selectedFocusCinemas.put(cinema, 1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                // Reached after every tap except a capped one, so the count on the bar follows the
                // shared map.
                Fragment parent = getParentFragment();
                if (parent instanceof SchCinemaSearchFragment) {
                    ((SchCinemaSearchFragment) parent).bottomView.updateSelection(SchAddCinemaActivity.selectedFocusCinemas.size(), isSingle ? 12 : 6, false);
                }
            }
        });

        ScheduleFocusCinemaAdapter focusAdapter = (ScheduleFocusCinemaAdapter) adapter;
        HashMap<FocusCinema, Integer> selectedCinemas = SchAddCinemaActivity.selectedFocusCinemas;
        focusAdapter.setSelectedStates(selectedCinemas);
        // A copy is needed because the map changes as the user taps. showResult compares the copy
        // with the final set.
        this.selectedCinemas = new ArrayList<>(selectedCinemas.keySet());
        adapter.setEmptyView(viewHelper.createContainer(activity, recyclerView));
    }

    @Override
    public FocusCinemaPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13533046)) {
            return (FocusCinemaPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13533046);
        }
        return new FocusCinemaPresenter();
    }


    public void submitSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11622106)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11622106);
            return;
        }
        HashMap<FocusCinema, Integer> selected = SchAddCinemaActivity.selectedFocusCinemas;
        // Nothing is sent when the selection is empty, and no blocking dialog is shown.
        if (selected.size() <= 0) {
            return;
        }
        showBlockingDialog();
        StringBuilder cinemaIds = new StringBuilder();
        for (FocusCinema item : selected.keySet()) {
            cinemaIds.append(item.cinemaId);
            cinemaIds.append(',');
        }
        // Each id is followed by a comma, so the last comma is dropped. For example, ids 101 and
        // 205 give "101,205," and then "101,205". The empty check above keeps this from running on
        // an empty builder.
        cinemaIds.deleteCharAt(cinemaIds.length() - 1);
        FocusCinemaPresenter presenter = this.presenter;
        boolean single = isSingle;
        presenter.updateMonitor(single, cinemaIds.toString());
    }
}
