/*
 * The vertical counterpart of HorizontalBarView. It inflates a layout holding top and bottom
 * texts, a VerticalSingleBar and a bottom line, and sets a font from the app's assets on the top
 * text once, at construction. setData sets both texts and their colour and fills the bar from the
 * bottom by percent divided by max, using a gradient built from barColor. It then picks one of two
 * drawables for the line under the bar according to isLeft.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.movie.passport.utils.TypefaceUtils;

/**
 * 纵向图布局
 */
public class VerticalBarView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView topText, bottomText;
    public VerticalSingleBar bar;
    public View bottomLine;

    public VerticalBarView(Context context) {
        super(context);
        initView();
    }

    public VerticalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerticalBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each constructor calls this, so the fields are set before setData is called.
     */
    private void initView() {
        inflate(getContext(), R.layout.vertical_bar_view, this);
        topText = (TextView) findViewById(R.id.top_txt);
        topText.setTypeface(TypefaceUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        bottomText = (TextView) findViewById(R.id.bottom_txt);
        bar = (VerticalSingleBar) findViewById(R.id.bar);
        bottomLine = findViewById(R.id.bottom_line);
    }

    public void setData(String topText, String bottomText, int color, int[] barColor, float percent, float max, boolean isLeft) {
        // The boolean is boxed as a Byte 1 or 0 to go into the dispatch argument array.
        if (PatchProxy.isSupport(new Object[]{topText, bottomText, new Integer(color), barColor, new Float(percent), new Float(max), new Byte(isLeft ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ff6284ceb6c155016e99a99a50b372a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{topText, bottomText, new Integer(color), barColor, new Float(percent), new Float(max), new Byte(isLeft ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ff6284ceb6c155016e99a99a50b372a");
            return;
        }

        this.topText.setText(topText);
        this.bottomText.setText(bottomText);
        this.topText.setTextColor(color);
        this.bottomText.setTextColor(color);

        // Example: percent 45 and max 60 fill 0.75 of the bar. A non-positive percent or max hides
        // the top text with INVISIBLE, which keeps its space, and fills the bar completely,
        // avoiding a division by zero.
        if (percent > 0 && max > 0) {
            this.topText.setVisibility(VISIBLE);
            bar.setBottomPercent(percent / max);
        } else {
            this.topText.setVisibility(INVISIBLE);
            bar.setBottomPercent(1);
        }
        // The colour array is passed unchanged to VerticalSingleBar, which builds a top-to-bottom
        // gradient from it for the filled part.
        bar.setBottomColor(barColor);

        // isLeft picks the gender_left drawable and false picks gender_right, for the line under
        // the bar.
        if (isLeft) {
            bottomLine.setBackgroundResource(R.drawable.gender_left);
        } else {
            bottomLine.setBackgroundResource(R.drawable.gender_right);
        }
    }
}
