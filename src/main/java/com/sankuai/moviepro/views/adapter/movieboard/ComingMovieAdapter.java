/*
 * Feeds a pinned-section list in which String items are section headers and MYComingMovie items
 * become ComingMovieView rows. getItemViewType maps each item to a type, and createItemView and
 * convertItem both branch on that type. For the pinned header, getHeaderPosition walks back to the
 * nearest String item and getHeaderView fills the same header layout with that item's text.
 * setSelectInit must run before any movie row is bound, because convertItem reads
 * selectInit.manageMovieIds for every movie row.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.MovieSelectInit;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.library.ComingMovieView;

public class ComingMovieAdapter extends PtrBaseAdapter<Object> implements PinnedSectionAdapter {
    /**
     * Holds the manageMovieIds that each movie row passes to updateTagVisibility.
     */
    public MovieSelectInit selectInit;

    @Override
    public View getHeaderView(int sectionPos, View convertView, ViewGroup parent) {
        // A recycled header view is reused as it is, so the layout is only inflated the first
        // time.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.a01, parent, false);
        }
        Object item = getItem(sectionPos);
        TextView headText = convertView.findViewById(R.id.b4n);
        applyGradientBackground(headText);
        // Only String items carry header text; for any other item the text view keeps whatever it
        // showed before.
        if (item instanceof String) {
            headText.setText((String) item);
        }
        return convertView;
    }
    @Override
    public View createItemView(int position, ViewGroup parent) {
        View root = null;
        // 0 is the type getItemViewType gives String items, so this builds the header row; any
        // other value gets a ComingMovieView.
        if (position == 0) {
            root = mLayoutInflater.inflate(R.layout.a01, parent, false);
            TextView headText = root.findViewById(R.id.b4n);
            applyGradientBackground(headText);
            return root;
        }
        return new ComingMovieView(mContext);
    }
    @Override
    public void convertItem(QuickViewHolder holder, Object object, int position, int viewType) {
        if(viewType == 0){
            TextView headText = holder.itemView.findViewById(R.id.b4n);
            String headContent = (String) object;
            headText.setText(headContent);
        }else if (viewType == 1){
            MYComingMovie item = (MYComingMovie) object;
            ComingMovieView movieView = (ComingMovieView) holder.itemView;
            movieView.updateSelected(1, item);
            movieView.setData(item);
            // Gives the view the managed ids together with this movie's id, so the tag state is
            // worked out per row.
            movieView.updateTagVisibility(selectInit.manageMovieIds, item.id);
            return;
        }
    }
    @Override
    public int getItemViewType(int position, Object object) {
        if(object instanceof String){
            return 0;
        }
        if(object instanceof MYComingMovie){
            return 1;
        }
        // Any other item gets type 2, which createItemView builds as a ComingMovieView but
        // convertItem leaves unbound.
        return 2;
    }
    public void setSelectInit(MovieSelectInit selectInit){
        this.selectInit = selectInit;
    }

    @Override
    public boolean isSectionHeader(int position) {
        // Keeps getItem within range when getHeaderPosition starts from a position past the end.
        if(position>=getCount()){
            return false;
        }
        // Without mData no row counts as a header, so nothing is pinned.
        return getItem(position) instanceof String == true && mData != null;
    }

    @Override
    public int getSectionId(int position) {
        // Every header shares section id 0.
        return 0;
    }
    /**
     * Builds a left-to-right gradient between two color resources, with a 3dp size argument
     * converted to pixels.
     */
    public final void applyGradientBackground(TextView timeView) {
        timeView.setBackground(DrawableUtils.createGradientDrawable(mContext, GradientDrawable.Orientation.LEFT_RIGHT,
                DensityUtils.dp2px(3f), R.color.k2, R.color.kw));
    }
    @Override
    public int getHeaderPosition(int paramInt){
        int i = paramInt;
        // Scans backwards, position included; for items ["Today", m1, m2, "Tomorrow"], a start of
        // 2 checks 2, 1, 0 and returns 0, and -1 means no header at or before the start.
        while(i>=0){
            if(this.isSectionHeader(i)==true){
                return i;
            }
            i--;
        }
        return -1;
    }
    @Override
    public int getCount() {
        // Uses the RecyclerView item count, so the bounds check in isSectionHeader matches the
        // bound data.
        return getItemCount();
    }
}
