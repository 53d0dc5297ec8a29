/*
 * Lists every cinema available for comparison, filling a compare_cinema_item row with each
 * CinemaAddress's name and address. Rows whose cinemaId appears in the selection list get
 * hex_EF4238 text and a visible check icon. Each bind also shows or hides that row's divider, so
 * the last row has none.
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
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

import java.util.ArrayList;

/**
 *
 * 影院比较功能--所有影院列表Adapter
 *
 */
public class CompareListAdapter extends BaseTypeAdapter<CinemaAddress> {

    /**
     * When true, each bound row's background is set to the white colour; when false, the
     * background is left as inflated.
     */
    private boolean whiteBackground;
    /**
     * Ids of the cinemas already chosen, tested with contains on every bind. The constructor keeps
     * the caller's own list, so changes to it appear on the next bind; it must not be null.
     */
    private ArrayList<Integer> selectedCinemaIds;
    public static ChangeQuickRedirect redirectPatch;

    /**
     * The parameter order here is boolean then list, the reverse of CompareSearchAdapter's
     * constructor.
     */
    public CompareListAdapter(boolean whiteBackground, ArrayList<Integer> selectedCinemaIds) {
        this.whiteBackground = whiteBackground;
        this.selectedCinemaIds = selectedCinemaIds;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // If isSupport accepts this call, accessDispatch returns the view and inflation below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, redirectPatch, false, 13312, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, redirectPatch, false, 13312, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Passing the parent with attachToRoot false gives the row its layout params but leaves
        // adding it to the list.
        return mLayoutInflater.inflate(R.layout.compare_cinema_item, parent, false);
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, CinemaAddress cinemaAddress, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, cinemaAddress, new Integer(position), new Integer(viewType)}, this, redirectPatch, false, 13313, new Class[]{BaseViewHolder.class, CinemaAddress.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, cinemaAddress, new Integer(position), new Integer(viewType)}, this, redirectPatch, false, 13313, new Class[]{BaseViewHolder.class, CinemaAddress.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        View convertView = baseViewHolder.itemView;
        if (whiteBackground) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.cinema_name);
        TextView tvAdr = (TextView) convertView.findViewById(R.id.cinema_addr);
        ImageView ivCheck = (ImageView) convertView.findViewById(R.id.if_choice);
        tvName.setText(cinemaAddress.cinemaName);
        tvAdr.setText(cinemaAddress.address);
        // Only position size()-1 hides divider_liner. Both branches set it explicitly, so a view
        // bound earlier at the last position shows its divider again elsewhere. With 5 items,
        // position 4 hides it and positions 0 to 3 show it.
        if (position == getData().size() - 1) {
            convertView.findViewById(R.id.divider_liner).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.divider_liner).setVisibility(View.VISIBLE);
        }
        // Both states set every colour and the icon explicitly. INVISIBLE hides the check while
        // still reserving its space in the layout.
        if (selectedCinemaIds.contains(cinemaAddress.cinemaId)) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.hex_EF4238));
            tvAdr.setTextColor(mContext.getResources().getColor(R.color.hex_EF4238));
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.hex_26282E));
            tvAdr.setTextColor(mContext.getResources().getColor(R.color.hex_8F9296));
            ivCheck.setVisibility(View.INVISIBLE);
        }
    }
}
