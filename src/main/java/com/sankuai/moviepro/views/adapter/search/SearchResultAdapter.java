/*
 * Binds big-search result items to a pull-to-refresh list in two shapes. Items whose id is -100
 * become a create-entrance view, built from the item's own fields and given the presenter. All
 * other items become SearchItemView rows that are told whether they are last. The -100 value must
 * match across view type, view creation and binding, because the binding casts the view according
 * to the type.
 */
package com.sankuai.moviepro.views.adapter.search;

import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.bigsearch.BigSearchResult;
import com.sankuai.moviepro.model.entities.bigsearch.SearchItem;
import com.sankuai.moviepro.mvp.presenters.search.BigSearchPresenter;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.search.SearchEntranceView;
import com.sankuai.moviepro.views.block.search.SearchItemView;

public class SearchResultAdapter extends PtrBaseAdapter<SearchItem> {
    public BigSearchPresenter presenter;

    /**
     * Must be called before any entrance item is bound, since the field is passed to bindEntrance
     * as it stands.
     */
    public void setPresenter(BigSearchPresenter presenter) {
        this.presenter = presenter;
    }

    // An item id of -100 marks the create-entrance item, which gets its own view type
    @Override
    public int getItemViewType(int i, SearchItem item) {
        if (item.id == -100) {
            return -100;
        }
        return super.getItemViewType(i, item);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (viewType == -100) {
            return new SearchEntranceView(mContext);
        }
        return new SearchItemView(mContext);
    }

    @Override
    public void convertItem(QuickViewHolder holder, SearchItem data, int position, int type) {
        if (type == -100) {

            SearchEntranceView entranceView = (SearchEntranceView) holder.itemView;
            // On each bind, the item's name, jump url and stype are copied into a new
            // CreateEntrance, the form bindEntrance takes.
            BigSearchResult.CreateEntrance createEntrance = new BigSearchResult.CreateEntrance();
            createEntrance.entranceDesc = data.name;
            createEntrance.jumpUrl = data.jumpUrl;
            createEntrance.status = data.stype;
            entranceView.bindEntrance(createEntrance, data.type, presenter);
        } else {
            SearchItemView itemView = (SearchItemView) holder.getRootView();
            // The last-row flag is true only for the final position; with 3 items, only position 2
            // gets true.
            if (!ListUtils.isEmpty(getData())) {
                itemView.bind(data, position, position == getData().size() - 1);
            } else {
                itemView.bind(data, position, false);
            }
        }
    }
}
