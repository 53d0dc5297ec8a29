/*
 * Shows a list of ShadowYx rows in a ShadowYxAdapter, filled by a CinemaInvestPresenter from the
 * chainData list of the invest JSON. It follows AllShadowFragment step by step. onCreate copies
 * the arguments into fields, and createPresenter parses the JSON into the presenter. setData
 * triggers a scroll toward the selected row. A tap posts an ErrorInfoEvent of type 1 carrying yxId
 * and finishes the activity of the parent fragment.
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
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaInvestPresenter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.adapter.cinema.ShadowYxAdapter;

import java.util.List;

public class AllYxFragment extends PageRcFragment<ShadowYx, CinemaInvestPresenter> {
    /**
     * Static hook read by every PatchProxy.isSupport call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * JSON of an InvestChainData from the "invest_data" argument; only its chainData list is used
     * here.
     */
    public String investData;
    public String fromPage;

    /**
     * Arguments carry the data, so a recreated fragment restores it in onCreate.
     */
    public static AllYxFragment newInstance(String investData, String fromPage) {
        // A registered replacement runs through accessDispatch instead of this body.
        if (PatchProxy.isSupport(new Object[] {investData, fromPage}, null, changeQuickRedirect, 14008244)) {
            return (AllYxFragment) PatchProxy.accessDispatch(new Object[] {investData, fromPage}, null, changeQuickRedirect, 14008244);
        } else {
            AllYxFragment fragment = new AllYxFragment();
            Bundle bundle = new Bundle();
            bundle.putString("invest_data", investData);
            bundle.putString("from_page", fromPage);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9696770)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9696770);
        } else {
            return new ShadowYxAdapter();
        }
    }

    @Override
    public void onAdapterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10016250)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10016250);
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
                ShadowYx item = (ShadowYx) AllYxFragment.this.adapter.getData().get(position);
                // Type 1 with yxId tells receivers the pick came from this list, not from the
                // shadow list (type 0, shadowId).
                ErrorInfoEvent event = new ErrorInfoEvent(1, item.yxId, item.abbrName);
                event.title = item.requestKey;
                event.subtitle = fromPage;
                fragmentEvents.post(event);
                // 关闭Activity
                Fragment parentFragment = getParentFragment();
                // Without a parent fragment or activity the event is still posted, but nothing is
                // closed.
                if (parentFragment != null && parentFragment.getActivity() != null) {
                    parentFragment.getActivity().finish();
                }
            }
        });
    }

    @Override
    public void setData(List<ShadowYx> list) {
        if (PatchProxy.isSupport(new Object[] {list}, this, changeQuickRedirect, 14032457)) {
            PatchProxy.accessDispatch(new Object[] {list}, this, changeQuickRedirect, 14032457);
            return;
        }
        super.setData(list);
        // The selected row is looked up only after super.setData has loaded the new rows.
        scrollToSelected();
    }

    // 根据已选做适当的位置调整
    public void scrollToSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11254911)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11254911);
            return;
        }
        int position = ((ShadowYxAdapter) adapter).findSelectedPosition();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Visible-row estimate: (screen height - status bar - 100dp) / 48dp, with integer
        // division. Example: 1920px, a 72px status bar and density 2 give (1920-72-200)/96 = 17. A
        // selected position of 30 scrolls row 30-8 = 22 to the top, while positions up to 17 leave
        // the list as it is.
        int displayCount = (DensityUtils.getScreenHeight() - AppConfig.statusBarHeight - DensityUtils.dpToPx(100.0F)) / DensityUtils.dpToPx(48.0F);
        if (position > displayCount) {
            layoutManager.scrollToPositionWithOffset(position - displayCount / 2, 0);
        }
    }

    @NonNull
    @Override
    public CinemaInvestPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15989673)) {
            return (CinemaInvestPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15989673);
        } else {
            CinemaInvestPresenter presenter = new CinemaInvestPresenter();
            // An empty JSON string leaves the presenter without an investList.
            if (!TextUtils.isEmpty(investData)) {
                // 解析结果
                InvestChainData data = new Gson().fromJson(investData, new TypeToken<InvestChainData>() {
                }.getType());
                // Only a non-empty chainData list is assigned; a null result or an empty list
                // keeps the presenter's default.
                if (data != null && !ListUtils.isEmpty(data.chainData)) {
                    presenter.investList = data.chainData;
                }
            }
            return presenter;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1673645)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1673645);
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString with a default maps both a missing key and a stored null to "".
            investData = bundle.getString("invest_data", "");
            fromPage = bundle.getString("from_page", "");
        }
        // The arguments are read before super.onCreate so base setup sees filled fields.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4708377)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 4708377);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // 若为本地数据，禁止下拉刷新
        if (!TextUtils.isEmpty(investData)) {
            ptrFrameLayout.setEnabled(false);
        }
    }
}
