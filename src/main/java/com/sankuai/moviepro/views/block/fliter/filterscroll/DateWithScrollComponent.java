/*
 * Builds a filter row that pairs a DateView with a horizontal chip strip and fills both from one
 * DateScrollData bundle. Each constructor runs initView unless PatchProxy takes over the call.
 * initView inflates the layout and caches both children, so it must finish before setData,
 * setCurrentDate or hideDateView touch them. setData pushes the dates and click listener into the
 * DateView, and turns the text array plus selected index into a ChipData for the strip.
 */
package com.sankuai.moviepro.views.block.fliter.filterscroll;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.views.custom_views.DateView;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic argument ties setData to DateScrollData, so callers pass the whole bundle at once
 * rather than setting each part.
 */
public class DateWithScrollComponent extends BaseDataComponent<DateWithScrollComponent.DateScrollData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in initView, so it stays null whenever PatchProxy dispatch replaces that
     * method, and every other method here dereferences it without a check.
     */
    public DateView dateView;

    public DateWithScrollComponent(Context context) {
        super(context);
        // When PatchProxy.isSupport returns true, accessDispatch runs in place of the body and
        // initView is skipped; the same gate opens every method below.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "100eb32eea43f742dc6a39e93ea53899", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "100eb32eea43f742dc6a39e93ea53899");
        } else {
            initView();
        }
    }

    public DateWithScrollComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6f74c740b803f24761613eff47e12cc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "6f74c740b803f24761613eff47e12cc2");
        } else {
            initView();
        }
    }

    public DateWithScrollComponent(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9d66210689b7a9d879211a7d2c426319", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9d66210689b7a9d879211a7d2c426319");
        } else {
            initView();
        }
    }

    /**
     * Inflates with this as the parent, so the layout's views become children of this component.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdd7c224cd914d45c30aa624bb8fb243", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdd7c224cd914d45c30aa624bb8fb243");
            return;
        }
        // Inflation must come before the findViewById calls below, or both lookups would return
        // null.
        inflate(getContext(), R.layout.component_date_with_scroll, this);
        this.dateView = (DateView) findViewById(R.id.date_view);
        // horizontalScrollComponent is not declared in this class, so it is the inherited field
        // that setData later writes to.
        this.horizontalScrollComponent = (HorizontalScrollComponent) findViewById(R.id.scroll);
        this.dateView.setMutilModel(true);
        // 8 is View.GONE, so the date_line child inside dateView is removed from layout and takes
        // no space.
        this.dateView.findViewById(R.id.date_line).setVisibility(8);
    }

    @Override // com.sankuai.moviepro.views.block.fliter.filterscroll.BaseDataComponent
    public void setData(DateScrollData dateScrollData) {
        List<HorizontalScrollComponent.ChipItem> arrayList;
        if (PatchProxy.isSupport(new Object[]{dateScrollData}, this, changeQuickRedirect, false, "579359cfce4476930d9851ddec95081e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dateScrollData}, this, changeQuickRedirect, false, "579359cfce4476930d9851ddec95081e");
        } else if (dateScrollData != null) {
            this.dateView.setCriticalDate(dateScrollData.criticalDate);
            this.dateView.setCurrentDate(dateScrollData.currentDate);
            this.dateView.setOnDateClickListener(dateScrollData.dateClickListener);
            HorizontalScrollComponent.ChipData chipData = new HorizontalScrollComponent.ChipData();
            chipData.selectedIndex = dateScrollData.selectedIndex;
            // With null scrollTexts, items is never assigned, but chipData is still handed to the
            // strip on the next steps.
            if (dateScrollData.scrollTexts != null) {
                List<HorizontalScrollComponent.ChipItem> arrayList2 = new ArrayList<>();
                int i = 0;
                while (true) {
                    // arrayList and arrayList2 always point to the same list, so every chip lands
                    // in the one list that becomes chipData.items.
                    arrayList = arrayList2;
                    if (i >= dateScrollData.scrollTexts.length) {
                        break;
                    }
                    HorizontalScrollComponent.ChipItem chipItem = new HorizontalScrollComponent.ChipItem();
                    chipItem.text = dateScrollData.scrollTexts[i];
                    arrayList.add(chipItem);
                    i++;
                    arrayList2 = arrayList;
                }
                chipData.items = arrayList;
            }
            this.horizontalScrollComponent.setData(chipData);
        }
    }

    /**
     * Changes only the date shown in the DateView; the chips and their selection stay as they are.
     */
    public void setCurrentDate(CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{customDate}, this, changeQuickRedirect, false, "69582e5186c62f4a2dc8a92d43bfb716", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{customDate}, this, changeQuickRedirect, false, "69582e5186c62f4a2dc8a92d43bfb716");
        } else {
            this.dateView.setCurrentDate(customDate);
        }
    }

    /**
     * Sets GONE so the strip can take up the freed space; nothing in this class makes the DateView
     * visible again.
     */
    public void hideDateView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c18a3c4924b8d919e9cc95d8750a2880", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c18a3c4924b8d919e9cc95d8750a2880");
        } else {
            this.dateView.setVisibility(8);
        }
    }

    /**
     * Plain input holder that setData reads field by field; selectedIndex is copied as given, with
     * no range check against scrollTexts.
     */
    public static class DateScrollData extends BaseDataComponent.BaseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CustomDate criticalDate;
        public CustomDate currentDate;
        public DateView.OnDateClickListener dateClickListener;
        public String[] scrollTexts;
        public int selectedIndex;
    }
}
