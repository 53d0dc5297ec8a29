/*
 * A white, vertical card that inflates GridPanelBinding once and is filled by setData from a
 * BANumData. The title and update text are always set. The footer, with the total count and a grid
 * of per-type counts, is shown only when both parts are present. MovieTypeCountAdapter feeds that
 * grid with one row per MovieTypeCount. Tapping iconImage shows a styled popup with the data
 * source text.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.GridPanelBinding;
import com.sankuai.moviepro.model.entities.movieboard.BANumData;
import com.sankuai.moviepro.model.entities.movieboard.MovieTypeCount;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.util.List;

public class NumAreaCardView extends LinearLayout {

    public GridPanelBinding binding;

    public NumAreaCardView(Context context) {
        this(context, null);
    }

    public NumAreaCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumAreaCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setOrientation(VERTICAL);
        // The root is inflated without a parent, so addView applies this layout's default params.
        binding = GridPanelBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        setBackgroundColor(Color.WHITE);
    }

    public void setData(BANumData baNumData) {
        binding.summaryText.setText(baNumData.title);
        binding.nameText.setText(baNumData.updateInfo);
        // Both parts are required. A total with an empty type list still hides the footer, and the
        // grid then keeps whatever adapter it had before.
        if (baNumData.movieTotalCount == null || ListUtils.isEmpty(baNumData.movieTypeCountList)) {
            binding.footerContainer.setVisibility(GONE);
        } else {
            binding.footerContainer.setVisibility(VISIBLE);
            binding.firstText.setText(baNumData.movieTotalCount.name);
            binding.secondText.setText(baNumData.movieTotalCount.value);
            binding.thirdText.setText(baNumData.movieTotalCount.unit);

            // Each call builds a new adapter around the given list, which is stored as the same
            // list object.
            MovieTypeCountAdapter movieTypeCountAdapter = new MovieTypeCountAdapter(baNumData.movieTypeCountList);
            binding.gridView.setAdapter(movieTypeCountAdapter);
        }
        // The listener is set even when the footer is hidden, so the data source popup is always
        // reachable here.
        binding.iconImage.setTag("w:0:10");
        binding.iconImage.setOnClickListener(v -> onDataSourceClick(baNumData, v));
    }

    private void onDataSourceClick(BANumData baNumData, View v) {
        // A null or empty dataSource becomes "". The last two arguments are minus 10dp converted
        // to pixels.
        MovieProUtils.showStyledPopup(getContext(), binding.iconImage, this, TextUtils.isEmpty(baNumData.dataSource) ? "" : baNumData.dataSource, null, 10, 0, false, 0, true, -DensityUtils.dp2px(10.0F), -DensityUtils.dp2px(10.0F));
    }

    /**
     * This is an inner class, so getView uses the enclosing card's getContext().
     */
    public class MovieTypeCountAdapter extends BaseAdapter {
        public List<MovieTypeCount> typeCounts;

        public MovieTypeCountAdapter(List<MovieTypeCount> typeCounts) {
            this.typeCounts = typeCounts;
        }

        @Override
        public int getCount() {
            // setData creates this adapter only with a non-empty list, so the grid gets at least
            // one cell.
            return typeCounts.size();
        }

        @Override
        public Object getItem(int position) {
            return typeCounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids do not follow items if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, using parent for layout params but without
            // attaching it; convertView is not reused.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.dz, parent, false);
            // The second text shows value and unit joined with no space: value "12" and unit "%"
            // give "12%". A null part appears as "null" through Java string concatenation.
            MovieTypeCount item = (MovieTypeCount) getItem(position);
            ((TextView) itemView.findViewById(R.id.title)).setText(item.name);
            ((TextView) itemView.findViewById(R.id.ca_)).setText(item.value + item.unit);
            return itemView;
        }
    }
}
