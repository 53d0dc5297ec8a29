/*
 * Shows a date text with a trailing icon and, before it, a label built from a prefix and a suffix,
 * and supplies a ScheduleTextFace through the date view contract. setDate stores label as
 * prefixText and tagInfo as suffixText, then refreshLabel rebuilds the label from those fields and
 * the showPrefix and showSuffix flags. The whole view takes touches and is returned as the click
 * target.
 */
package com.sankuai.moviepro.views.custom_views.date_view.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.movie.passport.utils.TypefaceUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.views.custom_views.date_view.text.DateTextFace;
import com.sankuai.moviepro.views.custom_views.date_view.text.ScheduleTextFace;

public class SimpleScheduleDateView extends FrameLayout implements DateViewContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DrawableTextView dateView;
    //文本前方的文字标签
    public TextView labelView;
    /**
     * Holds the result of inflate with this as root, which is this view itself, so getClickView
     * returns the whole widget.
     */
    public View container;


    public String prefixText;//前缀文本
    public String dateText;//日期文本
    public String suffixText;//后缀文本

    //是否展示后缀文本
    public boolean showSuffix = false;
    //是否展示前缀文本
    public boolean showPrefix = true;

    public SimpleScheduleDateView(Context context) {
        super(context);
        initView();
    }

    public SimpleScheduleDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SimpleScheduleDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        container = inflate(getContext(), R.layout.view_simple_date, this);
        labelView = (TextView) container.findViewById(R.id.tv_label);
        dateView = (DrawableTextView) container.findViewById(R.id.tv_date);
        Drawable drawable = getContext().getDrawable(R.drawable.ic_sort_desc);
        // The WithIntrinsicBounds variant sizes the icon from the drawable itself, so no setBounds
        // call is needed.
        dateView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }


    /**
     * 更新文本前方文案显示
     */
    public void refreshLabel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae1a0a0441ab8bf96a9a24b3e330e2f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae1a0a0441ab8bf96a9a24b3e330e2f9");
            return;
        }
        // Example: showPrefix true with prefix Today and showSuffix false gives Today with a
        // trailing space and 4 dp of right padding; a null text adds nothing, and an empty result
        // sets the padding to zero so no gap is left before the date.
        String desc = "";
        if (showPrefix) {
            desc += (prefixText == null ? "" : prefixText + " ");
        }
        if (showSuffix) {
            desc += (suffixText == null ? "" : suffixText);
        }
        if (TextUtils.isEmpty(desc)) {
            labelView.setPadding(0, 0, 0, 0);
        } else {
            labelView.setPadding(0, 0, DimenUtils.dp2px(4.0F), 0);
        }
        labelView.setText(desc);
    }

    @Override
    public void setDate(int childCount, String item, String label, String tagInfo) {
        dateView.setText(item);
        // The typeface is reapplied on every setDate, because initView does not set it.
        dateView.setTypeface(TypefaceUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        this.prefixText = label;
        this.suffixText = tagInfo;
        this.dateText = item;
        refreshLabel();
    }

    @Override
    public DateTextFace getTextFace() {
        return new ScheduleTextFace(getResources(), 1);
    }

    @Override
    public View getClickView() {
        return container;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN returns true to keep receiving the gesture, dateView shows the pressed
        // state, and ACTION_UP calls performClick on this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dateView.setPressed(true);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            dateView.setPressed(false);
            performClick();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            dateView.setPressed(false);
        }
        return false;
    }

    /**
     * 是否展示日期前方文案
     *
     * @param showLabel 是否展示
     */
    public void setShowLabel(boolean showLabel) {
        // Only the prefix flag changes; the suffix stays under showSuffix.
        this.showPrefix = showLabel;
        refreshLabel();
    }

    /**
     * 设置日历文案文本大小
     *
     * @param textSize 文本大小
     */
    public void setTextSize(int textSize) {
        // Applies one size in sp to both the label and the date; FrameLayout has no setTextSize,
        // so this is a new method, not an override.
        labelView.setTextSize(textSize);
        dateView.setTextSize(textSize);
    }


}
