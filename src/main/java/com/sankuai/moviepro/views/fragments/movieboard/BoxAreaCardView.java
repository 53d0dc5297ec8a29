/*
 * A white, vertical card that inflates its LinearItemBinding layout once, in the constructor, and
 * is then filled by setData from a BABoxData. setData sets the title, an optional date line and
 * the update text, then adds one weighted row per FillingAreaBox into leftPanel. When rows exist,
 * tapping iconImage shows a styled popup with the data source text. setData may be called again on
 * the same card because it removes earlier rows first.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.LinearItemBinding;
import com.sankuai.moviepro.model.entities.movieboard.BABoxData;
import com.sankuai.moviepro.model.entities.movieboard.FillingAreaBox;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class BoxAreaCardView extends LinearLayout {

    public LinearItemBinding binding;


    public BoxAreaCardView(Context context) {
        this(context, null);
    }

    public BoxAreaCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxAreaCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setOrientation(VERTICAL);
        // The binding is inflated without a parent, so addView gives its root this vertical
        // LinearLayout's default params: full width and wrapped height.
        binding = LinearItemBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        setBackgroundColor(Color.WHITE);
    }

    public void setData(BABoxData baBoxData) {
        // Without this, each repeated setData call would append its rows after the previous ones.
        if (binding.leftPanel.getChildCount() > 0) binding.leftPanel.removeAllViews();
        binding.titleText.setText(baBoxData.title);
        if (TextUtils.isEmpty(baBoxData.dateDesc)) {
            binding.firstText.setVisibility(GONE);
        } else {
            binding.firstText.setVisibility(VISIBLE);
            binding.firstText.setText(baBoxData.dateDesc);
        }
        // The colour changes only when a value is given; otherwise the text keeps its current
        // colour. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(baBoxData.dateDescColor)) {
            binding.firstText.setTextColor(Color.parseColor(baBoxData.dateDescColor));
        }

        binding.secondText.setText(baBoxData.updateInfo);

        // A null or empty list clears the click listener on iconImage and returns here, so no
        // rows are added.
        if (ListUtils.isEmpty(baBoxData.filingAreaBoxList)) {
            binding.iconImage.setOnClickListener(null);
            return;
        }
        for (FillingAreaBox fillingAreaBox : baBoxData.filingAreaBoxList) {
            // Each row is inflated with no parent and gets its layout params from
            // leftPanel.addView below.
            View view = View.inflate(getContext(), R.layout.qj, null);
            APTextView boxScoreName = view.findViewById(R.id.c1y);
            APTextView boxScoreValue = view.findViewById(R.id.c7l);
            APTextView boxScoreUnit = view.findViewById(R.id.c7g);
            boxScoreName.setText(fillingAreaBox.name);
            boxScoreValue.setText(fillingAreaBox.value);
            boxScoreUnit.setText(fillingAreaBox.unit);
            binding.leftPanel.addView(view);
            // The params are read after addView, and the cast holds only if leftPanel creates
            // LinearLayout params. With weight 1 on every row, three boxes each take one third of
            // the spare space.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.weight = 1;
        }

        binding.iconImage.setTag("w:0:10");
        binding.iconImage.setOnClickListener(v -> onDataSourceClick(baBoxData, v));

    }

    private void onDataSourceClick(BABoxData baBoxData, View v) {
        // A null or empty dataSource is passed as "". The last two arguments are minus 10dp
        // converted to pixels.
        MovieProUtils.showStyledPopup(getContext(), binding.iconImage, this, TextUtils.isEmpty(baBoxData.dataSource) ? "" : baBoxData.dataSource, null, 10, 0, false, 0, true, -DensityUtils.dp2px(10.0F), -DensityUtils.dp2px(10.0F));
    }
}
