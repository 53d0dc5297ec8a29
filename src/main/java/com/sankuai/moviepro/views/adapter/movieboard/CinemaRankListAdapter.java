/*
 * Renders a cinema ranking list in which every row is a BoxComponent filled from BoxDataFactory.
 * The constructor takes the presenter's CinemaCodeProvider once, for favorite lookups. bindView
 * separates three cases by cinemaId. A -1 row shows default data for the current sortType with a
 * fixed background. A 0 row skips the favorite lookup and is painted white. Any other id is looked
 * up as a favorite. Rows other than -1 get a rank derived from the layout position and a striped
 * press drawable.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.components.BoxComponent;
import com.sankuai.moviepro.model.entities.cinemabox.RealCinemaBoxModel;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaRankPresenter;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.utils.CinemaCodeProvider;
import com.sankuai.moviepro.utils.box.BoxDataFactory;

/**
 * 影院排行列表adapter
 */
public class CinemaRankListAdapter extends BaseTypeAdapter<RealCinemaBoxModel> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Example: a row at layout position 5 is handed rank 3.
     */
    private final int rankOffset = 2;//排名相对列表位置的偏移量
    /**
     * Read only when binding cinemaId -1 rows. setSortType stores the value and does not rebind,
     * so rows already shown keep the old defaults.
     */
    private int sortType = 0;//排序模式
    private CinemaCodeProvider favoriteStore;

    public CinemaRankListAdapter(CinemaRankPresenter presenter) {
        favoriteStore = presenter.cinemaCodeProvider;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // Rows are built in code rather than inflated. bindView casts the item view back to
        // BoxComponent, relying on this.
        return PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13424, new Class[]{Integer.TYPE, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13424, new Class[]{Integer.TYPE, ViewGroup.class}, View.class) : new BoxComponent(context);
    }

    @Override
    public void bindView(BaseViewHolder convertView, RealCinemaBoxModel data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{convertView, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13425, new Class[]{BaseViewHolder.class, RealCinemaBoxModel.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{convertView, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13425, new Class[]{BaseViewHolder.class, RealCinemaBoxModel.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        BoxComponent root = (BoxComponent) convertView.getConvertView();
        // A -1 row gets default data for sortType, a #fcfcfc root and no left margin on its line.
        if (data.cinemaId == -1) {
            root.setItemRootColor(context.getResources().getColor(R.color.hex_fcfcfc));
            root.setData(BoxDataFactory.createDefaultData(context, sortType));
            root.setLineLeftMargin(0);
        } else {
            boolean favorite = false;
            // An id of 0 is never looked up, so it always binds as not favorite.
            if (data.cinemaId != 0) {
                favorite = favoriteStore.isFavorite(String.valueOf(data.cinemaId));
            }
            // The rank comes from getLayoutPosition, but the stripe below comes from getPosition.
            root.setData(BoxDataFactory.createData(data, convertView.getLayoutPosition() - rankOffset, favorite));
            if (convertView.getPosition() % 2 == 0) {
                root.setDivisionDrawable(context.getResources().getDrawable(R.drawable.gray_item_press));
            } else {
                root.setDivisionDrawable(context.getResources().getDrawable(R.drawable.white_item_press));
            }
            // Only id 0 rows set the root color in this branch.
            if (data.cinemaId == 0) {
                root.setItemRootColor(context.getResources().getColor(R.color.hex_ffffff));
            }
        }
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
