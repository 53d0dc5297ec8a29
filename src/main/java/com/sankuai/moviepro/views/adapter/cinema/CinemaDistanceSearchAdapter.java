/*
 * Shows cinema search results as rows holding a name and an address, and colors occurrences of the
 * search keyword inside the cinema name. The keyword is set at construction but is a public field,
 * so it can be replaced; only rows bound after the change use the new value.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.model.entities.cinema.SearchCinemaInfo;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

import java.util.ArrayList;

public class CinemaDistanceSearchAdapter extends BaseTypeAdapter<SearchCinemaInfo> {
    public static ChangeQuickRedirect patchRedirect;
    public String keyword;

    public CinemaDistanceSearchAdapter(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13344, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13344, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else {
            return this.mLayoutInflater.inflate(R.layout.cinema_dis_search_item, parent, false);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, SearchCinemaInfo item, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13345, new Class[]{BaseViewHolder.class, SearchCinemaInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13345, new Class[]{BaseViewHolder.class, SearchCinemaInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        View convertView = holder.getConvertView();
        TextView cinemaName = (TextView) convertView.findViewById(R.id.cinema_name);
        TextView cinemaAdress = (TextView) convertView.findViewById(R.id.cinema_address);
        // A null or empty keyword shows the plain name, and no spans are built.
        if (TextUtils.isEmpty(this.keyword)) {
            cinemaName.setText(item.cinemaName);
        } else {
            ArrayList<Integer> spanIndexs = new ArrayList<>();
            // indexOf finds only the first match. A name without the keyword takes the plain-text
            // branch, so collectIndexes runs only when there is at least one match.
            int start = item.cinemaName.indexOf(this.keyword);
            if (start >= 0) {
                // NetworkUtils.collectIndexes fills spanIndexs with the start indexes to color,
                // starting from the first match found above.
                NetworkUtils.collectIndexes(spanIndexs, item.cinemaName, start, this.keyword);
                Spannable spStr = new SpannableString(item.cinemaName);
                if (spanIndexs.size() > 0) {
                    for (Integer intValue : spanIndexs) {
                        int startIndex = intValue.intValue();
                        // Each span covers keyword.length() characters from its start index. For
                        // the name "Star City Star" and keyword "Star", collected starts 0 and 10
                        // give colored ranges 0–4 and 10–14.
                        spStr.setSpan(new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.hex_EF4238)), startIndex, this.keyword.length() + startIndex, 17);
                    }
                }
                cinemaName.setText(spStr);
            } else {
                cinemaName.setText(item.cinemaName);
            }
        }
        // The address is set on every bind whatever the keyword is, and it never gets highlighted.
        cinemaAdress.setText(item.address);
    }
}
