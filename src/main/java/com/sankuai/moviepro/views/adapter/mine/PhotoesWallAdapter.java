/*
 * Shows CelebrityPhotos thumbnails in a grid, and each cell has a photo, an audit marker and a
 * selection checkbox. convertItem sizes the photo, loads it through ImageUrlBuilder with the host
 * context, shows the audit marker according to auditStatus and connects the checkbox to the
 * SelectListener. setSelectMode stores a mode and rebinds all rows, and convertItem then shows or
 * hides each selection checkbox according to that mode.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityPhotos;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;

public class PhotoesWallAdapter extends BaseTypeAdapter<CelebrityPhotos> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to build photo URLs. The base class's mContext is used to inflate the rows.
     */
    private Context hostContext;
    /**
     * Starts at 0, which leaves checkbox visibility as the layout or an earlier bind set it. Only
     * modes 1 and 2 change it.
     */
    private int selectMode;
    private SelectListener selectListener;

    public interface SelectListener {
        void onSelect(CelebrityPhotos celebrityPhotos);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public PhotoesWallAdapter(Context hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        return PatchProxy.isSupport(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13263, new Class[]{Integer.TYPE, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), viewGroup}, this, changeQuickRedirect, false, 13263, new Class[]{Integer.TYPE, ViewGroup.class}, View.class) : LayoutInflater.from(this.mContext).inflate(R.layout.item_local_photo_wall, viewGroup, false);
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, CelebrityPhotos celebrityPhotos, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, celebrityPhotos, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13264, new Class[]{BaseViewHolder.class, CelebrityPhotos.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, celebrityPhotos, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 13264, new Class[]{BaseViewHolder.class, CelebrityPhotos.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        RemoteImageView remoteImageView = (RemoteImageView) baseViewHolder.getView(R.id.iv_img);
        CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.select);
        CheckBox checkBox2 = (CheckBox) baseViewHolder.getView(R.id.ck_clock);
        // four photos per row
        remoteImageView.getLayoutParams().height = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(20.0f)) * 0.25);
        // The height set above is a quarter of the screen width less 20 dp. For example, a 1080 px
        // screen at density 3 gives (1080 - 60) * 0.25 = 255 px.
        remoteImageView.setUrl(ImageUrlBuilder.build(this.hostContext, celebrityPhotos.link, ImageSize.THUMBNAIL));
        // auditStatus 0 hides the ck_clock marker and 1 shows it. Any other value leaves the
        // marker as the recycled view last had it.
        switch (celebrityPhotos.auditStatus) {
            case 0:
                checkBox2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                checkBox2.setVisibility(View.VISIBLE);
                break;
        }
        // A new listener is made on each bind and captures this row's photo, so a recycled
        // checkbox reports the item it now shows. When no SelectListener is set, clicks do
        // nothing.
        checkBox.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 13281, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 13281, new Class[]{View.class}, Void.TYPE);
                } else if (PhotoesWallAdapter.this.selectListener != null) {
                    PhotoesWallAdapter.this.selectListener.onSelect(celebrityPhotos);
                }
            }
        });
        // setChecked does not fire the click listener, so restoring isSelect here causes no
        // onSelect call. Clicking the checkbox does not change isSelect anywhere in this adapter.
        checkBox.setChecked(celebrityPhotos.isSelect);
        // Mode 1 hides the checkbox without keeping its space, and mode 2 shows it. The early
        // returns end the bind.
        switch (this.selectMode) {
            case 1:
                checkBox.setVisibility(View.GONE);
                return;
            case 2:
                checkBox.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    public void setSelectMode(int selectMode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selectMode)}, this, changeQuickRedirect, false, 13265, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selectMode)}, this, changeQuickRedirect, false, 13265, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.selectMode = selectMode;
        // A full rebind is needed because the checkbox visibility on every row depends on the
        // mode.
        notifyDataSetChanged();
    }
}
