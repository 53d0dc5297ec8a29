/*
 * Hosts an image grid where the user picks up to maxCount images and removes them again. imageUris
 * is the list the grid shows, with a null entry as the trailing add cell while there is room.
 * Tapping the add cell opens ImagePickActivity with the remaining capacity. Its result comes back
 * through onActivityResult into setImages, which appends the picks, adds the add cell when below
 * maxCount, resizes the grid and refreshes the adapter. Removals reported by ImageAddAdapter post
 * a UriEvent and adjust the list; initialImages must be set before the view is created to seed the
 * grid.
 */
package com.sankuai.moviepro.modules.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.eventbus.events.UriEvent;
import com.sankuai.moviepro.modules.image.pickimages.ImagePickActivity;
import com.sankuai.moviepro.views.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageAddFragment extends BaseFragment implements ImageAddCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    // A null entry in the list stands for the "add image" cell.
    public static final Uri addButtonMarker = null;

    @BindView(R.id.a71)
    public GridView gridView;
    /**
     * Images shown when the view is created; read once in onViewCreated.
     */
    public List<Uri> initialImages;
    /**
     * Largest number of cells; the add cell is only appended while the image count is below it.
     */
    public int maxCount;
    /**
     * The list handed to the adapter: images first, then the add cell when present.
     */
    public ArrayList<Uri> imageUris;
    public ImageAddAdapter adapter;
    /**
     * Attached to the grid in onViewCreated; stays null unless a caller sets it first.
     */
    public AdapterView.OnItemClickListener itemClickListener;

    public ImageAddFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16772258)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16772258);
            return;
        }
        // Default limit, replaced in onCreate when arguments are present.
        this.maxCount = 10;
        this.imageUris = new ArrayList<>();
        this.itemClickListener = null;
    }

    public final float getItemWidth() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8120127)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8120127)).floatValue();
        }
        // Four columns across the screen minus two side margins (nj) and three gaps (g4). Example:
        // a 1080 px screen with 30 px margins and 20 px gaps gives (1080 - 60 - 60) / 4 = 240 px.
        return (DensityUtils.getScreenWidth() - (getResources().getDimension(R.dimen.nj) * 2.0f) - (getResources().getDimension(R.dimen.g4) * 3.0f)) / 4.0f;
    }

    @Override
    public void onImageRemoved(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13735736)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13735736);
        } else if (i >= 0 && i <= this.imageUris.size() - 1) {
            // The event carries the Uri being removed, so it is read before the removal.
            fragmentEvents.post(new UriEvent(this.imageUris.get(i)));
            this.imageUris.remove(i);
            ArrayList<Uri> arrayList = this.imageUris;
            // After a removal there is room, so the add cell is appended when the list is empty or
            // does not already end with it.
            if (arrayList.isEmpty() || arrayList.get(arrayList.size() - 1) != addButtonMarker) {
                this.imageUris.add(addButtonMarker);
            }
            // Only the height changes here; the adapter has already called notifyDataSetChanged.
            updateGridHeight();
        }
    }

    @Override
    public void onAddClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13315107)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13315107);
        } else {
            openImagePicker();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14429649)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14429649);
        }
        return layoutInflater.inflate(R.layout.q2, viewGroup, false);
    }

    public final void openImagePicker() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3389637)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3389637);
            return;
        }
        Intent intent = new Intent(getActivity(), ImagePickActivity.class);
        // remove(Object) takes out the first null, so size() counts images only; addImages appends
        // the add cell again when the picker's result arrives.
        this.imageUris.remove(addButtonMarker);
        // Remaining capacity for the picker: with maxCount 10 and three images it asks for at most
        // 7.
        intent.putExtra("Pic num", this.maxCount - this.imageUris.size());
        // Request code 6 is the one onActivityResult checks for.
        startActivityForResult(intent, 6);
    }

    public void refreshGrid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14251638)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14251638);
            return;
        }
        // The adapter is created once, with cells sized from getItemWidth, and reused after that;
        // gridView must already be bound.
        if (this.adapter == null) {
            this.adapter = new ImageAddAdapter(getActivity(), this, this.maxCount);
            this.adapter.setItemSize((int) getItemWidth());
            this.gridView.setAdapter(this.adapter);
        }
        this.adapter.setData(this.imageUris);
    }

    public final void setImages(List<Uri> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14474045)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14474045);
            return;
        }
        // Appends to the current list rather than replacing it, then pushes the list to the
        // adapter.
        addImages(list);
        refreshGrid();
    }

    public final void addImages(List<Uri> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2333011)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2333011);
        } else if (ListUtils.isEmpty(list)) {
            ArrayList<Uri> arrayList = this.imageUris;
            if (arrayList == null || arrayList.size() == 0) {
                this.imageUris = new ArrayList<>();
                this.imageUris.add(addButtonMarker);
            }
        } else {
            // The add cell is taken out so new images go before it; null entries in the input are
            // skipped.
            this.imageUris.remove(addButtonMarker);
            for (Uri next : list) {
                if (next != null) {
                    this.imageUris.add(next);
                }
            }
            // Example with maxCount 10: eight images plus two picks make ten, so no add cell is
            // added; seven plus two make nine and get one.
            if (this.imageUris.size() < this.maxCount) {
                this.imageUris.add(addButtonMarker);
            }
            updateGridHeight();
        }
    }

    public final void updateGridHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4738116)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4738116);
            return;
        }
        float itemWidth = getItemWidth();
        float dimension = getResources().getDimension(R.dimen.g5);
        float dimension2 = getResources().getDimension(R.dimen.nj);
        float f = 2.0f * dimension2;
        ArrayList<Uri> arrayList = this.imageUris;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.gridView.getLayoutParams();
        // A grid without params gets full width, so only the height set below matters.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Four cells per row
        int rows = arrayList == null ? 1 : (arrayList.size() / 4) + (arrayList.size() % 4 != 0 ? 1 : 0);
        // Rows is the list size divided by four rounded up, counting the add cell, and a null list
        // counts as one row. Height is rows times itemWidth, plus (rows - 1) gaps of g5, plus
        // margin nj above and below. Example: six entries give two rows, so 2 * itemWidth + g5 + 2
        // * nj.
        layoutParams.height = (int) ((((float) rows) * itemWidth) + (((float) (rows - 1)) * dimension) + f);
        this.gridView.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 154066)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 154066);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for request 6 with data is used; the picked Uris come from the
        // standard Intent.EXTRA_STREAM key.
        if (resultCode == Activity.RESULT_OK && requestCode == 6 && intent != null) {
            setImages(intent.getParcelableArrayListExtra("android.intent.extra.STREAM"));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12876349)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12876349);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Same "Pic num" key the picker receives; a missing key keeps 10.
            this.maxCount = arguments.getInt("Pic num", 10);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16688840)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16688840);
            return;
        }
        super.onViewCreated(view, bundle);
        // BaseFragment does not bind views itself.
        butterknife.ButterKnife.bind(this, view);
        // Binding must come first because setImages resizes and fills gridView.
        setImages(this.initialImages);
        this.gridView.setOnItemClickListener(this.itemClickListener);
    }
}
