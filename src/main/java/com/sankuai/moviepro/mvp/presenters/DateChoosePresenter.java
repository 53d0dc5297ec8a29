/*
 * Serves as the base for list presenters that carry a date picker. Its constructor builds a
 * CalendarDateController from the subclass's start date and a default date, then marks the
 * presenter enabled.
 */
package com.sankuai.moviepro.mvp.presenters;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

/**
 * 带日期选择功能的Presenter基类
 */

public abstract class DateChoosePresenter<V extends DataView> extends AbstractListPresenter<V>{

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enabled;
    public CalendarDateController dateView;

    public DateChoosePresenter(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13744939)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13744939);
            return;
        }
        this.enabled = true;
        // getStartDate and getDefaultDate run inside this constructor, before any subclass field
        // initializer or constructor body. Overrides therefore must not rely on subclass fields.
        // If the dispatch branch above returns early, enabled stays false and dateView stays null.
        this.dateView = new CalendarDateController(getStartDate(), getDefaultDate());
    }

    public abstract CustomDate getStartDate();

    public CustomDate getDefaultDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3071552)){
            return (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3071552);
        }
        return DateUtils.createRangeWithOffsets(0, 0);
    }
}
