/*
 * Shows a calendar entry row. setData copies a CalendarEnterData's title, optional description and
 * icon resource into four child views, which CalendarEnterComponent_ViewBinding must assign before
 * setData is called.
 */
package com.sankuai.moviepro.components.movieboard;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CalendarEnterComponent extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131493135)
    public TextView tvLeft;
    @BindView(2131493136)
    public TextView tvDesc;
    @BindView(2131493188)
    public View line;
    @BindView(2131492914)
    public ImageView icon;

    public void setData(CalendarEnterData data) {
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs
        // that replacement instead of the body in the else branch.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0fda33bc4537affd62ed3d7712633a0b", 4611686018427387904L, new Class[]{CalendarEnterData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0fda33bc4537affd62ed3d7712633a0b", new Class[]{CalendarEnterData.class}, Void.TYPE);
        } else {
            // data must not be null, because its fields are read without a check.
            tvLeft.setText(data.title);
            // A null or empty desc hides the description and its divider line together, and GONE
            // also frees their layout space.
            if (!TextUtils.isEmpty(data.desc)) {
                tvDesc.setVisibility(VISIBLE);
                line.setVisibility(VISIBLE);
                tvDesc.setText(data.desc);
            } else {
                tvDesc.setVisibility(GONE);
                line.setVisibility(GONE);
            }
            icon.setImageResource(data.iconRes);
        }
    }

    protected CalendarEnterComponent() {
        super(null);
    }

    public static class CalendarEnterData {
        public String title;
        public String desc;
        public int iconRes;
    }
}
