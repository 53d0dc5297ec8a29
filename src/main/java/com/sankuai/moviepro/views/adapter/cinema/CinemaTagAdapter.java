/*
 * Extends TextLabelAdapter to draw label items in two row styles and to report tag clicks. setData
 * stores the items through the superclass and sets hasTags when any item has extra text.
 * convertItem reads that flag on every non-type-1 bind to show or hide the label. Type 1 rows send
 * clicks to onItemClick, which notifies the TagClickListener and, for two known page keys, records
 * a click event with the item's hint.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;

public class CinemaTagAdapter extends TextLabelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared against two fixed keys to pick a tracking module id. Any other value, null
     * included, sends no event.
     */
    public String pageKey;
    public TagClickListener listener;
    /**
     * Read by convertItem for every non-type-1 row, so all such rows share one visibility for the
     * label.
     */
    public boolean hasTags;

    public CinemaTagAdapter(String pageKey, TagClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{pageKey, listener}, this, changeQuickRedirect, 3663751)) {
            PatchProxy.accessDispatch(new Object[]{pageKey, listener}, this, changeQuickRedirect, 3663751);
            return;
        }
        this.pageKey = pageKey;
        this.listener = listener;
    }

    private void onItemClick(LabelItem item, View view) {
        if (PatchProxy.isSupport(new Object[]{item, view}, this, changeQuickRedirect, 14913819)) {
            PatchProxy.accessDispatch(new Object[]{item, view}, this, changeQuickRedirect, 14913819);
            return;
        }
        // Without a listener nothing happens, not even tracking. For example, with pageKey
        // CompeteBusinessDataView the code calls onTagClick(hint) and then onDone(). It then
        // writes an event with module id b_moviepro_4qehnb9c_mc and type set to the hint.
        if (listener != null) {
            listener.onTagClick(item.hint);
            listener.onDone();
            String moduleCid = null;
            if (TextUtils.equals(pageKey, "CompeteBusinessDataView")) {
                moduleCid = "b_moviepro_4qehnb9c_mc";
            } else if (TextUtils.equals(pageKey, "CompetitiveInfoVerticalAdapter")) {
                moduleCid = "b_moviepro_ron7jwwj_mc";
            }
            if (!TextUtils.isEmpty(moduleCid))
                EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", moduleCid, "type", item.hint);
        }
    }

    @Override
    public void setData(@Nullable List<LabelItem> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 4124504)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 4124504);
            return;
        }
        super.setData(data);
        // The label column is shown once any item carries extra text.
        if (!ListUtils.isEmpty(data)) {
            for (LabelItem item : data) {
                if (!TextUtils.isEmpty(item.extraText)) {
                    hasTags = true;
                    break;
                }
            }
        }
    }

    @Override
    public View createItemView(int type, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), parent}, this, changeQuickRedirect, 16602788)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(type), parent}, this, changeQuickRedirect, 16602788);
        }
        // Type 1 uses layout sv, and every other type falls back to r3.
        if (type == 1)
            return mLayoutInflater.inflate(R.layout.sv, parent, false);
        return mLayoutInflater.inflate(R.layout.r3, parent, false);
    }

    @Override
    public void convertItem(QuickViewHolder holder, final LabelItem item, int position, int type) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(type)}, this, changeQuickRedirect, 16772785)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(type)}, this, changeQuickRedirect, 16772785);
            return;
        }
        // The superclass binds first, so the settings below override anything it applied to the
        // same views.
        super.convertItem(holder, item, position, type);
        if (type == 1) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ((ImageView) holder.getView(R.id.ac9)).getLayoutParams();
            // Sets the ac9 image's top margin to 5 dp, converted to pixels by DensityUtils.
            params.topMargin = DensityUtils.dp2px(5.0F);
            // Only type 1 rows get a click listener here. The lambda captures the item bound at
            // that moment, so a click reports that item.
            holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        } else {
            ((APTextView) holder.getView(R.id.bww)).setTextSize(12);
            TextView textLabel = holder.getView(R.id.bjp);
            textLabel.setVisibility(hasTags ? View.VISIBLE : View.GONE);
            // The label's background and text are cleared before being filled because a reused row
            // may still carry the previous item's label.
            textLabel.setBackground(null);
            textLabel.setText("");
            if (!TextUtils.isEmpty(item.extraText)) {
                textLabel.setText(item.extraText);
                if (!TextUtils.isEmpty(item.tag)) {
                    // Color.parseColor throws IllegalArgumentException if tag is not a colour
                    // string it accepts, such as #RRGGBB.
                    textLabel.setTextColor(Color.parseColor(item.tag));
                    // Only items whose hint is rangeBenefit get a background with 2 dp rounded
                    // corners, whose colour comes from MovieChartUtils.parseColor.
                    if ("rangeBenefit".equals(item.hint)) {
                        textLabel.setBackground(DrawableUtils.createSolidRoundRectDrawable(MovieChartUtils.parseColor(item.tag + " 0.08"), DensityUtils.dp2px(2.0F)));
                    }
                }
            }
        }
        // Applied for both row types, so the selected state follows the item rather than the
        // reused view.
        holder.itemView.setSelected(item.selected);
    }

    /**
     * Callback pair fired in order from onItemClick: onTagClick with the clicked item's hint, then
     * onDone.
     */
    public interface TagClickListener {
        void onTagClick(String tag);

        void onDone();
    }
}
