/*
 * Lists search results for ShadowYx entries inside a ShadowSearchFragment and lets the user pick
 * them when the host is SchAddShadowActivity, whose selectedShadows map holds the current picks.
 * onViewCreated hands that map to the adapter and snapshots its keys into initialShadows; each tap
 * then adds or removes a key and refreshes the selection count in the parent's bottomEditView.
 * readArguments passes the search keyword and business type to the presenter.
 * submitSelectedShadows sends the chosen ids through presenter.updateMonitor, and on success
 * showResult compares the picks with the snapshot to decide the needRefresh flag returned to the
 * caller before finishing the activity.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYx;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.mvp.presenters.cinema.ShadowYxPresenter;
import com.sankuai.moviepro.mvp.views.ResultView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.views.activities.schedule.SchAddShadowActivity;
import com.sankuai.moviepro.views.adapter.schedule.ShadowYxAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShadowSearchResultFragment extends BaseSearchResultFragment<ShadowYx, ShadowYxPresenter> implements ResultView<List<ShadowYx>> {
    public String shadowKey;
    public int businessType;
    public List<ShadowYx> initialShadows;

    @Override
    public void setData(List<ShadowYx> data) {
        super.setData(data);
        Fragment searchFragment = getParentFragment();
        android.app.Activity activity = getActivity();
        // The count is refreshed after every data load so the bottom bar matches the selection
        // map, which persists across searches.
        if (searchFragment != null && activity instanceof SchAddShadowActivity) {
            ((ShadowSearchFragment) searchFragment).bottomEditView.updateSelection(((SchAddShadowActivity) activity).selectedShadows.size(), View.INVISIBLE, false);
        }
    }

    @Override
    public void showResult(Object object) {
        dismissBlockingDialog();
        Activity activity = getActivity();
        if (activity instanceof SchAddShadowActivity && object instanceof ResponseResult && ((ResponseResult) object).success) {
            boolean needRefresh = false;
            List<ShadowYx> selectedShadows = new ArrayList<>(((SchAddShadowActivity) activity).selectedShadows.keySet());
            // Equal sizes with containsAll true means the same set, e.g. initial {A,B} and
            // selected {B,A} gives needRefresh false, while {A,B} against {A,C} or any size change
            // gives true; the check relies on ShadowYx.equals.
            if (initialShadows.size() == selectedShadows.size()) {
                needRefresh = !initialShadows.containsAll(selectedShadows);
            } else {
                needRefresh = true;
            }

            // The caller reads needRefresh from this result intent to decide whether to reload.
            Intent intent = new Intent();
            intent.putExtra("needRefresh", needRefresh);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);

        Fragment fragment = getParentFragment();
        if (fragment instanceof ShadowSearchFragment) {
            ((ShadowSearchFragment) fragment).bottomEditView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void readArguments(Bundle arguments) {
        if (arguments != null) {
            // When created is set, the reset is skipped once and the flag cleared; on later calls
            // the old results are cleared and a fresh empty view installed before the new keyword
            // is applied.
            if (!created) {
                setData(null);
                if (adapter != null && getContext() != null) {
                    adapter.setEmptyView(viewHelper.createContainer(getActivity(), recyclerView));
                }
            } else {
                created = false;
            }

            shadowKey = arguments.getString("shadow_key");
            // business_type defaults to 1 when the argument is absent.
            businessType = arguments.getInt("business_type", 1);
            // The presenter can be null here, in which case the keyword and type are not stored.
            if (getPresenter() != null) {
                showEmptyView();
                getPresenter().keyword = shadowKey;
                getPresenter().monitorType = businessType;
            }
        }
    }

    @Override
    public void showFailure(Throwable throwable) {
        dismissBlockingDialog();
        if (!AuthErrorUtils.isAuthError(throwable)) {
            ToastUtils.show(getActivity(), getString(R.string.a0x));
        }
    }

    public void submitSelectedShadows() {
        android.app.Activity activity = getActivity();
        if (!(activity instanceof SchAddShadowActivity)) {
            return;
        }

        SchAddShadowActivity schAddShadowActivity = (SchAddShadowActivity) activity;
        // Returning on an empty map means the loop below always appends at least one id, so
        // deleting the last character only removes the trailing comma.
        if (schAddShadowActivity.selectedShadows.size() <= 0) {
            return;
        }

        showBlockingDialog();
        // Ids are joined in key-set order, e.g. ids 5 and 9 become "5,9," and then "5,9".
        StringBuilder ids = new StringBuilder();
        for (ShadowYx shadowYx : schAddShadowActivity.selectedShadows.keySet()) {
            ids.append(shadowYx.shadowId).append(',');
        }
        ids.deleteCharAt(ids.length() - 1);
        presenter.updateMonitor(ids.toString());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewHelper.emptyText = "未找到匹配影投";
        viewHelper.emptyIcon = R.drawable.zw;

        viewHelper.errorView = viewHelper.createPlaceholderView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores clicks arriving after the fragment is detached, when showEmptyView and
                // onRetry would have no host.
                if (!isAdded()) return;

                showEmptyView();
                onRetry();
            }
        });

        // checkCanDoRefresh always returns false, so pull-to-refresh never starts on this list.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrame frame) {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                android.app.Activity activity = getActivity();

                // The keyboard is hidden on every tap, before the host check, so it also closes in
                // other hosts.
                getHostActivity().keyboardHelper.dismissKeyboard();
                getHostActivity().keyboardHelper.hideKeyboard(activity);

                if (!(activity instanceof SchAddShadowActivity)) {
                    return;
                }

                SchAddShadowActivity schAddShadowActivity = (SchAddShadowActivity) activity;
                View selectIcon = view.findViewById(R.id.l3);
                // Only rows with an enabled select icon change the selection; the count below is
                // updated either way.
                if (selectIcon.isEnabled()) {
                    ShadowYx shadowYx = (ShadowYx) ShadowSearchResultFragment.this.adapter.getItem(position);
                    // look the item up by equals() on the stored keys
                    boolean selected = false;
                    Iterator<Map.Entry<ShadowYx, Integer>> iterator = schAddShadowActivity.selectedShadows.entrySet().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getKey().equals(shadowYx)) {
                            selected = true;
                            break;
                        }
                    }
                    if (selected) {
                        schAddShadowActivity.selectedShadows.remove(shadowYx);
                    } else {
                        // The value 1 is only a marker; presence of the key is what means
                        // selected.
                        schAddShadowActivity.selectedShadows.put(shadowYx, 1);
                    }
                    // Every row is redrawn because any row's selected state may come from the
                    // shared map.
                    ShadowSearchResultFragment.this.adapter.notifyDataSetChanged();
                }

                Fragment searchFragment = getParentFragment();
                if (searchFragment instanceof ShadowSearchFragment) {
                    ((ShadowSearchFragment) searchFragment).bottomEditView.updateSelection(schAddShadowActivity.selectedShadows.size(), View.INVISIBLE, false);
                }
            }
        });

        android.app.Activity activity = getActivity();
        if (activity instanceof SchAddShadowActivity) {
            ShadowYxAdapter shadowYxAdapter = (ShadowYxAdapter) adapter;
            // The adapter gets the activity's selection map so each row can show whether its entry
            // is picked.
            shadowYxAdapter.setYxStatusMap(((SchAddShadowActivity) activity).selectedShadows);
            // This copy of the keys is taken before any tap and is what showResult compares
            // against.
            initialShadows = new ArrayList<>(((SchAddShadowActivity) activity).selectedShadows.keySet());
            adapter.setEmptyView(viewHelper.createContainer(activity, recyclerView));
        }
    }

    @Override
    public String getFragmentName() {
        return "c_4kldysuk";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public BaseQuickAdapter<ShadowYx, QuickViewHolder> createAdapter() {
        return new ShadowYxAdapter();
    }

    @Override
    public ShadowYxPresenter createPresenter() {
        return new ShadowYxPresenter();
    }
}
