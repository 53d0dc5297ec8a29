/*
 * Shows a list of SeriesMovieBox entries as cells inflated into the container of a
 * SeriesMovieBoxBinding. The constructors chain down to the three-argument one, which calls
 * initView once to inflate the binding, set vertical orientation and apply the background. setData
 * then rebuilds every cell from the list, giving each a title, a value in 20sp followed by its
 * unit, and an equal layout weight.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.SeriesMovieBoxBinding;
import com.sankuai.moviepro.model.entities.movie.SeriesMovieBox;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.List;

/**
 * 系列电影---票房
 */
public class MovieDetailSeriesBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SeriesMovieBoxBinding binding;

    /**
     * Both shorter constructors delegate through this(...), so initView has already run in the
     * three-argument constructor before their own guard is checked.
     */
    public MovieDetailSeriesBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 13514492)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 13514492);
        }
    }

    public MovieDetailSeriesBlock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 5756875)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 5756875);
        }
    }

    public MovieDetailSeriesBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 12454578)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 12454578);
            return;
        }
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11386649)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11386649);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        binding = SeriesMovieBoxBinding.inflate(LayoutInflater.from(getContext()), this);
        setBackgroundResource(R.drawable.e4);
    }

    public void setData(List<SeriesMovieBox> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 16709984)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 16709984);
            return;
        }
        // Old cells are removed first, so a null or empty list leaves the container empty rather
        // than showing stale values.
        if (binding.container.getChildCount() > 0) binding.container.removeAllViews();
        if (ListUtils.isEmpty(data)) return;
        for (SeriesMovieBox item : data) {
            View view = View.inflate(getContext(), R.layout.sl, null);
            APTextView tvTitle = view.findViewById(R.id.tv_title);
            APTextView tvValue = view.findViewById(R.id.bww);
            HeadLineUtils.setHtmlTextOrHide(item.title, tvTitle);
            // Every cell is freshly inflated, so a missing color keeps the layout's default; a
            // non-empty color must be a string Color.parseColor accepts, or it throws.
            if (!TextUtils.isEmpty(item.color)) {
                tvValue.setTextColor(Color.parseColor(item.color));
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(TextUtils.isEmpty(item.valueDesc) ? "" : item.valueDesc);
            // The 20sp span covers only valueDesc; unitDesc is appended after the
            // exclusive-exclusive span, so it keeps the default size. Example: valueDesc "12.5"
            // and unitDesc "万" put the span over offsets 0 to 4 and leave the unit at offset 4
            // unsized. Null or empty parts become empty strings.
            stringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(TextUtils.isEmpty(item.unitDesc) ? "" : item.unitDesc);
            tvValue.setText(stringBuilder);
            binding.container.addView(view);
            // Params exist only after addView; weight 1 on each cell splits the container's spare
            // space equally among them.
            LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            layoutParams.weight = 1;
        }
    }
}
