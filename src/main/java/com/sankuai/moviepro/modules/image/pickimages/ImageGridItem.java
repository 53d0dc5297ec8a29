/*
 * A grid cell that shows one image and a check box. It reports taps on the image and changes to
 * the check box to an ItemListener, along with the position, id and URI stored by the last bind
 * call. bind must run before these events carry real values, since the handlers read those stored
 * fields; until then they report position 0, id 0 and a null URI. Each public method except the
 * constructors and setListener first asks PatchProxy whether to dispatch the call elsewhere, and
 * if so returns without running its own body.
 */
package com.sankuai.moviepro.modules.image.pickimages;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.image.loader.ImageLoader;

public class ImageGridItem extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Position, id and URI are stored only by bind and are passed back to the listener with each
     * event.
     */
    private int position; // 在列表中位置
    private long itemId;
    private Uri imageUri; //图片地址

    private ItemListener listener;

    private ImageView imageView = null;
    private CompoundButton checkBox = null;

    private ImageLoader imageLoader;

    public ImageGridItem(Context context) {
        this(context, null);
    }

    public ImageGridItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageGridItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates the cell layout as children of this view; the image and select ids looked up
        // below must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.imagelist_griditem, this);

        // Images load through the application-wide component's loader, not through one created for
        // each cell.
        imageLoader = MovieProApplication.appComponent.imageLoader;

        imageView = (ImageView) findViewById(R.id.image);
        imageView.setOnClickListener(this);

        checkBox = (CompoundButton) findViewById(R.id.select);
        checkBox.setOnCheckedChangeListener(this);
    }

    public void bind(int position, long id, Uri uri, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Long(id), uri, new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12769, new Class[]{int.class, long.class, Uri.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Long(id), uri, new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12769, new Class[]{int.class, long.class, Uri.class, boolean.class}, void.class);
            return;
        }
        // The fields are stored before setChecked below because a change in check state calls
        // onCheckedChanged, which must then report this new position and URI rather than the
        // previous binding's.
        this.position = position;
        this.itemId = id;
        this.imageUri = uri;

        // Sets a gray background behind the image being loaded.
        imageView.setBackgroundColor(Color.parseColor("#DFDFDF"));
        imageLoader.loadImage(imageView, uri);

        checkBox.setChecked(selected);
    }

    public void setListener(ItemListener l) {
        this.listener = l;
    }

    public void setCheckVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12770, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12770, new Class[]{boolean.class}, void.class);
            return;
        }
        // Uses GONE rather than INVISIBLE, so a hidden check box also takes no layout space.
        checkBox.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 12771, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 12771, new Class[]{View.class}, void.class);
            return;
        }
        // Events are dropped while no listener is set.
        if (listener != null)
            listener.onItemClick(v, position, itemId, imageUri);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12772, new Class[]{CompoundButton.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12772, new Class[]{CompoundButton.class, boolean.class}, void.class);
            return;
        }
        if (listener != null)
            listener.onItemCheckedChange(buttonView, position, itemId, imageUri, isChecked);
    }

    /**
     * Receives cell events; both methods get the cell's bound position, id and URI, and
     * onItemCheckedChange also gets the new checked state.
     */
    public static interface ItemListener {

        void onItemClick(View v, int position, long id, Uri uri);

        void onItemCheckedChange(CompoundButton buttonView, int position, long id, Uri uri, boolean isChecked);
    }
}
