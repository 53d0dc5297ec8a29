/*
 * Holds the query state for the area ranking and loads AreaBox data for a DataView. Setters store
 * the viewing city (cityId or cityTier, each clearing the other), the rank city or tier and
 * province, the filter range and unit, and the tab. setRankCity also saves the rank location to
 * shared preferences. setLoading passes all of these to cinemaUseCase.fetchAreaBox and sends the
 * result through the base class's data and error actions. transformData puts a placeholder summary
 * row at the front and builds the summary bar's value map, which AreaItemView reads by column key.
 */
package com.sankuai.moviepro.views.fragments.cinema.area;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.model.entities.cinemabox.AreaBox;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.HashMap;

public class AreaPresenter extends BasePresenter<DataView<AreaBox>> {
    /**
     * Patch hook: when PatchProxy.isSupport accepts a call, accessDispatch runs in place of the
     * local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are boxed so that null can stand for "no rank city or tier", and they are passed to
     * fetchAreaBox unchanged.
     */
    public Integer rankCityId;
    public Integer rankCityTier;
    public Integer rankProvinceCode;
    public String cityName;
    public int filterType;
    /**
     * The bounds are boxed too, so either end of the filter range can be null.
     */
    public Integer filterStart;
    public Integer filterEnd;
    public int filterUnit;
    public int tabType;
    public int cityId;
    public int cityTier;

    public AreaPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12981618)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12981618);
        } else {
            // tabType stays 2 until setTabType changes it.
            tabType = 2;
        }
    }

    @Override
    public void setLoading(boolean loading) {
        Object[] objArr = {new Byte(loading ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4402206)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4402206);
        } else {
            // The loading flag is not read. Every call starts a fetch with the current fields and
            // adds a new subscription.
            addSubscription(
                    subscribeWithDefaults(
                            cinemaUseCase.fetchAreaBox(cityId, cityTier, rankCityId, rankCityTier, rankProvinceCode, filterType, filterStart, filterEnd, tabType, filterUnit),
                            createDataAction(),
                            createErrorAction()));
        }
    }

    public void setRankCity(int cityId, int cityTier, int provinceCode, String cityName) {
        Object[] objArr = {new Integer(cityId), new Integer(cityTier), new Integer(provinceCode), cityName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7430423)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7430423);
            return;
        }
        // A city id is kept only when cityTier is 0. For example, (10, 0, 5, name) stores id 10
        // and tier 0, while (10, 2, 5, name) stores a null id and tier 2.
        this.rankCityId = cityTier == 0 ? Integer.valueOf(cityId) : null;
        this.rankCityTier = cityTier;
        this.rankProvinceCode = provinceCode;
        this.cityName = cityName;
        // 选中该名称时清空城市和城市级别筛选
        if (MovieProApplication.getAppContext().getString(R.string.uc).equals(cityName)) {
            this.rankCityTier = null;
            this.rankCityId = null;
        }
        // Nulls are saved as 0, so a later reader cannot tell a cleared value from a stored 0.
        SharedPrefUtils.putInt("data_set", "rank_city_id", this.rankCityId == null ? 0 : this.rankCityId);
        SharedPrefUtils.putInt("data_set", "rank_city_tier", this.rankCityTier == null ? 0 : this.rankCityTier);
        SharedPrefUtils.putInt("data_set", "rank_province_code", this.rankProvinceCode);
        SharedPrefUtils.putString("data_set", "rank_city_name", this.cityName);
    }

    public void setRankFilter(int cityId, int cityTier, int provinceCode, String cityName,
                              int filterType, Integer start, Integer end, int filterUnit) {
        Object[] objArr = {new Integer(cityId), new Integer(cityTier), new Integer(provinceCode),
                cityName, new Integer(filterType), start, end, new Integer(filterUnit)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3836709)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3836709);
            return;
        }

        // Unlike setRankCity, this keeps the city id whatever the tier, does not check the uc name
        // and saves nothing.
        this.rankCityId = cityId;
        this.rankCityTier = cityTier;
        this.rankProvinceCode = provinceCode;
        this.cityName = cityName;
        this.filterType = filterType;
        this.filterStart = start;
        this.filterEnd = end;
        this.filterUnit = filterUnit;
    }

    public void setCityId(int cityId) {
        // cityId and cityTier exclude each other: setting one zeroes the other, so fetchAreaBox
        // gets at most one nonzero value.
        this.cityId = cityId;
        this.cityTier = 0;
    }

    public void setCityTier(int cityTier) {
        this.cityTier = cityTier;
        this.cityId = 0;
    }

    @Override
    public Object transformData(Object data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1205264)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1205264);
        }
        // The cast is unchecked, so data must be an AreaBox.
        AreaBox areaBox = (AreaBox) data;
        //默认列表第一项是汇总项，给一个特殊的id作为标记
        if (!ListUtils.isEmpty(areaBox.list)) {
            AreaBox.Item item = new AreaBox.Item();
            item.cinemaId = -1;
            // Inserting at index 0 shifts every cinema item down by one, which is why cinema ranks
            // in AreaItemView start at position 1.
            areaBox.list.add(0, item);
            // summaryBar is dereferenced here, so a non-empty list needs one. The four keys give
            // bindSummary a map that it looks up by each column's key.
            areaBox.summaryBar.indexItemData = new HashMap<>();
            areaBox.summaryBar.indexItemData.put("avgShowView", areaBox.summaryBar.avgShowView);
            areaBox.summaryBar.indexItemData.put("avgViewBox", areaBox.summaryBar.avgViewBox);
            areaBox.summaryBar.indexItemData.put("boxInfo", areaBox.summaryBar.boxInfo);
            areaBox.summaryBar.indexItemData.put("viewInfo", areaBox.summaryBar.viewInfo);
        }
        return areaBox;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public String getLogTag() {
        // All log output from this presenter is filed under the cinema list scene.
        return CodeLogScene.MoviePro.CINEMA_LIST;
    }
}
