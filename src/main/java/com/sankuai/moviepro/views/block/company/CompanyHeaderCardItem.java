/*
 * Compound view: a vertical, centered stack of title, count and unit texts. Their texts and colors
 * come from the CompanyHeaderCardItem XML attributes. One boolean attribute switches all three
 * texts to a single accent color instead of white. Other blocks write to tvTitle, tvCount and
 * tvUnit directly to replace these texts at run time.
 */
package com.sankuai.moviepro.views.block.company;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.R;

public final class CompanyHeaderCardItem extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompanyHeaderCardItem(Context context) {
        this(context, null);
    }

    public CompanyHeaderCardItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyHeaderCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.company_header_card_item, this);
        // Binding must follow inflate and come before the color and text calls below, which use
        // the bound fields.
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CompanyHeaderCardItem, defStyleAttr, 0);
        // attribute indices: 0 count, 1 highlight flag, 2 title, 3 unit
        boolean hasIncreased = typedArray.getBoolean(1, false);
        if (hasIncreased) {
            // The same opaque accent color is used for all three texts.
            tvTitle.setTextColor(0xFFFFBB29);
            tvCount.setTextColor(0xFFFFBB29);
            tvUnit.setTextColor(0xFFFFBB29);
        } else {
            // The title gets white at alpha 0xCC, so it is slightly dimmed. Count and unit stay
            // fully opaque white.
            tvTitle.setTextColor(0xCCFFFFFF);
            tvCount.setTextColor(Color.WHITE);
            tvUnit.setTextColor(Color.WHITE);
        }
        tvTitle.setText(typedArray.getString(2));
        tvCount.setText(typedArray.getString(0));
        tvUnit.setText(typedArray.getString(3));
        // Recycled only after all four reads. The array must not be used after this.
        typedArray.recycle();
    }

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_count)
    public TextView tvCount;

    @BindView(R.id.tv_unit)
    public TextView tvUnit;
}
