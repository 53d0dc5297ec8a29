/*
 * A day-range picker that supplies its own wheel adapter. Each wheel is filled by a
 * SectionTimeAdapter over min to max. The two overrides convert between a wheel index and the day
 * value held by the item at that index. Both filter blocks create it through newInstance, passing
 * a SectionTimeData that holds the bounds and the start and end days.
 */
package com.sankuai.moviepro.views.block.moviecompare.moviecomparefilter;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.pickerview.adapter.WheelAdapter;
import com.sankuai.moviepro.common.views.pickerview.lib.WheelView;
import com.sankuai.moviepro.common.views.pickerview.view.SectionTimeFragment;

public class OnShowSectionTimeFragment extends SectionTimeFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected WheelAdapter createAdapter(int min, int max) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(min), new Integer(max)}, this, changeQuickRedirect, false, 13225)) {
            return (WheelAdapter) PatchProxy.accessDispatch(new Object[]{new Integer(min), new Integer(max)}, this, changeQuickRedirect, false, 13225);
        }
        // getValue and getPosition cast a wheel's adapter to SectionTimeAdapter, so they only work
        // on wheels that use an adapter from this method.
        return new SectionTimeAdapter(min, max);
    }

    @Override
    public int getValue(WheelView wheel, int index) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{wheel, new Integer(index)}, this, changeQuickRedirect, false, 13226)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{wheel, new Integer(index)}, this, changeQuickRedirect, false, 13226)).intValue();
        }
        // Returns the day stored in the item, not the index itself.
        return ((SectionTimeAdapter.SectionTimeItem) wheel.getAdapter().getItem(index)).day;
    }

    @Override
    public int getPosition(WheelView wheel, int day) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{wheel, new Integer(day)}, this, changeQuickRedirect, false, 13227)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{wheel, new Integer(day)}, this, changeQuickRedirect, false, 13227)).intValue();
        }
        // The inverse of getValue: it asks the adapter for the index whose item holds the given
        // day.
        return ((SectionTimeAdapter) wheel.getAdapter()).getPosition(day);
    }

    public static OnShowSectionTimeFragment newInstance(SectionTimeFragment.SectionTimeData section_time_data) {
        Object[] objArr = {section_time_data};
        if (changeQuickRedirect != null && PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, 13224)) {
            return (OnShowSectionTimeFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, 13224);
        }
        // The data travels in the arguments bundle rather than in a constructor, so Android keeps
        // it when it recreates the fragment; putSerializable requires SectionTimeData to be
        // Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("section_time_data", section_time_data);
        OnShowSectionTimeFragment onShowSectionTimeFragment = new OnShowSectionTimeFragment();
        onShowSectionTimeFragment.setArguments(bundle);
        return onShowSectionTimeFragment;
    }
}
