/*
 * Shows a 120dp-high card with a date line and up to two news headlines, each with a dot and an
 * optional type icon to the left of its text. initView inflates the layout, lets ButterKnife fill
 * the bound fields, hides both headlines and prepares the icons. setData then fills the views from
 * a positional string array, with applyNewsIcon choosing each headline's icon.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class HeadLineDailySelectionBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.bxa)
    public TextView dailyTime;
    @BindView(R.id.bx8)
    public View dailyNews1Dot;
    @BindView(R.id.bx7)
    public TextView dailyNews1;
    @BindView(R.id.bx_)
    public View dailyNews2Dot;
    @BindView(R.id.bx9)
    public TextView dailyNews2;

    /**
     * Bounds are set in initView because setCompoundDrawables uses the drawable's own bounds,
     * unlike setCompoundDrawablesWithIntrinsicBounds, and empty bounds would draw nothing.
     */
    public Drawable videoIcon;
    public Drawable imageIcon;

    public HeadLineDailySelectionBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 9127704)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 9127704);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8351324)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8351324);
            return;
        }
        inflate(getContext(), R.layout.p7, this);
        ButterKnife.bind(this);
        // Falls back to full width when no params exist yet; either way the height is fixed at
        // 120dp.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        layoutParams.height = DensityUtils.dp2px(120.0F);
        setLayoutParams(layoutParams);
        setBackground(getResources().getDrawable(R.drawable.e8));
        // Both headlines start hidden, so a headline that setData gets too few entries for stays
        // hidden.
        dailyNews1Dot.setVisibility(INVISIBLE);
        dailyNews1.setVisibility(INVISIBLE);
        dailyNews2Dot.setVisibility(INVISIBLE);
        dailyNews2.setVisibility(INVISIBLE);
        videoIcon = getResources().getDrawable(R.drawable.aei);
        videoIcon.setBounds(0, 0, DensityUtils.dp2px(12.0F), DensityUtils.dp2px(12.0F));
        imageIcon = getResources().getDrawable(R.drawable.aeh);
        imageIcon.setBounds(0, 0, DensityUtils.dp2px(12.0F), DensityUtils.dp2px(10.0F));
    }


    /**
     * Index layout: 0 is the date, 3 and 4 are the first headline's type and text, 5 and 6 the
     * second's. Arrays shorter than 2 are ignored. Example: length 5 shows the date and first
     * headline and hides the second; length 7 shows both. Empty headline text keeps the TextView's
     * previous text.
     */
    public void setData(String[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 1197695)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 1197695);
            return;
        }
        if (data == null || data.length < 2) {
            return;
        }
        int dataLength = data.length;
        if (dataLength > 0) {
            dailyTime.setText(data[0]);
        }
        if (dataLength > 4) {
            dailyNews1Dot.setVisibility(VISIBLE);
            applyNewsIcon(dailyNews1, data[3]);
            if (!TextUtils.isEmpty(data[4])) {
                dailyNews1.setText(data[4]);
            }
        }
        if (dataLength > 6) {
            dailyNews2Dot.setVisibility(VISIBLE);
            applyNewsIcon(dailyNews2, data[5]);
            if (!TextUtils.isEmpty(data[6])) {
                dailyNews2.setText(data[6]);
            }
        } else {
            dailyNews2Dot.setVisibility(INVISIBLE);
            dailyNews2.setVisibility(INVISIBLE);
        }
    }

    private void applyNewsIcon(TextView textView, String type) {
        if (PatchProxy.isSupport(new Object[]{textView, type}, this, changeQuickRedirect, 3155308)) {
            PatchProxy.accessDispatch(new Object[]{textView, type}, this, changeQuickRedirect, 3155308);
            return;
        }
        textView.setVisibility(VISIBLE);
        // "text" clears the icon, while "video" and "image" set the matching left icon. Any other
        // type leaves the current drawables as they were, though the view is still shown.
        if ("text".equals(type)) {
            textView.setCompoundDrawables(null, null, null, null);
        } else if ("video".equals(type)) {
            textView.setCompoundDrawables(videoIcon, null, null, null);
        } else if ("image".equals(type)) {
            textView.setCompoundDrawables(imageIcon, null, null, null);
        }
    }
}
