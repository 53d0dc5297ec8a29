/*
 * Shows a date bar made of a previous control, a next control, a tappable centre date and an
 * optional caption under it, and hands those views out through the ScheduleDateItem and
 * DateNavigator interfaces so a caller can wire up navigation and clicks. Construction first reads
 * a theme mode from the attributes, then inflates and styles the children. Mode 1 recolours
 * everything in applyTheme and also changes the arrow styling in setPreEnabled and setNextEnabled.
 * Most methods first offer the call to PatchProxy with changeQuickRedirect. When isSupport reports
 * support, the dispatched call takes its place and the rest of the body does not run.
 */
package com.sankuai.moviepro.views.customviews.dateview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.utils.TextDrawableStyler;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateNavigator;
import com.sankuai.moviepro.views.customviews.dateview.text.DateTextFormatter;
import com.sankuai.moviepro.views.customviews.dateview.text.ResourceDateTextFormatter;

public class DateView extends FrameLayout implements ScheduleDateItem, DateNavigator {
    /**
     * Passed to the PatchProxy checks at the top of the methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView preView;
    public TextView nextView;
    public AppCompatTextView clickView;
    public TextView underTimeView;
    public View lineView;
    /**
     * When true, setData puts the date text in front of the current text; when false, only the
     * current text is shown.
     */
    public boolean showPrefix = true;
    // theme read from the DateViewTheme attribute; 1 selects the alternate styling
    public int mode;

    /**
     * Only current and date are used; index and desc are ignored. With showPrefix on, date "X" and
     * current "Y" give "X Y".
     */
    @Override
    public void setData(int index, String current, String date, String desc) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), current, date, desc}, this, changeQuickRedirect, 16224224)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), current, date, desc}, this, changeQuickRedirect, 16224224);
            return;
        }
        if (showPrefix)
            clickView.setText(date + " " + current);
        else clickView.setText(current);
    }

    /**
     * Delegates to the three-argument constructor with defStyleAttr 0, so the theme mode is read
     * and the children are built before the check below runs.
     */
    public DateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 12684573)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 12684573);
        }
    }

    /**
     * Must run after mode has been read, because it calls applyTheme for mode 1; the
     * three-argument constructor keeps that order.
     */
    public final void initViews(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1710482)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1710482);
            return;
        }
        View view = inflate(context, R.layout.a2y, this);
        lineView = view.findViewById(R.id.bdi);
        preView = view.findViewById(R.id.c35);
        nextView = view.findViewById(R.id.c29);
        clickView = view.findViewById(R.id.bxe);
        underTimeView = view.findViewById(R.id.c6m);
        clickView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.v4);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        clickView.setBackgroundResource(R.drawable.gc);
        // This 15/9/13/9 dp padding goes with the background set above. clearBackground later
        // keeps only the 15 and 13 dp horizontal parts.
        clickView.setPadding(DensityUtils.dp2px(15.0f), DensityUtils.dp2px(9.0f), DensityUtils.dp2px(13.0f), DensityUtils.dp2px(9.0f));
        linearLayout.setLayoutParams(layoutParams);
        // Runs after the default background is set, so the solid colour applied by applyTheme
        // replaces it.
        if (mode == 1) {
            applyTheme();
        }
        // Checked last so that for English the default typeface replaces the custom font set
        // earlier in this method.
        if ("en".equals(AppConfig.language)) {
            clickView.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Changes the divider and the centre text's background to one fixed colour, swaps the arrow
     * backgrounds and icons, and sets one text colour on all four text views. It reads the child
     * views, so it is only valid after initViews has looked them up.
     */
    public final void applyTheme() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4677430)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4677430);
            return;
        }
        lineView.setBackgroundColor(getContext().getColor(R.color.ui));
        preView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.ow));
        preView.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), R.drawable.aax), null, null, null);
        nextView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.nk));
        nextView.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getContext(), R.drawable.ab4), null);
        // setCompoundDrawables draws nothing without bounds, so this drawable is given an explicit
        // 6 by 5 dp box. A null drawable just leaves the centre text without a right-hand icon.
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.aaq);
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtils.dp2px(6.0f), DensityUtils.dp2px(5.0f));
            clickView.setCompoundDrawables(null, null, drawable, null);
        }
        clickView.setBackgroundColor(getContext().getColor(R.color.ui));
        preView.setTextColor(getContext().getColor(R.color.kw));
        nextView.setTextColor(getContext().getColor(R.color.kw));
        clickView.setTextColor(getContext().getColor(R.color.kw));
        underTimeView.setTextColor(getContext().getColor(R.color.kw));
    }

    public DateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 14264626)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 14264626);
            return;
        }
        // Only index 0 of the DateViewTheme set is read. When it is absent, mode stays 0 and the
        // default styling is kept.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.DateViewTheme, defStyleAttr, 0);
        mode = typedArray.getInt(0, 0);
        typedArray.recycle();
        initViews(context);
    }

    public void clearBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6691275)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6691275);
            return;
        }
        // Drops the background and the vertical padding but keeps the same horizontal padding that
        // initViews uses.
        clickView.setBackground(null);
        clickView.setPadding(DensityUtils.dp2px(15.0f), 0, DensityUtils.dp2px(13.0f), 0);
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
    public void setNextText(boolean hasNext, String text) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasNext ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 13256656)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasNext ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 13256656);
            return;
        }
        // The text is set even when the view is hidden with GONE.
        nextView.setVisibility(hasNext ? VISIBLE : GONE);
        nextView.setText(text);
    }

    @Override
    public void setPreText(boolean hasPre, String text) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasPre ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 15628375)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasPre ? (byte) 1 : (byte) 0), text}, this, changeQuickRedirect, 15628375);
            return;
        }
        // As with the next control, the text is still written when the view is hidden.
        preView.setVisibility(hasPre ? VISIBLE : GONE);
        preView.setText(text);
    }

    @Override
    public DateTextFormatter getTextFace() {
        // Builds a new ResourceDateTextFormatter on every call that is not dispatched, instead of
        // keeping one instance.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5287019) ? (DateTextFormatter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5287019) : new ResourceDateTextFormatter(getResources());
    }

    @Override
    public void setPreEnabled(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3419347)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3419347);
            return;
        }
        // The look follows the theme: mode 1 uses the white left style and any other mode uses the
        // arrow style. Both are given the application context, not this view's context.
        if (mode == 1) {
            TextDrawableStyler.applyLeftWhiteStyle(enable, MovieProApplication.getAppContext(), preView);
        } else {
            TextDrawableStyler.applyLeftArrowStyle(enable, MovieProApplication.getAppContext(), preView);
        }
    }

    @Override
    public void setNextEnabled(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8931859)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8931859);
            return;
        }
        // Mirrors setPreEnabled for the right side: white style for mode 1, arrow style otherwise.
        if (mode == 1) {
            TextDrawableStyler.applyRightWhiteStyle(enable, MovieProApplication.getAppContext(), nextView);
        } else {
            TextDrawableStyler.applyRightArrowStyle(enable, MovieProApplication.getAppContext(), nextView);
        }
    }

    public void setUnderTime(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 9646463)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 9646463);
            return;
        }
        // Null or empty text hides the caption with GONE so it takes up no space. Non-empty text
        // shows it and puts it in the custom font.
        if (!TextUtils.isEmpty(text)) {
            underTimeView.setVisibility(VISIBLE);
            underTimeView.setText(text);
            underTimeView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        } else {
            underTimeView.setVisibility(GONE);
        }
    }


}
