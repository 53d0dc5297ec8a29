/*
 * Feeds a scrollable panel whose header row 0 holds indicator titles and whose rows from 1 onward
 * hold one movie box each, with one column per indicator. setData (or setIndicators) must be
 * called before binding, since the bind methods index both lists directly. bindLineView picks a
 * title or value binding from the view type, and both paths finish in adjustItemWidth. That method
 * sizes each cell as a fraction of a panel width, which it computes once from the screen width and
 * caches in panelWidth.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.views.scrollablepanel.PanelAdapter;
import com.sankuai.moviepro.model.entities.cinemabox.Indicator;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;

import java.util.List;

public class BoxOfficeIndicatorAdapter extends PanelAdapter {

    /**
     * Movie rows. Panel row n binds movieBoxes[n - 1], because row 0 is the title row.
     */
    public List<MovieBox> movieBoxes;

    /**
     * Panel columns, in display order. Each indicator supplies the lookup key, the text color, the
     * title and the width fraction zFloat.
     */
    public List<Indicator> indicators;
    /**
     * Zero or less means not computed yet. adjustItemWidth fills it on first use and reuses it
     * afterwards.
     */
    public int panelWidth = -1;

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public int getRowCount() {
        return movieBoxes != null ? movieBoxes.size() : 0;
    }

    @Override
    public int getLineCount() {
        return indicators != null ? indicators.size() : 0;
    }

    @Override
    public int getLineItemViewType(int headerPosition, int position) {
        // Type 1 is the title cell in row 0, and type 3 is a value cell in every other row.
        // createLineViewHolder and bindLineView both branch on these same two values.
        return headerPosition == 0 ? 1 : 3;
    }

    @Override
    public RecyclerView.ViewHolder createLineViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new
                    IndicatorTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qq,
                    parent, false));
        } else {
            return new
                    IndicatorValueHolder(LayoutInflater.from(parent.getContext()).inflate( R.layout.qp, parent, false));
        }
    }

    @Override
    public void bindTitleView(View itemView, int position) {
    }

    @Override
    public void bindLineView(RecyclerView.ViewHolder holder, int headerPosition, int position) {
        // The type is recomputed here rather than read from the holder, so the cast below holds
        // only while getLineItemViewType and createLineViewHolder stay in step.
        int viewType = getLineItemViewType(headerPosition, position);
        if (viewType == 1) {
            bindTitleItem((IndicatorTitleHolder) holder, position);
        } else {
            bindValueItem((IndicatorValueHolder) holder, headerPosition, position);
        }
    }

    public final void bindValueItem(IndicatorValueHolder holder, int headerPosition,
                               int position) {
        // headerPosition must be at least 1; row 0 never reaches this method.
        MovieBox movieBox = movieBoxes.get(headerPosition - 1);
        String key = indicators.get(position).key;
        // The value is looked up in the movie's per-indicator map by the indicator's key.
        String text = movieBox.indexItemData.get(key);
        holder.textView.setText(text);
        // The color string must be a format Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        holder.textView.setTextColor(Color.parseColor(indicators.get(position).color));
        Typeface tf = FontUtils.getTypeface(holder.itemView.getContext(), "fonts/maoyanheiti_light.otf");
        holder.textView.setTypeface(tf);
        adjustItemWidth(indicators.get(position), holder.itemView, holder.textView, position);
    }

    public final void bindTitleItem(IndicatorTitleHolder holder, int position) {
        holder.textView.setText(indicators.get(position).name);
        adjustItemWidth(indicators.get(position), holder.itemView, holder.textView, position);
    }

    public void setData(List<MovieBox> movieBoxes, List<Indicator> indicators) {
        this.movieBoxes = movieBoxes;
        this.indicators = indicators;
    }

    public final void adjustItemWidth(Indicator indicator, View itemView, TextView textView, int position) {
        float zFloat = indicator.zFloat;
        // For example, a 1080 px screen at density 3 gives 1080 - 60 = 1020 px.
        if (panelWidth <= 0) {
            int allWidth = itemView.getResources().getDisplayMetrics().widthPixels;
            panelWidth = allWidth - DensityUtils.dp2px(20.0F);
        }
        // The cell width is the indicator's fraction of the panel; zFloat 0.25 of 1020 rounds to
        // 255 px.
        int width = Math.round(zFloat * panelWidth);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // The last column gets 10 dp of extra width and a 14 dp right margin, so the final value
        // sits clear of the panel edge. Every other column gets a 4 dp margin.
        if (position == indicators.size() - 1) {
            layoutParams.width = width + DensityUtils.dp2px(10.0F);
            params.rightMargin = DensityUtils.dp2px(14.0F);
        } else {
            layoutParams.width = width;
            params.rightMargin = DensityUtils.dp2px(4.0F);
        }
    }

    public void setIndicators(List<Indicator> indicators) {
        this.indicators = indicators;
    }

    public static class IndicatorValueHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public IndicatorValueHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.bww);
        }
    }

    public static class IndicatorTitleHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public IndicatorTitleHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.bww);
            // A negative extra spacing tightens the gap between wrapped lines of a long title.
            this.textView.setLineSpacing(-6, 1);
        }
    }
}
