/*
 * Binds the rows of a schedule manager list whose look depends on two adapter-wide settings.
 * editMode shows a check view whose selection follows selectedIds. displayType picks whether the
 * second text line shows an address or is hidden. setEditMode stores the mode and rebinds every
 * row.
 */
package com.sankuai.moviepro.views.adapter.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movie.SchManagerBean;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.ArrayList;

public class SchManagerAdapter extends PtrBaseAdapter<SchManagerBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * commonId values of the rows shown as selected in edit mode. Callers change this list
     * directly, so a change appears on the next rebind.
     */
    public ArrayList<Integer> selectedIds;
    public boolean editMode;
    /**
     * Picks the text layout: 1, 3, 4, 11 and 12 show the name only, and 6 shows both name and
     * address.
     */
    public int displayType;

    public SchManagerAdapter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4573361)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4573361);
            return;
        }
        selectedIds = new ArrayList<>();
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect, 66546)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect, 66546);
        }
        return LayoutInflater.from(mContext).inflate(R.layout.a7i, parent, false);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, SchManagerBean schManagerBean, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{quickViewHolder, schManagerBean, position, viewType}, this, changeQuickRedirect, 12157539)) {
            PatchProxy.accessDispatch(new Object[]{quickViewHolder, schManagerBean, position, viewType}, this, changeQuickRedirect, 12157539);
            return;
        }
        if (editMode) {
            quickViewHolder.getView(R.id.l3).setVisibility(View.VISIBLE);
            // The check view is reset before the selection test because views are recycled. A row
            // is selected only when its commonId appears in selectedIds, compared by equals
            // through contains.
            quickViewHolder.getView(R.id.l3).setSelected(false);
            quickViewHolder.getView(R.id.l3).setEnabled(true);
            if (!ListUtils.isEmpty(selectedIds) && selectedIds.contains(schManagerBean.commonId)) {
                quickViewHolder.getView(R.id.l3).setSelected(true);
            }
        } else {
            quickViewHolder.getView(R.id.l3).setVisibility(View.GONE);
        }

        // A displayType not listed below leaves both text views holding whatever they showed
        // before.
        switch (displayType) {
            case 1:
            case 3:
            case 4:
                ((TextView) quickViewHolder.getView(R.id.a3s)).setText(schManagerBean.name);
                quickViewHolder.getView(R.id.bfu).setVisibility(View.GONE);
                break;
            case 6:
                ((TextView) quickViewHolder.getView(R.id.a3s)).setText(schManagerBean.name);
                ((TextView) quickViewHolder.getView(R.id.bfu)).setText(schManagerBean.address);
                break;
            case 12:
            case 11:
                ((TextView) quickViewHolder.getView(R.id.a3s)).setText(schManagerBean.name);
                ((TextView) quickViewHolder.getView(R.id.bfu)).setVisibility(View.GONE);
                break;
        }
    }

    public void setEditMode(boolean editMode) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(editMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16281494)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(editMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16281494);
            return;
        }
        this.editMode = editMode;
        // notifyDataSetChanged makes every visible row bind again, so the check view appears or
        // disappears at once.
        notifyDataSetChanged();
    }
}
