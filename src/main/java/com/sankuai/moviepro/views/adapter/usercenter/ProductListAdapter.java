/*
 * Builds each row in code as a vertical LinearLayout whose children are found by index, so the
 * child order in createItemView (name, category and year, positions, strip, delete) is a contract
 * that bindItemView depends on. The fragment switches editable and delete mode, each of which
 * refreshes every row, and registers two listeners. The click handlers read those listener fields
 * at tap time, so a listener set later still gets taps on rows already bound. bindStrip rebuilds
 * the tile strip on every bind from the product's link and images.
 */
package com.sankuai.moviepro.views.adapter.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.ItemListeners;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.usercenter.Product;
import com.sankuai.moviepro.mvp.presenters.usercenter.ProductListPresenter;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a user's works (ProductListFragment): name, category and year, positions, and a strip of
 * the work's web link (first, when it has one) and pictures. A tap on the strip reports the tile's
 * index and value ("product_web_link" for the link, else the picture) to the action listener; in
 * delete mode each row's delete action goes to the item click listener, and the row at
 * pendingDeletePosition is the one awaiting that confirmation.
 */
public class ProductListAdapter extends BaseBlockAdapter<Product> {

    /**
     * Receives strip taps only; position is the tile's index within the strip, counting the link
     * tile first when there is one, not the row's adapter position.
     */
    public interface OnProductActionListener {
        void onAction(int position, String action, Product product);
    }

    /** Index in getItems() of the row whose deletion is being confirmed; -1 for none. */
    public int pendingDeletePosition = -1;

    private boolean editable;
    private boolean deleteMode;
    private ItemListeners.ItemClickListener<Product> itemClickListener;
    private OnProductActionListener actionListener;

    public ProductListAdapter(Fragment fragment) {
        super(fragment.getActivity());
    }

    /**
     * notifyDataSetChanged rebinds every row, so the delete action's visibility follows at once;
     * it shows only while editable and deleteMode are both true.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemListeners.ItemClickListener<Product> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnProductActionListener(OnProductActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // 15 dp of padding on all four sides, converted to pixels for the device.
        int margin = DensityUtils.dp2px(15.0f);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(margin, margin, margin, margin);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(context));          // name
        row.addView(new TextView(context));          // category and year
        row.addView(new TextView(context));          // positions
        LinearLayout strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(strip);                          // link and pictures
        // The delete label is set once here; bindItemView only toggles its visibility and replaces
        // its listener.
        TextView delete = new TextView(context);
        delete.setText(R.string.delete);
        row.addView(delete);                         // delete action
        return row;
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, int viewType) {
        final Product product = getItem(position);
        // Children are read by the indices createItemView added them at; reordering one method
        // without the other puts text in the wrong view or fails the LinearLayout cast at index 3.
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(product.name);
        // A null category becomes empty so the row never prints "null"; the year is appended only
        // when positive, so year 0 shows the category alone and a positive year n shows the
        // category, a space, then n.
        String category = product.category == null ? "" : product.category;
        ((TextView) row.getChildAt(1)).setText(product.year > 0 ? category + " " + product.year : category);
        ((TextView) row.getChildAt(2)).setText(product.positions == null ? null : TextUtils.join(" / ", product.positions));
        bindStrip((LinearLayout) row.getChildAt(3), product);
        // Selection marks the row awaiting delete confirmation; it is set on every bind, so moving
        // pendingDeletePosition and refreshing clears the previous row.
        row.setSelected(position == pendingDeletePosition);
        View delete = row.getChildAt(4);
        delete.setVisibility(editable && deleteMode ? View.VISIBLE : View.GONE);
        // A fresh listener on each bind makes a recycled row report its current product, not the
        // one it showed before.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, product);
                }
            }
        });
    }

    private void bindStrip(LinearLayout strip, final Product product) {
        // A recycled row's strip still holds its previous product's tiles, so they are removed
        // before new ones are added.
        strip.removeAllViews();
        List<String> tiles = new ArrayList<String>();
        // The link is represented by the WEB_LINK marker and is added first, so it takes index 0
        // when present and the pictures then start at 1.
        if (!TextUtils.isEmpty(product.link)) {
            tiles.add(ProductListPresenter.WEB_LINK);
        }
        if (product.images != null) {
            for (String image : product.images) {
                // An image entry equal to the marker is skipped, so it neither makes a second link
                // tile nor gets loaded as a picture URL.
                if (!ProductListPresenter.WEB_LINK.equals(image)) {
                    tiles.add(image);
                }
            }
        }
        // Tiles are 60 dp high; pictures are 60 dp square, while the link tile is as wide as its
        // text.
        int size = DensityUtils.dp2px(60.0f);
        for (int i = 0; i < tiles.size(); i++) {
            // Copied into finals for the click listener; value is the marker for the link tile,
            // else the image URL.
            final int index = i;
            final String value = tiles.get(i);
            View tile;
            if (ProductListPresenter.WEB_LINK.equals(value)) {
                TextView link = new TextView(context);
                // The tile shows the link text itself, while its listener still reports the marker
                // as the value.
                link.setText(product.link);
                tile = link;
            } else {
                RemoteImageView image = new RemoteImageView(context);
                image.setUrl(value);
                tile = image;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ProductListPresenter.WEB_LINK.equals(value) ? ViewGroup.LayoutParams.WRAP_CONTENT : size, size);
            // A 5 dp gap follows every tile, the last one included.
            params.rightMargin = DensityUtils.dp2px(5.0f);
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onAction(index, value, product);
                    }
                }
            });
            strip.addView(tile, params);
        }
    }
}
