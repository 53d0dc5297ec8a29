/*
 * Holds the shared filter state for show-schedule screens (city, type, day offset, mode and
 * period) and turns each change into a reload. setFilter, the mode switches and setPeriod write
 * their fields first and then recompute displayState, so any reload reads the new values.
 * setFilter calls setLoading(true) directly, while the other setters go through refresh, which
 * calls setLoading(false). Subclasses supply onFilterChanged and decide in setLoading what to
 * fetch.
 */
package com.sankuai.moviepro.mvp.presenters.movieshow;

import android.content.Context;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.board.config.BoardConfig;
import com.sankuai.moviepro.model.entities.board.config.PeriodType;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * 排片相关 Presenter 基类。
 */
public abstract class BaseShowPresenter<V extends DataView> extends DateChoosePresenter<V> {

    /** 城市 */
    public int cityId;
    public String cityName;
    public int dayOffset;

    /** 类型，>0 时视为已选择 */
    public Integer typeId = 0;
    /** 是否选择了具体类型 */
    public boolean hasSelection;
    /** 展示状态 1~4，由是否选择类型和当前模式决定 */
    public int displayState = 1;
    public boolean boxMode = true;
    /** 是否自动定位城市 */
    public boolean autoLocate = true;

    /** 周期配置 */
    public int periodType = 5;
    public int periodStart;
    public int periodEnd;

    public BaseShowPresenter(Context context) {
        cityName = MovieProApplication.getAppContext().getString(R.string.apz);
    }

    /** 子类实现：选择城市/类型/日期变化时的刷新逻辑 */
    public abstract void onFilterChanged(String cityName, int typeId, int dayOffset);

    public void setFilter(int cityId, int typeId, String cityName, int offset) {
        this.cityId = cityId;
        this.typeId = typeId;
        this.cityName = cityName;
        this.dayOffset = offset;
        // Any type id of zero or below counts as no selection.
        this.hasSelection = typeId > 0;
        // The subclass is notified before displayState is recomputed, so at this point it still
        // sees the previous display state.
        onFilterChanged(cityName, typeId, offset);
        updateDisplayState();
        setLoading(true);
    }

    public void switchToSeatMode() {
        boxMode = false;
        updateDisplayState();
        refresh();
    }

    public void switchToBoxMode() {
        boxMode = true;
        updateDisplayState();
        refresh();
    }

    public void setPeriod(int type, int start, int end) {
        this.periodType = type;
        this.periodStart = start;
        this.periodEnd = end;
        updateDisplayState();
        refresh();
    }

    /**
     * Copies the first period flagged as default. A null config, an empty list or no default entry
     * leaves the period unchanged, and nothing is reloaded here.
     */
    public void applyBoardConfig(BoardConfig config) {
        if (config == null || ListUtils.isEmpty(config.periodTypeList)) return;
        for (PeriodType p : config.periodTypeList) {
            if (p.isDefault) {
                periodType = p.type;
                periodStart = p.start;
                periodEnd = p.end;
                break;
            }
        }
    }

    /**
     * Maps selection and mode onto 1 to 4: no type in box mode gives 1, no type in seat mode gives
     * 2, a type in box mode gives 3 and a type in seat mode gives 4. For example, typeId 7
     * followed by switchToSeatMode gives 4.
     */
    public final void updateDisplayState() {
        if (hasSelection()) {
            displayState = boxMode ? 3 : 4;
        } else {
            displayState = boxMode ? 1 : 2;
        }
    }

    public void refresh() {
        setLoading(false);
    }

    public int getTypeId() {
        return typeId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDayOffset() {
        return dayOffset;
    }

    public boolean hasSelection() {
        return hasSelection;
    }

    public boolean isBoxMode() {
        return boxMode;
    }
}
