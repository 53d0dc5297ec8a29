/*
 * Builds a titled row of tappable index entries from a list of AreaBox.IndexItems. The constructor
 * inflates the outer content once, keeping a title view and an item container. setIndexData then
 * rebuilds the container with one AreaIndexItemView per item; each entry carries its item as a tag
 * and shares one click listener. Each entry inflates its own title and icon and marks both
 * selected when its item is sorted.
 */
package com.sankuai.moviepro.views.fragments.cinema.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.cinemabox.AreaBox;

import java.util.List;

public class AreaIndexLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public LinearLayout itemContainer;

    public AreaIndexLayout(@NonNull Context context) {
        super(context);
        // When PatchProxy reports support for this method, the call is routed through
        // accessDispatch and the local body is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5200207)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5200207);
            return;
        }
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5144631)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5144631);
            return;
        }
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById lookups below must run after this line.
        LayoutInflater.from(context).inflate(R.layout.aab, this, true);
        titleView = findViewById(R.id.bvx);
        itemContainer = findViewById(R.id.aix);
    }

    public void setIndexData(String title, List<AreaBox.IndexItems> items, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{title, items, listener}, this, changeQuickRedirect, 14198267)) {
            PatchProxy.accessDispatch(new Object[]{title, items, listener}, this, changeQuickRedirect, 14198267);
            return;
        }

        titleView.setText(title);
        // Old entries are removed first so repeated calls replace the row instead of appending to
        // it; an empty list leaves only the title.
        itemContainer.removeAllViews();
        for (AreaBox.IndexItems item : items) {
            AreaIndexItemView itemView = new AreaIndexItemView(getContext());
            // Each entry is as wide as its content and as tall as the container.
            itemView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            itemView.setData(item);
            // The item is stored as the tag so the one shared listener can tell which entry was
            // tapped by reading getTag on the clicked view.
            itemView.setTag(item);
            itemView.setOnClickListener(listener);
            itemContainer.addView(itemView);
        }
    }

    public static class AreaIndexItemView extends ConstraintLayout {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public ImageView iconView;

        public AreaIndexItemView(@NonNull Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15896390)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15896390);
                return;
            }
            initViews(context);
        }

        public final void initViews(@NonNull Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 175946)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 175946);
                return;
            }
            LayoutInflater.from(context).inflate(R.layout.aae, this, true);
            titleView = findViewById(R.id.tv_title);
            iconView = findViewById(R.id.ac9);
        }

        /**
         * Shows the item's name and mirrors its sorted flag onto the selected state of both the
         * title and icon, so selected-state styling follows the sort.
         */
        public void setData(AreaBox.IndexItems item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 13315279)) {
                PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 13315279);
                return;
            }
            titleView.setText(item.name);
            titleView.setSelected(item.sorted);
            iconView.setSelected(item.sorted);
        }
    }
}
