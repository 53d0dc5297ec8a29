/*
 * Lets the user pick a country from a list and returns the choice to the calling activity.
 * setupRecyclerView fills a CountryListAdapter with the countries held by the
 * CelebritySkillManager singleton and registers this activity for item clicks. onItemClick puts
 * the chosen country's id and name into a result Intent with RESULT_OK and finishes. Leaving
 * without a tap sets no result.
 */
package com.sankuai.moviepro.views.activities.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.meta.Country;
import com.sankuai.moviepro.modules.manager.CelebritySkillManager;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.adapter.CountryListAdapter;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.customviews.common.TitleBarView;

import java.util.List;

/**
 * 国家选择页面
 */
public class CountryListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is filled by CountryListActivity_ViewBinding and read in setupRecyclerView.
     */
    @BindView(R.id.b9q)
    public RecyclerView rcView;
    public CountryListAdapter countryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6833407)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6833407);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before setupRecyclerView, which uses rcView from this layout.
        setContentView(R.layout.be);
        DialogUtils.initWindow(getWindow());
        TitleBarView titleBar = new TitleBarView(this);
        titleBar.setTitleText(getString(R.string.h9));
        titleBar.attachToActionBarDefault(this);
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15150146)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15150146);
            return;
        }
        countryAdapter = new CountryListAdapter();
        // If the list is null or empty, setData is skipped and the adapter is left with no data.
        List<Country> boxCountries = CelebritySkillManager.getInstance().getCountries();
        if (!ListUtils.isEmpty(boxCountries)) {
            countryAdapter.setData(boxCountries);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcView.setLayoutManager(layoutManager);
        rcView.setAdapter(countryAdapter);
        // The listener is registered on the adapter, so taps reach onItemClick with an adapter
        // position.
        countryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, 848041)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, 848041);
            return;
        }
        // The position indexes the adapter's data. If it yields null, the tap is ignored and the
        // screen stays open.
        Country country = countryAdapter.getItem(position);
        if (country == null) {
            return;
        }
        Intent result = new Intent();
        // The caller reads the choice under the keys "country_id" and "country_name", so these
        // keys must stay as they are.
        result.putExtra("country_id", country.id);
        result.putExtra("country_name", country.name);
        setResult(RESULT_OK, result);
        getActivity().finish();
    }
}
