/*
 * Extends TextLabelAdapter to draw business-data tab labels in two row styles chosen by view type.
 * Type 1 uses one layout with small, top-aligned text; any other type uses a second layout with
 * larger, vertically centred text in a named font. Type 2 rows also show the item's extraText in a
 * secondary view, or keep that view's space but hide it when the text is empty. Rows not of type 2
 * are clickable and record the selected position. A tap on another row reports its position and
 * hint to the OnTabSelectListener, and the adapter itself does not change any item's selected
 * flag.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class BusinessDataTabAdapter extends TextLabelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int selectedPosition;
    public OnTabSelectListener listener;

    /**
     * Called for a tap on a row that is not the recorded selection. It receives the row position
     * and the item's hint.
     */
    public interface OnTabSelectListener{

        void onItemSelected(int position, String hint);
    }

    public BusinessDataTabAdapter(OnTabSelectListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 3126717)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 3126717);
            return;
        }
        // Stores the listener that every click handler built in convertItem calls.
        this.listener = listener;
    }

    @Override
    public View createItemView(int type, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), parent}, this, changeQuickRedirect, 8110719)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(type), parent}, this, changeQuickRedirect, 8110719);
        }
        // Type 1 inflates one layout and any other type inflates a second one. attachToRoot is
        // false so that RecyclerView can add the row itself.
        return type == 1 ?
                mLayoutInflater.inflate(R.layout.gg, parent, false):
                mLayoutInflater.inflate(R.layout.gi, parent, false);
    }

    @Override
    public void convertItem(final QuickViewHolder holder, final LabelItem item, final int position, int type) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(type)}, this, changeQuickRedirect, 2844716)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(type)}, this, changeQuickRedirect, 2844716);
            return;
        }
        if (type == 2) {
            // INVISIBLE rather than GONE keeps the tip's space in the layout whether or not
            // extraText is present.
            TextView tip = (APTextView) holder.getView(R.id.c5y);
            if (!TextUtils.isEmpty(item.extraText)) {
                tip.setText(item.extraText);
                tip.setVisibility(View.VISIBLE);
            } else {
                tip.setVisibility(View.INVISIBLE);
            }
            // Type 2 rows show the selected state but get no click listener and never update
            // selectedPosition.
            holder.itemView.setSelected(item.selected);

        } else {
            holder.itemView.setSelected(item.selected);
            if (item.selected) {
                // selectedPosition is learned during binding. If no bound row is selected, it
                // keeps its previous value, which starts at 0.
                selectedPosition = position;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row already recorded as selected does nothing. position is the
                    // value captured when this row was bound.
                    if (selectedPosition == position) {
                        return;
                    }
                    listener.onItemSelected(position,item.hint);
                }
            });
        }
        APTextView tv = (APTextView) holder.getView(R.id.bww);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Each row takes its width from its item, and only the last row gets a 15dp right margin.
        // With four items only position 3 has it; the others are reset to 0 because holders are
        // reused.
        lp.width = item.width;
        if (position == this.getData().size() - 1) {
            lp.rightMargin = DensityUtils.dpToPx(15);
        } else {
            lp.rightMargin = 0;
        }

        if (type == 1) {
            // Adds -6 pixels of line spacing to tighten multi-line type 1 labels, which are 11sp
            // and top-aligned to the right.
            tv.setLineSpacing(-6, 1.f);
            tv.setGravity(Gravity.RIGHT | Gravity.TOP);
            tv.setTextSize(11);
            tv.setTypeface(lightTypeface);
        } else {
            tv.setLineSpacing(0, 1.f);
            tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            tv.setTextSize(13);
            // Padding is zeroed only in this branch; type 1 labels keep whatever padding their own
            // layout gives them.
            tv.setPadding(0, 0, 0, 0);
            // Rows other than type 1 get a typeface from FontUtils by asset path, while type 1
            // rows use lightTypeface from TextLabelAdapter.
            tv.setTypeface(FontUtils.getTypeface(holder.itemView.getContext(), "fonts/maoyanheiti_light.otf"));
        }

        tv.setText(item.text);
    }
}
