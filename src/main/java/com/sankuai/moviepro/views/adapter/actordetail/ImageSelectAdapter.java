/*
 * Shows image URLs as 60 by 60 thumbnails and marks the one the user taps. convertItem binds each
 * cell and installs a click handler that runs onImageSelected. That method first calls
 * resetSelection to take the mark off the earlier view, then records the new URL and its item
 * view, marks the view through updateCheckState and passes the URL to listener. The selection
 * lives in two shared fields, the URL and the view. resetSelection reaches the old cell only
 * through the stored view, so that view must be updated whenever the selected URL is bound again.
 */
package com.sankuai.moviepro.views.adapter.actordetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.customviews.RoundImageView;

/**
 * Grid of image URLs with at most one item selected. The selection is held as the URL last tapped
 * together with the item view showing it, and each pick is reported through listener.
 */
public class ImageSelectAdapter extends PtrBaseAdapter<String> {
    /**
     * Read by the PatchProxy check at the top of each method that has one; when a patch is
     * reported for that method, the call goes to PatchProxy.accessDispatch and the method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * resetSelection uses this view to find the mark and background by id and clear them;
     * resetSelection itself leaves the reference in place.
     */
    public View selectedItemView;
    /**
     * Compared with equals during binding; null means no cell shows the mark.
     */
    private String selectedItem;
    public OnSelectListener listener;

    @Override
    public void convertItem(QuickViewHolder holder, String item, int position, int viewType) {
        Object[] objArr = {holder, item, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = ImageSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1562435)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1562435);
            return;
        }
        RoundImageView mainImage = (RoundImageView) holder.getView(R.id.adk);
        ImageView imageChosen = (ImageView) holder.getView(R.id.afz);
        View layoutBackground = holder.getView(R.id.cmb);
        // Each bind shows the mark only for the selected URL, and a rebound selected item moves
        // selectedItemView to its current view.
        boolean isSelected = selectedItem != null && selectedItem.equals(item);
        if (isSelected) selectedItemView = holder.itemView;
        updateCheckState(isSelected, imageChosen, layoutBackground);
        // Requests a 60 by 60 variant of the URL built by ImageUrlBuilder.
        mainImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(item, 60, 60)).setCacheAndReload(true);
        // The lambda captures this bind's holder, views and URL; a later bind of the same cell
        // replaces it.
        mainImage.setOnClickListener(view -> onImageSelected(holder, imageChosen, layoutBackground, item, view));
    }

    private void onImageSelected(QuickViewHolder holder, ImageView imageChosen, View layoutBackground, String item, View view) {
        Object[] objArr = {holder, imageChosen, layoutBackground, item, view};
        ChangeQuickRedirect changeQuickRedirect = ImageSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4303624)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4303624);
            return;
        }
        // The old mark is cleared before the new URL is stored. Tapping the image that is already
        // selected clears it, marks it again and reports it a second time.
        resetSelection();
        selectedItemView = holder.itemView;
        selectedItem = item;
        updateCheckState(true, imageChosen, layoutBackground);
        // With no listener the selection still changes, but nothing is told.
        if (listener != null) listener.onSelect(item);
    }

    public void resetSelection() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImageSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13264440)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13264440);
            return;
        }
        selectedItem = null;
        // selectedItem is already null at this point, so with no recorded view the reset only
        // drops the URL.
        if (selectedItemView == null) return;
        View imageChosen = selectedItemView.findViewById(R.id.afz);
        View layoutBackground = selectedItemView.findViewById(R.id.cmb);
        updateCheckState(false, imageChosen, layoutBackground);
    }

    public final void updateCheckState(boolean isSelect, View imageChosen, View layoutBackground) {
        Object[] objArr = {new Byte(isSelect ? (byte) 1 : (byte) 0), imageChosen, layoutBackground};
        ChangeQuickRedirect changeQuickRedirect = ImageSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13502799)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13502799);
            return;
        }
        // Views found by findViewById in resetSelection can be null; in that case nothing is
        // toggled.
        if (imageChosen == null || layoutBackground == null) return;

        // INVISIBLE keeps the hidden view's space, so the cell does not change size when it is
        // toggled; the mark and the background layer are always in opposite states.
        if (isSelect) {
            imageChosen.setVisibility(View.VISIBLE);
            layoutBackground.setVisibility(View.INVISIBLE);
        } else {
            imageChosen.setVisibility(View.INVISIBLE);
            layoutBackground.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        Object[] objArr = {new Integer(viewType), parent};
        ChangeQuickRedirect changeQuickRedirect = ImageSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7163969)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7163969);
        }
        // Inflated without attaching, so the parent only supplies layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.afq, parent, false);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(String selectedImageUrl);
    }
}
