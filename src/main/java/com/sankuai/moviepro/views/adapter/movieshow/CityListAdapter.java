/*
 * Shows a city list that mixes section titles and cities in one data list: each String item is a
 * title row and every other item is read as a City. Checking whether an item is a String drives
 * both the view type and the sticky-header lookups. findSectionStart walks back to the nearest
 * title, and getHeaderView shows that item's text in the section layout, reusing a supplied view
 * when there is one.
 */
package com.sankuai.moviepro.views.adapter.movieshow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.city.City;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.recyclerview.adapter.StickyHeaderAdapter;

public class CityListAdapter extends BaseTypeAdapter<Object> implements StickyHeaderAdapter {

    private static final int TITLE_TYPE = 0;
    private static final int CITY_TYPE = 1;

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public int getViewType(int position, Object object) {
        // The list must hold only Strings and City objects, because every non-String item is cast
        // to City when it is bound.
        return (object instanceof String) ? TITLE_TYPE : CITY_TYPE;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13221, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13221, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Title rows use the section layout, whose root is cast to TextView both when it is bound
        // and when it is used as a sticky header.
        return viewType == TITLE_TYPE ? inflater.inflate(R.layout.item_section_city, parent, false) :
                inflater.inflate(R.layout.item_city, parent, false);
    }

    @Override
    public void bindItemView(BaseViewHolder holder, Object o, int position, int viewType) {

        if (PatchProxy.isSupport(new Object[]{holder, o, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13222, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, o, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13222, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (viewType){
            case TITLE_TYPE:
                ((TextView) holder.itemView).setText(getItem(position).toString());
                break ;
            case CITY_TYPE:
                holder.setText(R.id.default_item, ((City)getItem(position)).name);
                break ;
        }
    }

    @Override
    public boolean isSection(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 13223, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 13223, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return getData().get(position) instanceof String ;
    }

    @Override
    public int findSectionStart(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 13224, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 13224, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Scans backward from position to the nearest title. For ["A", city, city, "B", city],
        // position 2 gives 0 and position 4 gives 3. With no title at or before position, it
        // returns -1.
        for(int i=position;i>=0;i--){
            if(isSection(i)) {
                return i ;
            }
        }
        return -1;
    }

    @Override
    public int getHeaderId(int position) {
        // Every position reports the same header id, 0.
        return 0 ;
    }

    @Override
    public View getHeaderView(int position, View header, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), header, parent}, this, patchRedirect, false, 13225, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), header, parent}, this, patchRedirect, false, 13225, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A passed-in header is reused and only its text is replaced; otherwise a new section view
        // is inflated. Either way the text is the toString of the item at the given position.
        if (header != null) {
            ((TextView)header).setText(getData().get(position).toString());
        } else {
            header = inflater.inflate(R.layout.item_section_city, parent, false);
            ((TextView)header).setText(getData().get(position).toString());
        }
        return  header;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13226, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13226, new Class[0], Integer.TYPE)).intValue();
        }
        // The sticky-header count is the adapter's item count, title rows included.
        return getItemCount() ;
    }


}
