/*
 * A FrameLayout that inflates a date bar with previous, next, centre-date and tag text views, and
 * hands them to a date navigator. Callers push the current date string through setData, which
 * stores it in dateText and redraws the centre view through updateText. The side buttons are
 * driven through setPreText and setNextText and through setPreEnabled and setNextEnabled.
 * initViews must have run before any of these, because every setter uses the view fields it
 * assigns; both constructors call it. getTextFace supplies a DetailedDateTextFormatter for making
 * those strings.
 */
package com.sankuai.moviepro.views.customviews.dateview.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.utils.TextDrawableStyler;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateNavigator;
import com.sankuai.moviepro.views.customviews.dateview.text.DateTextFormatter;
import com.sankuai.moviepro.views.customviews.dateview.text.DetailedDateTextFormatter;

public class AScheduleDateView extends FrameLayout implements ScheduleDateItem, DateNavigator {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last string passed to setData; updateText shows null as empty text.
     */
    public String dateText;
    public TextView nextView;
    public TextView preView;
    public TextView clickView;
    public TextView tagView;

    public AScheduleDateView(@NonNull Context context) {
        super(context);
        // If PatchProxy dispatches this constructor, initViews is skipped and the view fields stay
        // null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 7755734)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 7755734);
            return;
        }
        initViews();
    }

    public AScheduleDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 6703241)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 6703241);
            return;
        }
        initViews();
    }

    /**
     * 只使用 date 更新显示文本，其余参数未使用
     */
    @Override
    public void setData(int type, String date, String tag, String label) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), date, tag, label}, this, changeQuickRedirect, 10765269)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), date, tag, label}, this, changeQuickRedirect, 10765269);
            return;
        }
        this.dateText = date;
        updateText();
    }

    /**
     * inflate with this as the root attaches the layout to this view, so calling it a second time
     * would add a second copy of the layout.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11626175)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11626175);
            return;
        }
        View view = inflate(getContext(), R.layout.a2y, this);
        preView = view.findViewById(R.id.c35);
        nextView = view.findViewById(R.id.c29);
        clickView = view.findViewById(R.id.bxe);
        // setCompoundDrawables uses the drawable's own bounds, so the 6 by 5 dp bounds must be set
        // first. If the drawable fails to load, the date text simply has no right arrow.
        Drawable arrow = AppCompatResources.getDrawable(getContext(), R.drawable.aap);
        if (arrow != null) {
            int width = DensityUtils.dp2px(6f);
            int height = DensityUtils.dp2px(5f);
            arrow.setBounds(0, 0, width, height);
            clickView.setCompoundDrawables(null, null, arrow, null);
        }
        // The custom typeface is applied only when AppConfig.language is exactly "zh"; other
        // languages keep the layout's font.
        if ("zh".equals(AppConfig.language)) {
            clickView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        }
        tagView = view.findViewById(R.id.agf);
        // The view with id v5 is hidden in every case once inflation is done.
        view.findViewById(R.id.v5).setVisibility(GONE);
    }

    public void updateText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 81010)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 81010);
            return;
        }
        // A null dateText becomes "", so clickView never shows the text "null".
        String time = "" + (dateText != null ? dateText : "");
        clickView.setText(time);
    }

    /**
     * 去掉日期文本的背景并重设字体
     */
    public void resetStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10926170)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10926170);
            return;
        }
        // Removing the background is not undone anywhere in this class; the typeface is applied
        // again under the same language check as initViews.
        clickView.setBackground(null);
        if ("zh".equals(AppConfig.language)) {
            clickView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        }
    }

    @Override
    public void setNextText(boolean visible, String text) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 13298134)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 13298134);
            return;
        }
        // Visibility and text are set separately, so a hidden button still keeps the text it was
        // given.
        nextView.setVisibility(visible ? VISIBLE : GONE);
        nextView.setText(text);
    }

    @Override
    public void setPreText(boolean visible, String text) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 4217933)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 4217933);
            return;
        }
        preView.setVisibility(visible ? VISIBLE : GONE);
        preView.setText(text);
    }

    public void setTagVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14137804)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14137804);
            return;
        }
        // This only toggles visibility; nothing in this class sets the tag's text.
        tagView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setPreEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13661787)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13661787);
            return;
        }
        // How the arrow looks when enabled or disabled is left to TextDrawableStyler; this class
        // keeps no enabled flag of its own.
        TextDrawableStyler.applyLeftArrowStyle(enabled, getContext(), preView);
    }

    @Override
    public View getClickView() {
        return clickView;
    }

    @Override
    public View getNextView() {
        return nextView;
    }

    @Override
    public View getPreView() {
        return preView;
    }

    @Override
    public DateTextFormatter getTextFace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9443357)) {
            return (DateTextFormatter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9443357);
        }
        // A new formatter is built on each call from the view's Resources with 0 as its second
        // argument, so repeated calls return separate instances.
        return new DetailedDateTextFormatter(getResources(), 0);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2427625)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2427625);
            return;
        }
        // Right-arrow counterpart of setPreEnabled, applied to nextView.
        TextDrawableStyler.applyRightArrowStyle(enabled, getContext(), nextView);
    }
}
