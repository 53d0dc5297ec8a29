/*
 * Drives a table of BAMovie rows: a header row, marked by movieId -1, and data rows. Each row has
 * a fixed-width title column and an inner list of cells built by IndexCellAdapter. buildLabelItems
 * turns the column definitions in indexItems into header labels, or into one value per column for
 * a data row. Data rows with canJump 1 open the movie's jumpUrl when tapped, and other data rows
 * get listeners that do nothing unless patched. bindRecyclerView hands a list to the inherited
 * scrollSyncHelper.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.model.entities.movieboard.BAMovie;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.MixRecyclerAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class BoardMovieAdapter extends MixRecyclerAdapter<BAMovie> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Height in pixels of the header row, fixed at 34dp when the adapter is built.
     */
    public int itemHeight;
    /**
     * Width of the title column in both row types: 36% of screenWidth, so 1080 px gives 388.8,
     * used as 388.
     */
    public float titleWidth;
    /**
     * Column definitions read by buildLabelItems; while this is null or empty, every row gets an
     * empty label list.
     */
    public List<IndexItems> indexItems;

    public BoardMovieAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12705065)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12705065);
            return;
        }
        itemHeight = DensityUtils.dp2px(34.0f);
        // screenWidth is read once here, so titleWidth does not follow later changes to it.
        titleWidth = ((float) screenWidth) * 0.36f;
    }

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7280530)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7280530);
        }
        // Type 1, the header, uses layout e5; every other type uses e2.
        if (viewType == 1) {
            return LayoutInflater.from(this.mContext).inflate(R.layout.e5, viewGroup, false);
        }
        return LayoutInflater.from(this.mContext).inflate(R.layout.e2, viewGroup, false);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, BAMovie bAMovie, int position, int viewType) {
        Object[] objArr = {quickViewHolder, bAMovie, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8617124)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8617124);
            return;
        }
        super.convertItem(quickViewHolder, bAMovie, position, viewType);
        InnerListViewHolder innerListViewHolder = (InnerListViewHolder) quickViewHolder;
        TextView textView = (TextView) quickViewHolder.getView(R.id.title);
        // The header row only sizes its title and height and sets the name, then returns before
        // striping, the spacer and click handling.
        if (viewType == 1) {
            textView.getLayoutParams().width = (int) this.titleWidth;
            quickViewHolder.itemView.getLayoutParams().height = this.itemHeight;
            textView.setText(bAMovie.movieName);
            return;
        }
        // Data rows alternate by adapter position: even positions get ka and odd ones kw.
        if (position % 2 == 0) {
            quickViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.ka));
        } else {
            quickViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.kw));
        }
        ((LinearLayout) quickViewHolder.getView(R.id.content_title)).getLayoutParams().width = (int) this.titleWidth;
        quickViewHolder.setText(R.id.ax9, bAMovie.movieName);
        quickViewHolder.setText(R.id.h7, bAMovie.permissionWord);
        // Only canJump equal to 1 counts as jumpable; any other value, such as 0 or 2, greys the
        // name and permission text.
        if (bAMovie.canJump != 1) {
            quickViewHolder.setTextColor(R.id.ax9, Color.parseColor("#999999"));
            quickViewHolder.setTextColor(R.id.h7, Color.parseColor("#CCCCCC"));
        } else {
            quickViewHolder.setTextColor(R.id.ax9, Color.parseColor("#222222"));
            quickViewHolder.setTextColor(R.id.h7, Color.parseColor("#777777"));
        }
        // Only the last item shows the ajp spacer, sized by RecyclerViewUtils; other rows hide it
        // so a recycled view does not keep it.
        if (position == getData().size() - 1) {
            quickViewHolder.getView(R.id.ajp).getLayoutParams().height = RecyclerViewUtils.getBottomSpaceHeight();
            quickViewHolder.getView(R.id.ajp).setVisibility(View.VISIBLE);
        } else {
            quickViewHolder.getView(R.id.ajp).setVisibility(View.GONE);
        }
        if (quickViewHolder instanceof InnerListViewHolder) {
            // Jumpable data rows get listeners on both the title block and the inner list that
            // open jumpUrl. Other rows get replacement listeners, which also overwrite any jump
            // listeners left on a recycled view.
            if (viewType == 2 && bAMovie.canJump == 1) {
                innerListViewHolder.getView(R.id.content_title).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        openMovieJump(bAMovie, view);
                    }
                });
                innerListViewHolder.recyclerView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        openMovieLink(bAMovie, view);
                    }
                });
                return;
            }
            innerListViewHolder.getView(R.id.content_title).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onDefaultClick(view);
                }
            });
            innerListViewHolder.recyclerView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onFallbackClick(view);
                }
            });
        }
    }

    /**
     * Opens the movie's jumpUrl through the KnbNavigator instance, using the clicked view's
     * context; it is wired to the title block.
     */
    private void openMovieJump(BAMovie bAMovie, View view) {
        Object[] objArr = {bAMovie, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5504476)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5504476);
        } else {
            com.sankuai.moviepro.modules.knb.KnbNavigator.getInstance().openUrl(view.getContext(), bAMovie.jumpUrl);
        }
    }

    /**
     * Performs the same jumpUrl navigation as openMovieJump, but for taps on the inner cell list.
     */
    private void openMovieLink(BAMovie bAMovie, View view) {
        Object[] objArr = {bAMovie, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9036364)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9036364);
            return;
        }
        com.sankuai.moviepro.modules.knb.KnbNavigator.getInstance().openUrl(view.getContext(), bAMovie.jumpUrl);
    }

    @Override
    public List<TextLabelAdapter.LabelItem> buildLabelItems(int viewType, BAMovie bAMovie) {
        Object[] objArr = {new Integer(viewType), bAMovie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16471)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16471);
        }
        // Column widths are scaled from a 375-wide layout to the screen. For example, width 80 on
        // a 1080 px screen gives 80 / 375 × 1080 = 230.4, cast to 230. A null movie or empty
        // indexItems yields an empty list.
        ArrayList labelItems = new ArrayList();
        if (bAMovie != null) {
            if (!ListUtils.isEmpty(this.indexItems)) {
                if (viewType == 1) {
                    // Header labels take each column's name and color, in indexItems order.
                    for (int i2 = 0; i2 < this.indexItems.size(); i2++) {
                        IndexItems item = this.indexItems.get(i2);
                        TextLabelAdapter.LabelItem labelItem = new TextLabelAdapter.LabelItem();
                        labelItem.viewType = 1;
                        labelItem.text = item.name;
                        labelItem.textColor = item.color;
                        // column widths are given for a 375-wide layout and scaled to the screen
                        labelItem.width = (int) ((((float) item.width) * 1.0f) / 375.0f * ((float) screenWidth));
                        labelItems.add(labelItem);
                    }
                } else {
                    for (int i3 = 0; i3 < this.indexItems.size(); i3++) {
                        IndexItems item = this.indexItems.get(i3);
                        TextLabelAdapter.LabelItem labelItem = new TextLabelAdapter.LabelItem();
                        // Data values are looked up by column key in indexItemData, which must be
                        // non-null; a missing or empty value becomes "" so each row has as many
                        // cells as the header.
                        String value = bAMovie.indexItemData.get(item.key);
                        labelItem.viewType = 2;
                        if (TextUtils.isEmpty(value)) {
                            value = "";
                        }
                        labelItem.text = value;
                        // The cell color follows the same canJump rule as the title text, and the
                        // value is a string that IndexCellAdapter parses.
                        if (bAMovie.canJump == 1) {
                            labelItem.textColor = "#222222";
                        } else {
                            labelItem.textColor = "#CCCCCC";
                        }
                        labelItem.width = (int) ((((float) item.width) * 1.0f) / 375.0f * ((float) screenWidth));
                        labelItems.add(labelItem);
                    }
                }
            }
        }
        return labelItems;
    }

    @Override
    public TextLabelAdapter createInnerAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13742013)) {
            return (TextLabelAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13742013);
        }
        return new IndexCellAdapter();
    }

    @Override
    public int getItemViewType(int position, BAMovie bAMovie) {
        Object[] objArr = {new Integer(position), bAMovie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 167228)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 167228)).intValue();
        }
        // movieId -1 marks the header row; all other ids are data rows.
        if (bAMovie.movieId == -1) {
            return 1;
        }
        return 2;
    }

    /**
     * Has no body beyond the patch check, so clicks routed here do nothing unless patched.
     */
    public static void onDefaultClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, 16724913)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, 16724913);
        }
    }

    /**
     * Like onDefaultClick, it does nothing unless a patch handles the call.
     */
    public static void onFallbackClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, 1343874)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, 1343874);
        }
    }

    /**
     * Passes the given list to the inherited scrollSyncHelper.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        Object[] objArr = {recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4578223)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4578223);
            return;
        }
        this.scrollSyncHelper.bind(recyclerView);
    }
}
