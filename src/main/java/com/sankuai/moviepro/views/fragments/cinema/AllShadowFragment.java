/*
 * Shows a list of ShadowYx rows in a ShadowYxAdapter, filled by a CinemaInvestListPresenter.
 * newInstance puts the invest JSON and the source page into the arguments, and onCreate copies
 * them into fields. createPresenter then parses that JSON and gives the presenter its investData
 * list. Each setData scrolls so the selected row sits near the middle. A tap posts an
 * ErrorInfoEvent of type 0 and closes the hosting activity.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.account.event.ErrorInfoEvent;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.cinemabox.InvestChainData;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYx;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaInvestListPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.cinema.ShadowYxAdapter;

import java.util.List;

public class AllShadowFragment extends PageRcFragment<ShadowYx, CinemaInvestListPresenter> {
    /**
     * Static hook passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * JSON text of an InvestChainData, read from the "invest_data" argument; it is an empty string
     * when the argument is missing or null.
     */
    public String investData;
    public String fromPage;

    /**
     * Both strings go into the arguments, so they survive when the framework recreates the
     * fragment; onCreate reads them back.
     */
    public static AllShadowFragment newInstance(String investData, String fromPage) {
        // When PatchProxy reports a replacement for this method, accessDispatch runs it and the
        // body below is skipped; every method here starts with the same guard.
        if (PatchProxy.isSupport(new Object[] {investData, fromPage}, null, changeQuickRedirect, 5163363)) {
            return (AllShadowFragment) PatchProxy.accessDispatch(new Object[] {investData, fromPage}, null, changeQuickRedirect, 5163363);
        } else {
            AllShadowFragment fragment = new AllShadowFragment();
            Bundle bundle = new Bundle();
            bundle.putString("invest_data", investData);
            bundle.putString("from_page", fromPage);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1655029)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1655029);
        } else {
            return new ShadowYxAdapter();
        }
    }

    @Override
    public void onAdapterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10332915)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10332915);
            return;
        }
        super.onAdapterReady();
        // 禁止下拉刷新
        ptrFrameLayout.setEnabled(false);
        // 添加点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 抛出事件
                ShadowYx item = (ShadowYx) AllShadowFragment.this.adapter.getData().get(position);
                // Type 0 with shadowId marks a pick from this list; AllYxFragment posts type 1
                // with yxId. The requestKey travels as title and the source page as subtitle.
                ErrorInfoEvent event = new ErrorInfoEvent(0, item.shadowId, item.abbrName);
                event.title = item.requestKey;
                event.subtitle = fromPage;
                fragmentEvents.post(event);
                // 关闭Activity
                Fragment parentFragment = getParentFragment();
                // The activity is closed only when this fragment is hosted as a child fragment; a
                // standalone instance posts the event but stays open.
                if (parentFragment != null && parentFragment.getActivity() != null) {
                    parentFragment.getActivity().finish();
                }
            }
        });

    }

    @Override
    public void setData(List<ShadowYx> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 11383773)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 11383773);
            return;
        }
        super.setData(list);
        // Runs after super.setData so the adapter already holds the new rows when
        // findSelectedPosition searches them.
        scrollToSelected();
    }

    // 根据已选做适当的位置调整
    public void scrollToSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16763879)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16763879);
            return;
        }
        int position = ((ShadowYxAdapter)adapter).findSelectedPosition();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Counts how many 48dp rows fit under the status bar and 100dp of chrome. Example: a
        // 2000px screen, a 60px status bar and density 3 give (2000-60-300)/144 = 11, with integer
        // division. A selected position of 20 exceeds 11, so row 15 is put at the top and the
        // selection lands about five rows down. A position of 11 or less needs no scroll.
        int displayCount = (DensityUtils.getScreenHeight() - AppConfig.statusBarHeight - DensityUtils.dpToPx(100.0F)) / DensityUtils.dpToPx(48.0F);
        if (position > displayCount) {
            layoutManager.scrollToPositionWithOffset(position - displayCount / 2, 0);
        }
    }

    @NonNull
    @Override
    public CinemaInvestListPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2949100)) {
            return (CinemaInvestListPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2949100);
        } else {
            CinemaInvestListPresenter presenter = new CinemaInvestListPresenter();
            // With no JSON the presenter is returned without an investList.
            if (!TextUtils.isEmpty(investData)) {
                // 解析结果
                InvestChainData data = new Gson().fromJson(investData, new TypeToken<InvestChainData>() {
                }.getType());
                // Only a non-null, non-empty investData list replaces the presenter's investList;
                // otherwise its own value stays.
                if (data != null && !ListUtils.isEmpty(data.investData)) {
                    presenter.investList = data.investData;
                }
            }
            return presenter;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5014201)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5014201);
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString with a default also returns "" when the key holds null, so these
            // fields are never null after this block.
            investData = bundle.getString("invest_data", "");
            fromPage = bundle.getString("from_page", "");
        }
        // The fields are set before super.onCreate, so any setup the base class runs from there
        // already sees them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 15094504)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 15094504);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // 若为本地数据，禁止下拉刷新
        if (!TextUtils.isEmpty(investData)) {
            ptrFrameLayout.setEnabled(false);
        }
    }
}
