/*
 * Lists a company's works grouped under section titles. String items are title rows, and every
 * other item is bound as a CompanyAllMovieBean work row. The PinnedSectionAdapter methods let the
 * list pin the title of the section in view: isSectionHeader finds titles by item class,
 * getHeaderPosition walks back from a position to its nearest title, and getHeaderView inflates or
 * reuses the pinned title view and fills it from that title string.
 */
package com.sankuai.moviepro.views.adapter.company;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.components.company.CompanyAllWorkComponent;
import com.sankuai.moviepro.model.entities.company.CompanyAllMovieBean;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;

public class CompanyAllWorkAdapter extends BaseTypeAdapter<Object> implements PinnedSectionAdapter {
    public static ChangeQuickRedirect changeQuickRedirect6;
    /**
     * Title rows use type 0, the same value getSectionId returns.
     */
    private final int titleViewType = 0;
    private final int workViewType = 1;


    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // When PatchProxy reports a registered patch, the patch supplies the result instead of the
        // body below. Most methods in this class repeat this guard.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect6, false, 13168, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect6, false, 13168, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Title rows inflate the same layout that getHeaderView uses for the pinned copy, so the
        // row and its pinned copy look alike.
        if (viewType == titleViewType) {
            return LayoutInflater.from(mContext).inflate(R.layout.movie_pinne_title_new, parent, false);
        } else {
            return new CompanyAllWorkComponent(mContext);
        }
    }

    @Override
    public void convertItem(BaseViewHolder holder, Object item, int viewPosition, int itemViewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(viewPosition), new Integer(itemViewType)}, this, changeQuickRedirect6, false, 13169, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(viewPosition), new Integer(itemViewType)}, this, changeQuickRedirect6, false, 13169, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (itemViewType == titleViewType) {
            ((TextView) holder.itemView).setText(getItem(viewPosition).toString());
        } else {
            // Reads the bean from getData() by position, so each non-String item must be a
            // CompanyAllMovieBean. movieId is narrowed to int for WorkItem.
            CompanyAllMovieBean companyAllMovieBean = (CompanyAllMovieBean) getData().get(viewPosition);
            CompanyAllWorkComponent companyAllWorkComponent = (CompanyAllWorkComponent) holder.itemView;
            CompanyAllWorkComponent.WorkItem workItem = new CompanyAllWorkComponent.WorkItem((int) companyAllMovieBean.movieId,
                    companyAllMovieBean.movieName,
                    companyAllMovieBean.releaseTimeInfo,
                    companyAllMovieBean.director,
                    companyAllMovieBean.stars,
                    companyAllMovieBean.year,
                    companyAllMovieBean.image,
                    companyAllMovieBean.wishNum,
                    companyAllMovieBean.score, companyAllMovieBean.boxInfo, companyAllMovieBean.boxUnit);
            // Passes false when the next item is a section title and true otherwise, including for
            // the last row. With items ["2020", A, B, "2019", C], A gets true, B gets false and C
            // gets true.
            if ((viewPosition + 1 < getItemCount()) && getItem(viewPosition + 1) instanceof String) {
                companyAllWorkComponent.bindData(workItem, false);
            } else {
                companyAllWorkComponent.bindData(workItem, true);
            }

        }
    }

    @Override
    public int getViewType(int position, Object item) {
        if (item instanceof String) {
            return titleViewType;
        } else {
            return workViewType;
        }
    }

    @Override
    public boolean isSectionHeader(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect6, false, 13170, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect6, false, 13170, new Class[]{Integer.TYPE}, Boolean.TYPE);
        }
        // A position at or past getCount() counts as a non-header instead of being read out of
        // range.
        if (position < getCount() && getItem(position) instanceof String) {
            return true;
        }
        return false;
    }

    @Override
    public int getHeaderPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect6, false, 13171, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect6, false, 13171, new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        // Scans backward from position, inclusive, to the nearest title. With the list above,
        // position 2 (B) gives 0 and position 4 (C) gives 3. Returns -1 when no title comes at or
        // before position, for example when the list does not start with a title.
        for (int i = position; i >= 0; i--) {
            if (isSectionHeader(i)) return i;
        }
        return -1;
    }

    @Override
    public View getHeaderView(int headerPosition, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(headerPosition), convertView, parent}, this, changeQuickRedirect6, false, 13172, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(headerPosition), convertView, parent}, this, changeQuickRedirect6, false, 13172, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // Inflates only when there is no view to reuse. If the item at headerPosition is not a
        // String, a reused view keeps its earlier text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.movie_pinne_title_new, parent, false);
        }
        Object object = getItem(headerPosition);
        if (object instanceof String) {
            ((TextView) (convertView)).setText((String) object);
        }
        return convertView;

    }

    @Override
    public int getSectionId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect6, false, 13173, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect6, false, 13173, new Class[0], Integer.TYPE);
        }
        // Same as getItemCount, and isSectionHeader bounds its lookups with this value.
        return getItemCount();
    }
}
