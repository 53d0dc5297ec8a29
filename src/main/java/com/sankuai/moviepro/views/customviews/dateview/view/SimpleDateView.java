/*
 * Shows a date string, optionally with a label, and makes the whole view the tap target for a
 * schedule date bar. setData reshapes the raw date for type 0 before showing it: a short month-day
 * form, a week appended after a separator, or English month names. A ScheduleTextFace built in the
 * constructor holds the show-year flag and the name arrays that callers fill in. The constructor
 * reads calendarStyle first, then inflates the children and creates textFace, so setters that
 * touch textFace or the child views need a fully constructed view. Label visibility is set by
 * showLabel, calendarMode and setLabelText, and each of these can override the others.
 */
package com.sankuai.moviepro.views.customviews.dateview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.views.customviews.dateview.text.DateTextFormatter;
import com.sankuai.moviepro.views.customviews.dateview.text.ScheduleTextFace;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleDateView extends FrameLayout implements ScheduleDateItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView labelView;
    public DrawableTextView dateView;
    public LinearLayout container;
    /**
     * Controls whether setData shows desc in the label; updateLabelVisibility also needs
     * calendarMode to be true before it shows the label.
     */
    public boolean showLabel;
    /**
     * Joins the date and the week in setData. The English conversion only runs when the text
     * contains "/", so with a separator that has no "/" an appended week leaves the Chinese date
     * untranslated.
     */
    public String separator = "/";
    /**
     * Switches both the Chinese conversion and the English output pattern to month and day only.
     */
    public boolean useShortFormat;
    public boolean appendSeparator;


    public boolean calendarMode;
    /**
     * Mirrored into textFace.showYear by setCustomShowYear.
     */
    public boolean customShowYear = true;
    public ScheduleTextFace textFace = null;
    /**
     * Read from attributes in the constructor and passed to ScheduleTextFace when it is created.
     */
    public boolean calendarStyle;
    // Set by the date bars that own this view (BoxOfficeDateView, BoxofficeForcecastHeader): its arrows
    // switch the date and a tap opens the calendar.
    public boolean switchEnabled = true;
    public boolean calendarEnabled = true;


    /**
     * Only type 0 is reformatted; other types show data as given. The steps run in order: short
     * format first, then the week is appended, then for English the part before the first "/" is
     * parsed and the whole string is replaced. For example, with separator "/" and week W the text
     * becomes "...日/W", split[0] is the date alone, and W is dropped from the English result.
     */
    @Override
    public void setData(int type, String data, String desc, String week) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), data, desc, week}, this, changeQuickRedirect, 11167434)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), data, desc, week}, this, changeQuickRedirect, 11167434);
            return;
        }
        // Any exception in these steps, including a failed parse, is caught here.
        try {
            if (useShortFormat && type == 0) {
                data = DateUtils.convertFormat(data, DateUtils.DATE_CHINESE_FORMAT, DateUtils.MONTH_DAY_CHINESE_FORMAT);
            }
            if (appendSeparator && type == 0) {
                data = data + separator + week;
            }
            if (type == 0 && "en".equals(AppConfig.language) && !TextUtils.isEmpty(data) && data.contains("/")) {
                String[] split = data.split("/");
                if (split.length > 0) {
                    //把 yyyy年MM月dd日的格式转换成英文格式
                    Date date = new SimpleDateFormat(useShortFormat ? "M月d日" : "yyyy年MM月dd日").parse(split[0]);
                    if (date != null) {
                        // The date comes out in the "MMM d, yyyy" pattern ("MMM d" for the short
                        // format) with English month names.
                        String time = new SimpleDateFormat(useShortFormat ? "MMM d" : "MMM d, yyyy", Locale.ENGLISH).format(date);
                        // An empty formatted result keeps the earlier data.
                        if (!TextUtils.isEmpty(time)) data = time;
                    }
                }
            }
        } catch (Exception e) {
            // The date view is then set to empty text rather than to the unconverted input.
            data = "";
        }
        dateView.setText(data);
        // desc goes into the label only while showLabel is set; otherwise the label is hidden.
        if (showLabel) {
            labelView.setVisibility(VISIBLE);
            labelView.setText(desc);
        } else {
            labelView.setVisibility(GONE);
        }
    }

    /**
     * The whole view is the tap target; onTouchEvent below handles the press state and the click.
     */
    @Override
    public View getClickView() {
        return this;
    }

    /**
     * Everything is built by the three-argument constructor.
     */
    public SimpleDateView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 15496793)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 15496793);
        }
    }

    public SimpleDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 861782)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 861782);
            return;
        }
        // The first attribute found in the DateText_Style set is read as calendarStyle, which
        // defaults to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.DateText_Style);
        int index = typedArray.getIndex(0);
        calendarStyle = typedArray.getBoolean(index, false);
        typedArray.recycle();
        // calendarStyle has to be known here because initTextFace passes it to ScheduleTextFace.
        initTextFace();
    }

    public final void initTextFace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3892068)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3892068);
            return;
        }
        // The views are inflated before textFace exists; textFace stays null until this method
        // finishes.
        initViews();
        textFace = new ScheduleTextFace(getResources(), calendarStyle);
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4751810)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4751810);
            return;
        }
        View view = inflate(getContext(), R.layout.abl, this);
        labelView = view.findViewById(R.id.c02);
        dateView = view.findViewById(R.id.bxe);
        container = view.findViewById(R.id.amd);
        // English uses the default typeface; every other language gets the bundled font.
        if ("en".equals(AppConfig.language)) {
            dateView.setTypeface(Typeface.DEFAULT);
        } else dateView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
    }

    /**
     * Only for Chinese does this switch both the date and the label to the font loaded by
     * DrarevelTypeface. Other languages keep the typeface chosen in initViews.
     */
    public void applyFont() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12029573)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12029573);
            return;
        }
        if ("zh".equals(AppConfig.language)) {
            dateView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
            labelView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
        }
    }


    /**
     * The label is visible only when showLabel and calendarMode are both true.
     */
    public final void updateLabelVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8548391)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8548391);
            return;
        }
        if (!this.showLabel) {
            labelView.setVisibility(GONE);
        } else if (calendarMode) {
            labelView.setVisibility(VISIBLE);
        } else {
            labelView.setVisibility(GONE);
        }
    }

    /**
     * Shows the label whatever showLabel or calendarMode say.
     */
    public void setLabelText(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, 12065598)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, 12065598);
            return;
        }
        labelView.setVisibility(VISIBLE);
        labelView.setText(name);
    }

    @Override
    public DateTextFormatter getTextFace() {
        return textFace;
    }

    /**
     * Label "L" and date "D" give "L D". A hidden or empty label gives only the date text.
     */
    public String getDateTextStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12409863)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12409863);
        }
        if (labelView.getVisibility() == VISIBLE && !TextUtils.isEmpty(labelView.getText().toString())) {
            String dateStr = "";
            dateStr = dateStr + labelView.getText().toString();
            dateStr = dateStr + " ";
            dateStr = dateStr + dateView.getText().toString();
            return dateStr;
        }
        return dateView.getText().toString();
    }

    /**
     * ACTION_DOWN returns true so the view keeps getting the rest of the gesture, and the pressed
     * look goes on the inner date text. ACTION_UP clears it and performs the click, and
     * ACTION_CANCEL only clears it. These and all other actions return false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 6710313)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 6710313);
        }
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
     * Writes into textFace, so it needs a constructed view; the array is stored as shortNames.
     */
    public void setPreDescArray(String[] descArray) {
        textFace.shortNames = descArray;
    }

    /**
     * Also writes into textFace; the array is stored as fullNames.
     */
    public void setNextDescArray(String[] descArray) {
        textFace.fullNames = descArray;
    }


    /**
     * Fills textFace.periodNames from the R.array.a resource.
     */
    public void loadDescArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9473594)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9473594);
            return;
        }
        textFace.periodNames = getResources().getStringArray(R.array.a);
    }

    /**
     * Sends the padding to the inner container instead of to this FrameLayout.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, 6539133)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, 6539133);
            return;
        }
        container.setPadding(left, top, right, bottom);
    }

    /**
     * TextView.setTextSize with a single number uses scaled-pixel units.
     */
    public void setDateTextSize(int dateTextSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dateTextSize)}, this, changeQuickRedirect, 6169706)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(dateTextSize)}, this, changeQuickRedirect, 6169706);
            return;
        }
        dateView.setTextSize(dateTextSize);
    }

    public void setLabelTextSize(int labelTextSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(labelTextSize)}, this, changeQuickRedirect, 11543237)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(labelTextSize)}, this, changeQuickRedirect, 11543237);
            return;
        }
        labelView.setTextSize(labelTextSize);
    }

    /**
     * Stores the flag and then recomputes label visibility, which can hide a label that
     * setLabelText showed.
     */
    public void setCalendarTextModel(boolean calendarMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(calendarMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6068961)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(calendarMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6068961);
            return;
        }
        this.calendarMode = calendarMode;
        updateLabelVisibility();
    }

    /**
     * Keeps the field and textFace.showYear in step; textFace must already exist.
     */
    public void setCustomShowYear(boolean isShowYear) {
        this.customShowYear = isShowYear;
        textFace.showYear = isShowYear;
    }

    /**
     * Unlike updateLabelVisibility, this ignores calendarMode and shows the label whenever isShow
     * is true.
     */
    public void setShowLabel(boolean isShow) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13675705)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13675705);
            return;
        }
        this.showLabel = isShow;
        labelView.setVisibility(isShow ? VISIBLE : GONE);
    }
}
