/*
 * Shows one name/value row, built from a MarkerItem, with the value drawn in a per-row color. The
 * constructor inflates the layout, binds tvName and tvValue, then applies the given item. setData
 * can refresh the row later, and setName changes only the name text. Views must be bound before
 * setData runs, which is why initView comes first in the constructor.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MutilMarkerViewItemComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131493201)
    public TextView tvName;
    @BindView(2131493209)
    public TextView tvValue;

    /**
     * Row data: color is an int color that is applied to the value text only, not to the name.
     */
    public static class MarkerItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int color;
        public String name;
        public String value;
    }

    /**
     * Untyped entry point that casts to MarkerItem. Any other non-null type throws
     * ClassCastException, while null leaves the row unchanged.
     */
    public void setData(Object data) {
        setData((MarkerItem) data);
    }

    public MutilMarkerViewItemComponent(Context context, MarkerItem markerItem) {
        super(context);
        Object[] objArr = {context, markerItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2eb6730b865d1dd385dbe470a1071863", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2eb6730b865d1dd385dbe470a1071863");
            return;
        }
        initView();
        setData(markerItem);
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "341015a3161dc169ea965191794df4b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "341015a3161dc169ea965191794df4b7");
            return;
        }
        inflate(getContext(), ComponentResources.Layout.component_mutil_markerview_item, this);
        // Binding runs after inflation because it finds tvName and tvValue inside the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public void setData(MarkerItem markerItem) {
        Object[] objArr = {markerItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04383e99b274729cf18a156913797e51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04383e99b274729cf18a156913797e51");
        } else if (markerItem != null) {
            this.tvName.setText(markerItem.name);
            this.tvValue.setTextColor(markerItem.color);
            this.tvValue.setText(markerItem.value);
        }
    }

    /**
     * Updates the name alone, leaving the value text and its color as set by setData.
     */
    public void setName(String name) {
        Object[] objArr = {name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e4a430c3178b9232457eec1c3c0e83a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e4a430c3178b9232457eec1c3c0e83a");
        } else {
            this.tvName.setText(name);
        }
    }
}
