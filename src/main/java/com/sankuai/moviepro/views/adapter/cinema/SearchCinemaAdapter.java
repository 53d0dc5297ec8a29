/*
 * Binds cinema search results into list rows, showing each cinema's name and address and colouring
 * the parts of the name that match the search keyword. The keyword is set at construction and read
 * on every bind in convertItem, which fills the row view that createItemView inflates. Each method
 * first asks PatchProxy whether it supports the call and, if so, hands the call to it instead of
 * running its own body.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.model.entities.cinema.SearchCinemaInfo;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class SearchCinemaAdapter extends PtrBaseAdapter<SearchCinemaInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A null or empty keyword turns highlighting off, so every name is shown as plain text.
     */
    public String keyword;

    public SearchCinemaAdapter(String keyword) {
        Object[] objArr = new Object[]{keyword};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3280179)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3280179);
        } else {
            this.keyword = keyword;
        }
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The row is inflated without attaching it to viewGroup, since the list attaches rows
        // itself.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1171237) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1171237) : this.mLayoutInflater.inflate(R.layout.he, viewGroup, false);
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public void convertItem(QuickViewHolder quickViewHolder, SearchCinemaInfo searchCinemaInfo, int position, int viewType) {
        Object[] objArr = {quickViewHolder, searchCinemaInfo, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14576392)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14576392);
            return;
        }
        View rootView = quickViewHolder.getRootView();
        TextView nameView = (TextView) rootView.findViewById(R.id.op);
        TextView addressView = (TextView) rootView.findViewById(R.id.oj);
        // TextUtils.isEmpty treats both null and "" as no keyword, so the name is set as plain
        // text.
        if (!TextUtils.isEmpty(this.keyword)) {
            // Highlight every occurrence of the keyword in the cinema name
            ArrayList matchIndexes = new ArrayList();
            // The match is case-sensitive, and with a non-empty keyword cinemaName must be
            // non-null here.
            int indexOf = searchCinemaInfo.cinemaName.indexOf(this.keyword);
            if (indexOf >= 0) {
                // Fills matchIndexes starting from the first match; the loop below treats each
                // entry as the start of one keyword occurrence.
                NetworkUtils.collectIndexes(matchIndexes, searchCinemaInfo.cinemaName, indexOf, this.keyword);
                SpannableString spannableString = new SpannableString(searchCinemaInfo.cinemaName);
                if (matchIndexes.size() > 0) {
                    Iterator it = matchIndexes.iterator();
                    while (it.hasNext()) {
                        Integer matchIndex = (Integer) it.next();
                        // Each span covers index up to index plus the keyword length; for keyword
                        // "IMAX" and entries 0 and 10, characters 0–3 and 10–13 are coloured. Flag
                        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                        spannableString.setSpan(new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.b4)), matchIndex.intValue(), this.keyword.length() + matchIndex.intValue(), 17);
                    }
                }
                nameView.setText(spannableString);
            } else {
                // The keyword does not occur in the name, so the name is set without spans.
                nameView.setText(searchCinemaInfo.cinemaName);
            }
        } else {
            nameView.setText(searchCinemaInfo.cinemaName);
        }
        // The address is never highlighted, whatever the keyword.
        addressView.setText(searchCinemaInfo.address);
    }
}
