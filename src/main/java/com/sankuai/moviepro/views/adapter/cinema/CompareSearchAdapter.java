/*
 * Shows cinema search results in the same compare_cinema_item layout used for the full cinema
 * list. Each CinemaSearched row gets its name and address, and rows whose cinemaId is in
 * selectedIds are marked with hex_EF4238 text and a visible check icon. Unlike the full list, this
 * adapter never touches the row divider.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.CinemaSearched;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

import java.util.ArrayList;

/**
 *
 * 影院比较功能--搜索影院Adapter
 *
 */
public class CompareSearchAdapter extends BaseTypeAdapter<CinemaSearched> {
    /**
     * The caller's list of chosen cinema ids, not a copy, checked with contains on every bind; it
     * must not be null.
     */
    private ArrayList<Integer> selectedIds;
    /**
     * When true, each bound row's background is forced to the white colour; otherwise the inflated
     * background stays.
     */
    private boolean whiteBackground;
    public static ChangeQuickRedirect redirectPatch;

    /**
     * The parameter order here is list then boolean, the reverse of CompareListAdapter's
     * constructor.
     */
    public CompareSearchAdapter(ArrayList<Integer> selectedIds, boolean whiteBackground) {
        this.selectedIds = selectedIds;
        this.whiteBackground = whiteBackground;
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        // If isSupport accepts this call, accessDispatch returns the view and the inflation below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), viewGroup}, this, redirectPatch, false, 13310, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), viewGroup}, this, redirectPatch, false, 13310, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the list attaches the row itself.
        return mLayoutInflater.inflate(R.layout.compare_cinema_item, viewGroup, false);
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, CinemaSearched cinemaSearched, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, cinemaSearched, new Integer(position), new Integer(viewType)}, this, redirectPatch, false, 13311, new Class[]{BaseViewHolder.class, CinemaSearched.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, cinemaSearched, new Integer(position), new Integer(viewType)}, this, redirectPatch, false, 13311, new Class[]{BaseViewHolder.class, CinemaSearched.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The row's child views are found through getConvertView on every bind.
        View convertView = baseViewHolder.getConvertView();
        TextView tvName = (TextView) convertView.findViewById(R.id.cinema_name);
        TextView tvAdd = (TextView) convertView.findViewById(R.id.cinema_addr);
        ImageView ivIfChoise = (ImageView) convertView.findViewById(R.id.if_choice);
        tvName.setText(cinemaSearched.cinemaName);
        tvAdd.setText(cinemaSearched.address);
        if (whiteBackground) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // Selected rows use hex_EF4238 for both texts and show if_choice. Other rows restore
        // hex_26282E and hex_8F9296 and hide the icon with INVISIBLE, so no state from an earlier
        // bind remains.
        if (selectedIds.contains(cinemaSearched.cinemaId)) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.hex_EF4238));
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.hex_EF4238));
            ivIfChoise.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.hex_26282E));
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.hex_8F9296));
            ivIfChoise.setVisibility(View.INVISIBLE);
        }
    }
}
